package com.pelsavia.database.tools.dbmt.xml.util.propgen.actions;

import com.pelsavia.database.tools.dbmt.xml.util.propgen.FieldContainer;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This class continues multi-part parsing for Wizard actions.  It handles string values embedded in
 * templates and wizard page elements by looking for substitution items and converting them into
 * MessageFormat-style placeholders.
 */
public class TextNode extends PropSubNode<FieldContainer>
{
    /**
     * Literal text and "{n}" placeholders, kept in document order so they can be joined in
     * sequence.
     */
    private final List<String> m_textPieces = new ArrayList<String>();
    /**
     * Placeholders are numbered from 0 in the order their subst elements appear.
     */
    private int m_nextPlaceholderIndex = 0;  // track the current placeholder index for substution items
    private final String m_id;

    public TextNode(FieldContainer parent, Attributes atts)
    {
        super(parent, "text", atts);
        m_id = atts.getValue("id");
    }

    @Override
    public NodeHandler nextNode(String elemName, Attributes atts)
    {
        if(elemName.equals("subst"))
        {
            return new TextSubstitutionNode(this, atts);
        }
        return super.nextNode(elemName, atts);
    }

    public void addPlaceholder()
    {
        // For example, the second subst in a text becomes "{1}".
        m_textPieces.add("{" + m_nextPlaceholderIndex + "}");
        m_nextPlaceholderIndex++;
    }

    @Override
    public void onContent(char[] ch, int start, int length)
    {
        // assume only trival content, just convert whatever is present to a string
        final String content = new String(ch).substring(start, start+length);
        m_textPieces.add(content);
    }

    @Override
    public void onEnd() throws SAXException
    {
        final String text = createCompositedString(m_textPieces);
        // With an empty prefix, as inside a template, the key starts with ".txt."; for example, id
        // "title" gives ".txt.title".
        addProperty(getParent().getPropertyPrefix() + ".txt." + m_id, text);
    }

    /**
     * Take a list of strings and concatenate each piece together to create a composited string.
     *
     * @param pieces    The pieces to join together.
     * @return          A string containing all the given pieces.
     */
    private static String createCompositedString(List<String> pieces)
    {
        final StringBuffer buf = new StringBuffer();
        for(String piece:pieces)
        {
            buf.append(piece);
        }
        return buf.toString();
    }
}
