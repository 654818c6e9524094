/*
 * Loads a project's scheduling settings from its PROJPROP 'scheduling' row and copies them onto
 * the option fields inherited from ScheduleOptionsRecord. The constructor first calls
 * fetchSchedulingBlob, which reads the stored large object as text and parses it into a
 * BlobPropertyList. It then calls applyProperties, which maps property paths onto fields. Any
 * exception from either step is logged and swallowed, so fields keep whatever values they held
 * when the failure happened.
 */
package com.pelsavia.scheduler.schedule;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.db.CharSetConnection;
import com.pelsavia.infr.db.ConnectionUtil;
import com.pelsavia.scheduler.cache.ScheduleOptionsRecord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * Scheduling options of a project, read from its 'scheduling' PROJPROP record.
 */
public class ProjectSchedulingOptions extends ScheduleOptionsRecord
{
  /**
   * Create a new object from the PROJPROP 'scheduling' value. Failures are logged and leave the defaults.
   *
   * @param dataSource
   * @param projId
   */
  public ProjectSchedulingOptions(DataSource dataSource, int projId)
  {
    try
    {
      BlobPropertyList blobProperties = fetchSchedulingBlob(dataSource, projId);

      // A null list means the project has no 'scheduling' row, so the inherited defaults stay as
      // they are.
      if (blobProperties != null)
      {
        applyProperties(blobProperties);
      }
    }
    catch (Exception e)
    {
      // The catch also covers applyProperties, so a failure part way through leaves fields
      // assigned before it changed and the rest at their defaults.
      SysServicesFactory.getSysServices().error("Failure getting project options for project " + projId, e);
    }
  }

  private BlobPropertyList fetchSchedulingBlob(DataSource dataSource, int projId) throws SQLException, IOException, PhoenixException
  {
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    Reader characterStream = null;

    try
    {
      conn = dataSource.getConnection();
      ps = conn.prepareStatement("select prop_value from projprop where proj_id = ? and prop_name = 'scheduling'");
      ps.setInt(1, projId);

      rs = ps.executeQuery();

      // Only the first matching row is read, and no row yields null rather than an empty property
      // list.
      if (!rs.next())
      {
        return null;
      }

      // In Oracle, the value will be a Blob.
      if (conn.getMetaData().getDatabaseProductName().indexOf("racle") >= 0)
      {
        Blob blob = rs.getBlob(1);

        // The binary stream is decoded with the connection's own character set, so on this branch
        // the connection must be a CharSetConnection; otherwise the cast throws and the
        // constructor logs it.
        characterStream = new BufferedReader(new InputStreamReader(blob.getBinaryStream(), ((CharSetConnection) conn).getCharSetEncoding()));
      }
      else
      {
        Clob clob = rs.getClob(1);
        characterStream = clob.getCharacterStream();
      }

      String text = StrUtil.characterStreamToString(characterStream);

      return new BlobPropertyList(text, false);
    }
    finally
    {
      // The reader is closed before the result set and connection it streams from.
      IOCloserUtils.close(characterStream);

      ConnectionUtil.close(rs);
      ConnectionUtil.close(ps);
      ConnectionUtil.close(conn);
    }
  }

  private void applyProperties(BlobPropertyList scheduling) throws Exception
  {
    // Each flag is true only for an exact "Y"; a missing property or any other value, including
    // "y", gives false.
    useCalendars = "Y".equals(scheduling.getPropertyValue("//sched_open_critical_flag"));
    retainedLogic = "Y".equals(scheduling.getPropertyValue("//sched_retained_logic"));
    showHidden = "Y".equals(scheduling.getPropertyValue("//sched_progress_override"));
    // fullCalc is derived rather than read: with sched_retained_logic "Y" and
    // sched_progress_override "N" it is false, and only when neither is "Y" is it true.
    fullCalc = !retainedLogic && !showHidden;
    honorConstraints = "Y".equals(scheduling.getPropertyValue("//sched_use_expect_end_flag"));
    expandWbs = "Y".equals(scheduling.getPropertyValue("//sched_lag_early_start_flag"));

    String sFloatType = scheduling.getPropertyValue("//sched_float_type");

    // String options replace the inherited value only when the property is present.
    if (sFloatType != null)
    {
      relationType = sFloatType;
    }

    String sOuterDependType = scheduling.getPropertyValue("//sched_outer_depend_type");

    if (sOuterDependType != null)
    {
      dateSource = sOuterDependType;
    }

    String sCalendarOnRelationshipLag = scheduling.getPropertyValue("//sched_calendar_on_relationship_lag");

    if (sCalendarOnRelationshipLag != null)
    {
      successorCalendar = sCalendarOnRelationshipLag;
    }

    // Missing means yes
    String sEndFloat = scheduling.getPropertyValue("//sched_use_project_end_date_for_float");
    keepDates = sEndFloat == null || sEndFloat.equals("Y");

    // Longest path options
    multiProject = "Y".equals(scheduling.getPropertyValue("//enable_multiple_longest_path_calc"));
    ignoreCalendars = "Y".equals(scheduling.getPropertyValue("//limit_multiple_longest_path_calc"));

    String sMax = scheduling.getPropertyValue("//max_multiple_longest_path");

    if (sMax != null)
    {
      // A non-numeric value throws NumberFormatException and ends the method here, so ignoreDeps
      // and gapLimit keep their defaults.
      maxIterations = Integer.parseInt(sMax);
    }

    ignoreDeps = "Y".equals(scheduling.getPropertyValue("//use_total_float_multiple_longest_paths"));

    String sKeyActivity = scheduling.getPropertyValue("//key_activity_for_multiple_longest_paths");

    // An empty or whitespace-only value is skipped instead of being parsed.
    if ((sKeyActivity != null) && (sKeyActivity.trim().length() > 0))
    {
      gapLimit = Integer.parseInt(sKeyActivity);
    }
  }
}
