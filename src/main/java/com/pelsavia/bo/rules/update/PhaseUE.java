/*
 * Update engine for phases whose row validation only delegates to the base engine and returns its
 * result.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;

public class PhaseUE extends UpdateEngineImpl {



    /**
     * Constructor.
     * @param pTran current PTransaction
     */
    public PhaseUE(PTransaction pTran)
    {
        super(pTran);
    }
    
    /**
     * The user-changed flag is passed through as given, so base validation alone decides how each
     * row is treated.
     */
    @Override
    protected BOFieldException performFieldValidationRow(
        BusinessObject bo,
        boolean        bUserChanged,
        BOFieldException bfe)
        throws PhoenixException
    {
    	bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);
    	return bfe;
    }
}
