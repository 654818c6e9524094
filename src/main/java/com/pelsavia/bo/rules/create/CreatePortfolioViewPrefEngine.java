/*
 * Adds default view-preference entries for each new portfolio view. getDependentBOs walks the new
 * business objects and, for each one, calls the inherited insertDefaultViewPref once per
 * preference field under the "PortfolioView." namespace. getViewPrefIdFieldName tells the shared
 * base class which field links a preference to its portfolio view. The returned list holds no
 * dependent objects, so the work is done by the insert calls, not by the return value.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.PortfolioViewPrefDef;
import com.pelsavia.infr.db.PrmRowSetException;

import java.util.ArrayList;
import java.util.List;

public class CreatePortfolioViewPrefEngine
	extends AbstractCreateViewPrefEngine
{
// ===========================================================================
// Constructors
// ===========================================================================
	public CreatePortfolioViewPrefEngine(PTransaction pTran)
	{
		super(pTran);
	}

// ===========================================================================
// Overrides
// ===========================================================================

	/**
	 * Creates relevant ViewPref objects into the database.
	 * 
     * @param newBOs the relevant BOs informing the PortfolioViewPref BOs.
	 */
	@Override
	protected List<? extends BusinessObject> getDependentBOs(BusinessObject [] newBOs)
		throws PhoenixException	
	{
		// Namespace prefix passed with every field, shared by all portfolio view preferences.
		String ns = "PortfolioView.";
		// Nothing is ever added to this list, so callers always get an empty list back.
		List<? extends BusinessObject> ret = new ArrayList<BusinessObject>();
        for (int i = 0; i < newBOs.length; i++) 
        {
            BusinessObject bo = newBOs[i];
	        // An empty newBOs array skips the loop entirely and yields the empty list.
	        try
	        {
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_ViewType);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_PieData);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_XAxisData);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_YAxisData);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_GroupBy);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_ColorTheme);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_BubbleSize);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_Show3D);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_ShowEmptyAssignments);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_ShowPieData);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_ShowHorizontalGridlines);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_ShowVerticalGridlines);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_ShowGroupBy);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_ShowPercentage);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_ColumnData);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_ColumnGroupBy);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_ColumnSortBy);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_ColumnSortOrder);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_ShowProjectRequests);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_ShowRollupBand);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_ShowTitleBand);

				// The waterline fields form a second group, inserted after the display and column
				// preferences for the same object.
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_WaterlineEnabled);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_WaterlineFilterParam);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_WaterlineFilterType);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_WaterlineFilterValue);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_WaterlineSortBy1);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_WaterlineSortBy2);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_WaterlineSortOrder1);
				insertDefaultViewPref(bo,ns,PortfolioViewPrefDef.FLD_WaterlineSortOrder2);
	        }
	        catch(PrmRowSetException rse)
	        {
	            // A row-set failure on any field ends the whole loop, so objects later in the
	            // array are not processed. It is rethrown as a PhoenixException that keeps the
	            // original message and cause.
	            throw new PhoenixException(rse.getMessage(),rse);
	        }
        }
		return ret;
	}
	@Override
	protected String getViewPrefIdFieldName()
	{
		// Field name the base class uses to tie each preference to its portfolio view.
		return PortfolioViewPrefDef.FLD_PortfolioViewId;
	}
}
