package com.pelsavia.to.admin.workflow;

import java.io.Serializable;

/**
 * Serializable holder for a workflow template category; the two availability flags are kept as
 * strings, with boolean views over them.
 */
public class TemplateCategoryTO implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    private String              m_templateCategoryId;
    private String              m_templateCategoryName;
    private String              m_availableForProcess;
    private String              m_availableForProject;
    
        
    public TemplateCategoryTO()
    {
        super();
    }

    
    /**
     * @param templateCategoryName
     * @param availableForProject
     * @param availableForProcess
     */
    public TemplateCategoryTO(String templateCategoryName, String availableForProject, String availableForProcess)
    {
        super();
        // A category built without an id gets the empty string, not null, so getTemplateCategoryId
        // never returns null for this constructor.
        m_templateCategoryId = "";
        m_templateCategoryName = templateCategoryName;
        m_availableForProject = availableForProject;
        m_availableForProcess = availableForProcess;
    }


    /**
     * @param templateCategoryId
     * @param templateCategoryName
     * @param availableForProject
     * @param availableForProcess
     */
    public TemplateCategoryTO(String templateCategoryId, String templateCategoryName, String availableForProject, String availableForProcess)
    {
        super();
        m_templateCategoryId = templateCategoryId;
        m_templateCategoryName = templateCategoryName;
        m_availableForProject = availableForProject;
        m_availableForProcess = availableForProcess;
    }


    /**
     * @return the templateCategoryId
     */
    public String getTemplateCategoryId() 
    {
        return m_templateCategoryId;
    }
    /**
     * @param categoryId the templateCategoryId to set
     */
    public void setTemplateCategoryId(String categoryId) 
    {
        m_templateCategoryId = categoryId;
    }
    /**
     * @return the templateCategoryName
     */
    public String getTemplateCategoryName() 
    {
        return m_templateCategoryName;
    }
    /**
     * @param categoryName the templateCategoryName to set
     */
    public void setTemplateCategoryName(String categoryName) 
    {
        m_templateCategoryName = categoryName;
    }
    /**
     * @return the availableForProcess
     */
    public String getAvailableForProcess() 
    {
        return m_availableForProcess;
    }
    /**
     * @return the availableForProcess
     */
    public boolean getAvailableForProcessAsBoolean() 
    {
        // Boolean.parseBoolean ignores case and gives false for null or any text other than
        // "true", so "yes" or "1" read as false.
        return Boolean.parseBoolean(m_availableForProcess);
    }
    
    /**
     * @param forProcess the availableForProcess to set
     */
    public void setAvailableForProcess(String forProcess) 
    {
        m_availableForProcess = forProcess;
    }

    
    /**
     * @param forProcess the availableForProcess to set (in boolean form)
     */
    public void setAvailableForProcess(boolean forProcess) 
    {
        // Stores "true" or "false", which getAvailableForProcessAsBoolean reads back unchanged.
        m_availableForProcess = Boolean.toString(forProcess);
    }
    
    
    /**
     * @return the availableForProject
     */
    public String getAvailableForProject() 
    {
        return m_availableForProject;
    }
    
    /**
     * @return the availableForProject
     */
    public boolean getAvailableForProjectAsBoolean() 
    {
        // Same rule as the process flag: only "true", ignoring case, yields true; null yields
        // false.
        return Boolean.parseBoolean(m_availableForProject);
    }
    
    /**
     * @param forProject the availableForProject to set
     */
    public void setAvailableForProject(String forProject) 
    {
        m_availableForProject = forProject;
    }


    /**
     * @param forProject the availableForProject to set (in boolean form)
     */
    public void setAvailableForProject(boolean forProject) 
    {
        // Stores "true" or "false", so the string and boolean setters stay interchangeable.
        m_availableForProject = Boolean.toString(forProject);
    }
   
}
