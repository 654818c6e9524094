/*
 * Handles a version element under a schema node. It creates a query node for each nested query
 * element and passes any other child to the inherited handling.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

/**
 * Handler for 'version' elements.
 *
 */
public class VersionNode
    extends WorkflowSchemaSubNode<SchemaNode>
{
    public VersionNode(
        final SchemaNode parent,
        final Attributes atts)
    {
        super(parent, "version", atts);
    }

    public NodeHandler nextNode(
        final String     localName,
        final Attributes atts)
    {
        // The comparison is exact and case-sensitive, so a QUERY element is not treated as a
        // query.
        if(localName.equals("query"))
        {
            return new QueryNode(this, atts);
        }
        else
        {
            return super.nextNode(localName, atts);
        }
    }
}
