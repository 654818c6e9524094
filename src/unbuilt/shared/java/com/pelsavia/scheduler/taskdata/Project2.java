/*
 * Loads project rows joined with their WBS rows into scheduler objects and writes back the two
 * dates the scheduler changes. loadProjects runs one query per group of up to ten ids and builds a
 * Project2 from each returned row. The constructor reads sixteen columns by position, so its
 * indexes must match the numbered select lists in loadProjects. saveProjects takes the same
 * objects back as ActivityDates and updates scd_end_date and last_recalc_date for those reporting
 * isDirty(), all in one transaction.
 */
package com.pelsavia.scheduler.taskdata;

import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.scheduler.JdbcValues;
import com.pelsavia.scheduler.inf.ActivityDates;
import com.pelsavia.scheduler.model.ActivitySchedule;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

/**
 * This class maintains the project information needed by the scheduler.
 */
public final class Project2 extends ActivitySchedule
{

  /**
   * Instantiates a project from a ResultSet.
   */
  private Project2(ResultSet rs) throws SQLException
  {
    // Each index matches the numbered comment in both select lists of loadProjects, so adding or
    // reordering a column there needs the same change here. Columns 1 and 13 are unboxed with
    // intValue(), while origProjId at column 10 keeps the form readInteger returns.
    projId = JdbcValues.readInteger(rs, 1).intValue();
    projShortName = rs.getString(2);
    lastRecalcDate = JdbcValues.readDate(rs, 3);
    planStartDate = JdbcValues.readDate(rs, 4);
    planEndDate = JdbcValues.readDate(rs, 5);
    scdEndDate = JdbcValues.readDate(rs, 6);
    defCostPerQty = JdbcValues.readDouble(rs, 7);
    stepCompleteFlag = rs.getString(8);
    allowCompleteFlag = rs.getString(9);
    origProjId = JdbcValues.readInteger(rs, 10);
    criticalPathType = rs.getString(11);
    criticalDuration = JdbcValues.readDouble(rs, 12);
    calendarId = JdbcValues.readInteger(rs, 13).intValue();
    remTargetLinkFlag = rs.getString(14);
    wbsStatusCode = rs.getString(15);
    wbsName = rs.getString(16);

    // dataDate becomes the later of lastRecalcDate and planStartDate, and a null side is ignored;
    // if both are null it is null. Example: a last recalc on the 10th and a plan start on the 3rd
    // give the 10th. When the two are equal, after() is false and planStartDate is taken, which is
    // the same instant.
    if (planStartDate == null)
    {
      dataDate = lastRecalcDate;
    }
    else if (lastRecalcDate == null)
    {
      dataDate = planStartDate;  // this project hasn't been scheduled yet
    }
    else
    {
      // pick the later value
      if (lastRecalcDate.after(planStartDate))
      {
        dataDate = lastRecalcDate;
      }
      else
      {
        dataDate = planStartDate;
      }
    }
  }

  /**
   * Queries for the projects.
   */
  static ActivityDates[] loadProjects(DataSource ds, int[] projIDs)
    throws SQLException
  {
    Connection c1 = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    List<Project2> projects = new ArrayList<>();
    int curSize;
    // Only two or more ids use the ten-placeholder IN query. With no ids, the single-id statement
    // is prepared but never run, and an empty array is returned.
    boolean useBatching = (projIDs.length > 1);

    try
    {
      c1 = ds.getConnection();

      // The batched query has ten placeholders, and that count must stay equal to BATCH_SIZE
      // because every batch binds exactly that many parameters.
      final int BATCH_SIZE = 10;
      int curProject = 0;
      int remainingProjects = projIDs.length;

      if (useBatching)
      {
        ps = c1.prepareStatement(
            "select p.proj_id, "                  // 1
                + "p.proj_short_name, "           // 2
                + "p.last_recalc_date, "          // 3
                + "p.plan_start_date, "           // 4
                + "p.plan_end_date, "             // 5
                + "p.scd_end_date, "              // 6
                + "p.def_cost_per_qty, "          // 7
                + "p.step_complete_flag, "        // 8
                + "p.allow_complete_flag, "       // 9
                + "p.orig_proj_id, "              // 10
                + "p.critical_path_type, "        // 11
                + "p.critical_drtn_hr_cnt, "      // 12
                + "p.clndr_id, "                  // 13
                + "p.rem_target_link_flag, "      // 14
                + "w.status_code, "               // 15
                + "w.wbs_name "                   // 16
                + "from project p, projwbs w "
                + "where p.proj_id in (?,?,?,?,?,?,?,?,?,?) and p.proj_id = w.proj_id"
        );
      }
      else
      {
        ps = c1.prepareStatement(
            "select p.proj_id, "                  // 1
                + "p.proj_short_name, "           // 2
                + "p.last_recalc_date, "          // 3
                + "p.plan_start_date, "           // 4
                + "p.plan_end_date, "             // 5
                + "p.scd_end_date, "              // 6
                + "p.def_cost_per_qty, "          // 7
                + "p.step_complete_flag, "        // 8
                + "p.allow_complete_flag, "       // 9
                + "p.orig_proj_id, "              // 10
                + "p.critical_path_type, "        // 11
                + "p.critical_drtn_hr_cnt, "      // 12
                + "p.clndr_id, "                  // 13
                + "p.rem_target_link_flag, "      // 14
                + "w.status_code, "               // 15
                + "w.wbs_name "                   // 16
                + "from project p, projwbs w where p.proj_id = ? and p.proj_id = w.proj_id"
        );
      }

      // query the projects in groups of BATCH_SIZE ids
      while (remainingProjects > 0)
      {
        // Example: 23 ids run three queries of 10, 10 and 3 ids, and curProject carries on across
        // batches until it reaches 23.
        curSize = (remainingProjects > BATCH_SIZE ? BATCH_SIZE : remainingProjects);

        int i;
        for (i = 0; i < curSize; i++)
        {
          ps.setInt(i + 1, projIDs[curProject++]);
        }

        // Only the IN query has spare placeholders to fill. In the third batch of the 23-id
        // example, parameters 4 through 10 are bound to 0.
        if (useBatching)
        {
          // clear out values for the rest of the parameters
          for (; i < BATCH_SIZE; i++)
          {
            ps.setInt(i + 1, 0);  // will cause no entries to be returned
          }
        }

        rs = ps.executeQuery();

        // The join yields one row, and so one Project2, for each projwbs row of a project. An id
        // with no matching row adds nothing, so the array can be shorter than projIDs. With no
        // ORDER BY, the row order within a batch is whatever the database returns.
        while (rs.next())
        {
          Project2 projectDates = new Project2(rs);
          projects.add(projectDates);
        }

        remainingProjects -= curSize;
        // Closing and nulling the result set each round means the finally block only closes one
        // left open by an exception.
        rs.close();
        rs = null;
      }

      return projects.toArray(new ActivityDates[projects.size()]);
    }
    finally
    {
      // clean up
      DbCloser.closeResultSet(rs);
      DbCloser.closeStatement(ps);
      DbCloser.closeConnection(c1);
    }
  }

  /**
   * Persists any projects that have been modified.
   */
  public static void saveProjects(DataSource dataSource, ActivityDates[] projects)
    throws SQLException
  {
    Connection c1 = null;
    PreparedStatement ps = null;

    try
    {
      c1 = dataSource.getConnection();
      c1.setAutoCommit(false);

      ps = c1.prepareStatement(
          "update project set "
              + "scd_end_date = ?, "
              + "last_recalc_date = ? "
              + "where proj_id = ?"
      );

      boolean hasChanges = false;
      // Every element must be a Project2, or the cast throws ClassCastException. Only projects
      // whose isDirty() is true join the batch, and only their scheduled end date and last recalc
      // date are written, keyed by projId.
      for (int i = 0; i < projects.length; i++)
      {
        Project2 p = (Project2) projects[i];

        if (p.isDirty())
        {
          JdbcValues.writeDate(ps, 1, p.scdEndDate);
          JdbcValues.writeDate(ps, 2, p.lastRecalcDate);
          ps.setInt(3, p.projId);

          ps.addBatch();
          hasChanges = true;
        }
      }

      // When nothing is dirty the batch is skipped, but the commit still runs.
      if (hasChanges)
      {
        ps.executeBatch();
      }

      // Closing and nulling the statement before the commit keeps the finally block from closing
      // it a second time.
      ps.close();
      ps = null;

      c1.commit();
    }
    catch (SQLException e)
    {
      // A failure in any batched update or in the commit rolls back every update in the batch
      // before the exception is rethrown.
      if (c1 != null)
      {
        c1.rollback();  // rethrow exception so the calling code knows
      }
      throw e;
    }
    finally
    {
      if (ps != null)
      {
        ps.close();
      }

      if (c1 != null)
      {
        // Auto-commit is switched back on before close, on both the success and the failure path,
        // because the method turned it off at the start.
        c1.setAutoCommit(true);
        c1.close();
      }
    }
  }

}
