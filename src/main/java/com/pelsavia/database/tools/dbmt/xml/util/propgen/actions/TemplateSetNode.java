package com.pelsavia.database.tools.dbmt.xml.util.propgen.actions;

import com.pelsavia.database.tools.dbmt.xml.util.propgen.ActionContainer;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.Identification;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This class continues multi-part parsing for Wizard actions.  Template sets contain references to
 * templates which in turn provide elements to be used in Wizard pages.
 */
public class TemplateSetNode extends PropSubNode<ActionContainer>
{
    /**
     * Field identifications of each parsed template, keyed by template id.
     */
    private final Map<String,Map<String,Identification>> m_templateIdents = new HashMap<String,Map<String,Identification>>();

    public TemplateSetNode(ActionContainer parent, Attributes atts)
    {
        super(parent, "templateset", atts);
    }

    @Override
    public NodeHandler nextNode(String elemName, Attributes atts)
    {
        if(elemName.equals("template"))
        {
            return new TemplateNode(this, atts);
        }
        return super.nextNode(elemName, atts);
    }

    public void addTemplateIdents(String id, Map<String, Identification> field)
    {
        // A second template with the same id replaces the earlier one's fields.
        m_templateIdents.put(id, field);
    }

    @Override
    public void onEnd() throws SAXException
    {
        // Passes every template's fields up only after the whole set has been parsed.
        getParent().addTemplateIds(m_templateIdents);
    }
}
