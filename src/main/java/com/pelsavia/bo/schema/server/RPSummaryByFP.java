/*
 * Stores one quantity for a project, resource and role within a financial period, as a business
 * object whose fields are defined by RPSummaryByFPDef. The project, resource, role and period ids
 * are ObjectIds written through setIdField, and the quantity is a Unit written through setUnit.
 * The period start date can be read, but this class has no setter for it, unlike RPSummaryByMonth,
 * which sets its month start date directly.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByFPDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

/**
 * RPSummaryByFP business object used by Phoenix.
 */  
public class 
RPSummaryByFP extends BusinessObject
{
  public RPSummaryByFP()
    throws PhoenixException
  {
    // Null id here, while the other constructor passes an existing ObjectId with the same
    // definition.
    super(RPSummaryByFPDef.RPSUMMARYBYFP_DEF, null);
  }

  public RPSummaryByFP(ObjectId objID)
    throws PhoenixException
  {
    super(RPSummaryByFPDef.RPSUMMARYBYFP_DEF, objID);
  }

// Set methods

  public void 
  setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(RPSummaryByFPDef.ID_ProjectId, projectId);
  }
  public void 
  setResourceId(ObjectId resourceId)
    throws PhoenixException
  {
    setIdField(RPSummaryByFPDef.ID_ResourceId, resourceId);
  }
  public void 
  setRoleId(ObjectId roleId)
    throws PhoenixException
  {
    setIdField(RPSummaryByFPDef.ID_RoleId, roleId);
  }
  public void 
  setFinancialPeriodId(ObjectId financialPeriodId)
    throws PhoenixException
  {
    setIdField(RPSummaryByFPDef.ID_FinancialPeriodId, financialPeriodId);
  }
  public void 
  setQuantity(Unit quantity)
    throws PhoenixException
  {
    // Takes a Unit value rather than a primitive number, and getQuantity returns the same field as
    // a Unit.
    setUnit(RPSummaryByFPDef.ID_Quantity, quantity);
  }
// Get methods
  public ObjectId 
  getProjectId()
    throws PhoenixException
  {
    return getIdField(RPSummaryByFPDef.ID_ProjectId);
  }
  public ObjectId 
  getResourceId()
    throws PhoenixException
  {
    return getIdField(RPSummaryByFPDef.ID_ResourceId);
  }
  public ObjectId 
  getRoleId()
    throws PhoenixException
  {
    return getIdField(RPSummaryByFPDef.ID_RoleId);
  }
  public ObjectId 
  getFinancialPeriodId()
    throws PhoenixException
  {
    return getIdField(RPSummaryByFPDef.ID_FinancialPeriodId);
  }
  /**
   * Start date of the financial period.
   */
  public java.sql.Date 
  getFinancialPeriodStartDate()
    throws PhoenixException
  {
    // Read through getDate as a java.sql.Date, and no method in this class writes this field.
    return getDate(RPSummaryByFPDef.ID_FinancialPeriodStartDate);
  }
  public Unit 
  getQuantity()
    throws PhoenixException
  {
    return getUnit(RPSummaryByFPDef.ID_Quantity);
  }
}
