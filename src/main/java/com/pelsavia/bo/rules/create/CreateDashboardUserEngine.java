/*
 * Adds no rules of its own to CreateEngineImpl; the constructor only passes the transaction on.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateDashboardUserEngine
    extends CreateEngineImpl
{

    public CreateDashboardUserEngine(PTransaction pTran)
    {
        super(pTran);
    }
}
