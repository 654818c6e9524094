package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;

/**
 * UpdateEngine of ProjectCodeUser object. This class extends the UpdateEngine base
 * class and implements the complex field validation rules. <P>
 *
 *
 */
public class ProjectCodeUserUE extends UpdateEngineImpl
{

    /**
     * Constructor.
     * @param pTran PTransaction
     */
    public ProjectCodeUserUE(final PTransaction pTran)
    {
        super(pTran);

    }

    /**
     * Implements field-by-field validation for fields that the user has changed.
     *
     *  @param bo business object to be updated
     *  @param bUserChanged boolean indicating if this field has changed
     *  @param bfe BOFieldException
     *  @return BOFieldException
     */
    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject bo, boolean bUserChanged, BOFieldException bfe)
    {
         // There is nothing to validate.
        return bfe;
    }
}
