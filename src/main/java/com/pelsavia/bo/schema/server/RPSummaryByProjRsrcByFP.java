package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjRsrcByFPDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**
 * Class used to retrieve quantities for a 
 * project/resource/financial period.
 */
public class RPSummaryByProjRsrcByFP extends BusinessObject
{
  /**
   * Constructs a new instance.
   *
   * @throws PhoenixException if an error occurs
   */
  public RPSummaryByProjRsrcByFP()
    throws PhoenixException
  {
    // Null means no object ID is given, unlike the constructor that takes an ID.
    super(RPSummaryByProjRsrcByFPDef.RPSUMMARYBYPROJRSRCBYFP_DEF, null);
  }

  /**
   * Constructs using an object ID.
   *
   * @param objID the ID for the object to retrieve
   * @throws PhoenixException if an error occurs during retrieval
   */
  public RPSummaryByProjRsrcByFP(ObjectId objID)
    throws PhoenixException
  {
    super(RPSummaryByProjRsrcByFPDef.RPSUMMARYBYPROJRSRCBYFP_DEF, objID);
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
    // Positions follow RPSummaryByProjRsrcByFPDef: 0 project, 1 resource, 2 financial period ID, 3
    // period start date, 4 quantity. A setter and its getter must use the same number.
    setIdField(RPSummaryByProjRsrcByFPDef.ID_ProjectId, projectId);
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
    // The resource takes slot 1, where the role classes keep the role ID. The layout is otherwise
    // the same as RPSummaryByProjRoleByFP.
    setIdField(RPSummaryByProjRsrcByFPDef.ID_ResourceId, resourceId);
  }

  /**
   * Sets the internal ID of the financial period.
   *
   * @param financialPeriodId the internal ID of the financial period
   * @throws PhoenixException if an error occurrs
   */
  public void setFinancialPeriodId(ObjectId financialPeriodId)
    throws PhoenixException
  {
    setIdField(RPSummaryByProjRsrcByFPDef.ID_FinancialPeriodId,
               financialPeriodId);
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
    // Quantity is at 4 because slot 3 holds the period start date. This class has no setter for
    // that date.
    setUnit(RPSummaryByProjRsrcByFPDef.ID_Quantity, quantity);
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
    return getIdField(RPSummaryByProjRsrcByFPDef.ID_ProjectId);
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
    return getIdField(RPSummaryByProjRsrcByFPDef.ID_ResourceId);
  }

  /**
   * Gets the internal ID of the financial period.
   *
   * @return the internal ID of the financial period
   * @throws PhoenixException if an error occurrs
   */
  public ObjectId getFinancialPeriodId()
    throws PhoenixException
  {
    return getIdField(RPSummaryByProjRsrcByFPDef.ID_FinancialPeriodId);
  }

  /**
   * Gets the start date of the financial period.
   *
   * @return the start date of the financial period
   * @throws PhoenixException if an error occurrs
   */
  public Date getFinancialPeriodStartDate()
    throws PhoenixException
  {
    // Slot 3 has a getter but no setter here, so callers of this class can only read the start
    // date.
    return getDate(RPSummaryByProjRsrcByFPDef.ID_FinancialPeriodStartDate);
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
    // This must stay the same index as setQuantity.
    return getUnit(RPSummaryByProjRsrcByFPDef.ID_Quantity);
  }
}
