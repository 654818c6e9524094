/*
 * Handles an upgrade element under a schema as a schema operation tagged UPGRADE. Each oracle,
 * sqlserver or sybase child goes to its own step-container node, with this node as its parent.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.workflow.DatabaseSchemaOperationNode;
import com.pelsavia.database.tools.dbmti.ActionType;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

/**
 * Handler for 'upgrade' elements.
 *
 */
public class UpgradeNode
    extends DatabaseSchemaOperationNode<SchemaNode>
{
    public UpgradeNode(
        final SchemaNode parent,
        final Attributes attributes)
    {
        // The action type is fixed here, so every upgrade element carries ActionType.UPGRADE
        // whatever its attributes.
        super(parent, "upgrade", attributes, ActionType.UPGRADE);
    }

    public NodeHandler nextNode(
        final String     localName,
        final Attributes atts)
    {
        if(localName.equals("oracle"))
        {
            return new UpgradeOracleNode(this, atts);
        }
        else if(localName.equals("sqlserver"))
        {
            return new UpgradeSqlServerNode(this, atts);
        }
        else if(localName.equals("sybase"))
        {
            return new UpgradeSybaseNode(this, atts);
        }
        else
        {
            // Any other child goes to the inherited handling, including names that differ only in
            // case.
            return super.nextNode(localName, atts);
        }
    }
}
