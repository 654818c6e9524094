/*
 * Update engine for scenario users; it only passes the transaction to UpdateEngineImpl and adds no
 * rules of its own.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;

public class ScenarioUserUE extends UpdateEngineImpl
{
    public ScenarioUserUE(PTransaction pTran)
    {
        super(pTran);
    }
}
