/*
 * Claims one pending scheduling job from the jobsvc table and records its status and log while it
 * runs. The constructor locks candidate rows with SELECT ... FOR UPDATE. claimPendingJob walks
 * them in query order, skips disabled recurring jobs and those not yet due, marks the first
 * eligible one JS_Running and parses its stored property data into the project ids to schedule.
 * When a job is claimed, ScheduleOptions is built from its default project and modified is true;
 * otherwise modified is false. updateStatus and writeLog later use the saved DataSource and the
 * job id held in endIndex to update that row and append to joblog.
 */
package com.pelsavia.scheduler.taskdata;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.db.CharSetConnection;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.UserAuditor;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.scheduler.SchedulerConstants;
import com.pelsavia.scheduler.model.ScheduleNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.StringTokenizer;

import javax.sql.DataSource;

public class WebScheduleJob extends ScheduleNode implements SchedulerConstants {

    public WebScheduleJob(DataSource ds, String jobName) throws Exception {
        dataSource = ds;
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;

        try {
            connection = dataSource.getConnection();
            connection.setAutoCommit(false);
            String sql;
            // With a jobName, only the pending job of that name is considered. With null, any
            // pending job of type JT_WebSched is considered, ordered by recur_type, seq_num and
            // job_id.
            if (jobName != null)
                sql = "select job_id, user_id, last_run_date, recur_data, recur_type, job_data from jobsvc where job_name = ? and status_code = ? for update";
            else if (connection.getMetaData().getDatabaseProductName().indexOf("racle") >= 0) {
                sql = "select job_id, user_id, last_run_date, recur_data, recur_type, job_data from jobsvc where job_type=? and status_code=? order by recur_type, seq_num, job_id for update";
            } else {
                sql = "select job_id, user_id, last_run_date, recur_data, recur_type, job_data from jobsvc where job_type=? and status_code=? order by recur_type, seq_num, job_id for update";
            }
            // 1003 and 1008 are ResultSet.TYPE_FORWARD_ONLY and CONCUR_UPDATABLE; together with
            // FOR UPDATE, the selected rows stay locked until the transaction ends.
            statement = connection.prepareStatement(sql, 1003, 1008);
            if (jobName != null)
                statement.setString(1, jobName);
            else
                statement.setString(1, "JT_WebSched");
            statement.setString(2, "JS_Pending");

            resultSet = statement.executeQuery();
            // claimPendingJob runs inside this transaction, so its JS_Running update commits when
            // the locks are released. When no row qualifies, the early return still passes through
            // finally, which commits and restores auto-commit.
            if (!claimPendingJob(connection, resultSet)) {
                modified = false;
                return;
            }
            // claimPendingJob sets startIndex from the job data, so ScheduleOptions can only be
            // built after a successful claim.
            options = new ScheduleOptions(dataSource, startIndex);

            modified = true;
            connection.commit();
        } catch (Exception e) {
            if (connection != null)
                connection.rollback();
            throw e;
        } finally {

            DbCloser.closeResultSet(resultSet);
            DbCloser.closeStatement(statement);
            // The commit runs on every path, including after a rollback or the early return, so
            // the FOR UPDATE locks are released before the connection is closed.
            if (connection != null) {
                connection.commit();
                connection.setAutoCommit(true);
            }
            DbCloser.closeConnection(connection);
        }
    }

    /**
     * Returns true after claiming the first eligible row and false when the rows run out.
     * endIndex, name and count stay set from the last row examined even when no row qualifies.
     */
    private boolean claimPendingJob(Connection connection, ResultSet resultSet)
            throws SQLException, IOException, PhoenixException {
        PreparedStatement statement = null;
        BufferedReader reader = null;

        try {
            while (resultSet.next()) {
                endIndex = resultSet.getInt(1);
                name = "Job " + String.valueOf(endIndex);
                count = resultSet.getInt(2);

                String recurData = resultSet.getString(4);
                String recurType = resultSet.getString(5);

                // RT_WebRecurDisabled rows are never claimed. Any recur_type other than the two
                // named values is claimed without a due-date check.
                if (recurType.equals("RT_WebRecurDisabled")) {
                    continue;
                } else if (recurType.equals("RT_WebRecurEnabled")) {
                    int daysInPeriod = 0;
                    int weekOrdinal = 0;
                    int dayOfWeek = 0;
                    int minuteOfDay = 0;

                    // recur_data is a comma-separated list of Name=value pairs. Names match
                    // case-insensitively and values go through Integer.decode, so 0x hex is
                    // accepted. Tokens without '=' and unknown names are ignored, and a missing
                    // key leaves its value at 0.
                    StringTokenizer st = new StringTokenizer(recurData, ",");
                    while (st.hasMoreTokens()) {
                        String cmd = st.nextToken().trim();
                        int equalPos = cmd.indexOf("=");
                        if (equalPos >= 0) {
                            String propName = cmd.substring(0, equalPos).trim();
                            String value = cmd.substring(equalPos + 1).trim();
                            if (propName.equalsIgnoreCase("MinuteOfDay"))
                                minuteOfDay = Integer.decode(value).intValue();
                            else if (propName.equalsIgnoreCase("DayOfWeek"))
                                dayOfWeek = Integer.decode(value).intValue();
                            else if (propName.equalsIgnoreCase("WeekOrdinal"))
                                weekOrdinal = Integer.decode(value).intValue();
                            else if (propName.equalsIgnoreCase("DaysInPeriod"))
                                daysInPeriod = Integer.decode(value).intValue();
                        }
                    }
                    // The due time is today at minuteOfDay minutes past midnight. Fields 11 to 14
                    // are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, and the lenient default
                    // Calendar rolls overflow, so MinuteOfDay=570 gives 09:30.
                    Calendar dueDate = Calendar.getInstance();
                    dueDate.set(11, 0);
                    dueDate.set(12, minuteOfDay);
                    dueDate.set(13, 0);
                    dueDate.set(14, 0);
                    // Every period length takes the same branch: field 5 is DAY_OF_MONTH, set to
                    // weekOrdinal*7+dayOfWeek, so WeekOrdinal=1 and DayOfWeek=3 give day 10 of the
                    // current month.
                    switch (daysInPeriod) {
                    case 7:
                        dueDate.set(5, weekOrdinal * 7 + dayOfWeek);
                        break;

                    case 14:
                        dueDate.set(5, weekOrdinal * 7 + dayOfWeek);
                        break;

                    default:
                        dueDate.set(5, weekOrdinal * 7 + dayOfWeek);
                        break;
                    }
                    Calendar now = Calendar.getInstance();
                    // A job whose computed due time is still in the future is skipped and stays
                    // pending for a later run.
                    if (dueDate.after(now))
                        continue;
                }
                String jobData;
                // On Oracle, job_data is a BLOB decoded with the connection's character set, which
                // requires the connection to be a CharSetConnection. Elsewhere it is read as a
                // CLOB character stream.
                if (connection.getMetaData().getDatabaseProductName().indexOf("racle") >= 0) {
                    Blob blob = resultSet.getBlob(6);
                    reader = new BufferedReader(new InputStreamReader(blob.getBinaryStream(),
                            ((CharSetConnection)connection).getCharSetEncoding()), 1024);
                } else {
                    Clob clob = resultSet.getClob(6);
                    reader = new BufferedReader(clob.getCharacterStream(), 1024);
                }
                jobData = StrUtil.characterStreamToString(reader);
                // The reader is closed and nulled here so the finally block, which closes whatever
                // is still open, does not close it twice.
                reader.close();
                reader = null;

                ((UserAuditor)connection).auditUser(0, count, null);
                // The status change runs on the same locked connection. It follows an auditUser
                // call with the job's user_id, held in count, which requires the connection to be
                // a UserAuditor.
                statement = connection.prepareStatement("update jobsvc set status_code = 'JS_Running' where job_id = ?");
                statement.setInt(1, endIndex);
                statement.executeUpdate();
                statement.close();
                statement = null;

                // //Default Project must decode to an int and becomes startIndex. //ShowLog, when
                // present, sets locked. The children of //Projects list the project ids.
                BlobPropertyList scheduleData = new BlobPropertyList(jobData);
                startIndex = Integer.decode(scheduleData.getProperty("//Default Project")).intValue();
                String showLogStr = scheduleData.getProperty("//ShowLog");
                if (showLogStr != null)
                    locked = Boolean.parseBoolean(showLogStr);
                // With no //Projects node, indices is null. An empty node yields just the default
                // project. Otherwise each child name is decoded, so children 12 and 0x10 give {12,
                // 16}.
                String[] values = scheduleData.getChildNames("//Projects");
                if (values != null) {
                    if (values.length == 0) {
                        indices = new int[1];
                        indices[0] = startIndex;
                        return true;
                    }
                    indices = new int[values.length];
                    for (int i = 0; i < values.length; i++)
                        indices[i] = Integer.decode(values[i]).intValue();
                    return true;
                }
                indices = null;
                return true;
            }
            return false;
        } finally {
            IOCloserUtils.close(reader);
            DbCloser.closeStatement(statement);
        }
    }

    @Override
    public void updateStatus(int status, String message) {
        // SQL failures are swallowed, so the caller is never told when the status update fails.
        try {
            Connection connection = null;
            PreparedStatement statement = null;

            try {
                connection = dataSource.getConnection();
                String statusString;
                // Status 0, 1 and 2 map to JS_Pending, JS_Running and JS_Complete, and any other
                // value maps to JS_Failed; completion replaces the message with OK.
                switch (status) {
                case 0:
                    statusString = "JS_Pending";
                    break;

                case 1:
                    statusString = "JS_Running";
                    break;

                case 2:
                    statusString = "JS_Complete";
                    message = "OK";
                    break;

                default:
                    statusString = "JS_Failed";
                    break;
                }

                ((UserAuditor)connection).auditUser(0, count, null);
                // last_run_date is stamped by the database clock: sysdate on Oracle, getdate()
                // elsewhere.
                if (connection.getMetaData().getDatabaseProductName().indexOf("racle") >= 0)
                    statement = connection.prepareStatement(
                            "update jobsvc set status_code = ?, last_error_descr = ?, last_run_date = sysdate where job_id = ?");
                else {
                    statement = connection.prepareStatement(
                            "update jobsvc set status_code = ?, last_error_descr = ?, last_run_date = getdate() where job_id = ?");
                }
                statement.setString(1, statusString);
                statement.setString(2, message);
                statement.setInt(3, endIndex);
                statement.executeUpdate();
            } finally {
                DbCloser.closeStatement(statement);
                DbCloser.closeConnection(connection);
            }
        } catch (SQLException se) {
            // emptyblock, ignore anyway
        }
    }

    /**
     * Each call inserts a new joblog row for the job. Any exception, including encoding or stream
     * errors, is swallowed, so logging never interrupts the caller.
     */
    @Override
    public void writeLog(String log) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            connection = dataSource.getConnection();
            ((UserAuditor)connection).auditUser(0, count, null);
            if (connection.getMetaData().getDatabaseProductName().indexOf("racle") >= 0) {
                // The Oracle path first inserts the row with an empty BLOB in auto-commit mode. It
                // then reselects the row FOR UPDATE inside a transaction to get a writable
                // locator, streams the log's UTF-8 bytes into it and commits.
                statement = connection.prepareStatement("insert into joblog (job_id, job_log_data) values (?, empty_blob())");
                statement.setInt(1, endIndex);
                statement.executeUpdate();
                statement.close();
                connection.setAutoCommit(false);
                statement = connection.prepareStatement("select job_log_data from joblog where job_id = ? for update");
                statement.setInt(1, endIndex);
                resultSet = statement.executeQuery();
                if (resultSet.next()) {
                    Blob blob = resultSet.getBlob(1);
                    OutputStream os = blob.setBinaryStream(0L);
                    os.write(log.getBytes("UTF-8"));
                    os.flush();
                    os.close();
                }
                connection.commit();
                connection.setAutoCommit(true);
            } else {
                // Other databases bind the log text directly as a string parameter.
                statement = connection.prepareStatement("insert into joblog (job_id, job_log_data) values (?, ?)");
                statement.setInt(1, endIndex);
                statement.setString(2, log);
                statement.executeUpdate();
            }
        } catch (Exception e) {
            // emptyblock, ignore anyway
        } finally {
            DbCloser.closeResultSet(resultSet);
            DbCloser.closeStatement(statement);
            DbCloser.closeConnection(connection);
        }
    }

    /**
     * The constructor saves this so updateStatus and writeLog can open their own short-lived
     * connections after the claiming connection is closed.
     */
    private DataSource dataSource;
    /**
     * Date-time pattern strings ordered from most to least precise: with seconds, with minutes,
     * then date only.
     */
    static final String[] DATE_FORMATS = { "yyyy-MM-dd HH:mm:ss", "dd-MMMM-yy HH:mm:ss", "dd-MMMM-yy HH:mm",
            "dd-MMMM-yy" };
}
