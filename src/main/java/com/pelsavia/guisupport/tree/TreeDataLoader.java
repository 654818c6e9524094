package com.pelsavia.guisupport.tree;

import com.pelsavia.to.tree.TreeNodeTO;

import java.util.List;

/**
 * Loads the nodes of a tree view: the children of a node, and the nodes matching a search.
 */
public interface TreeDataLoader
{
    /**
     * Loads the child nodes of to, using the view's config.
     */
    List<TreeNodeTO> loadChildren(TreeViewConfig config, TreeNodeTO to) throws TreeException;

    List<TreeNodeTO> search(TreeViewConfig config, String searchField, String searchString, boolean caseSensitive,
        boolean matchAnywhere) throws TreeException;
}
