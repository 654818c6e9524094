/*
 * Binds CalculateEngineImpl to ObsDef, registering its fields at class load and using that
 * definition for every instance.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ObsDef;

public class ObsCE extends CalculateEngineImpl
{

    static
    {
        initFieldDefs(ObsDef.OBS_DEF);
    }

    public ObsCE(LDBEngine engine)
    {
        super(engine, ObsDef.OBS_DEF);
    }
}
