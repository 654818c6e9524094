package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.workflow.DynamicStringValue;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.StringValueHolderNode;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Node for processing 'subst' elements.
 * Elements are defined as follows:
 * <pre>
 *   &lt;subst key="&lt;name&gt;" /&gt;
 * </pre>
 * <p>
 * The key identifies a dynamic value that is added to the string value
 * of the parent element.
 *
 */
public class SubstNode
    extends WorkflowSchemaSubNode<StringValueHolderNode<StepNode>>
{
    private final DynamicStringValue m_value;
    
    public SubstNode(
        final StringValueHolderNode<StepNode> parent,
        final Attributes                      atts)
    {
        super(parent, "subst", atts);
        
        // The key is read at element start; a missing "key" attribute passes null to the dynamic
        // value.
        m_value = new DynamicStringValue(atts.getValue("key"));
    }

    /**
     * Adds the dynamic value of this node to the parent
     */
    @Override
    public void onStart()
        throws SAXException
    {
        // The value is added at element start rather than end, so it lands in the parent's string
        // in the same position as the element appears among the surrounding text.
        getParent().addStringValue(m_value);
    }
}
