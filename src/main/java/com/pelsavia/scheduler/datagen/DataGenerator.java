/*
 * Fills a scheduling database with synthetic rows from the command line. parseArgs turns "-key
 * value" pairs into an options map, and generate opens one JDBC connection and inserts calendars,
 * one user, resources, an OBS, an EPS node and a project with three WBS nodes, then tasks,
 * dependencies and resource assignments. Each batch first reserves a contiguous id block through
 * getNextKey, and later inserts pick random ids inside blocks created earlier, so the insertion
 * order in generate is required. Category columns are drawn from parallel name and
 * cumulative-weight arrays by the random* helpers, and dates are random offsets from the current
 * time.
 */
package com.pelsavia.scheduler.datagen;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import oracle.sql.BLOB;

/*
 * This class is a command-line utility that populates a database
 * with scheduler test data. The user can specify the number of tasks to
 * be generated on the command line.
 */
public class DataGenerator
{
    /*
     * Required commandline arguments.
     */
    static final String[] requiredKeys =
    {
        "db_driver", "db_url",
    };

    /*
     * Taskcode attributes
     */
    private static final String[] taskTypes =
    {
        "TT_Task", "TT_Rsrc", "TT_Mile", "TT_FinMile", "TT_LOE"
    };

    /**
     * Cumulative thresholds parallel to taskTypes: a draw up to .50 gives TT_Task, so the shares
     * are 50%, 25%, 5%, 5% and 15%. Each weights array must match its names array in length, rise
     * monotonically and end at 1.00.
     */
    private static final float[] taskTypeWeights =
    {
        .50f, .75f, .80f, .85f, 1.00f
    };

    private static final String[] taskStatuses =
    {
        "TK_NotStart", "TK_Active", "TK_Complete"
    };

    /**
     * Gives 40% not started, 40% active and 20% complete; the chosen status later decides which
     * actual dates and which percent complete insertTask writes.
     */
    private static final float[] taskStatusWeights =
    {
        .40f, .80f, 1.00f
    };

    /*
     * Taskpred attributes
     */
    private static final String[] relationTypes =
    {
        "PR_SS", "PR_SF", "PR_FF", "PR_FS"
    };

    /**
     * Gives 10% PR_SS, 10% PR_SF, 20% PR_FF and 60% PR_FS.
     */
    private static final float[] relationTypeWeights =
    {
        .10f, .20f, .40f, 1.00f
    };

    /*
     * Activity attributes
     */
    private static final String[] durationTypes =
    {
        "DT_FixedQty", "DT_FixedDrtn", "DT_FixedRate", "DT_FixedDUR2", "DT_All"
    };

    /**
     * Gives 25% to each of the first three duration types, 10% to DT_FixedDUR2 and 15% to DT_All.
     */
    private static final float[] durationTypeWeights =
    {
        .25f, .50f, .75f, .85f, 1.00f
    };

    private static final String[] reviewTypes =
    {
        "RV_OK", "RV_Review", "RV_Reject"
    };

    /**
     * Gives 80% RV_OK, 10% RV_Review and 10% RV_Reject.
     */
    private static final float[] reviewTypeWeights =
    {
        .80f, .90f, 1.00f
    };

    public static void main(String[] args)
    {
        try
        {
            // Any failure in parsing or generation is printed as a stack trace and not rethrown;
            // batches already committed stay in the database.
            Map<String, String> options = parseArgs(args);
            generate(options);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /*
     * Helper function for parsing command line parameters.
     * Required parameters are db_driver, db_url.
     */
    public static Map<String, String> parseArgs(String[] args)
    {
        // Raw map; every value put below is a String, which the getNum* helpers and openConnection
        // cast back.
        Map options = new HashMap();
        String curOption = null;
        for(int i = 0; i < args.length; i++)
        {
            // A flag is pending, so this argument must be its value; a value starting with "-" is
            // rejected, so negative numbers cannot be passed.
            if(curOption != null)
            {
                if(args[i].startsWith("-"))
                    throw new IllegalArgumentException(args[i]);
                // A repeated key overwrites the earlier value.
                options.put(curOption, args[i]);
                curOption = null;
            }
            else if(args[i].startsWith("-"))
            {
                // Strips the dash, so "-num_tasks 500" stores key num_tasks with value "500".
                curOption = args[i].substring(1);
            }
            else
            {
                // A bare word with no flag before it is rejected.
                throw new IllegalArgumentException(args[i]);
            }
        }
        
        // A flag still pending when the arguments run out is never stored, so it is reported here
        // only if it is a required key.
        for(int i = 0; i < requiredKeys.length; i++)
        {
            if(!options.containsKey(requiredKeys[i]))
            {
                throw new IllegalArgumentException("Unspecified parameter: " + requiredKeys[i]);
            }
        }
        
        return options;
    }

    private static void generate(Map<String, String> options) throws Exception
    {
        Connection dbCon = null;
        try
        {
            dbCon = openConnection(options);
            // Counts are parsed before any row is written, so a non-numeric count fails with
            // nothing inserted.
            int numTasks = getNumTasks(options);
            int numDeps = getNumDeps(options);
            int numAssignments = getNumAssignments(options);
            int numCalendars = getNumCalendars(options);
            int numResources = getNumResources(options);
        
            System.out.println("Generating " + numCalendars + " calendars...");
            // getNextKey returns the first id of a reserved block of numCalendars ids. Calendars
            // come first because resources, projects and tasks pick clndr ids inside this block;
            // with numCalendars 0, insertProject's nextInt(0) throws.
            int firstCalId = getNextKey(dbCon, "calendar_clndr_id", numCalendars);
            for(int i=0; i < numCalendars; i++)
                insertCalendar(dbCon, i + firstCalId);

            System.out.println("Generating 1 user...");
            int userId = getNextKey(dbCon, "users_user_id", 1);
            // All resources below are linked to this one user.
            insertUser(dbCon, userId);

            System.out.println("Generating " + numResources + " resources...");
            int rsrcSeqId = getNextKey(dbCon, "rsrc_rsrc_id", numResources);
            for(int i=0; i < numResources; i++)
                insertResource(dbCon, i + rsrcSeqId, userId, firstCalId, numCalendars);

            // Blocks for one OBS, three WBS nodes and two projects are reserved up front and then
            // walked by incrementing the counters.
            int obsSeqId = getNextKey(dbCon, "obs_obs_id", 1);
            int wbsSeqId = getNextKey(dbCon, "wbs_wbs_id", 3);
            int projSeqId = getNextKey(dbCon, "project_proj_id", 2);

            System.out.println("Generating 1 obs...");
            insertObs(dbCon, obsSeqId);
            System.out.println("Generating 1 eps...");
            // The first reserved project id becomes the EPS node because projectFlag is false.
            insertProject(dbCon, projSeqId, firstCalId, numCalendars, false);
            System.out.println("Generating 1 wbs...");
            // A parent of 0 makes this the root WBS node, attached to the EPS node.
            insertWbs(dbCon, wbsSeqId, obsSeqId, projSeqId, 0, false);
            // Moves to the second reserved WBS and project ids. Example: blocks starting at 10 and
            // 20 give root WBS 10 in project 20, WBS 11 in project 21 under 10, and leaf WBS 12
            // under 11.
            wbsSeqId++;
            projSeqId++;
            System.out.println("Generating 1 project...");
            insertProject(dbCon, projSeqId, firstCalId, numCalendars, true);
            System.out.println("Generating 2 wbs...");
            insertWbs(dbCon, wbsSeqId, obsSeqId, projSeqId, wbsSeqId - 1, false);
            wbsSeqId++;
            // Only this third node is flagged as a leaf; wbsSeqId now holds its id, and every task
            // below goes into it.
            insertWbs(dbCon, wbsSeqId, obsSeqId, projSeqId, wbsSeqId - 1, true);

            System.out.println("Generating " + numTasks + " activities...");
            int taskSeqId = getNextKey(dbCon, "task_task_id", numTasks);
            // Every task belongs to the second project and the leaf WBS node.
            for(int i=0; i < numTasks; i++)
                insertTask(dbCon, i + taskSeqId, projSeqId, wbsSeqId, firstCalId, numCalendars);

            System.out.println("Generating " + numDeps + " dependencies...");
            int taskPredSeqId = getNextKey(dbCon, "taskpred_task_pred_id", numDeps);
            // Dependencies draw task ids from the block starting at taskSeqId, so tasks must
            // already exist.
            for(int i=0; i < numDeps; i++)
                insertTaskPred(dbCon, i + taskPredSeqId, projSeqId, taskSeqId, numTasks);

            System.out.println("Generating " + numAssignments + " assignments...");
            int taskRsrcSeqId = getNextKey(dbCon, "taskrsrc_taskrsrc_id", numAssignments);
            // Assignments draw ids from both the task block and the resource block, so this batch
            // runs last.
            for(int i=0; i < numAssignments; i++)
                insertTaskRsrc(dbCon, i + taskRsrcSeqId, projSeqId, taskSeqId, numTasks, rsrcSeqId, numResources);

            System.out.println("Complete");
        }
        finally
        {
            // Closes the connection even when a step fails; batches committed before the failure
            // are not undone.
            if(dbCon != null)
                dbCon.close();
        }
    }

    /*
     * Creates a single test calendar.
     */
    private static void insertCalendar(
        Connection dbCon,
        int clndrId) throws SQLException
    {
        // Calendar content in nested parenthesised form: days 2 through 6 each hold one work
        // period from 08:00 to 16:00, days 1 and 7 hold none, and the exception list is empty.
        // Every generated calendar gets this same content.
        String calClob =
            "(0||CalendarData()(" +
              " (0||DaysOfWeek()(" +
                " (0||1()())" +
                " (0||2()(" +
                  " (0||0(s|08:00|f|16:00)())))" +
                " (0||3()(" +
                  " (0||0(s|08:00|f|16:00)())))" +
                " (0||4()(" +
                  " (0||0(s|08:00|f|16:00)())))" +
                " (0||5()(" +
                 " (0||0(s|08:00|f|16:00)())))" +
                " (0||6()(" +
                  " (0||0(s|08:00|f|16:00)())))" +
                " (0||7()())))" +
              " (0||VIEW(ShowTotal|Y)())" +
              " (0||Exceptions()())))";

        PreparedStatement stmt = null;
        ResultSet rset = null;
        try
        {
            // Auto-commit is off so the new row stays locked and uncommitted until its BLOB
            // content is written and commit runs.
            dbCon.setAutoCommit(false);

            // Oracle's empty_blob() creates a blob locator that can be written through afterwards.
            stmt = dbCon.prepareStatement(
                "insert into calendar" +
                " (clndr_id, clndr_name, clndr_data)" +
                " values (?,?,empty_blob())");
            stmt.setInt(1, clndrId);
            stmt.setString(2, "calendar" + clndrId);
            stmt.execute();
            stmt.close();
            stmt = null;

            // Reselecting the row with for update returns a writable locator for the blob just
            // created.
            stmt = dbCon.prepareStatement(
                "select clndr_data from calendar where clndr_id = ? for update");
            stmt.setInt(1, clndrId);
            rset = stmt.executeQuery();
            if(!rset.next())
                throw new SQLException("Cannot find calendar just added with id " + clndrId);
            // UTF-8 is a charset every Java platform must support, so this call is not expected to
            // throw.
            byte[] bytes = calClob.getBytes("UTF-8");
            Blob clob = rset.getBlob(1);
            // The cast succeeds only when the connection comes from the Oracle JDBC driver.
            BufferedOutputStream clobOutput = new BufferedOutputStream(((BLOB)clob).getBinaryOutputStream());
            clobOutput.write(bytes);
            clobOutput.flush();
            clobOutput.close();
            stmt.executeUpdate();
            // Committing publishes the row and its calendar content together.
            dbCon.commit();
        }
        catch(UnsupportedEncodingException ex)
        {
            // The failure is undone and wrapped in an SQLException so callers handle a single
            // exception type; initCause keeps the original.
            dbCon.rollback();
            SQLException sqlEx = new SQLException(ex.getMessage());
            sqlEx.initCause(ex);
            throw sqlEx;
        }
        catch(IOException ex)
        {
            dbCon.rollback();
            // The class name is prefixed so the kind of I/O failure stays visible in the message
            // text.
            SQLException sqlEx = new SQLException(ex.getClass().getName() + ": " + ex.getMessage());
            sqlEx.initCause(ex);
            throw sqlEx;
        }
        finally
        {
            if(rset != null)
                rset.close();
            if(stmt != null)
                stmt.close();
            // Restores auto-commit so the single-statement inserts that follow in generate each
            // commit on their own.
            dbCon.setAutoCommit(true);
        }
    }

    /*
     * Adds a 'main' obs for the tasks.
     */
    private static void insertObs(
        Connection dbCon,
        int obsId) throws SQLException
    {
        PreparedStatement stmt = null;
        try
        {
            stmt = dbCon.prepareStatement(
                "insert into obs" +
                " (obs_id,seq_num,obs_name )" +
                " values (?,?,?)");
            stmt.setInt(1, obsId);
            stmt.setInt(2, 0);
            stmt.setString(3, "obs" + obsId);
            stmt.execute();
        }
        finally
        {
            if(stmt != null)
                stmt.close();
        }
    }

    /*
     * Adds a wbs node; a parentWbsId of 0 makes it a root node.
     */
    private static void insertWbs(
        Connection dbCon,
        int wbsId,
        int obsId,
        int projId,
        int parentWbsId,
        boolean leafWbsFlag) throws SQLException
    {
        PreparedStatement stmt = null;
        try
        {
            stmt = dbCon.prepareStatement(
                "insert into projwbs" +
                " (wbs_id, obs_id, proj_id, seq_num, est_wt, status_code, wbs_short_name, wbs_name, parent_wbs_id, proj_node_flag)" +
                " values (?,?,?,?,?,?,?,?,?,?)");
            stmt.setInt(1, wbsId);
            stmt.setInt(2, obsId);
            stmt.setInt(3, projId);
            stmt.setInt(4, 0);
            stmt.setInt(5, 1);
            stmt.setString(6, "WS_Open");
            stmt.setString(7, "wbsshortname" + wbsId);
            // Root branch: a parent of 0 stores a fixed name and an SQL NULL parent, while any
            // other node is named from its id.
            if(parentWbsId != 0)
            {
                stmt.setString(8, "wbsname" + wbsId);
                stmt.setInt(9, parentWbsId);
            }
            else
            {
                stmt.setString(8, "rocks");
                stmt.setNull(9, java.sql.Types.INTEGER);
            }
        
            // A leaf stores "N" in proj_node_flag and any other node "Y", so in generate the root
            // and middle nodes carry "Y".
            if(leafWbsFlag)
                stmt.setString(10, "N");
            else
                stmt.setString(10, "Y");
            
            stmt.execute();
        }
        finally
        {
            if(stmt != null)
                stmt.close();
        }
    }

    /*
     * Adds a project, or an EPS node when projectFlag is false.
     */
    private static void insertProject(
        Connection dbCon,
        int projId,
        int firstClndrId,
        int numCalendars,
        boolean projectFlag) throws SQLException
    {
        PreparedStatement stmt = null;
        try
        {
            Random random = new Random();
            stmt = dbCon.prepareStatement(
                "insert into project" +
                " (proj_id, clndr_id, fy_start_month_num, name_sep_char, proj_short_name, project_flag)" +
                " values (?,?,?,?,?,?)");
            stmt.setInt(1, projId);
            // Picks a calendar uniformly from firstClndrId to firstClndrId + numCalendars - 1;
            // nextInt throws when numCalendars is 0.
            stmt.setInt(2, random.nextInt(numCalendars) + firstClndrId);
            // Fiscal year start month falls in 1 to 12.
            stmt.setInt(3, random.nextInt(12) + 1);
            stmt.setString(4, ".");
            // An EPS node gets a fixed short name and flag "N"; a project gets a name built from
            // its id and flag "Y".
            if(projectFlag)
                stmt.setString(5, "projshortname" + projId);
            else
                stmt.setString(5, "MasterBlaster");
            
            if(projectFlag)
                stmt.setString(6, "Y");
            else
                stmt.setString(6, "N");
            stmt.execute();
        }
        finally
        {
            if(stmt != null)
                stmt.close();
        }
    }

    /*
     * Add a task with some randomly generated values.
     */
    private static void insertTask(
        Connection dbCon,
        int taskId,
        int projId,
        int wbsId,
        int firstClndrId,
        int numCalendars) throws SQLException
    {
        PreparedStatement stmt = null;
        try
        {
            Random random = new Random();
            stmt = dbCon.prepareStatement(
                "insert into task" +
                " (task_id, proj_id, wbs_id, clndr_id, task_type, task_code, task_name," +
                " status_code, remain_drtn_hr_cnt, est_wt, duration_type, review_type," +
                " act_start_date, act_end_date, phys_complete_pct)" +
                " values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        
            stmt.setInt(1, taskId);
            stmt.setInt(2, projId);
            stmt.setInt(3, wbsId);
            // Uses the same uniform choice over the calendar block as insertProject.
            stmt.setInt(4, random.nextInt(numCalendars) + firstClndrId);
            stmt.setString(5, randomTaskType());
            stmt.setString(6, "taskcode" + taskId);
            stmt.setString(7, "taskname" + taskId);
            // The status is kept because it drives the actual dates and percent complete set
            // below.
            String taskStatus = randomTaskStatus();
            stmt.setString(8, taskStatus);
            // Remaining duration is 0 to 399 hours.
            stmt.setInt(9, random.nextInt(400));
            stmt.setInt(10, 1);
            stmt.setString(11, randomDurationType());
            stmt.setString(12, randomReviewType());

            // generate actual start and end dates
            Calendar now = Calendar.getInstance();
            // Clearing minutes, seconds and milliseconds makes each date land on a whole hour once
            // the hour is set.
            now.set(Calendar.MINUTE, 0);
            now.set(Calendar.SECOND, 0);
            now.set(Calendar.MILLISECOND, 0);
        
            // A task not yet started has no actual start date.
            if(taskStatus.equals("TK_NotStart"))
            {
                stmt.setTimestamp(13, null);
            }
            else
            {
                // Started tasks, active or complete, begin from 500 days before to 499 days after
                // today at a random hour. Example: nextInt returns 120, giving a start 380 days
                // ago.
                now.add(Calendar.DATE, random.nextInt(1000) - 500);
                now.set(Calendar.HOUR_OF_DAY, random.nextInt(24));
                stmt.setTimestamp(13, new Timestamp(now.getTime().getTime()));
            }
            if(taskStatus.equals("TK_Complete"))
            {
                // The same Calendar is advanced, so the end is the start plus 0 to 999 days with a
                // fresh random hour; only complete tasks get an end date.
                now.add(Calendar.DATE, random.nextInt(1000));
                now.set(Calendar.HOUR_OF_DAY, random.nextInt(24));
                stmt.setTimestamp(14, new Timestamp(now.getTime().getTime()));
            }
            else
            {
                stmt.setTimestamp(14, null);
            }
            // Percent complete is 100 for complete tasks and 0 for active and not started ones.
            if(taskStatus.equals("TK_Complete"))
                stmt.setInt(15, 100);
            else
                stmt.setInt(15, 0);
            stmt.execute();
        }
        finally
        {
            if(stmt != null)
                stmt.close();
        }
    }

    /*
     * Add a randomly generated TaskPred (dependency) between two
     * tasks.
     */
    private static void insertTaskPred(
        Connection dbCon,
        int taskPredId,
        int projId,
        int firstTaskId,
        int numActivities) throws SQLException
    {
        PreparedStatement stmt = null;
        try
        {
            stmt = dbCon.prepareStatement(
                "insert into taskpred" +
                " (task_pred_id, pred_task_id, task_id, pred_proj_id, proj_id, pred_type, lag_hr_cnt)" +
                " values (?,?,?,?,?,?,?)");
            stmt.setInt(1, taskPredId);
            // The predecessor falls in firstTaskId to firstTaskId + numActivities - 2, leaving at
            // least one higher id in the block to serve as successor.
            int predTaskId = (int)(Math.random() * (numActivities-1)) + firstTaskId;
            // The successor falls in predTaskId + 1 to firstTaskId + numActivities - 1. Example:
            // 1000 tasks starting at 1 and predecessor 999 give a range width of 1000+1-999-1 = 1,
            // so the successor is 1000. Every link runs from a lower id to a higher one, so no
            // cycles arise, though the same pair can be drawn twice.
            int succTaskId = (int)(Math.random() * (numActivities+firstTaskId-predTaskId-1)) + predTaskId+1;

            stmt.setInt(2, predTaskId);
            stmt.setInt(3, succTaskId);
            // Both ends of each link belong to the same project.
            stmt.setInt(4, projId);
            stmt.setInt(5, projId);
            stmt.setString(6, randomRelationType());
            // Lag is a whole number of hours from 0 to 399.
            stmt.setDouble(7, Math.floor(Math.random()*400));
            stmt.execute();
        }
        finally
        {
            if(stmt != null)
                stmt.close();
        }
    }

    /*
     * Add a randomly generated Taskrsrc (assignment) between a
     * task and a resource.
     */
    private static void insertTaskRsrc(
        Connection dbCon,
        int taskRsrcId,
        int projId,
        int firstTaskId,
        int numTasks,
        int firstRsrcId,
        int numResources) throws SQLException
    {
        PreparedStatement stmt = null;
        try
        {
            Random random = new Random();
            stmt = dbCon.prepareStatement(
                "insert into taskrsrc" +
                " (taskrsrc_id, task_id, proj_id, rsrc_id, remain_qty, target_qty," +
                " remain_qty_per_hr, relag_drtn_hr_cnt, restart_date, reend_date)" +
                " values (?,?,?,?,?,?,?,?,?,?)");
        
            stmt.setInt(1, taskRsrcId);
            // Task and resource ids are drawn independently from their reserved blocks, so one
            // task can receive several assignments, including repeated task and resource pairs.
            stmt.setInt(2, (int)(Math.random() * (numTasks-1))+ firstTaskId);
            stmt.setInt(3, projId);
            stmt.setInt(4, (int)(Math.random() * (numResources-1)) + firstRsrcId);
            // Target quantity is 0 to 199; remaining quantity is floor(random * target), which
            // stays below the target, or 0 when the target is 0.
            double targetQty = Math.floor(Math.random()*200);
            stmt.setInt(5, (int)Math.floor(Math.random()*targetQty));
            stmt.setInt(6, (int)targetQty);
            stmt.setInt(7, 1);
            // Lag duration is 0 to 99 hours.
            stmt.setInt(8, (int)Math.floor(Math.random()*100));

            // generate remaining start and end dates
            Calendar now = Calendar.getInstance();
            now.set(Calendar.MINUTE, 0);
            now.set(Calendar.SECOND, 0);
            now.set(Calendar.MILLISECOND, 0);
        
            // Same date scheme as insertTask: start within about 500 days of today, end 0 to 999
            // days after the start, both on whole hours.
            now.add(Calendar.DATE, random.nextInt(1000) - 500);
            now.set(Calendar.HOUR_OF_DAY, random.nextInt(24));
            stmt.setTimestamp(9, new Timestamp(now.getTime().getTime()));

            now.add(Calendar.DATE, random.nextInt(1000));
            now.set(Calendar.HOUR_OF_DAY, random.nextInt(24));
            stmt.setTimestamp(10, new Timestamp(now.getTime().getTime()));
        
            stmt.execute();
        }
        finally
        {
            if(stmt != null)
                stmt.close();
        }
    }

    /*
     * Adds a single test user.
     */
    private static void insertUser(
        Connection dbCon,
        int userId) throws SQLException
    {
        PreparedStatement stmt = null;
        try
        {
            stmt = dbCon.prepareStatement(
                "insert into users" +
                " (user_id, user_name, prof_id, actual_name)" +
                " values (?,?,?,?)");
            stmt.setInt(1, userId);
            stmt.setString(2, "user " + userId);
            stmt.setInt(3, 12);
            stmt.setString(4, "Mr. User " + userId);
            stmt.execute();
        }
        finally
        {
            if(stmt != null)
                stmt.close();
        }
    }

    /*
     * Adds a single test resource.
     */
    private static void insertResource(
        Connection dbCon,
        int rsrcId,
        int userId,
        int firstClndrId,
        int numCalendars) throws SQLException
    {
        PreparedStatement stmt = null;
        try
        {
            stmt = dbCon.prepareStatement(
                "insert into rsrc" +
                " (rsrc_id, clndr_id, rsrc_seq_num, rsrc_short_name, rsrc_name, user_id)" +
                " values (?,?,?,?,?,?)");
            stmt.setInt(1, rsrcId);
            stmt.setInt(2, (int)(Math.random() * (numCalendars - 1)) + firstClndrId);
            stmt.setInt(3, 1);
            stmt.setString(4, "rsrc " + rsrcId);
            stmt.setString(5, "Joe Average Rsrc #" + rsrcId);
            stmt.setInt(6, userId);
            stmt.execute();
        }
        finally
        {
            if(stmt != null)
                stmt.close();
        }
    }

    /*
     * Helper function for retrieving num_tasks param. If not
     * specified, default to 1000.
     */
    private static int getNumTasks(Map options)
    {
        // A missing key falls back to the default; a non-numeric value throws
        // NumberFormatException, and a count of zero or less makes the task loop in generate
        // insert nothing.
        String numTasksStr = (String)options.get("num_tasks");
        if(numTasksStr != null)
            return Integer.parseInt(numTasksStr);
        else
            return 1000;
    }

    /*
     * Helper function for retrieving num_deps param. If not
     * specified, default to 1500.
     */
    private static int getNumDeps(Map options)
    {
        String numDepsStr = (String)options.get("num_deps");
        if(numDepsStr != null)
            return Integer.parseInt(numDepsStr);
        else
            return 1500;
    }

    /*
     * Helper function for retrieving num_assns param. If not
     * specified, default to 2000.
     */
    private static int getNumAssignments(Map options)
    {
        String numAssnsStr = (String)options.get("num_assns");
        if(numAssnsStr != null)
            return Integer.parseInt(numAssnsStr);
        else
            return 2000;
    }

    /*
     * Helper function for retrieving num_cals param. If not
     * specified, default to 1.
     */
    private static int getNumCalendars(Map options)
    {
        // With the default of 1, every calendar pick in the inserts lands on the single calendar.
        String numAssnsStr = (String)options.get("num_cals");
        if(numAssnsStr != null)
            return Integer.parseInt(numAssnsStr);
        else
            return 1;
    }

    /*
     * Helper function for retrieving num_rsrcs param. If not
     * specified, default to 100.
     */
    private static int getNumResources(Map options)
    {
        String numAssnsStr = (String)options.get("num_rsrcs");
        if(numAssnsStr != null)
            return Integer.parseInt(numAssnsStr);
        else
            return 100;
    }

    /*
     * Loads the JDBC driver given by db_driver and connects to db_url.
     */
    public static Connection openConnection(Map options) throws Exception
    {
        // Loading the class lets the driver register with DriverManager; parseArgs guarantees both
        // db_driver and db_url are present.
        Class.forName((String)options.get("db_driver"));
        // Only the driver class and URL come from the options; the user name and password are
        // fixed here.
        return DriverManager.getConnection((String)options.get("db_url"), "privuser", "<db-password>");
    }

    /*
     * Increment the nextKey sequence number table by the specified
     * increment to allow for creating batches of data.
     */
    public static int getNextKey(Connection dbCon, String seqName, int increment) throws Exception
    {
        PreparedStatement statement = null;
        ResultSet rset = null;
        try
        {
            // Auto-commit is off so the for update lock is held until the new value is committed,
            // making concurrent callers on the same key wait and receive disjoint blocks.
            dbCon.setAutoCommit(false);
            statement = dbCon.prepareStatement("select key_seq_num from nextkey where key_name = ? for update");
            statement.setString(1, seqName);
            rset = statement.executeQuery();
            // No row for the key means this is its first use, and numbering starts at 1.
            boolean first = !rset.next();
            int seqNum = (!first) ? rset.getInt(1) : 1;
            rset.close();
            rset = null;
            statement.close();
            statement = null;
            if(first)
            {
                statement = dbCon.prepareStatement("insert into nextkey (key_name, key_seq_num) values (?, ?)");
                statement.setString(1, seqName);
                // Stores the next free id. Example: stored 50 with increment 1000 returns 50,
                // reserves ids 50 to 1049 and stores 1050; a new key with increment 3 returns 1
                // and stores 4.
                statement.setInt(2, seqNum + increment);
            }
            else
            {
                statement = dbCon.prepareStatement("update nextkey set key_seq_num = ? where key_name = ?");
                statement.setInt(1, seqNum + increment);
                statement.setString(2, seqName);
            }
            statement.execute();
            dbCon.commit();
            return seqNum;
        }
        catch(Exception ex)
        {
            // Any failure rolls back so the stored value is not advanced, and the exception is
            // rethrown unchanged.
            dbCon.rollback();
            throw ex;
        }
        finally
        {
            // Restores auto-commit before closing statements, so later plain inserts commit
            // individually.
            dbCon.setAutoCommit(true);
            if(rset != null)
                rset.close();
            if(statement != null)
                statement.close();
        }
    }

    private static String randomTaskType()
    {
        // The first cumulative threshold at or above the draw wins. Example: 0.62 exceeds .50 but
        // not .75, so TT_Rsrc is returned.
        float f = (float)Math.random();
        for(int i=0; i<taskTypeWeights.length; i++)
        {
            if(f <= taskTypeWeights[i])
                return taskTypes[i];
        }
        // The last threshold is 1.00 and the float draw never exceeds 1.0f, so the loop always
        // returns; this line exists only for the compiler.
        return taskTypes[0];
    }
    
    private static String randomTaskStatus()
    {
        // Example: a draw of 0.55 passes .40 and stops at .80, giving TK_Active.
        float f = (float)Math.random();
        for(int i=0; i<taskStatusWeights.length; i++)
        {
            if(f <= taskStatusWeights[i])
                return taskStatuses[i];
        }
        return taskStatuses[0];
    }

    private static String randomRelationType()
    {
        // Example: a draw of 0.35 passes .10, .20 and .40? No, it stops at .40, giving PR_FF.
        float f = (float)Math.random();
        for(int i=0; i<relationTypeWeights.length; i++)
        {
            if(f <= relationTypeWeights[i])
                return relationTypes[i];
        }
        return relationTypes[0];
    }

    private static String randomDurationType()
    {
        // Example: a draw of 0.80 passes .75 and stops at .85, giving DT_FixedDUR2.
        float f = (float)Math.random();
        for(int i=0; i<durationTypeWeights.length; i++)
        {
            if(f <= durationTypeWeights[i])
                return durationTypes[i];
        }
        return durationTypes[0];
    }

    private static String randomReviewType()
    {
        // Example: a draw of 0.85 passes .80 and stops at .90, giving RV_Review.
        float f = (float)Math.random();
        for(int i=0; i<reviewTypeWeights.length; i++)
        {
            if(f <= reviewTypeWeights[i])
                return reviewTypes[i];
        }
        return reviewTypes[0];
    }
}
