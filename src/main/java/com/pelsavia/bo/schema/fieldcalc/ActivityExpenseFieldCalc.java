/*
 * Dispatches a request for one ActivityExpense field, given by name, to the ActivityExpenseCE
 * method that computes it. ActivityExpenseDef.ACTIVITYEXPENSE_DEF turns the name into an id. The
 * switch picks the matching case, and that case passes the row set and column map on unchanged.
 * The class keeps no state and returns nothing.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ActivityExpenseCE;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ActivityExpenseFieldCalc
{

    /**
     * At most one calc_ method runs per call. An id that matches no case leaves ce untouched, and
     * a failure inside the chosen method reaches the caller uncaught.
     */
    public static void calculateField(ActivityExpenseCE ce,
                                      String fieldname,
                                      PrmRowSet prs,
                                      Map<String, Integer> columnMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldid = ActivityExpenseDef.ACTIVITYEXPENSE_DEF.getFieldId(fieldname);

        // case labels are the field ids of ActivityExpenseDef
        switch (fieldid)
        {
            case ActivityExpenseDef.ID_RemainingLateCost:
            {
                ce.calc_RemainingLateCost(prs, columnMap);
                // Without this break, control would fall through into the next case and also run
                // calc_ActualUnit.
                break;
            }
            case ActivityExpenseDef.ID_ActualUnit:
            {
                ce.calc_ActualUnit(prs, columnMap);
                break;
            }
            case ActivityExpenseDef.ID_RemainingUnit:
            {
                ce.calc_RemainingUnit(prs, columnMap);
                break;
            }
            case ActivityExpenseDef.ID_AtCompletionUnits:
            {
                ce.calc_AtCompletionUnits(prs, columnMap);
                break;
            }
            case ActivityExpenseDef.ID_AtCompletionCosts:
            {
                ce.calc_AtCompletionCosts(prs, columnMap);
                break;
            }
            case ActivityExpenseDef.ID_ExpensePercentComplete:
            {
                ce.calc_ExpensePercentComplete(prs, columnMap);
                break;
            }
            case ActivityExpenseDef.ID_OverBudget:
            {
                ce.calc_OverBudget(prs, columnMap);
                break;
            }
            case ActivityExpenseDef.ID_UDFTypesAssigned:
            {
                ce.calc_UDFTypesAssigned(prs, columnMap);
                break;
            }
        }
    }
}
