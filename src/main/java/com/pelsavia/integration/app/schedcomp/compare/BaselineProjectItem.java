package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.client.bo.object.BaselineProject;

/**
 * Wraps a baseline so a list or combo box shows it by name.
 */
class BaselineProjectItem
{
    private BaselineProject project;


    BaselineProjectItem(BaselineProject project)
    {
        this.project = project;
    }

    public BaselineProject getProject()
    {
        return this.project;
    }

    /**
     * Return the name of the project.
     *
     * @return the name of the project, or an empty string if it cannot be read.
     */
    @Override
    public String toString()
    {
        // If reading the name fails, the error is reported and an empty label is shown instead of
        // throwing.
        try
        {

            return project.getName();

        }
        catch (Exception ex)
        {
            AppContextHolder.getInstance().log(ex);
        }

        return "";
    }
}
