/*
 * Adds no rules to CreateEngineImpl; creation runs the inherited engine with the given
 * transaction.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateResourceResourcePortfolioEngine
   extends CreateEngineImpl
{
    public CreateResourceResourcePortfolioEngine(PTransaction pTran)
    {
        super(pTran);
    }
}
