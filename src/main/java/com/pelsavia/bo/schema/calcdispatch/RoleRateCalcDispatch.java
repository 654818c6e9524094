/*
 * Selects one of five RoleRateCE price-per-unit calculations by switching on hashCodeOf(1, line),
 * forwarding the row set and reference map to the chosen method; values matching no case cause no
 * call.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.RoleRateCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class RoleRateCalcDispatch
{

  // Dispatch code
  public static void runCalc(RoleRateCE calcEngine,String line,
    PrmRowSet rs, Map<String, Integer> calcRefMap) throws IOException, PhoenixException, SQLException
  {
    // calc names are matched by their AlternativeStringHash code
    switch (AlternativeStringHash.hashCodeOf(1, line)) {
      // The five constants are close together but distinct, and each must stay paired with its own
      // method; swapping two would run the wrong price calc with no error.
      case 3256:
      calcEngine.calc_PricePerUnit(rs, calcRefMap);
      break;
      case 3380:
      calcEngine.calc_PricePerUnit2(rs, calcRefMap);
      break;
      case 3382:
      calcEngine.calc_PricePerUnit3(rs, calcRefMap);
      break;
      case 3384:
      calcEngine.calc_PricePerUnit4(rs, calcRefMap);
      break;
      case 3386:
      calcEngine.calc_PricePerUnit5(rs, calcRefMap);
      break;

    }

  }
}
