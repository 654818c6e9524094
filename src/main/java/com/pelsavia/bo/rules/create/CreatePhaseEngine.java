package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 * Create Engine for user accessible fields on the Phase Business object.
 * 
 */
public class CreatePhaseEngine
  extends CreateEngineImpl
{
//===========================================================================
// Constructor
//===========================================================================
  public CreatePhaseEngine(PTransaction pTran) 
  {
    // Adds no rules; every default comes from CreateEngineImpl.
    super(pTran);
    
  }
}
