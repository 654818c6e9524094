/*
 * Resolves a field name through ProfileDef and, for the privileges field, delegates to ProfileCE
 * with the row set and field map unchanged.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ProfileCE;
import com.pelsavia.bo.schema.def.ProfileDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ProfileFieldCalc
{
  public static void calculateField(ProfileCE ce, String fieldName, final PrmRowSet prs,
    final Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    final int fieldId = ProfileDef.PROFILE_DEF.getFieldId(fieldName);


    // Every other id is ignored, since no default case reports it.
    switch (fieldId)
    {
      case ProfileDef.ID_Privileges: {
        ce.calc_Privileges(prs, fieldColMap);
        break;
      }

    }
  }
}
