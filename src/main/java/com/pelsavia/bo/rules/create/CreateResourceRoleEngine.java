/*
 * Uses CreateEngineImpl's creation steps unchanged; the constructor only hands the transaction to
 * the base engine.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateResourceRoleEngine
   extends CreateEngineImpl
{
    public CreateResourceRoleEngine(PTransaction pTran)
    {
        super(pTran);
    }
}
