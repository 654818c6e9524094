/*
 * Holds exactly one file node and one database node, fixed when it is built. The list getters
 * return null and the add methods do nothing, so callers have to use getFileNode and getDBNode.
 */
package com.pelsavia.integration.client.xml.xmlimporter.match;

import com.pelsavia.integration.client.xml.io.Node;

import java.util.List;

/**
 * Single matching.
 **/

public class SingleMatch implements Match
{
    public SingleMatch(Node fileNode, Node dbNode) 
    {
        m_fileNode = fileNode;
        m_dbNode = dbNode;
    }
    public Node getFileNode()
    {
        return m_fileNode;
    }
    public Node getDBNode()
    {
        return m_dbNode;
    }
    public List<Node> getFileNodeList()
    {
        return null;
    }
    public List<Node> getDBNodeList()
    {
        return null;
    }
    public void addFileNode(Node fileNode)
    {
        // Not implemented
    }
    public void addDBNode(Node dbNode)
    {
        // Not implemented
    }
    
    private Node m_fileNode;
    private Node m_dbNode;
}
