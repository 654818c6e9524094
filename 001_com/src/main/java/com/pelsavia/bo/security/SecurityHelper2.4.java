package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.datacaches.WbsHierarchyCache;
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
import com.pelsavia.infr.log.LogMgrRegistry;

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

public class SecurityHelper2 {

    // matches a trailing "group by" clause, skipping over quoted literals
    private static final Pattern GROUP_BY_PATTERN = Pattern.compile("group\\s+by\\s[^']*('[^']*'[^']*)*$", Pattern.CASE_INSENSITIVE);
    static Set<String> securedBoNames;
    static final Set<String> wbsRelatedBoNames;
    static final Set<String> activityCodeBoNames;
    static final Set<String> activityRelatedBoNames;
    static final Set<String> notificationRelatedBoNames;
    static final Set<String> projectRelatedBoNames;
    static final Set<String> activityBoNames;
    static final Set<String> wbsResourceQtyBoNames;
    static final Set<String> projectIssueBoNames;
    static final Set<String> activityDocumentBoNames;
    static final Set<String> dependencyBoNames;
    
    /**
     * Retrieves the set of WBS IDS corresponding to the given set of rows.
     * For objects whose WBS cannot be derived from the rows, null is returned.
     */
    public static ObjectId[] getRowWbsIds(PRequest req, String objectName, PrmRowSet rs)
            throws PhoenixException {
    	Map mapRow2Wbs = null;
    	
        Set<String> rowProjIds = new HashSet<String>();
        // Activities carry their WBS directly; rows without one are resolved through the project
        // id to that project's root WBS row.
        if (objectName.equals(ActivityDef.ACTIVITY_BO_NAME)) {
    		collectOptionalEitherIds(rs, "WbsId", null,
    				"ProjectId", rowProjIds);
    		mapRow2Wbs = queryProjwbsIds(req, rowProjIds);
    		return readWbsIdsWithMap(rs, "WbsId", "ProjectId", mapRow2Wbs, true);
    	} else if (objectName.equals("Projwbs")) {

    		// WBS rows are their own context, so the key is read directly with no lookup map.
    		return readWbsIdsWithMap(rs, "WbsId", "", null, true);
    	} else if (isActivityRelatedBo(objectName)) {
    		// Activity children without a WBS column are resolved through the activity id to that
    		// activity's WBS.
    		collectOptionalEitherIds(rs, "WbsId", null,
    				"ActivityId", rowProjIds);
    		Map mapRow2TaskWbs = queryTaskWbsIds(req, rowProjIds);
    		return readWbsIdsWithMap(rs, "WbsId", "ActivityId", mapRow2TaskWbs, true);
        } else if (isWbsRelatedBo(objectName)) {
    		return readWbsIdsWithMap(rs, "WbsId", "", null, true);
        } else if (isNotificationRelatedBo(objectName)) {
            collectOptionalEitherIds(rs, "ProjectWbsId", null,
                    "ProjectId", rowProjIds);
            Map mapRow2ProjwbsRow = queryProjwbsIds(req, rowProjIds);
            return readWbsIdsWithMap(rs, "ProjectWbsId", "ProjectId", mapRow2ProjwbsRow, true);
        } else if (isProjectRelatedBo(objectName)) {
            collectOptionalIds(rs, "ProjectId", rowProjIds);
            Map mapRow2ProjwbsRow = queryProjwbsIds(req, rowProjIds);
            return readWbsIdsWithMap(rs, "ProjectWbsId", "ProjectId", mapRow2ProjwbsRow, true);
        } else if (isProjectIssueBo(objectName) || isActivityDocumentBo(objectName)) {
            Map mapRow2TaskWbs = null;
            Map mapRow2ProjwbsWbs = null;
            Set<String> setTaskIds = new HashSet<String>();
            Set<String> setProjIds = new HashSet<String>();
            // Issues and documents may hang off a WBS, an activity or a project; each row
            // contributes its id to only one of the two lookup sets, and both maps are consulted
            // when reading back.
            collectOptionalEitherIdsOfThree(rs, "WbsId", null,
                    "ActivityId", setTaskIds, "ProjectId", setProjIds);
            mapRow2TaskWbs = queryTaskWbsIds(req, setTaskIds);
            mapRow2ProjwbsWbs = queryProjwbsIds(req, setProjIds);
            return readWbsIdsWithTwoMaps(rs, "WbsId", "ActivityId", mapRow2TaskWbs, "ProjectId", mapRow2ProjwbsWbs, true);
    	} else if (isDependencyBo(objectName)) {
    		Set<String> predRowIds = new HashSet<String>();
    		// Only predecessor ids are collected, and the result is a set of distinct WBS ids, so
    		// it is not aligned with the rows of rs.
    		collectOptionalIdPair(rs, "SuccessorActivityId", "PredecessorActivityId", predRowIds);

    		Set returnIds = null;
    		
    		// An empty id set skips the query, which would otherwise get an empty key clause.
    		if (predRowIds.size() > 0) {
                returnIds = querySetOfObjectIds(req, "select task.wbs_id from task where ", "task.task_id", predRowIds);
    		} else {
    			returnIds = new HashSet<ObjectId>();
    		}
    		
    		return toObjectIdArray(returnIds);
    	} else if (isActivityCodeBo(objectName)) {
    		return readWbsIdsWithMap(rs, "WbsId", "", null, true);
    	} else if (isResourceOrAssignmentPeriodBo(objectName)) {
    		Map mapRow2TaskForRsrcRow = null;
    		
    		// row assignment -> task -> wbs
    		collectOptionalIds(rs, "AssignmentId", rowProjIds);
			// With no assignment ids the map stays null and every row falls back to its own
			// ProjectWbsId column.
			if (rowProjIds.size() > 0) {
	            mapRow2TaskForRsrcRow = queryObjectIdsByKey(req,
	                    "select taskrsrc.taskrsrc_id, task.wbs_id from task, taskrsrc where task.task_id = taskrsrc.task_id and ",
	                    "taskrsrc.taskrsrc_id", rowProjIds);
			}
			return readWbsIdsWithMap(rs, "ProjectWbsId", "AssignmentId", mapRow2TaskForRsrcRow, true);
		}
    	
    	// Object types not listed above have no row-derived WBS and return null, not an empty
    	// array.
    	return null;
    }
    
    /**
     * Given a BO and its key values, retrieves the set of corresponding {@code WBS_ID}s.
     * @param  req         request object
     * @param  objectName  BO name
     * @param  ids         key values of the objects
     * @return array containing the {@code WBS_ID}s for the objects
     */
    public static ObjectId[] getWbsIdsForObjects(PRequest req, String objectName, ObjectId[] ids)
            throws PhoenixException {
        ObjectId[] validWbsKeys = null;
        
        // Null or empty input returns null rather than an empty array.
        if (ids == null || ids.length == 0) {
            return validWbsKeys;
        }
        
        // The name test ignores case here, unlike the other branches.
        if ("Projwbs".equalsIgnoreCase(objectName)) {
            // the keys already are WBS ids
            validWbsKeys = ids;
        } else {
            Map wbsKey2objectKeysMap = null;
            
            final BusinessObjectDef bo = BODefFactory.getBODef(objectName);
            // Only the first physical key column is used, so these queries assume single-column
            // keys.
            final String  sKeyFieldName = bo.getKeyPhysicalFieldNames()[0];
            final String  sTableName = bo.getTableName();
    
            if (ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME.equals(objectName)) {
                final ObjectId[] childKeys = toSinglePartKeys(ids);
                wbsKey2objectKeysMap = queryWbsIdsOfObjects(req, "task", "task.task_id", Arrays.asList(childKeys));
                validWbsKeys = mapKeysToWbsIds(childKeys, wbsKey2objectKeysMap);
            } else if ("ProjectProjectCode".equals(objectName)) {
                final ObjectId[] childKeys = toSinglePartKeys(ids);
                wbsKey2objectKeysMap = queryProjectWbsIds(req, "project", "project.proj_id", Arrays.asList(childKeys));
                validWbsKeys = mapKeysToWbsIds(childKeys, wbsKey2objectKeysMap);
            } else if (isResourceOrAssignmentPeriodBo(objectName)) {
                // Resource and period rows reach their WBS through assignment, then activity.
                final ObjectId[] childKeys = toSinglePartKeys(ids);
                validWbsKeys = mapKeysToWbsIds(
                        ids,
                        queryObjectIdsByKey(req,
                                "select " + sKeyFieldName
                                + ", task.wbs_id"
                                + " from task, taskrsrc, " + sTableName
                                + " where task.task_id = taskrsrc.task_id"
                                + " and taskrsrc.taskrsrc_id = " + sTableName + ".taskrsrc_id and ", sKeyFieldName,
                                Arrays.asList(childKeys)));
            } else if (isActivityRelatedBo(objectName)) {
                final ObjectId[] childKeys = toSinglePartKeys(ids);
                validWbsKeys = mapKeysToWbsIds(
                        ids,
                        queryObjectIdsByKey(req,
                                "select " + sKeyFieldName
                                + ", task.wbs_id"
                                + " from task, " + sTableName
                                + " where task.task_id = " + sTableName + ".task_id and ",
                                sKeyFieldName, Arrays.asList(childKeys)));   
            } else if (isWbsResourceQtyBo(objectName)) {
            	Set<String>    uniqueIds = new HashSet<String>();
            	List<ObjectId> childIds = new ArrayList<ObjectId>();
            	// Keys of this type carry an Integer in their first part; the set removes
            	// duplicate ids from the query while childIds keeps one entry per input key, in
            	// order.
            	for (ObjectId nsk : ids) {
            		Integer i = (Integer) nsk.getPrimaryKeyObjects().get(0);
            		uniqueIds.add(i.toString());
            		childIds.add(new ObjectId(i.intValue()));
            	}
            	Map mRaw =
            			queryObjectIdsByKey(req,
            				"select wbsrsrc.wbsrsrc_id, wbsrsrc.wbs_id from wbsrsrc where ",
            				"wbsrsrc.wbsrsrc_id", uniqueIds);
            	ObjectId[] tempIds = new ObjectId[childIds.size()];
            	validWbsKeys = mapKeysToWbsIds(childIds.toArray(tempIds), mRaw);
            } else if (isWbsRelatedBo(objectName)||isActivityBo(objectName)||isActivityDocumentBo(objectName)) {
                final ObjectId[] childKeys = toSinglePartKeys(ids);
                validWbsKeys = mapKeysToWbsIds(
                        childKeys,
                        queryWbsIdsOfObjects(req, sTableName, sKeyFieldName, Arrays.asList(childKeys)));
    		} else if (isNotificationRelatedBo(objectName)) {
                final ObjectId[] childKeys = toSinglePartKeys(ids);
                wbsKey2objectKeysMap = queryProjectWbsIds(req, sTableName, sKeyFieldName, Arrays.asList(childKeys));
                validWbsKeys = mapKeysToWbsIds(childKeys, wbsKey2objectKeysMap);
            } else if (isProjectRelatedBo(objectName)) {
                final ObjectId[] childKeys = toSinglePartKeys(ids);
                wbsKey2objectKeysMap = queryProjectWbsIds(req, sTableName, sKeyFieldName, Arrays.asList(childKeys));
                // An empty result gives an array of nulls with one entry per key, so callers can
                // still index it by row.
                if (wbsKey2objectKeysMap != null && wbsKey2objectKeysMap.size() > 0) {
                    validWbsKeys = mapKeysToWbsIds(childKeys, wbsKey2objectKeysMap);
                } else {
                    // no WBS found: one null entry per object
                    validWbsKeys = new ObjectId[ids.length];
                }
            } else if (isProjectIssueBo(objectName)) {
                final ObjectId[] childKeys = toSinglePartKeys(ids);
                // Selects both the issue's own WBS and the project root WBS, so the fallback query
                // can use the root when the issue has no WBS of its own.
                StringBuilder  queryBuf = new StringBuilder("select ").append(sKeyFieldName).append(", ")
                    .append(sTableName).append(".wbs_id").append(", projwbs.wbs_id from projwbs, ")
                    .append(sTableName).append(" where projwbs.proj_node_flag = 'Y' and projwbs.proj_id = ")
                    .append(sTableName).append(".proj_id and ");                                
                validWbsKeys = mapKeysToWbsIds(
                        childKeys,
                        queryObjectIdsWithFallback(req,
                                queryBuf.toString(),
                                sKeyFieldName, Arrays.asList(childKeys)));
            } else if (isActivityCodeBo(objectName)) {
                final ObjectId[] childKeys = toSinglePartKeys(ids);
                // Activity codes resolve through their code type's project to that project's root
                // WBS node (proj_node_flag = 'Y').
                StringBuilder  queryBuf = new StringBuilder("select ").append(sKeyFieldName)
                    .append(", projwbs.wbs_id from projwbs, actvtype, ").append(sTableName)
                    .append(" where projwbs.proj_node_flag = 'Y' and projwbs.proj_id = actvtype.proj_id and actvtype.actv_code_type_id = ")
                    .append(sTableName).append(".actv_code_type_id and ");                                
				validWbsKeys = mapKeysToWbsIds(
                    childKeys,
                    queryObjectIdsByKey(
                        req,
                        queryBuf.toString(),
                        sKeyFieldName, Arrays.asList(childKeys)));
            } else if (isDependencyBo(objectName)) {
                // Each dependency yields the successor and the predecessor WBS ids, so the result
                // has two entries per key.
                validWbsKeys = toWbsIdArray(
                        queryObjectIdPairs(
                            req,
                            "select t1.wbs_id, t2.wbs_id from task t1, task t2, taskpred where t1.task_id = taskpred.task_id and t2.task_id = taskpred.pred_task_id and ",
                            "taskpred.task_pred_id",
                            Arrays.asList(toSinglePartKeys(ids))));
            }
        }
        
        return validWbsKeys;
    }

    public static boolean hasTimesheetsForTask(PRequest request, ObjectId task)
    {
        // The subquery selects every assignment of the task, so hours on any of them count.
        return hasTimesheetHoursForClause(request,
                "select taskrsrc_id from taskrsrc where task_id="+task);
    }
    
    public static boolean hasTimesheetsForAssignment(PRequest request, ObjectId assignment)
    {
        // The assignment id alone becomes the content of the "in( )" list, so only that one
        // assignment is checked.
        return hasTimesheetHoursForClause(request, assignment.toString());
    }
    
    public static boolean hasAssignmentsUnderWbs(PRequest request, ObjectId wbs)
    {
        try
        {
            boolean isProject = true;
            PrmRowSet rs = selectRows(request, "select proj_node_flag from projwbs where wbs_id="+wbs);
            rs.beforeFirst();
            // A WBS row that is missing, or whose flag is "Y", is treated as a project node; only
            // an explicit non-"Y" flag takes the hierarchy walk below.
            if (rs.next() && !"Y".equals(rs.getString(1))) {
                isProject = false;
            }
            if (isProject) {
                // For a project node, every assignment in the same project counts, found by
                // joining on proj_id rather than by walking child WBS nodes.
                return hasTimesheetHoursForClause(request, "select taskrsrc.taskrsrc_id from projwbs, taskrsrc where " +
                    "projwbs.proj_id = taskrsrc.proj_id and " + "projwbs.wbs_id=" + wbs);
            } else {
                List<String> wbsIds = new ArrayList<String>();
                wbsIds.add(wbs.toString());
                while (wbsIds.size() > 0) {
                    if (hasTimesheetHoursForClause(request, "select taskrsrc.taskrsrc_id from task, taskrsrc where " +
                        "task.task_id = taskrsrc.task_id and " +
                        SQLStatementUtil.getKeyORClause("task.wbs_id", wbsIds))) {
                        return true;
                    }
                    rs = selectRows(request, "select wbs_id from projwbs where " + SQLStatementUtil.getKeyORClause("parent_wbs_id", wbsIds));
                    wbsIds.clear();
                    for (rs.beforeFirst(); rs.next(); ) {
                        wbsIds.add(rs.getString(1));
                    }
                }
                return false;
            }
        } catch (PrmRowSetException boe1) {
            LogMgrRegistry.getLogger2(SecurityHelper2.class).error(boe1.getMessage(), boe1);
            // A lookup failure is reported as "has assignments", so callers treat the WBS as in
            // use rather than as free to change.
            return true;
        }
    }
   
    private static boolean hasTimesheetHours(LDBEngine engine, String assignmentQueryString)
        throws SQLException, IOException, PrmRowSetException, PhoenixException {
        // Counts only regular work rows with some positive regular, overtime or pending hours;
        // nonwork rows and rows with task_ts_flag other than 'N' are ignored. The argument is
        // spliced inside "in( ... )", so it may be either a subquery or a literal id list.
        PrmRowSet rs = engine.executeSelect("select count(*) from rsrchour where nonwork_type_id is null and "
            + "task_ts_flag='N' AND ((hr_cnt > 0) OR (ot_hr_cnt > 0) OR (pend_hr_cnt > 0) OR (pend_ot_hr_cnt > 0)) and taskrsrc_id in( "
            + assignmentQueryString + ")");
        if (rs != null && rs.size() > 0) {
            rs.absolute(1);
            return (rs.getInt(1) > 0);
        } else {
            return false;
        }
    }

    public static boolean hasTimesheetHoursForClause(PRequest request, String assignmentQueryString) {
       LDBEngine engine = null;
       try {
           engine = BOEngineFactory.createLDBEngine(
                   PTransactionFactory.createPTransaction(request, false, false));
           engine.leaseConnection(true);
           return hasTimesheetHours(engine, assignmentQueryString);
       } catch (Exception exc) {
           LogMgrRegistry.getLogger2(SecurityHelper2.class).error(exc.getMessage(), exc);
           // Any failure, including a failed connection lease, answers true, so a check that
           // cannot run blocks the operation instead of allowing it.
           return true;
       } finally {
           // Releasing here runs after the count has already been read, so the returned row set
           // never depends on the leased connection.
           try {
               if (engine != null) {
                  engine.releaseConnection();
               }
           } catch (PhoenixException boe2) {}
       }
    }
    
    private static PrmRowSet selectRows(PRequest request, String queryString) {
       PrmRowSet rs = null;
       LDBEngine engine = null;
       try {
           engine = BOEngineFactory.createLDBEngine(
                   PTransactionFactory.createPTransaction(request, false, false));
           engine.leaseConnection(true);
           rs = engine.executeSelect(queryString);
       } catch (Exception exc) {
           LogMgrRegistry.getLogger2(SecurityHelper2.class).error(exc.getMessage(), exc);
       } finally {
           try {
               if (engine != null) {
                  engine.releaseConnection();
               }
           } catch (PhoenixException boe2) {}
       }
       // Returns null when the engine could not be created or the select failed; the error is only
       // logged.
       return rs;
    }

    /**
     * Localizes a BO name.
     *
     * @param sl  string localizer
     * @param sBOName  BO name
     * @return localized BO name
     */
    public static String localizeObjectName(StringLocalizer sl, String sBOName) {
        return sl.getLocalString("obj." + sBOName);
    }

    /**
     * Localizes a BO name; the name depends on data in the row set.
     * @param  sl              string localizer
     * @param  sBOName         object name
     * @param  prs             row set
     * @return  localized object name
     */
    public static String localizeObjectNameFromRow(StringLocalizer sl, String sBOName,
            PrmRowSet prs) {
        try {
            String localizedObjectName = null;
            if ("Projwbs".equalsIgnoreCase(sBOName)) {
                // The label for a WBS row depends on its ProjwbsType column; an unknown type or an
                // unreadable row falls back to the raw BO name.
                ProjwbsType projwbsType = ProjwbsType.getProjwbsType(prs.getString("ProjwbsType"));
                if (projwbsType == ProjwbsType.EPS) {
                    localizedObjectName = sl.getLocalString("obj.EPS");
                } else if (projwbsType == ProjwbsType.PROJECT) {
                    localizedObjectName = sl.getLocalString("obj.Project");
                } else if (projwbsType == ProjwbsType.WBS) {
                    localizedObjectName = sl.getLocalString("obj.WBS");
                } else {
                    localizedObjectName = sBOName;
                }
            } else {
                localizedObjectName = sBOName;
            }
            return localizedObjectName;
        } catch (PrmRowSetException boe1) {
            return sBOName;
        }
    }

    /**
     * Localizes a BO name; the name depends on DB data.
     * @param  sl              string localizer
     * @param  sBOName         object name
     * @param  req             request
     * @param  oid             WBS id of the object
     * @return  localized object name
     */
    public static String localizeWbsObjectName(StringLocalizer sl, String sBOName,
            PRequest req, ObjectId oid) {

        String localizedObjectName = null;
        if ("Projwbs".equalsIgnoreCase(sBOName)) {
            WbsHierarchyCache wbsCache = ServerWbsHierCache.getInstance(getDbId(req));
            String wbsId = oid.toString();
            // Nodes found in the hierarchy cache are labelled as EPS; the remaining tests choose
            // between project, EPS-or-project and plain WBS labels, in that order.
            if (wbsCache.hasWbsData(wbsId)) {
                localizedObjectName = sl.getLocalString("obj.EPS");

            } else if (wbsCache.isProject(req, oid.toString())){
                localizedObjectName = sl.getLocalString("obj.BaselineProject");
            } else if (wbsCache.isProjectOrEps(req, oid.toString())){
                localizedObjectName = sl.getLocalString("obj.Project");
            }   else {
                localizedObjectName = sl.getLocalString("obj.WBS");
            }
        } else {
            localizedObjectName = sBOName;
        }
        return localizedObjectName;
    }


    /**
     * Verifies if the specified delete operation is authorized.
     * @param  req  request
     * @param  sBOName  BO corresponding to the data being deleted
     * @param  aoIds	primary keys of the rows to delete
     * @param  oidRowContext if non-null, treat this as the WBS of all rows being deleted;
     *                        if null, treat each row as being in its own WBS
     * @throws PhoenixException thrown if either the operation fails or
     *                          the operation is forbidden
     */
    public static void checkDeleteAccess(PRequest req, String sBOName,
            ObjectId[] aoIds, ObjectId oidRowContext)
            throws PhoenixException {
        // With security off or a super user, no row is read and no exception is thrown.
        if (!isSecurityEnabled()) {
            return;
        }

        // if super user, allow everything
        if (isSuperUser(req)) {
            return;
        }

        // if override WBS context provided, always allow
        if (oidRowContext != null && oidRowContext.equals(ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID)) {
            return;
        }

        // A null request yields a null user id; the message below then needs a non-null user, so
        // the deny path assumes a request is present.
        ObjectId oidUser = (req == null ? null : req.getUserId());
        
        ObjectId[] oidRawRowContextWbsIds = null;

        // dependencies: check every WBS the relationship touches
        if (isDependencyBo(sBOName)) {
            oidRawRowContextWbsIds = getWbsIdsForObjects(req, sBOName, aoIds);
            for (int dl = 0; dl < oidRawRowContextWbsIds.length; dl++) {
                if (!canUserDeleteObject(req, sBOName, aoIds[0], oidRawRowContextWbsIds[dl])) {
                    Locale       locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                    StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                    String sMsg = sl.getFormattedLocalString(
                        "err.security.cantdeleteobj",
                        new String[] {oidUser.toString(), localizeObjectName(sl, sBOName)});
                    throw new BoSecurityException(sMsg);
                }
            }
        } else {
            // User-defined field values also go through their own rule check before the WBS check
            // below.
            if ("UserDefinedFieldValue".equals(sBOName)) {
                UserDefinedFieldSecurityHelper.canUserDeleteUDFValue(ServerUserPrivsCache.getServerUserPrivsCache(getDbId(req)), req, sBOName, aoIds);
            }

            // If a wbs context is not supplied for secured objects, we need to
            // get the wbs ids for each object.
            if (oidRowContext == null && isSecuredObject(sBOName)) {
                oidRawRowContextWbsIds = getWbsIdsForObjects(req, sBOName, aoIds);
            }

            for (int il = 0; il < aoIds.length; il++) {

                ObjectId oidWbsContextLoc = oidRowContext;
                if (oidWbsContextLoc == null && oidRawRowContextWbsIds != null) {
                    oidWbsContextLoc = oidRawRowContextWbsIds[il];
                }

                // Each row is checked against the WBS it lives in, or against the supplied context
                // when one is given.
                checkContextWbsId(req, sBOName, oidWbsContextLoc, aoIds[il]);

                if (!canUserDeleteObject(req, sBOName, aoIds[il], oidWbsContextLoc)) {
                    Locale       locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                    StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                    String   sRealBOName = localizeWbsObjectName(sl, sBOName, req, oidWbsContextLoc);
                    String        sMsg = sl.getFormattedLocalString(
                                            "err.security.cantdeleteobj",
                                            new String[] {oidUser.toString(), localizeObjectName(sl, sRealBOName) });
                    throw new BoSecurityException(sMsg);
                }
            }
        }
    }

    /**
     * Verifies if the specified update operation is authorized.
     * @param req  request
     * @param sBOName  BO corresponding to the data being updated
     * @param aoIds	primary keys of the rows to update
     * @param prs  row set of the new data
     * @param oidRowContext if non-null, treat this as the WBS of all rows being updated;
     *                        if null, treat each row as being in its own WBS
     * @throws PhoenixException thrown if either the operation fails or the operation is forbidden
     */
    public static void checkUpdateAccess(PRequest req, String sBOName,
            ObjectId[] aoIds, PrmRowSet prs, ObjectId oidRowContext)
            throws PhoenixException {
        if (!isSecurityEnabled()) {
            return;
        }

        // if super user, allow everything
        if (isSuperUser(req)) {
            return;
        }

        ObjectId oidUser = (req == null ? null : req.getUserId());
        
        // Rows that touch proficiency columns need the user's global privilege regardless of WBS
        // access.
        if (hasProficiencyColumns(sBOName, prs) && !hasUserGlobalPriv(req, oidUser)) {
            Locale           locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
            StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
            String sMsg = sl.getFormattedLocalString(
                "err.security.canteditroleproficiency",
                new String[] { oidUser.toString(), localizeObjectName(sl, sBOName) });
            throw new BoSecurityException(sMsg);
        }

        if (!isDependencyBo(sBOName)) {
            // A fixed context, or an object type that is not WBS-secured, needs no per-row WBS
            // lookup; each row is checked against oidRowContext as given.
            if (oidRowContext != null || !isSecuredObject(sBOName)) {
                if ("UserDefinedFieldValue".equals(sBOName)) {
                    UserDefinedFieldSecurityHelper.canUserUpdateUDFValue(ServerUserPrivsCache.getServerUserPrivsCache(getDbId(req)), req, sBOName, prs);
                }

                for (int il = 0; il < aoIds.length; il++) {
                    try {
                        // Row positions are 1-based, so row il of prs is paired with key
                        // aoIds[il]; prs must hold at least as many rows as aoIds.
                        prs.absolute(il + 1);
                    } catch (PrmRowSetException boe1) {
                        throw new PhoenixException(boe1.getMessage(), boe1);
                    }
                    if (!canDeleteRows(req, sBOName, aoIds[il], prs, oidRowContext)) {
                        Locale           locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                        StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                        // The row key is passed as the WBS id here, so the Projwbs-specific label
                        // is only meaningful when the object itself is a WBS node.
                        String   sRealBOName = localizeWbsObjectName(sl, sBOName, req, aoIds[il]);
                        String        sMsg = sl.getFormattedLocalString(
                                                "err.security.canteditobj",
                                                new String[] { oidUser.toString(), localizeObjectName(sl, sRealBOName) });
                        throw new BoSecurityException(sMsg);
                    }
                }
            } else {
                if ("UserDefinedFieldValue".equals(sBOName)) {
                    UserDefinedFieldSecurityHelper.canUserUpdateUDFValue(ServerUserPrivsCache.getServerUserPrivsCache(getDbId(req)), req, sBOName, prs);
                }

                // Grab the WBS IDs associated with the objects.
                ObjectId[] oidRawRowContextWbsIds = getWbsIdsForObjects(req, sBOName, aoIds);
                // And the WBS IDs associated with the results after the update.
                ObjectId[] oidRawRowContextPostUpdateIds = getRowWbsIds(req, sBOName, prs);
                StringBuffer sExceptionMsgBuffer = new StringBuffer();
                // Unless the before and after image context WBS IDs
                // match up, the objects moved between WBSs and we need to
                // verify permissions for each object independently.
                for (int il = 0; il < aoIds.length; il++) {
                    try {
                        prs.absolute(il + 1);
                    } catch (PrmRowSetException boe1) {
                        throw new PhoenixException(boe1.getMessage(), boe1);
                    }
                    // When neither the stored nor the new row resolves to a WBS, the check falls
                    // back to the caller's context, which is null on this branch.
                    if (oidRawRowContextWbsIds[il] == null && oidRawRowContextPostUpdateIds[il] == null) {
                        if (!canDeleteObjectWithMessage(req, sBOName, aoIds[il], prs, oidRowContext, sExceptionMsgBuffer)) {
                            Locale           locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                            StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                            String        sMsg = null;
                            // A message key written into the buffer by the permission check takes
                            // precedence over the generic edit message and is formatted with the
                            // user id only.
                            if (sExceptionMsgBuffer.length() > 0) {
                                sMsg = sl.getFormattedLocalString(
                                    sExceptionMsgBuffer.toString(),
                                    new String[] { oidUser.toString() });
                            } else {
                                String   sRealBOName = localizeWbsObjectName(sl, sBOName, req, aoIds[il]);
                                sMsg = sl.getFormattedLocalString(
                                    "err.security.canteditobj",
                                    new String[] { oidUser.toString(), localizeObjectName(sl, sRealBOName) });
                            }
                            throw new BoSecurityException(sMsg);
                        }
                    } else if ((oidRawRowContextWbsIds[il] != null
                                && !canDeleteObjectWithMessage(req, sBOName, aoIds[il], prs, oidRawRowContextWbsIds[il], sExceptionMsgBuffer))
                            || (oidRawRowContextPostUpdateIds[il] != null
                                && !oidRawRowContextPostUpdateIds[il].equals(oidRawRowContextWbsIds[il])
                                && !canDeleteObjectWithMessage(req, sBOName, aoIds[il], prs, oidRawRowContextPostUpdateIds[il], sExceptionMsgBuffer))) {
                        Locale           locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                        StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                        String        sMsg = null;
                        if (sExceptionMsgBuffer.length() > 0) {
                            sMsg = sl.getFormattedLocalString(
                                sExceptionMsgBuffer.toString(),
                                new String[] { oidUser.toString() });
                        } else {
                            String   sRealBOName = localizeWbsObjectName(sl, sBOName, req, aoIds[il]);
                            sMsg = sl.getFormattedLocalString(
                                "err.security.canteditobj",
                                new String[] { oidUser.toString(), localizeObjectName(sl, sRealBOName) });
                        }
                        throw new BoSecurityException(sMsg);
                    }
                }
            }
        } else {
            // dependencies: check the WBS before and after the update
            ObjectId[] oidRawRowContextWbsIds = getWbsIdsForObjects(req, sBOName, aoIds);
            // For dependencies the stored and new WBS ids are both checked, one pass per WBS id,
            // so every activity linked before or after the update is covered.
            ObjectId[] oidRawRowContextPostUpdateIds = getRowWbsIds(req, sBOName, prs);
            for (int dl = 0; dl < oidRawRowContextWbsIds.length; dl++) {
                if (!canDeleteRows(req, sBOName, aoIds[0], prs, oidRawRowContextWbsIds[dl])) {
                    Locale           locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                    StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                    String sMsg = sl.getFormattedLocalString(
                        "err.security.canteditobj",
                        new String[] { oidUser.toString(), localizeObjectName(sl, sBOName) });
                    throw new BoSecurityException(sMsg);
                }
            }
            for (int dl = 0; dl < oidRawRowContextPostUpdateIds.length; dl++) {
                if (!canDeleteRows(req, sBOName, aoIds[0], prs, oidRawRowContextPostUpdateIds[dl])) {
                    Locale           locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                    StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                    String sMsg = sl.getFormattedLocalString(
                        "err.security.canteditobj",
                        new String[] { oidUser.toString(), localizeObjectName(sl, sBOName) });
                    throw new BoSecurityException(sMsg);
                }
            }
        }
    }

}
