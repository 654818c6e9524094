/*
 * Update engine with no rules of its own beyond UpdateEngineImpl's.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;

public class RoleLimitUE
    extends UpdateEngineImpl
{

    public RoleLimitUE(PTransaction pTran)
    {
        super(pTran);
    }

}
