/*
 * Calculate engine for role limits: loading the class registers the role limit definition, and the
 * constructor binds an LDB engine to it.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.RoleLimitDef;

public class RoleLimitCE extends CalculateEngineImpl
{
    /**
     * The static block registers the role limit definition.
     */
    static
    {
        CalculateEngineImpl.initFieldDefs(RoleLimitDef.ROLELIMIT_DEF);
    }



    public RoleLimitCE(LDBEngine engine)
    {
        super(engine, RoleLimitDef.ROLELIMIT_DEF);
    }    
}
