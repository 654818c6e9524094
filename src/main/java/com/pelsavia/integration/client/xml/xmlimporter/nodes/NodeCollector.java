/*
 * Gathers nodes for the importer: addNode and addExtraNode append to two separate ordered lists,
 * setFirstNode records one node apart from those lists, and getDbNode always returns null.
 */
package com.pelsavia.integration.client.xml.xmlimporter.nodes;

import com.pelsavia.integration.client.xml.io.Node;

import java.util.ArrayList;
import java.util.List;

public class NodeCollector implements NodeAccess {

    private List<Node> nodes;
    private List<Node> extraNodes;
    private Node firstNode;

    public NodeCollector() {
        nodes = new ArrayList<Node>();
        extraNodes = new ArrayList<Node>();
        firstNode = null;
    }

    @Override
    public Node getDbNode() {
        return null;
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes are seen by every later caller.
     */
    public List<Node> getNodes() {
        return nodes;
    }

    public List<Node> getExtraNodes() {
        return extraNodes;
    }

    public void addNode(Node node) {
        nodes.add(node);
    }

    public void addExtraNode(Node node) {
        extraNodes.add(node);
    }

    public void setFirstNode(Node node) {
        firstNode = node;
    }

    public Node getFirstNode() {
        return firstNode;
    }

}
