/*
 * Reads resource assignment rows from TASKRSRC, outer-joined to RSRC, for a set of projects, and
 * writes selected scheduling values back to those rows. loadForProjects prepares one query and
 * runs it once per chunk of up to ten project ids, turning each row into an instance through the
 * private ResultSet constructor. saveChanges takes instances built that way and batches an UPDATE
 * for each one whose isPrimary is true. It commits the whole batch as one transaction. The column
 * order in SELECT_FIELDS and the placeholder order in UPDATE_STATEMENT tie the reading and writing
 * code to the table.
 */
package com.pelsavia.scheduler.schedule;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import com.pelsavia.infr.db.ConnectionUtil;
import com.pelsavia.scheduler.JdbcUtil;
import com.pelsavia.scheduler.cache.ActivityDetails;

/**
 * Represents a resource assignment, as stored in the TASKRSRC table.
 *
 */
public class TaskResource extends ActivityDetails
{
  /**
   * The constructor reads these 31 columns by position, so adding, removing or reordering one
   * shifts every field read after it. Because of the outer join, the trailing RSRC columns are
   * null for assignments with no matching resource.
   */
  public static final String SELECT_FIELDS =
    "tr.taskrsrc_id, tr.task_id, tr.rsrc_id, tr.role_id, tr.proj_id, tr.act_start_date, tr.act_end_date, " +
    "tr.relag_drtn_hr_cnt, tr.restart_date, tr.reend_date, tr.rsrc_type, tr.remain_qty, tr.remain_cost, " +
    "tr.remain_qty_per_hr, tr.cost_qty_link_flag, tr.cost_per_qty, tr.rollup_dates_flag, tr.target_start_date, " +
    "tr.target_end_date, tr.target_lag_drtn_hr_cnt, tr.target_qty_per_hr, tr.target_qty, tr.target_cost, " +
    "tr.rem_late_start_date, tr.rem_late_end_date, tr.act_reg_qty, tr.act_ot_qty, tr.act_this_per_qty, " +
    "tr.pend_complete_pct, r.rsrc_name, r.clndr_id";

  /**
   * These thirteen placeholders match saveChanges bindings 1 to 13 by position, and the where
   * clause appended in UPDATE_STATEMENT becomes parameter 14.
   */
  public static final String UPDATE_FIELDS =
    "relag_drtn_hr_cnt = ?, target_qty = ?, remain_qty = ?, target_qty_per_hr = ?, remain_qty_per_hr = ?, " +
    "restart_date = ?, reend_date = ?, target_start_date = ?, target_end_date = ?, act_start_date = ?, " +
    "act_end_date = ?, rem_late_start_date = ?, rem_late_end_date = ?";

  public static final String UPDATE_STATEMENT = new StringBuilder("UPDATE taskrsrc set ").
    append(UPDATE_FIELDS).append(" where taskrsrc_id = ?").toString();

  /**
   * Column 1, tr.taskrsrc_id, is read into wbsLevel, and saveChanges binds that same field to the
   * where clause, so it acts as the row key on write-back.
   */
  private TaskResource(ResultSet rs) throws SQLException // Private to prevent creation outside this class.
  {
    wbsLevel = JdbcUtil.readInteger(rs, 1);
    sequenceValue = JdbcUtil.readInteger(rs, 2);
    seqNumber = JdbcUtil.readInteger(rs, 3);
    calendarId = JdbcUtil.readInteger(rs, 4);
    levelValue = JdbcUtil.readInteger(rs, 5);
    suspendDate = JdbcUtil.readDate(rs, 6);
    resumeDate = JdbcUtil.readDate(rs, 7);
    budgetCost = JdbcUtil.readDouble(rs, 8);
    lateStart = JdbcUtil.readDate(rs, 9);
    earlyStart = JdbcUtil.readDate(rs, 10);
    codeText = rs.getString(11);
    remainingDuration = JdbcUtil.readDouble(rs, 12);
    actualDuration = JdbcUtil.readDouble(rs, 13);
    duration = JdbcUtil.readDouble(rs, 14);
    label = rs.getString(15);
    remainingWork = JdbcUtil.readDouble(rs, 16);
    nameText = rs.getString(17);
    actualFinishDate = JdbcUtil.readDate(rs, 18);
    earlyFinish = JdbcUtil.readDate(rs, 19);
    actualCost = JdbcUtil.readDouble(rs, 20);
    remainingUnits = JdbcUtil.readDouble(rs, 21);
    freeFloat = JdbcUtil.readDouble(rs, 22);
    originalDuration = JdbcUtil.readDouble(rs, 23);
    actualStartDate = JdbcUtil.readDate(rs, 24);
    lateFinish = JdbcUtil.readDate(rs, 25);
    totalFloat = JdbcUtil.readDouble(rs, 26);
    actualUnits = JdbcUtil.readDouble(rs, 27);
    remainingCost = JdbcUtil.readDouble(rs, 28);
    plannedCost = JdbcUtil.readDouble(rs, 29);
    notes = rs.getString(30);
    priorityLevel = JdbcUtil.readInteger(rs, 31);
  }

  /**
   * An empty projIds returns an empty array because the loop never runs. Rows are ordered by task
   * and resource only within each chunk, and later chunks are appended after earlier ones.
   */
  static com.pelsavia.scheduler.inf.TaskResource[] loadForProjects(DataSource dataSource, int[] projIds) throws SQLException
  {
    Connection conn = null;
    PreparedStatement psTaskResources = null;

    ResultSet rs = null;

    // With several projects, the 10-parameter IN statement is reused and unused slots are bound to 0.
    boolean singleProject = projIds.length > 1;

    List list = new ArrayList();

    try
    {
      conn = dataSource.getConnection();

      int startIndex = 0;
      int remain = projIds.length;

      // Oracle gets the (+) outer-join syntax, and other databases get the JDBC {oj ...} escape,
      // which the driver translates to its own outer join.
      if (conn.getMetaData().getDatabaseProductName().indexOf("racle") >= 0)
      {
        // singleProject is true when there is more than one id, which selects the ten-slot IN
        // query; a single id uses the one-placeholder form.
        if (singleProject)
        {
          psTaskResources = conn.prepareStatement(new StringBuilder("select ").append(SELECT_FIELDS).
            append(" from taskrsrc tr, rsrc r where tr.rsrc_id = r.rsrc_id(+) and tr.proj_id in (?,?,?,?,?,?,?,?,?,?) order by tr.task_id, tr.rsrc_id").toString());
        }
        else
        {
          psTaskResources = conn.prepareStatement(new StringBuilder("select ").append(SELECT_FIELDS).
            append(" from taskrsrc tr, rsrc r where tr.rsrc_id = r.rsrc_id(+) and tr.proj_id = ? order by tr.task_id, tr.rsrc_id").toString());
        }
      }
      else
      {
        if (singleProject)
        {
          psTaskResources = conn.prepareStatement(new StringBuilder("select ").append(SELECT_FIELDS).
             append(" from {oj taskrsrc tr left outer join rsrc r on tr.rsrc_id = r.rsrc_id} where tr.proj_id in (?,?,?,?,?,?,?,?,?,?) order by tr.task_id, tr.rsrc_id").toString());
        }
        else
        {
          psTaskResources = conn.prepareStatement(new StringBuilder("select ").append(SELECT_FIELDS).
            append(" from {oj taskrsrc tr left outer join rsrc r on tr.rsrc_id = r.rsrc_id} where tr.proj_id = ? order by tr.task_id, tr.rsrc_id").toString());
        }
      }

      while (remain > 0)
      {
        // Example: 23 ids run three queries with chunks of 10, 10 and 3, and startIndex carries
        // across chunks so each id is bound once.
        int chunk = remain > 10 ? 10 : remain;

        int i;

        for (i = 0; i < chunk; i++)
        {
          psTaskResources.setInt(i + 1, projIds[startIndex++]);
        }

        if (singleProject)
        {
          // Only the ten-slot statement has these extra parameters; the one-placeholder statement
          // is never padded.
          for (; i < 10; i++)
          {
            psTaskResources.setInt(i + 1, 0);
          }
        }

        rs = psTaskResources.executeQuery();

        while (rs.next())
        {
          TaskResource taskResource = new TaskResource(rs);

          list.add(taskResource);
        }

        // Each chunk's result set is closed before the next executeQuery reuses the statement, and
        // it is nulled so the finally block does not close it again.
        rs.close();
        rs = null;

        remain -= chunk;
      }

      com.pelsavia.scheduler.inf.TaskResource[] trs = new com.pelsavia.scheduler.inf.TaskResource[list.size()];

      return (com.pelsavia.scheduler.inf.TaskResource[]) list.toArray(trs);
    }
    finally
    {
      ConnectionUtil.close(rs);
      ConnectionUtil.close(psTaskResources);
      ConnectionUtil.close(conn);
    }
  }

  /**
   * Update TASKRSRC records for changes based on requested values.
   *
   * @param dataSource
   * @param taskResources
   * @throws SQLException
   */
  public static void saveChanges(DataSource dataSource, com.pelsavia.scheduler.inf.TaskResource[] taskResources) throws SQLException
  {
    Connection conn = null;
    PreparedStatement psUpdate = null;

    try
    {
      conn = dataSource.getConnection();

      conn.setAutoCommit(false);
      psUpdate = conn.prepareStatement(UPDATE_STATEMENT);

      boolean needExecute = false;

      for (int i = 0; i < taskResources.length; i++)
      {
        // Every element must be an instance of this class, as built by loadForProjects. A
        // ClassCastException is not an SQLException, so the handler below does not catch it.
        TaskResource taskResource = (TaskResource) taskResources[i];

        if (taskResource.isPrimary())
        {
          JdbcUtil.bindDouble(psUpdate, 1, taskResource.budgetCost);
          JdbcUtil.bindDouble(psUpdate, 2, taskResource.freeFloat);
          JdbcUtil.bindDouble(psUpdate, 3, taskResource.remainingDuration);
          JdbcUtil.bindDouble(psUpdate, 4, taskResource.remainingUnits);
          JdbcUtil.bindDouble(psUpdate, 5, taskResource.duration);
          JdbcUtil.bindDate(psUpdate, 6, taskResource.lateStart);
          JdbcUtil.bindDate(psUpdate, 7, taskResource.earlyStart);
          JdbcUtil.bindDate(psUpdate, 8, taskResource.actualFinishDate);
          JdbcUtil.bindDate(psUpdate, 9, taskResource.earlyFinish);
          JdbcUtil.bindDate(psUpdate, 10, taskResource.suspendDate);
          JdbcUtil.bindDate(psUpdate, 11, taskResource.resumeDate);
          JdbcUtil.bindDate(psUpdate, 12, taskResource.actualStartDate);
          JdbcUtil.bindDate(psUpdate, 13, taskResource.lateFinish);

          psUpdate.setInt(14, taskResource.wbsLevel); // WHERE

          psUpdate.addBatch();
          needExecute = true;
        }
      }

      // When no assignment is primary, executeBatch is skipped, but the commit below still runs.
      if (needExecute)
      {
        psUpdate.executeBatch();
      }

      // Closing and nulling the statement here keeps the finally block from closing it a second
      // time.
      psUpdate.close();
      psUpdate = null;

      conn.commit();
    }
    catch (SQLException e)
    {
      if (conn != null)
      {
        // The rollback undoes every batched update so a failure applies none of them, and the
        // original exception is then rethrown.
        conn.rollback();
      }

      throw e;
    }
    finally
    {
      if (psUpdate != null)
      {
        psUpdate.close();
      }

      if (conn != null)
      {
        // Auto-commit was switched off for the transaction and is restored before the connection
        // is closed.
        conn.setAutoCommit(true);
        conn.close();
      }
    }
  }
}
