/*
 * Holds a source-file node and its database node together as one immutable pair, exposing the
 * database side through NodeAccess.
 */
package com.pelsavia.integration.client.xml.xmlimporter.nodes;

import com.pelsavia.integration.client.xml.io.Node;

public class NodePair implements NodeAccess
{
    private Node fileNode;
    private Node dbNode;
    
    /**
     * Neither node is checked, so null is stored and returned unchanged.
     */
    public NodePair(Node fileNode, Node dbNode)
    {
        this.fileNode = fileNode;
        this.dbNode   = dbNode;
    }
    
    public Node getFileNode()
    {
        return fileNode;
    }
    
    @Override
    public Node getDbNode()
    {
        return dbNode;
    }
}
