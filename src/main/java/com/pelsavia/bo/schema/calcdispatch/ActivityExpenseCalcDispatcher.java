/*
 * Routes a named calculation for an activity expense row to the matching calc_ method on the
 * supplied ActivityExpenseCE. runCalc hashes the name with first argument 5 and compares the
 * result with fixed integer labels. It then passes the row set and column map straight through to
 * at most one method. The class keeps no state.
 */
package com.pelsavia.bo.schema.calcdispatch;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.rules.calc.ActivityExpenseCE;
import com.pelsavia.common.util.AlternativeStringHash;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ActivityExpenseCalcDispatcher {
    public ActivityExpenseCalcDispatcher() {
    }

    public static void runCalc(ActivityExpenseCE impl, String calc,
                               PrmRowSet rs, Map<String, Integer> colMap) throws IOException, PhoenixException, SQLException {
        // A hash that matches no label leaves the switch without calling anything or raising an
        // error, so runCalc then simply returns; any new label must equal what hashCodeOf(5, name)
        // returns.
        switch(AlternativeStringHash.hashCodeOf(5, calc)) {
            case 2622:
                impl.calc_RemainingUnit(rs, colMap);
                break;
            case 3373:
                impl.calc_ActualUnit(rs, colMap);
                break;
            case 3659:
                impl.calc_OverBudget(rs, colMap);
                break;
            case 4791:
                impl.calc_ExpensePercentComplete(rs, colMap);
                break;
            case 5129:
                impl.calc_UDFTypesAssigned(rs, colMap);
                break;
            case 5407:
                impl.calc_AtCompletionCosts(rs, colMap);
                break;
            case 5599:
                impl.calc_AtCompletionUnits(rs, colMap);
                break;
        }
    }
}
