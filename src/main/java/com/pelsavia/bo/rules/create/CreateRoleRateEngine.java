/*
 * A plain CreateEngineImpl subclass whose constructor forwards the transaction; all create
 * behaviour is inherited.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateRoleRateEngine
   extends CreateEngineImpl
{
    public CreateRoleRateEngine(PTransaction pTran)
    {
        super(pTran);
    }
}
