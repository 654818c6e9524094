/*
 * Serializable BaseTO that adds a project's own id, responsible manager, planned start, status and
 * delete flag, each behind a plain getter and setter.
 */
package com.pelsavia.to.project;

import com.pelsavia.to.common.BaseTO;

import java.io.Serializable;

public class ProjectTO extends BaseTO implements Serializable
{
    private static final long serialVersionUID = -658658311350789689L;

    /**
     * Separate from BaseTO's id, so setId and setProjectId set different values.
     */
    private String m_projectId;
    private String m_responsibleManager;
    /**
     * Held as text; no date parsing or format check happens here.
     */
    private String m_projectPlannedStart;
    private String m_status;
    /**
     * Starts false, so a project is not deletable until setCanDelete(true) is called.
     */
    private boolean m_canDelete = false;

    public String getProjectId()
    {
        return m_projectId;
    }

    public void setProjectId(String projectId)
    {
        this.m_projectId = projectId;
    }

    public String getResponsibleManager()
    {
        return m_responsibleManager;
    }

    public void setResponsibleManager(String responsibleManager)
    {
        this.m_responsibleManager = responsibleManager;
    }

    public String getStatus()
    {
        return m_status;
    }

    public void setStatus(String status)
    {
        this.m_status = status;
    }

    public String getProjectPlannedStart()
    {
        return m_projectPlannedStart;
    }

    public void setProjectPlannedStart(String projectPlannedStart)
    {
        this.m_projectPlannedStart = projectPlannedStart;
    }

    public boolean isCanDelete()
    {
        return m_canDelete;
    }

    public void setCanDelete(boolean canDelete)
    {
        this.m_canDelete = canDelete;
    }
}
