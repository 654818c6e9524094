/*
 * Runs the one calculation offered here, calc_UDFTypesAssigned, when hashCodeOf(0, line) equals
 * 4181, forwarding rs and calcRefMap as given; every other input does nothing.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ActivityStepTemplateItemCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ActivityStepTemplateItemCalcDispatch
{

  // Dispatch code
  public static void runCalc(ActivityStepTemplateItemCE calcEngine,String line,
    PrmRowSet rs, Map<String, Integer> calcRefMap) throws IOException, PhoenixException, SQLException
  {
    // calc names are matched by their AlternativeStringHash code
    switch (AlternativeStringHash.hashCodeOf(0, line)) {
      // Uses the same 4181 as the activity-step dispatcher, which makes the same hashCodeOf(0,
      // ...) call.
      case 4181:
      calcEngine.calc_UDFTypesAssigned(rs, calcRefMap);
      break;

    }

  }
}
