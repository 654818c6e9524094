/*
 * Binds the ScenarioNote definition to the generic calculate engine, adding no calculations and,
 * unlike its siblings, no static field registration.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ScenarioNoteDef;

/**
 * Calculate engine for ScenarioNote business object fields.
 */
public class ScenarioNoteCE extends CalculateEngineImpl
{
    public ScenarioNoteCE(LDBEngine engine)
    {
        super(engine, ScenarioNoteDef.SCENARIONOTE_DEF);
    }

}
