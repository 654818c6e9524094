/*
 * Reads one id/value pair inside a "remap" element and applies it when the element starts: "id"
 * sets the parent's new field id and "default" sets its default.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions;

import com.pelsavia.database.tools.dbmt.xml.util.SubNode;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ValueRemapNode extends SubNode<RemapNode>
{
    public ValueRemapNode(RemapNode parent, Attributes atrs)
    {
        super(parent, "value", atrs);
        m_id = atrs.getValue("id");
        m_value = atrs.getValue("value");
    }

    public String getId()
    {
        return m_id;
    }

    public String getValue()
    {
        return m_value;
    }

    @Override
    public void onStart() throws SAXException
    {
        // The ids "desc", "mnemonic" and "title" are accepted but change nothing; any other id
        // stops parsing with a SAXException.
        if(m_id.equals("id"))
        {
            getParent().setNewId(m_value);
            return;
        }
        else if(m_id.equals("default"))
        {
            // For example, id="default" value="8080" makes the remap use "8080" as the field
            // default.
            getParent().setDefault(m_value);
            return;
        }
        else if(m_id.equals("desc"))
            return;
        else if(m_id.equals("mnemonic"))
            return;
        else if(m_id.equals("title"))
            return;
        else
            throw new SAXException("Invalid field attribute id: " + m_id);
    }

    private final String m_id;
    private final String m_value;
}
