/*
 * Update engine whose row-level field validation defers to the base implementation and returns
 * what it gives back, so validation matches UpdateEngineImpl; the remaining steps are inherited.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;

public class NotebookTopicUE extends UpdateEngineImpl {
    public NotebookTopicUE(PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    protected BOFieldException performFieldValidationRow(
                        BusinessObject bo,
                        boolean bUserChanged,
                        BOFieldException bfe) throws PhoenixException
    {
        // The returned BOFieldException replaces bfe, so any holder the base call produces reaches
        // the caller.
        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);
        return bfe;
    }

}
