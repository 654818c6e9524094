/*
 * Calls AdministrationCE.calc_Name when the hash of calName equals the single case below, and
 * every other name is a no-op.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.AdministrationCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class AdministrationCalcSwitch
{
  public static void dispatchCalc(AdministrationCE bo, String calName, PrmRowSet rs, Map<String, Integer> bitMap)
      throws IOException, PhoenixException, SQLException
  {
    switch (AlternativeStringHash.hashCodeOf(0, calName))
    {
      // A new entry needs the value that hashCodeOf(0, name) returns for its name, and two equal
      // labels in one switch would not compile.
      case 0x044e:
        bo.calc_Name(rs, bitMap);
        break;
      
      default:
        break;
    }
  }
}
