/*
 * Maps a calculated-field name on a ScheduleOptionCE to one of three calc_ methods via
 * hashCodeOf(0, calName), forwarding rs and bitMap.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ScheduleOptionCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ScheduleOptionCalcSwitch
{
  public static void dispatchCalc(ScheduleOptionCE bo, String calName, PrmRowSet rs, Map<String, Integer> bitMap)
      throws IOException, PhoenixException, SQLException
  {
    switch (AlternativeStringHash.hashCodeOf(0, calName))
    {
      case 0x0855:
        bo.calc_UserData(rs, bitMap);
        break;
      // Cases need not be sorted: this larger value sits between two smaller ones, and the switch
      // still selects by value.
      case 0x214D:
        bo.calc_MultipleFloatPathsKeyActivityName(rs, bitMap);
        break;
      case 0x0C50:
        bo.calc_ProjPropData(rs, bitMap);
        break;
      
      default:
        break;
    }
  }
}
