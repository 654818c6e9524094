/*
 * Loads scheduler activity rows for a set of projects, plus activities in other projects linked to
 * them by relationships, and writes the scheduled fields back. loadTasks uses one connection for
 * two prepared queries that share the same 49-column select list. The private constructor reads
 * those columns by position, so the list, its numbered comments and the constructor must change
 * together. saveTasks takes the loaded objects back as TaskData, casts each to Task, and updates
 * 32 columns of the tasks reporting isModified() in a single transaction, following the same
 * pattern as saveProjects in Project2.
 */
package com.pelsavia.scheduler.taskdata;

import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.scheduler.JdbcValues;
import com.pelsavia.scheduler.inf.TaskData;
import com.pelsavia.scheduler.model.ActivityData;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

/**
 * This class maintains the task information needed by the scheduler.
 */
public final class Task extends ActivityData
{
  /**
   * Instantiates a task.
   */
  private Task(ResultSet rs) throws SQLException
  {
    // Column positions match the numbered comments in both select lists of loadTasks. taskId,
    // projId and calendarId use getInt, which under JDBC gives 0 for a SQL NULL; the other numeric
    // and date columns go through the JdbcValues helpers.
    taskId = rs.getInt(1);
    projId = rs.getInt(2);
    wbsId = JdbcValues.readInteger(rs, 3);
    calendarId = rs.getInt(4);
    taskType = rs.getString(5);
    taskCode = rs.getString(6);
    taskName = rs.getString(7);
    statusCode = rs.getString(8);
    constraintType = rs.getString(9);
    constraintType2 = rs.getString(10);
    // Column 11, cstr_date, fills constraintDate3, and column 12, cstr_date2, fills
    // constraintDate2; the names do not follow the column order.
    constraintDate3 = JdbcValues.readDate(rs, 11);
    constraintDate2 = JdbcValues.readDate(rs, 12);
    externalEarlyStart = JdbcValues.readDate(rs, 13);
    externalLateEnd = JdbcValues.readDate(rs, 14);
    // Durations and floats come from the hour-count columns, so remainingDuration, totalFloat2,
    // freeFloat2 and targetDuration hold the values exactly as stored in those columns.
    remainingDuration = JdbcValues.readDouble(rs, 15);
    actualStart2 = JdbcValues.readDate(rs, 16);
    actualEnd = JdbcValues.readDate(rs, 17);
    restartDate = JdbcValues.readDate(rs, 18);
    reendDate = JdbcValues.readDate(rs, 19);
    expectEndDate = JdbcValues.readDate(rs, 20);
    remainingWorkQty = JdbcValues.readDouble(rs, 21);
    remainingEquipQty = JdbcValues.readDouble(rs, 22);
    durationType = rs.getString(23);
    totalFloat2 = JdbcValues.readDouble(rs, 24);
    freeFloat2 = JdbcValues.readDouble(rs, 25);
    targetStart = JdbcValues.readDate(rs, 26);
    targetEnd = JdbcValues.readDate(rs, 27);
    targetDuration = JdbcValues.readDouble(rs, 28);
    targetWorkQty = JdbcValues.readDouble(rs, 29);
    targetEquipQty = JdbcValues.readDouble(rs, 30);
    actualWorkQty = JdbcValues.readDouble(rs, 31);
    actualEquipQty = JdbcValues.readDouble(rs, 32);
    actualThisPeriodWorkQty = JdbcValues.readDouble(rs, 33);
    actualThisPeriodEquipQty = JdbcValues.readDouble(rs, 34);
    reviewEndDate = JdbcValues.readDate(rs, 35);
    reviewType = rs.getString(36);
    physicalCompletePct = JdbcValues.readDouble(rs, 37);
    remLateStart = JdbcValues.readDate(rs, 38);
    remLateEnd = JdbcValues.readDate(rs, 39);
    earlyStart2 = JdbcValues.readDate(rs, 40);
    earlyEnd = JdbcValues.readDate(rs, 41);
    lateStart2 = JdbcValues.readDate(rs, 42);
    lateEnd = JdbcValues.readDate(rs, 43);
    drivingPathFlag = rs.getString(44);
    completePctType = rs.getString(45);
    suspendDate = JdbcValues.readDate(rs, 46);
    resumeDate = JdbcValues.readDate(rs, 47);
    floatPath = JdbcValues.readInteger(rs, 48);
    floatPathOrder = JdbcValues.readInteger(rs, 49);
  }

  /**
   * Loads tasks associated with the projects specified.
   */
  static TaskData[] loadTasks(DataSource ds, int[] projIDs) 
    throws SQLException
  {
    Connection c = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    List<Task> tasks = new ArrayList<>();

    try {
      c = ds.getConnection();
      // Each run of this query returns the tasks of the one project bound to its only placeholder
      // inside the loop below.
      ps = c.prepareStatement(
        "select t.task_id, "                     //  1
        + "t.proj_id, "                          //  2
        + "t.wbs_id, "                           //  3
        + "t.clndr_id, "                         //  4
        + "t.task_type, "                        //  5
        + "t.task_code, "                        //  6
        + "t.task_name, "                        //  7
        + "t.status_code, "                      //  8
        + "t.cstr_type, "                        //  9
        + "t.cstr_type2, "                       // 10
        + "t.cstr_date, "                        // 11
        + "t.cstr_date2, "                       // 12
        + "t.external_early_start_date, "        // 13
        + "t.external_late_end_date, "           // 14
        + "t.remain_drtn_hr_cnt, "               // 15
        + "t.act_start_date, "                   // 16
        + "t.act_end_date, "                     // 17
        + "t.restart_date, "                     // 18
        + "t.reend_date, "                       // 19
        + "t.expect_end_date, "                  // 20
        + "t.remain_work_qty, "                  // 21
        + "t.remain_equip_qty, "                 // 22
        + "t.duration_type, "                    // 23
        + "t.total_float_hr_cnt, "               // 24
        + "t.free_float_hr_cnt, "                // 25
        + "t.target_start_date, "                // 26
        + "t.target_end_date, "                  // 27
        + "t.target_drtn_hr_cnt, "               // 28
        + "t.target_work_qty, "                  // 29
        + "t.target_equip_qty, "                 // 30
        + "t.act_work_qty, "                     // 31
        + "t.act_equip_qty, "                    // 32
        + "t.act_this_per_work_qty, "            // 33
        + "t.act_this_per_equip_qty, "           // 34
        + "t.review_end_date, "                  // 35
        + "t.review_type, "                      // 36
        + "t.phys_complete_pct, "                // 37
        + "t.rem_late_start_date, "              // 38
        + "t.rem_late_end_date, "                // 39
        + "t.early_start_date, "                 // 40
        + "t.early_end_date, "                   // 41
        + "t.late_start_date, "                  // 42
        + "t.late_end_date, "                    // 43
        + "t.driving_path_flag, "                // 44
        + "t.complete_pct_type, "                // 45
        + "t.suspend_date, "                     // 46
        + "t.resume_date, "                      // 47
        + "t.float_path, "                       // 48
        + "t.float_path_order "                  // 49
        + "from task t where (t.proj_id = ?)"
      );

      // Phase one reruns the same statement for each project id, changing only its parameter, and
      // appends every task of that project. A project with no tasks adds nothing. An empty projIDs
      // skips both phases and returns an empty array.
      for (int curProject = 0; curProject < projIDs.length; curProject++)
      {
        int projID = projIDs[curProject];

        ps.setInt(1, projID);
        rs = ps.executeQuery();

        while (rs.next())
        {
          Task activity = new Task(rs);
          tasks.add(activity);
        }

        // Closing and nulling rs each round means the finally block only sees a result set opened
        // by a round that failed.
        rs.close();
        rs = null;
      }

      // ps is closed and nulled before it is reassigned. Without this, the first statement would
      // stay open, and on a failure before the second prepare the finally block would close it
      // again.
      ps.close();
      ps = null;

      // Now load any external activities needed by these projects
      ps = c.prepareStatement(
        "select t.task_id, "                     //  1
        + "t.proj_id, "                          //  2
        + "t.wbs_id, "                           //  3
        + "t.clndr_id, "                         //  4
        + "t.task_type, "                        //  5
        + "t.task_code, "                        //  6
        + "t.task_name, "                        //  7
        + "t.status_code, "                      //  8
        + "t.cstr_type, "                        //  9
        + "t.cstr_type2, "                       // 10
        + "t.cstr_date, "                        // 11
        + "t.cstr_date2, "                       // 12
        + "t.external_early_start_date, "        // 13
        + "t.external_late_end_date, "           // 14
        + "t.remain_drtn_hr_cnt, "               // 15
        + "t.act_start_date, "                   // 16
        + "t.act_end_date, "                     // 17
        + "t.restart_date, "                     // 18
        + "t.reend_date, "                       // 19
        + "t.expect_end_date, "                  // 20
        + "t.remain_work_qty, "                  // 21
        + "t.remain_equip_qty, "                 // 22
        + "t.duration_type, "                    // 23
        + "t.total_float_hr_cnt, "               // 24
        + "t.free_float_hr_cnt, "                // 25
        + "t.target_start_date, "                // 26
        + "t.target_end_date, "                  // 27
        + "t.target_drtn_hr_cnt, "               // 28
        + "t.target_work_qty, "                  // 29
        + "t.target_equip_qty, "                 // 30
        + "t.act_work_qty, "                     // 31
        + "t.act_equip_qty, "                    // 32
        + "t.act_this_per_work_qty, "            // 33
        + "t.act_this_per_equip_qty, "           // 34
        + "t.review_end_date, "                  // 35
        + "t.review_type, "                      // 36
        + "t.phys_complete_pct, "                // 37
        + "t.rem_late_start_date, "              // 38
        + "t.rem_late_end_date, "                // 39
        + "t.early_start_date, "                 // 40
        + "t.early_end_date, "                   // 41
        + "t.late_start_date, "                  // 42
        + "t.late_end_date, "                    // 43
        + "t.driving_path_flag, "                // 44
        + "t.complete_pct_type, "                // 45
        + "t.suspend_date, "                     // 46
        + "t.resume_date, "                      // 47
        + "t.float_path, "                       // 48
        + "t.float_path_order "                  // 49
        + "from task t "
            + "where t.task_id in ("
                // external preds and succs
                + "(select distinct pred_task_id from taskpred "
                  + "where (pred_proj_id != ?) and (proj_id = ?)) UNION "
                + "(select distinct task_id from taskpred "
                  + "where (proj_id != ?) and (pred_proj_id = ?))"
            + ')'
      );

      // Phase two binds the same id to all four placeholders. Placeholders 1 and 2 pick
      // predecessors, in other projects, of this project's tasks. Placeholders 3 and 4 pick tasks
      // in other projects whose predecessor lies in this project. Example: if task 50 in project 7
      // has predecessor task 90 in project 8, loading project 7 also returns task 90, and loading
      // project 8 also returns task 50.
      for (int curProject = 0; curProject < projIDs.length; curProject++)
      {
        int projID = projIDs[curProject];

        ps.setInt(1, projID);
        ps.setInt(2, projID);
        ps.setInt(3, projID);
        ps.setInt(4, projID);
        rs = ps.executeQuery();

        // Rows are appended without checking the ids already loaded. UNION removes duplicates only
        // within one execution, so a linked task whose own project is also listed, or that links
        // to two listed projects, appears once for each query that returns it.
        while (rs.next())
        {
          Task activity = new Task(rs);
          tasks.add(activity);
        }

        rs.close();
        rs = null;
      }

      // The array holds the phase-one tasks in project order, followed by the external tasks,
      // again in project order; with no ORDER BY, rows within one project come in database order.
      return tasks.toArray(new TaskData[tasks.size()]);
    }
    finally
    {
      // Clean up
      DbCloser.closeResultSet(rs);
      // On a normal run only the second statement is still set here; after a failure, whichever
      // result set and statement are still open are closed before the connection.
      DbCloser.closeStatement(ps);
      DbCloser.closeConnection(c);
    }
  }

  /**
   * Persists tasks that have been modified.
   */
  public static void saveTasks(DataSource dataSource, TaskData[] tasks) throws SQLException
  {
    Connection c = null;
    PreparedStatement ps = null;

    try
    {
      c = dataSource.getConnection();
      c.setAutoCommit(false);

      ps = c.prepareStatement("update task set "
        + "remain_work_qty = ?, "              // 1
        + "remain_equip_qty = ?, "             // 2
        + "status_code = ?, "                  // 3
        + "remain_drtn_hr_cnt = ?, "           // 4
        + "total_float_hr_cnt = ?, "           // 5
        + "free_float_hr_cnt = ?, "            // 6
        + "review_type = ?, "                  // 7
        + "phys_complete_pct = ?, "            // 8
        + "target_drtn_hr_cnt = ?, "           // 9
        + "target_work_qty = ?, "              // 10
        + "target_equip_qty = ?, "             // 11
        + "act_work_qty = ?, "                 // 12
        + "act_equip_qty = ?, "                // 13
        + "act_this_per_work_qty = ?, "        // 14
        + "act_this_per_equip_qty = ?, "       // 15
        + "driving_path_flag = ?, "            // 16
        + "restart_date = ?, "                 // 17
        + "reend_date = ?, "                   // 18
        + "act_start_date = ?, "               // 19
        + "act_end_date = ?, "                 // 20
        + "expect_end_date = ?, "              // 21
        + "review_end_date = ?, "              // 22
        + "rem_late_start_date = ?, "          // 23
        + "rem_late_end_date = ?, "            // 24
        + "early_start_date = ?, "             // 25
        + "early_end_date = ?, "               // 26
        + "late_start_date = ?, "              // 27
        + "late_end_date = ?, "                // 28
        + "target_start_date = ?, "            // 29
        + "target_end_date = ?, "              // 30
        + "float_path = ?, "                   // 31
        + "float_path_order = ? "              // 32
        + "where task_id = ?"                  // 33
      );

      boolean hasChanges = false;
      // Every element must be a Task, or the cast throws ClassCastException. Only tasks whose
      // isModified() is true join the batch, and each update matches on taskId alone.
      for (int i = 0; i < tasks.length; i++)
      {
        Task t = (Task) tasks[i];

        if (t.isModified())
        {
          // Parameter numbers follow the numbered comments in the update statement. The wbs,
          // calendar, type, code, name, constraint, external date, duration type, completion type,
          // suspend and resume columns are read by loadTasks but never written here.
          JdbcValues.writeDouble(ps, 1, t.remainingWorkQty);
          JdbcValues.writeDouble(ps, 2, t.remainingEquipQty);
          // statusCode, reviewType and drivingPathFlag are bound directly with setString, while
          // every numeric and date value goes through the JdbcValues writers.
          ps.setString(3, t.statusCode);
          JdbcValues.writeDouble(ps, 4, t.remainingDuration);
          JdbcValues.writeDouble(ps, 5, t.totalFloat2);
          JdbcValues.writeDouble(ps, 6, t.freeFloat2);
          ps.setString(7, t.reviewType);
          JdbcValues.writeDouble(ps, 8, t.physicalCompletePct);
          JdbcValues.writeDouble(ps, 9, t.targetDuration);
          JdbcValues.writeDouble(ps, 10, t.targetWorkQty);
          JdbcValues.writeDouble(ps, 11, t.targetEquipQty);
          JdbcValues.writeDouble(ps, 12, t.actualWorkQty);
          JdbcValues.writeDouble(ps, 13, t.actualEquipQty);
          JdbcValues.writeDouble(ps, 14, t.actualThisPeriodWorkQty);
          JdbcValues.writeDouble(ps, 15, t.actualThisPeriodEquipQty);
          ps.setString(16, t.drivingPathFlag);
          JdbcValues.writeDate(ps, 17, t.restartDate);
          JdbcValues.writeDate(ps, 18, t.reendDate);
          JdbcValues.writeDate(ps, 19, t.actualStart2);
          JdbcValues.writeDate(ps, 20, t.actualEnd);
          JdbcValues.writeDate(ps, 21, t.expectEndDate);
          JdbcValues.writeDate(ps, 22, t.reviewEndDate);
          JdbcValues.writeDate(ps, 23, t.remLateStart);
          JdbcValues.writeDate(ps, 24, t.remLateEnd);
          JdbcValues.writeDate(ps, 25, t.earlyStart2);
          JdbcValues.writeDate(ps, 26, t.earlyEnd);
          JdbcValues.writeDate(ps, 27, t.lateStart2);
          JdbcValues.writeDate(ps, 28, t.lateEnd);
          JdbcValues.writeDate(ps, 29, t.targetStart);
          JdbcValues.writeDate(ps, 30, t.targetEnd);
          // The float path values are bound through writeInteger, matching the readInteger calls
          // that loaded them, unlike taskId at parameter 33, which uses setInt.
          JdbcValues.writeInteger(ps, 31, t.floatPath);
          JdbcValues.writeInteger(ps, 32, t.floatPathOrder);
          ps.setInt(33, t.taskId);

          ps.addBatch();
          hasChanges = true;
        }
      }

      // When no task is modified the batch is skipped, though the commit still runs.
      if (hasChanges)
      {
        ps.executeBatch();
      }

      // Closing and nulling ps before the commit keeps the finally block from closing it a second
      // time.
      ps.close();
      ps = null;

      c.commit();
    }
    catch (SQLException e)
    {
      // A failure in any batched update or in the commit rolls back the whole set of task updates
      // before the exception is rethrown.
      if (c != null)
      {
        c.rollback();  // rethrow exception so calling code knows
      }
      throw e;
    }
    finally
    {
      if (ps != null)
      {
        ps.close();
      }
      if (c != null)
      {
        // Auto-commit is restored before close on both the success and the failure path, because
        // the method switched it off at the start.
        c.setAutoCommit(true);
        c.close();
      }
    }
  }

}
