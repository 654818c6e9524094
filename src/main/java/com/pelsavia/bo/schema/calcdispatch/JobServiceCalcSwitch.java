/*
 * Picks calc_JobDataParsed or calc_RecurringDataParsed on a JobServiceCE from the hash of the name
 * and passes rs and bitMap to it.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.JobServiceCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class JobServiceCalcSwitch
{
  public static void dispatchCalc(JobServiceCE bo, String calName, PrmRowSet rs, Map<String, Integer> bitMap)
      throws IOException, PhoenixException, SQLException
  {
    switch (AlternativeStringHash.hashCodeOf(0, calName))
    {
      // Labels may use upper- or lower-case hex and appear in any order, because the switch
      // matches on the integer value alone.
      case 0x0D4A:
        bo.calc_JobDataParsed(rs, bitMap);
        break;
      case 0x1352:
        bo.calc_RecurringDataParsed(rs, bitMap);
        break;
      
      default:
        break;
    }
  }
}
