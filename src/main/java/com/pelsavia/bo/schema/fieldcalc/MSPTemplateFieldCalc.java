/*
 * Turns a field name into an MSPTemplateDef id and, for ID_GroupCalc, has the given MSPTemplateCE
 * compute the field from the row set and map.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.MSPTemplateCE;
import com.pelsavia.bo.schema.def.MSPTemplateDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class MSPTemplateFieldCalc
{
  public static void calculateField(MSPTemplateCE ce, String fieldName, final PrmRowSet prs,
    final Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    final int fieldId = MSPTemplateDef.MSPTEMPLATE_DEF.getFieldId(fieldName);


    // An id with no case returns without effect.
    switch (fieldId)
    {
      case MSPTemplateDef.ID_GroupCalc: {
        ce.calc_GroupCalc(prs, fieldColMap);
        break;
      }

    }
  }
}
