package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 * Create Engine for user accessible fields on the InitiationStageUser Business object.
 * 
 */
public class CreateInitiationStageUserEngine
  extends CreateEngineImpl
{
//===========================================================================
// Constructor
//===========================================================================
  public CreateInitiationStageUserEngine(PTransaction pTran) 
  {
    // Adds no rules; every default comes from CreateEngineImpl.
    super(pTran);
    
  }
}
