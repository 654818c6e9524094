/*
 * Reads a project's scheduling settings from its projprop row named scheduling and copies them
 * onto the inherited ScheduleOptions2 fields. The constructor first loads the stored text as a
 * BlobPropertyList, then applies it. Any exception on the way is logged and not rethrown, so a
 * missing row or a failed load leaves the options as they were before construction.
 */
package com.pelsavia.scheduler.taskdata;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.db.DbCloser;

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
 * Retrieves scheduling options for given project from database.
 */
public class ProjectOptions extends com.pelsavia.scheduler.model.ScheduleOptions2
{
  /**
   * Retrieves scheduling options for given project from database.
   */
  public ProjectOptions(DataSource source, int projId)
  {
    try
    {
      // A null list means the project has no scheduling row, and applyOptions is then skipped.
      BlobPropertyList props = loadOptionsBlob(source, projId);
      if(props != null) applyOptions(props);
    }
    catch(Exception e)
    {
      com.pelsavia.infr.log.LogMgrRegistry.getLogger2(ProjectOptions.class)
        .error("Failure getting project options for project " + projId, e);
    }
  }

  /**
   * Loads the Scheduling option blob for the given project.
   */
  private BlobPropertyList loadOptionsBlob(DataSource ds, int projID)
    throws SQLException, IOException, PhoenixException
  {
    Connection c = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    Reader r = null;

    try
    {
      c = ds.getConnection();
      ps = c.prepareStatement("select prop_value from projprop where proj_id = ? and prop_name = 'scheduling'");
      ps.setInt(1, projID);
      rs = ps.executeQuery();
      // Only the first matching row is read.
      if(rs.next())
      {
        // When the database product name contains racle, the value is read as a Blob and its bytes
        // are decoded with the connection's charset, so that connection must be a
        // CharSetConnection or the cast fails. Any other database returns the value through a Clob
        // character stream.
        if(c.getMetaData().getDatabaseProductName().indexOf("racle") >= 0)
        {
          Blob bl = rs.getBlob(1);
          r = new BufferedReader(new InputStreamReader(bl.getBinaryStream(),
              ((com.pelsavia.infr.db.CharSetConnection)c).getCharSetEncoding()));
        }
        else
        {
          Clob cl = rs.getClob(1);
          r = cl.getCharacterStream();
        }
      }
      else return null;
      
      // The whole stream is read into one string here, before the finally block closes the reader
      // and then the JDBC resources.
      return new BlobPropertyList(com.pelsavia.common.StrUtil.characterStreamToString(r), false);
    }
    finally
    {
      IOCloserUtils.close(r);
      DbCloser.closeResultSet(rs);
      DbCloser.closeStatement(ps);
      DbCloser.closeConnection(c);
    }
  }

  /**
   * Sets options based on the contents of the blob.
   */
  private void applyOptions(BlobPropertyList props) 
    throws Exception
  {
    // Each flag option becomes true only for an exact Y; any other value, including a missing
    // property, sets it false.
    String val = props.getProperty("//sched_open_critical_flag");
    openCriticalFlag = "Y".equals(val);

    val = props.getProperty("//sched_retained_logic");
    retainedLogic = "Y".equals(val);

    val = props.getProperty("//sched_progress_override");
    progressOverride = "Y".equals(val);

    // defaultLogic holds only when neither of the two flags above is on. For example,
    // retainedLogic Y with progressOverride N gives false.
    defaultLogic = ! retainedLogic && ! progressOverride;

    val = props.getProperty("//sched_use_expect_end_flag");
    useExpectEndFlag = "Y".equals(val);

    val = props.getProperty("//sched_lag_early_start_flag");
    lagEarlyStartFlag = "Y".equals(val);

    // A string option keeps its prior value when its property is absent.
    val = props.getProperty("//sched_float_type");
    if(val != null) floatType = val;

    val = props.getProperty("//sched_outer_depend_type");
    if(val != null) outerDependType = val;

    val = props.getProperty("//sched_calendar_on_relationship_lag");
    if(val != null) 
    	calendarOnRelationshipLag = val;
    
    // Unlike the other flags this one is true when missing; only a present value other than Y,
    // such as N, makes it false.
    val = props.getProperty("//sched_use_project_end_date_for_float");
    // defaults to true when the property is missing
    useProjectEndDateForFloat = (val == null || val.equals("Y")) ? true : false;
    
    val = props.getProperty("//enable_multiple_longest_path_calc");
    enableMultipleLongestPaths = "Y".equals(val);
    
    val = props.getProperty("//limit_multiple_longest_path_calc");
    limitMultipleLongestPaths = "Y".equals(val);

    // A non-numeric value throws NumberFormatException, which reaches the constructor's log.
    // Fields assigned before that point keep their new values.
    val = props.getProperty("//max_multiple_longest_path");
    if(val != null) 
    	maxMultipleLongestPath = Integer.parseInt(val);

    val = props.getProperty("//use_total_float_multiple_longest_paths");
    useTotalFloatMultiplePaths = "Y".equals(val);
    // A blank or all-space value leaves keyActivityForMultiplePaths unchanged.
    val = props.getProperty("//key_activity_for_multiple_longest_paths");
    if(val != null && val.trim().length() > 0)
    	keyActivityForMultiplePaths = Integer.parseInt(val);
  }
}
