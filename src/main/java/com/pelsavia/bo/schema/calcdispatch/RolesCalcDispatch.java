/*
 * Runs RolesCE.calc_RoleConcatName or calc_ParentRoleName, chosen by whether hashCodeOf(0, line)
 * equals 3666 or 3664, and passes the row set and reference map through; other values do nothing.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.RolesCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class RolesCalcDispatch
{

  // Dispatch code
  public static void runCalc(RolesCE calcEngine,String line,
    PrmRowSet rs, Map<String, Integer> calcRefMap) throws IOException, PhoenixException, SQLException
  {
    // calc names are matched by their AlternativeStringHash code
    switch (AlternativeStringHash.hashCodeOf(0, line)) {
      // Only the hash is compared, so a different string with the same hash would trigger this
      // calc too.
      case 3666:
      calcEngine.calc_RoleConcatName(rs, calcRefMap);
      break;
      case 3664:
      calcEngine.calc_ParentRoleName(rs, calcRefMap);
      break;

    }

  }
}
