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
import com.pelsavia.infr.log.LogMgrRegistry;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SecurityHelper2
{
  //                                    order by
    private static final Pattern orderByPattern = Pattern.compile("order\\s*by\\s[^']*('[^']*'[^']*)*$", Pattern.CASE_INSENSITIVE);
    private static final Pattern groupByPattern = Pattern.compile("group\\s+by\\s[^']*('[^']*'[^']*)*$", Pattern.CASE_INSENSITIVE);
    private static final Pattern connectByPattern = Pattern.compile("connect\\s+by\\s[^']*('[^']*'[^']*)*$", Pattern.CASE_INSENSITIVE);

    static Set<String>    cachedBoNames;

    static final Set<String>    projectScopedObjectNames;
    static final Set<String>    wbsScopedObjectNames;
    static final Set<String>    baselineObjectNames;
    static final Set<String>    activityColumns;

    private static int initCounter;

    private final AbstractUserPrivsCache userPrivsCache;


    private static boolean hasPrivOnObject(PRequest request, ObjectId objId, String
        objName, ObjectId wbsId) throws PhoenixException
    {
      boolean hasPriv = true;

      AbstractUserPrivsCache originalBOUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(
          getDbId(request));

      BusinessObjectDef boDef2check = BODefFactory.getBODef(objName);
      if (boDef2check != null)
      {
        boDef2check = boDef2check.getOriginalBODef(); //get the original bo def, if it's baseline
      }

      // Only these project-level objects need a WBS context. The resource and rate objects further
      // down use a global privilege. Any other object, including an unknown name whose def is
      // null, falls through with hasPriv still true.
      if (boDef2check == ActivityDef.ACTIVITY_DEF ||
          boDef2check == AssignmentDef.ASSIGNMENT_DEF ||
          boDef2check == ActivityStepDef.ACTIVITYSTEP_DEF ||
          boDef2check == ActivityExpenseDef.ACTIVITYEXPENSE_DEF ||
          boDef2check == ProjwbsDef.PROJWBS_DEF ||
          boDef2check == ProjectIssueDef.PROJECTISSUE_DEF ||
          boDef2check == ProjectRiskDef.PROJECTRISK_DEF ||
          boDef2check == ProjectFundingDef.PROJECTFUNDING_DEF ||
          boDef2check == BudgetChangeLogDef.BUDGETCHANGELOG_DEF ||
          boDef2check == WPDocumentDef.WPDOCUMENT_DEF ||
          boDef2check == ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF ||
          boDef2check == AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF) 
      {
        if (wbsId == null)
        {
          String errMsg = StringLocalizerFactory.getStringLocalizer(
              new Locale(request.getLanguage(), request.getCountry(),
              request.getVariant())).getLocalString("err.security.ContextWbsIdIsNull");
          throw new BoSecurityException(errMsg);
        }

        if (boDef2check == ActivityDef.ACTIVITY_DEF ||
            boDef2check == AssignmentDef.ASSIGNMENT_DEF ||
            boDef2check == ActivityStepDef.ACTIVITYSTEP_DEF)
        {
          // For activities, assignments and steps, "21" or "12" is required, and "20" must hold in
          // addition.
          hasPriv =  (originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "21") ||
                      originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "12"));

          // Short-circuit: "20" is checked only when the first test passed.
          hasPriv = hasPriv && originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "20");
        }
        else if (boDef2check == ActivityExpenseDef.ACTIVITYEXPENSE_DEF)
        {
          // Same shape as the activity case, except that the second required privilege is "17".
          hasPriv = (originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "21") ||
                     originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "12"));

          hasPriv = hasPriv && originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "17");
        }
        else if (boDef2check == ProjwbsDef.PROJWBS_DEF ||
                 boDef2check == ProjectFundingDef.PROJECTFUNDING_DEF)
        {
          // the privilege depends on whether the wbs is known to the wbs hierarchy cache
          if(ServerWbsHierCache.getInstance(getDbId(request)).hasWbsData(wbsId.toString()))
            hasPriv = originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "23");
           else
            hasPriv = originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "21");
        }
        else if (boDef2check == BudgetChangeLogDef.BUDGETCHANGELOG_DEF)
        {
          // Budget change logs, issues, risks, documents and period actuals all need only "21".
          // They are kept as separate branches but check the same code.
          hasPriv = originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "21");
        }  
        else if( boDef2check == ProjectIssueDef.PROJECTISSUE_DEF ||
                 boDef2check == ProjectRiskDef.PROJECTRISK_DEF ||
                 boDef2check == WPDocumentDef.WPDOCUMENT_DEF )
        {
          hasPriv = originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "21");
        }
        else if (boDef2check == ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF ||
          boDef2check == AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF)
        {
          hasPriv = originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId, "21");
        }
      }
      else if (boDef2check == ResourceRateDef.RESOURCERATE_DEF ||
               boDef2check == ResourceDef.RESOURCE_DEF||
               boDef2check == RoleRateDef.ROLERATE_DEF)
      {
          // The global check is keyed by objId, so objId must not be null here, or toString
          // throws.
          hasPriv = originalBOUserPrivsCache.userHasGlobalPriv(request,
              objId.toString(), "62");
      }

      return hasPriv;
    }

    /**
     *
     * @param request PRequest
     * @param objId ObjectId
     * @param objName String
     * @param prmRowSet PrmRowSet - The current record in the RowSet is used.
     * @param wbsId ObjectId - make sure this is the right wbs... - not just used the wbs
     *      field in the row set.
     * @return boolean - true is the user has priv on the object
     * @throws PhoenixException
     */
    private static boolean hasPrivOnObjectRow(PRequest request, ObjectId objId, String objName,
                                            PrmRowSet prmRowSet, ObjectId wbsId
                                            ) throws PhoenixException
    {
        // "Projwbs" is matched by name here, ignoring case. For that object, EPS rows are told
        // apart from other rows through the row's ProjwbsType column; every other object falls
        // back to hasPrivOnObject.
        if (objName.equalsIgnoreCase ("Projwbs"))
        {
            //must have a wbsId for checking
            if (wbsId != null)
            {
                // The wbsId is passed where the privilege cache expects the project/WBS node.
                ObjectId projId = wbsId;
                int qpcType = 1;
                AbstractUserPrivsCache originalBOUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(request));
                try
                {
                    ProjwbsType checkType = ProjwbsType.getProjwbsType(prmRowSet.getString("ProjwbsType"));

                    if (checkType == ProjwbsType.EPS)
                    {
                        qpcType = 23;
                        return originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, projId, String.valueOf(qpcType));
                    }
                    else
                    {
                        //Not EPS, just use the view on wbs qpc
                        qpcType = 21;
                        return originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, projId, String.valueOf(qpcType));
                    }
                }
                catch (PrmRowSetException e)
                {
                    LogMgrRegistry.getLogger(SecurityHelper2.class).error(e.getMessage(),e);
                    // If the type column cannot be read, access is denied rather than assumed.
                    return false;
                }
            }
            else
            {
                String errMsg = StringLocalizerFactory
                    .getStringLocalizer(
                    new Locale(request.getLanguage(), request.getCountry(),
                               request.getVariant())).getLocalString(
                    "err.security.ContextWbsIdIsNull");
                throw new BoSecurityException(errMsg);
            }
        }

        return hasPrivOnObject(request, objId, objName, wbsId);
    }


    /**
     * Check if the specified PrmRowSet has the columns necessary for an update
     * of the proficiency selector that will work.
     *
     * @param objectName the name of the business object this row set
     *      corresponds to
     * @param prmRowSet the row set that should be checked
     * @return true if the row set contains the columns necessary for an update
     *      of the proficiency.
     */
    private static boolean hasProficiencyColumns(String objectName,
            PrmRowSet prmRowSet) throws PhoenixException
    {
        try
        {
            BusinessObjectDef boDef2Check = BODefFactory.getBODef(objectName);

            if (boDef2Check != null)
            {
                boDef2Check = boDef2Check.getOriginalBODef(); //get the original bo def, if it's baseline
            }

            if (boDef2Check == AssignmentDef.ASSIGNMENT_DEF)
            {
                // either an assignment proficiency column or an assignment
                // proficiency integer column in the row set
                return prmRowSet.getColumnIndex(AssignmentDef.FLD_AssignmentProficiency) > 0
                        || prmRowSet.getColumnIndex(AssignmentDef.FLD_AssignmentProficiencyInt) > 0;
            }
            else if (boDef2Check == ResourceRoleDef.RESOURCEROLE_DEF)
            {
                // either a resource role skill level column or a resource role skill
                // level enum column in the row set
                return prmRowSet.getColumnIndex(ResourceRoleDef.FLD_SkillLevel) > 0
                       || prmRowSet.getColumnIndex(ResourceRoleDef.FLD_SkillLevelEnum) > 0;
            }
            else
            {
                // Only assignments and resource roles have proficiency columns.
                return false;
            }

        }
        catch (Exception exc)
        {
            throw new PhoenixException(exc.getMessage(), exc);
        }
    }

    /**
     * Checks the global privilege "108" for the given user.
     *
     * @param request For request and user information.
     * @param userId the user to check
     * @return true if the user has the privilege
     */
    private static boolean hasUserGlobalPriv(PRequest request, ObjectId userId)
    {
        AbstractUserPrivsCache originalBOUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(request));
        return originalBOUserPrivsCache.userHasGlobalPriv(request, userId.toString(),
            "108");
    }

    /**
     * @param prmRowSet the PrmRowSet from which to generate the column list
     * @return the names of the UDF columns of logical type 4006.
     */
    private static List<String> getUdfCodeColumns(PrmRowSet prmRowSet)
    {
        List<String> udfCodeColList = new ArrayList<String>();
        try
        {
            PrmRowSetMetaData prmRowSetMetaData = (PrmRowSetMetaData)prmRowSet.getMetaData();
            // Metadata columns are numbered from 1 up to and including getColumnCount.
            for (int i = 1; i <= prmRowSetMetaData.getColumnCount(); i++)
            {
                if (prmRowSetMetaData.getColumnIsUDF(i))
                {
                    if (prmRowSetMetaData.getColumnLogicalType(i) == 4006)
                    {  
                        udfCodeColList.add(prmRowSetMetaData.getColumnName(i));                                                
                    }
                }
            }    
        }
        catch (Exception e)
        {
            // metadata problems yield the columns found so far
        }
        return udfCodeColList;
    }    
    
    /**
     * 
     * @param projIds
     * @param withPrefix
     */
    public static String buildResourceFilterForProjects(int[] projIds, boolean withPrefix) 
    {
        if( projIds == null )
        {
            // A null array yields an empty filter. An empty array instead produces " in ()", which
            // is not valid SQL.
            return "";
        }
        StringBuilder strProjIDs = new StringBuilder();

        //Transform the array of ints into a string of comma delimited ints
        for( int i=0; i < projIds.length; i++ )
        {
            if( i > 0 )
            {
                strProjIDs.append(",");
            }
            strProjIDs.append(projIds[i]);
        }

        // append "in" and the string of comma delimited ints
        strProjIDs = new StringBuilder (" in (" + strProjIDs.toString() + ")");
        
        StringBuilder filter = new StringBuilder();
        // withPrefix picks the physical column rsrc.rsrc_id; otherwise the field name ResourceId
        // is used.
        if (withPrefix)
            filter.append("(rsrc.rsrc_id in( ");
        else
            filter.append("(ResourceId in( ");
        
        // A resource qualifies if any of these project-scoped tables refers to it; the union
        // merges the sources and removes duplicates.
        filter.append("(select tr.rsrc_id from taskrsrc tr, task t where tr.task_id=t.task_id and t.proj_id ");
        filter.append(strProjIDs);   
        filter.append(")");
        filter.append(" union ");
        
        filter.append("(select rsrc_id from task where task.proj_id");
        filter.append(strProjIDs);
        filter.append(")");
        filter.append(" union ");
        
        filter.append("(select rsrc_id from project where project.proj_id");
        filter.append(strProjIDs);
        filter.append(")");
        filter.append(" union ");
        
        filter.append("(select rsrc_id from projissu where projissu.proj_id");
        filter.append(strProjIDs);
        filter.append(")");
        filter.append(" union ");
        
        filter.append( "(select rsrc_id from projrisk where projrisk.proj_id");
        filter.append( strProjIDs);
        filter.append(")");
        filter.append(" union ");
        
        filter.append("(select rsrc_id from document where document.proj_id");
        filter.append(strProjIDs);          
        filter.append(")");
        filter.append(" union ");
        
        
        filter.append( "(select rsrc_id from wbsrsrc where wbsrsrc.proj_id");
        filter.append( strProjIDs );         
        filter.append(")");
        // Closes both the IN list and the outer parenthesis opened by the prefix.
        filter.append("))");
        return filter.toString();
        
    }
    
    /**
     * 
     * @param sessionId
     * @param withPrefix
     */
    public static String buildResourceFilterForSession(Integer sessionId, boolean withPrefix) 
    { 
        // Each subquery joins projshar and compares its proj_id with the given session. sessionId
        // must not be null, or toString throws.
        StringBuilder strProjIDs = new StringBuilder (" = projshar.proj_id and projshar.session_id = " + sessionId.toString());
        
        StringBuilder filter = new StringBuilder();
        if (withPrefix)
            filter.append("(rsrc.rsrc_id in( ");
        else
            filter.append("(ResourceId in( ");
        
        filter.append("(select tr.rsrc_id from taskrsrc tr, task t, projshar where tr.task_id=t.task_id and t.proj_id ");
        filter.append(strProjIDs);   
        filter.append(")");
        filter.append(" union ");
        
        filter.append("(select rsrc_id from task, projshar where task.proj_id");
        filter.append(strProjIDs);
        filter.append(")");
        filter.append(" union ");
        
        filter.append("(select rsrc_id from project, projshar where project.proj_id");
        filter.append(strProjIDs);
        filter.append(")");
        filter.append(" union ");
        
        filter.append("(select rsrc_id from projissu, projshar where projissu.proj_id");
        filter.append(strProjIDs);
        filter.append(")");
        filter.append(" union ");
        
        filter.append( "(select rsrc_id from projrisk, projshar where projrisk.proj_id");
        filter.append( strProjIDs);
        filter.append(")");
        filter.append(" union ");
        
        filter.append("(select rsrc_id from document, projshar where document.proj_id");
        filter.append(strProjIDs);          
        filter.append(")");
        filter.append(" union ");
        
        
        filter.append( "(select rsrc_id from wbsrsrc, projshar where wbsrsrc.proj_id");
        filter.append( strProjIDs );         
        filter.append(")");
        filter.append("))");

        return filter.toString();
        
    }
    
    /**
     * Returns the where clause to filter the resource table data based on the
     * user Id of the request, using the IN phrase.
     */
    public static String buildUserResourceClause( PRequest request, boolean withPrefix ) 
    {
        String userId = request.getUserId().toString();
        return buildUserResourceClause( userId, true, withPrefix );
    }

    /**
     * Returns the where clause to filter the resource table data based on the user ID
     * 
     * bDoFilter is set to true when the IN phrase is needed
     *           to false when the NOT IN phrase is needed
     */
    public static String buildResourceInClause( String userId, boolean bDoFilter ) 
    {
        return buildUserResourceClause( userId, bDoFilter, false );
    }

    /**
     * Returns the where clause to filter the resource table data based on the user Id
     * 
     * bDoFilter is set to true when the IN phrase is needed
     *           to false when the NOT IN phrase is needed
     */
    public static String buildUserResourceClause( String userId, boolean bDoFilter, boolean withPrefix ) 
    {
        StringBuilder filter = new StringBuilder();
        
        filter.append( withPrefix ? "rsrc.rsrc_id" : "rsrc_id" );  // "Rsrc_Id [NOT] IN (select pk_id from ..."
        // Note the asymmetric spacing: " IN" versus " NOT IN ". The "(" that follows works with
        // either form.
        filter.append(bDoFilter ? " IN" : " NOT IN ");
        
        filter.append( "( SELECT pk_id FROM upklist l, usession s WHERE l.context_id = " );
        // Context id 888 selects which upklist entries count; the user's sessions are limited to
        // the engine types listed below.
        filter.append( 888 );
        filter.append( " AND s.user_id = " );
        // userId is concatenated into the SQL text unquoted, so it must be a numeric id string.
        filter.append( userId );
        filter.append( " AND l.session_id = s.session_id AND s.db_engine_type in (" );
        filter.append( "'WU','TS','WEB_PM','WEB_RM','PM','INT_API','WS'" );
        filter.append( ") )" );

        return filter.toString();
    }

    /**
     * Combines the project share filter with the given query condition.
     */
    public static String addProjectShareFilter(String projectShareFilter, String
        query)
    {
        // A null or empty condition yields the share filter alone, with no " AND " joiner.
        if ((query == null) || (query.equals("")))
        {
            return projectShareFilter;
        }

        //i. Should ignore the white space caused problems.
        query = query.trim();

        //ii. ignore the case that causes problems.
        String tmp = query.toLowerCase();

        //                                "order by "
        Matcher orderByMather = orderByPattern.matcher(tmp);
        // The pattern only matches an "order by" whose remaining text has balanced single quotes,
        // so the phrase inside a string literal is skipped; an unmatched pattern yields -1,
        // replaced by the query length below.
        int orderByIndex = (orderByMather.find()) ? orderByMather.start() : -1;

        if (orderByIndex == -1)
        {
            orderByIndex = tmp.length();
        }

        //                                   "group by "
        Matcher groupByMather = groupByPattern.matcher(tmp);
        int groupByIndex = (groupByMather.find()) ? groupByMather.start() : -1;

        if (groupByIndex == -1)
        {
            groupByIndex = tmp.length();
        }

        Matcher connectByMather = connectByPattern.matcher(tmp);
        // A connect-by query is handled apart: the filter goes right after the first "where" that
        // follows the last "start with", not around the whole condition.
        int connectByIndex = (connectByMather.find()) ? connectByMather.start() : -1;

        ///ii. Add the where clause.
        if (connectByIndex != -1)
        {
          // where clause will be before start with (IF exists)
          int whereBeginIndex = tmp.lastIndexOf("start with");
          // If "start with" is absent, lastIndexOf gives -1 and the search for "where" starts at
          // the beginning. If no "where" follows either, whereBeginIndex stays -1 and the
          // substrings below throw.
          whereBeginIndex = tmp.indexOf("where", whereBeginIndex);
          // Offset 6 covers "where" plus one following character. With "where a=1" at index 10,
          // the filter is inserted at index 16, giving "where <filter> AND a=1".
          return query.substring(0, whereBeginIndex + 6) + projectShareFilter + " AND " + query.substring(whereBeginIndex + 6);
        }
        else
        {
          // The filter wraps only the text before the earlier of "order by" and "group by", so
          // those trailing clauses stay outside the parentheses.
          int filterIndex = (orderByIndex < groupByIndex) ? orderByIndex : groupByIndex;
          if (filterIndex == 0)
          {
            // A query that starts with "order by" or "group by" has no condition to wrap, so the
            // share filter is placed directly in front with no separator.
            return projectShareFilter + query;
          }
          else if (filterIndex == tmp.length())
          {
            // Neither clause was found, so the whole trimmed query becomes the parenthesised
            // second operand.
            return projectShareFilter + " AND ( " + query + " )";
          }
          else
          {
            // Indexes come from the lowercased copy. The cut is only right if lowercasing keeps
            // the string's length, which holds for plain ASCII SQL.
            return projectShareFilter + " AND ( " + query.substring(0, filterIndex) + " ) " +
                query.substring(filterIndex, query.length());
          }
        }
    }

    private static boolean isActivityCodeType (String tableName)
    {
        return ("ActivityCodeType".equals(tableName) || "ActivityCode".equals(tableName));

    }

    public static void checkBaselineSecurity(PRequest request, PrmRowSet pmdb, String operation)
            throws BusinessRuleException
    {
        // Make sure the user has baseline priv on this project
        AbstractUserPrivsCache bo_privsCache = ServerUserPrivsCache.getServerUserPrivsCache(request.getDBID());

        String wbsId = null;

        try
        {
            // A missing WbsId column becomes a BusinessRuleException. A null value would instead
            // throw a NullPointerException from toString.
            wbsId = pmdb.getObject("WbsId").toString();
        }
        catch (PrmRowSetException e)
        {
            throw new BusinessRuleException(
                "Inadequate information to determine security privilege on baselines.", e);
        }


        // Privilege "7" on the project given by the row's WbsId is required for any baseline
        // operation.
        if (!bo_privsCache.userHasPrivOnProject(request, request.getUserId().toString(),
              wbsId, "7"))
        {
            throw new BoSecurityException("User " + request.getUserId() +
                " does not have the security privilege to " + operation + " baseline.");
        }
    }


    /**
     * Check if the user is allowed to edit the data in the specified rows
     * given the current operation and target object associated with this request.
     *
     * @param request
     *                  the request object
     * @param objectName
     *                  the name of the object being a modified
     * @param objectIds
     *                  the array of object identifiers that are being modified.
     * @param rows
     *                  the set of objects being modified
     * @return true if modifications are allowed
     * @throws PhoenixException
     *                  if there was a problem trying to process the request.
     */
    public static boolean canEditProjectRows(PRequest request, String objectName,
        ObjectId[] objectIds, PrmRowSet rows) throws PhoenixException
    {
        ObjectId userObjectId = null;
        Object[] parameterList = null;
        String[] fieldList = null;

        Set<ObjectId> projectIds = null;
        // map the mayCheckout flag by id.
        Map<ObjectId, String> mayCheckoutById = mapCheckoutFlagsById(objectName,rows);

        // get a set of all ids we are interested in.
        projectIds = mayCheckoutById.keySet();

        // determine if we
        // potentially have problems either with current sessions that might
        // have the proj shared
        if (hasOtherSessionMatch(request,
            "select 1 from projshar, project parent, projwbs childwbs, project where projshar.access_level> 1 " +
            "AND parent.proj_id = project.orig_proj_id and parent.proj_id=projshar.proj_id " +
            "and project.proj_id = childwbs.proj_id " +
            "and childwbs.wbs_id in ", projectIds))
        {
            // Returns true as soon as a match is found. The result is true when the rows are
            // shared or checked out elsewhere, despite the method's name.
            return true;
        }

        //.. or checked out records.
        if (hasUnlockedMatch(request,
          "select parent.checkout_flag, childwbs.wbs_id from project parent, projwbs childwbs, project where parent.checkout_flag='Y' and "+
          "parent.proj_id = project.orig_proj_id and project.proj_id = childwbs.proj_id "+
          "and childwbs.wbs_id in ", projectIds, mayCheckoutById))
        {
            return true;
        }

      BusinessObjectDef boDef = BODefFactory.getBODef(objectName);
      // Only the first physical key field is used, which matches the single-part ids produced by
      // mapCheckoutFlagsById.
      String keyName = boDef.getKeyPhysicalFieldNames()[0];

      String tableName = boDef.getTableName();

      Object[] parameterList1 = {
          tableName, keyName
      };

      if (hasOtherSessionMatch(request,
          MessageFormat.format("select 1 from projshar, {0} where projshar.access_level>1 and {0}.proj_id = projshar.proj_id and {1} in ",
          parameterList1), projectIds) ||
          hasUnlockedMatch(request,
        MessageFormat.format("select project.checkout_flag, {1} from project, {0} where project.checkout_flag='''Y''' and {0}.proj_id = project.proj_id and {1} in ",
        parameterList1), projectIds, mayCheckoutById))
      {
        return true;
      }


        return false;
    }

    /**
     * Create a map of checkout flag values associated by id.
     * from the BO name.
     * @param objectName the name of the BO.
     * @param rows the modified rows.
     * @return the correct map between id and flag
     * @throws PhoenixException if something went wrong during the process or mapping.
     */
    public static Map<ObjectId, String> mapCheckoutFlagsById(
        String objectName, PrmRowSet rows) throws PhoenixException
    {
        try
        {

            Map<ObjectId, String> mayCheckoutById = new HashMap<ObjectId, String>();

            // A null or empty row set gives an empty map rather than an error.
            if (rows == null || rows.size() == 0)
            {
                return mayCheckoutById;
            }

            // use the key fields defined for the BO.
            BusinessObjectDef hDef = BODefFactory.getBODef(objectName);
            String[] arrayKeys = hDef.getKeyFieldNames();

            //get the checkout flag column
            int mayCheckout = rows.getColumnIndex(ProjwbsDef.FLD_ProjectCheckoutFlag);

            // find all the id indeces
            int[] idList = new int[arrayKeys.length];
            for (int i = 0; i < idList.length; i++)
            {
                idList[i] = rows.findColumn(arrayKeys[i]);
            }

            Object[] addParmsList = new Object[arrayKeys.length];
            ObjectId objectId = null;
            String mayCheckoutValue = null;
            // The cursor is rewound and left after the last row, so callers that still need the
            // current row must reposition it.
            rows.beforeFirst();
            while (rows.next())
            {
                for (int i = 0; i < idList.length; i++)
                {
                    addParmsList[i] = rows.getObject(idList[i]);
                }

                ObjectId tempObjId;
                tempObjId = new ObjectId(addParmsList);
                if (!tempObjId.isMultiPartKey())
                {
                  objectId = tempObjId;
                }
                else
                {
                  // For multi-part keys only the first part is kept, and it must be an Integer or
                  // the cast fails. Rows sharing that first part overwrite each other, and the
                  // last row wins.
                  objectId = new ObjectId(((Integer)tempObjId.getPrimaryKeyObjects().get(0)).intValue());
                }


                // "E" is the default flag when the column is absent, null or unreadable.
                if (mayCheckout <= 0)
                {
                    //no checkout field, assume not owned by anyone.
                    mayCheckoutValue = "E";
                }
                else
                {
                    //get the checkout mayCheckoutValue
                    try
                    {
                      mayCheckoutValue = rows.getString(mayCheckout);
                      if (mayCheckoutValue == null)
                      {
                        mayCheckoutValue = "E";
                      }
                    }
                    catch (PrmRowSetException pe)
                    {
                      mayCheckoutValue = "E";
                    }
                }

                mayCheckoutById.put(objectId, mayCheckoutValue);
            } // end while loop

            return mayCheckoutById;
        }
        catch (PrmRowSetException psexc)
        {
            throw new PhoenixException(psexc.getMessage(), psexc);
        }

    }

    private void requireCheckoutPriv(PRequest request,
        ObjectId wbsOID, PrmRowSet rows) throws BoSecurityException
    {
      ObjectId userObjectId = ((request == null) ? null : request.getUserId());

      // is the project checked out?
      boolean requireCheckoutPriv = rows.getColumnIndex(ProjwbsDef.FLD_ProjectCheckoutFlag) > 0;

      if (requireCheckoutPriv &&
          !userPrivsCache.userHasPrivOnWbs(request, userObjectId, wbsOID,
                                           "50"))
      {
        String result = StringLocalizerFactory
            .getStringLocalizer(new Locale(request.getLanguage(),
            request.getCountry(), request.getVariant())).getFormattedLocalString(
            "err.security.canteditcheckincheckout", new String[]
            {userObjectId.toString()});

        throw new BoSecurityException(result);
      }
    }

    /**
     * Checks whether the user may assign resource codes: the global privilege
     * "26" is required together with the code privilege "105" on the resource
     * code type or resource code given in the rows.
     */
    private boolean canEditResourceCodes(PRequest request, ObjectId user,
                                         PrmRowSet rows)
    {
        try
        {
            String resourceCodeTypeId = null;
            String resourceCodeId = null;

            if (rows.columnExists("ResourceCodeTypeId"))
            {
                resourceCodeTypeId = rows.getString("ResourceCodeTypeId");
            }

            if (rows.columnExists("ResourceCodeId"))
            {
                resourceCodeId = rows.getString("ResourceCodeId");
            }

            boolean hasAssignResCodePriv = userPrivsCache.userHasGlobalPriv(
                request, user.toString(), "26");

            // A code type id takes precedence over a code id; with neither present, the type check
            // runs with a null id.
            if (resourceCodeTypeId != null)
            {
                return (hasAssignResCodePriv &&
                        userPrivsCache.userHasCodePriv(request, "105",
                    "ResourceCodeType", new ObjectId(Integer.parseInt(resourceCodeTypeId)))
                    );
            }
            else if (resourceCodeId != null)
            {
                return (hasAssignResCodePriv &&
                        userPrivsCache.userHasCodePriv(request, "105",
                        "ResourceCode", new ObjectId(Integer.parseInt(resourceCodeId))));
            }
            else
            {
                return (hasAssignResCodePriv &&
                        userPrivsCache.userHasCodePriv(request, "105",
                        "ResourceCodeType", null));
            }

        }
        catch (PrmRowSetException e)
        {
            LogMgrRegistry.getLogger(SecurityHelper2.class).error(e.getMessage(),e);
            return false;
        }
    }

}  // end of class
