/*
 * Update engine whose row-level field validation delegates to the base implementation and returns
 * its result, so rows are validated exactly as UpdateEngineImpl does; all other steps are
 * inherited.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;

public class NonWorkTypeUE extends UpdateEngineImpl
{
    public NonWorkTypeUE (PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    protected BOFieldException performFieldValidationRow(
                        BusinessObject bo,
                        boolean bUserChanged,
                        BOFieldException bfe) throws PhoenixException
    {
        // The holder returned by the base call, not the one passed in, is what goes back to the
        // caller.
        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);
        return bfe;
    }
}
