package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
import com.pelsavia.bo.schema.def.ProjectFundingDef;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourceRateDef;
import com.pelsavia.bo.schema.def.ResourceRoleDef;
import com.pelsavia.bo.schema.def.RoleRateDef;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import com.pelsavia.infr.log.LogFactory;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Privilege checks for business objects and row sets, plus builders of SQL filter fragments that
 * limit rows by user or project. Instance methods use userPrivsCache; static ones fetch the cache
 * for the request's database.
 */
public class SecurityHelper
{
    // Patterns for parsing the where-filter to prepend privilege-restrictions.
    private static final Pattern orderByPattern     = Pattern.compile("order\\s*by\\s[^\']*(\'[^\']*\'[^\']*)*$", Pattern.CASE_INSENSITIVE);
    /**
     * As with orderByPattern, a match counts only when the quotes after it pair up to the end of
     * the filter. A "group by" inside a string literal is followed by an odd number of quotes, so
     * it is not taken as a clause.
     */
    private static final Pattern groupByPattern   = Pattern.compile("group\\s+by\\s[^\']*(\'[^\']*\'[^\']*)*$", Pattern.CASE_INSENSITIVE);
    private static final Pattern connectByPattern = Pattern.compile("connect\\s+by\\s[^\']*(\'[^\']*\'[^\']*)*$", Pattern.CASE_INSENSITIVE);

    static Set<String> restrictedColumnNames;
    static final Set<String> presetNames;
    static final Set<String> fixedNames;
    static final Set<String> reservedNames;
    private final AbstractUserPrivsCache userPrivsCache;

    /**
     * Returns true as soon as any column has field type 4002 or 4014. A null row set gives false,
     * and any failure is rethrown as PhoenixException.
     */
    private static boolean hasFlaggedColumn(String boName, PrmRowSet prs) throws PhoenixException
    {
        if (prs==null)
        {
            return false;
        }
        try
        {
            PrmRowSetMetaData prsmd = (PrmRowSetMetaData) prs.getMetaData();
            BusinessObjectDef businessObjectDef;
            for (int i=1;i<=prsmd.getColumnCount();++i)
            {
                int fieldType = 4000;

                // UDF column types come from the row set metadata; other columns are looked up by
                // name in the BO def.
                if(prsmd.getColumnIsUDF(i))
                {
                    fieldType = prsmd.getColumnLogicalType(i);
                }
                else
                {
                    String colName = prsmd.getColumnName(i);
                    businessObjectDef = BODefFactory.getBODef(boName);
                    fieldType = businessObjectDef.safeGetFieldType(colName);
                }
                if (fieldType == 4002 || fieldType == 4014)
                {
                    return true;
                }
            }
            return false;
        }
        catch (Exception ex)
        {
            throw new PhoenixException(ex.getMessage(),ex);
        }
    }

    /**
     * Returns true for any BO not listed below, including a name with no def. WBS-scoped types
     * need a wbsId and are checked on that WBS. The resource and rate types are checked against a
     * global privilege.
     */
    private static boolean hasPrivForBusinessObject(PRequest request,
                                                   ObjectId userId,
                                                   String boName,
                                                   ObjectId wbsId)
            throws PhoenixException
    {
        boolean privFound = true;
        AbstractUserPrivsCache ourPermCache = ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));
        BusinessObjectDef  objDef = BODefFactory.getBODef(boName);
        // Defs are compared by identity, so a derived def is mapped to its original before the
        // checks.
        if (null != objDef)  objDef = objDef.getOriginalBODef();

        if (objDef == ActivityDef.ACTIVITY_DEF ||
                objDef == AssignmentDef.ASSIGNMENT_DEF ||
                objDef == ActivityStepDef.ACTIVITYSTEP_DEF ||
                objDef == ActivityExpenseDef.ACTIVITYEXPENSE_DEF ||
                objDef == ProjwbsDef.PROJWBS_DEF ||
                objDef == ProjectIssueDef.PROJECTISSUE_DEF ||
                objDef == ProjectRiskDef.PROJECTRISK_DEF ||
                objDef == ProjectFundingDef.PROJECTFUNDING_DEF ||
                objDef == BudgetChangeLogDef.BUDGETCHANGELOG_DEF ||
                objDef == WPDocumentDef.WPDOCUMENT_DEF ||
                objDef == ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF ||
                objDef == AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF)
        {
            // For a WBS-scoped type, a null wbsId throws BoSecurityException with a localized
            // message rather than returning false.
            if (wbsId == null)
            {
              String nullWbsErrorMsg = StringLocalizerFactory.getStringLocalizer(new Locale(request.getLanguage(),
                      request.getCountry(), request.getVariant())).getLocalString("err.security.ContextWbsIdIsNull");
              throw new BoSecurityException(nullWbsErrorMsg);
            }
            if (objDef == ActivityDef.ACTIVITY_DEF ||
                objDef == AssignmentDef.ASSIGNMENT_DEF ||
                objDef == ActivityStepDef.ACTIVITYSTEP_DEF)
            {
                // This needs either of the first two privileges and also the third.
                // Short-circuiting means the cache is asked only as far as needed.
                privFound = (
                ourPermCache.userHasPrivOnWbs(request, userId, wbsId, "21") ||
                ourPermCache.userHasPrivOnWbs(request, userId, wbsId, "12"))
                && ourPermCache.userHasPrivOnWbs(request, userId, wbsId, "20");
            }
            else if (objDef == ActivityExpenseDef.ACTIVITYEXPENSE_DEF)
            {
                privFound = (ourPermCache.userHasPrivOnWbs(request, userId, wbsId, "21") ||
                ourPermCache.userHasPrivOnWbs(request, userId, wbsId, "12"))
                    && ourPermCache.userHasPrivOnWbs(request, userId, wbsId, "17");
            }
            else if(objDef == ProjwbsDef.PROJWBS_DEF ||
                    objDef == ProjectFundingDef.PROJECTFUNDING_DEF)
            {               
                // EPS nodes and other nodes are checked against different privileges. The
                // hierarchy cache decides which kind the id is.
                if (ServerWbsHierCache.getServerWbsHierCache(getRequestDbId(request)).isEps(wbsId.toString()))
                {
                    privFound = ourPermCache.userHasPrivOnWbs(request, userId, wbsId, "23");
                }
                else
                {
                    privFound = ourPermCache.userHasPrivOnWbs(request, userId, wbsId, "21");
                }
            }
            else if (objDef == BudgetChangeLogDef.BUDGETCHANGELOG_DEF ||
                     objDef == ProjectIssueDef.PROJECTISSUE_DEF ||
                     objDef == ProjectRiskDef.PROJECTRISK_DEF ||
                     objDef == WPDocumentDef.WPDOCUMENT_DEF)
            {
                privFound = ourPermCache.userHasPrivOnWbs(request, userId, wbsId,
                                                           "21");
            }
            //          Set privilege for ActualPeriods
            else if (objDef == ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF ||
                    objDef == AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF)
            {
                privFound = ourPermCache.userHasPrivOnWbs(request, userId, wbsId,
                        "21");
            }
        }
        else if (objDef == ResourceRateDef.RESOURCERATE_DEF ||
                objDef == ResourceDef.RESOURCE_DEF ||
                objDef == RoleRateDef.ROLERATE_DEF)
        {
            // wbsId is ignored here, and userId must be non-null.
            privFound = ourPermCache.userHasGlobalPriv(request, userId.toString(), 
                    "62");
        }
        return privFound;
    }



    /**
     * This method returns true if the specified user has proper privileges on the specified BusinessObjectBean
     * and false otherwise.
     */
    private static boolean hasPrivForRowSetObject(PRequest  request,
                                              ObjectId  userId,
                                              String    bo_name,
                                              PrmRowSet prs,
                                              ObjectId  wbs_id)
        throws PhoenixException
    {
        // Projwbs, matched case-insensitively, decides EPS from the row's ProjwbsType column
        // rather than from the hierarchy cache. Other names go to hasPrivForBusinessObject.
        if (bo_name.equalsIgnoreCase("Projwbs"))
        {
            if (wbs_id == null)
            {
              String nullWbsErrorMsg = StringLocalizerFactory.getStringLocalizer(new Locale(request.getLanguage(),
                      request.getCountry(), request.getVariant())).getLocalString("err.security.ContextWbsIdIsNull");
              throw new BoSecurityException(nullWbsErrorMsg);
            }

            boolean privFound = true;
            int proj_id = 1;

            AbstractUserPrivsCache ourWbsHierCache = ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));
            try
            {
                ProjwbsType wbs_type = ProjwbsType.getProjwbsType(prs.getString("ProjwbsType"));
                if (wbs_type == ProjwbsType.EPS)
                {
                    privFound = ourWbsHierCache.userHasPrivOnWbs(request, userId, wbs_id, "23");
                }
                else
                {
                  privFound = ourWbsHierCache.userHasPrivOnWbs(request, userId, wbs_id, "21");
                }
            }
            catch (PrmRowSetException ex)
            {
                // A failed read of the type is logged and counts as denied.
                LogFactory.getLogger(SecurityHelper.class).error(ex.getMessage(), ex);
                privFound = false;
            }

            return privFound;
        }

        return hasPrivForBusinessObject(request, userId, bo_name, wbs_id);
    }

    private static boolean hasRoleSkillColumn(String bo_name, PrmRowSet prs)
        throws PhoenixException
    {
       try
       {
           BusinessObjectDef factobd = BODefFactory.getBODef(bo_name);

           if (null != factobd)  factobd = factobd.getOriginalBODef();

           if (factobd == AssignmentDef.ASSIGNMENT_DEF)
           {
               // Column indexes start at 1, so a result above 0 means the column is in the row
               // set.
               return prs.getColumnIndex(AssignmentDef.FLD_AssignmentProficiency) > 0 ||
                      prs.getColumnIndex(AssignmentDef.FLD_AssignmentProficiencyInt) > 0 ;
           }
           else if (factobd == ResourceRoleDef.RESOURCEROLE_DEF)
           {
               return prs.getColumnIndex(ResourceRoleDef.FLD_SkillLevel) > 0 ||
                      prs.getColumnIndex(ResourceRoleDef.FLD_SkillLevelEnum) > 0;
           }
           // All other fall to a false
           return false;
       }
       catch (Exception ex)
       {
          throw new PhoenixException(ex.getMessage(), ex);
       }
    }

    private static boolean hasGlobalPriv108(PRequest request, ObjectId userId )
    {
       AbstractUserPrivsCache ourPermCache = ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));
       return ourPermCache.userHasGlobalPriv(request, userId.toString(), "108");
    }

  /**
   * Returns the names of UDF columns with logical type 4006, in column order. A failure stops the
   * scan and returns the names collected so far.
   */
  private static List<String> getUdfCodeColumns(PrmRowSet crs)
  {
    List<String> codeCols = new ArrayList<String>();
    try
    {
      PrmRowSetMetaData rowMetaData = (PrmRowSetMetaData) crs.getMetaData();
      for (int i = 1; i <= rowMetaData.getColumnCount(); i++)
      {
        if (rowMetaData.getColumnIsUDF(i))
        {
          int colType = rowMetaData.getColumnLogicalType(i);
          if (colType == 4006)
          {
            codeCols.add(rowMetaData.getColumnName(i));
          }
        }
      }
    }
    catch (Exception ex)
    {
    }

    return codeCols;
  }

  /**
   * Returns a sub query for the resource entity.
   *
   * @param projectIds int[]    the array of project ids to use for the query.
   *
   * @return String     The subquery string.
   */
	public static String getProjectResourceQuery(int[] projectIds, boolean useTaskRsrcPrefix)
  {
    // Null ids give an empty string.
    if (projectIds == null)
    {
      return "";
    }

		// ids = e.g. "1,2,3,4"
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < projectIds.length; i++)
		{
			if (i > 0)
			{
				ids.append(",");
			}
			ids.append(projectIds[i]);
		}
		// For example, {1,2,3} gives " in (1,2,3)", which is reused in every branch of the union.
		String inand = " in (" + ids.toString() + ")";


    StringBuilder sql = new StringBuilder();

    // The flag picks the column the filter tests. The opening "(" and "in( " are closed by the
    // final "))".
    if (useTaskRsrcPrefix)
    {
      sql.append("(rsrc.rsrc_id in( ");
    }
    else
    {
			sql.append("(ResourceId in( ");
    }
    // The result is the union of rsrc_id from taskrsrc (joined through task), task, project,
    // projissu, projrisk, document and wbsrsrc for the listed projects.
    sql.append("(select tr.rsrc_id from taskrsrc tr, task t where tr.task_id=t.task_id and t.proj_id ");
		sql.append(inand);
		sql.append(")");

    sql.append(" union ");
    sql.append("(select rsrc_id from task where task.proj_id");
		sql.append(inand);
		sql.append(")");

    sql.append(" union ");
		sql.append("(select rsrc_id from project where project.proj_id");
		sql.append(inand);
		sql.append(")");

    sql.append(" union ");
		sql.append("(select rsrc_id from projissu where projissu.proj_id");
		sql.append(inand);
		sql.append(")");


    sql.append(" union ");
		sql.append("(select rsrc_id from projrisk where projrisk.proj_id");
		sql.append(inand);
		sql.append(")");

    sql.append(" union ");
		sql.append("(select rsrc_id from document where document.proj_id");
		sql.append(inand);
		sql.append(")");

    sql.append(" union ");
		sql.append("(select rsrc_id from wbsrsrc where wbsrsrc.proj_id");
		sql.append(inand);
		sql.append(")");

		sql.append("))");

		return sql.toString();
  }

  /**
	 * Returns a sub query for the resource entity.
	 *
	 * @param sessionId Integer  The sessionId used in final query.
	 *
	 * @return String     The subquery string.
	 */
	public static String getProjectResourceQueryFromProjShar(Integer sessionId, boolean useTaskRsrcPrefix)
	{
		String inand;
		// This builds the same union as getProjectResourceQuery, but limited to the projects in
		// projshar for this session. sessionId must be non-null. Each branch adds projshar to its
		// FROM list so that the join applies.
		inand = " = projshar.proj_id and projshar.session_id = " + sessionId.toString();

		StringBuilder sql = new StringBuilder();

		if (useTaskRsrcPrefix)
		{
			sql.append("(rsrc.rsrc_id in( ");
		}
		else
		{
			sql.append("(ResourceId in( ");
		}
		sql.append("(select tr.rsrc_id from taskrsrc tr, task t, projshar where tr.task_id=t.task_id and t.proj_id ");
		sql.append(inand);
		sql.append(")");

		sql.append(" union ");

		sql.append("(select rsrc_id from task, projshar where task.proj_id");
		sql.append(inand);
		sql.append(")");

		sql.append(" union ");
		sql.append("(select rsrc_id from project, projshar where project.proj_id");
		sql.append(inand);
		sql.append(")");

		sql.append(" union ");
		sql.append("(select rsrc_id from projissu, projshar where projissu.proj_id");
		sql.append(inand);
		sql.append(")");


		sql.append(" union ");
		sql.append("(select rsrc_id from projrisk, projshar where projrisk.proj_id");
		sql.append(inand);
		sql.append(")");

		sql.append(" union ");
		sql.append("(select rsrc_id from document, projshar where document.proj_id");
		sql.append(inand);
		sql.append(")");

		sql.append(" union ");
		sql.append("(select rsrc_id from wbsrsrc, projshar where wbsrsrc.proj_id");
		sql.append(inand);
		sql.append(")");

		sql.append("))");
		return sql.toString();
	}

  /**
	 * Returns a query for the resource entity.
	 *
	 * @param req PRequest     The PRequest object used to find the userId.
	 *
	 * @return String     The query string.
	 */
  public static String getResourceSecurityFilter(PRequest req, boolean bUseRcrcTablePrefix)
  {
     // This overload always builds an IN filter.
     return getResourceSecurityFilter(req.getUserId().toString(), true, bUseRcrcTablePrefix);
     
  }

  /**
	 * Returns a query for the resource entity.
	 *
	 * @param userId String   The userId string used to build the query.
     * @param bInClause To determine if getResourceSecurityFilter should be IN or NOT IN.
	 *
	 * @return String     The query string.
	 */
    public static String getResourceSecurityFilter(String userId, boolean bInClause) {
        // This overload uses no table prefix.
        return getResourceSecurityFilter(userId, bInClause, false);
    }

    /**
     * userId is written into the SQL as given, so it must be a numeric id. IN keeps the resources
     * listed under the user's sessions and NOT IN keeps the rest. Only sessions of the listed
     * engine types count.
     */
    public static String getResourceSecurityFilter(String userId, boolean bInClause, boolean bUseRcrcTablePrefix)
    {
        final StringBuilder filter = new StringBuilder();
        filter.append(bUseRcrcTablePrefix ? "rsrc.rsrc_id" : "rsrc_id");
        if (bInClause)
        {
            filter.append(" IN");
        }
        else
        {
            filter.append(" NOT IN ");
        }
        filter.append("( SELECT pk_id FROM upklist l, usession s WHERE l.context_id = ");
        filter.append(888);
        filter.append(" AND s.user_id = ");
        filter.append(userId);
        filter.append(" AND l.session_id = s.session_id AND s.db_engine_type in (");
        filter.append("'WU','TS','WEB_PM','WEB_RM','PM','INT_API','WS'");
        filter.append(") )");

        return filter.toString();
  }

  public static String prependConditionToFilter(String condition, String filter)
  {
     // A null or empty filter gives the condition alone.
     if (filter == null || filter.equals(""))
     {
        return condition;
     }

     String trimmedFilter = filter.trim();

     // Matching runs on a lowercased copy, and the positions found there are applied to
     // trimmedFilter.
     String lowerCaseFilter = trimmedFilter.toLowerCase();
     int startOfOrderBy = -1;

     Matcher m = orderByPattern.matcher(lowerCaseFilter);

     if (m.find()==true)
     {
        startOfOrderBy = m.start();
     }

     if (startOfOrderBy == -1) startOfOrderBy = lowerCaseFilter.length();

     int startOfGroupby = -1;

     m = SecurityHelper.groupByPattern.matcher(lowerCaseFilter);

     if (m.find()==true)
     {
        startOfGroupby = m.start();
     }

     if (startOfGroupby==-1) startOfGroupby = lowerCaseFilter.length();

     int connectBy_Index = -1;

     m = connectByPattern.matcher(lowerCaseFilter);

     if (m.find()==true)
     {
        connectBy_Index = m.start();
     }

     if (connectBy_Index != -1)
     {
        // Under CONNECT BY the condition goes right after the "where" that follows the last "start
        // with". The offset 6 skips the five letters of "where" and the character after them, so
        // "start with p=0 where a=1 connect by q" becomes "start with p=0 where " + condition + "
        // AND a=1 connect by q".
        int wherePosition = lowerCaseFilter.indexOf("where", lowerCaseFilter.lastIndexOf("start with"));
        return trimmedFilter.substring(0, wherePosition+6)
              + condition
              + " AND "
              + trimmedFilter.substring(wherePosition+6);
     }

     // The condition is inserted before whichever of ORDER BY or GROUP BY comes first. Each
     // position defaults to the filter length when its clause is absent.
     int preOpPos = (startOfOrderBy < startOfGroupby) ? startOfOrderBy : startOfGroupby;

     // The filter starts with the clause, so there is no predicate to wrap, and the condition is
     // joined to it with no separator added.
     if (preOpPos == 0)
     {
        return condition+trimmedFilter;
     }

     // Wrapping keeps OR terms in the filter from binding to the condition: condition "A" with
     // filter "x=1 or y=2" gives "A AND ( x=1 or y=2 )".
     if (preOpPos == lowerCaseFilter.length())
     {
        return condition + " AND ( " + trimmedFilter + " )";
     }
     else
     {
        // For example, "x=1 order by y" gives "A AND ( x=1  ) order by y".
        return condition + " AND ( " + trimmedFilter.substring( 0, preOpPos) + " ) " +
        trimmedFilter.substring(preOpPos, trimmedFilter.length());
     }
  }

  private static boolean isActivityCodeType(String colName)
  {
      return "ActivityCodeType".equals(colName) || "ActivityCode".equals(colName);
  }

  /**
   * Throws a BoSecurityException if the current user doesn't have the baseline privilege
   * on the project of the WBS in the specified PrmRowSet.
   */
  public static void assertUserHasMaintainBaselinePrivilege(PRequest request, PrmRowSet prs,
      String operationToBeDenied)
    throws BusinessRuleException
  {
    AbstractUserPrivsCache cache = ServerUserPrivsCache.getServerUserPrivsCache(request.getDBID());
    String boName = null;
    String wbsId = null;
    
    try
    {
      // The WbsId of the current row decides the project. If the column cannot be read, a
      // BusinessRuleException is thrown instead of a denial.
      wbsId = prs.getObject("WbsId").toString();
    }
    catch (PrmRowSetException prse)
    {
      throw new BusinessRuleException(
          "Inadequate information to determine security privilege on baselines.", prse);
    }
    // The check is made at project level, using the WBS id.
    if (!cache.userHasPrivOnProject(request, 
        request.getUserId().toString(), wbsId, 
        "7"))
    {
      throw new BoSecurityException("User " + request.getUserId() + 
          " does not have the security privilege to " + 
          operationToBeDenied + " baseline.");
    }
  }

  public static void assertUserHasEditProjectDetailsExceptFinancialsPrivilege(PRequest request,
      PrmRowSet prs, String operationToBeDenied)
    throws BusinessRuleException
  {
    AbstractUserPrivsCache cache = ServerUserPrivsCache.getServerUserPrivsCache(request.getDBID());
    String boName = null;
    String wbsId = null;
    
    try
    {
      // This is the same lookup as the baseline check, with a different privilege code.
      wbsId = prs.getObject("WbsId").toString();
    }
    catch (PrmRowSetException prse)
    {
      throw new BusinessRuleException(
          "Inadequate information to determine security privilege on baselines.", prse);
    }
    if (!cache.userHasPrivOnProject(request, 
        request.getUserId().toString(), wbsId, 
        "4"))
    {
      throw new BoSecurityException("User " + request.getUserId() + 
          " does not have the security privilege to " + 
          operationToBeDenied);
    }
  }
  
  /**
   * Returns true if the project of any of the rows is shared by another session with an
   * access level above 1 or is checked out.
   */
  public static boolean isProjwbsLockedWhenUpdate(PRequest request, String bo_name,
                                                  ObjectId[] rowIds,
                                                  PrmRowSet crs)
                throws PhoenixException
  {
    Map <ObjectId, String> projectIdToCheckoutFlagMap = null;
    Set<ObjectId>          rows_id_s = null;
    BusinessObjectDef  project_def = null;

    // The ids tested below are the first key parts from this map, so multi-part rows are checked
    // by their first part only.
    projectIdToCheckoutFlagMap = extractProjWbsFirstKeyAndCheckoutStatusMap(bo_name, crs);
    rows_id_s = projectIdToCheckoutFlagMap.keySet();

    // Look for a record in projshar with access level > 1 on the given project
    if (hasOtherSessionRowsInList(request, "select 1 from projshar, project parent, projwbs childwbs, project where projshar.access_level> 1 AND parent.proj_id = project.orig_proj_id and parent.proj_id=projshar.proj_id and project.proj_id = childwbs.proj_id and childwbs.wbs_id in ", rows_id_s)) return true;
    if (hasExclusiveAccessForIds(request, "select parent.checkout_flag, childwbs.wbs_id from project parent, projwbs childwbs, project where parent.checkout_flag='Y' and parent.proj_id = project.orig_proj_id and project.proj_id = childwbs.proj_id and childwbs.wbs_id in ", rows_id_s, projectIdToCheckoutFlagMap)) return true;
    

    // The checks so far reach the parent project through projwbs and orig_proj_id. The next two
    // join the BO's own table directly. Any hit returns true at once.
    project_def = BODefFactory.getBODef(bo_name);

    // Only the first physical key column is matched against the ids.
    String[] project_id_a = project_def.getKeyPhysicalFieldNames();
    String project_table_name = project_def.getTableName();
    String project_col_name = project_id_a[0];

    // {0} is the table of the BO and {1} is its first physical key column.
    String new_access_level_await_sharing_sql = MessageFormat.format("select 1 from projshar, {0} where projshar.access_level>1 and {0}.proj_id = projshar.proj_id and {1} in ", project_table_name, project_col_name);
    if (hasOtherSessionRowsInList(request,new_access_level_await_sharing_sql,rows_id_s)) return true;
    
    // MessageFormat turns '''Y''' into 'Y'. A bare 'Y' here would be read as quoted text and lose
    // its quotes. The query on line 623 is not formatted, so it writes 'Y' directly.
    String new_exclusive_access_await_checkin_sql = MessageFormat.format("select project.checkout_flag, {1} from project, {0} where project.checkout_flag='''Y''' and {0}.proj_id = project.proj_id and {1} in ", project_table_name, project_col_name);
    if (hasExclusiveAccessForIds(request, new_exclusive_access_await_checkin_sql, rows_id_s, projectIdToCheckoutFlagMap))
    {
        return true;
    }

    return false;
  }

  /**
   * Maps the first key of each row to its project checkout flag ("E" when the flag is not available).
   */
  public static Map<ObjectId, String> extractProjWbsFirstKeyAndCheckoutStatusMap(String objName, PrmRowSet rs)
                throws PhoenixException
  {
    try
    {
      Map<ObjectId, String> hm = new HashMap<ObjectId, String>();
      // A null or empty row set gives an empty map, not null.
      if (rs == null || rs.size() == 0)
      {
        return hm;
      }
      BusinessObjectDef boDef = BODefFactory.getBODef(objName);
      String[] asKeys = boDef.getKeyFieldNames();
      int checkoutStatusCol = rs.getColumnIndex(ProjwbsDef.FLD_ProjectCheckoutFlag);
      int[] aiIdCols = new int[asKeys.length];
      for (int i = 0; i < aiIdCols.length; i++)
      {
        aiIdCols[i] = rs.findColumn(asKeys[i]);
      }
      Object[] aIds = new Object[asKeys.length];
      ObjectId firstKey = null;
      // This rewinds before reading and leaves the cursor past the last row.
      rs.beforeFirst();
      while (rs.next())
      {
        for (int i = 0; i < aiIdCols.length; i++)
        {
          aIds[i] = rs.getObject(aiIdCols[i]);
        }
        ObjectId tmpId = new ObjectId(aIds);
        if (!tmpId.isMultiPartKey())
        {
          firstKey = tmpId;
        }
        else
        {
          // A multi-part key is reduced to its first part, which must be an Integer. Rows sharing
          // that part collapse into one entry, and the last row's flag wins.
          firstKey = new ObjectId(((Integer) tmpId.getPrimaryKeyObjects().get(0)).intValue());
        }
        // Without the checkout column every row maps to "E". A null value or a failed read of the
        // column also gives "E".
        if (checkoutStatusCol <= 0)
        {
          hm.put(firstKey, "E");
          continue;
        }
        String tmpString;
        try
        {
          tmpString = rs.getString(checkoutStatusCol);
          if (tmpString == null)
          {
            tmpString = "E";
          }
        }
        catch (PrmRowSetException rse)
        {
          tmpString = "E";
        }
        hm.put(firstKey, tmpString);
      }
      return hm;
    }
    catch (PrmRowSetException e)
    {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  private void assertUserCanEditCheckoutFlag(PRequest request, ObjectId wbsId, PrmRowSet prs)
                throws BoSecurityException
  {
    ObjectId userId = request == null ? null : request.getUserId();
    // The check applies only when the row set carries the checkout flag column; otherwise nothing
    // is checked.
    if (prs.getColumnIndex(ProjwbsDef.FLD_ProjectCheckoutFlag) > 0
        && !userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "50"))
    {
      String errorMsg = StringLocalizerFactory.getStringLocalizer(new Locale(request.getLanguage(),
          request.getCountry(), request.getVariant()))
          .getFormattedLocalString("err.security.canteditcheckincheckout", new String[]{userId.toString()});
      throw new BoSecurityException(errorMsg);
    }
  }

  private boolean userHasResourceCodePrivilege(PRequest request, ObjectId userId, PrmRowSet prs)
  {
    try
    {
      String codeTypeId = prs.columnExists("ResourceCodeTypeId") ? prs.getString("ResourceCodeTypeId") : null;
      String codeId = prs.columnExists("ResourceCodeId") ? prs.getString("ResourceCodeId") : null;
      // The global privilege is required in every branch.
      boolean userHasGlobalPriv = userPrivsCache.userHasGlobalPriv(request, userId.toString(), "26");
      // A code type id takes precedence over a code id. With neither present, the code privilege
      // is checked with a null id.
      if (codeTypeId != null)
      {
        return userHasGlobalPriv
            && userPrivsCache.userHasCodePriv(request, "105", "ResourceCodeType", new ObjectId(Integer.parseInt(codeTypeId)));
      }
      if (codeId != null)
      {
        return userHasGlobalPriv
            && userPrivsCache.userHasCodePriv(request, "105", "ResourceCode", new ObjectId(Integer.parseInt(codeId)));
      }
      return userHasGlobalPriv && userPrivsCache.userHasCodePriv(request, "105", "ResourceCodeType", null);
    }
    catch (PrmRowSetException ex)
    {
      // A failed read is logged and denies.
      LogFactory.getLogger(SecurityHelper.class).error(ex.getMessage(), ex);
      return false;
    }
  }
}
