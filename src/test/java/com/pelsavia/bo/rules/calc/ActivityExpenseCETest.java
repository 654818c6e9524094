/*
 * Builds a one-row row set with actual, remaining and planned cost plus an over-budget column,
 * then checks that calc_OverBudget marks an expense in the millions as over budget.
 */
package com.pelsavia.bo.rules.calc;

import static org.junit.Assert.*;

import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.infr.db.PrmRowSet;

import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ActivityExpenseCETest {
    @Test
    public void expenseOfMillionsOverItsPlannedCostIsOverBudget() throws Exception {
        PrmRowSet prs = new PrmRowSet();
        prs.appendField(ActivityExpenseDef.FLD_ActualCost, Types.DOUBLE);
        prs.appendField(ActivityExpenseDef.FLD_RemainingCost, Types.DOUBLE);
        prs.appendField(ActivityExpenseDef.FLD_PlannedCost, Types.DOUBLE);
        prs.appendField(ActivityExpenseDef.FLD_OverBudget, Types.OTHER);
        // Positions are 1-based and follow the appendField order, and calc_OverBudget receives
        // this map together with the row set.
        Map<String, Integer> cols = new HashMap<String, Integer>();
        cols.put(ActivityExpenseDef.FLD_ActualCost, 1);
        cols.put(ActivityExpenseDef.FLD_RemainingCost, 2);
        cols.put(ActivityExpenseDef.FLD_PlannedCost, 3);
        cols.put(ActivityExpenseDef.FLD_OverBudget, 4);
        // Inserts an empty row, then moves the cursor onto it before the updates.
        prs.insertRow();
        prs.beforeFirst();
        prs.next();
        prs.updateDouble(1, 2000000.0);
        prs.updateDouble(2, 1500000.0);
        // Actual 2000000 alone is below planned 3000000; only actual plus remaining, 3500000,
        // exceeds it, so the YES expectation rests on the sum.
        prs.updateDouble(3, 3000000.0);

        new ActivityExpenseCE(null).calc_OverBudget(prs, cols);

        // Repositions onto the row to read the computed flag.
        prs.beforeFirst();
        prs.next();
        assertEquals(YesNo.YES, prs.getObject(4));
    }
}
