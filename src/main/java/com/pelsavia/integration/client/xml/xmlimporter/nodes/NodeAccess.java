/*
 * Gives read access to a record's database node, whatever else the implementing class holds.
 */
package com.pelsavia.integration.client.xml.xmlimporter.nodes;

import com.pelsavia.integration.client.xml.io.Node;

public interface NodeAccess
{
    public Node getDbNode();
}
