/*
 * Dispatches a calculation request to one of five SpwCE methods by switching on hashCodeOf(0,
 * line); the matching case hands the row set and reference map to its method and breaks, and
 * unmatched values return with no call.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.SpwCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class SpwCalcDispatch
{

  // Dispatch code
  public static void runCalc(SpwCE calcEngine,String line,
    PrmRowSet rs, Map<String, Integer> calcRefMap) throws IOException, PhoenixException, SQLException
  {
    // calc names are matched by their AlternativeStringHash code
    switch (AlternativeStringHash.hashCodeOf(0, line)) {
      // IOException, PhoenixException and SQLException raised by the chosen calc propagate out of
      // runCalc uncaught.
      case 4681:
      calcEngine.calc_InvitedUsersIdList(rs, calcRefMap);
      break;
      case 6465:
      calcEngine.calc_AssignedActivitiesIdArray(rs, calcRefMap);
      break;
      case 4937:
      calcEngine.calc_InvitedUsersIdArray(rs, calcRefMap);
      break;
      case 6209:
      calcEngine.calc_AssignedActivitiesIdList(rs, calcRefMap);
      break;
      case 2131:
      calcEngine.calc_Settings(rs, calcRefMap);
      break;

    }

  }
}
