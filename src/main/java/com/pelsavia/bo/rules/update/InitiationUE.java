/*
 * Update engine whose row-level field validation hands back the given BOFieldException as received
 * and skips the base implementation; all other steps come from UpdateEngineImpl.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;

public class InitiationUE extends UpdateEngineImpl {

    public InitiationUE(PTransaction pTran)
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
