/*
 * Holds the parent path carried by a parsed start tag. The XML handler adds it to the element list
 * ahead of the nodes, and "-1" means the tag had no path attribute.
 */
package com.pelsavia.pvapplets.common.tree;

/**
 * Java Tree Control.
 */
public class JTreeStartTag {
    private String newNodeId    = null;
    private String newNodeType  = null;
    private String parentPath   = null;

    public JTreeStartTag(String parentPath) {
        this.parentPath = parentPath;
    }

    public String getPath() {
        return parentPath;
    }

    public String getNewNodeId() {
        return newNodeId;
    }
    public String getNewNodeType() {
        return newNodeType;
    }

    public String toString() {
        return "Start Tag " + parentPath;
    }
}
