package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.SubNode;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * TextSubstitutionNode adds a single entry in a substitution list for a text node
 */
public class TextSubstitutionNode extends SubNode<TextNode> {
    public TextSubstitutionNode(TextNode tci, Attributes attrs) {
        super(tci, "subst", attrs);
        m_key = attrs.getValue("key");
    }
    
    @Override
    public void onStart() throws SAXException {
        // Keys are added in document order at start, so substitution positions follow the element
        // order.
        getParent().addKey(m_key);
    }
    
    private final String m_key;
}
