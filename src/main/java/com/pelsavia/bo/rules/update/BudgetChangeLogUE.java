/*
 * Update engine for budget change log rows. It asks for the WBS and project ids to be loaded on
 * every update, plus the change number when the WBS id changed. After the base row validation, it
 * checks through the shared engine utilities that the WBS and project ids agree.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;

import java.util.Set;

public class BudgetChangeLogUE extends UpdateEngineImpl
{
    public BudgetChangeLogUE(PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    protected void addExtraFields(final BusinessObject bo, final Set<String> fieldSet)
    {
       if (bo.isFieldChanged(BudgetChangeLogDef.ID_WbsId))
       {
           // The change number is loaded only when the WBS id changed.
           fieldSet.add(BudgetChangeLogDef.FLD_ChangeNumber);
       }
        // Both ids are requested on every update, since the consistency check below is passed both
        // field ids whether or not either one changed.
        fieldSet.add(BudgetChangeLogDef.FLD_WbsId);
        fieldSet.add(BudgetChangeLogDef.FLD_ProjectId);            
       
    }

    @Override
    protected BOFieldException performFieldValidationRow(final BusinessObject bo, boolean bUserChanged, BOFieldException bfe )
            throws PhoenixException
    {
       bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

        // The project and WBS ids are passed to the WBS/project consistency check.
        return engineUtils.validateWbsIdProjId(getPTransaction(), bo, BudgetChangeLogDef.ID_ProjectId,
                BudgetChangeLogDef.ID_WbsId, bfe);
    }
}
