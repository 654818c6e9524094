/*
 * Resolves a field name through DictionaryViewDef. When it names the activity-code
 * selected-projects field, the given DictionaryViewCE computes it from the row set and field map.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.DictionaryViewCE;
import com.pelsavia.bo.schema.def.DictionaryViewDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class DictionaryViewFieldCalc
{
  public static void calculateField(DictionaryViewCE ce, String fieldName, final PrmRowSet prs,
    final Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    final int fieldId = DictionaryViewDef.DICTIONARYVIEW_DEF.getFieldId(fieldName);


    // Any other id falls out of the switch with no call.
    switch (fieldId)
    {
      case DictionaryViewDef.ID_ActivityCodeSelectedProjects: {
        ce.calc_ActivityCodeSelectedProjects(prs, fieldColMap);
        break;
      }

    }
  }
}
