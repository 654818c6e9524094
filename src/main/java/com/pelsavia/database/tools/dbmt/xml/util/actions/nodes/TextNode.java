/*
 * Registers a text entry on its enclosing field holder. The constructor derives a property key
 * from the holder's root and the "id" attribute, and nested "subst" elements append substitution
 * keys. onEnd passes the id, the key and the key list to the holder's addText.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.SubNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.AbstractFieldHolderNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * TextNode embeds the text notation of a string keyed off an id
 */
public class TextNode extends SubNode<AbstractFieldHolderNode> {

    public TextNode(AbstractFieldHolderNode tci, Attributes attrs) {
        super(tci, "text", attrs);

        m_id = attrs.getValue("id");

        // Example: a holder root "a.wiz.page.p1" and id "intro" give "a.wiz.page.p1.txt.intro". A
        // missing id makes the key end in "null" through string concatenation.
        m_textKey = getParent().getPropertyRoot() + ".txt." + m_id;
    }

    @Override
    public NodeHandler nextNode(String element, Attributes attrs) {
        if (element.equals("subst")) {
            return new TextSubstitutionNode(this, attrs);
        }
        return super.nextNode(element, attrs);
    }

    public void addKey(String key) {
        m_substitutionKeys.add(key);
    }

    @Override
    public void onEnd() throws SAXException {
        // Sent at the end, so every subst child has already added its key, in document order.
        getParent().addText(m_id, m_textKey, m_substitutionKeys);
    }




    protected final String getTextKey() {
        return m_textKey;
    }



    private final String m_textKey;
    private final String m_id;
    private final List<String> m_substitutionKeys = new ArrayList<String>();
}
