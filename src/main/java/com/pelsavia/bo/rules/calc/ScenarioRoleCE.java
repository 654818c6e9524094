/*
 * Binds the ScenarioRole definition to the generic calculate engine and registers that
 * definition's fields with CalculateEngineImpl once, when the class loads; no calculations of its
 * own are added.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ScenarioRoleDef;

/**
 * Calculate engine for ScenarioRole business object fields.
 */
public class ScenarioRoleCE extends CalculateEngineImpl
{
    
    static
    {
       CalculateEngineImpl.initFieldDefs(ScenarioRoleDef.SCENARIOROLE_DEF);
    }
    
    public ScenarioRoleCE(LDBEngine engine)
    {
        super(engine, ScenarioRoleDef.SCENARIOROLE_DEF);
    }
	
}
