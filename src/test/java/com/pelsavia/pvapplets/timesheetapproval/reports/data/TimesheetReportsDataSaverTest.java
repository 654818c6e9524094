/*
 * Swaps the global ClientDAOFactory for one whose DAOs are proxies, so TimesheetReportsDataSaver
 * can save two custom reports with no server. Report 1 has an RT_ASAP job and report 2 an
 * RT_RecurEnabled job. The saver is expected to update only the ASAP job and to create a new
 * JobService only for report 2. The real factory is put back after each test.
 */
package com.pelsavia.pvapplets.timesheetapproval.reports.data;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAO;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.schema.client.JobService;
import com.pelsavia.bo.schema.client.Report;
import com.pelsavia.bo.schema.client.ReportJob;
import com.pelsavia.bo.schema.def.ReportJobDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.pvapplets.timesheetapproval.reports.TimesheetReportNode;

public class TimesheetReportsDataSaverTest {
    /**
     * The factory in place before the test, kept so restore can reinstate it.
     */
    private final ClientDAOFactory m_factory = ClientDAOFactory.getInstance();
    /**
     * Object ids of every business object passed to a DAO update call, in call order.
     */
    private final List<String> m_updatedJobs = new ArrayList<String>();
    /**
     * Report ids of JobService objects passed to createWithTransactionAndOptions.
     */
    private final List<String> m_newJobReports = new ArrayList<String>();

    @After
    public void restore() {
        // ClientDAOFactory keeps a static instance, so without this the fake factory would remain
        // for later tests in the same JVM.
        ClientDAOFactory.setInstance(m_factory);
    }

    @Test
    public void runNowResetsTheAsapJobAndLeavesTheRecurringJobScheduled() throws Exception {
        // A session proxy that returns 7 for getUserId and null for every other method.
        PSessionCommands session = (PSessionCommands) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { PSessionCommands.class },
            (p, m, a) -> m.getName().equals("getUserId") ? Integer.valueOf(7) : null);
        final Report[] reports = { report(session, "1"), report(session, "2") };
        // Job 11 belongs to report 1 and job 12 to report 2, linked through the report id set on
        // each job.
        final ReportJob[] jobs = { job(session, "11", "1", "RT_ASAP"), job(session, "12", "2", "RT_RecurEnabled") };
        ClientDAOFactory.setInstance(new ClientDAOFactory() {
            // Ignores registrations, so nothing can replace the fake DAOs.
            public <T extends BusinessObject> void setDAO(Class<T> boClass, ClientDAO<T> dao) {
            }

            @SuppressWarnings("unchecked")
            public <T extends BusinessObject> ClientDAO<T> getDAO(final Class<T> boClass) {
                return (ClientDAO<T>) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] { ClientDAO.class }, (p, m, a) -> {
                        if (m.getName().equals("load"))
                            return boClass == Report.class ? reports : jobs;
                        if (m.getName().equals("update"))
                            m_updatedJobs.add(((BusinessObject) a[0]).getObjectId().toString());
                        if (m.getName().equals("createWithTransactionAndOptions") && a[0] instanceof JobService)
                            m_newJobReports.add(((JobService) a[0]).getReportId());
                        return m.getName().startsWith("create") ? ObjectId.fromString("99") : null;
                    });
            }
        });
        // The saver reads the report list from the timesheetCustomReportsList property of this
        // store.
        DefaultRemoteDataStore store = new DefaultRemoteDataStore(session);
        store.setProperty("timesheetCustomReportsList", new ArrayList<TimesheetReportNode>(Arrays.asList(
            new TimesheetReportNode("1", "a", "", "", TimesheetReportNode.TimesheetReportNodeType.CUSTOM),
            new TimesheetReportNode("2", "b", "", "", TimesheetReportNode.TimesheetReportNodeType.CUSTOM))));

        new TimesheetReportsDataSaver().save(store);

        // Only the ASAP job 11 is updated; recurring job 12 is left alone.
        assertEquals(Arrays.asList("11"), m_updatedJobs);
        // A new job is created for report 2 only.
        assertEquals(Arrays.asList("2"), m_newJobReports);
    }

    /**
     * Builds a Report on the fake session with only its report id set.
     */
    private static Report report(PSessionCommands session, String id) throws Exception {
        Report report = new Report(session);
        report.setReportId(id);
        return report;
    }

    /**
     * Builds a ReportJob with its id, its report id and its recurring type written straight into
     * the JobRecurringType field.
     */
    private static ReportJob job(PSessionCommands session, String id, String reportId, String recurringType)
        throws Exception {
        ReportJob job = new ReportJob(session);
        job.setJobId(id);
        job.setReportId(reportId);
        job.setValue(ReportJobDef.FLD_JobRecurringType, recurringType);
        return job;
    }
}
