/*
 * Stores one quantity for a project, resource and role in a calendar month, as a business object
 * whose fields are defined by RPSummaryByMonthDef. The month comes from a settable start date
 * instead of a financial period id, which is the main difference from RPSummaryByFP. Ids go
 * through setIdField and getIdField, the date through setDate and getDate, and the quantity
 * through setUnit and getUnit.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByMonthDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

/**
 * RPSummaryByMonth business object used by Phoenix.
 */  
public class 
RPSummaryByMonth extends BusinessObject
{
  public RPSummaryByMonth()
    throws PhoenixException
  {
    // Null id here, while the other constructor passes an existing ObjectId.
    super(RPSummaryByMonthDef.RPSUMMARYBYMONTH_DEF, null);
  }

  public RPSummaryByMonth(ObjectId objID)
    throws PhoenixException
  {
    super(RPSummaryByMonthDef.RPSUMMARYBYMONTH_DEF, objID);
  }

// Set methods

  public void 
  setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(RPSummaryByMonthDef.ID_ProjectId, projectId);
  }
  public void 
  setResourceId(ObjectId resourceId)
    throws PhoenixException
  {
    setIdField(RPSummaryByMonthDef.ID_ResourceId, resourceId);
  }
  public void 
  setRoleId(ObjectId roleId)
    throws PhoenixException
  {
    setIdField(RPSummaryByMonthDef.ID_RoleId, roleId);
  }
  /**
   * Calendar Date - First Calendar day of the month
   */
  public void 
  setMonthStart(java.sql.Date monthStart)
    throws PhoenixException
  {
    // Written through setDate and read back by getMonthStart from the same field id.
    setDate(RPSummaryByMonthDef.ID_MonthStart, monthStart);
  }
  public void 
  setQuantity(Unit quantity)
    throws PhoenixException
  {
    setUnit(RPSummaryByMonthDef.ID_Quantity, quantity);
  }
// Get methods
  public ObjectId 
  getProjectId()
    throws PhoenixException
  {
    return getIdField(RPSummaryByMonthDef.ID_ProjectId);
  }
  public ObjectId 
  getResourceId()
    throws PhoenixException
  {
    return getIdField(RPSummaryByMonthDef.ID_ResourceId);
  }
  public ObjectId 
  getRoleId()
    throws PhoenixException
  {
    return getIdField(RPSummaryByMonthDef.ID_RoleId);
  }
  /**
   * Calendar Date - First Calendar day of the month
   */
  public java.sql.Date 
  getMonthStart()
    throws PhoenixException
  {
    return getDate(RPSummaryByMonthDef.ID_MonthStart);
  }
  public Unit 
  getQuantity()
    throws PhoenixException
  {
    // Returns the quantity as a Unit, read from the same field that setQuantity writes.
    return getUnit(RPSummaryByMonthDef.ID_Quantity);
  }
}
