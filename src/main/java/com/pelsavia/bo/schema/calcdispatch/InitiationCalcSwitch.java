/*
 * Forwards a named calculation on an InitiationCE to calc_RequestorName or calc_WorkspaceName,
 * picked by hashCodeOf(0, calName).
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.InitiationCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class InitiationCalcSwitch
{
  public static void dispatchCalc(InitiationCE bo, String calName, PrmRowSet rs, Map<String, Integer> bitMap)
      throws IOException, PhoenixException, SQLException
  {
    switch (AlternativeStringHash.hashCodeOf(0, calName))
    {
      case 0x0d52:
        bo.calc_RequestorName(rs, bitMap);
        break;
      case 0x0d57:
        bo.calc_WorkspaceName(rs, bitMap);
        break;
      
      // Unmatched names call no calc, and this method itself leaves bo, rs and bitMap untouched.
      default:
        break;
    }
  }
}
