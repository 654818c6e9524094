package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;

/**
 * Class that implements default field calculator functionality for the
 * <i>ActivityCodeType</i> business object
 */

public class ActivityCodeTypeCE extends CalculateEngineImpl
{
    /*------------------ Constructor ----------------------------------------*/

    static
    {
        // Registering in a static block ties the definition to the moment this class is loaded.
        initFieldDefs(ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF);
    }

    /**
     * Class constructor - takes a <code>LDBEngine</code>.
     * @param p_LDBEngine The data access engine
     */
    public ActivityCodeTypeCE(LDBEngine p_LDBEngine)
    {
        super(p_LDBEngine, ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF);
    }
}
