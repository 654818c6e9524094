package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjRoleByWeekDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**
 * Class used to retrieve quantities for a 
 * project/role/week.
 */
public class RPSummaryByProjRoleByWeek extends BusinessObject
{
  /**
   * Constructs a new instance.
   *
   * @throws PhoenixException if an error occurs
   */
  public RPSummaryByProjRoleByWeek()
    throws PhoenixException
  {
    // Null means no object ID is given, unlike the constructor that takes an ID.
    super(RPSummaryByProjRoleByWeekDef.RPSUMMARYBYPROJROLEBYWEEK_DEF, null);
  }

  /**
   * Constructs using an object ID.
   *
   * @param objID the ID for the object to retrieve
   * @throws PhoenixException if an error occurs during retrieval
   */
  public RPSummaryByProjRoleByWeek(ObjectId objID)
    throws PhoenixException
  {
    super(RPSummaryByProjRoleByWeekDef.RPSUMMARYBYPROJROLEBYWEEK_DEF, objID);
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
    // Positions follow RPSummaryByProjRoleByWeekDef: 0 project, 1 role, 2 week start, 3 quantity.
    // Each setter and its getter must share a number.
    setIdField(RPSummaryByProjRoleByWeekDef.ID_ProjectId, projectId);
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
    setIdField(RPSummaryByProjRoleByWeekDef.ID_RoleId, roleId);
  }

  /**
   * Sets the week start date.
   *
   * @param weekStart the week start date
   * @throws PhoenixException if an error occurrs
   */
  public void setWeekStart(Date weekStart)
    throws PhoenixException
  {
    // The week is keyed by its start date, not by an ID. Here that date is at 2 because the role
    // holds slot 1.
    setDate(RPSummaryByProjRoleByWeekDef.ID_WeekStart, weekStart);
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
    setUnit(RPSummaryByProjRoleByWeekDef.ID_Quantity, quantity);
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
    return getIdField(RPSummaryByProjRoleByWeekDef.ID_ProjectId);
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
    return getIdField(RPSummaryByProjRoleByWeekDef.ID_RoleId);
  }

  /**
   * Gets the week start date.
   *
   * @return the week start date
   * @throws PhoenixException if an error occurrs
   */
  public Date getWeekStart()
    throws PhoenixException
  {
    return getDate(RPSummaryByProjRoleByWeekDef.ID_WeekStart);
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
    return getUnit(RPSummaryByProjRoleByWeekDef.ID_Quantity);
  }
}
