/*
 * Tree node holding an EPS or project object, with child nodes in insertion order, a flag the
 * cache sets once the children are loaded, and a Swing tree node that starts as null.
 */
package com.pelsavia.integration.app.schedcomp.hierarchy;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreeNode;

/**
 * Nodes that make up the tree structure of the EPS hierarchy
 */
public class EpsNode
{
    private Object value;
    private List children;

    //flag designating whether children have been loaded
    private boolean loaded;

    private TreeNode treeNode;

    public EpsNode(Object value)
    {
        this.value = value;
        children = new ArrayList();
        loaded = false;
        treeNode = null;
    }

    public Object getValue()
    {
        return value;
    }

    public void addChild(EpsNode child)
    {
        children.add(child);
    }

    public int getChildCount()
    {
        return children.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getChildCount()-1; the cast
     * cannot fail, since addChild accepts only EpsNode.
     */
    public EpsNode getChild(int index)
    {
        return (EpsNode)children.get(index);
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void setLoaded(boolean loaded)
    {
        this.loaded = loaded;
    }

    public TreeNode getTreeNode()
    {
        return treeNode;
    }

    public void setTreeNode(TreeNode node)
    {
        this.treeNode = node;
    }
}
