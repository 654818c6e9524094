package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.infr.db.PrmRowSetException;

/**
 * Staffing Analysis ViewPref business object update engine responsible for
 * managing the update of view preferences for Staffing Analysis.
 * 
 */
public class StaffingAnalysisViewPrefUE extends AbstractViewPrefUE
{
	/**
	 * Each listed field is stored as a view preference under the "Preference." namespace. A field
	 * left off this list is not saved by updateViewPrefs.
	 */
	private static final String[] viewPrefFieldNames =
	{
		StaffingAnalysisViewPrefDef.FLD_ChartAllProjects, 
		StaffingAnalysisViewPrefDef.FLD_ColumnData, 
		StaffingAnalysisViewPrefDef.FLD_ColumnGroupBy,
		StaffingAnalysisViewPrefDef.FLD_ColumnSortBy,
		StaffingAnalysisViewPrefDef.FLD_ColumnSortOrder,
		StaffingAnalysisViewPrefDef.FLD_DisplayUnits,		
		StaffingAnalysisViewPrefDef.FLD_ShowAllocLimit,
		StaffingAnalysisViewPrefDef.FLD_ShowLimit, 
		StaffingAnalysisViewPrefDef.FLD_ShowRollupBand, 
		StaffingAnalysisViewPrefDef.FLD_ShowTitleBand, 
		StaffingAnalysisViewPrefDef.FLD_Timescale,		
		StaffingAnalysisViewPrefDef.FLD_Title,
		StaffingAnalysisViewPrefDef.FLD_WaterlineEnabled, 
		StaffingAnalysisViewPrefDef.FLD_WaterlineFilterParam, 
		StaffingAnalysisViewPrefDef.FLD_WaterlineFilterType, 
		StaffingAnalysisViewPrefDef.FLD_WaterlineFilterValue, 
		StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy1,
		StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy2, 
		StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder1, 
		StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder2,	
		StaffingAnalysisViewPrefDef.FLD_LegendPosition,		
		StaffingAnalysisViewPrefDef.FLD_ChartGroupBy,
		StaffingAnalysisViewPrefDef.FLD_ChartType,		
		StaffingAnalysisViewPrefDef.FLD_SelectorViewConfig,
		StaffingAnalysisViewPrefDef.FLD_ChartColorTheme,
		StaffingAnalysisViewPrefDef.FLD_ShowThreeD,
		StaffingAnalysisViewPrefDef.FLD_HorizontalSeparatorPosition,
		StaffingAnalysisViewPrefDef.FLD_VerticalSeparatorPosition,
		StaffingAnalysisViewPrefDef.FLD_ColumnWidths,
		StaffingAnalysisViewPrefDef.FLD_Layout,		
	};

	public StaffingAnalysisViewPrefUE(PTransaction pTran)
	{
		super(pTran);
	}

	/**
	 * Return the name of the view preference id field.
	 * 
	 * @return Field name as a string.
	 */
	@Override
	protected String resolveDataSource()
	{
		// The view preference id field identifies the row that the stored preferences belong to.
		return StaffingAnalysisViewPrefDef.FLD_ViewPrefId;
	}

	/**
	 * Update engine rules applied for update transactions.
	 * 
	 * @param bo
	 *            Business object for which rules are being applied.
	 * 
	 * @throws PhoenixException
	 *             on error.
	 */
	@Override
	public void performUpdatesWithinTransaction(BusinessObject bo) throws PhoenixException
	{
		String ns = "Preference.";

		try
		{
			updateViewPrefs(bo, ns, viewPrefFieldNames);
		}
		catch(PrmRowSetException prse)
		{
			throw new PhoenixException(prse.getMessage(), prse);
		}
	}

}
