package com.pelsavia.scheduler;

import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.threadpool.Executable;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * This class is executed asynchronously on the JobService ThreadPool to clean
 * up old jobs from the jobsvc table based on the delay specified in the
 * constructor AsapCleanupJob(DataSource ds, int type, long delay)
 * 
 */
public class AsapCleanupJob implements Executable
{
    private boolean terminated = false;
    private long cleanupRate;
    private String filter = null;
    private DataSource dataSource;
    private int dbType;
    /**
     * Milliseconds in one day, 86,400,000, used to turn the cleanup rate into days for date
     * subtraction.
     */
    private static float MS_PER_DAY = (float) (24L * 60 * 60 * 1000);

    /**
     * Creates a new Job.
     * 
     * @param ds
     *            The DataSource to get connections from when accessing the
     *            jobsvc table
     * @param type
     *            0 for Oracle, any other value for MS SQL Server
     * @param asapCleanUpRate
     *            The delay this job is used for in the execute() method
     */
    public AsapCleanupJob(DataSource ds, int type, long asapCleanUpRate)
    {
        dataSource = ds;
        dbType = type;
        cleanupRate = asapCleanUpRate;
        // A rate under one minute falls back to one day. The rate is both how often the job runs
        // and the minimum age of the jobs it deletes.
        if (cleanupRate < 60 * 1000) {
            cleanupRate = (int) MS_PER_DAY;
        }
    }

    /**
     * Terminates this job.
     */
    public void terminate()
    {
        terminated = true;
    }

    /**
     * Sets a SQL WHERE filter this job will use when it deletes job
     * records from the jobsvc table. This gets appended to the WHERE clause
     * created by the base AsapCleanupJob.execute() method.
     * 
     * @param filter
     *            a SQL expression of columns in the jobsvc table
     */
    public void setFilter(String filter)
    {
        this.filter = filter;
    }

    /**
     * Gets the delay defined in the constructor.
     */
    public long delay()
    {
        return cleanupRate;
    }

    /**
     * Indicate re-scheduling.
     */
    public synchronized boolean reschedule()
    {
        return !terminated;
    }

    /**
     * Executes the job. This method queries and deletes all the jobs from
     * the jobsvc and joblog tables whose last run date is older than the
     * delay defined in the constructor.
     * <P>
     * The WHERE clause passed into the setFilter(String filter) method - if any
     * - is appended onto the execute method's own internal WHERE clause for
     * fine tuning the deletion of records from jobsvc.
     */
    public void execute()
    {
        Connection con = null;
        PreparedStatement jobIdStmt = null;
        PreparedStatement deleteJoblogStmt = null;
        PreparedStatement deleteJobsvcStmt = null;
        ResultSet rs = null;

        try {
            con = dataSource.getConnection();
            con.setAutoCommit(false);

            StringBuilder sbQuery = new StringBuilder(
                "select job_id from jobsvc where last_run_date is not null");
            
            if (filter != null) {
                // The filter is pasted into the SQL as text, not bound as a parameter.
                sbQuery.append(" and ").append(filter).append(" ");
            }

            // Oracle syntax; any other type gets the SQL Server syntax
            if (dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE) {
                // In both dialects, date minus date gives days, so the age limit is bound in days.
                // For example, 43,200,000 ms divided by MS_PER_DAY is 0.5 days.
                jobIdStmt = con.prepareStatement(sbQuery.append(" and (sysdate - last_run_date) > ?").toString());
                jobIdStmt.setFloat(1, cleanupRate / MS_PER_DAY);
            }
            else {
                jobIdStmt = con.prepareStatement(sbQuery.append(" and (getdate() - last_run_date) > ?").toString());
                jobIdStmt.setFloat(1, cleanupRate / MS_PER_DAY);
            }

            rs = jobIdStmt.executeQuery();

            // Each job's joblog rows are deleted before its jobsvc row, presumably because joblog
            // references jobsvc.
            deleteJoblogStmt = con.prepareStatement("delete from joblog where job_id = ?");
            deleteJobsvcStmt = con.prepareStatement("delete from jobsvc where job_id = ?");

	        while (rs.next()) {
	            int jobId = rs.getInt(1);
	
	            deleteJoblogStmt.setInt(1, jobId);
	            deleteJoblogStmt.executeUpdate();
	
	            deleteJobsvcStmt.setInt(1, jobId);
	            deleteJobsvcStmt.executeUpdate();
	        }

            // All deletions commit together. Any failure rolls back the whole sweep.
            con.commit();
            con.setAutoCommit(true);
        }
        catch (Exception e) {

            LogMgrRegistry.getLogger2(AsapCleanupJob.class).error("WebASAP Job service Cleanup", e);

            try {
                if (con != null) {
                    con.rollback();
                    con.setAutoCommit(true);
                }
            }
            catch (SQLException se) {
                // don't care about this
            }
        }
        finally {
            DbCloser.closeResultSet(rs);
            DbCloser.closeStatement(deleteJoblogStmt);
            DbCloser.closeStatement(deleteJobsvcStmt);
	        DbCloser.closeStatement(jobIdStmt);
	        DbCloser.closeConnection(con);
        }
    }
}
