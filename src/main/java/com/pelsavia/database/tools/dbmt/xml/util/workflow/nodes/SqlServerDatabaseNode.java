/*
 * Handles a database element under a SQL Server node. It keeps the element's name attribute,
 * creates a data-file node for each nested datafile element, and hands every other child element
 * to the inherited handling.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

/**
 * Node for defining a SQL Server database.
 *
 */
public class SqlServerDatabaseNode
    extends WorkflowSchemaSubNode<SqlServerNode>
{
    private final        String      m_name;
    
    public SqlServerDatabaseNode(
        final SqlServerNode parent,
        final Attributes    attributes)
    {
        super(parent, "database", attributes);

        // This is null when the element has no name attribute, since Attributes.getValue returns
        // null for an absent attribute, and getName then returns null.
        m_name = attributes.getValue("name");
    }

    @Override
    public NodeHandler nextNode(
        final String     localName,
        final Attributes atts)
    {
        if(localName.equals("datafile"))
        {
            return new SqlServerDatafileNode(this, atts);
        }
        else
        {
            return super.nextNode(localName, atts);
        }
    }
    /**
     * Returns the "name" attribute for this database
     * @return  The "name" attribute for this database
     */
    public final String getName()
    {
        return m_name;
    }
}
