/*
 * Resolves a field name through ScenarioDef and runs the matching ScenarioCE calc method for the
 * users, project ids or role ids field, passing the row set and field map through unchanged.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ScenarioCE;
import com.pelsavia.bo.schema.def.ScenarioDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ScenarioFieldCalc
{
  public static void calculateField(ScenarioCE ce, String fieldName, final PrmRowSet prs,
    final Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    final int fieldId = ScenarioDef.SCENARIO_DEF.getFieldId(fieldName);


    // One method runs for each recognised id; an unrecognised id does nothing.
    switch (fieldId)
    {
      case ScenarioDef.ID_Users: {
        ce.calc_Users(prs, fieldColMap);
        break;
      }

      case ScenarioDef.ID_ProjectIds: {
        ce.calc_ProjectIds(prs, fieldColMap);
        break;
      }

      case ScenarioDef.ID_RoleIds: {
        ce.calc_RoleIds(prs, fieldColMap);
        break;
      }

    }
  }
}
