package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjRsrcByYearDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**
 * Class used to retrieve quantities for a 
 * project/resource/year.
 */
public class RPSummaryByProjRsrcByYear extends BusinessObject
{
  /**
   * Constructs a new instance.
   *
   * @throws PhoenixException if an error occurs
   */
  public RPSummaryByProjRsrcByYear()
    throws PhoenixException
  {
    // Null means no object ID is given, unlike the constructor that takes an ID.
    super(RPSummaryByProjRsrcByYearDef.RPSUMMARYBYPROJRSRCBYYEAR_DEF, null);
  }

  /**
   * Constructs using an object ID.
   *
   * @param objID the ID for the object to retrieve
   * @throws PhoenixException if an error occurs during retrieval
   */
  public RPSummaryByProjRsrcByYear(ObjectId objID)
    throws PhoenixException
  {
    super(RPSummaryByProjRsrcByYearDef.RPSUMMARYBYPROJRSRCBYYEAR_DEF, objID);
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
    // Positions follow RPSummaryByProjRsrcByYearDef: 0 project, 1 resource, 2 year start, 3
    // quantity. Each setter and its getter must share a number.
    setIdField(RPSummaryByProjRsrcByYearDef.ID_ProjectId, projectId);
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
    setIdField(RPSummaryByProjRsrcByYearDef.ID_ResourceId, resourceId);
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
    // The year is keyed by its start date, not by an ID. Here that date is at 2 because the
    // resource holds slot 1.
    setDate(RPSummaryByProjRsrcByYearDef.ID_YearStart, yearStart);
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
    setUnit(RPSummaryByProjRsrcByYearDef.ID_Quantity, quantity);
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
    return getIdField(RPSummaryByProjRsrcByYearDef.ID_ProjectId);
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
    return getIdField(RPSummaryByProjRsrcByYearDef.ID_ResourceId);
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
    return getDate(RPSummaryByProjRsrcByYearDef.ID_YearStart);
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
    return getUnit(RPSummaryByProjRsrcByYearDef.ID_Quantity);
  }
}
