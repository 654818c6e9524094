package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.schema.def.ResourcePortfolioDef;
import com.pelsavia.bo.schema.server.ResourcePortfolio;
import com.pelsavia.bo.security.SecurityHelper2;
import com.pelsavia.infr.db.PrmRowSet;

import java.sql.SQLException;
import java.util.Collection;

/**
 * This PortfolioUE subclass is used by the ResourcePortfolio business object.
 */
public class ResourcePortfolioUE extends PortfolioUE 
{
  //==========================================================================
  // ResourcePortfolioUE
  //==========================================================================
  /**
   * The constructor.
   *
   * @param pTran the current transaction
   */
  public ResourcePortfolioUE(PTransaction pTran)
  {
    super(pTran);
  }

  @Override
  protected BOFieldException performFieldValidationRow(BusinessObject bo, boolean bUserChanged,
                                                       BOFieldException bfe)
      throws PhoenixException
  {
    // Call the base implementation first.
    bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

    // System-made changes skip the resource-list check.
    if (!bUserChanged)
      return bfe;

    ResourcePortfolio pfolio = (ResourcePortfolio) bo;

    // Check to see that ResourceList is not empty
    if (pfolio.isFieldChanged(ResourcePortfolioDef.ID_ResourceList))
    {
      String strRsrcList = pfolio.getResourceList();
      // Only a changed list is checked; a whitespace-only list counts as empty.
      if (strRsrcList == null ||
          strRsrcList.trim().equals(""))
      {
        String sError = getPTransaction().getStringLocalizer()
            .getFormattedLocalString("err.RsrcPortMustHaveRsrc",  new String[]
                                     {getPTransaction().getObjectTitle("ResourcePortfolio")});
        bfe = BOFieldException.addFieldError(bfe, "ResourceList", sError);
      }
    }

    return bfe;
  }
  @Override
  public void performUpdatesWithinTransaction(BusinessObject bo) throws
      PhoenixException
  {
      ResourcePortfolio resourcePortfolio = (ResourcePortfolio) bo;
      // Membership is rewritten only when the resource list changed.
      if (resourcePortfolio.isFieldChanged(ResourcePortfolioDef.ID_ResourceList))
      {
          String newRsrcList = buildResourceList(bo);
          replacePortfolioMembers("rsrfolio","rfolio_id","rsrc_id",
                  resourcePortfolio.getObjectId().toString(), newRsrcList,true);
    }
  }
  /**
   * Builds the resource list to store for the portfolio. When the user's
   * resource access is limited to certain root nodes, the resources already
   * stored for the portfolio that pass the user's security filter are kept and
   * the submitted list is appended to them; otherwise the submitted list is used.
   *   
   * @param bo ResourcePortFolio BusinessObject
   * @return String with all resource IDs separated by ","
   * @throws com.pelsavia.PhoenixException
   */
  protected String buildResourceList(BusinessObject bo) throws PhoenixException {
      ResourcePortfolio resourcePortfolio = (ResourcePortfolio) bo;
      String sUserId = getPTransaction().getUserId().toString();
      AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(getPTransaction().getDBID());
      Collection<String> resourceRootNodes = upc.getRootResourceNodes(getPTransaction().getRequest(), sUserId);
      // The stored resources the user can see are kept and the submitted ones added after them, so
      // the user's edit cannot drop members they have no access to. An empty or null root set, or
      // one containing ALL_RESOURCE_NODES, means no restriction.
      if (resourceRootNodes != null && 
              !resourceRootNodes.isEmpty() && 
              !resourceRootNodes.contains("ALL_RESOURCE_NODES")) 
      {
        String rsrclist = "";
        try {
            rsrclist = loadResourceIds(bo);
            // When nothing is loaded the result starts with a comma, for example ",12,15";
            // duplicates between stored and submitted ids are not removed here.
            rsrclist += "," + resourcePortfolio.getResourceList();
            return rsrclist;
        } catch (Exception ex) {
            throw new PhoenixException (ex.getMessage(), ex); 
        }
      }
      else { // no node restriction, use the submitted list
          
          return resourcePortfolio.getResourceList();
      }
  }
  /**
   * Loads the ids of the resources assigned to this ResourcePortfolio that
   * pass the user's security filter
   *
   * @return String resource ids separated by ","
   */
  protected String loadResourceIds(BusinessObject bo) throws SQLException, PhoenixException
  {
      StringBuilder list = new StringBuilder();
      ResourcePortfolio resourcePortfolio = (ResourcePortfolio) bo;

      // The key used to identify the portfolio
      String rfolioId = resourcePortfolio.getObjectId().toString();

      boolean bInClause = false;

      String sUserId = getPTransaction().getUserId().toString();
      // bInClause is always false here.
      String sFilter = "( " + SecurityHelper2.buildResourceInClause(sUserId, bInClause) + " )";
      String sSql = "SELECT rfolio_id , rsrc_id " +
              " FROM rsrfolio" +
              " WHERE " + sFilter +
              " AND rfolio_id" + " = " + rfolioId;
      try {
        PrmRowSet rs = executeSelect(sSql);
        String comma = "";
        while (rs.next()) {
            list.append(comma);
            list.append(rs.getString(2));
            // For example, rows 12 and 15 give "12,15", and no rows give an empty string.
            comma = ",";
        }
        rs.close();
      } catch (Exception ex) {
          throw new PhoenixException (ex.getMessage(), ex);
      }

      return list.toString();
  }

}
