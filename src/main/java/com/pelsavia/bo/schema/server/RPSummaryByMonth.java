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
  /**
   * Creates a monthly summary row with no object id under its definition.
   */
  public RPSummaryByMonth()
    throws PhoenixException
  {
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
    setIdField(0, projectId);
  }
  public void 
  setResourceId(ObjectId resourceId)
    throws PhoenixException
  {
    setIdField(1, resourceId);
  }
  public void 
  setRoleId(ObjectId roleId)
    throws PhoenixException
  {
    setIdField(2, roleId);
  }
  /**
   * Calendar Date - First Calendar day of the month
   */
  public void 
  setMonthStart(java.sql.Date monthStart)
    throws PhoenixException
  {
    // The date is stored as given; nothing here forces it onto the first day of the month, so
    // callers must pass that day themselves.
    setDate(3, monthStart);
  }
  public void 
  setQuantity(Unit quantity)
    throws PhoenixException
  {
    // Quantity sits at index 4, right after the month start, unlike the financial period summary
    // where it is at 5.
    setUnit(4, quantity);
  }
// Get methods
  public ObjectId 
  getProjectId()
    throws PhoenixException
  {
    return getIdField(0);
  }
  public ObjectId 
  getResourceId()
    throws PhoenixException
  {
    return getIdField(1);
  }
  public ObjectId 
  getRoleId()
    throws PhoenixException
  {
    return getIdField(2);
  }
  /**
   * Calendar Date - First Calendar day of the month
   */
  public java.sql.Date 
  getMonthStart()
    throws PhoenixException
  {
    return getDate(3);
  }
  public Unit 
  getQuantity()
    throws PhoenixException
  {
    return getUnit(4);
  }
}
