/*
 * Handles a sqlserver element beneath a database node. It creates a database node for each nested
 * database element and passes other children to the inherited handling.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

/**
 * Node for defining SQL Server databases.
 *
 */
public class SqlServerNode
    extends WorkflowSchemaSubNode<DatabaseNode>
{
    public SqlServerNode(
        final DatabaseNode parent,
        final Attributes   attributes)
    {
        super(parent, "sqlserver", attributes);
    }

    public NodeHandler nextNode(
        final String     localName,
        final Attributes atts)
    {
        // The match is exact and case-sensitive, so an element named Database falls through to
        // super.nextNode.
        if(localName.equals("database"))
        {
            return new SqlServerDatabaseNode(this, atts);
        }
        else
        {
            return super.nextNode(localName, atts);
        }
    }
}
