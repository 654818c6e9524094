package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodePair;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.RecordMatcher;

import java.util.Iterator;

/**
 * Imports a record into the database using a pair match. If either the Id or the
 * Name of the incoming node is able to be found in the destination db then we
 * accept it as an update candidate and process it as such.
 */
public class IdOrNameImporter
    extends BusinessObjectImporter
{
    // Constructor
    public IdOrNameImporter(ImportContext context)
        throws XMLImporterException
    {
        super(context);
        // A record matches if either Id or Name agrees.
        configureMatcher("<MatchRule>" +
                            "<Or>" +
                                "<Field>Id</Field>" +
                                "<Field>Name</Field>" +
                            "</Or>" +
                         "</MatchRule>");
    }

    /**
     * Don't filter
     */
    @Override
    public String buildFilterKey(Node node)
        throws XMLImporterException
    {
        return "";
    }

    /**
     * Search the database using any filterKey. If a matching node is not found
     * using the Id then one should be attempted with the Name.
     */
    @Override
    public NodePair findSingleMatch(Node node)
        throws XMLImporterException
    {
    	String filterKey = buildFilterKey(node);
        // A null filter key means no match is looked up at all.
        if (filterKey == null)
        {
            return null;
        }

        // Nodes are loaded once and shared by both passes.
        dbNodeStore.load(filterKey);
        // Id is tried first. A record with a matching Id wins even if another record has the same
        // Name.
        Node dbNode = findMatchingNode(node, "Id", filterKey);

        if (dbNode == null)
        {
            dbNode = findMatchingNode(node, "Name", filterKey);
        }

        if (dbNode != null)
        {
            return new NodePair(node, dbNode);
        }

       return null;
    }


    /**
     * Searches the db nodes for one with the given field value.
     */
    private Node findMatchingNode(Node node, String fieldName, String filterKey)
        throws XMLImporterException
    {
        Iterator<Node> iterNode = dbNodeStore.getUnmatchedIterator(filterKey);

        if (iterNode != null)
        {
            while (iterNode.hasNext())
            {
                Node dbNode = iterNode.next();
                if (RecordMatcher.matchFieldValue(node, dbNode, fieldName,
                                                  context))
                {
                    // Remove matched node from futher consideration
                    iterNode.remove();

                    // stash it again
                    dbNodeStore.addMatched(dbNode, filterKey);
                    return dbNode;
                }
            }
        }

        return null;
    }


    /**
     * Since there's no inherent matching going on here and both the Id and Name
     * values are valid on the import node we need to copy the Id from the db
     * match just to make sure we're looking up the correct record.
     */
    @Override
    public ImportOption processMatch(NodeAccess match,
                                     ImportOption importOption,
                                     Node node)
        throws XMLImporterException, XMLProcessingException
    {
        importOption = super.processMatch(match, importOption, node);

        if (match != null)
        {
            Node dbNode = match.getDbNode();
            // Id and Name are both overwritten with the db values, so a match found by one field
            // does not carry a conflicting value in the other into the update.
            node.setValue("Id", dbNode.getValue("Id"));
            node.setValue("Name", dbNode.getValue("Name"));
        }

        return importOption;
    }
}
