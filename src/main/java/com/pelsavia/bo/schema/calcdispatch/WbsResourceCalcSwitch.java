/*
 * Calls calc_SearchCriteria on a WbsResourceCE when calName hashes to its case, and does nothing
 * for other names.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.WbsResourceCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class WbsResourceCalcSwitch
{
  public static void dispatchCalc(WbsResourceCE bo, String calName, PrmRowSet rs, Map<String, Integer> bitMap)
      throws IOException, PhoenixException, SQLException
  {
    switch (AlternativeStringHash.hashCodeOf(0, calName))
    {
      // The same constant also labels calc_SkillLevelEnum in ResourceRoleCalcSwitch, and separate
      // switches may share values without conflict.
      case 0x0e53:
        bo.calc_SearchCriteria(rs, bitMap);
        break;
      
      default:
        break;
    }
  }
}
