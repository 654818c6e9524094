package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.FundingSourceDef;

public class CreateFundingSourceEngine
    extends CreateEngineImpl
{
    public CreateFundingSourceEngine(PTransaction pTran)
    {
        super(pTran);
    }
    @Override
    protected void adjustDefaults(BusinessObject defaultBO,
                                  BusinessObject newBO)
            throws PhoenixException
    {
        // An unset parent funding id is explicitly set to null on the new object, marking it as
        // changed, rather than being left to any default value.
        if (!newBO.isFieldChanged(FundingSourceDef.ID_ParentFundingId))
        {
            newBO.setValue(FundingSourceDef.ID_ParentFundingId, null);
        }
    }
}
