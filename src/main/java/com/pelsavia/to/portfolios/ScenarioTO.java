/*
 * Serializable carrier of a portfolio scenario's settings, extending BaseTO with fourteen string
 * properties that each have a plain getter and setter. There is no constructor beyond the default,
 * so every property starts null until set. Nothing is parsed or validated, so project, role and
 * user sets, the scenario and view types, and even the creation date stay as text.
 */
package com.pelsavia.to.portfolios;

import com.pelsavia.to.common.BaseTO;

import java.io.Serializable;

/**
 * A portfolio scenario as sent between applet and server: its view, filter table, the projects,
 * roles and users it covers, and who created it.
 */
public class ScenarioTO extends BaseTO implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Points at another scenario by id; null when not set.
     */
    private String m_existingScenarioId;
    /**
     * The filter table is identified by both id and name, which are set independently, so the two
     * can disagree.
     */
    private String m_filterTableId;
    private String m_filterTableName;
    /**
     * Projects and roles are stored as full strings, and selectedProjects and selectedRoles are
     * separate strings; setting one form never updates the other.
     */
    private String m_projects;
    private String m_roles;
    private String m_scenarioType;
    private String m_selectedProjects;
    private String m_selectedRoles;
    /**
     * userId and creator are independent fields; setting one does not fill the other.
     */
    private String m_userId;
    private String m_users;
    private String m_viewId;
    private String m_viewType;
    private String m_creator;
    /**
     * Held as a string, so no date parsing or time zone conversion happens in this class.
     */
    private String m_creationDate;

    public String getExistingScenarioId()
    {
        return m_existingScenarioId;
    }

    public void setExistingScenarioId(String existingScenarioId)
    {
        m_existingScenarioId = existingScenarioId;
    }

    public String getFilterTableId()
    {
        return m_filterTableId;
    }

    public void setFilterTableId(String filterTableId)
    {
        m_filterTableId = filterTableId;
    }

    public String getFilterTableName()
    {
        return m_filterTableName;
    }

    public void setFilterTableName(String filterTableName)
    {
        m_filterTableName = filterTableName;
    }

    public String getProjects()
    {
        return m_projects;
    }

    public void setProjects(String projects)
    {
        m_projects = projects;
    }

    public String getRoles()
    {
        return m_roles;
    }

    public void setRoles(String roles)
    {
        m_roles = roles;
    }

    public String getScenarioType()
    {
        return m_scenarioType;
    }

    public void setScenarioType(String scenarioType)
    {
        m_scenarioType = scenarioType;
    }

    public String getSelectedProjects()
    {
        return m_selectedProjects;
    }

    public void setSelectedProjects(String selectedProjects)
    {
        m_selectedProjects = selectedProjects;
    }

    public String getSelectedRoles()
    {
        return m_selectedRoles;
    }

    public void setSelectedRoles(String selectedRoles)
    {
        m_selectedRoles = selectedRoles;
    }

    public String getUserId()
    {
        return m_userId;
    }

    public void setUserId(String userId)
    {
        m_userId = userId;
    }

    public String getUsers()
    {
        return m_users;
    }

    public void setUsers(String users)
    {
        m_users = users;
    }

    public String getViewId()
    {
        return m_viewId;
    }

    public void setViewId(String viewId)
    {
        m_viewId = viewId;
    }

    public String getViewType()
    {
        return m_viewType;
    }

    public void setViewType(String viewType)
    {
        m_viewType = viewType;
    }

    public String getCreator()
    {
        return m_creator;
    }

    public void setCreator(String creator)
    {
        m_creator = creator;
    }

    public String getCreationDate()
    {
        return m_creationDate;
    }

    public void setCreationDate(String creationDate)
    {
        m_creationDate = creationDate;
    }
}
