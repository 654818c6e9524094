/*
 * Binds CalculateEngineImpl to PeriodAssignmentSummaryDef: the static block registers that
 * definition's fields once, and every constructed engine is built over the same definition.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.PeriodAssignmentSummaryDef;

public class PeriodAssignmentSummaryCE extends CalculateEngineImpl
{

    static
    {
        initFieldDefs(PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_DEF);
    }

    public PeriodAssignmentSummaryCE(LDBEngine engine)
    {
        super(engine, PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_DEF);
    }
}
