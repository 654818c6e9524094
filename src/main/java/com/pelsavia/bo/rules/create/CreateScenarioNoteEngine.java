/*
 * The whole create path is inherited from CreateEngineImpl; this subclass only binds an engine
 * instance to the supplied PTransaction.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 * CreateScenarioNote - no special defaults/transactions/validations
 * <br>
 *
 */
public class CreateScenarioNoteEngine extends CreateEngineImpl
{

    public CreateScenarioNoteEngine(PTransaction pTran)
    {
        super(pTran);
    }

}
