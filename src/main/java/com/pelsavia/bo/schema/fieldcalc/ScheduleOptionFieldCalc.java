/*
 * Chooses which ScheduleOptionCE calc method computes a schedule-option field. ScheduleOptionDef
 * turns the name into an id, and the switch takes the case for project property data, the key
 * activity name or user data.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ScheduleOptionCE;
import com.pelsavia.bo.schema.def.ScheduleOptionDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ScheduleOptionFieldCalc
{
  public static void calculateField(ScheduleOptionCE ce, String fieldName, final PrmRowSet prs,
    final Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    final int fieldId = ScheduleOptionDef.SCHEDULEOPTION_DEF.getFieldId(fieldName);


    // Each break stops fall-through into the next call; an id that no case lists returns without
    // effect.
    switch (fieldId)
    {
      case ScheduleOptionDef.ID_ProjPropData: {
        ce.calc_ProjPropData(prs, fieldColMap);
        break;
      }

      case ScheduleOptionDef.ID_MultipleFloatPathsKeyActivityName: {
        ce.calc_MultipleFloatPathsKeyActivityName(prs, fieldColMap);
        break;
      }

      case ScheduleOptionDef.ID_UserData: {
        ce.calc_UserData(prs, fieldColMap);
        break;
      }

    }
  }
}
