/*
 * Update rules for a project portfolio. Its member projects come from an explicit WBS id list, a
 * project id list, or a saved project filter. Field validation rejects changing more than one of
 * these sources at once, and rejects membership edits that clash with a new portfolio type. The
 * business-rule step turns a changed filter into encoded portfolio data. The in-transaction step
 * then rewrites the prpfolio member rows from whichever source changed, and stamps the refresh
 * date when a filter was applied.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.base.util.Base64URLEncoder;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.server.ProjectPortfolio;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.value.Filter;
import com.pelsavia.common.value.LongString;
import com.pelsavia.enm.PortfolioType;
import com.pelsavia.enm.StatusCode;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;
import java.util.Set;

public class ProjectPortfolioUE extends PortfolioUE
{
  public ProjectPortfolioUE(PTransaction pTran)
   {
      super(pTran);
   }

  @Override
  protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
  {
    // Add fields to the fieldSet that you would like to pass to the engine.
      if (bo.isFieldChanged(ProjectPortfolioDef.ID_ProjectFilter) || bo.isFieldChanged(ProjectPortfolioDef.ID_ReapplyProjectFilter))
    {
      // These fields are sent whenever the filter changes or is reapplied, so the engine sees the
      // portfolio type and the encoded data that performBizRule may rewrite.
      fieldSet.add(ProjectPortfolioDef.FLD_PortfolioType);
      fieldSet.add(ProjectPortfolioDef.FLD_PortfolioData);
      fieldSet.add(ProjectPortfolioDef.FLD_ProjectFilter);
    }
  }

  @Override
  protected BOFieldException performFieldValidationRow(BusinessObject bo, boolean bUserChanged, BOFieldException bfe)
    throws PhoenixException
  {
    bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

    // Conflict checks apply only to changes made by the user.
    if (bUserChanged == false)
    {
      return bfe;
    }

    ProjectPortfolio projectportfolio = (ProjectPortfolio) bo;
      boolean prjChange = projectportfolio.isFieldChanged(ProjectPortfolioDef.ID_ProjectList);
      boolean prjIDChange = projectportfolio.isFieldChanged(ProjectPortfolioDef.ID_ProjectIdList);
      boolean prjfchange = projectportfolio.isFieldChanged(ProjectPortfolioDef.ID_ProjectFilter);

    // Changing any two of the three membership sources together is an error. For example,
    // ProjectList plus ProjectFilter reports err.ProjPortUpdateConflict1 on ProjectIdList, so the
    // later branches run only when at most one source changed.
    if ((prjChange && prjIDChange) || (prjChange && prjfchange) || (prjIDChange && prjfchange))
    {
        bfe = BOFieldException.addFieldError(bfe, "ProjectIdList", //$NON-NLS-1$
                                             getPTransaction().getStringLocalizer().getLocalString("err.ProjPortUpdateConflict1")); //$NON-NLS-1$
    }
    else if (projectportfolio.isFieldChanged(ProjectPortfolioDef.ID_PortfolioType))
    {
      // When the type changes, the source being edited must fit the new type: a manual portfolio
      // cannot take a new filter, and automatic or semi-automatic ones cannot take a new explicit
      // list.
      if ((projectportfolio.getPortfolioType() == PortfolioType.MANUAL) && prjfchange)
      {
          bfe = BOFieldException.addFieldError(bfe, "PortfolioType", //$NON-NLS-1$
                                               getPTransaction().getStringLocalizer().getLocalString("err.ProjPortUpdateConflict2")); //$NON-NLS-1$
      }
        else if ((projectportfolio.getPortfolioType() == PortfolioType.AUTOMATIC) && (prjChange || prjIDChange))
      {
          bfe = BOFieldException.addFieldError(bfe, "PortfolioType", //$NON-NLS-1$
                                               getPTransaction().getStringLocalizer().getLocalString("err.ProjPortUpdateConflict3")); //$NON-NLS-1$
      }
        else if ((projectportfolio.getPortfolioType() == PortfolioType.SEMI_AUTOMATIC) && (prjChange || prjIDChange))
      {
          bfe = BOFieldException.addFieldError(bfe, "PortfolioType", //$NON-NLS-1$
                                               getPTransaction().getStringLocalizer().getLocalString("err.ProjPortUpdateConflict4")); //$NON-NLS-1$
      }
    }
    else if (projectportfolio.isFieldChanged(ProjectPortfolioDef.ID_ReapplyProjectFilter))
    {
      // Reapplying the filter is allowed only for semi-automatic portfolios.
      if (projectportfolio.getPortfolioType() != PortfolioType.SEMI_AUTOMATIC)
      {
          bfe = BOFieldException.addFieldError(bfe, "ReapplyProjectFilter", //$NON-NLS-1$
                                               getPTransaction().getStringLocalizer().getLocalString("err.ProjPortUpdateConflict5")); //$NON-NLS-1$
      }
    }
    return bfe;
  }

  /**
   * Maps a comma-separated list of project ids to the WBS ids of their project nodes, joined with
   * commas in row order. Returns null when the input is null or empty or when no rows match. SQL
   * errors are rethrown as PhoenixException.
   */
  private String getProjectNodeWbsIds(String sProjIds) throws PhoenixException, IOException
  {
    String sResult = null;

    try
    {
        if ( !(sProjIds == null || sProjIds.equals("")))
      {
          PrmRowSet rowSet = executeSelect("SELECT wbs_id FROM projwbs WHERE proj_node_flag = 'Y' and " + //$NON-NLS-1$
                                           SQLStatementUtil.getORClause("proj_id", sProjIds.split(","))); //$NON-NLS-1$ //$NON-NLS-2$
          while (rowSet.next())
        {
            if (sResult == null)
          {
              sResult = rowSet.getString(1);
        }
            else
        {
              sResult += "," + rowSet.getString(1); //$NON-NLS-1$
        }
      }
        rowSet.close();
      }
    }
    catch (SQLException ex)
    {
      throw new PhoenixException(ex.getMessage(), ex);
    }

    return sResult;
  }

    /**
     * Loads the WBS ids of every project that is not in requested status, has no original project
     * id and has both project flags set to 'Y', narrowed further by filterClause when that is
     * non-empty. Throws when the count exceeds the Application.MaxProjectsInPortfolio setting
     * (1000 if unset). Otherwise returns the ids comma-joined: three rows give "a,b,c", no rows
     * give an empty string, and null comes back only if the load returns null.
     */
    private String getFilteredProjectWbsIds(String filterClause) throws PhoenixException
    {
    Projwbs[] projwbss = ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(getPTransaction(), "WbsId", //$NON-NLS-1$
    "(StatusCode != '" + StatusCode.REQUESTED.toString() + "') AND (ProjectOriginalId IS NULL) AND ( ProjectFlag = 'Y' AND ProjectProjectFlag = 'Y' )" + ((filterClause != null && !filterClause.equals("")) ? " AND (" + filterClause + ")" : ""));

    if (projwbss != null)
    {
        if (projwbss.length > SystemFacadeFactory.getSystemFacade().getIntSetting("Application.MaxProjectsInPortfolio", 1000))
        {
          throw (new PhoenixException(getPTransaction().getStringLocalizer().getLocalString("err.ProjPortUpdateExceedsLimit"))); //$NON-NLS-1$
      }

        StringBuilder buff = new StringBuilder(32);
        for (int i = 0; i < projwbss.length; i++)
      {
        if ( i > 0)
        {
            buff.append(',');
        }
        buff.append(projwbss[i].getWbsId().toString());
      }

        return buff.toString();
    }
        return null;
    }

  @Override
  public List<? extends BusinessObject> performBizRule(BusinessObject bo) throws PhoenixException
  {
    ProjectPortfolio projectportfolio = (ProjectPortfolio) bo;

      if (projectportfolio.isFieldChanged(ProjectPortfolioDef.ID_ProjectFilter))
    {
        Filter fltr = projectportfolio.getProjectFilter();
      try
      {
        // parseSQL returns the number of filter items, and each index below it is read back
        // through getFieldName, getOperator and the argument getters.
        int index = fltr.parseSQL();

        // Builds a property tree with a root, a /Filter node holding the table and the AND/OR
        // connector, and one child per filter item; for example, two items yield //Filter/Item1
        // and //Filter/Item2.
        BlobPropertyList list = new BlobPropertyList("ERPROP1"); //$NON-NLS-1$
        String[] childNodes = {""}; //$NON-NLS-1$
        list.addChildNodes("", childNodes); //$NON-NLS-1$

        childNodes = new String[1];
        childNodes[0] = "(||Filter)"; //$NON-NLS-1$
        list.addChildNodes("/", childNodes); //$NON-NLS-1$

        list.setProperty("//Filter/table_name", "PROJWBS"); //$NON-NLS-1$ //$NON-NLS-2$
        list.setProperty("//Filter/source_field", (fltr.getConnector().equals("AND") ? "bool_and" : "bool_or")); //$NON-NLS-1$
        for (int item = 0; item < index; item++)
        {
            String itemi = "Item" + String.valueOf(item + 1); //$NON-NLS-1$
          childNodes = new String[1];
          childNodes[0] = "(||" + itemi + ")"; //$NON-NLS-1$ //$NON-NLS-2$
          list.addChildNodes("//Filter", childNodes); //$NON-NLS-1$

          itemi = "//Filter/" + itemi + "/"; //$NON-NLS-1$ //$NON-NLS-2$
          list.setProperty(itemi + "table_name", "PROJWBS"); //$NON-NLS-1$ //$NON-NLS-2$
          // Logical field names are mapped to physical PROJWBS columns, and both arguments are
          // Base64URL-encoded before they go into the encoded string.
          list.setProperty(itemi + "source_field", mapLogicalToPhysicalField(ProjwbsDef.PROJWBS_DEF, fltr.getFieldName(item), "PROJECT")); //$NON-NLS-1$ //$NON-NLS-2$
          list.setProperty(itemi + "op", fltr.getOperator(item)); //$NON-NLS-1$
          list.setProperty(itemi + "arg1", Base64URLEncoder.encode(fltr.getFirstArgument(item))); //$NON-NLS-1$
          list.setProperty(itemi + "arg2", Base64URLEncoder.encode(fltr.getSecondArgument(item))); //$NON-NLS-1$
        }

        projectportfolio.setPortfolioData(new LongString(list.getEncodedString()));

        // Setting a filter on a manual portfolio turns it semi-automatic, the type that validation
        // requires for reapplying a filter.
        if (projectportfolio.getPortfolioType() == PortfolioType.MANUAL)
        {
          projectportfolio.setPortfolioType(PortfolioType.SEMI_AUTOMATIC);
        }
      }
      catch (Exception ex)
      {
        // Any parse or encoding failure aborts the update as a PhoenixException.
        throw new PhoenixException(ex.getMessage(), ex);
      }
    }

    // No extra business objects are produced.
    return null;
  }

  @Override
  public void performUpdatesWithinTransaction(BusinessObject bo)
    throws PhoenixException
  {
    ProjectPortfolio projectportfolio = (ProjectPortfolio) bo;
    try
    {
      String object_id = projectportfolio.getObjectId().toString();
        // Only one source is applied, in this priority: project ids, then the explicit WBS list,
        // then the filter. Each branch hands the portfolio id and a comma-separated WBS id string
        // to replacePortfolioMembers for the prpfolio table.
        if (projectportfolio.isFieldChanged(ProjectPortfolioDef.ID_ProjectIdList))
      {
          // Project ids are first converted to the WBS ids of their project nodes.
          replacePortfolioMembers("prpfolio", "pfolio_id", "wbs_id", object_id, getProjectNodeWbsIds(projectportfolio.getProjectIdList()), true); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      }
        else if (projectportfolio.isFieldChanged(ProjectPortfolioDef.ID_ProjectList))
      {
          replacePortfolioMembers("prpfolio", "pfolio_id", "wbs_id", object_id, projectportfolio.getProjectList(), true); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      }
        else if (projectportfolio.isFieldChanged(ProjectPortfolioDef.ID_ProjectFilter) || projectportfolio.isFieldChanged(ProjectPortfolioDef.ID_ReapplyProjectFilter))
      {
          // The stored filter's text becomes the extra WHERE clause, and the refresh date is
          // stamped only on this path.
          replacePortfolioMembers("prpfolio", "pfolio_id", "wbs_id", object_id, getFilteredProjectWbsIds(projectportfolio.getProjectFilter().toString()), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                  true);
        updateLastRefreshDate(projectportfolio);
      }
    }
    catch (IOException ex)
    {
      throw new PhoenixException("Updates failed", ex); //$NON-NLS-1$
    }
  }

  /**
   * Adds a parameterized UPDATE of pfolio.last_refresh_date through addParameterizedSQL, using the
   * date format expression that DBDateFormatter gives for the current database type.
   */
  protected void updateLastRefreshDate(ProjectPortfolio portfolio) throws PhoenixException {

    StringBuilder sqlBuffer = new StringBuilder(32);
    sqlBuffer.append("UPDATE "); //$NON-NLS-1$
    sqlBuffer.append("pfolio"); //$NON-NLS-1$
    sqlBuffer.append(" SET "); //$NON-NLS-1$
    sqlBuffer.append("last_refresh_date"); //$NON-NLS-1$
    sqlBuffer.append(" = "); //$NON-NLS-1$
    sqlBuffer.append(DBDateFormatter.getDBDateFormat(getDBType()));
    sqlBuffer.append(" WHERE "); //$NON-NLS-1$
    sqlBuffer.append("pfolio_id"); //$NON-NLS-1$
    sqlBuffer.append(" = ?"); //$NON-NLS-1$

    // Both values bind as CHAR in order: the current date as a parameter string, then the
    // portfolio id.
    int dataType[] = {Types.CHAR,
    Types.CHAR};
    Object dataValues[] = {DBDateFormatter.getDateParamString(new Date(System.currentTimeMillis())), portfolio.getObjectId()
    .toString()};
    addParameterizedSQL(sqlBuffer.toString(), dataType, dataValues);
  }

}
