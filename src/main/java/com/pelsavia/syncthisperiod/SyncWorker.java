/*
 * Performs one polling step of the sync this period service each time the thread pool runs it.
 * fetchNextJob claims at most one pending job row in jobsvc inside a transaction, marks it
 * JS_Running and parses its data into SyncJobData. execute then runs a fresh handler chain,
 * flushes the queued updates and records COMPLETE or FAILED through updateJobStatus. Between runs,
 * delay() and reschedule() report to the thread pool the values that SyncThisPeriodService changes
 * through setSchedulingInterval and setTerminate.
 */
package com.pelsavia.syncthisperiod;

import com.pelsavia.common.StrUtil;
import com.pelsavia.enm.JobStatus;
import com.pelsavia.enm.JobType;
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

public class SyncWorker implements Executable {

     /**
      * Character buffer size for the readers that pull job data out of the blob or clob column.
      */
     public static final int BLOB_BUFFER_SIZE = 1024;
     private final int workerId;
     private final SyncThisPeriodService service;
     /**
      * Milliseconds reported by delay(); it is replaced in place when the interval setting
      * changes.
      */
     private int delayMillis;
     private boolean terminate;

     SyncWorker(SyncThisPeriodService service,
                int id,
                int delayMillis) {
          this.workerId = id;
          this.service = service;
          this.delayMillis = delayMillis;
     }

     @Override
     public void execute() {

          // A null result covers no pending job, no connection, unreadable job data and any
          // failure while claiming, so such a run does nothing further.
          SyncJobData jobData = fetchNextJob();

          if (null != jobData) {

               try {

                    long start = System.currentTimeMillis();
                    LogMgrRegistry.getLogger2(SyncWorker.class).info(
                                             "Sync Worker " + workerId +
                                             " : Sync Actual This Period Started " +
                                             jobData.toString());

                    // A new chain is built for every job, so each job gets its own handler
                    // instances.
                    SyncHandler chain = SyncHandlerFactory.create();
                    chain.handleSyncRequest(jobData);

                    // Flushing happens only after the whole chain has returned, so a job rejected
                    // by verification or failing during loading writes none of its queued updates.
                    jobData.flushUpdates();

                    // COMPLETE is written only after the batch has executed; an exception from the
                    // flush is caught below and marks the job FAILED instead.
                    updateJobStatus(jobData, JobStatus.COMPLETE, "OK");

                    long end = System.currentTimeMillis();

                    LogMgrRegistry.getLogger2(SyncWorker.class).debug(
                                             "Time required for sync job id " +
                                             workerId + " was " +
                                             (end - start));
               } catch (Exception ex) {
                    // The exception message may be null, which updateJobStatus stores as SQL NULL.
                    updateJobStatus(jobData, JobStatus.FAILED,
                                    ex.getMessage());
                    System.out.println("Sync Actual This Period " +
                                       jobData.toString() + " failed");
                    System.out.println("Sync Actual This Period Unhandled Exception " +
                                       ex.getClass().getName() + " " +
                                       ex.getMessage());

                    LogMgrRegistry.getLogger2(SyncWorker.class).error("Sync Actual This Period",
                                                                      ex);
               }
          }
     }

     public void setTerminate(boolean terminate) {
          this.terminate = terminate;
     }

     @Override
     public boolean reschedule() {
          // Returns false once setTerminate(true) has been called, which is how
          // SyncThisPeriodService retires workers when the thread count changes.
          return !terminate;
     }

     @Override
     public long delay() {
          return delayMillis;
     }

     /**
      * Takes effect at the next delay() call and does not affect a run already in progress.
      */
     public void setSchedulingInterval(int schedulingInterval) {
          delayMillis = schedulingInterval;
     }

     /**
      * Uses its own connection from the data source, separate from the one that claimed the job.
      * It logs any failure rather than rethrowing it, so the caller's catch block cannot fail
      * again.
      */
     private void updateJobStatus(SyncJobData jobData,
                                  JobStatus jobStatus,
                                  String errorString) {

          Connection con = null;
          PreparedStatement stmt = null;

          try {
               con = service.getDataSource().getConnection();
               stmt = con.prepareStatement("update jobsvc set status_code = ?, last_error_descr = ? where job_id = ?");

               stmt.setString(1, jobStatus.toString());
               if (null != errorString) {
                    // The description is cut to 255 characters: a 300-character message keeps its
                    // first 255, and anything up to 255 is stored whole.
                    if (errorString.length() < 255) {
                        stmt.setString(2, errorString);
                    } else {
                        stmt.setString(2, errorString.substring(0, 255));
                    }
               } else {
                    stmt.setNull(2, Types.VARCHAR);
               }
               stmt.setInt(3, jobData.getJobId());

               stmt.executeUpdate();

               LogMgrRegistry.getLogger2(SyncWorker.class).info(
                                        "Sync Worker : " + this.workerId +
                                        " Sync Data : " +
                                        jobData.toString() + " Status : " +
                                        jobStatus.toString());

          } catch (Exception ex) {
               LogMgrRegistry.getLogger2(SyncWorker.class).error("Failure updating job status for Sync this period job",
                                                                 ex);
          } finally {
               DbCloser.closeStatement(stmt);
               DbCloser.closeConnection(con);
          }
     }

     private SyncJobData fetchNextJob() {

          Connection con = null;
          Statement stmt = null;
          PreparedStatement updateStmt = null;
          ResultSet rs = null;
          BufferedReader br = null;

          try {
               con = service.getDataSource().getConnection();
               // Returning here leaves any pending job untouched for a later run.
               if (null == con) {
                    // Do not update the job status
                    LogMgrRegistry.getLogger2(SyncWorker.class).info(
                                             "Sync Worker service did not execute due to non availability of database connections. Consider increasing the connection pool size or turning off unused services using the admin application.");
                    return null;
               } else {

                    // Auto-commit is turned off so that the row lock from the select, the
                    // JS_Running update and any failure update are committed together or rolled
                    // back together.
                    con.setAutoCommit(false);
                    con.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);

                    StringBuilder query = new StringBuilder(32);

                    stmt = con.createStatement(ResultSet.TYPE_FORWARD_ONLY,
                                               ResultSet.CONCUR_UPDATABLE);

                    // Oracle limits the result with rownum = 1, other databases with top 1. Both
                    // lock the selected row with for update until this transaction ends, so a
                    // second worker reaching the same row must wait.
                    if (service.getDbType() == SQLConnectionPoolMgr.DBTYPE_ORACLE) {
                         query.append("select job_id, job_data, user_id from jobsvc where job_type='");
                         query.append(JobType.SYNC_ACTUAL_THIS_PERIOD);
                         query.append("' and status_code = 'JS_Pending' and rownum = 1 for update");
                    } else {
                         query.append("select top 1 job_id, job_data, user_id from jobsvc where job_type='");
                         query.append(JobType.SYNC_ACTUAL_THIS_PERIOD);
                         query.append("' and status_code = 'JS_Pending' for update");
                    }

                    rs = stmt.executeQuery(query.toString());

                    SyncJobData jobData = null;

                    if (rs.next()) {

                         int jobId = rs.getInt(1);
                         // The user_id column is kept as databaseInstanceObjectId and later passed
                         // both to the connection's auditUser call and to the persistence
                         // provider.
                         int databaseInstanceObjectId = rs.getInt(3);

                         String jobDataStr;
                         // Job data is stored as a blob on Oracle, decoded with the connection's
                         // character set; other types store it as a clob.
                         if (service.getDbType() == SQLConnectionPoolMgr.DBTYPE_ORACLE) {
                              Blob blob = rs.getBlob(2);
                              br = new BufferedReader(new InputStreamReader(blob.getBinaryStream(),
                                                                            ((CharSetConnection) con).getCharSetEncoding()),
                                                      BLOB_BUFFER_SIZE);
                         }else {
                              Clob clob = rs.getClob(2);
                              br = new BufferedReader(clob.getCharacterStream(),BLOB_BUFFER_SIZE);
                         }

                         jobDataStr = StrUtil.characterStreamToString(br);

                         // The reader is closed and nulled here so the finally block does not
                         // close it a second time.
                         br.close();
                         br = null;

                         // Only connections that implement UserAuditor get the audit call; others
                         // go on without it.
                         if (con instanceof UserAuditor) {
                              ((UserAuditor) con).auditUser(0,
                                                            databaseInstanceObjectId,
                                                            null);
                         }

                         String updateStmtSQL = "update jobsvc set status_code = 'JS_Running' where job_id = ?";
                         updateStmt = con.prepareStatement(updateStmtSQL);
                         updateStmt.setInt(1, jobId);
                         // The job is marked JS_Running before its data is parsed, so the commit
                         // below moves it out of JS_Pending whether parsing succeeds or fails.
                         updateStmt.executeUpdate();

                         // The job data is read before the commit; data that cannot be read marks
                         // the job failed in the same transaction.
                         try {
                              jobData =
                                      new SyncJobData(jobId,
                                                      jobDataStr,
                                                      new DatabasePersistenceProvider(service.getDataSource(),
                                                                                      this.service.getDatabaseId(),
                                                                                      databaseInstanceObjectId));
                         } catch (Exception e) {
                              LogMgrRegistry.getLogger2(SyncWorker.class).error(
                                      "Invalid Sync this Period job data for job " + jobId, e);
                              // The running-status statement is closed before the variable is
                              // reused, since finally closes only the statement that updateStmt
                              // holds last.
                              DbCloser.closeStatement(updateStmt);
                              updateStmt = con.prepareStatement(
                                      "update jobsvc set status_code = ?, last_error_descr = ? where job_id = ?");
                              updateStmt.setString(1, JobStatus.FAILED.toString());
                              updateStmt.setString(2, "Invalid sync job data");
                              updateStmt.setInt(3, jobId);
                              updateStmt.executeUpdate();
                              jobData = null;
                         }

                         // The commit releases the row lock and makes the new status visible to
                         // other workers.
                         con.commit();
                         return jobData;
                    } else {

                         // With no pending job, the rollback ends the read transaction.
                         con.rollback();
                         return null;
                    }
               }
          } catch (Exception ex) {
               LogMgrRegistry.getLogger2(SyncWorker.class).error("Failure starting Sync this Period job",
                                                                 ex);
               try {
                    // The rollback undoes the JS_Running update, so a job whose claim failed stays
                    // JS_Pending for a later run. If getConnection itself threw, con is null and
                    // the resulting exception is swallowed here.
                    con.rollback();
               } catch (Exception ignore) {
                    // rollback failures are ignored
               }
               return null;
          } finally {
               // Resources are released in reverse order of creation. Any close failure is
               // ignored, so it cannot replace the method's return value.
               try {
                    if (null != br) {
                         br.close();
                    }
                    DbCloser.closeResultSet(rs);
                    DbCloser.closeStatement(updateStmt);
                    DbCloser.closeStatement(stmt);
                    DbCloser.closeConnection(con);
               } catch (Exception ignore) {
                    // close failures are ignored
               }
          }
     }
}
