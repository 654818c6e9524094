/*
 * Turns a run request into job rows. Report ids from "timesheetCustomReportsList" are first
 * checked against the Report table. ASAP jobs already present for the surviving reports are
 * updated in place, and each surviving report without one gets a new JobService and ReportJob pair
 * committed in its own transaction. If any selected report is missing, a localized
 * RemoteDataException is thrown after the others are queued. A PhoenixException rolls back the
 * transaction then open and is rethrown with a localized failure message.
 */
package com.pelsavia.pvapplets.timesheetapproval.reports.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.JobService;
import com.pelsavia.bo.schema.client.Report;
import com.pelsavia.bo.schema.client.ReportJob;
import com.pelsavia.bo.schema.def.ReportJobDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.JobRecurringType;
import com.pelsavia.enm.JobStatus;
import com.pelsavia.enm.JobType;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataSaver;
import com.pelsavia.pvapplets.timesheetapproval.reports.TimesheetReportNode;

import java.sql.Types;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Queues each selected report to run ASAP for the session user. Existing ASAP jobs are reset to
 * pending, and jobs are created for reports that have none.
 */
public class TimesheetReportsDataSaver extends AbstractRemoteDataSaver
{
    private static final long serialVersionUID = -1568910494675418823L;

    public TimesheetReportsDataSaver()
    {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void save(RemoteDataStore store)
    throws RemoteDataException
    {
        // A missing property throws here; an empty list skips all work without error.
        List property = (List) store.getProperty("timesheetCustomReportsList"); //$NON-NLS-1$
        if (property.size() > 0)
        {
            String[] reportIds = new String[property.size()];
            for(int i = 0; i < property.size(); i++)
            {
                reportIds[i] = ((TimesheetReportNode)property.get(i)).getReportId();
            }
            PSessionCommands session = store.getSession();
            String userId = String.valueOf(session.getUserId());

            String keyORClause = SQLStatementUtil.getKeyORClause("ReportId", reportIds); //$NON-NLS-1$
            RemoteTXId txId = null;
            try
            {
                //Verify the report is available.
                Report[] reports = ClientDAOFactory.getInstance().getDAO(Report.class).
                                        load(session, "ReportId", keyORClause); //$NON-NLS-1$

                // Starts as the selected reports that still exist and, after the update loop,
                // holds only those that still need a new job.
                Set<String> pendingIds = new HashSet<String>();
                boolean isReportDeleted = false;
                for (int r = 0; r < reports.length; r++)
                {
                    pendingIds.add(reports[r].getReportId());
                }

                // A count check: with 3 selected and 2 found, the flag is set. A report selected
                // twice also sets it, since the set holds 1 id against 2 entries.
                if (pendingIds.size() < property.size())
                {
                    isReportDeleted = true;
                }

                if (pendingIds.size() > 0)
                {
                    StringBuilder builder = new StringBuilder(SQLStatementUtil.getKeyORClause("ReportId", pendingIds)); //$NON-NLS-1$
                    builder.append(" And UserId=?"); //$NON-NLS-1$

                    PRequestOptions options = new PRequestOptions();
                    // The user id is bound as an integer parameter here, unlike in the cancel
                    // saver.
                    options.addBindParam(Types.INTEGER, Integer.valueOf(userId));

                    ReportJob[] jobs = ClientDAOFactory.getInstance().getDAO(ReportJob.class).
                                load(session, "JobId, ReportId, JobStatus, JobRecurringType", builder.toString(), options); //$NON-NLS-1$

                    for (int j = 0; j < jobs.length; j++)
                    {
                        // Recurring jobs keep their schedule; the report gets a new ASAP job instead.
                        // The stored code is read, since getJobRecurringType gives localized text.
                        String recurringType = jobs[j].getRawString(ReportJobDef.FLD_JobRecurringType);
                        // A null recurring type counts as ASAP, so such a job is reset too.
                        if (recurringType != null && !JobRecurringType.ASAP.toString().equals(recurringType))
                        {
                            continue;
                        }
                        JobService service = new JobService(session, ObjectId.fromString(jobs[j].getJobId()));
                        service.setJobStatus(JobStatus.PENDING.toString());
                        service.setJobRecurringType(JobRecurringType.ASAP.toString());
                        service.setRecurrenceScheduleType("rst_ASAP");
                        service.setJobType(JobType.GENERATE_PM_REPORT.toString());
                        // The update runs outside any transaction, so a later failure does not
                        // undo it; the catch block only rolls back txId.
                        ClientDAOFactory.getInstance().getDAO(JobService.class).update(service);
                        // If the user has several ASAP jobs for a report, all of them are reset.
                        pendingIds.remove(jobs[j].getReportId());
                    }

                    for (String reportId : pendingIds)
                    {
                        // Each new report gets its own transaction, so a failure rolls back only
                        // the pair being created, and earlier commits remain.
                        txId = session.beginTransaction();
                        JobService service = new JobService(session);
                        service.setUserId(userId);
                        Date date = new Date();
                        // With getTime() of 5000 ms, user 7 and report 15, the name is
                        // "WEB5__7__15__".
                        service.setName("WEB" + (date.getTime() / 1000) + "__" + userId + "__" + reportId + "__");  //$NON-NLS-1$//$NON-NLS-2$
                        service.setJobType(JobType.GENERATE_PM_REPORT.toString());
                        service.setJobRecurringType(JobRecurringType.ASAP.toString());
                        service.setReportId(reportId);
                        // The JobService id returned here links the ReportJob row created in the
                        // same transaction.
                        ObjectId jobObjectId = ClientDAOFactory.getInstance().getDAO(JobService.class).
                                        createWithTransactionAndOptions(service, txId, null);
                        ReportJob job = new ReportJob(session);
                        job.setJobId(jobObjectId.toString());
                        job.setReportId(reportId);
                        ClientDAOFactory.getInstance().getDAO(ReportJob.class).
                                        createWithTransactionAndOptions(job, txId, null);

                        session.commitTransaction(txId);
                    }

                    // Thrown after the other reports were committed, so the caller sees an error
                    // even though those jobs are queued.
                    if (isReportDeleted)
                    {
                        throw new RemoteDataException(session.getStringLocalizer().
                                  getLocalString("timesheetapproval.reports.deleted.message"), new Exception());  //$NON-NLS-1$
                    }
                }
                else
                {
                    // None of the selected reports exist any longer, so nothing was queued.
                    throw new RemoteDataException(session.getStringLocalizer().
                            getLocalString("timesheetapproval.reports.deleted.message"), new Exception());  //$NON-NLS-1$
                }
                
            } catch (PhoenixException e)
            {
                // A rollback failure is swallowed so that the original PhoenixException is the one
                // reported.
                try
                {
                    if (txId != null)
                    {
                        session.rollbackTransaction(txId);
                    }
                } catch (Exception e1)
                {
                }

                throw new RemoteDataException(session.getStringLocalizer().
                            getLocalString("timesheetapproval.reports.failure.message"), e);  //$NON-NLS-1$
            }
        }

    }
}
