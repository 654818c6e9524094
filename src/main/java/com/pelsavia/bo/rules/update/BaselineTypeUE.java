/*
 * Update engine for baseline types that adds one check to the inherited row validation: when the
 * type name field changes, a null, empty or whitespace-only name is recorded as a localized field
 * error under "Type".
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.BaselineTypeDef;
import com.pelsavia.bo.schema.server.BaselineType;

public class BaselineTypeUE extends UpdateEngineImpl
{
    public BaselineTypeUE(final PTransaction pTran)
    {
        super(pTran);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected BOFieldException performFieldValidationRow(final BusinessObject bo, boolean bUserChanged,BOFieldException bfe )
        throws PhoenixException
    {
        // The base validation runs first so its errors are kept, and any error added below joins
        // the same returned exception, which may still be null.
        bfe = super.performFieldValidationRow( bo, bUserChanged,bfe);
        BaselineType bt = ( BaselineType)bo;
        if (bt.isFieldChanged( BaselineTypeDef.ID_Type ) )
        {
            String sName = bt.getType();
            if (sName == null || sName.trim().length() <= 0)
            {
                String sError = getPTransaction().getStringLocalizer().getLocalString( "err.MustProvideBaselineTypeName");
                bfe = BOFieldException.addFieldError(bfe,"Type",sError );
            }
        }
        return bfe;
    }

}
