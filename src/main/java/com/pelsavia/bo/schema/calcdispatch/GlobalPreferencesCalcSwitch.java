/*
 * Selects one of four preference calculations on a GlobalPreferencesCE by the hash of calName and
 * invokes only the matched calc_ method with the caller's rs and bitMap.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.GlobalPreferencesCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class GlobalPreferencesCalcSwitch
{
  public static void dispatchCalc(GlobalPreferencesCE bo, String calName, PrmRowSet rs,
      Map<String, Integer> bitMap) throws IOException, PhoenixException, SQLException
  {
    // The string is never compared directly, so any name that yields one of these hash values runs
    // that case.
    switch (AlternativeStringHash.hashCodeOf(0, calName))
    {
      case 0x2942:
        bo.calc_BaselineUseBudgetedValuesWithPlannedDates(rs, bitMap);
        break;
      case 0x124e:
        bo.calc_NonlaborIsMaterial(rs, bitMap);
        break;
      case 0x0d45:
        bo.calc_EVCalculation(rs, bitMap);
        break;
      case 0x1c42:
        bo.calc_BaselineUseAtCompletionValue(rs, bitMap);
        break;
      
      default:
        break;
    }
  }
}
