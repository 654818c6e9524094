package com.pelsavia.database.tools.dbmt.xml.util.propgen.actions;

import com.pelsavia.database.tools.dbmt.xml.util.RecursiveNoOpNode;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.FieldContainer;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.Identification;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This class continues multi-part parsing for Wizard actions.  Templates are used to generate reusable page
 * components for Wizard pages.  Templates contain a set of parameterized field definitions (along with other items)
 * which are referenced in the definition of a Wizard page.
 */
public class TemplateNode extends PropSubNode<TemplateSetNode> implements FieldContainer
{
    /**
     * Field identifications keyed by field id; a repeated field id keeps only the last
     * identification added.
     */
    private final Map<String,Identification> m_fields = new HashMap<String,Identification>();
    private final String m_id;

    public TemplateNode(TemplateSetNode parent, Attributes atts)
    {
        super(parent, "template", atts);
        // A missing "id" attribute leaves this null, and the fields are then registered under a
        // null template id.
        m_id = atts.getValue("id");
    }

    @Override
    public NodeHandler nextNode(String elemName, Attributes atts)
    {
        // Only these element names become fields; any other unrecognised child is parsed and
        // ignored.
        if(elemName.equals("string") || elemName.equals("password") || elemName.equals("bool") ||
           elemName.equals("int") || elemName.equals("file"))
        {
            return new SimpleFieldNode(this, elemName, atts);
        }
        else if(elemName.equals("enum") || elemName.equals("select"))
        {
            return new EnumFieldNode(this, atts);
        }
        else if(elemName.equals("text"))
        {
            return new TextNode(this, atts);
        }
        return new RecursiveNoOpNode(this, elemName, atts);
    }

    @Override
    public void addFieldIdent(String fieldId, Identification identification)
    {
        m_fields.put(fieldId, identification);
    }

    @Override
    public String getPropertyPrefix()
    {
        // Template fields carry no prefix of their own, since the template is parameterized and
        // reused by many pages.
        return "";
    }

    @Override
    public void onEnd() throws SAXException
    {
        // Hands the collected fields over only once the whole template has been read, so every
        // field is included.
        getParent().addTemplateIdents(m_id, m_fields);
    }
}
