/*
 * Handles a call element inside a workflow step. The constructor records one property whose key is
 * the step's root plus '.call', the class attribute and the method attribute, and whose value is
 * the desc attribute. Every nested element is skipped.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.workflow;

import com.pelsavia.database.tools.dbmt.xml.util.PropertyRoot;
import com.pelsavia.database.tools.dbmt.xml.util.RecursiveNoOpNode;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class CallNode extends PropSubNode<StepNode> implements PropertyRoot
{
    public CallNode(StepNode parent, Attributes atts)
    {
        super(parent, "call", atts);
        // Example: class 'A' and method 'run' under root 'r' give key 'r.call.A.run'.
        addProperty(getPropertyRoot() + "." + atts.getValue("class") + "." + atts.getValue("method"), atts.getValue("desc"));
    }

    @Override
    public NodeHandler nextNode(String elemName, Attributes atts)
    {
        return new RecursiveNoOpNode(this, elemName, atts);
    }

    @Override
    public String getPropertyRoot()
    {
        return getParent().getPropertyRoot() + ".call";
    }
}
