/*
 * Routes resource-hour calculation requests to one of seven ResourceHourCE methods by switching on
 * hashCodeOf(0, line). Each matching case passes the row set and reference map on unchanged and
 * breaks, so at most one calculation runs per call and unmatched values return silently.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ResourceHourCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ResourceHourCalcDispatch
{

  // Dispatch code
  public static void runCalc(ResourceHourCE calcEngine,String line,
    PrmRowSet rs, Map<String, Integer> calcRefMap) throws IOException, PhoenixException, SQLException
  {
    // calc names are matched by their AlternativeStringHash code
    switch (AlternativeStringHash.hashCodeOf(0, line)) {
      // Case values are compared for exact equality only; closeness between values such as 6721
      // and 6223 has no bearing on which calc runs.
      case 3668:
      calcEngine.calc_TotalHourCount(rs, calcRefMap);
      break;
      case 4168:
      calcEngine.calc_HoursForWeekDays(rs, calcRefMap);
      break;
      case 3927:
      calcEngine.calc_WorkDescription(rs, calcRefMap);
      break;
      case 6721:
      calcEngine.calc_AssignmentPendingHourCount(rs, calcRefMap);
      break;
      case 8769:
      calcEngine.calc_AssignmentPendingOverTimeHourCount(rs, calcRefMap);
      break;
      case 6223:
      calcEngine.calc_OverheadPendingHourCount(rs, calcRefMap);
      break;
      case 8271:
      calcEngine.calc_OverheadPendingOverTimeHourCount(rs, calcRefMap);
      break;

    }

  }
}
