package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 * Create Engine for user accessible fields on the ProjectThreshold Business object.
 */
public class CreateProjectThresholdEngine
    extends CreateEngineImpl
{
//===========================================================================
// Constructor
//===========================================================================
    public CreateProjectThresholdEngine(PTransaction pTran)
    {
        // Adds no rules; every default comes from CreateEngineImpl.
        super(pTran);
    }

}
