package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjByMonthDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**
 * Class used to retrieve quantities for a 
 * project by month.
 */
public class RPSummaryByProjByMonth extends BusinessObject
{
  /**
   * Constructs a new instance.
   *
   * @throws PhoenixException if an error occurs
   */
  public RPSummaryByProjByMonth()
    throws PhoenixException
  {
    // Null means no object ID is given, unlike the constructor that takes an ID.
    super(RPSummaryByProjByMonthDef.RPSUMMARYBYPROJBYMONTH_DEF, null);
  }

  /**
   * Constructs using an object ID.
   *
   * @param objID the ID for the object to retrieve
   * @throws PhoenixException if an error occurs during retrieval
   */
  public RPSummaryByProjByMonth(ObjectId objID)
    throws PhoenixException
  {
    super(RPSummaryByProjByMonthDef.RPSUMMARYBYPROJBYMONTH_DEF, objID);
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
    // Positions follow RPSummaryByProjByMonthDef: 0 project, 1 month start, 2 quantity. Each
    // setter and its getter must share a number.
    setIdField(RPSummaryByProjByMonthDef.ID_ProjectId, projectId);
  }

  /**
   * Sets the start date of the month.
   *
   * @param monthStart the start date of the month
   * @throws PhoenixException if an error occurrs
   */
  public void setMonthStart(Date monthStart)
    throws PhoenixException
  {
    // The month is keyed by its start date rather than by an ID, so there is one slot fewer than
    // in the financial-period class.
    setDate(RPSummaryByProjByMonthDef.ID_MonthStart, monthStart);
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
    setUnit(RPSummaryByProjByMonthDef.ID_Quantity, quantity);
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
    return getIdField(RPSummaryByProjByMonthDef.ID_ProjectId);
  }

  /**
   * Gets the start date of the month.
   *
   * @return the start date of the month
   * @throws PhoenixException if an error occurrs
   */
  public Date getMonthStart()
    throws PhoenixException
  {
    return getDate(RPSummaryByProjByMonthDef.ID_MonthStart);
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
    return getUnit(RPSummaryByProjByMonthDef.ID_Quantity);
  }
}
