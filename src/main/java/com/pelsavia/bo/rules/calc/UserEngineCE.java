/*
 * Calculation engine for user engine rows. It passes UserEngineDef.USERENGINE_DEF to initFieldDefs
 * at class load and to the superclass constructor, and adds no calculations.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.UserEngineDef;

public class UserEngineCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(UserEngineDef.USERENGINE_DEF);
    }
	
    /**
     * Constructs a new <code>UserEngineCE</code> object.
     */
    public UserEngineCE( LDBEngine a_ldbEngine )
    {
        super(a_ldbEngine, UserEngineDef.USERENGINE_DEF);
    }
}
