/*
 * Base calculation engine for HQData records: HQDataDef's definition goes to initFieldDefs at
 * class load and to the superclass constructor.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.HQDataDef;

public class HQDataCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(HQDataDef.HQDATA_DEF);
    }

    public HQDataCE(LDBEngine engine)
    {
        super(engine, HQDataDef.HQDATA_DEF);
    }
}
