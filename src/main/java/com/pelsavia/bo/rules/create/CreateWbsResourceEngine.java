/*
 * Fills in defaults on a new WBS resource before the base class checks required columns. An unset
 * resource id is cleared; otherwise an unset role id is cleared. When only one of project id and
 * WBS id is set, the other is derived through a Projwbs lookup. Missing start or end dates then
 * come from that record's project dates. The record loaded for the ids is reused for the dates, so
 * the id step must run first.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.WbsResource;
import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.EndDate;

import java.util.Calendar;

public class CreateWbsResourceEngine extends CreateEngineImpl
{
    public CreateWbsResourceEngine(PTransaction transaction)
    {
        super(transaction);
    }

    public CreateWbsResourceEngine(PTransaction transaction,
                                   String entity) throws PhoenixException
    {
        super(transaction, entity);
    }
    @Override
    protected void checkRequiredColumns(BusinessObject newBO,
                                       int mode[]) throws PhoenixException
    {  
        //Default the resource id to null if not set, otherwise the role id.
        if(!newBO.isFieldChanged(WbsResourceDef.ID_ResourceId))
        {
            // Only one branch runs: when neither id was set, only the resource id is nulled and
            // the role id is left untouched.
            newBO.setValue(WbsResourceDef.ID_ResourceId, null);
        }
        else if(!newBO.isFieldChanged(WbsResourceDef.ID_RoleId))
        {
            newBO.setValue(WbsResourceDef.ID_RoleId, null);
        }

        Projwbs projwbs = null;
       
        // The lookup runs only when exactly one of project id and WBS id is set; when both or
        // neither are set, projwbs stays null here.
        if(!newBO.isFieldChanged(WbsResourceDef.ID_ProjectId) &&
		   newBO.isFieldChanged(WbsResourceDef.ID_WbsId))
        {
            //PWBS load
            projwbs = ServerDAOFactory.getInstance().getDAO(Projwbs.class)
                         .load(transaction, "ProjectId,WbsId,ProjectPlannedStart,ProjectScheduledFinish",
                               ((WbsResource)newBO).getWbsId());
            // A WBS id with no matching row fails on WbsId instead of leaving the project id
            // unset.
            if(projwbs == null)
                throw new BOFieldException("WbsId", "WBS was not found. WbsId=" +
                                           ((WbsResource)newBO).getWbsId().toString());
            newBO.setValue(WbsResourceDef.ID_ProjectId, projwbs.getProjectId());            
        }
		else if(newBO.isFieldChanged(WbsResourceDef.ID_ProjectId) &&
		        !newBO.isFieldChanged(WbsResourceDef.ID_WbsId))
		{
			// The filter is built by concatenating the project id, so it relies on getProjectId
			// being non-null when the project id is set.
			Projwbs [] projwbsArr = 
				 ServerDAOFactory.getInstance().getDAO(Projwbs.class).
					load(transaction,
						 "ProjectId,WbsId,ProjectPlannedStart,ProjectScheduledFinish",
						 "ProjectId = "+
						 ((WbsResource)newBO).getProjectId().toString() +
						 " and ProjectFlag = 'Y'");
            // Exactly one project-level WBS row (ProjectFlag 'Y') must match; zero or several rows
            // are both reported as a missing project.
            if(projwbsArr == null || projwbsArr.length != 1)			 
			{
				throw new BOFieldException("ProjectId", "Project was not found. ProjectId=" +
						 ((WbsResource)newBO).getProjectId().toString());
	    	}
			projwbs = projwbsArr[0];
			newBO.setValue(WbsResourceDef.ID_WbsId, projwbs.getWbsId());  
		}


        //project start/finish
        if(!newBO.isFieldChanged(WbsResourceDef.ID_StartDate) || !newBO.isFieldChanged(WbsResourceDef.ID_EndDate))
        {            
            // Reuses the record loaded by the id step when there was one; otherwise it loads by
            // the WBS id already on the new object.
            if(projwbs == null)
            {
                projwbs = ServerDAOFactory.getInstance().getDAO(Projwbs.class)
                             .load(transaction, "ProjectId,WbsId,ProjectPlannedStart,ProjectScheduledFinish",
                                   ((WbsResource)newBO).getWbsId());
            }

            if(projwbs == null)
                throw new BOFieldException("WbsId", "WBS was not found. WbsId=" +
                                           ((WbsResource)newBO).getWbsId().toString());

            // The calendar is borrowed from a shared pool and pushed back in the finally block, so
            // it is returned even when a date call throws.
            Calendar cal = CalendarPool.getCalendarPool().pop();

            try
            {
                boolean checkRoleFinish = false;
                // The scheduled finish is used for the end date only when the life-of-project flag
                // was explicitly set to true.
                if(newBO.isFieldChanged(WbsResourceDef.ID_LifeOfProjectFlag) &&
                   ((WbsResource)newBO).getLifeOfProjectFlag()  == true)
                    checkRoleFinish = true;

                if(!newBO.isFieldChanged(WbsResourceDef.ID_StartDate))
                {
                    cal.setTime(projwbs.getProjectPlannedStart());
                    // Keeps the calendar day and sets the time to 08:00. The five-argument set
                    // leaves seconds and milliseconds as they were, so a planned start at 14:20:45
                    // becomes 08:00:45.
                    cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE),
                            8,0);
                    newBO.setValue(WbsResourceDef.ID_StartDate, new BeginDate(cal.getTime()));
                }

                if(!newBO.isFieldChanged(WbsResourceDef.ID_EndDate))
                {
                    // Without the flag, or with no scheduled finish, the end falls on the planned
                    // start's day at 17:00, giving a one-day span.
                    if(checkRoleFinish == true && projwbs.getProjectScheduledFinish() != null)
                        cal.setTime(projwbs.getProjectScheduledFinish());
                    else
                        cal.setTime(projwbs.getProjectPlannedStart());

                    cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE),
                            17,0);

                    newBO.setValue(WbsResourceDef.ID_EndDate, new EndDate(cal.getTime()));
                }
            }
            finally
            {
                CalendarPool.getCalendarPool().push(cal);
            }
        }

        // Runs last so the base check sees the ids and dates filled in above.
        super.checkRequiredColumns(newBO, mode);
    }
}
