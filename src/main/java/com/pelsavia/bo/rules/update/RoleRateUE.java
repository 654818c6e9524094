/*
 * Forbids changing the role id of an existing role rate, on top of the base validation.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RoleRateDef;

public class RoleRateUE extends UpdateEngineImpl
{
    public RoleRateUE(PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject bo, boolean bUserChanged, BOFieldException bfe)
        throws PhoenixException
    {
        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

        // Unlike the other checks, this one runs even when bUserChanged is false; on insert the
        // role id may be set freely.
        if (!calledByCreateEngine && bo.isFieldChanged(RoleRateDef.ID_RoleId))
        {
            String sError = getPTransaction().getStringLocalizer().getLocalString("err.cannot");
            bfe = BOFieldException.addFieldError(bfe, "RoleId", sError);
        }
        return bfe;
    }
}
