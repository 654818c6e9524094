package com.pelsavia.database.tools.dbmt.xml.util.actions;

import com.pelsavia.database.tools.dbmt.xml.util.IdentifiableSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

/**
 * an identifiable object with properties, a title and a description
 * 
 *
 * @param <T>
 */
public abstract class DecoratedSubNode<T extends NodeHandler> extends IdentifiableSubNode<T>
{
    private final String m_nameKey;
    private final String m_descKey;
    
    public DecoratedSubNode(T parent, String name, Attributes atrs)
    {
        super(parent, name, atrs);

        // Both values are keys as written in the "title" and "desc" attributes and are null when
        // the attribute is absent.
        m_nameKey = atrs.getValue("title");
        m_descKey = atrs.getValue("desc");
    }

    //default - no properties supported for dbmti stuff
    @Override
    public String getPropertyRoot()
    {
        return null;
    }

    public final String getDesc()
    {
        return m_descKey;
    }
    
    public final String getName()
    {
        return m_nameKey;
    }
}
