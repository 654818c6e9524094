/*
 * Dispatches calculated fields of a portfolio view preference. The field name is resolved to an id
 * through the portfolio view preference definition, and the switch calls the one calc method on
 * the CE whose name matches that id, passing along the row set and field-to-column map. Chart
 * settings, display toggles, column layout, and the waterline filter and sort settings all go
 * through this single entry point. An id that matches no case returns without touching the CE.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.PortfolioViewPrefCE;
import com.pelsavia.bo.schema.def.PortfolioViewPrefDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class PortfolioViewPrefFieldCalc 
{

    /**
     * The CE receives the row set and column map unchanged. This method reads nothing from them
     * itself and keeps no state between calls, so each call affects at most one field.
     */
    public static void applyCalc(PortfolioViewPrefCE ce, String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        // The definition is reached through its static instance, so every call resolves names
        // against the same definition object.
        int fieldId = PortfolioViewPrefDef.PORTFOLIOVIEWPREF_DEF.getFieldId(fieldName);

        // The cases follow no order the switch depends on. Since each ends in break, their order
        // does not change which calc method runs.
        switch(fieldId)
        {
            case PortfolioViewPrefDef.ID_AllFieldsSynonym :
            {
                ce.calc_AllFieldsSynonym(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_ViewType :
            {
                ce.calc_ViewType(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_PieData :
            {
                ce.calc_PieData(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_XAxisData :
            {
                ce.calc_XAxisData(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_YAxisData :
            {
                ce.calc_YAxisData(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_GroupBy :
            {
                ce.calc_GroupBy(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_BubbleSize :
            {
                ce.calc_BubbleSize(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_ColorTheme :
            {
                ce.calc_ColorTheme(prs, fieldColMap);
                break;
            }
            // The Show cases, from here through ShowVerticalGridlines, each call a separate calc
            // method, so computing several toggles takes one applyCalc call per field.
            case PortfolioViewPrefDef.ID_Show3D :
            {
                ce.calc_Show3D(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_ShowEmptyAssignments :
            {
                ce.calc_ShowEmptyAssignments(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_ShowPieData :
            {
                ce.calc_ShowPieData(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_ShowGroupBy :
            {
                ce.calc_ShowGroupBy(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_ShowPercentage :
            {
                ce.calc_ShowPercentage(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_ShowHorizontalGridlines :
            {
                ce.calc_ShowHorizontalGridlines(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_ShowVerticalGridlines :
            {
                ce.calc_ShowVerticalGridlines(prs, fieldColMap);
                break;
            }
            // ColumnData, ColumnSortBy, ColumnSortOrder and ColumnGroupBy are independent cases;
            // asking for the sort order does not also compute the sort column.
            case PortfolioViewPrefDef.ID_ColumnData :
            {
                ce.calc_ColumnData(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_ColumnSortBy :
            {
                ce.calc_ColumnSortBy(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_ColumnSortOrder :
            {
                ce.calc_ColumnSortOrder(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_ColumnGroupBy :
            {
                ce.calc_ColumnGroupBy(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_ShowProjectRequests :
            {
                ce.calc_ShowProjectRequests(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_ShowTitleBand :
            {
                ce.calc_ShowTitleBand(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_ShowRollupBand :
            {
                ce.calc_ShowRollupBand(prs, fieldColMap);
                break;
            }
            // The waterline fields are dispatched one at a time as well: WaterlineEnabled, then
            // the filter param, type and value, then the two sort levels.
            case PortfolioViewPrefDef.ID_WaterlineEnabled :
            {
                ce.calc_WaterlineEnabled(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_WaterlineFilterParam :
            {
                ce.calc_WaterlineFilterParam(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_WaterlineFilterType :
            {
                ce.calc_WaterlineFilterType(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_WaterlineFilterValue :
            {
                ce.calc_WaterlineFilterValue(prs, fieldColMap);
                break;
            }
            // Sort levels 1 and 2 each have a separate sort-by and sort-order case, four in total,
            // so a caller needing both levels makes four calls.
            case PortfolioViewPrefDef.ID_WaterlineSortBy1 :
            {
                ce.calc_WaterlineSortBy1(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_WaterlineSortOrder1 :
            {
                ce.calc_WaterlineSortOrder1(prs, fieldColMap);
                break;
            }
            case PortfolioViewPrefDef.ID_WaterlineSortBy2 :
            {
                ce.calc_WaterlineSortBy2(prs, fieldColMap);
                break;
            }
            // This is the last case. With no default branch after it, an unmatched id leaves the
            // switch silently and the method returns normally.
            case PortfolioViewPrefDef.ID_WaterlineSortOrder2 :
            {
                ce.calc_WaterlineSortOrder2(prs, fieldColMap);
                break;
            }
        }

    }

}
