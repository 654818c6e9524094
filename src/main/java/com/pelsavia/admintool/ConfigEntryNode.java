/*
 * Pairs a named GroupNode configuration with its Swing tree node, a version read from the
 * configuration's "version" attribute, and a dirty flag. The name can be changed later, and
 * toString returns it, so a tree shows the current name.
 */
package com.pelsavia.admintool;

import com.pelsavia.infr.admin.form.GroupNode;

import javax.swing.tree.DefaultMutableTreeNode;

/** Wraps a named configuration together with its tree node, version and
 *  dirty flag.
 */
class ConfigEntryNode
{
    private GroupNode userObject;
    private DefaultMutableTreeNode treeNode;
    private String name;
    private String version;
    private boolean dirty;

    ConfigEntryNode(String name, GroupNode configuration)
    {
        this.name = name;
        this.userObject = configuration;

        // The version is read once here, so later changes to the configuration's attribute are not
        // reflected by getVersion.
        this.version = userObject.getAttribute("version");
    }

    void setTreeNode(DefaultMutableTreeNode node)
    {
        treeNode = node;
    }

    /** May be null if no tree node has been set. */
    DefaultMutableTreeNode getTreeNode()
    {
        return(treeNode);
    }

    GroupNode getUserObject()
    {
        return(userObject);
    }

    public String toString()
    {
        return(getName());
    }

    void setName(String name)
    {
        this.name = name;
    }

    String getName()
    {
        return(name);
    }

    String getVersion()
    {
        return(version);
    }

    void setDirty(boolean dirty)
    {
        this.dirty = dirty;
    }

    boolean isDirty()
    {
        return(dirty);
    }
}
