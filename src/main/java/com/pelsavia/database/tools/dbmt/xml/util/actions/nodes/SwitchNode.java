/*
 * Builds a SwitchForward from a "switch" element. The constructor ties it to the current page id
 * and the "field" attribute, each child "case" element adds a value-to-logic entry through
 * addCase, and onEnd gives the finished switch to the parent forward holder. Because the
 * SwitchForward is created in the constructor, the parent must already know its page id when this
 * node is made.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.SwitchForward;
import com.pelsavia.database.tools.dbmt.actions.ForwardLogic;
import com.pelsavia.database.tools.dbmt.xml.util.SubNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ForwardLogicNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.PageContext;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SwitchNode handles the logic required to determine movement based on value selections
 */
public class SwitchNode extends SubNode<ForwardLogicNode> implements PageContext {

    @Override
    public String getCurrentPageId() {
        // Delegates up the chain, so nested case elements resolve to the same page as the
        // enclosing forward element.
        return getParent().getCurrentPageId();
    }

    public SwitchNode(ForwardLogicNode tci, Attributes attrs) {
        super(tci, "switch", attrs);

        // store off the required attribute pieces
        m_switch = new SwitchForward(getParent().getCurrentPageId(), attrs.getValue("field"));
    }

    @Override
    public NodeHandler nextNode(String element, Attributes attrs) {
        if (element.equals("case")) {
            return new CaseNode(this, attrs);
        } else {
            return super.nextNode(element, attrs);
        }
    }


    public void addCase(String value, ForwardLogic logic) {
        m_switch.addCase(value, logic);
    }
    
    @Override
    public void onEnd() throws SAXException {
        // The switch is handed over only at the end, after all case children have added their
        // entries.
        getParent().setForward(m_switch);
    }
    
    private final SwitchForward m_switch;



}
