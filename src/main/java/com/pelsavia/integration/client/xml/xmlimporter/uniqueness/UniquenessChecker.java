/*
 * Contract whose resolve takes an imported node, a reference node and a transaction id, and
 * reports the outcome as a boolean.
 */
package com.pelsavia.integration.client.xml.xmlimporter.uniqueness;

import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

public interface UniquenessChecker
{
    public boolean resolve(Node node, Node refNode, RemoteTXId txId)
        throws XMLImporterException;
}
