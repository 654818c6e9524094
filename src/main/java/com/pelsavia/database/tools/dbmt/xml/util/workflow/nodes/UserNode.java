/*
 * Handles a user element under an Oracle node. It creates a privilege node for each nested
 * privilege element and passes other children to the inherited handling.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

/**
 * Node for defining an Oracle user.
 *
 */
public class UserNode
    extends WorkflowSchemaSubNode<OracleNode>
{
    public UserNode(
        final OracleNode parent,
        final Attributes atts)
    {
        // No attributes are read here; they are only handed to the superclass constructor.
        super(parent, "user", atts);
    }

    public NodeHandler nextNode(
        final String     localName,
        final Attributes atts)
    {
        if(localName.equals("privilege"))
        {
            return new PrivilegeNode(this, atts);
        }
        else
        {
            return super.nextNode(localName, atts);
        }
    }
}
