package com.pelsavia.pvapplets.staffinganalysis.scorecard.staffinganalysis;

import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.guisupport.util.ColumnUtil;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttPropertiesWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * This class is simply to wrap the properties class used by a {@link StaffingAnalysisScorecardViewer}
 * to extract tab and table properties from the properties class.
 */
public class StaffingAnalysisPropertiesWrapper implements ScorecardGanttPropertiesWrapper
{
	/**
	 * Every value is read from these properties on each call, so later changes to them are seen at
	 * once.
	 */
	private Properties m_ganttProperties;

	/**
	 * Constructor.
	 * 
	 * @param ganttProperties The Gantt properties class to wrap.
	 */
	public StaffingAnalysisPropertiesWrapper(final Properties ganttProperties)
	{
		m_ganttProperties = ganttProperties;
	}

	/**
	 * Returns whether or not to show the title band.
	 * 
	 * @return <code>true</code> or <code>false</code>
	 */
	@Override
	public boolean getShowTitleBand()
	{
		// A missing key parses as false, as with every boolean property here.
		return Boolean.parseBoolean(m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_ShowTitleBand));
	}

	/**
	 * Indicates if the waterline is charted on the gantt chart.
	 * 
	 * @return <code>true</code> if the waterline is enabled and not all projects are charted
	 */
	@Override
	public boolean isWaterlineEnabled()
	{
		// Charting all projects switches the waterline off even when it is enabled.
		return Boolean.parseBoolean(m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineEnabled)) && !Boolean.parseBoolean(m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_ChartAllProjects));
	}

	/**
	 * Gets whether all projects should be charted.
	 * 
	 * @return <code>true</code> or <code>false</code>
	 */
	@Override
	public boolean getChartAllProjects()
	{
		return Boolean.parseBoolean(m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_ChartAllProjects));
	}

	/**
	 * Gets the waterline filter value.
	 * 
	 * @see StaffingAnalysisViewPrefDef
	 * 
	 * @return the filter value.
	 */
	@Override
	public String getWaterlineFilerValue()
	{
		// Returns null when the key is absent; no default is applied.
		return m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineFilterValue);
	}

	/**
	 * Gets the waterline filter type.
	 * 
	 * @see StaffingAnalysisViewPrefDef
	 * @return the filter type.
	 */
	@Override
	public String getWaterlineFilterType()
	{
		return m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineFilterType);
	}

	/**
	 * Gets the waterline filter that is currently applied.
	 * 
	 * @return the waterline filter String
	 */
	@Override
	public String getWaterlineFilter()
	{
		return m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineFilterParam);
	}

	/**
	 * Gets the comma delimited string of checked projects.
	 * 
	 * @return The checked project String.
	 */
	@Override
	public String getCheckedProjectsString()
	{
		String checkedProjectString = null;

		// A present but empty value is returned as an empty string, not null.
		if (m_ganttProperties.containsKey("checkedProjects"))
		{
			checkedProjectString = m_ganttProperties.getProperty("checkedProjects");
		}
		return checkedProjectString;
	}

	/**
	 * Returns the column widths of the displayed Gantt columns.
	 * 
	 * @param displayableColumns All displayable columns for this view.
	 * 
	 * @return The width of the columns that are displayed.
	 */
	@Override
	public List<String> getColumnWidths(List<String> displayableColumns)
	{
		// A missing widths property is passed on as null to the parser.
		String columnWidths = m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_ColumnWidths);

		List<String> widthsList = new ArrayList<String>(displayableColumns.size());
		// The list starts as a copy of the displayable columns, and the parser then fills in
		// widths from the stored string.
		widthsList.addAll(displayableColumns); // initially set the widths to all the displayable columns.
		ColumnUtil.parseColumnWidths(widthsList, columnWidths);

		return widthsList;
	}

	/**
	 * Returns whether the rollup should be displayed in the title band.
	 */
	@Override
	public boolean isShowRollup()
	{
		return Boolean.parseBoolean(m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_ShowRollupBand));
	}

	/**
	 * Returns the index of the column which is marked for primary sorting.
	 * 
	 * @return Comma separated index of the column numbers marked for primary sorting.
	 */
	@Override
	public String getColumnSortOrder()
	{
		return m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_ColumnSortOrder);
	}

	/**
	 * Returns the indices of the columns which are marked for primary sorting.
	 * 
	 * @return Comma separated indices of the columns marked for primary sort ordering. The order is
	 *         left-to-right.
	 */
	@Override
	public String getColumnSortBy()
	{
		return m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_ColumnSortBy);
	}

	/**
	 * Returns the index of the secondary sorted column.
	 * 
	 * @return The secondary sorted columns index.
	 */
	@Override
	public String getWaterlineSortOrder1()
	{
		return m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder1);
	}

	/**
	 * Returns the field ID of the column marked for secondary sorting.
	 * 
	 * @return Field ID of the secondary sorted column.
	 */
	@Override
	public String getWaterlineSortBy1()
	{
		return m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy1);
	}

	/**
	 * Returns the index of the tertiary sorted column.
	 * 
	 * @return Index of the column marked for tertiary sort ordering. The order is left-to-right.
	 */
	@Override
	public String getWaterlineSortOrder2()
	{
		return m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder2);
	}

	/**
	 * Returns the field ID of the column marked for tertiary sorting.
	 * 
	 * @return Field ID of the column marked for tertiary sort ordering. The order is left-to-right.
	 */
	@Override
	public String getWaterlineSortBy2()
	{
		return m_ganttProperties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy2);
	}

	/**
	 * Return whether the table should display a checkbox column.
	 * 
	 * @return true if a checkbox column should be displayed
	 */
	@Override
	public boolean isShowCheckbox()
	{
		// The checkbox column is always shown, whatever the properties say.
		return true;
	}

	/**
	 * Determine whether a list of [checked] projects exists in the properties.
	 * 
	 * @return true if a list of projects exists
	 */
	@Override
	public boolean useCheckedProjects()
	{
		// Key presence alone decides this, even when the stored list is empty.
		return m_ganttProperties.containsKey("checkedProjects");
	}
}
