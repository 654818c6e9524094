/*
 * Handles one database-specific element (oracle, sqlserver or sybase, as chosen by
 * DatabaseOperationNode) under an install, upgrade or migrate operation. It appends its element
 * name to the property root and turns step children into StepNode handlers.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.workflow;

import com.pelsavia.database.tools.dbmt.xml.util.PropertyRoot;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class DatabaseNode extends PropSubNode<DatabaseOperationNode> implements PropertyRoot
{
    public DatabaseNode(DatabaseOperationNode parent, String name, Attributes attributes) {
        super(parent, name, attributes);
    }

    @Override
    public NodeHandler nextNode(String elemName, Attributes atts)
    {
        if(elemName.equals("step"))
        {
            return new StepNode(this, atts);
        }
        return super.nextNode(elemName, atts);
    }

    @Override
    public String getPropertyRoot()
    {
        // Example: 'schema.app.2.install' becomes 'schema.app.2.install.sybase'.
        return getParent().getPropertyRoot() + "." + getElemName();
    }
}
