/*
 * Handles an install, upgrade, pre-migrate or post-migrate element of a schema and appends that
 * element name to the schema's property root. Oracle, sqlserver and sybase children go to
 * DatabaseNode, and others go to the base class.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.workflow;

import com.pelsavia.database.tools.dbmt.xml.util.PropertyRoot;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class DatabaseOperationNode extends PropSubNode<SchemaNode> implements PropertyRoot
{
    public DatabaseOperationNode(SchemaNode parent, String elemName, Attributes atts)
    {
        super(parent, elemName, atts);
    }

    @Override
    public NodeHandler nextNode(String elemName, Attributes atts)
    {
        if(elemName.equals("oracle") || elemName.equals("sqlserver") || elemName.equals("sybase"))
        {
            return new DatabaseNode(this, elemName, atts);
        }
        return super.nextNode(elemName, atts);
    }

    @Override
    public String getPropertyRoot()
    {
        // Example: 'schema.app.2' becomes 'schema.app.2.pre-migrate'.
        return getParent().getPropertyRoot() + "." + getElemName();
    }
}
