package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjByQtrDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**
 * Class used to retrieve quantities for a 
 * project by quarter.
 */
public class RPSummaryByProjByQtr extends BusinessObject
{
  /**
   * Constructs a new instance.
   *
   * @throws PhoenixException if an error occurs
   */
  public RPSummaryByProjByQtr()
    throws PhoenixException
  {
    // Null means no object ID is given, unlike the constructor that takes an ID.
    super(RPSummaryByProjByQtrDef.RPSUMMARYBYPROJBYQTR_DEF, null);
  }

  /**
   * Constructs using an object ID.
   *
   * @param objID the ID for the object to retrieve
   * @throws PhoenixException if an error occurs during retrieval
   */
  public RPSummaryByProjByQtr(ObjectId objID)
    throws PhoenixException
  {
    super(RPSummaryByProjByQtrDef.RPSUMMARYBYPROJBYQTR_DEF, objID);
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
    // Positions follow RPSummaryByProjByQtrDef: 0 project, 1 quarter start, 2 quantity. Each
    // setter and its getter must share a number.
    setIdField(RPSummaryByProjByQtrDef.ID_ProjectId, projectId);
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
    // The quarter is keyed by its start date rather than by an ID, so this date is both set and
    // read at slot 1.
    setDate(RPSummaryByProjByQtrDef.ID_QuarterStart, quarterStart);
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
    setUnit(RPSummaryByProjByQtrDef.ID_Quantity, quantity);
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
    return getIdField(RPSummaryByProjByQtrDef.ID_ProjectId);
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
    return getDate(RPSummaryByProjByQtrDef.ID_QuarterStart);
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
    return getUnit(RPSummaryByProjByQtrDef.ID_Quantity);
  }
}
