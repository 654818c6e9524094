/*
 * Update engine with no rules of its own beyond UpdateEngineImpl's.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;

public class RiskTypeUE
    extends UpdateEngineImpl
{


    public RiskTypeUE(PTransaction pTran)
    {
        super(pTran);
    }

}
