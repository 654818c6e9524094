/*
 * Adapts a Properties object of string settings to the ScorecardGanttPropertiesWrapper interface.
 * Each getter reads one key when called, so it reflects whatever the shared Properties holds at
 * that moment. Column widths are the one value kept apart, in a list set separately rather than
 * read from the Properties.
 */
package com.pelsavia.pvapplets.projstat.scorecard.portfolioviews;

import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttPropertiesWrapper;

import java.util.List;
import java.util.Properties;

public class PortfolioViewScorecardPropertiesWrapper implements ScorecardGanttPropertiesWrapper
{
    /**
     * A data bean containing all of the data that will be used to populate the gantt chart.
     */
    private Properties m_properties;
    /**
     * list of saved column widths
     */
    private List<String> m_columnWidths;

    public PortfolioViewScorecardPropertiesWrapper(Properties properties)
    {
        // The reference is stored, not copied, so later changes made through the caller's
        // Properties object show up in every getter.
        m_properties = properties;
    }

    public void setColumnWidths(List<String> columnWidths)
    {
        // Until this is called, getColumnWidths returns null.
        m_columnWidths = columnWidths;
    }

    @Override
    public boolean getChartAllProjects()
    {
        // Fixed to false, so callers that disable the checkbox column for a "chart all projects"
        // setting never take that path with this wrapper.
        return false;
    }

    @Override
    public String getCheckedProjectsString()
    {
        return m_properties.getProperty("SelectedProjects");
    }

    @Override
    public String getColumnSortBy()
    {
        return m_properties.getProperty("ColumnSortBy");
    }

    @Override
    public String getColumnSortOrder()
    {
        return m_properties.getProperty("ColumnSortOrder");
    }

    @Override
    public List<String> getColumnWidths(List<String> displayableColumns)
    {
        // The displayableColumns argument is ignored; the list passed to setColumnWidths is
        // returned as is, in its stored order.
        return m_columnWidths;
    }

    @Override
    public boolean getShowTitleBand()
    {
        // Boolean.parseBoolean returns true only for "true" in any letter case, so a missing key
        // (null) or any other text gives false; the same holds for every boolean getter below.
        return Boolean.parseBoolean(m_properties.getProperty("ShowTitleBand"));
    }

    @Override
    public String getWaterlineFilerValue()
    {
        return m_properties.getProperty("WaterlineFilterValue");
    }

    @Override
    public String getWaterlineFilter()
    {
        return m_properties.getProperty("WaterlineFilterParam");
    }

    @Override
    public String getWaterlineFilterType()
    {
        return m_properties.getProperty("WaterlineFilterType");
    }

    @Override
    public String getWaterlineSortBy1()
    {
        return m_properties.getProperty("WaterlineSortBy1");
    }

    @Override
    public String getWaterlineSortBy2()
    {
        return m_properties.getProperty("WaterlineSortBy2");
    }

    @Override
    public String getWaterlineSortOrder1()
    {
        return m_properties.getProperty("WaterlineSortOrder1");
    }

    @Override
    public String getWaterlineSortOrder2()
    {
        return m_properties.getProperty("WaterlineSortOrder2");
    }

    @Override
    public boolean isShowCheckbox()
    {
        return Boolean.parseBoolean(m_properties.getProperty("ShowCheckbox"));
    }

    @Override
    public boolean isShowRollup()
    {
        return Boolean.parseBoolean(m_properties.getProperty("ShowRollupBand"));
    }

    @Override
    public boolean isWaterlineEnabled()
    {
        return Boolean.parseBoolean(m_properties.getProperty("WaterlineEnabled"));
    }

    @Override
    public boolean useCheckedProjects()
    {
        return Boolean.parseBoolean(m_properties.getProperty("ShowSelectedProjects"));
    }
}
