/*
 * Builds the report list for the timesheet reports panel. Every Report in the five timesheet
 * report areas becomes a CUSTOM TimesheetReportNode keyed by report id. The current user's ASAP
 * jobs for those reports then overlay their job id, status, last run date and last error onto the
 * matching node. Nodes without such a job keep their initial job fields. The map is returned in
 * the store under "timesheetCustomReportsList", the property the reports saver also reads.
 */
package com.pelsavia.pvapplets.timesheetapproval.reports.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.UserFormatter;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.PrmCurrency;
import com.pelsavia.bo.schema.client.Report;
import com.pelsavia.bo.schema.client.ReportJob;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ReportDef;
import com.pelsavia.bo.schema.def.ReportJobDef;
import com.pelsavia.enm.JobRecurringType;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.pvapplets.timesheetapproval.reports.TimesheetReportNode;

import java.io.Serializable;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class TimesheetReportsDataLoader extends AbstractRemoteDataLoader
{
    private static final long serialVersionUID = 8720221165929274748L;

    private final Properties m_properties;

    public TimesheetReportsDataLoader(Properties properties)
    {
        m_properties = properties;
    }
	
    public RemoteDataStore load()
    throws RemoteDataException
    {
        PSessionCommands commands = createSession(m_properties);
        DefaultRemoteDataStore store = new DefaultRemoteDataStore(commands);

        try
        {
            // ReportArea is upper-cased before the IN test, so stored area codes match regardless
            // of case.
            Report[] reports = ClientDAOFactory.getInstance().getDAO(Report.class).load(
                    commands,
                    "ReportId,ReportName", //$NON-NLS-1$
                    "Upper(ReportArea) in ('TIMESHT','RSRCHOUR','TSDATES','TSAUDIT','TSDELEGATE')"  //$NON-NLS-1$
            );

            String[] reportIds = new String[reports.length];
            Map<String, TimesheetReportNode> map = new HashMap<String, TimesheetReportNode>();

            for (int i=0; i<reports.length; ++i)
            {
                reportIds[i] = reports[i].getReportId();
                
                TimesheetReportNode node = new TimesheetReportNode(reports[i].getReportId(), 
                        (String) reports[i].getRawValue(ReportDef.FLD_ReportName), "", "",
                        TimesheetReportNode.TimesheetReportNodeType.CUSTOM);
                // HashMap keeps no report order, and a repeated report id would leave only the
                // last node.
                map.put(reportIds[i], node);
            }

            // With no reports, the job query and the formatter setup are skipped, and an empty map
            // is still stored.
            if (reportIds.length > 0)
            {
                StringBuilder builder = new StringBuilder(SQLStatementUtil.getKeyORClause("ReportId", reportIds)); //$NON-NLS-1$
                builder.append(" And UserId=?"); //$NON-NLS-1$

                PRequestOptions options = new PRequestOptions();
                // UserId comes from the launch properties; a missing or non-numeric value throws
                // NumberFormatException, which the PhoenixException catch does not handle.
                options.addBindParam(Types.INTEGER, Integer.valueOf(m_properties.getProperty("UserId")));  //$NON-NLS-1$
                
                // Only jobs whose recurring type equals the ASAP code are loaded, so scheduled
                // jobs never show on the nodes.
                builder.append(" And JobRecurringType ='"); //$NON-NLS-1$
                builder.append(JobRecurringType.ASAP.toString());
                builder.append("'");
                
                ReportJob[] jobs = ClientDAOFactory.getInstance().getDAO(ReportJob.class).load(
                        commands,
                        "JobId, ReportId, JobStatus, LastRunDate, LastErrorDescription",  //$NON-NLS-1$
                        builder.toString(),
                        options
                );

                String empty = ""; //$NON-NLS-1$
                // Preferences, user and currency are loaded once per call and shared by every
                // job's formatter.
                GlobalPreferences preferences = loadGlobalPreferences(commands);
                User user = loadUser(commands);
                PrmCurrency currency = loadCurrency(commands, user, preferences);
                UserFormatter formatter = new UserFormatter(preferences, user, currency);

                // If the user has several ASAP jobs for one report, later jobs in the array
                // overwrite earlier ones on the same node.
                for (int i=0; i<jobs.length; ++i)
                {
                    // The formatter is attached before the last run date is read from the job.
                    jobs[i].setFormatter(formatter);
                    // The job query is limited to the loaded report ids, so the lookup normally
                    // finds a node; a miss would throw on setJobId.
                    TimesheetReportNode node = map.get(jobs[i].getReportId());
                    node.setJobId(jobs[i].getJobId());
                    node.setReportStatus((String) jobs[i].getRawValue(ReportJobDef.FLD_JobStatus));
                    node.setLastRunDate(jobs[i].getLastRunDate());
                    node.setLastErrorDescription(jobs[i].getRawString(ReportJobDef.FLD_LastErrorDescription));
                }
            }
            
            // The cast holds because HashMap is Serializable.
            store.setProperty("timesheetCustomReportsList", (Serializable)map); //$NON-NLS-1$
        }
        catch (PhoenixException e)
        {
            throw new RemoteDataException("Error loading report data", e);  //$NON-NLS-1$
        }

        return store;
    }
}
