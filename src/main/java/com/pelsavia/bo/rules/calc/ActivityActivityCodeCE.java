package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;

/**
 * Class that implements default field calculator functionality for the
 * <i>ActivityActivityCode</i> business object
 */

public class ActivityActivityCodeCE extends CalculateEngineImpl
{
    /*------------------ Constructor ----------------------------------------*/

    static
    {
        // Registering in a static block ties the definition to the moment this class is loaded.
        initFieldDefs(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF);
    }

    /**
     * Class constructor - takes a <code>LDBEngine</code>.
     * @param p_LDBEngine The data access engine
     */
    public ActivityActivityCodeCE(LDBEngine p_LDBEngine)
    {
        super(p_LDBEngine, ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF);
    }
}
