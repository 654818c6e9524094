/*
 * Binds the ScenarioUser definition to the generic calculate engine and registers that
 * definition's fields with CalculateEngineImpl once, when the class loads; no calculations of its
 * own are added.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ScenarioUserDef;

/**
 * Calculate engine for ScenarioUser business object fields.
 */
public class ScenarioUserCE extends CalculateEngineImpl
{

    static
    {
        CalculateEngineImpl.initFieldDefs(ScenarioUserDef.SCENARIOUSER_DEF);
    }

    public ScenarioUserCE(LDBEngine engine)
    {
        super(engine, ScenarioUserDef.SCENARIOUSER_DEF);
    }

}
