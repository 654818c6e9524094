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
    setIdField(0, thresholdId);
  }
  public void 
  setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(1, projectId);
  }
  public void 
  setObsId(ObjectId obsId)
    throws PhoenixException
  {
    setIdField(2, obsId);
  }
  public void 
  setThresholdParameterId(ObjectId thresholdParameterId)
    throws PhoenixException
  {
    setIdField(3, thresholdParameterId);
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
    setStringField(4, status.toString());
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
    setStringField(5, issuePriority.toString());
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
    setStringField(6, detailToMonitor.toString());
  }
  public void 
  setWbsId(ObjectId wbsId)
    throws PhoenixException
  {
    setIdField(7, wbsId);
  }
  public void 
  setTrackViewId(ObjectId trackViewId)
    throws PhoenixException
  {
    setIdField(8, trackViewId);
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
    setDouble(9, lowerThreshold);
  }
  /**
   * The upper value of the threshold.
   */
  public void 
  setUpperThreshold(double upperThreshold)
    throws PhoenixException
  {
    setDouble(10, upperThreshold);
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
    setDate(11, fromDate);
  }
  /**
   * The end date of the period evaluated by this threshold.
   */
  public void 
  setToDate(java.sql.Date toDate)
    throws PhoenixException
  {
    setDate(12, toDate);
  }
  /**
   * The start date of the period evaluated by this threshold in the form of an expression.
   */
  public void 
  setFromDateExpression(String fromDateExpression)
    throws PhoenixException
  {
    // The expression is stored as raw text, with no parsing done here.
    setStringField(13, fromDateExpression);
  }
  /**
   * The end date of the period evaluated by this threshold in the form of an expression.
   */
  public void 
  setToDateExpression(String toDateExpression)
    throws PhoenixException
  {
    setStringField(14, toDateExpression);
  }
  /**
   * The WBS short name if the detail to monitor is at the WBS level.
   */
  public void 
  setWbsShortName(String wbsShortName)
    throws PhoenixException
  {
    setStringField(15, wbsShortName);
  }

  /**
   * The WBS name if the detail to monitor is at the WBS level.
   */
  public void 
  setWbsName(String wbsName)
    throws PhoenixException
  {
    setStringField(16, wbsName);
  }

  /**
   * The project short name at the project level.
   */
  public void 
  setProjectShortName(String projectShortName)
    throws PhoenixException
  {
    setStringField(17, projectShortName);
  }

  /**
   * Whether or not the threshold is a baseline threshold.
   */
  public void 
  setIsBaseline(YesNo isBaseline)
    throws PhoenixException
  {
    // Index 22 is written, while 18 to 21, the audit fields, have no setters.
    setYesNo(22, isBaseline);
  }

// Get methods
  public ObjectId 
  getThresholdId()
    throws PhoenixException
  {
    return getIdField(0);
  }
  public ObjectId 
  getProjectId()
    throws PhoenixException
  {
    return getIdField(1);
  }
  public ObjectId 
  getObsId()
    throws PhoenixException
  {
    return getIdField(2);
  }
  public ObjectId 
  getThresholdParameterId()
    throws PhoenixException
  {
    return getIdField(3);
  }
  public ThresholdStatus 
  getStatus()
    throws PhoenixException
  {
    String sType = getString(4);
    // This decodes the stored string with ThresholdStatus's lookup, matching setStatus.
    return ThresholdStatus.getThresholdStatus(sType);
  }
  public IssuePriority 
  getIssuePriority()
    throws PhoenixException
  {
    String sType = getString(5);
    return IssuePriority.getIssuePriority(sType);
  }
  public ThresholdMonitorDetail 
  getDetailToMonitor()
    throws PhoenixException
  {
    String sType = getString(6);
    return ThresholdMonitorDetail.getThresholdMonitorDetail(sType);
  }
  public ObjectId 
  getWbsId()
    throws PhoenixException
  {
    return getIdField(7);
  }
  public ObjectId 
  getTrackViewId()
    throws PhoenixException
  {
    return getIdField(8);
  }
  /**
   * The lower value of the threshold.
   */
  public double 
  getLowerThreshold()
    throws PhoenixException
  {
    return getDouble(9);
  }
  /**
   * The upper value of the threshold.
   */
  public double 
  getUpperThreshold()
    throws PhoenixException
  {
    return getDouble(10);
  }
  /**
   * The start date of the period evaluated by this threshold.
   */
  public java.sql.Date 
  getFromDate()
    throws PhoenixException
  {
    return getDate(11);
  }
  /**
   * The end date of the period evaluated by this threshold.
   */
  public java.sql.Date 
  getToDate()
    throws PhoenixException
  {
    return getDate(12);
  }
  /**
   * The start date of the period evaluated by this threshold in the form of an expression.
   */
  public String 
  getFromDateExpression()
    throws PhoenixException
  {
    return getString(13);
  }
  /**
   * The end date of the period evaluated by this threshold in the form of an expression.
   */
  public String 
  getToDateExpression()
    throws PhoenixException
  {
    return getString(14);
  }
  /**
   * The WBS short name if the detail to monitor is at the WBS level.
   */
  public String 
  getWbsShortName()
    throws PhoenixException
  {
    return getString(15);
  }
  /**
   * The WBS name if the detail to monitor is at the WBS level.
   */
  public String 
  getWbsName()
    throws PhoenixException
  {
    return getString(16);
  }
  /**
   * The project short name at the project level.
   */
  public String 
  getProjectShortName()
    throws PhoenixException
  {
    return getString(17);
  }
  /**
   * The date of the initial creation of the threshold.
   */
  public java.sql.Date 
  getCreateDate()
    throws PhoenixException
  {
    // Audit fields 18 to 21 are read-only in this class.
    return getDate(18);
  }
  /**
   * The date of the last update of the threshold.
   */
  public java.sql.Date 
  getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(19);
  }

  /**
   * The name of the user who created the threshold.
   */
  public String 
  getCreateUser()
    throws PhoenixException
  {
    return getString(20);
  }

  /**
   * The name of the user who last updated the threshold.
   */
  public String 
  getLastUpdateUser()
    throws PhoenixException
  {
    return getString(21);
  }

  /**
   * Whether or not the threshold is a baseline threshold.
   */
  public YesNo 
  getIsBaseline()
    throws PhoenixException
  {
    return getYesNo(22);
  }

}
