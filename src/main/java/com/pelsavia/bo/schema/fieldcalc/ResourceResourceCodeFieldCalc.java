/*
 * Looks up the field's id in ResourceResourceCodeDef and, for the concatenated code name field,
 * hands the row set and field map to ResourceResourceCodeCE to compute the value.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ResourceResourceCodeCE;
import com.pelsavia.bo.schema.def.ResourceResourceCodeDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ResourceResourceCodeFieldCalc
{
  public static void calculateField(ResourceResourceCodeCE ce, String fieldName, final PrmRowSet prs,
    final Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    final int fieldId = ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF.getFieldId(fieldName);


    // Any other id leaves the switch silently, with nothing computed.
    switch (fieldId)
    {
      case ResourceResourceCodeDef.ID_ResourceCodeConcatName: {
        ce.calc_ResourceCodeConcatName(prs, fieldColMap);
        break;
      }

    }
  }
}
