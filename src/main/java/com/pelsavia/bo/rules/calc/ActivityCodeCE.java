package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ActivityCodeDef;

/**
 * Class that implements default field calculator functionality for the
 * <i>ActivityCode</i> business object
 */

public class ActivityCodeCE extends CalculateEngineImpl
{
    /*------------------ Constructor ----------------------------------------*/

    static
    {
        // Registering in a static block ties the definition to the moment this class is loaded.
        initFieldDefs(ActivityCodeDef.ACTIVITYCODE_DEF);
    }

    /**
     * Class constructor - takes a <code>LDBEngine</code>.
     * @param p_LDBEngine The data access engine
     */
    public ActivityCodeCE(LDBEngine p_LDBEngine)
    {
        super(p_LDBEngine, ActivityCodeDef.ACTIVITYCODE_DEF);
    }
}
