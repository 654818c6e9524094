/*
 * Picks which BOCalendarCE calc method computes a calendar field. BOCalendarDef resolves the name
 * to an id, and the switch calls the one method whose constant matches, passing the row set and
 * map through unchanged.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.BOCalendarCE;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class BOCalendarFieldCalc
{
  public static void calculateField(BOCalendarCE ce, String fieldName, final PrmRowSet prs,
    final Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    final int fieldId = BOCalendarDef.BOCALENDAR_DEF.getFieldId(fieldName);


    // Unlisted ids match no case and return silently; each break stops execution from reaching the
    // following case.
    switch (fieldId)
    {
      case BOCalendarDef.ID_ContinuousFlag: {
        ce.calc_ContinuousFlag(prs, fieldColMap);
        break;
      }

      case BOCalendarDef.ID_ProjectCount: {
        ce.calc_ProjectCount(prs, fieldColMap);
        break;
      }

      case BOCalendarDef.ID_DailyWorkMap: {
        ce.calc_DailyWorkMap(prs, fieldColMap);
        break;
      }

      case BOCalendarDef.ID_CalendarDeltas: {
        ce.calc_CalendarDeltas(prs, fieldColMap);
        break;
      }

      case BOCalendarDef.ID_BaseCalendarDeltas: {
        ce.calc_BaseCalendarDeltas(prs, fieldColMap);
        break;
      }

      // The last case also ends in break, so a case appended after it cannot run by fall-through.
      case BOCalendarDef.ID_DailyWorkTime: {
        ce.calc_DailyWorkTime(prs, fieldColMap);
        break;
      }

    }
  }
}
