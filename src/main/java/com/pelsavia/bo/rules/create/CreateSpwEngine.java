package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

/**
 *  CreateSPW - Supports the creation of a new SPW<br>
 */
public class CreateSpwEngine
   extends CreateEngineImpl
{
    
    /**
     * No defaults are adjusted; everything comes from the base create engine.
     */
    public CreateSpwEngine(PTransaction pTran)
    {
        super(pTran);
    }
}
