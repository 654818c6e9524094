/*
 * Represents one batch report record of the BatchReportDef schema, holding its id, name, project
 * id and baseline flag plus read-only creation and update audit fields. Every accessor forwards to
 * an inherited typed field method keyed by a BatchReportDef constant.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.BatchReportDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;

public class BatchReport extends BusinessObject
{
  public BatchReport()
    throws PhoenixException
  {
    // Hands a null object id to the base class; the id-taking constructor hands over the caller's
    // id.
    super(BatchReportDef.BATCHREPORT_DEF, null);
  }

  public BatchReport(ObjectId objID)
    throws PhoenixException
  {
    super(BatchReportDef.BATCHREPORT_DEF, objID);
  }

  /**
   * The report's own id can be set like any field; nothing in this class ties it to the
   * constructor's id.
   */
  public void setBatchReportId(ObjectId batchReportId)
    throws PhoenixException
  {
    setIdField(BatchReportDef.ID_BatchReportId, batchReportId);
  }
  public void setBatchReportName(String batchReportName)
    throws PhoenixException
  {
    setStringField(BatchReportDef.ID_BatchReportName, batchReportName);
  }
  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(BatchReportDef.ID_ProjectId, projectId);
  }
  /**
   * The baseline flag uses the YesNo type through setYesNo and getYesNo rather than a boolean.
   */
  public void setIsBaseline(YesNo isBaseline)
    throws PhoenixException
  {
    setYesNo(BatchReportDef.ID_IsBaseline, isBaseline);
  }

  public ObjectId getBatchReportId()
    throws PhoenixException
  {
    return getIdField(BatchReportDef.ID_BatchReportId);
  }
  public String getBatchReportName()
    throws PhoenixException
  {
    return getString(BatchReportDef.ID_BatchReportName);
  }
  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(BatchReportDef.ID_ProjectId);
  }
  /**
   * Audit dates and users have getters only.
   */
  public java.sql.Date getCreateDate()
    throws PhoenixException
  {
    return getDate(BatchReportDef.ID_CreateDate);
  }
  public java.sql.Date getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(BatchReportDef.ID_LastUpdateDate);
  }
  public String getCreateUser()
    throws PhoenixException
  {
    return getString(BatchReportDef.ID_CreateUser);
  }
  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getString(BatchReportDef.ID_LastUpdateUser);
  }
  public YesNo getIsBaseline()
    throws PhoenixException
  {
    return getYesNo(BatchReportDef.ID_IsBaseline);
  }
}
