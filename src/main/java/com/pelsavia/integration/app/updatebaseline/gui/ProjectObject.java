/*
 * Wraps a project so that toString gives its name, or the project's own toString if getName
 * throws; getProject returns the wrapped project.
 */
package com.pelsavia.integration.app.updatebaseline.gui;

import com.pelsavia.integration.client.bo.object.Project;

public class ProjectObject
{
    private Project project;
    
    public ProjectObject(Project prj)
    {
        this.project = prj;
    }
    
    public Project getProject()
    {
        return project;
    }
    
    public String toString()
    {
        try
        {
            return project.getName();
        }
        catch (Exception ex)
        {
            return project.toString();
        }
    }
}
