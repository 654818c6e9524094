package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RPSummaryByProjByFPDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;

import java.sql.Date;

/**
 * Class used to retrieve quantities for a project by financial period.
 */
public class RPSummaryByProjByFP extends BusinessObject
{
  /**
   * Constructs a new instance.
   *
   * @throws PhoenixException if an error occurs
   */
  public RPSummaryByProjByFP()
    throws PhoenixException
  {
    // Passing null instead of an object ID builds an instance with no identity to retrieve. The
    // other constructor passes the caller's ID through.
    super(RPSummaryByProjByFPDef.RPSUMMARYBYPROJBYFP_DEF, null);
  }

  /**
   * Constructs using an object ID.
   *
   * @param objID the ID for the object to retrieve
   * @throws PhoenixException if an error occurs during retrieval
   */
  public RPSummaryByProjByFP(ObjectId objID)
    throws PhoenixException
  {
    super(RPSummaryByProjByFPDef.RPSUMMARYBYPROJBYFP_DEF, objID);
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
    // Field positions follow RPSummaryByProjByFPDef: 0 project, 1 financial period ID, 2 period
    // start date, 3 quantity. A setter and its getter must use the same number, or they read and
    // write different fields.
    setIdField(RPSummaryByProjByFPDef.ID_ProjectId, projectId);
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
    setIdField(RPSummaryByProjByFPDef.ID_FinancialPeriodId,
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
    // Quantity is at 3, not 2, because slot 2 holds the period start date. This class has no
    // setter for that date.
    setUnit(RPSummaryByProjByFPDef.ID_Quantity, quantity);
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
    return getIdField(RPSummaryByProjByFPDef.ID_ProjectId);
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
    return getIdField(RPSummaryByProjByFPDef.ID_FinancialPeriodId);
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
    // Slot 2 has a getter but no setter here, so callers of this class can only read the start
    // date.
    return getDate(RPSummaryByProjByFPDef.ID_FinancialPeriodStartDate);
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
    return getUnit(RPSummaryByProjByFPDef.ID_Quantity);
  }
}
