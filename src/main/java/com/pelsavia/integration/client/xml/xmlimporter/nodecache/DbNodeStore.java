package com.pelsavia.integration.client.xml.xmlimporter.nodecache;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Per-filter store of nodes loaded from the database and used to match imported objects.
 */
public interface DbNodeStore 
{
    /**
     * Load data.
     * 
     * @param filterKey -
     *            from this filter we load data
     */
    public boolean load(String filterKey) throws XMLImporterException;

    /**
     * Get iteration over all loaded BOs.
     */
    public Iterator<Node> getLoadedIterator(String filterKey);

    /**
     * Get iteration over all unmatched BOs.
     */
    public Iterator<Node> getUnmatchedIterator(String filterKey);

    /**
     * Add matching node to the matched list of the filter.
     * 
     * @param node -
     *            matching node
     * @return false if no matched list exists for the filter
     */
    public boolean addMatched(Node node, String filterKey);

    /**
     * Map from filter to the nodes still unmatched for it.
     */
    public Map<String, List<Node>> getUnmatchedMap(); 
}
