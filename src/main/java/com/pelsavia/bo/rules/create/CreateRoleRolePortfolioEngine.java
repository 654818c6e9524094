/*
 * Overrides nothing, so the base CreateEngineImpl create flow applies as is, bound to the given
 * transaction.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateRoleRolePortfolioEngine
   extends CreateEngineImpl
{
    public CreateRoleRolePortfolioEngine(PTransaction pTran)
    {
        super(pTran);
    }
}
