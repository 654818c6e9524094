/*
 * Prints the task rows and task-resource rows of one project as tab-separated text on standard
 * output, for inspecting raw table contents. main parses dash-prefixed arguments into Properties,
 * opens a connection from them, then runs listTasks and listTaskResources in that order with a
 * blank line between. Each list method builds its select from a column-name string and hands the
 * result set and that string to printResultSet, which prints the names as a header and formats
 * each value by its SQL type. Any exception prints its stack trace and a usage line, and the
 * connection is closed in every case.
 */
package com.pelsavia.scheduler.datagen;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Note: this loads and presents unprocessed database table rows without regard to data normalization.
 * It can be handy for viewing such things as the scheduler's output.
 */
public class ScheduleDumper
{
    public static void main(String[] args)
    {
        Connection conn = null;

        try
        {
            Properties            props;
            int                   projID;
            
            // Process args
            props  = parseArgs(args);
            conn   = openConnection(props);
            // Integer.decode accepts decimal, 0x hexadecimal or leading-zero octal, so -proj 010
            // selects project 8.
            projID = Integer.decode((String) props.get(PROJ_ARG)).intValue();
            
            // Dump planning and actuals
            listTasks(conn, projID);
            System.out.println();
            listTaskResources(conn, projID);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            System.out.println("usage:");
            System.out.println("\tSchedump -driver driver -url url -proj proj {-user user} {-pass pass}");
        }
        finally
        {
            try
            {
                // A failure while closing is discarded, so it never replaces the output of an
                // earlier error.
                if (conn != null)
                    conn.close();
            }
            catch(Exception ex) { /* ignore */ }
        }
    }

    /**
     * Prints task table
     */
    public static void listTasks(Connection conn, int projID) throws Exception
    {
        String         colNames;
        PreparedStatement stmt;
        ResultSet      rs;

        // Dump task rows
        colNames = "task_id, "
                 + "proj_id, "
                 + "clndr_id, "
                 + "status_code, "
                 + "restart_date, "
                 + "reend_date, "
                 + "act_start_date, "
                 + "act_end_date, "
                 + "rem_late_start_date, "
                 + "rem_late_end_date, "
                 + "early_start_date, "
                 + "early_end_date, "
                 + "late_start_date, "
                 + "late_end_date, "
                 + "target_start_date, "
                 + "target_end_date, "
                 + "remain_drtn_hr_cnt, "
                 + "remain_work_qty, "
                 + "remain_equip_qty, "
                 + "total_float_hr_cnt, "
                 + "free_float_hr_cnt, "
                 + "expect_end_date, "
                 + "review_end_date, "
                 + "review_type, "
                 + "phys_complete_pct, "
                 + "target_drtn_hr_cnt, "
                 + "target_work_qty, "
                 + "target_equip_qty";
        
        // Only projID is bound as a parameter; the column list is concatenated from the constant
        // string above.
        stmt = conn.prepareStatement(
            "select " + colNames + " from task where proj_id = ? order by proj_id, task_id"
        );
        stmt.setInt(1, projID);

        rs = stmt.executeQuery();

        printResultSet(rs, colNames);
        rs.close();
        stmt.close();
    }

    /**
     * Prints task resource table
     */
    public static void listTaskResources(Connection conn, int projID) throws Exception
    {
        String         colNames;
        PreparedStatement stmt;
        ResultSet      rs;

        // Columns carry a tr. or r. prefix because two tables are joined; printResultSet strips
        // the prefix for the header.
        colNames = "tr.taskrsrc_id, "
                 + "tr.rsrc_id, "
                 + "tr.task_id, "
                 + "tr.proj_id, "
                 + "r.clndr_id, "
                 + "tr.restart_date, "
                 + "tr.reend_date, "
                 + "tr.relag_drtn_hr_cnt, "
                 + "tr.act_start_date, "
                 + "tr.act_end_date, "
                 + "tr.rem_late_start_date, "
                 + "tr.rem_late_end_date, "
                 + "tr.remain_qty";
        
        // The join with rsrc supplies each assignment's resource calendar; as an inner join it
        // leaves out assignments whose rsrc_id has no match in rsrc.
        stmt = conn.prepareStatement(
                 "select " + colNames 
               + " from taskrsrc tr, rsrc r where tr.proj_id = ? and tr.rsrc_id = r.rsrc_id order by tr.taskrsrc_id"
        );
        stmt.setInt(1, projID);
        rs = stmt.executeQuery();
        printResultSet(rs, colNames);
        rs.close();
        stmt.close();
    }

    /**
     * Crude utility that generically prints resultset rows
     */
    public static void printResultSet(ResultSet rs, String colNames) throws Exception
    {
        ResultSetMetaData rsmd;
        int nCols, ii;
        String indent;
        StringTokenizer toks;
        String           s;
        int              pos;

        // Header
        toks   = new StringTokenizer(colNames, "\t \r\n,");
        indent = "";
        while(toks.hasMoreTokens())
        {
            s = toks.nextToken();
            // Everything up to the first dot is dropped, so tr.taskrsrc_id prints as taskrsrc_id;
            // unprefixed names are left as they are.
            pos = s.indexOf(".");
            if (pos >= 0)
                s = s.substring(pos + 1);
                
            System.out.print(indent + s);
            // indent is empty only before the first field, giving tab separators with no leading
            // or trailing tab.
            indent = "\t";
        }
        System.out.println();

        // Data
        rsmd   = rs.getMetaData();
        // The column count comes from the metadata, not from the header tokens, although both
        // derive from the same list.
        nCols  = rsmd.getColumnCount();

        while (rs.next())
        {
            indent = "";
            for (ii = 1; ii <= nCols; ii++)
            {
                System.out.print(indent);
                indent = "\t";
                
                // Each branch reads with a typed getter and then checks wasNull, because getLong
                // and getDouble return 0 for SQL NULL and would otherwise hide it.
                switch(rsmd.getColumnType(ii))
                {
                    case Types.BIGINT:
                    case Types.INTEGER:
                        long lng = rs.getLong(ii);
                        if (rs.wasNull())
                            System.out.print("NULL");
                        else
                            System.out.print(lng);
                        break;
    
                    case Types.NUMERIC:
                    case Types.DECIMAL:
                        double dbl = rs.getDouble(ii);
                        if (rs.wasNull())
                            System.out.print("NULL");
                        else
                        {
                            // Minimum fraction digits of 0 drop trailing zeros, so 12.50 prints as
                            // 12.5 and 40.0 as 40; grouping is off so 1234 never becomes 1,234.
                            // The default locale's format applies, including its maximum of three
                            // fraction digits, so 0.12345 prints as 0.123.
                            NumberFormat nf = NumberFormat.getInstance();
                            nf.setMinimumFractionDigits(0);
                            nf.setGroupingUsed(false);
                            System.out.print(nf.format(dbl));
                        }
                        break;
        
                    // DATE and TIME columns are also read as timestamps and printed with both date
                    // and time fields.
                    case Types.DATE:
                    case Types.TIME:
                    case Types.TIMESTAMP:
                        Timestamp ts = rs.getTimestamp(ii);
                        if (rs.wasNull())
                            System.out.print("NULL");
                        else
                            System.out.print(
                                (new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")).format(ts)
                            );
                        break;
    
                    // Any other type, including text, is printed through getString.
                    default:
                        String str = rs.getString(ii);
                        if (rs.wasNull())
                            System.out.print("NULL");
                        else
                            System.out.print(str);
                        break;
                }
            }
            System.out.println();
        }
    }


    /**
     * Option names keep their leading dash, and parseArgs stores them that way, so Properties keys
     * look like -proj.
     */
    public static final String URL_ARG      = "-url";
    public static final String DRIVER_ARG   = "-driver";
    public static final String USER_ARG     = "-user";
    public static final String PASSWORD_ARG = "-password";
    public static final String PROJ_ARG     = "-proj";

    /**
     * Opens database connection
     */
    public static Connection openConnection(Properties props) throws Exception
    {
        Connection conn;
        Properties connProps;

        // Open connection
        connProps  = new Properties();
        // parseArgs fills in user and password when they are omitted, so these values are present;
        // Properties, being a Hashtable, would throw on a null value.
        connProps.put("user",     props.get(USER_ARG));
        connProps.put("password", props.get(PASSWORD_ARG));

        Class.forName((String) props.get(DRIVER_ARG));
        conn = DriverManager.getConnection((String) props.get(URL_ARG), connProps);
        return conn;
    }

    /**
     * Parses command-line arguments
     */
    public static Properties parseArgs(String[] args) throws Exception
    {
        Properties props;
        int ii;
        String parmName;

        props    = new Properties();
        parmName = null;
        for (ii = 0; ii < args.length; ii++)
        {
            // parmName is null while a name is expected; a final name with no value after it is
            // discarded.
            if (parmName == null)
            {
                parmName = args[ii];
                if (!parmName.startsWith("-"))
                    throw new Exception("Invalid parm: " + args[ii]);
            }
            else
            {
                if (args[ii].startsWith("-"))
                    throw new Exception("Invalid value: " + args[ii]);
                    
                props.put(parmName, args[ii]);
                parmName = null;
            }
        }
        // URL, driver and project are required, while user and password fall back to fixed
        // defaults when omitted.
        if (   !props.containsKey(URL_ARG)
            || !props.containsKey(DRIVER_ARG))
            throw new Exception("Insufficient database arguments");

        if (!props.containsKey(PROJ_ARG))
            throw new Exception("Insufficient projID argument");
        
        if (   !props.containsKey(USER_ARG))
            props.put(USER_ARG, "privuser");
        if (!props.containsKey(PASSWORD_ARG))
            props.put(PASSWORD_ARG, "privuser");
        
        return props;
    }
}
