/*
 * Declares no overrides, so creating this object runs entirely through CreateEngineImpl with the
 * supplied transaction.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateResourceSecurityEngine
   extends CreateEngineImpl
{
    public CreateResourceSecurityEngine(PTransaction pTran)
    {
        super(pTran);
    }
}
