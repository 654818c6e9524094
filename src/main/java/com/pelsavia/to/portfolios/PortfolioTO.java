/*
 * Serializable BaseTO that adds a portfolio's project-code links, number, user type, project list,
 * project count, and scenario and delete flags. Each property is a field with a plain getter and
 * setter and no validation, so the object carries only what its caller sets.
 */
package com.pelsavia.to.portfolios;

import com.pelsavia.to.common.BaseTO;

import java.io.Serializable;

public class PortfolioTO extends BaseTO implements Serializable
{
    private static final long serialVersionUID = -5488221566413161888L;

    /**
     * Fields are protected, so subclasses and classes in this package can write them without going
     * through the setters.
     */
    protected String parentProjectCodeId;

    protected String projectCodeTypeId;

    protected String portfolioNum;

    /**
     * Both flags start false, so a portfolio reports no scenarios and no delete permission until
     * told otherwise.
     */
    protected boolean hasScenarios = false;
    
    protected String userType;

    /**
     * Held as one string; this class neither splits it nor relates it to numProjects, which starts
     * at 0.
     */
    protected String projectList;

    protected boolean canDelete = false;

    protected int numProjects;
    
    public int getNumProjects()
    {
        return numProjects;
    }

    public void setNumProjects(int numProjects)
    {
        this.numProjects = numProjects;
    }

    public boolean isCanDelete()
    {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete)
    {
        this.canDelete = canDelete;
    }

    public String getProjectCodeTypeId()
    {
        return projectCodeTypeId;
    }

    public void setProjectCodeTypeId(String projectCodeTypeId)
    {
        this.projectCodeTypeId = projectCodeTypeId;
    }

    public String getParentProjectCodeId()
    {
        return parentProjectCodeId;
    }

    public void setParentProjectCodeId(String parentProjectCodeId)
    {
        this.parentProjectCodeId = parentProjectCodeId;
    }
    
    public boolean isHasScenarios()
    {
        return hasScenarios;
    }

    public String getPortfolioNum()
    {
        return portfolioNum;
    }

    public void setHasScenarios(boolean scenarios)
    {
        this.hasScenarios = scenarios;
    }
    
    public void setProjectList(String projectList)
    {
        this.projectList = projectList;
    }

    public String getProjectList()
    {
        return projectList;
    }

    public void setPortfolioNum(String portfolioNum)
    {
        this.portfolioNum = portfolioNum;
    }

	public void setUserType(String userType)
	{
		this.userType = userType;
	}

	public String getUserType()
	{
		return userType;
	}
}
