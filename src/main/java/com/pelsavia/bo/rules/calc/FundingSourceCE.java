/*
 * Binds funding-source records to the base calculation engine, giving FundingSourceDef's
 * definition to initFieldDefs at class load and to the superclass constructor.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.FundingSourceDef;

public class FundingSourceCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(FundingSourceDef.FUNDINGSOURCE_DEF);
    }

    public FundingSourceCE(LDBEngine engine)
    {
        super(engine, FundingSourceDef.FUNDINGSOURCE_DEF);
    }
}
