/*
 * Pulls a shared field template into the enclosing field holder. When the element starts, the
 * template named by its id is fetched from the action manager, and each ValueDef is remapped to
 * the holder's property root. Nested "remap" elements may then rename or change these copies
 * through getValueDef and replaceTemplateField. When the element ends, every resulting entry is
 * added to the parent as a field.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.xml.util.SubNode;
import com.pelsavia.database.tools.dbmti.actions.ValueDef;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * <reference id="templateId">
 *   <remap id="fieldId">
 *         <value id="desc" value="new_desc"/>
 *   </remap>
 * </reference>
 *
 */
public class ReferenceNode extends SubNode<AbstractFieldHolderNode<?>>
{
    public ReferenceNode(AbstractFieldHolderNode<?> parent, Attributes atrs)
    {
        super(parent, "reference", atrs);
        m_id = atrs.getValue("id");
    }
    
    public String getId()
    {
        return m_id;
    }
    
    @Override
    public void onStart() throws SAXException
    {
        // The grandparent is cast to ActionNodeContext, so this requires the holder's parent to be
        // one.
        Map<String, ValueDef> referencedDefs = ((ActionNodeContext)getParent().getParent()).getActionManager().getTemplate(getId());
        // A missing template is only logged; the map stays empty, so onEnd adds no fields.
        if(referencedDefs == null)
            DBMTLogger.error(Channel.DEV, "No template found for id " + getId());
        else
        {
            //the remapping the field in the definition to property representation
            String pRoot = getParent().getPropertyRoot();
            for(Map.Entry<String, ValueDef> vos : referencedDefs.entrySet())
            {
                ValueDef vd = vos.getValue();
                //property binding here
                m_templateFields.put( vos.getKey(), vd.remapToProperty(pRoot));
            }
        }
    }
    
    @Override
    public void onEnd() throws SAXException
    {
        for(Map.Entry<String, ValueDef> defs : m_templateFields.entrySet())
            getParent().addField(defs.getKey(), defs.getValue());
    }

    @Override
    public NodeHandler nextNode(String name, Attributes atrs)
    {
        if(name.equals("remap"))
            return new RemapNode(this, atrs);
        return super.nextNode(name, atrs);
    }
    
    public ValueDef getValueDef(String id)
    {
        return m_templateFields.get(id);
    }
    
    public void replaceTemplateField(String fid, String newFid, ValueDef vd)
    {
        String id = fid;
        // With a new id the entry moves: remapping "host" to "server" removes "host" and stores
        // the ValueDef under "server". Without a new id, the entry under the old id is replaced.
        if(newFid != null)
        {
            m_templateFields.remove(fid);
            id = newFid;
        }
        
        m_templateFields.put(id, vd);
    }
    
    private final String m_id;
    private Map<String, ValueDef> m_templateFields = new HashMap<String, ValueDef>();
}
