package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjRoleByMonthDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**
 * Class used to retrieve quantities for a 
 * project/role/month
 */
public class RPSummaryByProjRoleByMonth extends BusinessObject
{
  /**
   * Constructs a new instance.
   *
   * @throws PhoenixException if an error occurs
   */
  public RPSummaryByProjRoleByMonth()
    throws PhoenixException
  {
    // Null means no object ID is given, unlike the constructor that takes an ID.
    super(RPSummaryByProjRoleByMonthDef.RPSUMMARYBYPROJROLEBYMONTH_DEF, null);
  }

  /**
   * Constructs using an object ID.
   *
   * @param objID the ID for the object to retrieve
   * @throws PhoenixException if an error occurs during retrieval
   */
  public RPSummaryByProjRoleByMonth(ObjectId objID)
    throws PhoenixException
  {
    super(RPSummaryByProjRoleByMonthDef.RPSUMMARYBYPROJROLEBYMONTH_DEF, objID);
  }

  /**
   * Sets the internal ID of the project.
   *
   * @param projectId the internal ID of the project
   * @throws PhoenixException if an error occurrs
   */
  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    // Positions follow RPSummaryByProjRoleByMonthDef: 0 project, 1 role, 2 month start, 3
    // quantity. Each setter and its getter must share a number.
    setIdField(RPSummaryByProjRoleByMonthDef.ID_ProjectId, projectId);
  }

  /**
   * Sets the internal ID of the role.
   *
   * @param roleId the internal ID of the role
   * @throws PhoenixException if an error occurrs
   */
  public void setRoleId(ObjectId roleId)
    throws PhoenixException
  {
    setIdField(RPSummaryByProjRoleByMonthDef.ID_RoleId, roleId);
  }

  /**
   * Sets the month start date.
   *
   * @param monthStart the month start date
   * @throws PhoenixException if an error occurrs
   */
  public void setMonthStart(Date monthStart)
    throws PhoenixException
  {
    // The month is keyed by its start date, not by an ID. Here that date is at 2 because the role
    // holds slot 1.
    setDate(RPSummaryByProjRoleByMonthDef.ID_MonthStart, monthStart);
  }

  /**
   * Sets the quantity.
   *
   * @param quantity the quantity value
   * @throws PhoenixException if an error occurrs
   */
  public void setQuantity(Unit quantity)
    throws PhoenixException
  {
    // Quantity is at 3 here, while it is at 4 in the role financial-period class. Copying index
    // numbers between these classes shifts fields.
    setUnit(RPSummaryByProjRoleByMonthDef.ID_Quantity, quantity);
  }
  
  /**
   * Gets the internal ID of the project.
   *
   * @return the internal ID of the project
   * @throws PhoenixException if an error occurrs
   */
  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(RPSummaryByProjRoleByMonthDef.ID_ProjectId);
  }

  /**
   * Gets the internal ID of the role.
   *
   * @return the internal ID of the role
   * @throws PhoenixException if an error occurrs
   */
  public ObjectId getRoleId()
    throws PhoenixException
  {
    return getIdField(RPSummaryByProjRoleByMonthDef.ID_RoleId);
  }

  /**
   * Gets the month start date.
   *
   * @return the month start date
   * @throws PhoenixException if an error occurrs
   */
  public Date getMonthStart()
    throws PhoenixException
  {
    return getDate(RPSummaryByProjRoleByMonthDef.ID_MonthStart);
  }
  
  /**
   * Gets the quantity.
   *
   * @return the quantity
   * @throws PhoenixException if an error occurrs
   */
  public Unit getQuantity()
    throws PhoenixException
  {
    return getUnit(RPSummaryByProjRoleByMonthDef.ID_Quantity);
  }
}
