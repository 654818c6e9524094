/*
 * Reads dash-prefixed name/value pairs from the command line, looks up a user id and a project id,
 * encodes the project id and data date into a property blob, and inserts one pending job row into
 * jobsvc under a newly reserved key. parseArgs must succeed before submitJob runs. submitJob opens
 * its own connection through openConnection and runs every query, the key increment and the insert
 * in one transaction, so a failure at any step rolls all of them back.
 */
package com.pelsavia.scheduler.datagen;

import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.db.ConnectionUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

public class JobSubmitter
{
    /**
     * Parses the command-line parameters and submits a scheduling job
     * for the designated project
     */
    public static void main(String[] args)
    {
    	try
    	{
    	    // Any failure, including a missing parameter, is only printed; main returns normally
    	    // either way.
    	    submitJob(parseArgs(args));
    	}
    	catch(Exception ex)
    	{
    	    ex.printStackTrace();
    	}
    }

    /**
     * Keys, without their leading dash, that parseArgs insists on; each value is later read by
     * submitJob or openConnection.
     */
    static final String[] REQUIRED_PARAMS = {
        "db_driver",
        "db_url",
        "project_name",
        "user_name",
        "data_date"
    };
    
    /**
     * Parses command-line args
     */
    public static Map<String, String> parseArgs(String[] args)
    {
        Map<String, String> params;
        String parm;
        int ii;

        params = new HashMap<String, String>();
        parm   = null;
        // parm holds a name waiting for its value: for example -user_name alice sets parm to
        // user_name, then stores alice under it. A trailing name with no value is never stored,
        // and a repeated name keeps its last value.
        for (ii = 0; ii < args.length; ii++)
        {
            if (parm != null)
            {
                // A value may not begin with a dash, so a negative number cannot be passed as a
                // value.
                if (args[ii].startsWith("-"))
                    throw new IllegalArgumentException(args[ii]);
                params.put(parm, args[ii]);
                parm = null;
            }
            else
            {
                if (!args[ii].startsWith("-"))
                    throw new IllegalArgumentException(args[ii]);
                parm = args[ii].substring(1);
            }
        }
        
        for (ii = 0; ii < REQUIRED_PARAMS.length; ii++)
            if (!params.containsKey(REQUIRED_PARAMS[ii]))
            {
                throw new IllegalArgumentException(
                    "Unspecified parameter: " + REQUIRED_PARAMS[ii]
                );
            }
        return params;
    }
    
    public static void submitJob(Map<String, String> parms) throws Exception
    {
    	PreparedStatement ps;
    	Statement st;
    	Connection conn;
    	ResultSet rs;
        String job_data;

        conn = null;
        ps = null;
        st = null;
        rs = null;
        try
        {
            conn = openConnection(parms);
            // Autocommit is turned off so the key increment and the job insert commit or roll back
            // together.
            conn.setAutoCommit(false);
        
            int userID, jobSvcID;

            // Locate user
            st = conn.createStatement();
            String userName = parms.get("user_name");

        	// like treats % and _ in the given name as wildcards; only the first row returned is
        	// used.
        	ps = conn.prepareStatement(
        		"select user_id from users " +
        		"where user_name like ?"
        	);
        	ps.setString(1, userName);
        	rs = ps.executeQuery();
        	if (!rs.next())
        		throw new IllegalArgumentException("Invalid user: " + userName);
        	userID = rs.getInt(1);
        	rs.close(); rs = null;
        	ps.close(); ps = null;

            // Locate projID
            String projName = parms.get("project_name");

        	ps = conn.prepareStatement(
        		"select proj_id from project " +
        		"where proj_short_name like ?"
        	);
        	ps.setString(1, projName);
        	rs = ps.executeQuery();
        	if (!rs.next())
        		throw new IllegalArgumentException("Invalid project: " + projName);
        	int projID = rs.getInt(1);
        	rs.close(); rs = null;
        	ps.close(); ps = null;

            // Format settings blob
            String dataDate = parms.get("data_date");

            job_data = buildProjectBlob(String.valueOf(projID), dataDate);

            // Get next job key
            rs = st.executeQuery("select key_seq_num from nextkey where key_name = 'jobsvc_job_id' for update");
            if (!rs.next())
                throw new IllegalArgumentException("Invalid project: " + projName);
            jobSvcID = rs.getInt(1);
            rs.close(); rs = null;
            st.executeUpdate("update nextkey set key_seq_num = key_seq_num + 1 where key_name = 'jobsvc_job_id'");
            
            // Create jobService entry
            ps = conn.prepareStatement(
                "insert into jobsvc (job_id, seq_num, audit_flag, job_type, job_name, user_id, status_code, recur_type, submitted_date, job_data ) "
                + "values (?, 0, 'N', 'JT_WebSched', ?, ?, 'JS_Pending', 'RT_WebASAP', sysdate, ? )"
            );
            
            ps.setInt(1, jobSvcID);
            // Job name is WEB followed by a random number rounded into the range 0 to 100000, for
            // example WEB4271.
            ps.setString(2, "WEB" + Math.round(Math.random() * 100000));
            ps.setInt(3, userID);
            ps.setCharacterStream(4, new BufferedReader(new InputStreamReader(new ByteArrayInputStream(job_data.getBytes("UTF-8")))), job_data.length());
            ps.execute();
            ps.close(); ps = null;
            
            // Commit
            conn.commit();
        }
        catch(Exception ex)
        {
            // Rollback runs only if a connection was opened; the original exception is then
            // rethrown to the caller.
            if (conn != null)
                conn.rollback();
            throw ex;
        }
        finally
        {
            ConnectionUtil.close(rs);
            ConnectionUtil.close(ps);
            ConnectionUtil.close(st);
            // Autocommit is restored before the connection is handed to ConnectionUtil.close.
            if (conn != null)
                conn.setAutoCommit(true);
            ConnectionUtil.close(conn);
        }
   }

    public static String buildProjectBlob(String projID, String dataDate) throws Exception
    {
        BlobPropertyList job_blob;

        // Builds a tree with an empty root, a Projects child, Default Project and DataDate
        // properties, and one child under Projects named from the project id; the encoded string
        // of that tree becomes the job's data.
        job_blob = new BlobPropertyList("ERPROP1");
        job_blob.addChildNodes("", new String[]{""});
        job_blob.addChildNodes("/", new String[]{"(||Projects)"});
        job_blob.setProperty("//Default Project",
                        projID);
        job_blob.setProperty("//DataDate",
                        dataDate);
        job_blob.addChildNodes("//Projects",
                        new String[]{"(||" + projID + ")"});

        return job_blob.getEncodedString();
    }
    
    /**
     * Opens database connection
     */
    public static Connection openConnection(Map parms) throws Exception
    {
        Connection conn;

        // Open connection
        Class.forName((String) parms.get("db_driver"));
        // The driver class is loaded by name from db_driver before connecting; the user and
        // password are fixed in the code rather than taken from the parameters.
        conn = DriverManager.getConnection((String) parms.get("db_url"), "privuser", "privuser");
        return conn;
    }
}
