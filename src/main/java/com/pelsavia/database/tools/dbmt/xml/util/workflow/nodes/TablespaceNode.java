/*
 * Handles a tablespace element under an Oracle node, recording its name attribute and deriving a
 * property id path from it.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

/**
 * Node for creating a Oracle tablespace.
 *
 */
public class TablespaceNode
    extends WorkflowSchemaSubNode<OracleNode>
{
    public final String m_name;
    
    public TablespaceNode(
        final OracleNode parent,
        final Attributes atts)
    {
        super(parent, "tablespace", atts);
        m_name = atts.getValue("name");
    }

    public NodeHandler nextNode(
        final String     localName,
        final Attributes atts)
    {
        return super.nextNode(localName, atts);
    }

    public String getPropertyIdPath()
    {
        // The path builds on the parent's path, not super's. For a parent path p and the name temp
        // the result is p.temp, and a missing name attribute gives p.null.
        return getParent().getPropertyIdPath()+'.'+m_name;
    }
}
