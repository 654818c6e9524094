/*
 * Binds CalculateEngineImpl to PeriodResourceRoleSummaryDef: the static block registers that
 * definition's fields once at class load, and every constructed engine uses the same definition.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.PeriodResourceRoleSummaryDef;

public class PeriodResourceRoleSummaryCE extends CalculateEngineImpl
{

    static
    {
        initFieldDefs(PeriodResourceRoleSummaryDef.PERIODRESOURCEROLESUMMARY_DEF);
    }

    public PeriodResourceRoleSummaryCE(LDBEngine engine)
    {
        super(engine, PeriodResourceRoleSummaryDef.PERIODRESOURCEROLESUMMARY_DEF);
    }
}
