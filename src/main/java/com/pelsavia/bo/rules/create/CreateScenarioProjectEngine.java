/*
 * Instances are built with a PTransaction that the constructor forwards to CreateEngineImpl, whose
 * create logic runs without any override here.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 *  CreateScenarioProject - no special defaults/transactions/validations
 *  <br>
 *  
 */
public class CreateScenarioProjectEngine extends CreateEngineImpl
{

    public CreateScenarioProjectEngine(PTransaction pTran)
    {
        super(pTran);
    }

}
