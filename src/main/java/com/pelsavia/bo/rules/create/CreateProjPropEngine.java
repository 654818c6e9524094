package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 * Create Engine for user accessible fields on the ProjProp Business object.
 * 
 */
public class CreateProjPropEngine
  extends CreateEngineImpl
{
//===========================================================================
// Constructor
//===========================================================================
  public CreateProjPropEngine(PTransaction pTran) 
  {
    // Adds no rules; every default comes from CreateEngineImpl.
    super(pTran);
    
  }
}
