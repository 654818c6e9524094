/*
 * Runs ProjectReportCE.calc_ReportJobRef with the supplied row set and reference map when
 * hashCodeOf(0, line) equals 3154; any other value returns quietly.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ProjectReportCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ProjectReportCalcDispatch
{

  // Dispatch code
  public static void runCalc(ProjectReportCE calcEngine,String line,
    PrmRowSet rs, Map<String, Integer> calcRefMap) throws IOException, PhoenixException, SQLException
  {
    // calc names are matched by their AlternativeStringHash code
    switch (AlternativeStringHash.hashCodeOf(0, line)) {
      // A new calc needs its own case holding the value computed by this same hashCodeOf call.
      case 3154:
      calcEngine.calc_ReportJobRef(rs, calcRefMap);
      break;

    }

  }
}
