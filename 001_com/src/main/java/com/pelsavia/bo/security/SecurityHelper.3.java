package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * A static helper class to provide methods to: <UL> <LI>check whether the
 * owning projects of business object instances are locked before they are
 * deleted <LI>load context wbs id data needed to compute per-instance
 * visibility <LI>look up privileges from privilege caches </UL>
 */
public class SecurityHelper {

    /**
     * @param request      PRequest object to indicate the client context.
     * @param sObjectName  object identifier as defined in business object schema file.
     * @param ids          object ids to be deleted.
     * @return  true if some of the owning project of the deleted objects are
     *          locked for update/delete; false otherwise.
     * @throws PhoenixException
     */
    public static boolean isAnyOwningProjectLockedWhenDelete(PRequest request,
                                                             String sObjectName, ObjectId[] ids)
            throws PhoenixException {

        if (isDependencyBo(sObjectName)) {
            Collection taskPredIds = Arrays.asList(toSingleKeyObjectIds(ids));
            // Both ends of the dependency count: a match on either taskpred.proj_id or
            // pred_proj_id blocks the delete. Because of the ||, the checkout query runs only when
            // the share query finds nothing.
            return hasOtherSessionRowsInList(request, "select 1 from " +
                    "projshar, taskpred where " +
                    "projshar.access_level>1 AND " +
                    "(taskpred.proj_id = projshar.proj_id or " +
                    "taskpred.pred_proj_id = projshar.proj_id) and taskpred" +
                    ".task_pred_id in ", taskPredIds)
                    || hasRowsInList(request, "select 1 from " +
                    "project, taskpred where " +
                    "project.checkout_flag='Y' AND " +
                    "(taskpred.proj_id = project.proj_id or " +
                    "taskpred.pred_proj_id = project.proj_id) and taskpred" +
                    ".task_pred_id in ", taskPredIds);

        }
        else if (isActivityCodeBo(sObjectName)) {
            Collection actvCodeIds = Arrays.asList(toSingleKeyObjectIds(ids));
            return hasOtherSessionRowsInList(request, "select 1 from " +
                    "projshar, actvcode, actvtype where " +
                    "projshar.access_level>1 AND " +
                    "actvcode.actv_code_type_id = actvtype.actv_code_type_id " +
                    "and projshar.proj_id = actvtype.proj_id and actvcode" +
                    ".actv_code_id in ", actvCodeIds
            ) || hasRowsInList(request, "select 1 from " +
                    "project, actvcode, actvtype where " +
                    "project.checkout_flag='Y' AND " +
                    "actvcode.actv_code_type_id = actvtype.actv_code_type_id " +
                    "and project.proj_id = actvtype.proj_id  " +
                    "and actvcode.actv_code_id in  ", actvCodeIds);

        } else if (isProjectRelated(sObjectName)) {
            String keyName = null;
            String tableName = null;
            Collection tabPkIds = null;

            if (isProjwbsBo(sObjectName)) {
                tabPkIds = Arrays.asList(toSingleKeyObjectIds(ids));
                // A wbs is also blocked through the project named by orig_proj_id of its own
                // project. The check covers share access above 1 and checkout. When neither
                // applies, the generic table-key check below still runs against the wbs table
                // itself.
                if (hasOtherSessionRowsInList(request,
                        "select 1 from projshar, project parent, projwbs childwbs, "
                        + "project where projshar.access_level> 1 "
                        + "AND parent.proj_id = project.orig_proj_id "
                        + "and parent.proj_id=projshar.proj_id "
                        + "and project.proj_id = childwbs.proj_id and childwbs.wbs_id in ",
                        tabPkIds)
                        ||
                        hasRowsInList(request,
                                "select 1 from project parent, projwbs childwbs, "
                                + "project where "
                                + "parent.checkout_flag='Y' "
                                + "and parent.proj_id = project.orig_proj_id "
                                + "and project.proj_id = childwbs.proj_id and childwbs.wbs_id in ",
                                tabPkIds)
                ) {
                    return true;
                }
                BusinessObjectDef boDef =
                        BODefFactory.getBODef(sObjectName);
                // The generic check below uses the first physical key column of the object's own
                // table.
                keyName = boDef.getKeyPhysicalFieldNames()[0];
                tableName = boDef.getTableName();
             } else if (isWbsResourceQtyBo(sObjectName)){
                 // the first key field is checked against the wbs resource table
                tabPkIds = new HashSet();
                for (ObjectId id:ids) {
                    Integer intValue = (Integer)
                        id.getPrimaryKeyObjects().get(0);
                    // Quantities are locked through their parent wbs resource, so only the first
                    // key part is kept. The set collapses duplicates, so keys (5,1) and (5,2) give
                    // a single id 5.
                    tabPkIds.add(new ObjectId(intValue.intValue()));
                }                                
                BusinessObjectDef boDef =
                        BODefFactory.getBODef(WbsResourceDef.WBSRESOURCE_BO_NAME);
                keyName = boDef.getKeyPhysicalFieldNames()[0];
                tableName = boDef.getTableName();
            } else if (isActivityPeriodActualBo(sObjectName) ||
                    isAssignmentPeriodActualBo(sObjectName)) {
                // use the second key field only
                tabPkIds = new HashSet();
                for (ObjectId id:ids) {
                    Integer intValue = (Integer)
                        id.getPrimaryKeyObjects().get(1);
                    tabPkIds.add(new ObjectId(intValue.intValue()));
                }
                BusinessObjectDef boDef = BODefFactory.getBODef(sObjectName);
                // The table key column [1] matches the second key part collected above.
                keyName = boDef.getKeyPhysicalFieldNames()[1];
                tableName = boDef.getTableName();
            } else {
                BusinessObjectDef boDef = BODefFactory.getBODef(sObjectName);
                keyName = boDef.getKeyPhysicalFieldNames()[0];
                tableName = boDef.getTableName();
                tabPkIds = Arrays.asList(toSingleKeyObjectIds(ids));
            }
            // Every project-related branch has set the table, key column and id collection before
            // this shared check.
            return isAnyProjectLockedByIdColumn(request, tableName, keyName,
                    tabPkIds);

        } else if (UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_BO_NAME
                .equals(sObjectName)) {
            // User-defined field values are checked by their own helper.
            return UserDefinedFieldSecurityHelper.isProjectLockedWhenDelete(
                    request, sObjectName, ids);
        }
        // Objects that are not project-related are never considered locked.
        return false;
    }

    // matches a trailing "order by" clause whose quotes come in pairs
    private static final Pattern orderByPattern =
            Pattern.compile(
                    "order\\s*by\\s[^']*('[^']*'" +
                            "[^']*)*$",
                    Pattern.CASE_INSENSITIVE);

    static Set<String> restrictedColumnNames;
    final static Set<String> activityFinancialCols;
    final static Set<String> projectFundingFinancialCols;
    final static Set<String> assignmentFinancialCols;
    final static Set<String> activityExpenseFinancialCols;
    final static Set<String> resourceFinancialCols;
    final static Set<String> assignmentSummaryFinancialCols;
    final static Set<String> assignmentProficiencyCols;
    final static Set<String> activityPeriodActualObjNames;
    final static Set<String> activityPeriodActualCols;
    final static Set<String> activityAssignmentBoNames;
    final static Set<String> activityDocumentObjNames;
    final static Set<String> activityChildBoNames;
    final static Set<String> activityCodeObjNames;

    /**
     * Context wbs ids are needed exactly for project-related objects.
     */
    public static boolean needContextWbsIdForSecurity(String objName) {
        if (isProjectRelated(objName)) {
            return true;
        }
        return false;
    }

    public static void verifyContextWbsIdForSecurity(PRequest request, String sObjectName, ObjectId contextWbsId,
            ObjectId objectId) throws BoSecurityException {
        // A context wbs id that is already known needs no further check.
        if (contextWbsId != null) {
            return;
        }
        // Owner-lockable objects and activity codes may lack a context wbs id. Only other
        // project-related objects fail here, with a localized message naming the object id.
        if (!isInOwnerLockableObjNames(sObjectName) && !isActivityCodeBo(sObjectName)) {
            if (!isProjectRelated(sObjectName)) {
                return;
            }
            String formattedLocalString = StringLocalizerFactory.getStringLocalizer(request.getLanguage(),
                    request.getCountry(), request.getVariant())
                    .getFormattedLocalString("err.security.ContextWbsIdNotFound", new Object[]{objectId});
            throw new BoSecurityException(formattedLocalString);
        }
    }

    public static boolean isSuperUser(PRequest req) {
        String userId = req.getUserId().toString();
        // User id "0" is never treated as a super user, and the privilege cache is not consulted
        // for it.
        if ("0".equals(userId)) {
            return false;
        }
        AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(req));
        if (upc.isSuperUser(req, userId)) {
            return true;
        }
        return false;
    }

    /**
     * Runs the query and maps the first column to the id in the second column,
     * skipping rows where the second column is null.
     */
    private static Map<String, ObjectId> loadIdMap(PRequest req, String sSql, String fieldName,
            Collection<? extends Object> asIds) throws PhoenixException {
        Map<String, ObjectId> map = null;
        LDBEngine engine = null;
        try {
            engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req, false, false));
            engine.leaseConnection(true);
            String sQuery = sSql + SQLStatementUtil.getKeyORClause(fieldName, asIds);
            PrmRowSet rs = engine.executeSelect(sQuery);
            rs.beforeFirst();
            while (rs.next()) {
                String key = rs.getString(1);
                int value = rs.getInt(2);
                // getInt returns 0 for a SQL null, so wasNull must be checked right after it.
                // Without this check a null wbs_id would map the key to ObjectId 0 instead of
                // leaving it out of the map.
                if (rs.wasNull()) {
                    continue;
                }
                // The map is created lazily, so a query with no usable rows returns null rather
                // than an empty map. The fallback helpers and mapKeysToWbsIds accept a null map.
                if (map == null) {
                    map = new HashMap<>();
                }
                map.put(key, new ObjectId(value));
            }
            rs.close();
        } catch (Exception e) {
            throw new PhoenixException(e.getMessage(), e);
        } finally {
            // A failure to release the connection is swallowed, so it neither hides an earlier
            // exception nor discards a loaded result.
            try {
                if (engine != null) {
                    engine.releaseConnection();
                }
            } catch (PhoenixException boe) {
                // ignored
            }
        }
        return map;
    }

    /**
     * Like {@link #loadIdMap}, but falls back to the third column when the
     * second one is null.
     */
    private static Map<String, ObjectId> loadIdMapWithFallback(PRequest req, String sSql, String fieldName,
            Collection<? extends Object> ids) throws PhoenixException {
        Map<String, ObjectId> map = null;
        LDBEngine engine = null;
        try {
            engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req, false, false));
            engine.leaseConnection(true);
            String sQuery = sSql + SQLStatementUtil.getKeyORClause(fieldName, ids);
            PrmRowSet rs = engine.executeSelect(sQuery);
            rs.beforeFirst();
            while (rs.next()) {
                String key = rs.getString(1);
                int value = rs.getInt(2);
                if (rs.wasNull()) {
                    value = rs.getInt(3);
                    if (rs.wasNull()) {
                        continue;
                    }
                }
                if (map == null) {
                    map = new HashMap<>();
                }
                map.put(key, new ObjectId(value));
            }
            rs.close();
        } catch (Exception e) {
            throw new PhoenixException(e.getMessage(), e);
        } finally {
            try {
                if (engine != null) {
                    engine.releaseConnection();
                }
            } catch (PhoenixException boe) {
                // ignored
            }
        }
        return map;
    }

    private static Set<ObjectId> loadIdSet(PRequest req, String sSql, String fieldName, Set<String> ids)
            throws PhoenixException {
        Set<ObjectId> oidSet = null;
        LDBEngine engine = null;
        try {
            engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req, false, false));
            engine.leaseConnection(true);
            String sQuery = sSql + SQLStatementUtil.getKeyORClause(fieldName, ids);
            PrmRowSet rs = engine.executeSelect(sQuery);
            rs.beforeFirst();
            while (rs.next()) {
                // Only the first column is read, and rows add no key, so the set cannot be matched
                // back to input rows.
                int value = rs.getInt(1);
                if (oidSet == null) {
                    oidSet = new HashSet<>();
                }
                oidSet.add(new ObjectId(value));
            }
            rs.close();
        } catch (Exception e) {
            throw new PhoenixException(e.getMessage(), e);
        } finally {
            try {
                if (engine != null) {
                    engine.releaseConnection();
                }
            } catch (PhoenixException boe) {
                // ignored
            }
        }
        return oidSet;
    }

    /**
     * Collects the ids of the first two columns of the query result into one set.
     */
    private static Set<ObjectId> loadIdPairSet(PRequest req, String sSql, String fieldName,
            Collection<? extends Object> ids) throws PhoenixException {
        Set<ObjectId> set = null;
        LDBEngine engine = null;
        try {
            engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req, false, false));
            engine.leaseConnection(true);
            String sQuery = sSql + SQLStatementUtil.getKeyORClause(fieldName, ids);
            PrmRowSet rs = engine.executeSelect(sQuery);
            rs.beforeFirst();
            while (rs.next()) {
                int iId1 = rs.getInt(1);
                int iId2 = rs.getInt(2);
                if (set == null) {
                    set = new HashSet<>();
                }
                // Both columns go into one set, so an id seen in either column appears only once.
                set.add(new ObjectId(iId1));
                set.add(new ObjectId(iId2));
            }
            rs.close();
        } catch (Exception e) {
            throw new PhoenixException(e.getMessage(), e);
        } finally {
            try {
                if (engine != null) {
                    engine.releaseConnection();
                }
            } catch (PhoenixException boe) {
                // ignored
            }
        }
        return set;
    }

    private static Map<String, ObjectId> loadWbsIdsByActivityId(PRequest request, Set<String> activityIds)
            throws PhoenixException {
        // A null or empty id set returns null without running a query.
        if (activityIds != null && !activityIds.isEmpty()) {
            return loadIdMap(request, "select task.task_id, task.wbs_id from task where ", "task.task_id",
                    activityIds);
        }
        return null;
    }

    private static Map<String, ObjectId> loadProjectWbsIdsByProjectId(PRequest request, Set<String> projectIds)
            throws PhoenixException {
        // Only the project's root wbs node, with proj_node_flag 'Y', is used as the context wbs id
        // of a project.
        if (projectIds != null && !projectIds.isEmpty()) {
            return loadIdMap(request,
                    "select projwbs.proj_id, projwbs.wbs_id from projwbs where projwbs.proj_node_flag = 'Y' and ",
                    "projwbs.proj_id", projectIds);
        }
        return null;
    }

    private static Map<String, ObjectId> loadWbsIdsByTableKey(PRequest request, String tableName,
            String keyFieldName, Collection<? extends Object> keyIds) throws PhoenixException {
        if (keyIds != null && !keyIds.isEmpty()) {
            return loadIdMap(request, "select " + keyFieldName + ", " + tableName + ".wbs_id from " + tableName
                    + " where ", keyFieldName, keyIds);
        }
        return null;
    }

    private static Map<String, ObjectId> loadProjectWbsIdsByTableKey(PRequest request, String tableName,
            String keyFieldName, Collection<? extends Object> keyIds) throws PhoenixException {
        if (keyIds != null && !keyIds.isEmpty()) {
            return loadIdMap(request,
                    "select " + keyFieldName + ", projwbs.wbs_id from projwbs, " + tableName
                    + " where projwbs.proj_node_flag = 'Y' and projwbs.proj_id = " + tableName + ".proj_id and ",
                    keyFieldName, keyIds);
        }
        return null;
    }

    private static ObjectId[] getWbsIdsFromColumn(PrmRowSet rs, String sWbsIdName) throws PhoenixException {
        try {
            ObjectId[] oids = new ObjectId[rs.size()];
            int iColWbsId = rs.getColumnIndex(sWbsIdName);
            rs.beforeFirst();
            while (rs.next()) {
                // getRow is 1-based, so row 3 fills oids[2]. The array is sized by rs.size(), so
                // every row has a slot even if it is left null.
                int rowIndex = rs.getRow() - 1;
                Object objWbsId = rs.getObject(iColWbsId);
                // Both Java null and the PrmNull.NULL sentinel mean absent. A single row without a
                // wbs id fails the whole call.
                if (objWbsId == null || objWbsId == PrmNull.NULL) {
                    throw new PhoenixException("Context wbs id not available.");
                }
                oids[rowIndex] = new ObjectId(rs.getInt(iColWbsId));
            }
            return oids;
        } catch (PrmRowSetException e) {
            throw new PhoenixException(e.getMessage(), e);
        }
    }

    /**
     * Takes the wbs id of each row from its own column, or else looks it up in
     * the map by the other id column.
     */
    private static ObjectId[] getWbsIdsWithFallback(PrmRowSet rs, String sWbsIdName, String sOtherIdName,
            Map<String, ObjectId> idMap, boolean bOptional) throws PhoenixException {
        try {
            ObjectId[] oids = new ObjectId[rs.size()];
            int iColWbsId = rs.getColumnIndex(sWbsIdName);
            int iColOtherId = rs.getColumnIndex(sOtherIdName);
            rs.beforeFirst();
            while (rs.next()) {
                int rowIndex = rs.getRow() - 1;
                // A non-positive column index means the row set has no such column, and that
                // source is skipped. The order of sources is the row's own wbs id, then the map
                // lookup.
                if (iColWbsId > 0) {
                    Object objWbsId = rs.getObject(iColWbsId);
                    if (objWbsId != null && objWbsId != PrmNull.NULL) {
                        oids[rowIndex] = new ObjectId(rs.getInt(iColWbsId));
                        continue;
                    }
                }
                // The row counts as resolved once its other id is present, even when the map has
                // no entry for that id. In that case the slot stays null and no exception is
                // thrown, whatever bOptional says.
                if (iColOtherId > 0 && idMap != null) {
                    Object objOtherId = rs.getObject(iColOtherId);
                    if (objOtherId != null && objOtherId != PrmNull.NULL) {
                        oids[rowIndex] = idMap.get(rs.getString(iColOtherId));
                        continue;
                    }
                }
                // With bOptional the slot is left null and the caller receives null for that row.
                // Without it, one unresolved row fails the whole call.
                if (!bOptional) {
                    throw new PhoenixException("Context wbs id not available.");
                }
            }
            return oids;
        } catch (PrmRowSetException e) {
            throw new PhoenixException(e.getMessage(), e);
        }
    }

    /**
     * Like {@link #getWbsIdsWithFallback}, with a second id column and map to
     * fall back to.
     */
    private static ObjectId[] getWbsIdsWithTwoFallbacks(PrmRowSet rs, String sWbsIdName, String sOtherIdName,
            Map<String, ObjectId> idMap, String sOtherIdName2, Map<String, ObjectId> idMap2, boolean bOptional)
            throws PhoenixException {
        try {
            ObjectId[] oids = new ObjectId[rs.size()];
            int iColWbsId = rs.getColumnIndex(sWbsIdName);
            int iColOtherId = rs.getColumnIndex(sOtherIdName);
            int iColOtherId2 = rs.getColumnIndex(sOtherIdName2);
            rs.beforeFirst();
            while (rs.next()) {
                int rowIndex = rs.getRow() - 1;
                if (iColWbsId > 0) {
                    Object objWbsId = rs.getObject(iColWbsId);
                    if (objWbsId != null && objWbsId != PrmNull.NULL) {
                        oids[rowIndex] = new ObjectId(rs.getInt(iColWbsId));
                        continue;
                    }
                }
                if (iColOtherId > 0) {
                    Object objOtherId = rs.getObject(iColOtherId);
                    if (objOtherId != null && objOtherId != PrmNull.NULL && idMap != null) {
                        // Lookup keys must stringify exactly as the first query column did when
                        // the map was loaded. Here that is toString of the column value, whereas
                        // the one-fallback variant uses getString.
                        oids[rowIndex] = idMap.get(objOtherId.toString());
                        continue;
                    }
                }
                if (iColOtherId2 > 0) {
                    Object objOtherId2 = rs.getObject(iColOtherId2);
                    if (objOtherId2 != null && objOtherId2 != PrmNull.NULL && idMap2 != null) {
                        oids[rowIndex] = idMap2.get(objOtherId2.toString());
                        continue;
                    }
                }
                if (!bOptional) {
                    throw new PhoenixException("Context wbs id not available.");
                }
            }
            return oids;
        } catch (PrmRowSetException e) {
            throw new PhoenixException(e.getMessage(), e);
        }
    }

    private static ObjectId[] mapKeysToWbsIds(ObjectId[] keyIds, Map<String, ObjectId> idMap) {
        ObjectId[] ctWbsIds = new ObjectId[keyIds.length];
        // A null map yields an array of nulls of the same length, one per key.
        if (idMap == null) {
            return ctWbsIds;
        }
        for (int i = 0; i < keyIds.length; i++) {
            // Keys are matched by their string form, which must equal the first query column as
            // read by getString.
            ctWbsIds[i] = idMap.get(keyIds[i].toString());
        }
        return ctWbsIds;
    }

    public static ObjectId[] loadContextWbsIdsWhenCreate(PRequest request, String sObjectName, PrmRowSet rs)
            throws PhoenixException {
        if (sObjectName.equals(ActivityDef.ACTIVITY_BO_NAME)) {
            Set<String> projectIds = new HashSet<>();
            // Project ids are gathered so that rows without their own WbsId can fall back to the
            // project's root wbs.
            collectTwoColumnIds(rs, ActivityDef.FLD_WbsId, null, ActivityDef.FLD_ProjectId, projectIds);
            Map<String, ObjectId> map = loadProjectWbsIdsByProjectId(request, projectIds);
            return getWbsIdsWithFallback(rs, ActivityDef.FLD_WbsId, ActivityDef.FLD_ProjectId, map, false);
        }
        if (sObjectName.equals(ProjwbsDef.PROJWBS_BO_NAME)) {
            try {
                int columnIndex = rs.getColumnIndex(ProjwbsDef.FLD_ProjwbsType);
                rs.beforeFirst();
                // The first row whose type is PROJECT or EPS decides for the whole row set. The
                // array returned is then built from ParentWbsId of every row, and the remaining
                // rows are not checked for type here.
                while (rs.next()) {
                    ProjwbsType projwbsType = ProjwbsType.getProjwbsType(rs.getString(columnIndex));
                    if (ProjwbsType.PROJECT == projwbsType) {
                        return getWbsIdsFromColumn(rs, ProjwbsDef.FLD_ParentWbsId);
                    }
                    if (ProjwbsType.EPS == projwbsType) {
                        // a missing parent wbs id is tolerated here
                        try {
                            return getWbsIdsFromColumn(rs, ProjwbsDef.FLD_ParentWbsId);
                        } catch (PhoenixException e) {
                            return null;
                        }
                    }
                }
            } catch (PrmRowSetException e) {
                throw new PhoenixException(e.getMessage(), e);
            }
            Set<String> projectIds = new HashSet<>();
            collectTwoColumnIds(rs, ProjwbsDef.FLD_ParentWbsId, null, ProjwbsDef.FLD_ProjectId, projectIds);
            Map<String, ObjectId> map = loadProjectWbsIdsByProjectId(request, projectIds);
            return getWbsIdsWithFallback(rs, ProjwbsDef.FLD_ParentWbsId, ProjwbsDef.FLD_ProjectId, map, false);
        }
        if (isActivityChildBo(sObjectName)) {
            Set<String> activityIds = new HashSet<>();
            // Activity child rows without a WbsId fall back to the wbs of their activity's task.
            collectTwoColumnIds(rs, ActivityDef.FLD_WbsId, null, ActivityDef.FLD_ActivityId, activityIds);
            Map<String, ObjectId> map = loadWbsIdsByActivityId(request, activityIds);
            return getWbsIdsWithFallback(rs, ActivityDef.FLD_WbsId, ActivityDef.FLD_ActivityId, map, false);
        }
        if (isWbsResourceQtyBo(sObjectName)) {
            Set<String> wbsResourceIds = new HashSet<>();
            collectIds(rs, WbsResourceQtyDef.FLD_WbsResourceId, wbsResourceIds);
            Map<String, ObjectId> map = loadIdMap(request,
                    "select wbsrsrc.wbsrsrc_id, wbsrsrc.wbs_id from wbsrsrc where ", "wbsrsrc.wbsrsrc_id",
                    wbsResourceIds);
            // A quantity row without its own WbsId takes the wbs of its wbs resource.
            return getWbsIdsWithFallback(rs, WbsResourceQtyDef.FLD_WbsId, WbsResourceQtyDef.FLD_WbsResourceId, map,
                    false);
        }
        if (isWbsChildBo(sObjectName)) {
            Set<String> projectIds = new HashSet<>();
            collectIds(rs, ProjwbsDef.FLD_ProjectId, projectIds);
            Map<String, ObjectId> map = loadProjectWbsIdsByProjectId(request, projectIds);
            return getWbsIdsWithFallback(rs, ProjwbsDef.FLD_WbsId, ProjwbsDef.FLD_ProjectId, map, false);
        }
        if (isInLockableObjNames(sObjectName)) {
            Set<String> projectIds = new HashSet<>();
            collectTwoColumnIds(rs, ProjwbsDef.FLD_ProjectWbsId, null, ProjwbsDef.FLD_ProjectId, projectIds);
            Map<String, ObjectId> map = loadProjectWbsIdsByProjectId(request, projectIds);
            return getWbsIdsWithFallback(rs, ProjwbsDef.FLD_ProjectWbsId, ProjwbsDef.FLD_ProjectId, map, false);
        }
        if (isInOwnerLockableObjNames(sObjectName)) {
            Set<String> projectIds = new HashSet<>();
            collectIds(rs, ProjwbsDef.FLD_ProjectId, projectIds);
            // When no row names a project, no query runs and every row gets a null context wbs id.
            // If the row count cannot be read, an empty array is returned instead.
            if (projectIds.size() <= 0) {
                // no owning projects: every row has no context wbs id
                try {
                    return new ObjectId[rs.size()];
                } catch (Exception e) {
                    return new ObjectId[0];
                }
            }
            Map<String, ObjectId> map = loadProjectWbsIdsByProjectId(request, projectIds);
            // Owner-lockable objects may have no owning project, so unresolved rows yield null
            // instead of an error.
            return getWbsIdsWithFallback(rs, ProjwbsDef.FLD_ProjectWbsId, ProjwbsDef.FLD_ProjectId, map, true);
        }
        if (isProjectIssueBo(sObjectName) || isActivityDocumentBo(sObjectName)) {
            Set<String> activityIds = new HashSet<>();
            Set<String> projectIds = new HashSet<>();
            // Sources are tried in order: the row's WbsId, then the activity's wbs, then the
            // project's root wbs.
            collectThreeColumnIds(rs, "WbsId", null, "ActivityId", activityIds, "ProjectId", projectIds);
            return getWbsIdsWithTwoFallbacks(rs, "WbsId", "ActivityId", loadWbsIdsByActivityId(request, activityIds),
                    "ProjectId", loadProjectWbsIdsByProjectId(request, projectIds), false);
        }
        if (isDependencyBo(sObjectName)) {
            Set<String> activityIds = new HashSet<>();
            collectIdsFromBothColumns(rs, DependencyDef.FLD_SuccessorActivityId,
                    DependencyDef.FLD_PredecessorActivityId, activityIds);
            // The result is not one entry per row. It holds the distinct wbs ids of the successor
            // and predecessor activities of all rows together. Two dependencies sharing an
            // activity give fewer ids than rows, and the order follows the HashSet.
            return toObjectIdArray(loadIdSet(request, "select task.wbs_id from task where ", "task.task_id",
                    activityIds));
        }
        if (isActivityCodeBo(sObjectName)) {
            Set<String> codeTypeIds = new HashSet<>();
            collectIds(rs, ActivityCodeDef.FLD_ActivityCodeTypeId, codeTypeIds);
            Map<String, ObjectId> map = loadIdMap(request,
                    "select actvtype.actv_code_type_id, projwbs.wbs_id from projwbs, actvtype where projwbs.proj_node_flag = 'Y' and projwbs.proj_id = actvtype.proj_id and ",
                    "actvtype.actv_code_type_id", codeTypeIds);
            // Code types without a project, which match no row in the join, are allowed and leave
            // the row's context wbs id null.
            return getWbsIdsWithFallback(rs, ProjwbsDef.FLD_ProjectWbsId, ActivityCodeDef.FLD_ActivityCodeTypeId,
                    map, true);
        }
        if (isResourceHourOrAssignmentPeriodActualBo(sObjectName)) {
            Set<String> assignmentIds = new HashSet<>();
            collectIds(rs, "AssignmentId", assignmentIds);
            // An assignment row without its own ProjectWbsId takes the wbs of the task that owns
            // the assignment.
            return getWbsIdsWithFallback(rs, "ProjectWbsId", "AssignmentId",
                    loadIdMap(request,
                    "select taskrsrc.taskrsrc_id, task.wbs_id from task, taskrsrc where task.task_id = taskrsrc.task_id and ",
                    "taskrsrc.taskrsrc_id", assignmentIds), false);
        }
        return null;
    }
}
