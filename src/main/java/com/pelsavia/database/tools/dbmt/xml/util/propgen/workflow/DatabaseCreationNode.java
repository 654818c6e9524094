/*
 * Handles the create element of a schema by adding '.create' to the schema's property root. Oracle
 * and sqlserver children are routed to per-database operation nodes, and other children fall to
 * the base class.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.workflow;

import com.pelsavia.database.tools.dbmt.xml.util.PropertyRoot;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class DatabaseCreationNode extends PropSubNode<SchemaNode> implements PropertyRoot
{
    public DatabaseCreationNode(SchemaNode parent, Attributes atts) {
        super(parent, "create", atts);
    }

    @Override
    public NodeHandler nextNode(String elemName, Attributes atts)
    {
        if(elemName.equals("oracle") || elemName.equals("sqlserver"))
        {
            return new DatabaseCreateOperationNode(this, elemName, atts);
        }
        return super.nextNode(elemName, atts);
    }

    @Override
    public String getPropertyRoot()
    {
        // Example: root 'schema.app.2' becomes 'schema.app.2.create', since the constructor fixes
        // the element name as create.
        return getParent().getPropertyRoot() + "." + getElemName();
    }
}
