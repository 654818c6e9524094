package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.AbstractWbsHierCache;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogFactory;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * A helper class for security for BOs
 */
public class SecurityHelper
    {
    private static final Pattern orderByPattern;
    static
    {
        // matches a trailing "order by ..." clause that is not inside a string literal
        orderByPattern=Pattern.compile("order\\s*by\\s[^']*('[^']*'[^']*)*$", Pattern.CASE_INSENSITIVE);
    }

    static Set<String> restrictedColumnNames;

    static final Set<String> assignmentProficiencyCols;

    static final Set<String> activityChildBoNames;

    static final Set<String> wbsChildBoNames;

    static final Set<String> lockableObjNames;

    static final Set<String> ownerLockableObjNames;

    static final Set<String> activityBoNames;

    static final Set<String> wbsResourceQtyBoNames;

    static final Set<String> projectIssueBoNames;

    static final Set<String> activityDocumentObjNames;

    static final Set<String> dependencyBoNames;

    static final Set<String> activityCodeObjNames;


   /**
    * Specify a context Wbs Id based upon a prmRowSet that is a subset of the object it
    * intend to update or delete
    * 
    * @param request
    * @param objName, object name used for update or delete
    * @param rowSet, modification data
    * @return context wbs ids which should be used for security check for update or delete on these rows
    * @throws PhoenixException 
    */
   public static ObjectId[] extractContextWbsIdsWhenUpdate(PRequest request,
                                                      String objName, PrmRowSet rowSet) throws PhoenixException
   {
       Map<String, ObjectId> contextIdMap = null;
       // This collects the fallback-column ids that are used to look up a WBS id in bulk, one
       // query per call rather than one per row.
       Set<String> objWithSecondKey = new HashSet<String>();

       if (objName.equals(ActivityDef.ACTIVITY_BO_NAME))
       {
           // ActivityId/WbsId combination is treated as primary key explicitly
           collectOptionalIdsFromTwoColumns(rowSet,"WbsId",null,"ProjectId",objWithSecondKey);
           // The map is keyed by ProjectId and resolves to that project's WBS node, for use when a
           // row's WbsId cannot give the context.
           contextIdMap = loadProjwbsIdMap(request, objWithSecondKey);
           return extractContextWbsIds(rowSet, "WbsId", "ProjectId", contextIdMap, true);
       }
       else if (objName.equals("Projwbs"))
       {
           // When WBS is updated, context WBS ID is the WBS ID of each record
           return extractContextWbsIds(rowSet, "WbsId", "", null, true);
       }
       else if (SecurityHelper.isActivityChildBo(objName))
       {
           // ActivityId/WbsId combination is treated as primary key explicitly
           collectOptionalIdsFromTwoColumns(rowSet,"WbsId",null,"ActivityId",objWithSecondKey);
           contextIdMap = loadTaskWbsIdMap(request, objWithSecondKey);
           return extractContextWbsIds(rowSet, "WbsId", "ActivityId", contextIdMap, true);
       }
       else if (SecurityHelper.isWbsChildBo(objName))
       {
           return extractContextWbsIds(rowSet, "WbsId", "", null, true);
       }
       else if (SecurityHelper.isInLockableObjNames(objName))
       {
           // the following object does record "ProjectWbsId" which is "PROJWBS.WBS_ID" of the project itself
           // ProjectId is used when ProjectWbsId is not provided.
           collectOptionalIdsFromTwoColumns(rowSet,"ProjectWbsId",null,"ProjectId",objWithSecondKey);
           contextIdMap = loadProjwbsIdMap(request, objWithSecondKey);
           return extractContextWbsIds(rowSet, "ProjectWbsId", "ProjectId", contextIdMap, true);
       }
       else if (SecurityHelper.isInOwnerLockableObjNames(objName))
       {
           // The following object does not record WBS ID, so it is looked up from ProjectId
           collectRequiredIds(rowSet,"ProjectId", objWithSecondKey);
           contextIdMap = loadProjwbsIdMap(request, objWithSecondKey);
           return extractContextWbsIds(rowSet, "ProjectWbsId", "ProjectId", contextIdMap, true);
       }
       else if (SecurityHelper.isProjectIssueBo(objName) || SecurityHelper.isActivityDocumentBo(objName))
       {
           // Activity ids and project ids are collected into separate sets because they resolve
           // through different tables: task for activities, projwbs for projects.
           Set<String> projectIds = new HashSet<String>();
           collectOptionalIdsFromThreeColumns(rowSet,"WbsId",null,"ActivityId",objWithSecondKey, "ProjectId", projectIds);
           Map<String, ObjectId> contextIdMap1 = loadTaskWbsIdMap(request, objWithSecondKey);
           Map<String, ObjectId> contextIdMap2 = loadProjwbsIdMap(request, projectIds);
           return extractContextWbsIdsFromTwoMaps(rowSet, "WbsId", "ActivityId", contextIdMap1, "ProjectId", contextIdMap2, true);
       } 
       else if (isDependencyBo(objName))
       {
           // Predecessor & successor can't be in different projects
           collectOptionalIdPairs(rowSet,"SuccessorActivityId","PredecessorActivityId",objWithSecondKey);
           Set<ObjectId> wbsIds;
           // The query runs only when ids were collected; an empty input yields an empty array,
           // not null.
           if (objWithSecondKey.size() > 0)
           {
               wbsIds = loadObjectIdSet(request, "select task.wbs_id from task where ", "task.task_id", objWithSecondKey);
           }
           else
           {
               wbsIds = new HashSet<ObjectId>();
           }
           return toObjectIdArray(wbsIds);
       }
       else if (isActivityCodeBo(objName))
       {
           // we don't have ActivityId here. So make WBS_ID as context ID
           return extractContextWbsIds(rowSet, "WbsId", "", null, true);
       }
       else if (isResourceHourOrAssignmentPeriodActualBo(objName))
       {
           // The context WBS ID is looked up through the assignment's activity
           collectRequiredIds(rowSet,"AssignmentId", objWithSecondKey);
           // With no AssignmentId collected, contextIdMap stays null and is passed on as null.
           if (objWithSecondKey.size() > 0)
           {
               contextIdMap = loadIdMapByKeys(request, "select taskrsrc.taskrsrc_id, task.wbs_id from task, taskrsrc "+
                                                       "where task.task_id = taskrsrc.task_id and ", // This statement should have ' ' in the end
                                                       "taskrsrc.taskrsrc_id", objWithSecondKey);
           }
           return extractContextWbsIds(rowSet, "ProjectWbsId", "AssignmentId", contextIdMap, true);
       }
       else
       {
           // Object names outside these groups have no context WBS, and callers receive null.
           return null;
       }
   }

    /**
     * Loads the context WBS IDs for the given object keys.
     *
     * @param request
     * @param objName
     * @param keyIds
     * @return context WBS IDs, or null if none can be determined
     * @throws PhoenixException 
     */
    public static ObjectId[] loadContextWbsIdsFromKeys(PRequest request,
                                                       String objName, ObjectId[] keyIds) throws PhoenixException
    {
        // Null or empty keys give null rather than an empty array.
        if (keyIds == null || keyIds.length == 0)
            return null;
        
        // For Projwbs the keys are WBS ids already, so no lookup is needed.
        if ("Projwbs".equalsIgnoreCase(objName))
            return keyIds;

        Map<String, ObjectId> wbsIds;
        BusinessObjectDef boDef = BODefFactory.getBODef(objName);
        String[] fieldNames = boDef.getKeyPhysicalFieldNames();
        String tableName = boDef.getTableName();
        // The reduced key is looked up as task.task_id, so the context is the owning activity's
        // WBS.
        if (ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME.equals(objName))
        {
            ObjectId[] singleKeyIds = toSingleKeyObjectIds(keyIds);
            Map<String, ObjectId> map = loadWbsIdMapForTable(request, "task", "task.task_id", Arrays.asList(singleKeyIds));
            return mapKeysToWbsIds(singleKeyIds, map);
        }
        else if ("ProjectProjectCode".equals(objName))
        {
            ObjectId[] singleKeyIds = toSingleKeyObjectIds(keyIds);
            // The reduced key is looked up as project.proj_id and mapped to that project's WBS
            // node.
            Map<String, ObjectId> map = loadProjwbsIdMapForTable(request, "project", "project.proj_id", Arrays.asList(singleKeyIds));
            return mapKeysToWbsIds(singleKeyIds, map);
        }
        else if (isResourceHourOrAssignmentPeriodActualBo(objName))
        {
            ObjectId[] singleKeyIds = toSingleKeyObjectIds(keyIds);
            Map<String, ObjectId> wbsIdMap;
            wbsIdMap = loadIdMapByKeys(request, "select "+fieldNames[0]+", task.wbs_id from task, taskrsrc, "+tableName+" "+
                                                "where task.task_id = taskrsrc.task_id and taskrsrc.taskrsrc_id = "+
                                                 tableName+".taskrsrc_id and ", // This statement should have a space at the end
                                       fieldNames[0], Arrays.asList(singleKeyIds));
            return mapKeysToWbsIds(keyIds, wbsIdMap);
        }
        else if (isActivityChildBo(objName))
        {
            ObjectId[] singleKeyIds = toSingleKeyObjectIds(keyIds);
            Map<String, ObjectId> wbsIdMap;
            wbsIdMap = loadIdMapByKeys(request, "select "+fieldNames[0]+", task.wbs_id from task, "+tableName+" where task.task_id = "+
                    tableName+".task_id and ", // This statement should have a space at the end
                fieldNames[0], Arrays.asList(singleKeyIds));
            return mapKeysToWbsIds(keyIds, wbsIdMap);
        }
        else if (isWbsResourceQtyBo(objName))
        {
            Set<String> keys = new HashSet<String>();
            List<ObjectId> keysToMap = new ArrayList<ObjectId>();
            for(ObjectId id : keyIds)
            {
                // The first key part is cast to Integer and rebuilt as a single-key ObjectId, so
                // the ids passed to mapKeysToWbsIds match the map's keys. A non-Integer first part
                // throws ClassCastException.
                Integer primaryKey = (Integer)id.getPrimaryKeyObjects().get(0);
                keys.add(primaryKey.toString());
                keysToMap.add(new ObjectId(primaryKey.intValue()));
            }
            wbsIds = loadIdMapByKeys(request, "select wbsrsrc.wbsrsrc_id, wbsrsrc.wbs_id from wbsrsrc where ",
                    "wbsrsrc.wbsrsrc_id", keys);
            return mapKeysToWbsIds(keysToMap.toArray(new ObjectId[keysToMap.size()]), wbsIds);
        }
        else if (isWbsChildBo(objName) || isActivityBo(objName) || isActivityDocumentBo(objName))
        {
            ObjectId[] singleKeyIds = toSingleKeyObjectIds(keyIds);
            wbsIds = loadWbsIdMapForTable(request, tableName, fieldNames[0], Arrays.asList(singleKeyIds));
            return mapKeysToWbsIds(singleKeyIds, wbsIds);
        }
        else if (isInLockableObjNames(objName))
        {
            ObjectId[] singleKeyIds = toSingleKeyObjectIds(keyIds);
            wbsIds = loadProjwbsIdMapForTable(request, tableName, fieldNames[0], Arrays.asList(singleKeyIds));
            return mapKeysToWbsIds(singleKeyIds, wbsIds);
        }
        else if (isInOwnerLockableObjNames(objName))
        {
            ObjectId[] singleKeyIds = toSingleKeyObjectIds(keyIds);
            wbsIds = loadProjwbsIdMapForTable(request, tableName, fieldNames[0], Arrays.asList(singleKeyIds));
            if (wbsIds != null && wbsIds.size() > 0)
            {
                return mapKeysToWbsIds(singleKeyIds, wbsIds);
            }
            else
            {
                // When no project WBS is found, an array of nulls with one slot per key is
                // returned, so the caller can still index it by key offset.
                return new ObjectId[keyIds.length];
            }
        }

        // Project issue objects
        else if (isProjectIssueBo(objName))
        {
            ObjectId[] singleKeyIds = toSingleKeyObjectIds(keyIds);
            // Selects the record's own wbs_id and, as a second column, the WBS id of its project's
            // root node (proj_node_flag = 'Y'), joined through proj_id.
            wbsIds = loadIdMapWithFallback(request, "select "+fieldNames[0]+", "+tableName+".wbs_id, projwbs.wbs_id from projwbs, "+
                    tableName + " where projwbs.proj_node_flag = 'Y' and projwbs.proj_id = "+
                    tableName+".proj_id and ", fieldNames[0], Arrays.asList(singleKeyIds));
            return mapKeysToWbsIds(singleKeyIds, wbsIds);
        }
        else if (isActivityCodeBo(objName))
        {
            ObjectId[] singleKeyIds = toSingleKeyObjectIds(keyIds);
            // Activity code values are resolved through their code type's project to that
            // project's root WBS node.
            wbsIds = loadIdMapByKeys(request, "select "+fieldNames[0]+", projwbs.wbs_id from projwbs, actvtype, "+tableName+" "+
                    "where projwbs.proj_node_flag = 'Y' and projwbs.proj_id = actvtype.proj_id and actvtype.actv_code_type_id = "+tableName+".actv_code_type_id and ",
                    fieldNames[0], Arrays.asList(singleKeyIds));
            return mapKeysToWbsIds(singleKeyIds, wbsIds);

        }
        else if (isDependencyBo(objName))
        {
            // Each dependency contributes both its successor's and its predecessor's WBS id to one
            // set, so the result has no per-key order and may be shorter or longer than keyIds.
            Set<ObjectId> dependencyIds = loadObjectIdPairSet(request,
                                                              "select t1.wbs_id, t2.wbs_id from task t1, task t2, taskpred where "+
                                                              "t1.task_id = taskpred.task_id and t2.task_id = taskpred.pred_task_id and ",
                                                              "taskpred.task_pred_id",  // This statement should have a space at the end
                                                              Arrays.asList(toSingleKeyObjectIds(keyIds)));
            return toObjectIdArray(dependencyIds);
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns whether the assignments of the given activity have timesheet actuals.
     *
     * @param req
     * @param taskId
     * @return
     */
    public static boolean activityHasActuals(PRequest req, ObjectId taskId)
    {
        // The subselect is passed as the in-clause, so every assignment of the activity is checked
        // in one count query.
        String activitySql = "select taskrsrc_id from taskrsrc where task_id=" + taskId;
        return getTimesheetActuals(req, activitySql);
    }

    /**
     * Returns whether the given assignment has timesheet actuals.
     *
     * @param req
     * @param taskrsrcId
     * @return
     */
    public static boolean assignmentHasActuals(PRequest req, ObjectId taskrsrcId)
    {
        // A single assignment id is a one-element in-clause.
        return getTimesheetActuals(req, taskrsrcId.toString());
    }

   /**
    * Returns whether any assignment under the given project or WBS (including its child WBS nodes)
    * has timesheet actuals.
    *
    * @param request
    * @param wbsId
    * @return
    */
    public static boolean projwbsHasActuals(PRequest request, ObjectId wbsId)
    {
        try {
            boolean bProject = true;
            // When no row is found, bProject stays true and the check takes the project path.
            PrmRowSet rs = executeSelect(request, "select proj_node_flag from projwbs where wbs_id="+wbsId);
            rs.beforeFirst();
            if (rs.next() && !"Y".equals(rs.getString(1)))
                bProject = false;
            if (bProject)
            {
                // For a project node, every assignment of the project is matched through proj_id
                // in one query, with no hierarchy walk.
                String sql = "select taskrsrc.taskrsrc_id from projwbs, taskrsrc where "+
                             "projwbs.proj_id = taskrsrc.proj_id and projwbs.wbs_id="+wbsId;
                return getTimesheetActuals(request, sql);
            }
            else
            {
                // walk the WBS hierarchy level by level
                List<String> wbsIds = new ArrayList<String>();
                wbsIds.add(wbsId.toString());
                // The WBS tree is walked breadth-first, one level per pass: one actuals query and
                // one child query per level. The walk stops at the first level with actuals, or
                // when a level has no children.
                while (wbsIds.size() > 0)
                {
                    String sql = "select taskrsrc.taskrsrc_id from task, taskrsrc "+
                                 "where task.task_id = taskrsrc.task_id and "+SQLStatementUtil.getKeyORClause("task.wbs_id", wbsIds);
                    if (getTimesheetActuals(request, sql))
                        return true;
                    
                    PrmRowSet rsChildren = executeSelect(request,
                                "select wbs_id from projwbs where "+SQLStatementUtil.getKeyORClause("parent_wbs_id", wbsIds));
                    // The current level is cleared before it is refilled with its children, so
                    // each node is queried only once.
                    wbsIds.clear();
                    for(rsChildren.beforeFirst(); rsChildren.next();)
                        wbsIds.add(rsChildren.getString(1));
                }
                return false;
            }
        } catch (PrmRowSetException e) {
            LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
            // A row set failure reports actuals rather than none, so the caller errs toward
            // treating the data as having actuals.
            return true;
        }
    }
    
    /**
     * Private method for timesheet actuals, done in separate method to avoid
     * duplicate code.
     *
     * @param ldbEngine
     * @param assignmentInClause
     * @return
     * @throws SQLException
     * @throws IOException
     * @throws PrmRowSetException
     * @throws PhoenixException
     */
    private static boolean hasTimesheetActuals(LDBEngine ldbEngine, String assignmentInClause)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        // Counts work hours only (nonwork_type_id is null) that are not task-level timesheet rows
        // (task_ts_flag = 'N') and that have any positive regular, overtime, pending or pending
        // overtime hours. The argument is placed inside "in( ... )", so it may be a subselect or a
        // comma list of ids.
        String sQuery = "select count(*) from rsrchour where nonwork_type_id is null and " +
                        "task_ts_flag='N' AND ((hr_cnt > 0) OR (ot_hr_cnt > 0) OR (pend_hr_cnt > 0) OR " +
                        "(pend_ot_hr_cnt > 0)) and taskrsrc_id in( "+assignmentInClause+")";
        PrmRowSet rows = ldbEngine.executeSelect(sQuery);
        if (rows != null && rows.size() > 0)
        {
            // A count(*) select yields one row, which is read from the first position.
            rows.absolute(1);
            return (rows.getInt(1) > 0);
        }
        return false;
    }

    /**
     * Returns true if the given assignments have timesheet actuals, or if the check fails.
     *
     * @param req
     * @param assignmentInClause
     * @return
     */
    public static boolean getTimesheetActuals(PRequest req, String assignmentInClause)
    {
        LDBEngine ldbEngine = null;

        try
            {
            ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req,
                    false /* readOnly */, false));
            // A new non-read-only transaction is used with a dirty-read connection, which is
            // released in finally on every path.
            ldbEngine.leaseConnection(true); // dirty read
            return hasTimesheetActuals(ldbEngine, assignmentInClause);
            }
        catch (Exception e)
            {
            LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
            // Any failure, including connection errors, is reported as having actuals rather than
            // as having none.
            return true;
            }
        finally
            {
            try
                {
                // A failure while releasing is ignored so that it cannot replace the computed
                // result or the logged error.
                if (ldbEngine != null)
                    ldbEngine.releaseConnection();
                }
            catch (PhoenixException boe)
                {
                    // ignored
                }
            }
    }

    private static PrmRowSet executeSelect(PRequest req, String sql)
    {
        LDBEngine ldbEngine = null;
        try
            {
            ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req,
                    false /* readOnly */, false));
            ldbEngine.leaseConnection(true); // dirty read
            return ldbEngine.executeSelect(sql);
            }
        catch (Exception e)
            {
            LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
            // Any failure yields null, so callers receive no row set instead of an exception.
            return null;
            }
        finally
            {
            try
                {
                if (ldbEngine != null)
                    ldbEngine.releaseConnection();
                }
            catch (PhoenixException boe)
                {
                    // ignored
                }
            }
    }

    public static String getFieldTitle(StringLocalizer sl, String objName, String fieldName)
    {
        // For example, objName "Activity" and fieldName "Name" give the key "fld.Activity.Name".
        return sl.getLocalString("fld."+objName+"."+fieldName);
    }
    
    public static String getObjectTitle(StringLocalizer sl, String objName)
    {
        return sl.getLocalString("obj."+objName);
    }
    
    /**
     * If the boName is PROJWBS, return the boname based on the the Projwbs_Type in prmRowset, eg 
     * obj.EPS, obj.Project, obj.WBS
     * 
     * @param sl string localizer
     * @param origBOName bo name
     * @param prmRowSet prmRowSet 
     * @return the projwbs type based boName if boName is PROJWBS
     *         the origBOName otherwise.
     */
    public static String translateProjwbsNameCreate(StringLocalizer sl, 
                                             String origBOName, PrmRowSet prmRowSet) 
    {
        String projwbsBOName = null;
    
        try
        {
            if ("Projwbs".equalsIgnoreCase(origBOName))
            {
                // The title depends on the row's ProjwbsType; an unknown type or a row set error
                // keeps origBOName.
                ProjwbsType projwbsType = ProjwbsType.getProjwbsType(prmRowSet.getString("ProjwbsType"));
                if (projwbsType == ProjwbsType.EPS)
                    projwbsBOName = sl.getLocalString("obj.EPS");
                else if (projwbsType == ProjwbsType.PROJECT)
                    projwbsBOName = sl.getLocalString("obj.Project");
                else if (projwbsType == ProjwbsType.WBS)
                    projwbsBOName = sl.getLocalString("obj.WBS");
                else
                    projwbsBOName = origBOName;
            }
            else
                projwbsBOName = origBOName;
        }
        catch (PrmRowSetException e)
        {
            projwbsBOName = origBOName;
        }
        
        return projwbsBOName;
    }
    
    /**
     * If the boName is PROJWBS, return the boName based on the wbsId param using the wbs hier cache.
     * 
     * @param sl string localizer
     * @param boName bo name
     * @param request
     * @param wbsId WbsContextId of the object
     * @return the projwbs type based boName if boName is PROJWBS
     *         the boName otherwise.
     */    
    public static String translateProjwbsNameUpdateDelete(StringLocalizer sl, String boName, 
                                                   PRequest request, ObjectId wbsId)
    {
        String projwbsBOName = null;
        
        if ("Projwbs".equalsIgnoreCase(boName))
        {
            AbstractWbsHierCache taskWbsHierCache = ServerWbsHierCache.getServerWbsHierCache(getRequestDbId(request));

            // EPS is tested first, and the baseline test comes before isProjectOrEps, so a node
            // for which both hold is titled BaselineProject.
            if (taskWbsHierCache.isEps(wbsId.toString()))
                projwbsBOName = sl.getLocalString("obj.EPS");
            else if (taskWbsHierCache.isBaselineProject(request, wbsId.toString()))
                projwbsBOName = sl.getLocalString("obj.BaselineProject"); 
            else if (taskWbsHierCache.isProjectOrEps(request, wbsId.toString()))
                projwbsBOName = sl.getLocalString("obj.Project");
            else
                projwbsBOName = sl.getLocalString("obj.WBS");
        }
        else
            projwbsBOName = boName;
            
        return projwbsBOName;        
    }
    
    /*
     * Checks that the user may delete the given objects and throws a BoSecurityException otherwise.
     * The check is skipped when security is disabled, for super users and for the security override context.
     * When no context WBS ID is given, it is loaded from the object keys if the object needs one.
     * 
     * @param req
     * @param objName
     * @param keys
     * @param wbsContextId
     * @throws PhoenixException
     */
    public static void securityCheckDeleteObjects(PRequest req, String objName, ObjectId[] keys, ObjectId wbsContextId)
        throws PhoenixException
    {    
        // The early exits run in this order: security disabled, super user, then the override
        // context id, which skips every check.
        if(!securityEnabled())
            return;
        
        if (isSuperUser(req))
            return;         
        
        if (wbsContextId != null && wbsContextId.equals(ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID))
            return;
        
        // The user id is used only to build the error message.
        ObjectId id = req == null ? null : req.getUserId();
        
        ObjectId[] relativeWbsIds = null;
        if (isDependencyBo(objName))
        {
            // Since predecessor and successor must be the same project, we have to check back-reference objKey.
            relativeWbsIds = loadContextWbsIdsFromKeys(req, objName, keys);

            // This loops over the WBS ids found, not over the keys: the dependency lookup returns
            // a set of successor and predecessor WBS ids with duplicates removed, so its length
            // need not match keys.length.
            for(int offset=0; offset < relativeWbsIds.length; offset++)
            {
                if (canUserDeleteObject(req, objName, keys[0], relativeWbsIds[offset]) == false)
                {
                    Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                    StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                    
                    String msg = sl.getFormattedLocalString("err.security.cantdeleteobj", new String[] { id.toString(), getObjectTitle(sl, objName) });
                    throw new BoSecurityException(msg);
                }
            }
        } // end isDependencyBo
        else
        {
            if("UserDefinedFieldValue".equals(objName))
            {
                // The UDF check runs before, and in addition to, the per-key delete check. Its
                // return value is not used here.
                UserDefinedFieldSecurityHelper.canUserDeleteUDFValue(ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(req)),
                                                                     req, objName, keys);
            }
            // Context ids are loaded only when the caller gave none and the object needs one; they
            // are then indexed by key offset, so the loaded array must stay aligned one-to-one
            // with keys.
            if (wbsContextId == null && needContextWbsIdForSecurity(objName))
            {
                relativeWbsIds = loadContextWbsIdsFromKeys(req, objName, keys);
            }
            for(int offset=0; offset < keys.length; offset++)
            {
                // A context WBS id given by the caller applies to every key; per-key ids from the
                // lookup are used only when it is null.
                ObjectId wbsId = wbsContextId;
                if (wbsId == null && relativeWbsIds != null)
                    wbsId = relativeWbsIds[offset];
                
                // The context id is verified before the permission check for each key.
                verifyContextWbsIdForSecurity(req, objName, wbsId, keys[offset]);
                
                if (canUserDeleteObject(req, objName, keys[offset], wbsId) == false)
                {
                    Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                    StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                    // For Projwbs the message names the node type (EPS, Project, BaselineProject
                    // or WBS) rather than the generic object.
                    String realName = translateProjwbsNameUpdateDelete(sl, objName, req, wbsId);
                    
                    String msg = sl.getFormattedLocalString("err.security.cantdeleteobj", new String[] { id.toString(), getObjectTitle(sl, realName) });
                    throw new BoSecurityException(msg);
                }
            }
        }
    }

}
