/*
 * Remote saver that cancels queued report jobs. It reads report nodes from the store property
 * "timesheetCancelReportsJobs" and loads the session user's jobs for those report ids. For each
 * selected report, it then deletes the first job found in PENDING status. Jobs in other states are
 * left as they are, and a PhoenixException from loading or deleting is rethrown as a
 * RemoteDataException.
 */
package com.pelsavia.pvapplets.timesheetapproval.reports.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ReportJob;
import com.pelsavia.bo.schema.def.ReportJobDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.JobStatus;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataSaver;
import com.pelsavia.pvapplets.timesheetapproval.reports.TimesheetReportNode;

import java.util.List;

public class CancelTimesheetReportJobsDataSaver extends AbstractRemoteDataSaver
{
    private static final long serialVersionUID = -911888034736378208L;

    public CancelTimesheetReportJobsDataSaver()
    {
    }

    @Override
    public void save(RemoteDataStore store)
    throws RemoteDataException
    {
        // A missing property throws a NullPointerException here; each element must be a
        // TimesheetReportNode or the cast below fails.
        List property = (List) store.getProperty("timesheetCancelReportsJobs"); //$NON-NLS-1$
        String[] reportIds = new String[property.size()];
        for(int i = 0; i < property.size(); i++)
        {
            reportIds[i] = ((TimesheetReportNode)property.get(i)).getReportId();
        }
        PSessionCommands session = store.getSession();
        String userId = String.valueOf(session.getUserId());

        // The criteria is an OR of the ReportId keys followed by, for example, " And UserId=7", so
        // only the caller's own jobs load; the user id is concatenated into the text, not bound.
        StringBuilder builder = new StringBuilder(SQLStatementUtil.getKeyORClause("ReportId", reportIds)); //$NON-NLS-1$
        builder.append(" And UserId="); //$NON-NLS-1$
        builder.append(userId);

        try
        {
            ReportJob[] jobs = ClientDAOFactory.getInstance().getDAO(ReportJob.class).
                                    load(session, "JobId, ReportId, JobStatus", builder.toString()); //$NON-NLS-1$

            // Works per selected report, so at most one pending job per report is deleted in a
            // call, even if several exist.
            for (int i = 0;  i < reportIds.length; i++)
            {
                ReportJob pendingJob = findPendingJob(reportIds[i], jobs);
                if (pendingJob != null)
                {
                    ClientDAOFactory.getInstance().getDAO(ReportJob.class).
                                                delete(session, ObjectId.fromString(pendingJob.getJobId()));
                }
            }

        } catch (PhoenixException e)
        {
            e.printStackTrace();
            // Only PhoenixException is wrapped; runtime exceptions such as a null status in
            // findPendingJob propagate unwrapped.
            throw new RemoteDataException("Failed to cancel reports job", e); //$NON-NLS-1$
        }
    }

    // Returns the pending job of the given report, or null if there is none
    private ReportJob findPendingJob(String rptId, ReportJob[] rptJobs) throws PhoenixException
    {
        for (int i = 0; i < rptJobs.length; i++)
        {
            // Report ids are matched ignoring case.
            if (rptJobs[i].getReportId().equalsIgnoreCase(rptId))
            {
                // Reads the stored status code, not localized text, and compares it with PENDING
                // ignoring case; a null status would throw here.
                String jobstatus =(String)rptJobs[i].getRawValue(ReportJobDef.FLD_JobStatus);
                if (jobstatus.equalsIgnoreCase(JobStatus.PENDING.toString()))
                    return rptJobs[i];
            }
        }
        return null;
    }
}
