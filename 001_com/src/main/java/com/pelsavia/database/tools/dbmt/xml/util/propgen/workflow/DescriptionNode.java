package com.pelsavia.database.tools.dbmt.xml.util.propgen.workflow;

import com.pelsavia.database.tools.dbmt.xml.util.PropertyRoot;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;

import org.xml.sax.Attributes;

/**
 * Step text; it uses the step's root, so the key ends ".desc" directly under the step.
 */
public class DescriptionNode extends PropSubNode<StepNode> implements PropertyRoot
{
    public DescriptionNode(StepNode parent, Attributes atts)
    {
        super(parent, "description", atts);
    }

    @Override
    public void onContent(char[] ch, int start, int length)
    {
        // A chunked delivery calls this more than once, and each call overwrites the same key,
        // keeping only the last chunk.
        addProperty(getPropertyRoot() + ".desc", new String(ch, start, length));
    }

    @Override
    public String getPropertyRoot()
    {
        return getParent().getPropertyRoot();
    }
}
