/*
 * Holds in one object what editing a tree needs: the session, group display info and a show-title
 * flag from construction, plus two sets of update rules. Node update rules start as a
 * PmAppTreeNodeUpdateImpl and can be replaced. getUpdateRules returns null until setUpdateRules is
 * called.
 */
package com.pelsavia.pvapplets.gantt.pmapp.common;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.pvapplets.common.gantt.pmapp.rules.IPMUpdate;
import com.pelsavia.pvapplets.common.pmapp.rules.PmAppTreeNodeUpdate;
import com.pelsavia.pvapplets.common.pmapp.rules.PmAppTreeNodeUpdateImpl;

/**
 * Class that wraps information and services required to edit components of a
 * tree.
 */
public class EditAppletContext
{
    private PSessionCommands m_session;
    /**
     * The array is stored and returned as given, not copied.
     */
    private GroupDisplayInfo[] m_displayInfo;
    private boolean m_showTitle;

    private IPMUpdate m_updateRules = null;
    private PmAppTreeNodeUpdate m_nodeUpdateRules = null;

    public EditAppletContext(GroupDisplayInfo[] displayInfo,
                             PSessionCommands session,
                             boolean showTitle)
    {
        m_displayInfo = displayInfo;
        m_session = session;
        m_showTitle = showTitle;
        m_nodeUpdateRules = new PmAppTreeNodeUpdateImpl();
    }

    public void setSession(PSessionCommands session)
    {
        m_session = session;
    }

    public PSessionCommands getSession()
    {
        return m_session;
    }

    public boolean getShowTitle()
    {
        return m_showTitle;
    }

    public GroupDisplayInfo[] getGroupDisplayInfo()
    {
        return m_displayInfo;
    }

    public void setUpdateRules(IPMUpdate updateRules)
    {
        m_updateRules = updateRules;
    }

    public IPMUpdate getUpdateRules()
    {
        return m_updateRules;
    }

    public PmAppTreeNodeUpdate getNodeUpdateRules() {
      return this.m_nodeUpdateRules;
    }

    public void setNodeUpdateRules(PmAppTreeNodeUpdate nodeUpdateRules) {
      m_nodeUpdateRules = nodeUpdateRules;
    }
}
