/*
 * Dispatches calculated-field requests for an ActivityViewCE, by the hash of the name, to
 * calc_GroupCalc or calc_AssociatedUsers, each receiving the same rs and bitMap.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ActivityViewCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ActivityViewCalcSwitch
{
  public static void dispatchCalc(ActivityViewCE bo, String calName, PrmRowSet rs, Map<String, Integer> bitMap)
      throws IOException, PhoenixException, SQLException
  {
    // Each case breaks, so one name never triggers more than one calc, and exceptions from a calc
    // reach the caller because nothing here catches them.
    switch (AlternativeStringHash.hashCodeOf(0, calName))
    {
      case 0x0947:
        bo.calc_GroupCalc(rs, bitMap);
        break;
      case 0x0F41:
        bo.calc_AssociatedUsers(rs, bitMap);
        break;
      
      default:
        break;
    }
  }
}
