/*
 * Dispatches a ScenarioCE calculated field, whether users, role ids or project ids, to its calc_
 * method by the hash of calName.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ScenarioCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ScenarioCalcSwitch
{
  public static void dispatchCalc(ScenarioCE bo, String calName, PrmRowSet rs, Map<String, Integer> bitMap)
      throws IOException, PhoenixException, SQLException
  {
    switch (AlternativeStringHash.hashCodeOf(0, calName))
    {
      // Labels here are written with three hex digits; 0x555 is the same integer as 0x0555, and
      // only the value matters.
      case 0x555:
        bo.calc_Users(rs, bitMap);
        break;
      case 0x752:
        bo.calc_RoleIds(rs, bitMap);
        break;
      case 0xA50:
        bo.calc_ProjectIds(rs, bitMap);
        break;
      
      default:
        break;
    }
  }
}
