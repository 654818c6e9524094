/*
 * Calculation engine for expedition projects with no methods beyond its constructor;
 * ExpeditionProjectDef's definition goes to initFieldDefs at class load and to the superclass.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ExpeditionProjectDef;

public class ExpeditionProjectCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(ExpeditionProjectDef.EXPEDITIONPROJECT_DEF);
    }

    public ExpeditionProjectCE(LDBEngine engine)
    {
        super(engine, ExpeditionProjectDef.EXPEDITIONPROJECT_DEF);
    }
}
