package com.pelsavia.periodperformance;

import com.pelsavia.common.StrUtil;
import com.pelsavia.enm.JobStatus;
import com.pelsavia.infr.db.CharSetConnection;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.db.UserAuditor;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.services.helper.DatabasePersistenceProvider;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;

/**
 * The Store Worker will pull a pending store period performance job from the
 * jobsvc table and process it by :-<br>
 * 
 * <li>Running the chain of store handlers</li>
 * <li>Persist the persistable objects collected</li>
 * <li>Update the status of the job appropriately</li>
 * 
 */
public class StoreWorker implements Executable
{
    /**
     * buffer size used when reading the job data
     */
    public static final int BLOB_BUFFER_SIZE = 1024;
    /**
     * hold a reference to PeriodPerformanceService
     */
    private final PeriodPerformanceService service;

    /**
     * hold the rate at which the jobs will be checked
     */
	private int schedulingInterval;

    /**
     * unique identifier of the StoreWorker
     */
	private final int workerId;

    /**
     * flag to check if the worker is supposed to run and pick up jobs
     */
	private boolean terminate;

    /**
     * Constructor for StoreWorker
     * 
     * @param service
     *            the PeriodPerformanceService object
     * @param storeWorkerId
     *            identifies the StoreWorker instance
     * @param delay
     *            the rate at which the jobs will be checked
     */
	StoreWorker(final PeriodPerformanceService service,
			final int storeWorkerId, final int delay)
	{
		super();
		this.workerId = storeWorkerId;
		this.service = service;
		this.schedulingInterval = delay;
	}

    /**
     * Execute the specific procedure to pick up a job and process the same
     */
	public void execute()
	{
        // A null result means there is no pending job, no connection was available, or the fetch
        // failed. In every case this run does nothing and waits for the next scheduled call.
        final StoreJobData data = fetchNextJob();
		if (data != null) {
			try {
				long start = System.currentTimeMillis();
				LogMgrRegistry.getLogger2(StoreWorker.class).info(
						"Store Worker " + workerId
								+ " : Store Period Performance Started "
								+ data.toString());

				StoreHandler handler = StoreHandlerFactory.getStoreHandler();
				handler.handleStoreRequest(data);

				// Runs only if every handler succeeded. Any exception skips it, so nothing
				// collected is written for a failed job.
				data.persistAll();

				// set the job status as complete
				updateJobStatus(data, JobStatus.COMPLETE, "OK");

				long stop = System.currentTimeMillis();
				LogMgrRegistry.getLogger2(StoreWorker.class).debug(
						"Time required for store job id " + workerId + " was "
								+ (stop - start));
			}
			catch (StoreException e) {
				// The job is marked FAILED and is not requeued. A StoreException carries its own
				// reason, and its message is what ends up in last_error_descr.
				updateJobStatus(data, JobStatus.FAILED, e.getMessage());
				LogMgrRegistry.getLogger2(StoreWorker.class).error(
						"Store period performance", e);
			}
			catch (Exception e) {
				updateJobStatus(data, JobStatus.FAILED, e.getMessage());
				LogMgrRegistry.getLogger2(StoreWorker.class).error(
						"Store period performance", e);
			}

		}
	}

    /**
     * Indicate that the StoreWorker has to stop picking up jobs
     * 
     * @param terminateArg
     *            flag indicating whether to stop the worker
     */
	public void setTerminate(final boolean terminateArg)
	{
		this.terminate = terminateArg;
	}

	public boolean reschedule()
	{
		// The thread pool reschedules this worker until setTerminate(true) is called.
		return !terminate;
	}

	public long delay()
	{
		return schedulingInterval;
	}

    /**
     * Updates the scheduling interval to the new value
     * 
     * @param i
     */
	public void setSchedulingInterval(int i)
	{
		schedulingInterval = i;

	}

    /**
     * Set job status
     * 
     * @param data
     *            job data structure
     * @param status
     *            the new status for the job
     * @param reason
     *            descriptive failure reason
     */
	private void updateJobStatus(final StoreJobData data,
			final JobStatus status, final String reason)
	{
        Connection con = null;
        PreparedStatement stmt = null;
        final String UPDATE_JOB_STATUS_SQL =
             "update jobsvc set status_code = ?, last_error_descr = ? where job_id = ?";

        try {
    		// Runs on its own connection with auto-commit left as the pool supplies it, separate
    		// from the transaction that claimed the job.
    		con = service.getDataSource().getConnection();
    		stmt = con.prepareStatement(UPDATE_JOB_STATUS_SQL);
    
    		stmt.setString(1, status.toString());
    		if (reason != null) {
    			// Keeps at most 255 characters for last_error_descr. A reason of exactly 255
    			// characters goes through the substring branch and stays 255 long.
    			if (reason.length() < 255) {
    				stmt.setString(2, reason);
    			}
    			else {
    				stmt.setString(2, reason.substring(0, 255));
    			}
    		}
    		else {
    			stmt.setNull(2, Types.VARCHAR);
    		}
    
    		stmt.setInt(3, data.getJobId());
    
    		stmt.executeUpdate();

            LogMgrRegistry.getLogger2(StoreWorker.class).info(
            		"Store Worker : " + workerId
            				+ " Store Data : " + data.toString() + " Status : " + status.toString());
        }

        // catch any exceptions
        catch (Exception e) {
            // Failures are only logged, so a job can remain in JS_Running if this update fails.
            LogMgrRegistry.getLogger2(StoreWorker.class).error(
                "Failure updating job status for period performance job", e);
        }

        // cleanup resources
        finally {
            DbCloser.closeStatement(stmt);
            DbCloser.closeConnection(con);
        }

	}

    /**
     * <B>fetchNextJob</B> This method fetches the next active job to process
     * from the jobsvc table
     * 
     * @return a StoreJobData object representing the next active job, null if
     *         none are found
     */
	private StoreJobData fetchNextJob()
	{
        Connection con = null;
        PreparedStatement updateStmt = null;
        
        String query = "";
        
        Statement stmt = null;
        ResultSet rs = null;
        BufferedReader in = null;

        Clob clob = null;
        Blob blob = null;

        final String UPDATE_RUNNING_JOB = 
        	"update jobsvc set status_code = 'JS_Running' where job_id = ?";

        try {
    		con = service.getDataSource().getConnection();
    		
            // A null connection is treated as an exhausted pool rather than an error.
            if(con == null) {
                LogMgrRegistry.getLogger2(StoreWorker.class).info(
            		"Store Worker service did not execute due to non availability of database connections. "
            		+ "Consider increasing the connection pool size or turning off unused services using the admin application.");
                return null;
            }
        
    		// Auto-commit is off so that the row lock taken by FOR UPDATE is held until the job is
    		// marked JS_Running and committed. This keeps two workers from claiming the same
    		// pending job.
    		con.setAutoCommit(false);
          
    		con.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
        
	        stmt = con.createStatement(ResultSet.TYPE_FORWARD_ONLY,  ResultSet.CONCUR_UPDATABLE);
	        
	        if(service.getDbType() == SQLConnectionPoolMgr.DBTYPE_ORACLE)
	        {
	            // Oracle picks one row with rownum = 1. The other branch uses TOP 1. Both lock the
	            // chosen row.
	            query = "select job_id, job_data, user_id from jobsvc where " +
	                    "job_type='JT_StorePerPerf' and status_code = 'JS_Pending' and rownum = 1 for update";
	        }
	        else
	        {
	            query = "select top 1 job_id, job_data, user_id from jobsvc where " +
	                    "job_type='JT_StorePerPerf' and status_code = 'JS_Pending' for update";
	        }
	        
	        rs = stmt.executeQuery(query);
	
	        if (rs.next()) {
	            int jobId = rs.getInt(1);
	            int userId = rs.getInt(3);
	
                // On Oracle the job data is a BLOB decoded with the connection's charset, which
                // needs a CharSetConnection. Otherwise it is a CLOB that is read as characters.
                if(service.getDbType() == SQLConnectionPoolMgr.DBTYPE_ORACLE)
                {
    	            // Get the location of the blob and create a reader for it
    	            blob = rs.getBlob(2);
    	
    	            // get the XML out of it
    	            in = new BufferedReader(new InputStreamReader(blob.getBinaryStream(),
    	            		((CharSetConnection) con).getCharSetEncoding()), BLOB_BUFFER_SIZE);
                }
                else
                {
                    clob = rs.getClob(2);
                    
                    in = new BufferedReader(clob.getCharacterStream(), BLOB_BUFFER_SIZE);
                }
                
	            String jobData = StrUtil.characterStreamToString(in);
	            in.close();
	            in = null;
	
	            // audit user information written to database
	            if (con instanceof UserAuditor) {
	                UserAuditor auditor = (UserAuditor) con;
	                // Records the job's user on the connection before the status update, so the
	                // change is audited against that user.
	                auditor.auditUser(0, userId, null);
	            }
	
	            // set job to running
	            updateStmt = con.prepareStatement(UPDATE_RUNNING_JOB);
	            updateStmt.setInt(1, jobId);
	            updateStmt.executeUpdate();
	
	            // Build the StoreJobData structure before committing. Job data that cannot be
	            // read marks the job failed in the same transaction.
	            StoreJobData storeJob;
	            try {
	                storeJob = new StoreJobData(jobId, jobData, new DatabasePersistenceProvider(
	                		service.getDataSource(), service.getDatabaseId(), userId));
	            }
	            catch (Exception e) {
	                LogMgrRegistry.getLogger2(StoreWorker.class).error(
	                    "Invalid period performance job data for job " + jobId, e);
	                DbCloser.closeStatement(updateStmt);
	                updateStmt = con.prepareStatement(
	                    "update jobsvc set status_code = ?, last_error_descr = ? where job_id = ?");
	                updateStmt.setString(1, JobStatus.FAILED.toString());
	                updateStmt.setString(2, "Invalid store job data");
	                updateStmt.setInt(3, jobId);
	                updateStmt.executeUpdate();
	                storeJob = null;
	            }
	
	            // commit changes
	            con.commit();
	
	            // Return the new StoreJobData structure, or null if the job failed
	            return storeJob;
	        } else {
	            // get no results - release lock and return
	            con.rollback();
	        }
        }

        // catch exceptions and rollback
        catch (Exception e) {
            LogMgrRegistry.getLogger2(StoreWorker.class).error(
                "Failure getting period performance job information", e);
			try {
				if (con != null) {
					// The rollback undoes the claim, so the job stays JS_Pending and will be
					// picked up again.
					con.rollback();
				}
			}
			catch (Exception ex) {
				// ignore
			}
		}

        // close resource
        finally {
            try {
                // close input stream for BLOB

                if (in != null) {
                    in.close();
                }

                // close any other resources
                DbCloser.closeResultSet(rs);
                DbCloser.closeStatement(updateStmt);
                DbCloser.closeStatement(stmt);
                DbCloser.closeConnection(con);
   
            }
            catch (Exception e1) {
            // ignore
            }
        }

        // Reached on rollback and on every failure path. The successful path returns from inside
        // the try.
        return null;
    }
}
