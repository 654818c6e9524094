/*
 * Runs an AsyncExecutable on the system facade's scheduler for the current job's queue proxy and,
 * when a positive timeout is given, races it against a TxnTimeoutJob. If the work finishes first,
 * TxnJob pushes the result or exception onto the proxy. If the timeout fires first, the client
 * receives an AsyncCookie, and TxnJob later persists the outcome either to the file the cookie
 * names or into the async_results row for its results id. asyncResults is the polling side and
 * reads back whatever persist stored.
 */
package com.pelsavia.bo.remotable;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.AsyncCookie;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.queue.AsyncQ;
import com.pelsavia.infr.queue.PrimitiveAwareObjectInputStream;
import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.threadpool.AsyncExecutable;
import com.pelsavia.infr.threadpool.Executable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.DataSource;

public class AsyncTrxnHdlr {
    
    public static void start() {
        System.out.println("BRE-Tucson started");
    }
    
    public static Object processTransaction(AsyncExecutable ae, Integer timeout, AsyncQ asyncFlag) {
        QProxyObject qpo = (QProxyObject) 
           SystemFacadeFactory.getSystemFacade().getCurrentJob();
        
        if (asyncFlag.equals(AsyncQ.ASYNC)) {
            qpo.setAsynchronous(true);
        }
                       
        TxnJob tJob = new TxnJob(qpo, ae, 0);
        // Unboxing a null timeout throws here, after the proxy may already be marked asynchronous
        // but before anything is scheduled.
        int iTimeout = timeout.intValue();
        if (iTimeout > 0) {
            TxnTimeoutJob ttoJob = new TxnTimeoutJob(tJob, iTimeout);
            SystemFacadeFactory.getSystemFacade().schedule(ttoJob, iTimeout);
        }
               
        SystemFacadeFactory.getSystemFacade().schedule(tJob, 0);
        
        return null;
    }
    
    
	/**
	*	Returns the result of an asynchronous call that timed out
	*	of the client thread's q.  
	*
	*	Returns the cookie itself if the result is not yet available,
	*	and the exception if reading the result fails.
	*/
	public static Object asyncResults(AsyncCookie ac) throws Exception {
	  // This lookup sits outside the try, so it is the only step here that can throw out of the
	  // method.
	  DataSource ds =  SystemFacadeFactory.getSystemFacade().getDataSource(ac.getDBID());
      Connection c = null;
      PreparedStatement ps = null;
      ResultSet rs = null;
      PrimitiveAwareObjectInputStream ois = null;
      
      try {
        String cookie = ac.toString();
        // A cookie whose string ends in ".ser" is the path of a serialized result file; any other
        // cookie is looked up by results id in async_results.
        if (cookie.endsWith(".ser")) {
          File f = new File(ac.toString());
          // A missing file means the late result has not been written yet, so the caller gets its
          // cookie back to poll again.
          if (!f.exists()) {
            return ac;
          }

          FileInputStream fis = new FileInputStream(f);
          ois = 
		  		new PrimitiveAwareObjectInputStream(fis);
          Object result = ois.readObject();
          ois.close();
          
          return result;
          
        }
        else {
          c = ds.getConnection();
          // While the row's status is "I", the cookie is returned. A missing row makes
          // isNotRunning throw, and the catch below returns that exception.
          if (!isNotRunning(c, ac)) {
            return ac;
          }
  
          StringBuilder buf = new StringBuilder("select ");
          buf.append(" result_data ");
          buf.append(" from async_results ");
          buf.append(" where async_results_id = ?");
  
          ps = c.prepareStatement(buf. toString());
          ps.setInt(1, ac.getResultsId());
          rs = ps.executeQuery();
          if (!rs.next()) {
            // Caught below and returned as a value, not propagated.
            throw new PhoenixException("Invalid cookie -Unable to find results");
          }
  
          InputStream is = rs.getBinaryStream("result_data");
          // A null stream means result_data is SQL NULL, so nothing has been persisted yet.
          if (is == null) {
            System.err.println("No results persisted yet");
            return ac;
          }
          ois = 
		  		new PrimitiveAwareObjectInputStream(is);
          Object result = ois.readObject();
          ois.close();
          
          return result;
        }
      }
      catch(Exception e) {
        // Every failure inside the try, including I/O and deserialization errors, is returned as
        // an object, so callers must check whether the result is an Exception.
        System.err.println("e " + e.getClass().getName() + " " + e.getMessage());
        return e;
	  }
      finally {
          DbCloser.closeResultSet(rs);
          DbCloser.closeStatement(ps);      
          DbCloser.closeConnection(c);
      }        
	}
    
    /**
     * Reads status_code for the cookie's row. Any value other than "I" counts as not running, and
     * a NULL status throws NullPointerException in equals.
     */
    private static boolean isNotRunning(Connection c, AsyncCookie ac)  
      throws SQLException {
      PreparedStatement ps = null;
      
      try {
          StringBuilder buf = new StringBuilder("select ");
          buf.append(" status_code ");
          buf.append(" from async_results ");
          buf.append(" where async_results_id = ?");
  
          ps = c.prepareStatement( buf.toString() );
          ps.setInt(1, ac.getResultsId());
          ResultSet rs = ps.executeQuery();
          if (!rs.next()) {
            throw new SQLException("Invalid cookie -Unable to find results: " 
              + ac.toString() );
          }        
                
          String status = rs.getString("status_code");
          rs.close();
          
          return !status.equals("I");
      }
      catch (SQLException exp) {
          throw exp;
      }
      finally {
          if (ps != null) {
             ps.close();
          }
      }        
    }
    
    static class TxnJob implements Executable {
        private TxnTimeoutJob timeoutJob = null;        
        private final QProxyObject qpo;
        private final AsyncExecutable executable;
        /**
         * Set only by sendDelayedResponse when the timeout fires; persist uses it later to decide
         * where the late outcome is stored.
         */
        private AsyncCookie cookie = null;
        private final Long delayMs;
        
        public TxnJob(QProxyObject qpo, AsyncExecutable ae, long delay) {
            this.qpo = qpo;
            this.executable = ae;
            this.delayMs = delay;
        }
        
        public long delay() {
            return delayMs;
        }
        
        public boolean reschedule() {
            return false;
        }
        
        public void execute() {            
            try {
              executable.execute();
              //if we have timed out, 
              if (timeoutJob != null && timeoutJob.hasTimedOut()) {
                persist(true, this.cookie, executable.getResult());
              }
              //Timeout has not happened.  Return result
              else {
                qpo.setResult(executable.getResult());
                qpo.qpush(qpo);
              }                
            }
            catch(Exception e) {
              //if we have timed out, 
              if (timeoutJob != null && timeoutJob.hasTimedOut()) {
                // Exceptions are persisted as well, with success false, so a polling client gets
                // the failure back.
                persist(false, cookie, e);
              }
              //Timeout has not happened.  Return result
              else {
                qpo.setException(e);
                qpo.qpush(qpo);                
              }
            }
        }
        
        public void setTimeoutJob(TxnTimeoutJob ttoJob) {
            this.timeoutJob = ttoJob;
        }
        
        public void sendDelayedResponse() {
           try {
	       // The cookie is built from the executable, and its string form later chooses between
	       // the file path and the database path.
	       this.cookie = new AsyncCookie(this.executable);
               qpo.setResult(this.cookie);
               qpo.qpush(qpo);
           }
           catch(Exception exp) {
               System.err.println("Exception " + exp.getClass().getName());
               qpo.setException(exp);
               qpo.qpush(qpo);
           }
        }

  	  /**
  	   * Runs only after the timeout has sent a cookie. It writes rso, a result or an exception,
  	   * where asyncResults will look for it; failures are logged and pushed onto the proxy.
  	   */
  	  public void persist(boolean success, AsyncCookie cookie, Object rso) {
	    Connection c = null;
        PreparedStatement ps = null;
        try {
          if (cookie.toString().endsWith(".ser") ) {
            //persist the results, or the failure, to file
            if (success || rso instanceof Exception) {
              System.out.println("Persisiting results to file");
              ObjectOutputStream oos = 
				  new ObjectOutputStream((
				  	new FileOutputStream( cookie.toString(), false)));	          oos.writeObject(rso);
	          oos.close();
            } 
          }
          else {          
            System.out.println("Persisiting results to DB");
            int resultsId = cookie.getResultsId();

            DataSource ds  =
              SystemFacadeFactory.getSystemFacade().getDataSource(cookie.getDBID());
            c = ds.getConnection();
            // Auto-commit is off so the row lock taken by SELECT ... FOR UPDATE holds until
            // commit.
            c.setAutoCommit(false);

            StringBuilder buf = new StringBuilder("select ");
            buf.append(" result_data, result_time, status_code ");
            buf.append(" from async_results ");
            buf.append(" where async_results_id = ?");
            buf.append(" for update ");

            // An updatable result set lets the locked row's columns be written back through rs.
            ps = c.prepareStatement(buf.toString(), 
              ResultSet.TYPE_FORWARD_ONLY,
              ResultSet.CONCUR_UPDATABLE);
            ps.setInt(1, resultsId);

            ResultSet rs = ps.executeQuery();
            // The return of next() is not checked; with no row, the later getBlob or update calls
            // throw into the outer catch.
            rs.next();
          
            //Write the results
            ByteArrayOutputStream baos = 
              new ByteArrayOutputStream(1024);
            // The object is fully serialized into memory first, so its byte count is known for the
            // SQL Server stream update.
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(rso);
            oos.flush();
            baos.flush();
            ByteArrayInputStream bais = 
              new ByteArrayInputStream(baos.toByteArray());

            //special handling for SQL server
             if(SystemFacadeFactory.getSystemFacade().getMetaConfig().isSQLServerDriver()) {
               // Columns follow the select list: 1 result_data, 2 result_time, 3 status_code. "P"
               // marks a stored result and "F" a stored exception; both differ from "I", so
               // isNotRunning reports the job as done.
               rs.updateBinaryStream(1, bais, baos.size());       
               rs.updateDate(2, new java.sql.Date(System.currentTimeMillis()) );
               rs.updateString(3, (rso instanceof Exception) ? "F" : "P");
               rs.updateRow();  

               bais.close();
               rs.close();
             }
             else {
               // Other drivers write through the row's Blob stream, which starts at position 1
               // because JDBC Blob positions are 1-based, copying in 8192-byte chunks until read
               // returns -1.
               Blob blob = rs.getBlob(1);
               OutputStream os = null;
               byte[] buffer = new byte[8192];
               int bytesRead = -1;
               os = blob.setBinaryStream( 1L );
                 
               try {        
                 while((bytesRead = bais.read(buffer)) > 0) {
                   os.write(buffer, 0, bytesRead);
                 }
                 
                 os.close();
                 bais.close();
                 
                 //commit blob data
                 rs.updateRow(); 
                 rs.close();
                 // This commit releases the row lock before the status and time are set by a
                 // separate UPDATE on the same connection.
                 c.commit();                 
               }
               catch(IOException e) { System.err.println("ioe: " + e.getMessage());}

              //update the status and time on the same connection
              PreparedStatement ps1 = null; 
              try {
                c.setAutoCommit(false);
                StringBuilder sqlBuf = new StringBuilder("UPDATE async_results set ");
                sqlBuf.append(" result_time = ? ");
                sqlBuf.append(" ,status_code = ? ");
                sqlBuf.append(" where async_results_id = ").append( resultsId );
                ps1 = c.prepareStatement(sqlBuf.toString());
                ps1.setDate(1, new java.sql.Date(System.currentTimeMillis()));
                // Uses the same "F"/"P" status codes as the SQL Server branch.
                ps1.setString(2, (rso instanceof Exception) ? "F" : "P" );
                ps1.executeUpdate(); 
              }
              catch(Exception e) {
	          	// A failure here is only logged; the blob is already committed and the commit
	          	// below still runs.
	          	LogMgrRegistry.getLogger2(TxnJob.class)
	          		.error("Failure updating status and time of asynchronous transaction", e); 
	          }
              finally {        
                DbCloser.closeStatement(ps1);
              } 
             }
              
             //commit blob data
             c.commit();
             c.setAutoCommit(true);   
            
             DbCloser.closeStatement(ps);
             DbCloser.closeConnection(c);       

             IOCloserUtils.close(bais);
	      }
        }  
        catch(Exception e) {
			String exceptionMsg = 
				"Failure persisting asynchronous transaction results ";
			LogMgrRegistry.getLogger2(TxnJob.class).error(exceptionMsg, e);
			// persist runs only after the timeout has responded, so this is a second push to the
			// same proxy.
			qpo.setException(e);
            qpo.qpush(qpo);
        }
        finally {
          // Closing an already closed JDBC statement or connection is a no-op, so repeating the
          // closes after the success path does nothing more.
          try {
            if(ps != null) {
              ps.close();
            }
          } catch (Exception e) {}

          try {
            if (c != null) {
              c.close();
            }
          }  catch (Exception e) {}
        }
	}    
    }

    /**
     * Fires after the timeout unless TxnJob has already finished. When it fires it sets timedOut,
     * which sends the client a cookie and diverts the late outcome to persist.
     */
    static class TxnTimeoutJob implements Executable {
        private final TxnJob job;
        private boolean timedOut = false;
        private boolean cancelled = false;
        private final Long delayMs;
        
        
        public TxnTimeoutJob(TxnJob job, long delay) {
            this.job = job;
            job.setTimeoutJob(this);
            this.delayMs = delay;
        }
        
        public long delay() {
            return delayMs;
        }
        
        public boolean reschedule() {
            return false;
        }
        
        /**
         * Synchronized with hasTimedOut, so the timeout and the finishing job cannot both answer
         * the client.
         */
        public synchronized void execute() {
			try {
	            if (cancelled) {
	              return;
	            }

	            timedOut = true;
	            job.sendDelayedResponse();
	        }
	        catch(Exception e) {
                
				String exceptionMsg = 
					"Failure executing asynchronous timeout job";
				LogMgrRegistry.getLogger2(TxnTimeoutJob.class).error(exceptionMsg, e);
			}
        }
        
        /**
         * A false answer also sets cancelled, which is what stops a timeout that has not fired
         * from sending a cookie.
         */
        public synchronized boolean hasTimedOut() {
            if(!timedOut) {
              cancelled = true;
            }
            return timedOut;
        }
    }    
}
