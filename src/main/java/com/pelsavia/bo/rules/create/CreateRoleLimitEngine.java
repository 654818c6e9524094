/*
 * Supplies no defaults or hooks of its own; CreateEngineImpl performs the whole create with this
 * transaction.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateRoleLimitEngine
   extends CreateEngineImpl
{
    public CreateRoleLimitEngine(PTransaction pTran)
    {
        super(pTran);
    }
}
