package com.pelsavia.pvapplets.rsrcplanning.guisupport.editors;

import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractPanel;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridUtil;

/**
 * Opens the page's assign-resource-by-search dialog for the current project and WBS. Parameters:
 * project id, WBS id (the project id when no WBS is current), start date, finish date.
 */
public class AssignResourceBySearchEditorInvoker
{
    private RPGridModel m_currentProject;
    private RPGridModel m_currentWbs;

    public void setCurrentProject(RPGridModel project)
    {
        m_currentProject = project;
    }

    public void setCurrentWbs(RPGridModel wbs)
    {
        m_currentWbs = wbs;
    }

    public Object[] getParams()
    {
        // The WBS is preferred; the id and both dates come from the same row.
        RPGridModel row = m_currentWbs != null ? m_currentWbs : m_currentProject;
        // m_currentProject must be set before getParams or execute; the project id is always the
        // first parameter.
        return new Object[] { m_currentProject.getId(), row.getId(),
            RPGridUtil.dateToInternalFormattedString(row.getStartDate()),
            RPGridUtil.dateToInternalFormattedString(row.getEndDate()) };
    }

    public void execute()
    {
        // The four parameters go to the page function named by
        // ASSIGN_RESOURCE_FOR_SEARCH_CRITERIA.
        RsrcPlanApplicationFactory.getInstance().callJSMethod(AbstractPanel.ASSIGN_RESOURCE_FOR_SEARCH_CRITERIA, getParams());
    }
}
