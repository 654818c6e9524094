package com.pelsavia.scheduler.schedule;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.db.CharSetConnection;
import com.pelsavia.infr.db.ConnectionUtil;
import com.pelsavia.infr.db.UserAuditor;
import com.pelsavia.scheduler.SchedulerConstants;
import com.pelsavia.scheduler.cache.BaseRecord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.StringTokenizer;

import javax.sql.DataSource;

/**
 * An internal Scheduler implementation class, used by the Web scheduling services.
 *
 * Picks the next pending job from the jobsvc table, loads its settings and
 * writes its status and log back.
 */
public class WebJobDispatcher extends BaseRecord implements SchedulerConstants {
    
	private DataSource dataSource;

	public static final int BUFFER_SIZE = 1024; // size of buffer to use when reading from
												// streams while processing scheduler inputs

    // accepted formats of the data date, tried in this order
    static final String [] DATE_FORMATS = 
        {
        	"yyyy-MM-dd HH:mm:ss",
        	"dd-MMMM-yy HH:mm:ss",
        	"dd-MMMM-yy HH:mm" ,
        	"dd-MMMM-yy" ,
        };	

	public WebJobDispatcher(DataSource ds, String jobType) throws Exception {
		this.dataSource = ds;
		Connection conn = null;
		PreparedStatement  pstmt = null;
		ResultSet rs = null;
		try {
			conn = dataSource.getConnection();
			conn.setAutoCommit( false);
			String cmd;
			if (jobType != null) {
				cmd = "select job_id, user_id, last_run_date, recur_data, recur_type, job_data from jobsvc where job_name = ? and status_code = ? for update";
			} else {
				// Without a job name, all pending web scheduling jobs are read in order, and
				// loadNextJob claims the first one that is due.
				if (conn.getMetaData().getDatabaseProductName().indexOf("racle") >= 0) {	
					cmd = "select job_id, user_id, last_run_date, recur_data, recur_type, job_data from jobsvc where job_type=? and status_code=? order by recur_type, seq_num, job_id for update";
				} else {			
					cmd = "select job_id, user_id, last_run_date, recur_data, recur_type, job_data from jobsvc where job_type=? and status_code=? order by recur_type, seq_num, job_id for update";
				}
			}
			// The cursor is opened updatable because of the "for update" lock. The lock holds the
			// picked row until the commit, so two dispatchers cannot claim the same pending job.
			pstmt = conn.prepareStatement(cmd, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);
			if (jobType != null)
				pstmt.setString(1, jobType);
			else
				pstmt.setString(1, "JT_WebSched");
			
			pstmt.setString(2, "JS_Pending");
			rs = pstmt.executeQuery();
			// When no row qualifies, the dispatcher is left clean, dirty stays false, and the
			// options are never loaded.
			if (!loadNextJob(conn, rs)) {
				dirty = false;
				return;
			}
			// This runs after loadNextJob because the options depend on count,
			// which is read from the job data.
			calendar = new ProjectSchedulingOptions(
								dataSource,
								count);
			dirty = true;
			conn.commit();
		}
		catch (Exception e) {
			if (conn != null)
				conn.rollback();
			throw e;
		}
		finally {
			ConnectionUtil.close(rs);
			ConnectionUtil.close(pstmt);
			if (conn != null) {
				// The connection is returned with auto-commit restored. The commit here also runs
				// when no job was found, which releases the row locks taken by the select.
				conn.commit();
				conn.setAutoCommit(true);
			}
			ConnectionUtil.close(conn);
		}
	}
	
		
	/**
	 * @return true if a job was found and loaded; false, otherwise
	 */
	private boolean loadNextJob(Connection conn, ResultSet rs)
			throws SQLException, IOException, ParseException, PhoenixException {
		PreparedStatement pstmt = null;
		BufferedReader bufr = null;
		try {
			while (rs.next()) {
				index = rs.getInt(1);
				code = "Job " + String.valueOf(index);
				size = rs.getInt(2);
				String recur_data = rs.getString(4);
				String recur_type = rs.getString(5);
				// Disabled recurring jobs are skipped, and the next pending row is tried.
				if (recur_type.equals("RT_WebRecurDisabled"))
					continue;
				if (recur_type.equals("RT_WebRecurEnabled")) {
					int minOfDay = 0;
					int dayOfWeek = 0;
					int weekOrdinal = 0;
					int daysInPeriod = 0;
					// recur_data is a comma list of key=value pairs, such as "MinuteOfDay=90,
					// DayOfWeek=2". Integer.decode also accepts hex or octal values. A token
					// without '=' is ignored, as is any unknown key.
					StringTokenizer strtok = new StringTokenizer(recur_data, ",");
					while (strtok.hasMoreTokens()) {
						String tok = strtok.nextToken().trim();
						int pos = tok.indexOf("=");
						if (pos >= 0) {
							String key = tok.substring(0, pos).trim();
							String value = tok.substring(pos + 1).trim();
							if (key.equalsIgnoreCase("MinuteOfDay"))
								minOfDay = Integer.decode(value).intValue();
							else if (key.equalsIgnoreCase("DayOfWeek"))
								dayOfWeek = Integer.decode(value).intValue();
							else if (key.equalsIgnoreCase("WeekOrdinal"))
								weekOrdinal = Integer.decode(value).intValue();
							else if (key.equalsIgnoreCase("DaysInPeriod"))
								daysInPeriod = Integer.decode(value).intValue();
						}
					}
	
					Calendar cal = Calendar.getInstance();
					cal.set(Calendar.HOUR_OF_DAY, 0);
					// The minute count can exceed 59 because Calendar is lenient. MinuteOfDay=90
					// gives 01:30 today.
					cal.set(Calendar.MINUTE, minOfDay);
					cal.set(Calendar.SECOND, 0);
					cal.set(Calendar.MILLISECOND, 0);
					// Every case yields the same day: DAY_OF_MONTH = 7*WeekOrdinal + DayOfWeek.
					// WeekOrdinal=1 with DayOfWeek=2 gives day 9 of the current month.
					switch (daysInPeriod) {
						case 7:
							cal.set(Calendar.DAY_OF_MONTH, 7 * weekOrdinal + dayOfWeek);
							break;
						case 14:
							cal.set(Calendar.DAY_OF_MONTH, 7 * weekOrdinal + dayOfWeek);
							break;
						default:
							cal.set(Calendar.DAY_OF_MONTH, 7 * weekOrdinal + dayOfWeek);
							break;
					}
	
					// A recurring job whose computed time this month is still ahead is skipped.
					if (cal.after(Calendar.getInstance()))
						continue;
				}
				if (conn.getMetaData().getDatabaseProductName().indexOf("racle") >= 0) {	
				    Blob blob = rs.getBlob(6);
				    // the blob holds bytes in the connection's character set
				    bufr = new BufferedReader(new InputStreamReader (blob.getBinaryStream(), 
	                    ((CharSetConnection) conn).getCharSetEncoding()), BUFFER_SIZE);
				}
				else {		    
				    Clob clob = rs.getClob(6);
				    bufr = new BufferedReader(clob.getCharacterStream(), BUFFER_SIZE);
				}
				String jobData = StrUtil.characterStreamToString(bufr);
				bufr.close();
				bufr = null;
				((UserAuditor) conn).auditUser(0, size, null);
				// The job is marked running inside the same transaction as the locking select, so
				// the change becomes visible only at the commit.
				pstmt = conn
						.prepareStatement("update jobsvc set status_code = 'JS_Running' where job_id = ?");
				pstmt.setInt(1, index);
				pstmt.executeUpdate();
				pstmt.close();
				pstmt = null;
				
				BlobPropertyList bpl = new BlobPropertyList(jobData);
				// "//Default Project" must be present and numeric. A missing or bad value raises
				// an exception here, and the constructor then rolls back the running mark.
				count = Integer.decode(bpl.getPropertyValue("//Default Project")).intValue();
				String dataDate = bpl.getPropertyValue("//DataDate");
				// Without a stored data date, today at midnight is used.
				if (dataDate == null) {
					Calendar dataDateCal = Calendar.getInstance();
					dataDateCal.set(dataDateCal.get(Calendar.YEAR),
							dataDateCal.get(Calendar.MONTH),
							dataDateCal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
					dataDateCal.set(Calendar.MILLISECOND, 0);
					date = new java.sql.Date(dataDateCal.getTime().getTime());
				}
				else {
					date = parseDataDate(dataDate);
				}
				
				String showLog = bpl.getPropertyValue("//ShowLog");
				if (showLog != null) {
					enabled = Boolean.parseBoolean(showLog);
				}

				// An empty "//Projects" node means the default project only. A missing node leaves
				// values null.
				String[] projs = bpl.getChildNames("//Projects");
				if (projs != null) {
					if (projs.length == 0) {
						values = new int[1];
						values[0] = count;
					}
					else {
						values = new int[projs.length];
						for (int i = 0; i < projs.length; i++)
							values[i] = Integer.decode(projs[i]).intValue();
					}
				}
				else
					values = null;
				// Only the first qualifying row is loaded.
				return true;
			}
			return false;
		}
		finally {
			IOCloserUtils.close(bufr);
			ConnectionUtil.close(pstmt);
		}
	}

	/**
	 * Parses the data date with the first of DATE_FORMATS that accepts it.
	 */	
    private Date parseDataDate(String dataDateStr) throws ParseException {
    	// Each format is tried in DATE_FORMATS order, and the first one that parses wins. When all
    	// fail, the error from the last format is thrown. If DATE_FORMATS were empty, parserEx
    	// would still be null at the throw.
    	ParseException parserEx = null;
    	for(String dateFormat : DATE_FORMATS) {
	    	try {
		    	SimpleDateFormat nonWorkPlanDateFormat = new SimpleDateFormat(dateFormat);
				return new java.sql.Date(nonWorkPlanDateFormat.parse(dataDateStr).getTime());
			} catch (ParseException pex) {
				// Report the last parsing error
				parserEx = pex;
			}
    	} 
    	
    	throw parserEx;
    }	
		
	/** updates scheduler job */
	public void setLabel(int status, String msg) {
        try {
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = dataSource.getConnection();
			// Status 0 maps to pending, 1 to running and 2 to complete. Any other value is
			// recorded as failed. On completion, the message passed in is replaced by "OK".
			String status_label = "JS_Failed";
			switch (status) {
				case 0:
					status_label = "JS_Pending";
					break;
				case 2:
					msg = "OK";
					status_label = "JS_Complete";
					break;
				case 1:
					status_label = "JS_Running";
			}
			((UserAuditor)conn).auditUser(0, size, null);
            if (conn.getMetaData().getDatabaseProductName().indexOf("racle") >= 0) {
			    pstmt = conn
					.prepareStatement("update jobsvc set status_code = ?, last_error_descr = ?, last_run_date = sysdate where job_id = ?");
            } else {
			    pstmt = conn
					.prepareStatement("update jobsvc set status_code = ?, last_error_descr = ?, last_run_date = getdate() where job_id = ?");
            }
			pstmt.setString(1, status_label);
			pstmt.setString(2, msg);
			pstmt.setInt(3, index);
			pstmt.executeUpdate();
		}
		finally {
			ConnectionUtil.close(pstmt);
			ConnectionUtil.close(conn);
		}
        } catch (SQLException e) {
            // Database errors while recording the status are dropped, and the caller is not told.
            ; //do nothing
        }
	}
	
	/**
	 * Stores the given text as the job's log in the joblog table.
	 */
	@Override
	public void setScheduleName(String schedule) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null; // Use to get blob data
		
		

		try {
			conn = dataSource.getConnection();
			((UserAuditor)conn).auditUser(0, size, null);

			if (conn.getMetaData().getDatabaseProductName().indexOf("racle") >= 0) {	
				// Initialize the BLOB value
				// BLOB and CLOB need to be set a different way.
				
				pstmt = conn.prepareStatement("insert into joblog (job_id, job_log_data) values (?, empty_blob())");
				pstmt.setInt(1, index);
				pstmt.executeUpdate();
				
				// Lock and load the DB record now
				conn.setAutoCommit(false);
				pstmt = conn.prepareStatement("select job_log_data from joblog where job_id = ? for update");
				pstmt.setInt(1, index);
				rs = pstmt.executeQuery();
				if (rs.next()) {
					Blob blob = rs.getBlob(1);
					OutputStream outStream = blob.setBinaryStream(1L);
					// The log is written to the blob as UTF-8 bytes.
					byte[] logStrBytes = schedule.getBytes("UTF-8");	
					outStream.write(logStrBytes);
					outStream.flush();
					outStream.close();
				}
				// Auto-commit is restored only on success. An exception skips these lines, and the
				// connection is closed still in manual-commit mode.
				conn.commit();
				conn.setAutoCommit(true);
			} else {		
				 
				pstmt = conn.prepareStatement("insert into joblog (job_id, job_log_data) values (?, ?)");
				pstmt.setInt(1, index);
				pstmt.setString(2, schedule);
				pstmt.executeUpdate();
			}
		}
		catch (Exception e) {
			// failures to write the log are ignored
		}
		finally {
			ConnectionUtil.close(rs);
			ConnectionUtil.close(pstmt);
			ConnectionUtil.close(conn);
		}
	}
}
