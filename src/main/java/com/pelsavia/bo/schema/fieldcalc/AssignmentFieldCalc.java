/*
 * Routes the computation of a derived Assignment field to AssignmentCE. calculateField looks up
 * the name's numeric id in AssignmentDef, picks the single matching case and calls the calc method
 * with the same name, passing the row set and field map through as given. The class keeps no
 * state, so each call stands alone and calls need no order. Every case ends in break, so exactly
 * one calc method runs for each recognised id, and none runs for an id that no case lists.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.AssignmentCE;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class AssignmentFieldCalc
{
  /**
   * Exceptions from the id lookup or from the calc method are not caught here and reach the caller
   * unchanged.
   */
  public static void calculateField(AssignmentCE ce, String fieldName, final PrmRowSet prs,
    final Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    final int fieldId = AssignmentDef.ASSIGNMENT_DEF.getFieldId(fieldName);


    // Case labels must be compile-time constants, so each AssignmentDef.ID_ value used here has to
    // be a constant and all of them must be distinct, or the class will not compile.
    switch (fieldId)
    {
      // Each case body is its own braced block, and the closing break keeps control from falling
      // into the next case and running a second calc method.
      case AssignmentDef.ID_ResourceAssignmentSpread: {
        ce.calc_ResourceAssignmentSpread(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_AtCompletionDuration: {
        ce.calc_AtCompletionDuration(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_AssignmentHasTimesheets: {
        ce.calc_AssignmentHasTimesheets(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_CalendarName: {
        ce.calc_CalendarName(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_WbsName: {
        ce.calc_WbsName(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_SearchCriteria: {
        ce.calc_SearchCriteria(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_ProjectWbsCode: {
        ce.calc_ProjectWbsCode(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_AssignmentProficiency: {
        ce.calc_AssignmentProficiency(prs, fieldColMap);
        break;
      }

      // Example: if the lookup yields the value of ID_FinishDate, only calc_FinishDate runs; break
      // then exits the switch and the method returns.
      case AssignmentDef.ID_FinishDate: {
        ce.calc_FinishDate(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_TotalPastPeriodUnits: {
        ce.calc_TotalPastPeriodUnits(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_RemainingLag: {
        ce.calc_RemainingLag(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_UnitName: {
        ce.calc_UnitName(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_UnitPercentComplete: {
        ce.calc_UnitPercentComplete(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_DefaultCostPerQty: {
        ce.calc_DefaultCostPerQty(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_RateTypeTitle: {
        ce.calc_RateTypeTitle(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_PricePerUnit: {
        ce.calc_PricePerUnit(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_RemainingDuration: {
        ce.calc_RemainingDuration(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_TotalPastPeriodCost: {
        ce.calc_TotalPastPeriodCost(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_ActualDuration: {
        ce.calc_ActualDuration(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_UDFTypesAssigned: {
        ce.calc_UDFTypesAssigned(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_StartDate: {
        ce.calc_StartDate(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_UnitAbbrev: {
        ce.calc_UnitAbbrev(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_PrimaryResourceFlag: {
        ce.calc_PrimaryResourceFlag(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_ProjectShortNamePath: {
        ce.calc_ProjectShortNamePath(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_ProjectWbsId: {
        ce.calc_ProjectWbsId(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_PricePerTime: {
        ce.calc_PricePerTime(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_ResourceCalendarName: {
        ce.calc_ResourceCalendarName(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_PlannedDuration: {
        ce.calc_PlannedDuration(prs, fieldColMap);
        break;
      }

      case AssignmentDef.ID_ProjectRemainingStart: {
        ce.calc_ProjectRemainingStart(prs, fieldColMap);
        break;
      }

      // A new derived field needs its own case here with a break, a matching constant in
      // AssignmentDef and a calc method on AssignmentCE; otherwise its id matches nothing and no
      // value is computed.
      case AssignmentDef.ID_AssignmentHasActuals: {
        ce.calc_AssignmentHasActuals(prs, fieldColMap);
        break;
      }

    }
  }
}
