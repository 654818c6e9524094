/*
 * Runs calc_ShiftPeriods on a ShiftCE when calName hashes to its case, and any other name makes
 * the call a no-op.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ShiftCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ShiftCalcSwitch
{
  public static void dispatchCalc(ShiftCE bo, String calName, PrmRowSet rs, Map<String, Integer> bitMap)
      throws IOException, PhoenixException, SQLException
  {
    // The calc's declared IOException, PhoenixException and SQLException pass to the caller
    // unhandled.
    switch (AlternativeStringHash.hashCodeOf(0, calName))
    {
      case 0x0C53:
        bo.calc_ShiftPeriods(rs, bitMap);
        break;
      
      default:
        break;
    }
  }
}
