/*
 * Handles a subst element inside a text element by having the parent TextNode append its next
 * numbered placeholder, such as {0} and then {1}, when the element starts.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.actions;

import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TextSubstitutionNode extends PropSubNode<TextNode>
{
    public TextSubstitutionNode(TextNode parent, Attributes atts)
    {
        super(parent, "subst", atts);
    }

    @Override
    public void onStart() throws SAXException
    {
        getParent().addPlaceholder();
    }
}
