/*
 * Handles a wizard element under an action. When it starts, it writes the wizard's identification
 * properties under the action's prefix plus '.wiz'. Page and commit children go to their own
 * handlers, and any other child is skipped through a recursive no-op handler.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.actions;

import com.pelsavia.database.tools.dbmt.xml.util.RecursiveNoOpNode;
import com.pelsavia.database.tools.dbmt.xml.util.SubNodeAdapter;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.Identification;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class WizardNode extends PropSubNode<ActionNode>
{
    private final Identification m_ident;

    public WizardNode(ActionNode parent, Attributes atts)
    {
        super(parent, "wizard", atts);
        m_ident = new Identification(atts);
    }

    @Override
    public SubNodeAdapter nextNode(String elemName, Attributes atts)
    {
        if(elemName.equals("page"))
        {
            return new PageNode(this, atts);
        }
        else if(elemName.equals("commit"))
        {
            return new CommitNode(this, atts);
        }
        return new RecursiveNoOpNode(this, elemName, atts);
    }

    public String getPropertyPrefix()
    {
        // Example: if the parent prefix is 'act.x', the result is 'act.x.wiz'.
        return getParent().getPropertyPrefix() + ".wiz";
    }

    @Override
    public void onStart() throws SAXException
    {
        m_ident.addProperties(getPropertyPrefix(), this);
    }
}
