/*
 * Calls calc_SkillLevelEnum on a ResourceRoleCE when the name hash matches, and otherwise does
 * nothing.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ResourceRoleCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ResourceRoleCalcSwitch
{
  public static void dispatchCalc(ResourceRoleCE bo, String calName, PrmRowSet rs, Map<String, Integer> bitMap)
      throws IOException, PhoenixException, SQLException
  {
    switch (AlternativeStringHash.hashCodeOf(0, calName))
    {
      // The dispatcher is void, so any result of the calc must surface through side effects and
      // not through a return value.
      case 0x0e53:
        bo.calc_SkillLevelEnum(rs, bitMap);
        break;
      
      default:
        break;
    }
  }
}
