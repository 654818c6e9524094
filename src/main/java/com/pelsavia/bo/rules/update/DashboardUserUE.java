/*
 * Adds no behavior of its own; the constructor only hands the transaction to UpdateEngineImpl.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;

public class DashboardUserUE extends UpdateEngineImpl
{
    public DashboardUserUE(PTransaction pTran)
    {
        super(pTran);
    }
}
