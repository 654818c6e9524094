/*
 * Represents one actual-value record of the AssignmentPeriodActualDef schema, tying a financial
 * period, assignment, activity, project and WBS id to actual units, actual cost and a baseline
 * flag. Setters and getters forward to the inherited typed field methods, each keyed by its
 * AssignmentPeriodActualDef constant. Resource type and the creation and last-update dates and
 * users have getters only, so this class can read but never write them. Resource type is kept as a
 * string and turned into a ResourceType on every read.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ResourceType;

public class AssignmentPeriodActual extends BusinessObject
{
  public AssignmentPeriodActual()
    throws PhoenixException
  {
    // A null object id goes to the base class here; the next constructor passes a caller-supplied
    // id instead.
    super(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, null);
  }

  public AssignmentPeriodActual(ObjectId objID)
    throws PhoenixException
  {
    super(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, objID);
  }

  /**
   * The five id setters all go through setIdField and differ only in their constant, so pairing a
   * setter with the wrong constant would store the value under another field.
   */
  public void setFinancialPeriodId(ObjectId financialPeriodId)
    throws PhoenixException
  {
    setIdField(AssignmentPeriodActualDef.ID_FinancialPeriodId, financialPeriodId);
  }
  public void setAssignmentId(ObjectId assignmentId)
    throws PhoenixException
  {
    setIdField(AssignmentPeriodActualDef.ID_AssignmentId, assignmentId);
  }
  public void setActivityId(ObjectId activityId)
    throws PhoenixException
  {
    setIdField(AssignmentPeriodActualDef.ID_ActivityId, activityId);
  }
  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(AssignmentPeriodActualDef.ID_ProjectId, projectId);
  }
  public void setWbsId(ObjectId wbsId)
    throws PhoenixException
  {
    setIdField(AssignmentPeriodActualDef.ID_WbsId, wbsId);
  }
  public void setActualUnits(Unit actualUnits)
    throws PhoenixException
  {
    setUnit(AssignmentPeriodActualDef.ID_ActualUnits, actualUnits);
  }
  public void setActualCost(Cost actualCost)
    throws PhoenixException
  {
    setCost(AssignmentPeriodActualDef.ID_ActualCost, actualCost);
  }
  /**
   * The baseline flag is a YesNo rather than a boolean, written and read through setYesNo and
   * getYesNo.
   */
  public void setIsBaseline(YesNo isBaseline)
    throws PhoenixException
  {
    setYesNo(AssignmentPeriodActualDef.ID_IsBaseline, isBaseline);
  }

  public ObjectId getFinancialPeriodId()
    throws PhoenixException
  {
    return getIdField(AssignmentPeriodActualDef.ID_FinancialPeriodId);
  }
  public ObjectId getAssignmentId()
    throws PhoenixException
  {
    return getIdField(AssignmentPeriodActualDef.ID_AssignmentId);
  }
  public ObjectId getActivityId()
    throws PhoenixException
  {
    return getIdField(AssignmentPeriodActualDef.ID_ActivityId);
  }
  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(AssignmentPeriodActualDef.ID_ProjectId);
  }
  public ObjectId getWbsId()
    throws PhoenixException
  {
    return getIdField(AssignmentPeriodActualDef.ID_WbsId);
  }
  /**
   * Reads the stored text and maps it with ResourceType.getResourceType on each call; no setter
   * exists in this class, so this class never writes that text.
   */
  public ResourceType getResourceType()
    throws PhoenixException
  {
    String sType = getString(AssignmentPeriodActualDef.ID_ResourceType);
    return ResourceType.getResourceType(sType);
  }
  public Unit getActualUnits()
    throws PhoenixException
  {
    return getUnit(AssignmentPeriodActualDef.ID_ActualUnits);
  }
  public Cost getActualCost()
    throws PhoenixException
  {
    return getCost(AssignmentPeriodActualDef.ID_ActualCost);
  }
  /**
   * The creation and last-update date and user fields have no setters here, so nothing in this
   * class fills them.
   */
  public java.sql.Date getCreateDate()
    throws PhoenixException
  {
    return getDate(AssignmentPeriodActualDef.ID_CreateDate);
  }
  public java.sql.Date getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(AssignmentPeriodActualDef.ID_LastUpdateDate);
  }
  public String getCreateUser()
    throws PhoenixException
  {
    return getString(AssignmentPeriodActualDef.ID_CreateUser);
  }
  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getString(AssignmentPeriodActualDef.ID_LastUpdateUser);
  }
  public YesNo getIsBaseline()
    throws PhoenixException
  {
    return getYesNo(AssignmentPeriodActualDef.ID_IsBaseline);
  }
}
