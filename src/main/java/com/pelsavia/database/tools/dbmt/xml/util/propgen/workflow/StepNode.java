/*
 * Handles a step element within a database-specific operation. It extends the parent's property
 * root with '.step.' and the step's name attribute, and its description and call children build
 * their keys from that root. Any other child is skipped.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.workflow;

import com.pelsavia.database.tools.dbmt.xml.util.PropertyRoot;
import com.pelsavia.database.tools.dbmt.xml.util.RecursiveNoOpNode;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class StepNode extends PropSubNode<DatabaseNode> implements PropertyRoot
{
    private final String m_name;

    public StepNode(DatabaseNode parent, Attributes atts)
    {
        super(parent, "step", atts);
        m_name = atts.getValue("name");
    }

    @Override
    public NodeHandler nextNode(String elemName, Attributes atts)
    {
        if(elemName.equals("description"))
        {
            return new DescriptionNode(this, atts);
        }
        else if(elemName.equals("call"))
        {
            return new CallNode(this, atts);
        }
        return new RecursiveNoOpNode(this, elemName, atts);
    }

    @Override
    public String getPropertyRoot()
    {
        // Example: 'schema.app.2.install.oracle' with name 'init' gives
        // 'schema.app.2.install.oracle.step.init'.
        return getParent().getPropertyRoot() + ".step." + m_name;
    }
}
