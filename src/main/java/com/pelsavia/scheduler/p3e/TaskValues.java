/*
 * Loads rows of the task table into TaskValues objects and writes some of their columns back.
 * loadByProjects uses one connection and, for each project id, first reads the project's own tasks
 * and then the tasks of other projects linked to it through taskpred in either direction. It keeps
 * the first object seen for each task_id, in the order found. saveChanges batches one update for
 * each task whose isCritical() is true and commits them as one transaction, rolling back on an
 * SQLException. The constructor and UPDATE_SQL both follow the column order of COLUMNS, so each
 * field is written back to the column it was read from, which its name does not always suggest.
 */
package com.pelsavia.scheduler.p3e;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.sql.DataSource;

import com.pelsavia.infr.db.ConnectionUtil;
import com.pelsavia.scheduler.JdbcUtil;
import com.pelsavia.scheduler.cache.ActivityValues;
import com.pelsavia.scheduler.inf.TaskData;

public class TaskValues extends ActivityValues
{
   /**
    * Reads the current row of a result built from COLUMNS by position, so the select list, these
    * indexes and the bindings in saveChanges must change together. Field names follow the
    * inherited fields, not the columns: column 1, task_id, goes into type, and column 16,
    * act_start_date, goes into finishDate.
    */
   private TaskValues(ResultSet result)
      throws SQLException
   {
      // Plain getInt gives 0 for a SQL NULL, as JDBC defines; type holds task_id and is the key
      // for deduplication and for the update's where clause.
      this.type = result.getInt(1);
      this.status = result.getInt(2);
      this.level = JdbcUtil.readInteger(result, 3);
      this.priority = result.getInt(4);
      this.tag = result.getString(5);
      this.label = result.getString(6);
      this.reference = result.getString(7);
      this.category = result.getString(8);
      this.code = result.getString(9);
      this.description = result.getString(10);
      this.earlyStart = JdbcUtil.readDate(result, 11);
      this.earlyFinish = JdbcUtil.readDate(result, 12);
      this.lateStart = JdbcUtil.readDate(result, 13);
      this.lateFinish = JdbcUtil.readDate(result, 14);
      this.freeFloat = JdbcUtil.readDouble(result, 15);
      this.finishDate = JdbcUtil.readDate(result, 16);
      this.startDate = JdbcUtil.readDate(result, 17);
      this.calendarDate = JdbcUtil.readDate(result, 18);
      this.targetFinish = JdbcUtil.readDate(result, 19);
      this.resumeDate = JdbcUtil.readDate(result, 20);
      this.weight = JdbcUtil.readDouble(result, 21);
      this.totalFloat = JdbcUtil.readDouble(result, 22);
      this.owner = result.getString(23);
      this.quantity = JdbcUtil.readDouble(result, 24);
      this.durationValue = JdbcUtil.readDouble(result, 25);
      this.secondaryDate = JdbcUtil.readDate(result, 26);
      this.constraintDate = JdbcUtil.readDate(result, 27);
      this.cost = JdbcUtil.readDouble(result, 28);
      this.ratio = JdbcUtil.readDouble(result, 29);
      this.rate = JdbcUtil.readDouble(result, 30);
      this.percentComplete = JdbcUtil.readDouble(result, 31);
      this.budgetedCost = JdbcUtil.readDouble(result, 32);
      this.remainingCost = JdbcUtil.readDouble(result, 33);
      this.atCompletionCost = JdbcUtil.readDouble(result, 34);
      this.createDate = JdbcUtil.readDate(result, 35);
      this.unit = result.getString(36);
      this.floatValue = JdbcUtil.readDouble(result, 37);
      this.baselineFinish = JdbcUtil.readDate(result, 38);
      this.baselineStart = JdbcUtil.readDate(result, 39);
      this.actualFinish = JdbcUtil.readDate(result, 40);
      this.actualStart = JdbcUtil.readDate(result, 41);
      this.targetStart = JdbcUtil.readDate(result, 42);
      this.suspendDate = JdbcUtil.readDate(result, 43);
      // This column (driving_path_flag) is written back, but columns 45 to 47 (complete_pct_type,
      // suspend_date, resume_date), like most identifier and constraint columns before column 15,
      // are loaded only and never set by UPDATE_SQL.
      this.notes = result.getString(44);
      this.name = result.getString(45);
      this.updateDate = JdbcUtil.readDate(result, 46);
      this.lastUpdate = JdbcUtil.readDate(result, 47);
      this.count = JdbcUtil.readInteger(result, 48);
      this.index = JdbcUtil.readInteger(result, 49);
   }
   
   /**
    * This method loads tasks for given projects from the database.
    * @param source the data source
    * @param pids the identifiers of the projects
    * @return the collection of tasks
    */
   public static TaskData[] loadByProjects(DataSource source, int[] pids)
      throws SQLException
   {
      Connection connection = null;
      PreparedStatement statement = null;
      ResultSet result = null;
      // list keeps tasks in the order found, and ids holds every task_id already taken across both
      // passes, so a task matched twice, by a repeated project id or by both queries, is kept once
      // in its first form.
      List list = new ArrayList();
      Set ids = new HashSet();
      
      try
      {
         connection = source.getConnection();
         // One prepared statement is reused for every project id by rebinding its single
         // parameter.
         statement = connection.prepareStatement(SELECT_BY_PROJECT);
         
         for (int i = 0; i < pids.length; i++)
         {
            statement.setInt(1, pids[i]);
            result = statement.executeQuery();
            
            while (result.next() == true)
            {
               TaskValues task = new TaskValues(result);
               
               if (ids.add(Integer.valueOf(task.type)) == true)
                  list.add(task);
            }
            
            // Closed and nulled for each project so the finally block only sees a result set left
            // open by an exception.
            result.close();
            result = null;
         }

         // The first statement is closed before the second is prepared, so at most one statement
         // is open on the connection.
         statement.close();
         statement = null;
         // Second pass: adds tasks from other projects that are linked to this project by a
         // predecessor relation. Tasks already in the list, by task id, are skipped, so each task
         // appears only once.
         statement = connection.prepareStatement(SELECT_RELATED);
         
         for (int i = 0; i < pids.length; i++)
         {
            int pid = pids[i];
            
            statement.setInt(1, pid);
            // SELECT_RELATED has four placeholders, two per subquery, all taking the same project
            // id.
            statement.setInt(2, pid);
            statement.setInt(3, pid);
            statement.setInt(4, pid);
            result = statement.executeQuery();
            
            while (result.next() == true)
            {
               TaskValues task = new TaskValues(result);
               
               // With pids {7, 9}, a task of project 9 that precedes a task in project 7 is
               // already in ids from the first pass and is skipped here.
               if (ids.add(Integer.valueOf(task.type)) == true)
                  list.add(task);
            }
            
            result.close();
            result = null;
         }
         
         // An empty pids array runs no query and returns a zero-length array.
         return (TaskData[])list.toArray(new TaskData[list.size()]);
      }
      finally
      {
         ConnectionUtil.close(result);
         ConnectionUtil.close(statement);
         ConnectionUtil.close(connection);
      }
   }
   
   /**
    * This method writes the tasks for which isCritical() holds back to the database.
    * @param source the data source
    */
   public static void saveChanges(DataSource source, TaskData[] taskList)
      throws SQLException
   {
      Connection connection = null;
      PreparedStatement statement = null;
      boolean flag = false;
      
      try
      {
         connection = source.getConnection();
         // Auto-commit is off so all batched updates commit or roll back together.
         connection.setAutoCommit(false);
         statement = connection.prepareStatement(UPDATE_SQL);
         
         for (int i = 0; i < taskList.length; i++)
         {
            // The cast requires each element to be a TaskValues; any other TaskData throws
            // ClassCastException before the batch runs, and that exception does not reach the
            // rollback below.
            TaskValues task = (TaskValues)taskList[i];
            
            if (task.isCritical() == false)
               continue;
            
            // Parameters follow UPDATE_COLUMNS order, each field going back to the column the
            // constructor read it from: weight came from column 21, remain_work_qty, and is bound
            // to remain_work_qty here.
            JdbcUtil.bindDouble(statement, 1, task.weight);
            JdbcUtil.bindDouble(statement, 2, task.totalFloat);
            statement.setString(3, task.category);
            JdbcUtil.bindDouble(statement, 4, task.freeFloat);
            JdbcUtil.bindDouble(statement, 5, task.quantity);
            JdbcUtil.bindDouble(statement, 6, task.durationValue);
            statement.setString(7, task.unit);
            JdbcUtil.bindDouble(statement, 8, task.floatValue);
            JdbcUtil.bindDouble(statement, 9, task.cost);
            JdbcUtil.bindDouble(statement, 10, task.ratio);
            JdbcUtil.bindDouble(statement, 11, task.rate);
            JdbcUtil.bindDouble(statement, 12, task.percentComplete);
            JdbcUtil.bindDouble(statement, 13, task.budgetedCost);
            JdbcUtil.bindDouble(statement, 14, task.remainingCost);
            JdbcUtil.bindDouble(statement, 15, task.atCompletionCost);
            statement.setString(16, task.notes);
            JdbcUtil.bindDate(statement, 17, task.calendarDate);
            JdbcUtil.bindDate(statement, 18, task.targetFinish);
            JdbcUtil.bindDate(statement, 19, task.finishDate);
            JdbcUtil.bindDate(statement, 20, task.startDate);
            JdbcUtil.bindDate(statement, 21, task.resumeDate);
            JdbcUtil.bindDate(statement, 22, task.createDate);
            JdbcUtil.bindDate(statement, 23, task.baselineFinish);
            JdbcUtil.bindDate(statement, 24, task.baselineStart);
            JdbcUtil.bindDate(statement, 25, task.actualFinish);
            JdbcUtil.bindDate(statement, 26, task.actualStart);
            JdbcUtil.bindDate(statement, 27, task.targetStart);
            JdbcUtil.bindDate(statement, 28, task.suspendDate);
            JdbcUtil.bindDate(statement, 29, task.secondaryDate);
            JdbcUtil.bindDate(statement, 30, task.constraintDate);
            JdbcUtil.bindInteger(statement, 31, task.count);
            JdbcUtil.bindInteger(statement, 32, task.index);
            // The last placeholder is the where clause's task_id, which the constructor stored in
            // type.
            statement.setInt(33, task.type);
            statement.addBatch();
            flag = true;
         }
         
         // flag stays false when no task is critical, so an empty batch is never executed, while
         // the commit still runs.
         if (flag == true)
            statement.executeBatch();
        
         statement.close();
         statement = null;
         
         connection.commit();
      }
      catch (SQLException failure)
      {
         // Only an SQLException rolls back, and it is then rethrown unchanged.
         if (connection != null)
            connection.rollback();
         
         throw failure;
      }
      finally
      {
         if (statement != null)
            statement.close();

         if (connection != null)
         {
            // Auto-commit is switched back on before closing, undoing the change made at the
            // start.
            connection.setAutoCommit(true);
            connection.close();
         }
      }
   }
   
   /**
    * Select list shared by both queries; its 49 columns, in this order, fix the indexes used by
    * the constructor.
    */
   private static final String COLUMNS =
      "t.task_id, t.proj_id, t.wbs_id, t.clndr_id, t.task_type, t.task_code, " +
      "t.task_name, t.status_code, t.cstr_type, t.cstr_type2, t.cstr_date, " +
      "t.cstr_date2, t.external_early_start_date, t.external_late_end_date, " +
      "t.remain_drtn_hr_cnt, t.act_start_date, t.act_end_date, t.restart_date, " +
      "t.reend_date, t.expect_end_date, t.remain_work_qty, t.remain_equip_qty, " +
      "t.duration_type, t.total_float_hr_cnt, t.free_float_hr_cnt, " +
      "t.target_start_date, t.target_end_date, t.target_drtn_hr_cnt, " +
      "t.target_work_qty, t.target_equip_qty, t.act_work_qty, t.act_equip_qty, " +
      "t.act_this_per_work_qty, t.act_this_per_equip_qty, t.review_end_date, " +
      "t.review_type, t.phys_complete_pct, t.rem_late_start_date, " +
      "t.rem_late_end_date, t.early_start_date, t.early_end_date, " +
      "t.late_start_date, t.late_end_date, t.driving_path_flag, " +
      "t.complete_pct_type, t.suspend_date, t.resume_date, t.float_path, " +
      "t.float_path_order";
   
   private static final String SELECT_BY_PROJECT =
      "select " + COLUMNS + " from task t where (t.proj_id = ?)";
      
   /**
    * Matches tasks outside the project that are linked to it through taskpred, whichever side of
    * the relation the project is on, and UNION merges the two id lists without duplicates. For
    * project 7, the first part yields predecessors in other projects of tasks in project 7, and
    * the second yields successors in other projects of tasks in project 7.
    */
   private static final String SELECT_RELATED =
      "select " + COLUMNS + " from task t " +
      "where t.task_id in (" +

      // Tasks of other projects which precede tasks of the given project.
      
      "(select distinct pred_task_id from taskpred " +
      "where (pred_proj_id != ?) and (proj_id = ?)" +
      ") UNION (" +

      // Tasks of other projects which succeed tasks of the given project.

      "select distinct task_id from taskpred " +
      "where (proj_id != ?) and (pred_proj_id = ?)" +
      "))";

   /**
    * Thirty-two assignments in the order saveChanges binds them; task_id follows as the 33rd
    * parameter of UPDATE_SQL.
    */
   public static final String UPDATE_COLUMNS =
      "remain_work_qty = ?, remain_equip_qty = ?, status_code = ?, " +
      "remain_drtn_hr_cnt = ?, total_float_hr_cnt = ?, free_float_hr_cnt = ?, " +
      "review_type = ?, phys_complete_pct = ?, target_drtn_hr_cnt = ?, " +
      "target_work_qty = ?, target_equip_qty = ?, act_work_qty = ?, " +
      "act_equip_qty = ?, act_this_per_work_qty = ?, act_this_per_equip_qty = ?, " +
      "driving_path_flag = ?, restart_date = ?, reend_date = ?, act_start_date = ?, " +
      "act_end_date = ?, expect_end_date = ?, review_end_date = ?, " +
      "rem_late_start_date = ?, rem_late_end_date = ?, early_start_date = ?, " +
      "early_end_date = ?, late_start_date = ?, late_end_date = ?, " +
      "target_start_date = ?, target_end_date = ?, float_path = ?, float_path_order = ?";
      
   public static final String UPDATE_SQL =
      "update task set " + UPDATE_COLUMNS + " where task_id = ?";
}
