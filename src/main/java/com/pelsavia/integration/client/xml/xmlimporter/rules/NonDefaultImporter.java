/*
 * Imports records matched by Name without filtering, while keeping database records flagged
 * IsDefault unchanged. A match against such a record is rejected, and no update is required for
 * it.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;

/**
 * Disallows updates to defaults.
 */
public class NonDefaultImporter
    extends BusinessObjectImporter
{
    // Constructor
    public NonDefaultImporter(ImportContext context)
        throws XMLImporterException
    {
        super(context);
        // Name is the only match criterion.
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


    /**
     * A match is only valid if it will not be replacing a default entry in
     * the database.
     */
    @Override
    public boolean isMatchAcceptable(Node fileNode,
                                     NodeAccess match)
        throws XMLImporterException, XMLProcessingException
    {
        // The base acceptance must hold first; this override can only reject more matches.
        if(!super.isMatchAcceptable(fileNode, match))
            return false;
        // A null match is acceptable. A match whose database record has a truthy IsDefault is
        // refused.
        if ( (match != null) &&
             isTruthy(match.getDbNode().getValue("IsDefault")) )
        {
            return false;
        }

        return true;
    }


    @Override
    public boolean isUpdateRequired(Node fileNode, Node dbNode)
        throws XMLImporterException, XMLProcessingException
    {
        // A truthy IsDefault on the database record suppresses the update regardless of field
        // differences; otherwise the base decides.
        if ( (dbNode != null) &&
             isTruthy(dbNode.getValue("IsDefault")) )
        {
            return false;
        }

        return super.isUpdateRequired(fileNode, dbNode);
    }
}
