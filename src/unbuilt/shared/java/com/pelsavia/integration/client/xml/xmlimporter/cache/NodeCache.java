package com.pelsavia.integration.client.xml.xmlimporter.cache;

import com.pelsavia.integration.client.xml.node.XmlNode;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

import java.util.Iterator;

/**
 * Provides nodes on demand from either an XML document or business objects.
 */
public interface NodeCache
{
    /**
     * Ensures that all nodes with matching keys are available.
     */
    boolean loadNodes( String udfClause )
    throws XMLImporterException;

    /**
     * Iterates over loaded nodes.
     */
    Iterator<Node> iterateLoaded( String udfClause );

    /**
     * Iterates over XML nodes.
     */
    Iterator<Node> iterateIndexed( String sameKey );

    /**
     * Iterates over loaded nodes without those already found by indexing.
     */
    Iterator<Node> iterateFiltered( String udfClause );

    /**
     * Adds an XML node under an index key; returns false without adding when that key has no list
     * yet.
     */
    boolean addIndexed( XmlNode node, String sameKey );
}
