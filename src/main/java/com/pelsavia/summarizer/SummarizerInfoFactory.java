/*
 * Claims one pending job from the jobsvc table and turns it into a SummarizerInfo. Both public
 * methods select the row with for update in a manual transaction, build the info through
 * readSummarizerInfo, change status_code from JS_Pending to JS_Running through the updatable
 * result set, and commit. They return null when no row matches. Any SQLException or runtime
 * exception rolls back and is rethrown, and the result set, statement and connection are closed in
 * finally blocks.
 */
package com.pelsavia.summarizer;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.blobutils.BlobNode;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.db.CharSetConnection;
import com.pelsavia.infr.db.DbCloser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public final class SummarizerInfoFactory {
    private SummarizerInfoFactory() {
    }

    /**
     * Selects by job_name; if several pending rows match, only the first row returned is read and
     * marked running.
     */
    public static SummarizerInfo getSummarizerInfo(DataSource ds, String jobName) throws SQLException {

        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            connection = ds.getConnection();
            // Auto-commit is off so the row lock and the status change form one transaction that
            // ends with the commit.
            connection.setAutoCommit(false);

            // check if there is a pending job
            String sql = "select job_id, user_id, last_run_date, recur_data, recur_type, status_code, job_data from jobsvc where job_name = ? and status_code = ? for update";

            // A scroll-sensitive, updatable result set is needed for updateString and updateRow to
            // change the selected row in place.
            ps = connection.prepareStatement(sql, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            ps.setString(1, jobName);
            ps.setString(2, "JS_Pending");
            rs = ps.executeQuery();
            SummarizerInfo info = null;
            if (rs.next()) {
                info = readSummarizerInfo(connection, rs);
                rs.updateString("status_code", "JS_Running");
                rs.updateRow();
            }
            // Commits even when no row was found, which ends the transaction before the connection
            // is closed.
            connection.commit();
            return info;
        } catch (SQLException se) {
            if (connection != null) connection.rollback();
            throw se;
        } catch (RuntimeException re) {
            // Runtime failures from parsing, such as a non-numeric project name, also roll back,
            // so the row stays JS_Pending.
            if (connection != null) connection.rollback();
            throw re;
        } finally {
            DbCloser.closeResultSet(rs);
            DbCloser.closeStatement(ps);
            DbCloser.closeConnection(connection);
        }
    }

    /**
     * Picks one JT_WebSum job ordered by recur_type, seq_num and job_id; the row-limiting syntax
     * depends on the database dialect.
     */
    public static SummarizerInfo getNextSummarizerInfo(DataSource ds) throws SQLException {
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            connection = ds.getConnection();
            connection.setAutoCommit(false);

            String sql;
            // check if there is a pending job
            if (connection.getMetaData().getDatabaseProductName().indexOf("racle") >= 0) {
                sql = "select job_id, user_id, last_run_date, recur_data, recur_type, status_code, job_data from jobsvc where job_type=? and status_code=? and rownum = 1 order by recur_type, seq_num, job_id for update";
            } else {
                sql = "select top 1 job_id, user_id, last_run_date, recur_data, recur_type, status_code, job_data from jobsvc where job_type=? and status_code=? order by recur_type, seq_num, job_id for update";
            }

            ps = connection.prepareStatement(sql, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            ps.setString(1, "JT_WebSum");
            ps.setString(2, "JS_Pending");
            rs = ps.executeQuery();
            SummarizerInfo info = null;
            if (rs.next()) {
                info = readSummarizerInfo(connection, rs);
                rs.updateString("status_code", "JS_Running");
                rs.updateRow();
            }
            connection.commit();
            return info;
        } catch (SQLException se) {
            if (connection != null) connection.rollback();
            throw se;
        } catch (RuntimeException re) {
            if (connection != null) connection.rollback();
            throw re;
        } finally {
            DbCloser.closeResultSet(rs);
            DbCloser.closeStatement(ps);
            DbCloser.closeConnection(connection);
        }
    }

    /**
     * Copies the scalar columns, then reads job_data as text. On Oracle the Blob bytes are decoded
     * with the connection's charset, so the connection must be a CharSetConnection; elsewhere the
     * Clob is read directly. The text is parsed as a BlobPropertyList, and the name of each child
     * of the //Projects node becomes a project id; for example, a child named 42 becomes Integer
     * 42.
     */
    private static SummarizerInfo readSummarizerInfo(Connection connection, ResultSet rs) throws SQLException {
        BufferedReader br = null;
        try {
            SummarizerInfo info = new SummarizerInfo();
            info.setJobId(rs.getInt("job_id"));
            info.setUserId(rs.getInt("user_id"));
            info.setLastRunDate(rs.getDate("last_run_date"));
            info.setRecurType(rs.getString("recur_type"));

            if (isOracle(connection)) {
                Blob blob = rs.getBlob("job_data");
                br = new BufferedReader(new InputStreamReader(blob.getBinaryStream(),
                        ((CharSetConnection) connection).getCharSetEncoding()), 1024);
            } else {
                Clob clob = rs.getClob("job_data");
                br = new BufferedReader(clob.getCharacterStream(), 1024);
            }

            String jobData = StrUtil.characterStreamToString(br);

            BlobPropertyList bpl = new BlobPropertyList(jobData);
            BlobNode root = bpl.findNode("//Projects");
            List<BlobNode> projects = root.getChildren();
            List<Integer> projectIds = new ArrayList<Integer>();
            for (BlobNode bn : projects) {
                // Integer.valueOf throws NumberFormatException for a non-numeric child name, which
                // reaches the caller's RuntimeException handler.
                projectIds.add(Integer.valueOf(bn.getName()));
            }
            info.setProjects(projectIds);
            info.setValid(true);

            return info;
        } catch (PhoenixException pe) {
            // Checked failures are wrapped as SQLException so they take the caller's rollback
            // path.
            throw new SQLException(pe.getMessage(), pe);
        } catch (UnsupportedEncodingException uee) {
            throw new SQLException(uee.getMessage(), uee);
        } finally {
            // The reader is closed whether or not parsing succeeded, which also ends the LOB
            // stream read.
            if (br != null) IOCloserUtils.close(br);
        }
    }

    /**
     * A substring test on the product name without its first letter, so both capitalizations of
     * the name match.
     */
    private static boolean isOracle(Connection connection) throws SQLException {
        return connection.getMetaData().getDatabaseProductName().indexOf("racle") >= 0;
    }
}
