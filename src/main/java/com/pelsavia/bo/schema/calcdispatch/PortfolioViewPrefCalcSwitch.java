/*
 * Dispatches the many display-preference calculations of a PortfolioViewPrefCE. calName is hashed
 * once, the switch selects the single matching case, and that calc_ method receives rs and bitMap
 * exactly as passed in. Names with no matching case do nothing.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.PortfolioViewPrefCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class PortfolioViewPrefCalcSwitch
{
  public static void dispatchCalc(PortfolioViewPrefCE bo, String calName, PrmRowSet rs, Map<String, Integer> bitMap)
      throws IOException, PhoenixException, SQLException
  {
    // Unlike most dispatchers here, this one hashes with a first argument of 1, so the constant
    // for a new case must be taken from hashCodeOf(1, name) and not from a result computed with 0.
    switch (AlternativeStringHash.hashCodeOf(1, calName))
    {
      // Cases are listed in ascending hash order, which makes a clash with an existing value easy
      // to spot, and Java refuses to compile duplicate labels.
      case 0x06DB:
        bo.calc_Show3D(rs, bitMap);
        break;
      case 0x0792:
        bo.calc_PieData(rs, bitMap);
        break;
      case 0x07B5:
        bo.calc_GroupBy(rs, bitMap);
        break;
      case 0x089C:
        bo.calc_ViewType(rs, bitMap);
        break;
      case 0x099A:
        bo.calc_XAxisData(rs, bitMap);
        break;
      // Adjacent values such as 0x099A and 0x099B are distinct labels that select different calcs,
      // so a one-digit change to either constant would route a name elsewhere or to nothing.
      case 0x099B:
        bo.calc_YAxisData(rs, bitMap);
        break;
      case 0x0A81:
        bo.calc_ColumnData(rs, bitMap);
        break;
      case 0x0A88:
        bo.calc_BubbleSize(rs, bitMap);
        break;
      case 0x0A89:
        bo.calc_ColorTheme(rs, bitMap);
        break;
      case 0x0B91:
        bo.calc_ShowPieData(rs, bitMap);
        break;
      case 0x0BA1:
        bo.calc_ShowGroupBy(rs, bitMap);
        break;
      case 0x0CB1:
        bo.calc_ColumnSortBy(rs, bitMap);
        break;
      case 0x0D9B:
        bo.calc_ShowTitleBand(rs, bitMap);
        break;
      case 0x0DB1:
        bo.calc_ColumnGroupBy(rs, bitMap);
        break;
      case 0x0E99:
        bo.calc_ShowPercentage(rs, bitMap);
        break;
      case 0x0E9B:
        bo.calc_ShowRollupBand(rs, bitMap);
        break;
      case 0x0FA7:
        bo.calc_ColumnSortOrder(rs, bitMap);
        break;
      case 0x1033:
        bo.calc_WaterlineSortBy2(rs, bitMap);
        break;
      case 0x1035:
        bo.calc_WaterlineSortBy1(rs, bitMap);
        break;
      case 0x109B:
        bo.calc_AllFieldsSynonym(rs, bitMap);
        break;
      case 0x109F:
        bo.calc_WaterlineEnabled(rs, bitMap);
        break;
      case 0x1333:
        bo.calc_WaterlineSortOrder2(rs, bitMap);
        break;
      case 0x1335:
        bo.calc_WaterlineSortOrder1(rs, bitMap);
        break;
      case 0x139D:
        bo.calc_WaterlineFilterType(rs, bitMap);
        break;
      case 0x13B5:
        bo.calc_ShowProjectRequests(rs, bitMap);
        break;
      case 0x148D:
        bo.calc_WaterlineFilterParam(rs, bitMap);
        break;
      case 0x149D:
        bo.calc_WaterlineFilterValue(rs, bitMap);
        break;
      case 0x14B5:
        bo.calc_ShowEmptyAssignments(rs, bitMap);
        break;
      case 0x15B5:
        bo.calc_ShowVerticalGridlines(rs, bitMap);
        break;
      case 0x17B5:
        bo.calc_ShowHorizontalGridlines(rs, bitMap);
        break;
      
      // Reached for every name whose hash is not listed above, and this call then computes no
      // preference.
      default:
        break;
    }
  }
}
