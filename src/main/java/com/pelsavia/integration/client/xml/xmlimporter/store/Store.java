/*
 * Contract for a cache of loaded business objects, kept as Node trees per filter key. A key must
 * be loaded first; then the caller iterates all, matched or unmatched nodes for it and records
 * matches.
 */
package com.pelsavia.integration.client.xml.xmlimporter.store;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public interface Store
{
    public boolean load(String filterKey)
        throws XMLImporterException;

    public Iterator<Node> getAllBOIterator(String filterKey);

    public Iterator<Node> getMatchedBOIterator(String filterKey);

    public Iterator<Node> getUnmatchedBOIterator(String filterKey);

    public Map<String, List<Node>> getAllUnmatchedBOs();
    
    public boolean addMatch(Node matchedNode, String filterKey);
}
