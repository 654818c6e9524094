/*
 * Maps a dashboard calculation request onto one of six DashboardCE methods by switching on
 * hashCodeOf(4, line), so at most one method runs per call and the row set and reference map reach
 * it untouched.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.DashboardCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class DashboardCalcDispatch
{

  // Dispatch code
  public static void runCalc(DashboardCE calcEngine,String line,
    PrmRowSet rs, Map<String, Integer> calcRefMap) throws IOException, PhoenixException, SQLException
  {
    // calc names are matched by their AlternativeStringHash code
    switch (AlternativeStringHash.hashCodeOf(4, line)) {
      // These constants only hold for the hashCodeOf(4, ...) call above; changing that first
      // argument means recomputing every case value.
      case 3204:
      calcEngine.calc_PortletData(rs, calcRefMap);
      break;
      case 713:
      calcEngine.calc_Users(rs, calcRefMap);
      break;
      case 5890:
      calcEngine.calc_ResReqRoleTeamId(rs, calcRefMap);
      break;
      case 5526:
      calcEngine.calc_ResReqRoleTeamName(rs, calcRefMap);
      break;
      case 5938:
      calcEngine.calc_ResReqProjCodeId(rs, calcRefMap);
      break;
      case 5478:
      calcEngine.calc_ResReqProjCodeName(rs, calcRefMap);
      break;

    }

  }
}
