/*
 * Chooses one of five calendar calc_ methods on a BOCalendarCE from the hash of calName and
 * forwards rs and bitMap to it, doing nothing for unmatched names.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.BOCalendarCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class BOCalendarCalcSwitch
{
  public static void dispatchCalc(BOCalendarCE bo, String calName, PrmRowSet rs, Map<String, Integer> bitMap)
      throws IOException, PhoenixException, SQLException
  {
    // This switch hashes with a first argument of 1, unlike most dispatchers here, so the constant
    // for any added case must come from hashCodeOf(1, name).
    switch (AlternativeStringHash.hashCodeOf(1, calName))
    {
      case 0x0ea5:
        bo.calc_CalendarDeltas(rs, bitMap);
        break;
      case 0x0e8d:
        bo.calc_ContinuousFlag(rs, bitMap);
        break;
      case 0x12a4:
        bo.calc_BaseCalendarDeltas(rs, bitMap);
        break;
      case 0x0d8e:
        bo.calc_DailyWorkTime(rs, bitMap);
        break;
      case 0x0ca4:
        bo.calc_DailyWorkMap(rs, bitMap);
        break;
      
      default:
        break;
    }
  }
}
