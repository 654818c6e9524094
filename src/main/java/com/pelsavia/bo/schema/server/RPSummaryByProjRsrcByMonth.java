package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjRsrcByMonthDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**
 * Class used to retrieve quantities for a 
 * project/resource/month.
 */
public class RPSummaryByProjRsrcByMonth extends BusinessObject
{
  /**
   * Constructs a new instance.
   *
   * @throws PhoenixException if an error occurs
   */
  public RPSummaryByProjRsrcByMonth()
    throws PhoenixException
  {
    // Null means no object ID is given, unlike the constructor that takes an ID.
    super(RPSummaryByProjRsrcByMonthDef.RPSUMMARYBYPROJRSRCBYMONTH_DEF, null);
  }

  /**
   * Constructs using an object ID.
   *
   * @param objID the ID for the object to retrieve
   * @throws PhoenixException if an error occurs during retrieval
   */
  public RPSummaryByProjRsrcByMonth(ObjectId objID)
    throws PhoenixException
  {
    super(RPSummaryByProjRsrcByMonthDef.RPSUMMARYBYPROJRSRCBYMONTH_DEF, objID);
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
    // Positions follow RPSummaryByProjRsrcByMonthDef: 0 project, 1 resource, 2 month start, 3
    // quantity. Each setter and its getter must share a number.
    setIdField(RPSummaryByProjRsrcByMonthDef.ID_ProjectId, projectId);
  }

  /**
   * Sets the internal ID of the resource.
   *
   * @param resourceId the internal ID of the resource
   * @throws PhoenixException if an error occurrs
   */
  public void setResourceId(ObjectId resourceId)
    throws PhoenixException
  {
    setIdField(RPSummaryByProjRsrcByMonthDef.ID_ResourceId, resourceId);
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
    // The month is keyed by its start date, not by an ID. Here that date is at 2 because the
    // resource holds slot 1.
    setDate(RPSummaryByProjRsrcByMonthDef.ID_MonthStart, monthStart);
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
    // Quantity is at 3 here, while it is at 4 in the resource financial-period class. Copying
    // index numbers between these classes shifts fields.
    setUnit(RPSummaryByProjRsrcByMonthDef.ID_Quantity, quantity);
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
    return getIdField(RPSummaryByProjRsrcByMonthDef.ID_ProjectId);
  }

  /**
   * Gets the internal ID of the resource.
   *
   * @return the internal ID of the resource
   * @throws PhoenixException if an error occurrs
   */
  public ObjectId getResourceId()
    throws PhoenixException
  {
    return getIdField(RPSummaryByProjRsrcByMonthDef.ID_ResourceId);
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
    return getDate(RPSummaryByProjRsrcByMonthDef.ID_MonthStart);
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
    return getUnit(RPSummaryByProjRsrcByMonthDef.ID_Quantity);
  }
}
