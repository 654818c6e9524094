/*
 * Invokes calc_RawTextNote on a WbsNoteCE for a calName whose hash equals the one case, and
 * otherwise returns without any calc.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.WbsNoteCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class WbsNoteCalcSwitch
{
  public static void dispatchCalc(WbsNoteCE bo, String calName, PrmRowSet rs, Map<String, Integer> bitMap)
      throws IOException, PhoenixException, SQLException
  {
    switch (AlternativeStringHash.hashCodeOf(0, calName))
    {
      // bo is dereferenced only inside this case, so an unmatched name never touches it.
      case 0x0b52:
        bo.calc_RawTextNote(rs, bitMap);
        break;
      
      default:
        break;
    }
  }
}
