/*
 * Gives CreateEngineImpl's generic create behaviour its own engine class; the constructor's only
 * work is forwarding the transaction.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 *  CreateScenarioRole - no special defaults/transactions/validations
 *  <br>
 *  
 */
public class CreateScenarioRoleEngine extends CreateEngineImpl
{

    public CreateScenarioRoleEngine(PTransaction pTran)
    {
        super(pTran);
    }

}
