/*
 * Defaults a new budget change log's change date to the current time and its project to the
 * project of its WBS, each only when the caller left it unset. The values are written on
 * defaultBO.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
import com.pelsavia.bo.schema.server.BudgetChangeLog;
import com.pelsavia.bo.schema.server.Projwbs;

import java.util.Date;

public class CreateBudgetChangeLogEngine
    extends CreateEngineImpl
{
    public CreateBudgetChangeLogEngine(PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    protected void adjustDefaults(BusinessObject defaultBO,
                               BusinessObject newBO)
        throws PhoenixException
    {
        BudgetChangeLog defaultLog = (BudgetChangeLog) defaultBO;
        BudgetChangeLog newLog = (BudgetChangeLog) newBO;

        if (!newLog.isFieldChanged(BudgetChangeLogDef.ID_ChangeDate))
        {
            Date date = new Date();
            // The current time in milliseconds is wrapped as a java.sql.Date to serve as the
            // change date.
            defaultLog.setChangeDate(new java.sql.Date(date.getTime()));
        }

        if (!newLog.isFieldChanged(BudgetChangeLogDef.ID_ProjectId))
        {
            // Loads only the ProjectId of the Projwbs whose id is the log's WbsId; when no row is
            // found, a field error is raised on WbsId that includes the id.
            Projwbs projwbs = 
                ServerDAOFactory.getInstance()
                 .getDAO(Projwbs.class)
                .load(this.transaction,
                        "ProjectId",
                        newLog.getWbsId());

            if (projwbs == null)
            {
                throw new BOFieldException("WbsId",
                        "WBS is not found. WbsId=" + newLog.getWbsId().toString());
            }
            defaultLog.setProjectId(projwbs.getProjectId());
        }

    }
}
