/*
 * Imports records matched only by their Name field, with no filtering.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

/**
 * Generic simple importer which matches on the Name field. No filtering.
 *
 */
public class NameOnlyImporter 
    extends BusinessObjectImporter
{
    // Constructor
    public NameOnlyImporter(ImportContext context)
        throws XMLImporterException
    {
        super(context);
        // The match rule holds a single Field element, so Name is the only criterion.
        configureMatcher("<MatchRule>" +
                            "<Field>Name</Field>" +
                        "</MatchRule>");
    }


    @Override
    public String buildFilterKey(Node node)
        throws XMLImporterException
    {
        // The same key is returned for every node, so nothing narrows the candidate database
        // records.
        return "";
    }
}
