package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectThresholdDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.IssuePriority;
import com.pelsavia.enm.ThresholdMonitorDetail;
import com.pelsavia.enm.ThresholdStatus;

/**
 * ProjectThreshold business object used by Phoenix.
 */  
public class 
ProjectThreshold extends BusinessObject
{
  /**
   * Creates a threshold with no object id; indexes follow the threshold definition.
   */
  public ProjectThreshold()
    throws PhoenixException
  {
    super(ProjectThresholdDef.PROJECTTHRESHOLD_DEF, null);
  }

  public ProjectThreshold(ObjectId objID)
    throws PhoenixException
  {
    super(ProjectThresholdDef.PROJECTTHRESHOLD_DEF, objID);
  }

// Set methods

  public void 
  setThresholdId(ObjectId thresholdId)
    throws PhoenixException
  {
    setIdField(ProjectThresholdDef.ID_ThresholdId, thresholdId);
  }
  public void 
  setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(ProjectThresholdDef.ID_ProjectId, projectId);
  }
  public void 
  setObsId(ObjectId obsId)
    throws PhoenixException
  {
    setIdField(ProjectThresholdDef.ID_ObsId, obsId);
  }
  public void 
  setThresholdParameterId(ObjectId thresholdParameterId)
    throws PhoenixException
  {
    setIdField(ProjectThresholdDef.ID_ThresholdParameterId, thresholdParameterId);
  }
  /**
   * Business logic check is made to ensure this field has a value.
   * @param status 
   * Status of the threshold.
   */
  public void 
  setStatus(ThresholdStatus status)
    throws PhoenixException
  {
    // A null status and ThresholdStatus.NULL are both rejected before the string is written.
    if (status == null || status == ThresholdStatus.NULL)
    {
      throw new PhoenixException("Status cannot be null.");
    }
    setStringField(ProjectThresholdDef.ID_Status, status.toString());
  }
  /**
   * Business logic check is made to ensure this field has a value.
   * @param issuePriority 
   * Priority of issue when one threshold (or more) is reached.
   */
  public void 
  setIssuePriority(IssuePriority issuePriority)
    throws PhoenixException
  {
    // The same guard applies here, so a stored threshold always has a concrete issue priority.
    if (issuePriority == null || issuePriority == IssuePriority.NULL)
    {
      throw new PhoenixException("IssuePriority cannot be null.");
    }
    setStringField(ProjectThresholdDef.ID_IssuePriority, issuePriority.toString());
  }
  /**
   * Business logic check is made to ensure this field has a value.
   * @param detailToMonitor 
   * The detail level of monitoring.
   */
  public void 
  setDetailToMonitor(ThresholdMonitorDetail detailToMonitor)
    throws PhoenixException
  {
    // The monitoring detail is required, with both null and its NULL constant refused.
    if (detailToMonitor == null || detailToMonitor == ThresholdMonitorDetail.NULL)
    {
      throw new PhoenixException("DetailToMonitor cannot be null.");
    }
    // The WBS fields at indexes 15 and 16 are described as used when this detail is at WBS level.
    setStringField(ProjectThresholdDef.ID_DetailToMonitor, detailToMonitor.toString());
  }
  public void 
  setWbsId(ObjectId wbsId)
    throws PhoenixException
  {
    setIdField(ProjectThresholdDef.ID_WbsId, wbsId);
  }
  public void 
  setTrackViewId(ObjectId trackViewId)
    throws PhoenixException
  {
    setIdField(ProjectThresholdDef.ID_TrackViewId, trackViewId);
  }
  /**
   * The lower value of the threshold.
   */
  public void 
  setLowerThreshold(double lowerThreshold)
    throws PhoenixException
  {
    // There is no check that the lower value stays below the upper one; both doubles are stored as
    // given.
    setDouble(ProjectThresholdDef.ID_LowerThreshold, lowerThreshold);
  }
  /**
   * The upper value of the threshold.
   */
  public void 
  setUpperThreshold(double upperThreshold)
    throws PhoenixException
  {
    setDouble(ProjectThresholdDef.ID_UpperThreshold, upperThreshold);
  }
  /**
   * The start date of the period evaluated by this threshold.
   */
  public void 
  setFromDate(java.sql.Date fromDate)
    throws PhoenixException
  {
    // Fixed dates at indexes 11 and 12 sit beside the expression forms at indexes 13 and 14, and
    // both pairs can be set on their own.
    setDate(ProjectThresholdDef.ID_FromDate, fromDate);
  }
  /**
   * The end date of the period evaluated by this threshold.
   */
  public void 
  setToDate(java.sql.Date toDate)
    throws PhoenixException
  {
    setDate(ProjectThresholdDef.ID_ToDate, toDate);
  }
  /**
   * The start date of the period evaluated by this threshold in the form of an expression.
   */
  public void 
  setFromDateExpression(String fromDateExpression)
    throws PhoenixException
  {
    // The expression is stored as raw text, with no parsing done here.
    setStringField(ProjectThresholdDef.ID_FromDateExpression, fromDateExpression);
  }
  /**
   * The end date of the period evaluated by this threshold in the form of an expression.
   */
  public void 
  setToDateExpression(String toDateExpression)
    throws PhoenixException
  {
    setStringField(ProjectThresholdDef.ID_ToDateExpression, toDateExpression);
  }
  /**
   * The WBS short name if the detail to monitor is at the WBS level.
   */
  public void 
  setWbsShortName(String wbsShortName)
    throws PhoenixException
  {
    setStringField(ProjectThresholdDef.ID_WbsShortName, wbsShortName);
  }

  /**
   * The WBS name if the detail to monitor is at the WBS level.
   */
  public void 
  setWbsName(String wbsName)
    throws PhoenixException
  {
    setStringField(ProjectThresholdDef.ID_WbsName, wbsName);
  }

  /**
   * The project short name at the project level.
   */
  public void 
  setProjectShortName(String projectShortName)
    throws PhoenixException
  {
    setStringField(ProjectThresholdDef.ID_ProjectShortName, projectShortName);
  }

  /**
   * Whether or not the threshold is a baseline threshold.
   */
  public void 
  setIsBaseline(YesNo isBaseline)
    throws PhoenixException
  {
    // Index 22 is written, while 18 to 21, the audit fields, have no setters.
    setYesNo(ProjectThresholdDef.ID_IsBaseline, isBaseline);
  }

// Get methods
  public ObjectId 
  getThresholdId()
    throws PhoenixException
  {
    return getIdField(ProjectThresholdDef.ID_ThresholdId);
  }
  public ObjectId 
  getProjectId()
    throws PhoenixException
  {
    return getIdField(ProjectThresholdDef.ID_ProjectId);
  }
  public ObjectId 
  getObsId()
    throws PhoenixException
  {
    return getIdField(ProjectThresholdDef.ID_ObsId);
  }
  public ObjectId 
  getThresholdParameterId()
    throws PhoenixException
  {
    return getIdField(ProjectThresholdDef.ID_ThresholdParameterId);
  }
  public ThresholdStatus 
  getStatus()
    throws PhoenixException
  {
    String sType = getString(ProjectThresholdDef.ID_Status);
    // This decodes the stored string with ThresholdStatus's lookup, matching setStatus.
    return ThresholdStatus.getThresholdStatus(sType);
  }
  public IssuePriority 
  getIssuePriority()
    throws PhoenixException
  {
    String sType = getString(ProjectThresholdDef.ID_IssuePriority);
    return IssuePriority.getIssuePriority(sType);
  }
  public ThresholdMonitorDetail 
  getDetailToMonitor()
    throws PhoenixException
  {
    String sType = getString(ProjectThresholdDef.ID_DetailToMonitor);
    return ThresholdMonitorDetail.getThresholdMonitorDetail(sType);
  }
  public ObjectId 
  getWbsId()
    throws PhoenixException
  {
    return getIdField(ProjectThresholdDef.ID_WbsId);
  }
  public ObjectId 
  getTrackViewId()
    throws PhoenixException
  {
    return getIdField(ProjectThresholdDef.ID_TrackViewId);
  }
  /**
   * The lower value of the threshold.
   */
  public double 
  getLowerThreshold()
    throws PhoenixException
  {
    return getDouble(ProjectThresholdDef.ID_LowerThreshold);
  }
  /**
   * The upper value of the threshold.
   */
  public double 
  getUpperThreshold()
    throws PhoenixException
  {
    return getDouble(ProjectThresholdDef.ID_UpperThreshold);
  }
  /**
   * The start date of the period evaluated by this threshold.
   */
  public java.sql.Date 
  getFromDate()
    throws PhoenixException
  {
    return getDate(ProjectThresholdDef.ID_FromDate);
  }
  /**
   * The end date of the period evaluated by this threshold.
   */
  public java.sql.Date 
  getToDate()
    throws PhoenixException
  {
    return getDate(ProjectThresholdDef.ID_ToDate);
  }
  /**
   * The start date of the period evaluated by this threshold in the form of an expression.
   */
  public String 
  getFromDateExpression()
    throws PhoenixException
  {
    return getString(ProjectThresholdDef.ID_FromDateExpression);
  }
  /**
   * The end date of the period evaluated by this threshold in the form of an expression.
   */
  public String 
  getToDateExpression()
    throws PhoenixException
  {
    return getString(ProjectThresholdDef.ID_ToDateExpression);
  }
  /**
   * The WBS short name if the detail to monitor is at the WBS level.
   */
  public String 
  getWbsShortName()
    throws PhoenixException
  {
    return getString(ProjectThresholdDef.ID_WbsShortName);
  }
  /**
   * The WBS name if the detail to monitor is at the WBS level.
   */
  public String 
  getWbsName()
    throws PhoenixException
  {
    return getString(ProjectThresholdDef.ID_WbsName);
  }
  /**
   * The project short name at the project level.
   */
  public String 
  getProjectShortName()
    throws PhoenixException
  {
    return getString(ProjectThresholdDef.ID_ProjectShortName);
  }
  /**
   * The date of the initial creation of the threshold.
   */
  public java.sql.Date 
  getCreateDate()
    throws PhoenixException
  {
    // Audit fields 18 to 21 are read-only in this class.
    return getDate(ProjectThresholdDef.ID_CreateDate);
  }
  /**
   * The date of the last update of the threshold.
   */
  public java.sql.Date 
  getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(ProjectThresholdDef.ID_LastUpdateDate);
  }

  /**
   * The name of the user who created the threshold.
   */
  public String 
  getCreateUser()
    throws PhoenixException
  {
    return getString(ProjectThresholdDef.ID_CreateUser);
  }

  /**
   * The name of the user who last updated the threshold.
   */
  public String 
  getLastUpdateUser()
    throws PhoenixException
  {
    return getString(ProjectThresholdDef.ID_LastUpdateUser);
  }

  /**
   * Whether or not the threshold is a baseline threshold.
   */
  public YesNo 
  getIsBaseline()
    throws PhoenixException
  {
    return getYesNo(ProjectThresholdDef.ID_IsBaseline);
  }

}
