/*
 * Serializable base holding the id, name, short name, type, icon, child count and two flags used
 * by transfer objects such as ActivityViewTO, SettingsTO, PortfolioTO and ProjectTO. Each property
 * is a plain field behind a getter and setter with no checks. Subclasses may override getIcon,
 * getName or getType to derive those values instead, as ActivityViewTO does.
 */
package com.pelsavia.to.common;

import java.io.Serializable;

/**
 * Base Transfer Object
 */
public class BaseTO implements Serializable
{
    private static final long serialVersionUID = 8730885978779531226L;

    private String m_id;

    private String m_name;

    private String m_shortName;

    private String m_type;

    private String m_icon;

    /**
     * Starts false, so objects are unselectable until setSelectable(true) is called.
     */
    private boolean m_isSelectable = false;

    /**
     * Defaults to 0; nothing here ties it to an actual collection of children.
     */
    private int m_numChildren;

    /**
     * Starts true; only setHasLink(false) turns it off.
     */
    private boolean m_hasLink = true;

    public boolean isHasLink()
    {
        return m_hasLink;
    }

    public void setHasLink(boolean hasLink)
    {
        this.m_hasLink = hasLink;
    }

    public BaseTO()
    {
    }

    public String getIcon()
    {
        return m_icon;
    }

    public void setIcon(String icon)
    {
        this.m_icon = icon;
    }

    public String getId()
    {
        return m_id;
    }

    public void setId(String id)
    {
        this.m_id = id;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        this.m_name = name;
    }

    public String getType()
    {
        return m_type;
    }

    public void setType(String type)
    {
        this.m_type = type;
    }

    public void setShortName(String shortName)
    {
        this.m_shortName = shortName;
    }

    public String getShortName()
    {
        return this.m_shortName;
    }

    public int getNumChildren()
    {
        return m_numChildren;
    }

    public void setNumChildren(int numChildren)
    {
        this.m_numChildren = numChildren;
    }

    public void setSelectable(boolean isSelectable)
    {
        this.m_isSelectable = isSelectable;
    }

    public boolean getSelectable()
    {
        return m_isSelectable;
    }
}
