package com.pelsavia.database.tools.dbmt.xml.util.propgen.workflow;

import com.pelsavia.database.tools.dbmt.xml.util.PropertyRoot;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;

import org.xml.sax.Attributes;

/**
 * Step text; it uses the step's root, so the key ends ".desc" directly under the step.
 */
public class DescriptionNode extends PropSubNode<StepNode> implements PropertyRoot
{
    private final StringBuilder text = new StringBuilder();

    public DescriptionNode(StepNode parent, Attributes atts)
    {
        super(parent, "description", atts);
    }

    @Override
    public void onContent(char[] ch, int start, int length)
    {
        // A chunked delivery calls this more than once, so the chunks are collected and
        // the key is rewritten with the whole text received so far.
        text.append(ch, start, length);
        addProperty(getPropertyRoot() + ".desc", text.toString());
    }

    @Override
    public String getPropertyRoot()
    {
        return getParent().getPropertyRoot();
    }
}
