package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjRsrcByQtrDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**
 * Class used to retrieve quantities for a 
 * project/resource/quarter.
 */
public class RPSummaryByProjRsrcByQtr extends BusinessObject
{
  /**
   * Constructs a new instance.
   *
   * @throws PhoenixException if an error occurs
   */
  public RPSummaryByProjRsrcByQtr()
    throws PhoenixException
  {
    // Null means no object ID is given, unlike the constructor that takes an ID.
    super(RPSummaryByProjRsrcByQtrDef.RPSUMMARYBYPROJRSRCBYQTR_DEF, null);
  }

  /**
   * Constructs using an object ID.
   *
   * @param objID the ID for the object to retrieve
   * @throws PhoenixException if an error occurs during retrieval
   */
  public RPSummaryByProjRsrcByQtr(ObjectId objID)
    throws PhoenixException
  {
    super(RPSummaryByProjRsrcByQtrDef.RPSUMMARYBYPROJRSRCBYQTR_DEF, objID);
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
    // Positions follow RPSummaryByProjRsrcByQtrDef: 0 project, 1 resource, 2 quarter start, 3
    // quantity. Each setter and its getter must share a number.
    setIdField(RPSummaryByProjRsrcByQtrDef.ID_ProjectId, projectId);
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
    setIdField(RPSummaryByProjRsrcByQtrDef.ID_ResourceId, resourceId);
  }

  /**
   * Sets the quarter start date.
   *
   * @param quarterStart the quarter start date
   * @throws PhoenixException if an error occurrs
   */
  public void setQuarterStart(Date quarterStart)
    throws PhoenixException
  {
    // The quarter is keyed by its start date, not by an ID. Here that date is at 2 because the
    // resource holds slot 1.
    setDate(RPSummaryByProjRsrcByQtrDef.ID_QuarterStart, quarterStart);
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
    setUnit(RPSummaryByProjRsrcByQtrDef.ID_Quantity, quantity);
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
    return getIdField(RPSummaryByProjRsrcByQtrDef.ID_ProjectId);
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
    return getIdField(RPSummaryByProjRsrcByQtrDef.ID_ResourceId);
  }

  /**
   * Gets the quarter start date.
   *
   * @return the quarter start date
   * @throws PhoenixException if an error occurrs
   */
  public Date getQuarterStart()
    throws PhoenixException
  {
    return getDate(RPSummaryByProjRsrcByQtrDef.ID_QuarterStart);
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
    return getUnit(RPSummaryByProjRsrcByQtrDef.ID_Quantity);
  }
}
