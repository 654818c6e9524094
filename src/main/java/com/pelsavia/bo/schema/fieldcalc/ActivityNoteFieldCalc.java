/*
 * Dispatches a request to compute one derived ActivityNote field: ActivityNoteDef turns the field
 * name into a numeric id, and the matching calc method on the supplied ActivityNoteCE does the
 * work.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ActivityNoteCE;
import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ActivityNoteFieldCalc
{
  public static void calculateField(ActivityNoteCE ce, String fieldName, final PrmRowSet prs,
    final Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    final int fieldId = ActivityNoteDef.ACTIVITYNOTE_DEF.getFieldId(fieldName);


    // Ids other than ID_RawTextNote match no case, so the call returns without effect.
    switch (fieldId)
    {
      case ActivityNoteDef.ID_RawTextNote: {
        ce.calc_RawTextNote(prs, fieldColMap);
        break;
      }

    }
  }
}
