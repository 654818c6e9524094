/*
 * Fills in the project id of a new WBS step when the caller did not set it. adjustDefaults checks
 * the original object for an explicit project id. If none was set, it loads the step's Projwbs
 * record by WBS id, reading only ProjectId, and copies that id onto the new object. A WBS id with
 * no matching record fails with a field error on WbsId.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.WbsStepDef;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.WbsStep;

/**
 * Create engine for WBS steps
 */
public class CreateWbsStepEngine extends CreateEngineImpl
{
    public CreateWbsStepEngine(PTransaction transaction)
    {
        super(transaction);
    }

    @Override
    protected void adjustDefaults(BusinessObject boNew, BusinessObject boOriginal) throws PhoenixException
    {
        WbsStep vfmStep = (WbsStep)boOriginal;                        
        
        // If project id is not set explicitly, set it.
        if(!vfmStep.isFieldChanged(WbsStepDef.ID_ProjectId))
        {
            Projwbs projwbs = ServerDAOFactory.getInstance().getDAO(Projwbs.class)
                                                    .load(transaction, "ProjectId",
                                                          vfmStep.getWbsId());
            if(projwbs == null)
            {
                throw new BOFieldException("WbsId",
                                           "Project is not found. WbsId=" + vfmStep.getWbsId().toString());
            }
            ((WbsStep)boNew).setProjectId(projwbs.getProjectId());
        }
    }
}
