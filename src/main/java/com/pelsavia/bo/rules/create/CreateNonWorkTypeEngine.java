package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 * Create Engine for user accessible fields on the NonWorkType Business object.
 * 
 */
public class CreateNonWorkTypeEngine
  extends CreateEngineImpl
{
//===========================================================================
// Constructor
//===========================================================================
  public CreateNonWorkTypeEngine(PTransaction pTran) 
  {
    // Adds no rules; every default comes from CreateEngineImpl.
    super(pTran);
    
  }
}
