/*
 * Imports records matched on Name alone, with no filtering.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

/**
 * Allows for simple Name match criteria. No filtering.
 *
 */
public class SimpleNameImporter 
    extends BusinessObjectImporter
{
    // Constructor
    public SimpleNameImporter(ImportContext context)
        throws XMLImporterException
    {
        super(context);
        // A single Field element makes Name the only match criterion.
        configureMatcher("<MatchRule>" +
                            "<Field>Name</Field>" +
                        "</MatchRule>");
    }


    @Override
    public String buildFilterKey(Node node)
        throws XMLImporterException
    {
        // The same key is returned for every node.
        return "";
    }
}
