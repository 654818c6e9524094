/*
 * Keeps all CreateEngineImpl behavior; the constructor only passes the transaction to it.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateCwbsEngine
    extends CreateEngineImpl
{
    public CreateCwbsEngine(PTransaction pTran)
    {
        super(pTran);
    }
}
