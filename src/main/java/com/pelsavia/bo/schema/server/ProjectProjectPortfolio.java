package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectProjectPortfolioDef;
import com.pelsavia.common.value.ObjectId;

/**
 * ProjectProjectPortfolio business object used by Phoenix.
 */  
public class 
ProjectProjectPortfolio extends BusinessObject
{
  /**
   * Creates an instance with no object id; the definition constant fixes the field layout that
   * every index in this class refers to.
   */
  public ProjectProjectPortfolio()
    throws PhoenixException
  {
    super(ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_DEF, null);
  }

  /**
   * Binds the instance to an existing object id under the same field definition.
   */
  public ProjectProjectPortfolio(ObjectId objID)
    throws PhoenixException
  {
    super(ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_DEF, objID);
  }

// Set methods

  /**
   * @param portfolioId 
   * Object Id of Project Portfolio
   */
  public void 
  setPortfolioId(ObjectId portfolioId)
    throws PhoenixException
  {
    // Field index 0 holds the portfolio id; indexes must match the definition's field order.
    setIdField(ProjectProjectPortfolioDef.ID_PortfolioId, portfolioId);
  }
  /**
   * Object Id of top WBS
   */
  public void 
  setWbsId(ObjectId wbsId)
    throws PhoenixException
  {
    setIdField(ProjectProjectPortfolioDef.ID_WbsId, wbsId);
  }
// Get methods
  /**
   * Object Id of Project Portfolio
   */
  public ObjectId 
  getPortfolioId()
    throws PhoenixException
  {
    return getIdField(ProjectProjectPortfolioDef.ID_PortfolioId);
  }
  /**
   * Object Id of top WBS
   */
  public ObjectId 
  getWbsId()
    throws PhoenixException
  {
    return getIdField(ProjectProjectPortfolioDef.ID_WbsId);
  }
  /**
   * Date the Project Portfolio was last updated.
   */
  public java.sql.Date 
  getLastUpdateDate()
    throws PhoenixException
  {
    // Index 2 has no setter here, so this date can only be read through this class.
    return getDate(ProjectProjectPortfolioDef.ID_LastUpdateDate);
  }

}
