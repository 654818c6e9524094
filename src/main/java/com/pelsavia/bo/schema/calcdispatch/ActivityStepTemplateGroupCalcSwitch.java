/*
 * Runs calc_StepCount on an ActivityStepTemplateGroupCE when calName hashes to its case, passing
 * rs and bitMap through unchanged.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ActivityStepTemplateGroupCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ActivityStepTemplateGroupCalcSwitch
{
  public static void dispatchCalc(ActivityStepTemplateGroupCE bo, String calName, PrmRowSet rs,
      Map<String, Integer> bitMap) throws IOException, PhoenixException, SQLException
  {
    switch (AlternativeStringHash.hashCodeOf(0, calName))
    {
      case 0x0953:
        bo.calc_StepCount(rs, bitMap);
        break;
      
      // Any other name lands here, and the call returns without running a calc.
      default:
        break;
    }
  }
}
