/*
 * Matches incoming records to database records on the Abbreviation field alone and builds no
 * filter, so every node is compared against the same unfiltered set of database records.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

/**
 * Matches records on the Abbreviation field. No filtering.
 */
public class AbbreviationImporter
    extends BusinessObjectImporter
{
    // Constructor
    public AbbreviationImporter(ImportContext context)
        throws XMLImporterException
    {
        super(context);
        // The match rule is given as an XML fragment with a single Field element, so the
        // Abbreviation value is the only criterion.
        configureMatcher("<MatchRule>" +
                            "<Field>Abbreviation</Field>" +
                        "</MatchRule>");
    }


    @Override
    public String buildFilterKey(Node node)
        throws XMLImporterException
    {
        // The same key is returned for every node whatever its fields hold, so no condition is
        // built from node values.
        return "";
    }
}
