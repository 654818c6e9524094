/*
 * Update engine for portfolio view preferences, built on the shared view-preference engine. It
 * names the portfolio view id field as the data source identifying what the preferences belong to.
 * Within the transaction, it hands the fixed list of chart, grid, grouping, sort and waterline
 * preference fields to the inherited update under the "PortfolioView." namespace. Row set failures
 * during that update are rethrown as PhoenixException.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.PortfolioViewPrefDef;
import com.pelsavia.infr.db.PrmRowSetException;

public class PortfolioViewPrefUE extends AbstractViewPrefUE
{
    /**
     * Only the fields in this list are passed to updateViewPrefs, so a new preference field must
     * be added here to be part of the update.
     */
    private static final String viewPrefFields[] = {
        PortfolioViewPrefDef.FLD_ViewType,
        PortfolioViewPrefDef.FLD_PieData,
        PortfolioViewPrefDef.FLD_XAxisData,
        PortfolioViewPrefDef.FLD_YAxisData,
        PortfolioViewPrefDef.FLD_GroupBy,
        PortfolioViewPrefDef.FLD_ColorTheme,
        PortfolioViewPrefDef.FLD_BubbleSize,
        PortfolioViewPrefDef.FLD_Show3D,
        PortfolioViewPrefDef.FLD_ShowEmptyAssignments,
        PortfolioViewPrefDef.FLD_ShowPieData,
        PortfolioViewPrefDef.FLD_ShowHorizontalGridlines,
        PortfolioViewPrefDef.FLD_ShowVerticalGridlines,
        PortfolioViewPrefDef.FLD_ShowGroupBy,
        PortfolioViewPrefDef.FLD_ShowPercentage,
        PortfolioViewPrefDef.FLD_ColumnData,
        PortfolioViewPrefDef.FLD_ColumnGroupBy,
        PortfolioViewPrefDef.FLD_ShowProjectRequests,
        PortfolioViewPrefDef.FLD_ColumnSortBy,
        PortfolioViewPrefDef.FLD_ColumnSortOrder,
        PortfolioViewPrefDef.FLD_ShowRollupBand,
        PortfolioViewPrefDef.FLD_ShowTitleBand,
        PortfolioViewPrefDef.FLD_WaterlineEnabled,
        PortfolioViewPrefDef.FLD_WaterlineFilterParam,
        PortfolioViewPrefDef.FLD_WaterlineFilterType,
        PortfolioViewPrefDef.FLD_WaterlineFilterValue,
        PortfolioViewPrefDef.FLD_WaterlineSortBy1,
        PortfolioViewPrefDef.FLD_WaterlineSortBy2,
        PortfolioViewPrefDef.FLD_WaterlineSortOrder1,
        PortfolioViewPrefDef.FLD_WaterlineSortOrder2,
    };

    /***************************************************************************
     * Constructor.
     *
     * @param pTran current PTransaction
     **************************************************************************/
    public PortfolioViewPrefUE(PTransaction pTran)
    {
        super(pTran);
    }

    /***************************************************************************
     * Return the data source which is the field on the pref object
     * identifying what the view pref is preferences for.
     *
     * @return String representing the field name of the data source.
     **************************************************************************/
    @Override
    protected String resolveDataSource()
    {
        // Returns the field's name, not its value.
        return PortfolioViewPrefDef.FLD_PortfolioViewId;
    }


    /***************************************************************************
     * Update the view preferences within the transaction.
     *
     * @see com.pelsavia.bo.base.UpdateEngineImpl#performUpdatesWithinTransaction(com.pelsavia.bo.base.server.BusinessObject)
     **************************************************************************/
    @Override
    public void performUpdatesWithinTransaction(BusinessObject bo)
            throws PhoenixException
    {
        // Namespace prefix passed with the field list to the inherited update.
        String ns = "PortfolioView.";

        try
        {

            // Update the view preference.
            updateViewPrefs(bo, ns, viewPrefFields);
        }
        catch (PrmRowSetException prse)
        {
            // The message and cause are kept, so the row set error stays visible to callers that
            // handle only PhoenixException.
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }
}
