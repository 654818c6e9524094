/*
 * Handles a sqlserver element nested in an upgrade element as a step container tagged with the SQL
 * Server server type, in the same way as the Oracle and Sybase variants.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.AbstractStepContainerNode;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.DatabaseSchemaOperationNode;

import org.xml.sax.Attributes;

/**
 * Handler for 'sqlserver' elements under an 'upgrade' element.
 *
 */
public class UpgradeSqlServerNode
    extends AbstractStepContainerNode<SchemaNode>
{
    public UpgradeSqlServerNode(
        final DatabaseSchemaOperationNode<SchemaNode> parent,
        final Attributes                              atts)
    {
        // Only the parent and the attributes vary; the element name and the server type are fixed.
        super(parent, "sqlserver", atts, ServerType.SQLSERVER);
    }
}
