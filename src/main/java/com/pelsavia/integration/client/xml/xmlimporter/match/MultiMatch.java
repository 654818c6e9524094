/*
 * Collects several file and database nodes in the order they are added, plus an optional reference
 * node. getFileNode and getDBNode always return null here, so callers have to use the list
 * getters, which return the live internal lists.
 */
package com.pelsavia.integration.client.xml.xmlimporter.match;

import com.pelsavia.integration.client.xml.io.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Multiple matches.
 **/

public class MultiMatch implements Match
{
    public MultiMatch() 
    {
    }

    public Node getFileNode()
    {
        return null;
    }

    public Node getDBNode()
    {
        return null;
    }
    
    public List<Node> getFileNodeList()
    {
        return m_fileNodeList;
    }
    public List<Node> getDBNodeList()
    {
        return m_dbNodeList;
    }
    public void addFileNode(Node node)
    {
        m_fileNodeList.add(node);
    }
    public void addDBNode(Node node)
    {
        m_dbNodeList.add(node);
    }
    
    public void setRefNode(Node node)
    {
        m_refNode = node;
    }
    public Node getRefNode()
    {
        return m_refNode;
    }
    
    private List<Node> m_fileNodeList = new ArrayList<Node>();
    private List<Node> m_dbNodeList = new ArrayList<Node>();
    private Node m_refNode = null;
}
