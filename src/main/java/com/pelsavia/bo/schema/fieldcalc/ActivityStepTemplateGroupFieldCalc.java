/*
 * Maps a field name to its id through ActivityStepTemplateGroupDef. For the step count field, it
 * hands the row set and field map unchanged to the supplied ActivityStepTemplateGroupCE, which
 * computes the value.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ActivityStepTemplateGroupCE;
import com.pelsavia.bo.schema.def.ActivityStepTemplateGroupDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ActivityStepTemplateGroupFieldCalc
{
  public static void calculateField(ActivityStepTemplateGroupCE ce, String fieldName, final PrmRowSet prs,
    final Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    final int fieldId = ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF.getFieldId(fieldName);


    // Any other id leaves the switch with no call and no error.
    switch (fieldId)
    {
      case ActivityStepTemplateGroupDef.ID_StepCount: {
        ce.calc_StepCount(prs, fieldColMap);
        break;
      }

    }
  }
}
