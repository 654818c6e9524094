/*
 * Leaves creation to CreateEngineImpl; the constructor only forwards the transaction it receives.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateShiftEngine
   extends CreateEngineImpl
{
    public CreateShiftEngine(PTransaction pTran)
    {
        super(pTran);
    }
}
