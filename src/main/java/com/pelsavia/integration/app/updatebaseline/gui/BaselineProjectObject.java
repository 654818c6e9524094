/*
 * Wraps a baseline project so that toString yields its name, falling back to the project's own
 * toString when reading the name throws; getBaselineProject returns the wrapped object.
 */
package com.pelsavia.integration.app.updatebaseline.gui;

import com.pelsavia.integration.client.bo.object.BaselineProject;

public class BaselineProjectObject
{
    private BaselineProject blProject;
    
    public BaselineProjectObject(BaselineProject prj)
    {
        this.blProject = prj;
    }
    
    public BaselineProject getBaselineProject()
    {
        return blProject;
    }
    
    public String toString()
    {
        try
        {
            return blProject.getName();
        }
        catch (Exception ex)
        {
            return blProject.toString();
        }
    }
}
