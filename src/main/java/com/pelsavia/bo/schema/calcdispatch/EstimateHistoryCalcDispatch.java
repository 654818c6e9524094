/*
 * Invokes EstimateHistoryCE.calc_AdjustedUnits with the given row set and reference map when
 * hashCodeOf(0, line) is 3393, and otherwise returns without effect.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.EstimateHistoryCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class EstimateHistoryCalcDispatch
{

  // Dispatch code
  public static void runCalc(EstimateHistoryCE calcEngine,String line,
    PrmRowSet rs, Map<String, Integer> calcRefMap) throws IOException, PhoenixException, SQLException
  {
    // calc names are matched by their AlternativeStringHash code
    switch (AlternativeStringHash.hashCodeOf(0, line)) {
      // Exceptions thrown by the calc propagate straight out of runCalc.
      case 3393:
      calcEngine.calc_AdjustedUnits(rs, calcRefMap);
      break;

    }

  }
}
