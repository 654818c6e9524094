package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.Session;

import java.util.Iterator;
import java.util.List;

/**
 * The import file reader under the names the ImportWorker uses; the reading is done by ImportReader.
 */
public class XmlDocumentReader extends ImportReader
{
    public XmlDocumentReader(Session session, String filePath, boolean skipReadonlyField) throws XMLImporterException {
        super(session, filePath, skipReadonlyField);
    }

    /**
     * Each method only forwards to the ImportReader call in its body with the same arguments, so
     * results for unknown types or levels are whatever that call gives.
     */
    public boolean hasBoType(String boType) { return isNodeAvailable(boType); }

    /** The next project node, or null when there is none left. */
    public ImportNode loadRoot() throws XMLImporterException { return getNextProject(); }

    public List<ImportNode> nodesOfBoType(String boType) { return getFlatNodeList(boType); }

    public Iterator<ImportNode> iteratorOfBoType(String boType) { return getFlatBONodes(boType); }

    public Iterator<ImportNode> nodesAtLayer(String boType, int level) { return getLayeredBONodes(boType, level); }

    public void removeBoType(String boType) { unloadBONodes(boType); }
}
