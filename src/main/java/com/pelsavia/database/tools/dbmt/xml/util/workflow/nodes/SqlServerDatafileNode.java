package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;

import org.xml.sax.Attributes;

/**
 * Node for defining data files for a SQL Server database.
 */
public class SqlServerDatafileNode
    extends WorkflowSchemaSubNode<SqlServerDatabaseNode>
{
    /**
     * Size and growth are kept as the raw attribute strings, with no parsing or unit checks;
     * either may be null if absent.
     */
    private final String m_size;
    private final String m_filegrowth;

    public SqlServerDatafileNode(
        final SqlServerDatabaseNode parent,
        final Attributes            atts)
    {
        super(parent, "datafile", atts);

        // Both values are read once, at element start, so later changes to the attribute list are
        // not seen.
        m_size       = atts.getValue("size");
        m_filegrowth = atts.getValue("filegrowth");
    }

    /**
     * Returns the "filegrowth" attribute for this data file
     * @return  The "filegrowth" attribute for this data file
     */
    public final String getFilegrowth()
    {
        return m_filegrowth;
    }
    /**
     * Returns the "size" attribute for this data file
     * @return  The "size" attribute for this data file
     */
    public final String getSize()
    {
        return m_size;
    }
}
