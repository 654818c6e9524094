package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjByYearDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**
 * Class used to retrieve quantities for a 
 * project by year.
 */
public class RPSummaryByProjByYear extends BusinessObject
{
  /**
   * Constructs a new instance.
   *
   * @throws PhoenixException if an error occurs
   */
  public RPSummaryByProjByYear()
    throws PhoenixException
  {
    // Null means no object ID is given, unlike the constructor that takes an ID.
    super(RPSummaryByProjByYearDef.RPSUMMARYBYPROJBYYEAR_DEF, null);
  }

  /**
   * Constructs using an object ID.
   *
   * @param objID the ID for the object to retrieve
   * @throws PhoenixException if an error occurs during retrieval
   */
  public RPSummaryByProjByYear(ObjectId objID)
    throws PhoenixException
  {
    super(RPSummaryByProjByYearDef.RPSUMMARYBYPROJBYYEAR_DEF, objID);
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
    // Positions follow RPSummaryByProjByYearDef: 0 project, 1 year start, 2 quantity. Each setter
    // and its getter must share a number.
    setIdField(RPSummaryByProjByYearDef.ID_ProjectId, projectId);
  }

  /**
   * Sets the year start date.
   *
   * @param yearStart the year start date
   * @throws PhoenixException if an error occurrs
   */
  public void setYearStart(Date yearStart)
    throws PhoenixException
  {
    // The year is keyed by its start date rather than by an ID, so this date is both set and read
    // at slot 1.
    setDate(RPSummaryByProjByYearDef.ID_YearStart, yearStart);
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
    setUnit(RPSummaryByProjByYearDef.ID_Quantity, quantity);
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
    return getIdField(RPSummaryByProjByYearDef.ID_ProjectId);
  }

  /**
   * Gets the year start date.
   *
   * @return the year start date
   * @throws PhoenixException if an error occurrs
   */
  public Date getYearStart()
    throws PhoenixException
  {
    return getDate(RPSummaryByProjByYearDef.ID_YearStart);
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
    return getUnit(RPSummaryByProjByYearDef.ID_Quantity);
  }
}
