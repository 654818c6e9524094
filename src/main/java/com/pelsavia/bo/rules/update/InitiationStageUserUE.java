/*
 * Update engine whose row-level field validation returns the passed BOFieldException unchanged and
 * does not call the base implementation, so no row checks are added; every other step is
 * inherited.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;

public class InitiationStageUserUE extends UpdateEngineImpl
{
    public InitiationStageUserUE(PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    protected BOFieldException performFieldValidationRow(
                        BusinessObject bo,
                        boolean bUserChanged,
                        BOFieldException bfe)
    {
        return bfe;
    }
}
