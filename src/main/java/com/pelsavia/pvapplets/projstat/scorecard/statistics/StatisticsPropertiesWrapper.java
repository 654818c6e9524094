/*
 * Statistics dashboard settings object handed to scorecard code through
 * ScorecardGanttPropertiesWrapper. It stores only the sort column and order, column widths, title
 * band, rollup and dashboard type, each through a plain setter and getter; every waterline,
 * checkbox and checked-project query returns a fixed false or null, so those features are off for
 * this dashboard.
 */
package com.pelsavia.pvapplets.projstat.scorecard.statistics;

import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttPropertiesWrapper;

import java.util.List;

/**
 * Wrapper for Properties data for the Statistics Dashboard
 *
 * Provides methods to get and set data for the Statistics Chart,
 * project sort, and dashboard. 
 *
 */
public class StatisticsPropertiesWrapper implements ScorecardGanttPropertiesWrapper
{

    /**
     * Sort settings stay null until setColumnSortBy and setSortOrder are called;
     * getColumnSortOrder reads the value stored by setSortOrder.
     */
    private String m_columnSortBy;
    private String m_sortOrder;
    private List<String> m_columnWidths;
    /**
     * These flags are false until their setters run.
     */
    private boolean m_showTitleBand;
    private boolean m_showRollup;
    private boolean m_dashboardType;



    public boolean getChartAllProjects()
    {
        return false;
    }

    public boolean isDashboardType()
    {
        return m_dashboardType;
    }

    public void setDashboardType(boolean dashboardType)
    {
        m_dashboardType = dashboardType;
    }

    public String getCheckedProjectsString()
    {
        return null;
    }

    public String getColumnSortBy()
    {
        return m_columnSortBy;
    }

    public void setColumnSortBy(String columnSortBy)
    {
        m_columnSortBy = columnSortBy;
    }

    public String getColumnSortOrder()
    {
        return m_sortOrder;
    }

    public void setSortOrder(String sortOrder)
    {
        m_sortOrder = sortOrder;
    }

    public void setColumnWidths(List<String> columnWidths)
    {
        m_columnWidths = columnWidths;
    }

    public boolean getShowTitleBand()
    {
        return m_showTitleBand;
    }

    public void setShowTitleBand(boolean showTitleBand)
    {
        m_showTitleBand = showTitleBand;
    }

    public boolean isShowCheckbox()
    {
        return false;
    }

    public boolean isShowRollup()
    {
        return m_showRollup;
    }

    public void setShowRollup(boolean showRollup)
    {
        m_showRollup = showRollup;
    }

    public String getWaterlineFilter()
    {
        return null;
    }

    public String getWaterlineFilterType()
    {
        return null;
    }

    public String getWaterlineSortBy1()
    {
        return null;
    }

    public String getWaterlineSortBy2()
    {
        return null;
    }

    public String getWaterlineSortOrder1()
    {
        return null;
    }

    public String getWaterlineSortOrder2()
    {
        return null;
    }

    public boolean isWaterlineEnabled()
    {
        return false;
    }

    public boolean useCheckedProjects()
    {
        return false;
    }
    public String getWaterlineFilerValue()
    {
        return null;
    }

    /**
     * Ignores displayableColumns and returns the stored list itself, which is null until
     * setColumnWidths is called; the list is held by reference, so later changes the caller makes
     * to it show here.
     */
    public List<String> getColumnWidths(List<String> displayableColumns)
    {
        return m_columnWidths;
    }
}
