/*
 * Resolves a field name via SpwDef and delegates to one of five SpwCE calc methods: assigned
 * activity ids as a list or an array, invited user ids as a list or an array, or settings. The row
 * set and map are passed as given.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.SpwCE;
import com.pelsavia.bo.schema.def.SpwDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class SpwFieldCalc
{
  public static void calculateField(SpwCE ce, String fieldName, final PrmRowSet prs,
    final Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    final int fieldId = SpwDef.SPW_DEF.getFieldId(fieldName);


    // The breaks keep the list and array cases apart; unmatched ids return silently.
    switch (fieldId)
    {
      case SpwDef.ID_AssignedActivitiesIdList: {
        ce.calc_AssignedActivitiesIdList(prs, fieldColMap);
        break;
      }

      case SpwDef.ID_InvitedUsersIdArray: {
        ce.calc_InvitedUsersIdArray(prs, fieldColMap);
        break;
      }

      case SpwDef.ID_AssignedActivitiesIdArray: {
        ce.calc_AssignedActivitiesIdArray(prs, fieldColMap);
        break;
      }

      case SpwDef.ID_InvitedUsersIdList: {
        ce.calc_InvitedUsersIdList(prs, fieldColMap);
        break;
      }

      case SpwDef.ID_Settings: {
        ce.calc_Settings(prs, fieldColMap);
        break;
      }

    }
  }
}
