package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.BatchReportDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * BatchReport represents a named batch of reports assigned to a specific project.
 */
public class BatchReport extends BusinessObject implements Serializable
{

  /**
   * Creates a new BatchReport object.
   *
   * @param sessionCommands - The session commands.
   * @exception PhoenixException - An exception error.
   */
  public BatchReport (PSessionCommands sessionCommands) throws PhoenixException
  {
    // A null object id gives a new, unsaved batch report. Use the other constructor to load a
    // stored one.
    super (sessionCommands, BatchReportDef.BATCHREPORT_DEF, null);
  }

  /**
   * Creates a new BatchReport object and retrieves its data.
   *
   * @param sessionCommands - The session commands.
   * @param objID - The BatchReport object id.
   * @exception PhoenixException - An exception error.
   */
  public BatchReport (PSessionCommands sessionCommands, ObjectId objID) throws PhoenixException
  {
    super (sessionCommands, BatchReportDef.BATCHREPORT_DEF, objID);
  }

 /**
  * A public method that returns the field names for the icon fields of the BatchReport business object.
  * For internal use only.
  */
 public static String addIconFieldNames (String fieldNames) throws PhoenixException
 {
     // Delegates with the batch report definition so the icon fields come from this schema.
     return BusinessObject.addIconFieldNames (BatchReportDef.BATCHREPORT_DEF, fieldNames);
 }
/**
   * Unique ID of the batch report.
 */
  public void setBatchReportId (String batchReportId) throws PhoenixException
  {
      // The setter indices must match the field order in BatchReportDef. Positions 3 to 6 have no
      // setter here.
      setObjectId (0, batchReportId);
  }
  /**
   * Name of the batch report.
 */
  public void setBatchReportName (String batchReportName) throws PhoenixException
  {
      setStringValue (1, batchReportName);
  }
  /**
   * Unique project object ID to which the batch report belongs.
 */
  public void setProjectId (String projectId) throws PhoenixException
  {
      // The project id is stored as an object id and is read back through formatIntAsString.
      setObjectId (2, projectId);
  }
  /**
   * Indicates if this is an original or baseline project.
 */
  public void setIsBaseline (String isBaseline) throws PhoenixException
  {
      // The baseline flag sits at position 7. It is stored as yes/no and read back through
      // formatYesNo.
      setYesNo (7, isBaseline);
  }

  /**
   * Unique ID of the batch report.
   *
   * @return batchReportId - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getBatchReportId () throws PhoenixException
  {
      return formatIntAsString (BatchReportDef.FLD_BatchReportId);
  }

  /**
   * Name of the batch report.
   *
   * @return batchReportName - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getBatchReportName () throws PhoenixException
  {
      return getStringArray (BatchReportDef.FLD_BatchReportName);
  }

  /**
   * Unique project object ID to which the batch report belongs.
   *
   * @return projectId - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getProjectId () throws PhoenixException
  {
      return formatIntAsString (BatchReportDef.FLD_ProjectId);
  }

  /**
   * Date on which this record was created.
   *
   * @return createDate - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getCreateDate () throws PhoenixException
  {
      // The audit date and user fields have no setters in this class and are only read.
      return formatDate (BatchReportDef.FLD_CreateDate);
  }

  /**
   * Date on which this record was last updated.
   *
   * @return lastUpdateDate - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getLastUpdateDate () throws PhoenixException
  {
      return formatDate (BatchReportDef.FLD_LastUpdateDate);
  }

  /**
   * User id of creator.
   *
   * @return createUser - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getCreateUser () throws PhoenixException
  {
      return getStringArray (BatchReportDef.FLD_CreateUser);
  }

  /**
   * User id of individual who last updated this record.
   *
   * @return lastUpdateUser - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getLastUpdateUser () throws PhoenixException
  {
      return getStringArray (BatchReportDef.FLD_LastUpdateUser);
  }

  /**
   * Indicates if this is an original or baseline project.
   *
   * @return isBaseline - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getIsBaseline () throws PhoenixException
  {
      return formatYesNo (BatchReportDef.FLD_IsBaseline);
  }

}
