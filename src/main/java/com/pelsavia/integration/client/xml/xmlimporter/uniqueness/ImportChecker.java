/*
 * Checks one node before it is imported; check may change node and refNode and returns whether the
 * node may be imported.
 */
package com.pelsavia.integration.client.xml.xmlimporter.uniqueness;

import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

public interface ImportChecker
{
  public boolean check(Node node, Node refNode, RemoteTXId txId) throws XMLImporterException;
}
