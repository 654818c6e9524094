/*
 * Binds the ScenarioProject definition to the generic calculate engine and registers that
 * definition's fields with CalculateEngineImpl once, when the class loads; no calculations of its
 * own are added.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ScenarioProjectDef;

/**
 * Calculate engine for ScenarioProject business object fields.
 */
public class ScenarioProjectCE extends CalculateEngineImpl
{

    static
    {
        CalculateEngineImpl.initFieldDefs(ScenarioProjectDef.SCENARIOPROJECT_DEF);
    }

    public ScenarioProjectCE(LDBEngine engine)
    {
        super(engine, ScenarioProjectDef.SCENARIOPROJECT_DEF);
    }

}
