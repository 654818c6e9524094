package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 * Create Engine for user accessible fields on the NotebookTopic Business object.
 * 
 */
public class CreateNotebookTopicEngine
  extends CreateEngineImpl
{
//===========================================================================
// Constructor
//===========================================================================
  public CreateNotebookTopicEngine(PTransaction pTran) 
  {
    // Adds no rules; every default comes from CreateEngineImpl.
    super(pTran);
    
  }
}
