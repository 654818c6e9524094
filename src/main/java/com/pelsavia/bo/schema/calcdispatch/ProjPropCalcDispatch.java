/*
 * Sends a project-property calculation request to ProjPropCE.calc_PropertyList when hashCodeOf(0,
 * line) yields 3152; the row set and reference map are forwarded as received, and nothing happens
 * for other values.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ProjPropCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ProjPropCalcDispatch
{

  // Dispatch code
  public static void runCalc(ProjPropCE calcEngine,String line,
    PrmRowSet rs, Map<String, Integer> calcRefMap) throws IOException, PhoenixException, SQLException
  {
    // calc names are matched by their AlternativeStringHash code
    switch (AlternativeStringHash.hashCodeOf(0, line)) {
      // Only the hash is compared, so any string with this hash runs the calc.
      case 3152:
      calcEngine.calc_PropertyList(rs, calcRefMap);
      break;

    }

  }
}
