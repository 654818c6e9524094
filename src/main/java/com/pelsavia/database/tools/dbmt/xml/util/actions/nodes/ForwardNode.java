/*
 * Handles a page's "forward" element. Nested "switch" or "static" children get this node as their
 * parent and store their forward logic here through setForward, while tests are gathered by the
 * inherited test container. When the element ends, the stored logic and the collected tests are
 * pushed to the enclosing page, so children must finish before onEnd for their logic to be seen.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.actions.ForwardLogic;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ForwardLogicNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.TestContainer;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * ForwardNode handles references to page logic selection
 */
public class ForwardNode extends TestContainer<PageNode> implements ForwardLogicNode {

    /**
     * Switch children call this to build their forward logic against the page that owns this
     * element.
     */
    @Override
    public String getCurrentPageId() {
        return getParent().getId();
    }

    /**
     * Stays null unless a switch or static child sets it before onEnd.
     */
    private ForwardLogic m_forward = null;



    public ForwardNode(PageNode tci, Attributes attrs) {
        super(tci, "forward", attrs);
    }



    @Override
    public NodeHandler nextNode(String element, Attributes attrs) {
        if (element.equals("switch")) {
            return new SwitchNode(this, attrs);
        } else if (element.equals("static")) {
            return new StaticNode(this, attrs);
        }

        return super.nextNode(element, attrs);
    }



    @Override
    public void onEnd() throws SAXException {
        // initialize the current forward logic and then let the page handler
        // do what it needs to do.
        getParent().setForward(m_forward);

        getParent().addForwardValidators(getTests());
    }



    @Override
    public final ForwardLogic getForward() {
        return m_forward;
    }



    @Override
    public final void setForward(ForwardLogic forward) {
        m_forward = forward;
    }




}
