/*
 * Reads the id and value attributes of a value element and hands the pair to the parent RemapNode
 * when the element starts.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.actions;

import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ValueRemapNode extends PropSubNode<RemapNode>
{
    private final String m_id;
    private final String m_value;

    public ValueRemapNode(RemapNode parent, Attributes atts)
    {
        super(parent, "value", atts);
        m_id = atts.getValue("id");
        m_value = atts.getValue("value");
    }

    @Override
    public void onStart() throws SAXException
    {
        // Attributes.getValue returns null for an absent attribute, so either argument may be null
        // and is passed on as read.
        getParent().setValue(m_id, m_value);
    }
}
