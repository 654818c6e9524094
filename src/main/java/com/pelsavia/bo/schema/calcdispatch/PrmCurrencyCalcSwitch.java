/*
 * Invokes calc_IsBaseCurrency on a PrmCurrencyCE when calName hashes to its one case, and any
 * other name returns at once.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.PrmCurrencyCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class PrmCurrencyCalcSwitch
{
  public static void dispatchCalc(PrmCurrencyCE bo, String calName, PrmRowSet rs, Map<String, Integer> bitMap)
      throws IOException, PhoenixException, SQLException
  {
    // Only the integer from hashCodeOf(0, calName) is switched on, and the name string itself is
    // not examined here.
    switch (AlternativeStringHash.hashCodeOf(0, calName))
    {
      case 0x0e49:
        bo.calc_IsBaseCurrency(rs, bitMap);
        break;
      
      default:
        break;
    }
  }
}
