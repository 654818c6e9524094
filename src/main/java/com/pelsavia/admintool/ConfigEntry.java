/*
 * Pairs a display name with the root folder of a configuration tree. It caches the root's version
 * attribute at construction and tracks a modified flag and the Swing tree node that shows the
 * entry.
 */
package com.pelsavia.admintool;

import com.pelsavia.infr.admin.common.FolderNode;

import javax.swing.tree.DefaultMutableTreeNode;

class ConfigEntry
{
    private FolderNode rootNode;
    private DefaultMutableTreeNode treeNode;
    private String name;
    private String version; // Value of the root node's "version" attribute.
    private boolean dirty;

    ConfigEntry(
        String strName, 
        FolderNode rootNode)
    {
        this.name = strName;
        this.rootNode = rootNode;
        // Read once here, so later changes to the attribute are not seen by getVersion; a null
        // rootNode fails at this line.
        this.version = rootNode.getAttribute("version");
    }
    
    void setTreeNode(DefaultMutableTreeNode node)
    {
        this.treeNode = node;
    }
    
    FolderNode getAdminNode() { return rootNode; }
    
    // Text shown for the tree node
    @Override
    public String toString() { return getName(); }
    
    String getName() { return name; }

    String getVersion() { return version; }
    
    void setModified(boolean b) { dirty = b; }
    
    boolean isModified() { return dirty; }
}
