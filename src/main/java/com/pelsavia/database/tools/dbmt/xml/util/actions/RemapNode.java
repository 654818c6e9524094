/*
 * Rewrites one template field inside a ReferenceNode. Nested "value" elements set a new id or a
 * default through the setters. When the "remap" element ends, the field named by its id attribute
 * is fetched from the parent, remapped, and stored back under the old or new id.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions;

import com.pelsavia.database.tools.dbmt.xml.util.SubNode;
import com.pelsavia.database.tools.dbmti.actions.ValueDef;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class RemapNode extends SubNode<ReferenceNode>
{
    public RemapNode(ReferenceNode parent, Attributes atrs)
    {
        super(parent, "remap", atrs);
        m_id = atrs.getValue("id");
    }
    
    public String getDefault()
    {
        return m_default;
    }
    
    public void setDefault(String def)
    {
        m_default = def;
    }
    
    public String getNewId()
    {
        return m_newId;
    }
    
    public void setNewId(String def)
    {
        m_newId = def;
    }
    
    public String getId()
    {
        return m_id;
    }
    
    @Override
    public NodeHandler nextNode(String name, Attributes atrs)
    {
        if(name.equals("value"))
            return new ValueRemapNode(this, atrs);
        return super.nextNode(name, atrs);
    }
    
    @Override
    public void onEnd() throws SAXException
    {
        // This runs after the nested value elements have started, so any setNewId and setDefault
        // calls are already applied.
        getParent().replaceTemplateField(m_id, m_newId,
            createOverrideValueDef( getParent().getValueDef(m_id)));
    }
    
    private ValueDef createOverrideValueDef(ValueDef vd)
    {
        //use parent's value if no default is defined
        String defaultValue = m_default;       
        String id = m_id;
        if(m_newId != null)
            id = m_newId;
        
        // For example, id "host" with new id "server" and default "localhost" calls
        // remapToId("server", "localhost"); with no default it calls remapToId("server") instead.
        if(defaultValue == null)
            return vd.remapToId(id);
        return vd.remapToId(id, defaultValue); 
    }
        
    private final String m_id;
    private String m_default = null;
    private String m_newId = null;
}
