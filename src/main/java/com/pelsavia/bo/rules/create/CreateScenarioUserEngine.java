/*
 * Creation is carried out wholly by CreateEngineImpl; the constructor merely passes along the
 * PTransaction it is given.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 *  CreateScenarioUser - no special defaults/transactions/validations
 *  <br>
 *  
 */
public class CreateScenarioUserEngine extends CreateEngineImpl
{

    public CreateScenarioUserEngine(PTransaction pTran)
    {
        super(pTran);
    }
    
}
