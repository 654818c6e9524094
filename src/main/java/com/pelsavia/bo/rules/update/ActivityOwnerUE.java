package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;

/**
 * The ActivityOwnerUE defines functionality specific to the ActivityOwner
 * business object.
 */
public class ActivityOwnerUE extends UpdateEngineImpl
{

    /**
     * Adds no rules to the base update engine.
     */
    public ActivityOwnerUE(PTransaction pTran)
    {
        super(pTran);
    }

}
