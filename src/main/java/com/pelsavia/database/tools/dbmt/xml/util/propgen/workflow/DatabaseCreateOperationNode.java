/*
 * Handles a database-specific element under create, either oracle or sqlserver as chosen by
 * DatabaseCreationNode, and extends the parent's property root with its element name. Tablespaces
 * and users children become component nodes, and other children go to the base class.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.workflow;

import com.pelsavia.database.tools.dbmt.xml.util.PropertyRoot;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class DatabaseCreateOperationNode extends PropSubNode<DatabaseCreationNode> implements PropertyRoot
{
    public DatabaseCreateOperationNode(DatabaseCreationNode parent, String elemName, Attributes atts)
    {
        super(parent, elemName, atts);
    }

    @Override
    public NodeHandler nextNode(String elemName, Attributes atts)
    {
        if(elemName.equals("tablespaces") || elemName.equals("users"))
        {
            return new DatabaseCreateComponentNode(this, elemName, atts);
        }
        return super.nextNode(elemName, atts);
    }

    @Override
    public String getPropertyRoot()
    {
        // Example: 'schema.s.1.create' becomes 'schema.s.1.create.oracle'.
        return getParent().getPropertyRoot() + "." + getElemName();
    }
}
