/*
 * Calculation engine for initiation-stage users that adds only a constructor, passing
 * InitiationStageUserDef's definition to initFieldDefs at class load and to the superclass.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.InitiationStageUserDef;

public class InitiationStageUserCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(InitiationStageUserDef.INITIATIONSTAGEUSER_DEF);
    }

    public InitiationStageUserCE(LDBEngine engine)
    {
        super(engine, InitiationStageUserDef.INITIATIONSTAGEUSER_DEF);
    }
}
