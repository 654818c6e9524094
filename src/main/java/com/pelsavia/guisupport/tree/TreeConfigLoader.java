package com.pelsavia.guisupport.tree;

/**
 * Loads the configuration of a tree view by its name.
 */
public interface TreeConfigLoader
{
    /**
     * Any failure to load the named view is reported as a TreeException.
     */
    TreeViewConfig loadView(String viewName) throws TreeException;
}
