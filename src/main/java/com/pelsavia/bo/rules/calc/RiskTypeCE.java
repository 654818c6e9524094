/*
 * Calculate engine for risk types that registers the risk type definition and adds no calculations
 * of its own.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.RiskTypeDef;

public class RiskTypeCE
    extends CalculateEngineImpl
{
    static
    {
        CalculateEngineImpl.initFieldDefs(RiskTypeDef.RISKTYPE_DEF);
    }



    public RiskTypeCE(LDBEngine engine)
    {
        super(engine, RiskTypeDef.RISKTYPE_DEF);
    }
}
