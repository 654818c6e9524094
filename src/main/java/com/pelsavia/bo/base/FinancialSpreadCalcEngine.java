package com.pelsavia.bo.base;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.rules.calc.OriCalculateEngine;
import com.pelsavia.common.value.Spread;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.sql.SQLException;

/**
 * Calculation engine for objects whose spreads can be bucketed by financial period; it rolls
 * such spreads up for the group rollup.
 */
public abstract class FinancialSpreadCalcEngine extends OriCalculateEngine
{
    protected FinancialSpreadCalcEngine(LDBEngine engine, BusinessObjectDef boDef)
    {
        super(engine, boDef);
    }

    /**
     * Adds up the financial period spreads in the first column of the raw rows, period by period,
     * and stores the sum in SpreadCalc of the first detailed row (added when there is none).
     */
    public void doSpreadRollup(PrmRowSet rawDataResultSet, PrmRowSet detailedResultSet)
        throws SQLException, PrmRowSetException
    {
        Spread sum = null;
        // Rewinding first makes the loop cover every raw row, even if the cursor was already
        // moved.
        for (rawDataResultSet.beforeFirst(); rawDataResultSet.next();)
        {
            Spread spread = (Spread) rawDataResultSet.getObject(1);
            if (spread == null)
                continue;
            if (sum == null)
                sum = new Spread(spread);
            for (int j = 0; j < spread.getPeriodNum(); j++)
            {
                // addPeriod gives the sum's own index for this date, so spreads are matched by
                // date, not by position.
                int iPeriod = sum.addPeriod(spread.getDateInLong(j));
                for (int k = 0; k < sum.getFieldNum(); k++)
                    sum.addValue(iPeriod, k, spread.getValue(j, k));
            }
        }
        // No rows, or only null spreads, leave the detailed rows untouched.
        if (sum == null)
            return;
        if (detailedResultSet.size() == 0)
            detailedResultSet.insertRow();
        detailedResultSet.first();
        detailedResultSet.updateObject("SpreadCalc", sum);
    }
}
