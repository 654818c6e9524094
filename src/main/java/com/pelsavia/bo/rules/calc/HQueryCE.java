/*
 * Base calculation engine for HQuery records: HQueryDef's definition goes to initFieldDefs at
 * class load and to the superclass constructor.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.HQueryDef;

public class HQueryCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(HQueryDef.HQUERY_DEF);
    }

    public HQueryCE(LDBEngine engine)
    {
        super(engine, HQueryDef.HQUERY_DEF);
    }
}
