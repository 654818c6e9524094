/*
 * Update engine that only passes its transaction to UpdateEngineImpl and inherits everything else.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;

public class JobLogUE extends UpdateEngineImpl
{
    public JobLogUE (PTransaction pTran)
    {
        super(pTran);
    }

}
