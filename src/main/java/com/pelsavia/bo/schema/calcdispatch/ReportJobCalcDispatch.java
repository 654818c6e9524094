/*
 * Calls ReportJobCE.calc_RecurrenceScheduleType with the caller's row set and reference map when
 * hashCodeOf(0, line) gives 5714, and does nothing for any other value.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ReportJobCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ReportJobCalcDispatch
{

  // Dispatch code
  public static void runCalc(ReportJobCE calcEngine,String line,
    PrmRowSet rs, Map<String, Integer> calcRefMap) throws IOException, PhoenixException, SQLException
  {
    // calc names are matched by their AlternativeStringHash code
    switch (AlternativeStringHash.hashCodeOf(0, line)) {
      // Another calc here must use the value this exact hashCodeOf call produces for its name.
      case 5714:
      calcEngine.calc_RecurrenceScheduleType(rs, calcRefMap);
      break;

    }

  }
}
