/*
 * Sends a named calculation on a ResourcePortfolioCE to calc_ResourceList or
 * calc_ResourceProjectList according to hashCodeOf(0, calName).
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ResourcePortfolioCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ResourcePortfolioCalcSwitch
{
  public static void dispatchCalc(ResourcePortfolioCE bo, String calName, PrmRowSet rs, Map<String, Integer> bitMap)
      throws IOException, PhoenixException, SQLException
  {
    switch (AlternativeStringHash.hashCodeOf(0, calName))
    {
      case 0x0c52:
        bo.calc_ResourceList(rs, bitMap);
        break;
      // The same constant 0x1352 also appears in JobServiceCalcSwitch, which is fine because each
      // switch is separate and only duplicates within one switch are rejected.
      case 0x1352:
        bo.calc_ResourceProjectList(rs, bitMap);
        break;
      
      default:
        break;
    }
  }
}
