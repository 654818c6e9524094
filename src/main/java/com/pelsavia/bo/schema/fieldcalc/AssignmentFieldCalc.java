package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.AssignmentCE;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Routes a named assignment field to its calc_ method on AssignmentCE, using the id from
 * AssignmentDef.ASSIGNMENT_DEF.
 */
public class AssignmentFieldCalc
{
  public static void calculateField(AssignmentCE ce, String fieldName, final PrmRowSet prs,
    final Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    final int fieldId = AssignmentDef.ASSIGNMENT_DEF.getFieldId(fieldName);


    // The cases are not in numeric order; because each one ends in break, the order does not
    // matter, but a duplicate id would fail to compile.
    switch (fieldId)
    {
      // Ids with no case, such as those for stored columns, return without doing anything, so a
      // caller gets no sign that nothing was computed.
      case 120: {
        ce.calc_ResourceAssignmentSpread(prs, fieldColMap);
        break;
      }

      case 48: {
        ce.calc_AtCompletionDuration(prs, fieldColMap);
        break;
      }

      case 103: {
        ce.calc_AssignmentHasTimesheets(prs, fieldColMap);
        break;
      }

      case 17: {
        ce.calc_CalendarName(prs, fieldColMap);
        break;
      }

      case 109: {
        ce.calc_WbsName(prs, fieldColMap);
        break;
      }

      case 113: {
        ce.calc_SearchCriteria(prs, fieldColMap);
        break;
      }

      case 108: {
        ce.calc_ProjectWbsCode(prs, fieldColMap);
        break;
      }

      case 88: {
        ce.calc_AssignmentProficiency(prs, fieldColMap);
        break;
      }

      case 44: {
        ce.calc_FinishDate(prs, fieldColMap);
        break;
      }

      case 124: {
        ce.calc_TotalPastPeriodUnits(prs, fieldColMap);
        break;
      }

      case 65: {
        ce.calc_RemainingLag(prs, fieldColMap);
        break;
      }

      case 85: {
        ce.calc_UnitName(prs, fieldColMap);
        break;
      }

      case 98: {
        ce.calc_UnitPercentComplete(prs, fieldColMap);
        break;
      }

      case 91: {
        ce.calc_DefaultCostPerQty(prs, fieldColMap);
        break;
      }

      case 116: {
        ce.calc_RateTypeTitle(prs, fieldColMap);
        break;
      }

      case 94: {
        ce.calc_PricePerUnit(prs, fieldColMap);
        break;
      }

      case 79: {
        ce.calc_RemainingDuration(prs, fieldColMap);
        break;
      }

      case 125: {
        ce.calc_TotalPastPeriodCost(prs, fieldColMap);
        break;
      }

      case 47: {
        ce.calc_ActualDuration(prs, fieldColMap);
        break;
      }

      case 126: {
        ce.calc_UDFTypesAssigned(prs, fieldColMap);
        break;
      }

      case 43: {
        ce.calc_StartDate(prs, fieldColMap);
        break;
      }

      case 84: {
        ce.calc_UnitAbbrev(prs, fieldColMap);
        break;
      }

      case 13: {
        ce.calc_PrimaryResourceFlag(prs, fieldColMap);
        break;
      }

      case 111: {
        ce.calc_ProjectShortNamePath(prs, fieldColMap);
        break;
      }

      case 7: {
        ce.calc_ProjectWbsId(prs, fieldColMap);
        break;
      }

      case 93: {
        ce.calc_PricePerTime(prs, fieldColMap);
        break;
      }

      case 18: {
        ce.calc_ResourceCalendarName(prs, fieldColMap);
        break;
      }

      case 38: {
        ce.calc_PlannedDuration(prs, fieldColMap);
        break;
      }

      case 31: {
        ce.calc_ProjectRemainingStart(prs, fieldColMap);
        break;
      }

      case 102: {
        ce.calc_AssignmentHasActuals(prs, fieldColMap);
        break;
      }

    }
  }
}
