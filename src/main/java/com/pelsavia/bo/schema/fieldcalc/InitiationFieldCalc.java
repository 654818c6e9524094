/*
 * Looks up the field's id in InitiationDef and runs the matching InitiationCE calc method, for
 * either the workspace name or the requestor name, passing the row set and field map through.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.InitiationCE;
import com.pelsavia.bo.schema.def.InitiationDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class InitiationFieldCalc
{
  public static void calculateField(InitiationCE ce, String fieldName, final PrmRowSet prs,
    final Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    final int fieldId = InitiationDef.INITIATION_DEF.getFieldId(fieldName);


    // The breaks keep the two cases apart; an unmatched id does nothing.
    switch (fieldId)
    {
      case InitiationDef.ID_WorkspaceName: {
        ce.calc_WorkspaceName(prs, fieldColMap);
        break;
      }

      case InitiationDef.ID_RequestorName: {
        ce.calc_RequestorName(prs, fieldColMap);
        break;
      }

    }
  }
}
