/*
 * Ties financial-period records to the base calculation engine by handing FinancialPeriodDef's
 * definition to initFieldDefs at class load and to super.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.FinancialPeriodDef;

public class FinancialPeriodCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(FinancialPeriodDef.FINANCIALPERIOD_DEF);
    }

    public FinancialPeriodCE(LDBEngine engine)
    {
        super(engine, FinancialPeriodDef.FINANCIALPERIOD_DEF);
    }
}
