package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ResourceType;

/**
 * Typed accessors over the AssignmentPeriodActual definition; indices must match the definition's
 * slot order.
 */
public class AssignmentPeriodActual extends BusinessObject
{
  public AssignmentPeriodActual()
    throws PhoenixException
  {
    // A null id builds a new object; the one-argument constructor binds to an existing id.
    super(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, null);
  }

  public AssignmentPeriodActual(ObjectId objID)
    throws PhoenixException
  {
    super(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, objID);
  }

  public void setFinancialPeriodId(ObjectId financialPeriodId)
    throws PhoenixException
  {
    setIdField(0, financialPeriodId);
  }
  public void setAssignmentId(ObjectId assignmentId)
    throws PhoenixException
  {
    setIdField(1, assignmentId);
  }
  public void setActivityId(ObjectId activityId)
    throws PhoenixException
  {
    setIdField(2, activityId);
  }
  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(3, projectId);
  }
  public void setWbsId(ObjectId wbsId)
    throws PhoenixException
  {
    setIdField(4, wbsId);
  }
  /**
   * Slot 5 is skipped here: resource type has a getter only, so it cannot be set through this
   * class.
   */
  public void setActualUnits(Unit actualUnits)
    throws PhoenixException
  {
    setUnit(6, actualUnits);
  }
  public void setActualCost(Cost actualCost)
    throws PhoenixException
  {
    setCost(7, actualCost);
  }
  public void setIsBaseline(YesNo isBaseline)
    throws PhoenixException
  {
    // Slots 8 to 11 between cost and baseline are the audit dates and users, exposed only as
    // getters.
    setYesNo(12, isBaseline);
  }

  public ObjectId getFinancialPeriodId()
    throws PhoenixException
  {
    return getIdField(0);
  }
  public ObjectId getAssignmentId()
    throws PhoenixException
  {
    return getIdField(1);
  }
  public ObjectId getActivityId()
    throws PhoenixException
  {
    return getIdField(2);
  }
  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(3);
  }
  public ObjectId getWbsId()
    throws PhoenixException
  {
    return getIdField(4);
  }
  /**
   * Slot 5 is stored as a string and turned back into a ResourceType on every read.
   */
  public ResourceType getResourceType()
    throws PhoenixException
  {
    String sType = getString(5);
    return ResourceType.getResourceType(sType);
  }
  public Unit getActualUnits()
    throws PhoenixException
  {
    return getUnit(6);
  }
  public Cost getActualCost()
    throws PhoenixException
  {
    return getCost(7);
  }
  /**
   * Slots 8 to 11 hold the create and last-update dates and users, with no setter for any of them
   * here.
   */
  public java.sql.Date getCreateDate()
    throws PhoenixException
  {
    return getDate(8);
  }
  public java.sql.Date getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(9);
  }
  public String getCreateUser()
    throws PhoenixException
  {
    return getString(10);
  }
  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getString(11);
  }
  public YesNo getIsBaseline()
    throws PhoenixException
  {
    return getYesNo(12);
  }
}
