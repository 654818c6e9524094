/*
 * Creates and parses a string handle that points to an asynchronous job's result row. The
 * constructor that takes an AsyncExecutable resolves the user id, takes the next async_results
 * key, inserts an in-progress row and encodes the database id and key as "DB<dbId>RESULTSID<key>".
 * getResultsId and getDBID parse that form back. The other two constructors store a string
 * directly, and that string is parsed the same way.
 */
package com.pelsavia.bo.common;

import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.infr.db.DBCloserUtils;
import com.pelsavia.infr.threadpool.AsyncExecutable;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import javax.sql.DataSource;

public class AsyncCookie implements Serializable
{

    private String m_Cookie;

    private static String DB_PREFIX = "DB";
    private static String RESULTS_ID_PREFIX = "RESULTSID";

    public static final String IN_PROGRESS = "I";

    public static final String TXN_COMPLETED = "P";

    public static final String TXN_FAILED = "F";


    private static final long serialVersionUID = 7277373836062308871L;


    public AsyncCookie()
    {
        // build a file based cookie in the user's home directory
        String homeDir = System.getProperty("user.home");
        Date d = new Date();
        // The handle is built from the home directory, a backslash, the current time in
        // milliseconds and ".ser". It does not have the DB/RESULTSID form that getResultsId and
        // getDBID expect.
        m_Cookie = homeDir +   "\\" + Long.toString(d.getTime()) +
                                               ".ser";
    }


    public AsyncCookie(String cookie)
    {
        m_Cookie = cookie;
    }

    public AsyncCookie(AsyncExecutable ae)
    throws Exception
    {
        Connection c = null;
        PreparedStatement ps = null;
        try
        {
            String dbId = ae.getDBID();

            DataSource dataSource = SystemFacadeFactory.getSystemFacade().getDataSource(dbId);
            
            c = dataSource.getConnection();


            Integer uID = ae.getUserId();
            int userId;
            // A non-null id from the executable is used as is. Otherwise the id is looked up by
            // user name on the same connection, and that lookup throws SQLException if no user row
            // exists.
            if (uID != null)
                userId = ae.getUserId();
            else
                userId = getUserId(c, ae.getUserName());

            int nextKeyVal = SubSystemFacadeFactory.getSubSystemFacade(dbId)
                    .getNextKey("async_results_async_results_id");

            StringBuilder buf = null;
            buf = new StringBuilder("INSERT INTO async_results ");

            // Only the non-SQL-Server statement includes result_data, which it sets to
            // empty_blob(). Both forms bind the same four parameters in the same order.
            if (SystemFacadeFactory.getSystemFacade().getMetaConfig().isSQLServerDriver())
            {
                buf.append(" (async_results_id, status_code, persist_minutes, user_id) ");

                buf.append(" VALUES (?,?,?,?) ");
            }
            else
            {

                buf.append(" (async_results_id, status_code, persist_minutes, user_id, result_data) ");

                buf.append(" VALUES (?, ?, ?, ?, empty_blob())");
            }

            ps = c.prepareStatement(buf.toString());

            ps.setInt(1, nextKeyVal);

            String txnStatus = IN_PROGRESS;
            ps.setString(2, txnStatus);

            int persistMins = ae.getPersistDuration();
            ps.setInt(3, persistMins);

            ps.setInt(4, userId);

            ps.executeUpdate();

            // The handle is set only after the insert succeeds. If any earlier step throws, the
            // exception propagates and no handle is set.
            m_Cookie = makeCookie(dbId, nextKeyVal);
        }


        finally
        {
            // The statement is closed before the connection, on success and on failure alike.
            DBCloserUtils.close(ps);
            DBCloserUtils.close(c);
        }

    }

    private String makeCookie(String dbID, Integer resultsId)
    {
        StringBuilder buf = new StringBuilder(DB_PREFIX);
        buf.append(dbID);
        buf.append(RESULTS_ID_PREFIX);
        buf.append(resultsId.toString());
        return buf.toString();

    }

    public int getResultsId()
    {
        // The text after the first RESULTSID is parsed as an int. For example, "DBx1RESULTSID42"
        // gives 42.
        int index = m_Cookie.indexOf(RESULTS_ID_PREFIX);

        String subst = m_Cookie.substring(index + RESULTS_ID_PREFIX.length(),
                                          m_Cookie.length());

        return Integer.parseInt(subst);

    }


    public String getDBID()
    {
        // The result is the text between the end of the first "DB" and the start of RESULTSID. For
        // example, "DBx1RESULTSID42" gives "x1".
        int indexDB = m_Cookie.indexOf(DB_PREFIX);
        int indexRes = m_Cookie.indexOf(RESULTS_ID_PREFIX);


        return m_Cookie.substring(indexDB + (DB_PREFIX.length()),
                                  indexRes);

    }

    /**
     * Looks up user_id by exact user_name and returns the first row. It throws SQLException when
     * no row matches. The caller's connection is left open.
     */
    private static int getUserId(Connection c, String userName)
    throws SQLException
    {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            StringBuilder buf = new StringBuilder("select user_id from users");
            buf.append(" where user_name = ?");

            ps = c.prepareStatement(buf.toString());
            ps.setString(1, userName);

            rs = ps.executeQuery();
            if (!rs.next())
                throw new SQLException("User Not found: " + userName);

            int userId = rs.getInt("user_id");
            return userId;
        }

         finally
        {
            DBCloserUtils.close(rs);
            DBCloserUtils.close(ps);
        }
    }

    @Override
    public String toString()
    {
        return m_Cookie;
    }


}
