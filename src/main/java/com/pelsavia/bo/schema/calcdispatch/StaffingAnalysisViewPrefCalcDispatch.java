/*
 * Invokes StaffingAnalysisViewPrefCE.calc_GroupCalc with the supplied row set and reference map
 * when hashCodeOf(0, line) returns 2375; any other value leaves the method without effect.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.StaffingAnalysisViewPrefCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class StaffingAnalysisViewPrefCalcDispatch
{

  // Dispatch code
  public static void runCalc(StaffingAnalysisViewPrefCE calcEngine,String line,
    PrmRowSet rs, Map<String, Integer> calcRefMap) throws IOException, PhoenixException, SQLException
  {
    // calc names are matched by their AlternativeStringHash code
    switch (AlternativeStringHash.hashCodeOf(0, line)) {
      // Further calcs would each need a case with the value computed by this same hashCodeOf call.
      case 2375:
      calcEngine.calc_GroupCalc(rs, calcRefMap);
      break;

    }

  }
}
