/*
 * Maps a calculated-field name to the matching calc_ method on an ActivityDocumentCE and hands it
 * the row set and bit map unchanged, so at most one calc runs per call.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ActivityDocumentCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ActivityDocumentCalcSwitch
{
  public static void dispatchCalc(ActivityDocumentCE bo, String calName, PrmRowSet rs, Map<String, Integer> bitMap)
      throws IOException, PhoenixException, SQLException
  {
    // Matching uses only hashCodeOf(0, calName) and never compares the string itself.
    switch (AlternativeStringHash.hashCodeOf(0, calName))
    {
      case 0x1244:
        bo.calc_DocumentStatusName(rs, bitMap);
        break;
      case 0x1444:
        bo.calc_DocumentCategoryName(rs, bitMap);
        break;
      case 0x1057:
        bo.calc_WbsShortNamePath(rs, bitMap);
        break;
      
      default:
        break;
    }
  }
}
