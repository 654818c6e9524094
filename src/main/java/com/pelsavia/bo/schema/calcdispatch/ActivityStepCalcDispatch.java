/*
 * Routes a calculation request for an activity step to the matching ActivityStepCE method by
 * comparing hashCodeOf(0, line) against fixed constants, passing the row set and reference map
 * through unchanged.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ActivityStepCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ActivityStepCalcDispatch
{

  // Dispatch code
  public static void runCalc(ActivityStepCE calcEngine,String line,
    PrmRowSet rs, Map<String, Integer> calcRefMap) throws IOException, PhoenixException, SQLException
  {
    // calc names are matched by their AlternativeStringHash code
    switch (AlternativeStringHash.hashCodeOf(0, line)) {
      // Only an exact hash match runs a calc; any other value leaves the switch without a call or
      // an error.
      case 4181:
      calcEngine.calc_UDFTypesAssigned(rs, calcRefMap);
      break;
      case 2899:
      calcEngine.calc_StepPercent(rs, calcRefMap);
      break;

    }

  }
}
