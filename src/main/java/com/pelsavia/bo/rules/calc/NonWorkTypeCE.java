/*
 * Ties the generic calculate engine to NonWorkTypeDef, registering that definition's fields once
 * at class load and passing it to the superclass on construction.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.NonWorkTypeDef;

public class NonWorkTypeCE extends CalculateEngineImpl
{

    static
    {
        initFieldDefs(NonWorkTypeDef.NONWORKTYPE_DEF);
    }

    public NonWorkTypeCE(LDBEngine engine)
    {
        super(engine, NonWorkTypeDef.NONWORKTYPE_DEF);
    }
}
