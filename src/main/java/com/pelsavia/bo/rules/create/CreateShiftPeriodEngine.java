/*
 * No overrides here: CreateEngineImpl handles creation, using the transaction passed to the
 * constructor.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateShiftPeriodEngine
   extends CreateEngineImpl
{
    public CreateShiftPeriodEngine(PTransaction pTran)
    {
        super(pTran);
    }
}
