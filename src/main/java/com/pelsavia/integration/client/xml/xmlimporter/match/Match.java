/*
 * Holds the result of matching: one file node paired with one database node, or lists of file and
 * database nodes.
 */
package com.pelsavia.integration.client.xml.xmlimporter.match;

import com.pelsavia.integration.client.xml.io.Node;

import java.util.List;

/*
 Match interface for single and multiple matches.
 **/

public interface Match
{
    public Node getFileNode();
    public Node getDBNode();
    
    public List<Node> getFileNodeList();
    public List<Node> getDBNodeList();
    
    public void addFileNode(Node fileNode);
    public void addDBNode(Node dbNode);
}
