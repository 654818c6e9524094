/*
 * Routes the date calculations of a ProjectThresholdCE, calc_ToDate or calc_FromDate, by the hash
 * of calName and passes rs and bitMap through.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ProjectThresholdCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ProjectThresholdCalcSwitch
{
  public static void dispatchCalc(ProjectThresholdCE bo, String calName, PrmRowSet rs, Map<String, Integer> bitMap)
      throws IOException, PhoenixException, SQLException
  {
    switch (AlternativeStringHash.hashCodeOf(0, calName))
    {
      case 0x0654:
        bo.calc_ToDate(rs, bitMap);
        break;
      // The cases are independent, so a call computes only the date whose name matched, and
      // callers that want both must call twice.
      case 0x0846:
        bo.calc_FromDate(rs, bitMap);
        break;
      
      default:
        break;
    }
  }
}
