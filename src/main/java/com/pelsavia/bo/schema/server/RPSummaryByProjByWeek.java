package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjByWeekDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**
 * Class used to retrieve quantities for a 
 * project by week.
 */
public class RPSummaryByProjByWeek extends BusinessObject
{
  /**
   * Constructs a new instance.
   *
   * @throws PhoenixException if an error occurs
   */
  public RPSummaryByProjByWeek()
    throws PhoenixException
  {
    // Null means no object ID is given, unlike the constructor that takes an ID.
    super(RPSummaryByProjByWeekDef.RPSUMMARYBYPROJBYWEEK_DEF, null);
  }

  /**
   * Constructs using an object ID.
   *
   * @param objID the ID for the object to retrieve
   * @throws PhoenixException if an error occurs during retrieval
   */
  public RPSummaryByProjByWeek(ObjectId objID)
    throws PhoenixException
  {
    super(RPSummaryByProjByWeekDef.RPSUMMARYBYPROJBYWEEK_DEF, objID);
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
    // Positions follow RPSummaryByProjByWeekDef: 0 project, 1 week start, 2 quantity. Each setter
    // and its getter must share a number.
    setIdField(RPSummaryByProjByWeekDef.ID_ProjectId, projectId);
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
    // The week is keyed by its start date rather than by an ID, so this date is both set and read
    // at slot 1.
    setDate(RPSummaryByProjByWeekDef.ID_WeekStart, weekStart);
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
    // Quantity is at 2 here, while it is at 3 in RPSummaryByProjByFP. Copying index numbers
    // between these classes shifts fields.
    setUnit(RPSummaryByProjByWeekDef.ID_Quantity, quantity);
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
    return getIdField(RPSummaryByProjByWeekDef.ID_ProjectId);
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
    return getDate(RPSummaryByProjByWeekDef.ID_WeekStart);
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
    return getUnit(RPSummaryByProjByWeekDef.ID_Quantity);
  }
}
