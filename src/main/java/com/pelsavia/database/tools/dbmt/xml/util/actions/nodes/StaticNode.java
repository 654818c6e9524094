package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.StaticForward;
import com.pelsavia.database.tools.dbmt.xml.util.SubNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ForwardLogicNode;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * StaticNode declares that transitions to a specified page will always happen when a page is committed
 * 
 *
 */
public class StaticNode extends SubNode<ForwardLogicNode> {
    public StaticNode(ForwardLogicNode tci, Attributes attrs) {
        super(tci, "static", attrs);
        // Null when the attribute is absent, and it is passed through unchecked.
        m_page = attrs.getValue("page");
    }
    
    @Override
    public void onEnd() throws SAXException {
        // This replaces any forward logic that the parent already holds.
        getParent().setForward(new StaticForward(m_page));
    }

    private final String m_page;
}
