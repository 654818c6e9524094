/*
 * After a staffing analysis view preference is created, this engine inserts a default preference
 * value for each of a fixed set of staffing analysis fields on every new object. getDependentBOs
 * walks the new objects in order and calls the inherited insertDefaultViewPref once per field
 * under the "Preference." namespace. Any row-set failure is turned into a PhoenixException.
 * getViewPrefIdFieldName tells the inherited engine which field holds the view preference id.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.infr.db.PrmRowSetException;

import java.util.ArrayList;
import java.util.List;

/**
 * After creating a new Staffing Analysis View Preference, add dependent data.
 */
public class CreateStaffingAnalysisViewPrefEngine extends AbstractCreateViewPrefEngine
{

	public CreateStaffingAnalysisViewPrefEngine( PTransaction pTran )
	{
		super( pTran );
	}

	/**
	 * Each object gets the same field sequence in the same order. An empty array skips the loop
	 * and returns at once, while a null array fails when the loop reads its length.
	 */
	@Override
	protected List<? extends BusinessObject> getDependentBOs( BusinessObject[] newBOs )
		throws PhoenixException
	{
		String ns = "Preference.";

		List<? extends BusinessObject> ret = new ArrayList<BusinessObject>();

		for (int i = 0; i < newBOs.length; i++ )
		{
			BusinessObject bo = newBOs[i];
            
            // A PrmRowSetException from any field stops the loop, so later fields of this object
            // and all later objects are skipped. The message and cause are kept in the wrapping
            // exception.
            try
            {
                // Insert a default value for each known field.
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_ChartAllProjects);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_ColumnData);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_ColumnGroupBy);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_ColumnSortBy);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_ColumnSortOrder);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_DisplayUnits);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_ShowAllocLimit);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_ShowLimit);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_ShowRollupBand);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_ShowTitleBand);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_Timescale);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_Title);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_WaterlineEnabled);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_WaterlineFilterParam);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_WaterlineFilterType);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_WaterlineFilterValue);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy1);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy2);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder1);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder2);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_LegendPosition);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_ChartGroupBy);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_ChartType);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_SelectorViewConfig);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_ChartColorTheme);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_ShowThreeD);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_HorizontalSeparatorPosition);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_VerticalSeparatorPosition);
                insertDefaultViewPref(bo, ns, StaffingAnalysisViewPrefDef.FLD_ColumnWidths);
            }
            catch(PrmRowSetException e)
            {
                throw new PhoenixException(e.getMessage(), e);
            }
		}


		// Nothing is ever added to this list, so it always comes back empty.
		return ret;
	}
	
    /**
     * Names the field the inherited engine reads as the view preference id for this preference
     * type.
     */
    @Override
    protected String getViewPrefIdFieldName()
    {
        return StaffingAnalysisViewPrefDef.FLD_ViewPrefId;
    }
}
