/*
 * Inherits every create step from CreateEngineImpl; only the transaction is passed up through the
 * constructor.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateRiskTypeEngine
   extends CreateEngineImpl
{
    public CreateRiskTypeEngine(PTransaction pTran)
    {
        super(pTran);
    }
}
