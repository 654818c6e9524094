/*
 * Serializable BaseTO that adds four last-used values: a view id, a group, a label type and a
 * search-by choice, each a string behind a plain getter and setter.
 */
package com.pelsavia.to.common;

import java.io.Serializable;

public class SettingsTO extends BaseTO implements Serializable
{
    private static final long serialVersionUID = -6582136628314753088L;

    /**
     * All four fields stay null until set, and nothing here checks them against known views or
     * groups.
     */
    private String m_lastViewId;

    private String m_lastGroup;

    private String m_lastLabelType;

    private String m_lastSearchBy;

    public String getLastViewId()
    {
        return m_lastViewId;
    }

    public void setLastViewId(String lastViewId)
    {
        this.m_lastViewId = lastViewId;
    }

    public String getLastGroup()
    {
        return m_lastGroup;
    }

    public void setLastGroup(String lastGroup)
    {
        this.m_lastGroup = lastGroup;
    }

    public String getLastLabelType()
    {
        return m_lastLabelType;
    }

    public void setLastLabelType(String lastLabelType)
    {
        this.m_lastLabelType = lastLabelType;
    }

    public String getLastSearchBy()
    {
        return m_lastSearchBy;
    }

    public void setLastSearchBy(String lastSearchBy)
    {
        this.m_lastSearchBy = lastSearchBy;
    }
}
