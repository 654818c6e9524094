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
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Authorization helper for business object access checks.
 */
public class SecurityHelper2 {
  private static final Pattern groupByPattern = Pattern.compile("group\\s+by\\s[^']*('[^']*'[^']*)*$", Pattern.CASE_INSENSITIVE);

  static Set<String> cachedBoNames;

  static final Set<String> projectScopedObjectNames;
  static final Set<String> activityObjectNames;
  static final Set<String> wbsScopedObjectNames;
  static final Set<String> resourceObjectNames;
  static final Set<String> hierarchyObjectNames;

  static final Set<String> activityColumns;
  static final Set<String> assignmentProficiencyCols;

  static final Set<String> wbsResourceObjectNames;

  static final Set<String> assignmentObjectNames;

  static final Set<String> actualCostName;

  static final Set<String> activityCodeObjectNames;

  static final Set<String> activityDocBoNames;

  static final Set<String> baselineObjectNames;

  /**
   * Returns true if the objects described by {@code ids}
   * are locked because a related project is shared
   * or checked out.
   *
   * @param request client request context
   * @param boName bo name
   * @param ids ids of the objects to check
   * @return true for locked objects
   * @throws PhoenixException for transaction failures
   */
  public static boolean isLockedForObjects(PRequest request, String boName, ObjectId[] ids) throws PhoenixException {
    // We need special handling for TASK_PRED because
    // relationships link two tasks from two different projects;
    // if one is checked out then both should be locked, regardless of project access granted
    if (isDependencyBo(boName)) {
      // Relationships have single-part keys, so each id is used directly in the IN clause.
      List<Object> primaryKeyList = Arrays.asList(toSinglePartKeys(ids));
      String dsProjectShareBulk = "select 1 from projshar, taskpred where projshar.access_level>1 "
        + "AND (taskpred.proj_id = projshar.proj_id or taskpred.pred_proj_id = projshar.proj_id) "
        + "and taskpred.task_pred_id in ";

      // Either shared access above level 1 held by another session or a checked-out project locks
      // the relationship; the sharing check runs first and returns early.
      boolean locked = hasOtherSessionMatch(request, dsProjectShareBulk, primaryKeyList);
      if (locked) {
        return true;
      }

      String bulkPattern = "select 1 from project, taskpred where project.checkout_flag='Y' "
        + "AND (taskpred.proj_id = project.proj_id or taskpred.pred_proj_id = project.proj_id) "
        + "and taskpred.task_pred_id in ";
      return hasMatchingRows(request, bulkPattern, primaryKeyList);
    }

    // We need special handling for ACTVCODE because
    // the security references go from ACTVCODE -> ACTVTYPE -> PROJECT
    if (isActivityCodeBo(boName)) {
      // The code's project is reached through its code type, so the joins go from code to type to
      // project.
      List<Object> primaryKeyList = Arrays.asList(toSinglePartKeys(ids));
      String dsActvCodeShareBulk = "select 1 from projshar, actvcode, actvtype where projshar.access_level>1 "
        + "AND actvcode.actv_code_type_id = actvtype.actv_code_type_id and projshar.proj_id = actvtype.proj_id "
        + "and actvcode.actv_code_id in ";

      boolean locked = hasOtherSessionMatch(request, dsActvCodeShareBulk, primaryKeyList);

      if (locked) {
        return true;
      }

      String bulkPatternActvCode = "select 1 from project, actvcode, actvtype where project.checkout_flag='Y' "
        + "AND actvcode.actv_code_type_id = actvtype.actv_code_type_id and project.proj_id = actvtype.proj_id  "
        + "and actvcode.actv_code_id in  ";

      return hasMatchingRows(request, bulkPatternActvCode, primaryKeyList);
    }

    if (isProjectScopedBo(boName)) {
      Collection<Object> idSetIn = null;
      BusinessObjectDef bodef = null;
      String BO_AliasKey = null;
      String BO_AliasNameTable = null;

      if (isProjwbsBo(boName)) {
        // we must check the parent's access AND the child's access!

        // check parents in a bulk operation
        idSetIn = Arrays.asList(toSinglePartKeys(ids));
        String dsProjectExtBulk = "select 1 from projshar, project parent, projwbs childwbs, project" + " where projshar.access_level> 1 AND "
          + "parent.proj_id = project.orig_proj_id and parent.proj_id=projshar.proj_id "
          + "and project.proj_id = childwbs.proj_id and " + "childwbs.wbs_id in ";

        boolean locked = hasOtherSessionMatch(request, dsProjectExtBulk, idSetIn);

        if (locked) {
          return true;
        }

        String bulkPattern = "select 1 from project parent, projwbs childwbs, project"
          + " where parent.checkout_flag='Y' " + "and parent.proj_id = project.orig_proj_id and "

          // Here's where we check access on the child, we fetch the child's
          // proj_id by using the BO key 'wbs_id'
          + "project.proj_id = childwbs.proj_id and " + "childwbs.wbs_id in ";

        if (hasMatchingRows(request, bulkPattern, idSetIn)) {
          return true;
        }

        // now check the child's access
        bodef = BODefFactory.getBODef(boName);

        BO_AliasKey = bodef.getKeyPhysicalFieldNames()[0];
        BO_AliasNameTable = bodef.getTableName();
      } else if (isWbsResourceQtyBo(boName)) {
        // A set is used so that several rows of the same parent are checked only once.
        idSetIn = new HashSet<Object>();
        for (ObjectId id : ids) {
          // Quantity rows are checked through the WBS resource they belong to; the first key part
          // is that resource's id.
          Integer wbsResourceId = (Integer) id.getPrimaryKeyObjects().get(0);
          // use the wbsrsrc id
          idSetIn.add(new ObjectId(wbsResourceId.intValue()));
        }

        bodef = BODefFactory.getBODef(WbsResourceDef.WBSRESOURCE_BO_NAME);
        BO_AliasKey = bodef.getKeyPhysicalFieldNames()[0];
        BO_AliasNameTable = bodef.getTableName();
      } else if (isActivityPeriodActualBo(boName) || isAssignmentPeriodActualBo(boName)) {
        idSetIn = new HashSet<Object>();
        for (ObjectId id : ids) {
          // Period actual rows are checked through the second part of their key, which is used as
          // an activity id.
          Integer activityId = (Integer) id.getPrimaryKeyObjects().get(1);

          idSetIn.add(new ObjectId(activityId.intValue()));
        }

        bodef = BODefFactory.getBODef(boName);
        BO_AliasKey = bodef.getKeyPhysicalFieldNames()[1]; // the second field
                                                           // in the primary key
        BO_AliasNameTable = bodef.getTableName();
      } else {
        bodef = BODefFactory.getBODef(boName);

        BO_AliasKey = bodef.getKeyPhysicalFieldNames()[0];
        BO_AliasNameTable = bodef.getTableName();
        idSetIn = Arrays.asList(toSinglePartKeys(ids));
      }

      // The id set, key column and table chosen above decide which rows are checked for project
      // access.
      return hasProjectAccessForTable(request, BO_AliasNameTable, BO_AliasKey, idSetIn);
    } else if (UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_BO_NAME.equals(boName)) {
      // Check the locking status of this UDFV object.
      return UserDefinedFieldSecurityHelper.isProjectLockedWhenDelete(request, boName, ids);
    }

    // Objects of any other kind are never reported as locked.
    return false;
  }

  /**
   * Returns true if the object is secured by its project scope.
   *
   * @param boName bo name
   * @return true for project-scoped objects
   */
  public static boolean isSecuredObject(String boName) {
    if (isProjectScopedBo(boName)) {
      return true;
    }

    return false;
  }

  /**
   * Throws BoSecurityException if a project-scoped object has no context wbs id.
   *
   * @param request client request context
   * @param boName bo name
   * @param contextWbsId wbs id to check
   * @param currentId current object's id
   * @throws BoSecurityException for missing wbs id
   */
  public static void checkContextWbsId(PRequest request, String boName, ObjectId contextWbsId, ObjectId currentId) throws BoSecurityException {
    // A context wbs id is present, so there is nothing to check.
    if (contextWbsId != null) {
      return;
    }

    // Project-level objects and activity codes may lack a context wbs id, so these kinds are let
    // through.
    if (isProjectRelatedBo(boName) || isActivityCodeBo(boName)) {
      return;
    }

    if (isProjectScopedBo(boName)) {
      String errMsg = StringLocalizerFactory
        .getStringLocalizer(request.getLanguage(), request.getCountry(), request.getVariant())
        .getFormattedLocalString("err.security.ContextWbsIdNotFound", new Object[] { currentId });
      throw new BoSecurityException(errMsg);
    }
  }

  /**
   * Returns true if the user has Super User status.
   *
   * @param request client request context
   * @return true for super user
   */
  public static boolean isSuperUser(PRequest request) {
    String userId = request.getUserId().toString();
    // The user id "0" is never taken as a super user and the privileges cache is not consulted for
    // it.
    if ("0".equals(userId)) {
      return false;
    }

    AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(request));
    if (upc.isSuperUser(request, userId)) {
      return true;
    }

    return false;
  }

  /**
   * Returns a map from the first selected column to the id in the second column.
   *
   * @param request client request context
   * @param queryPrefix select statement with table name on the right
   * @param key_field field to search by
   * @param ids values to search for
   * @return key to objectId table
   * @throws PhoenixException for SQL failures
   */
  private static Map<String, ObjectId> queryObjectIdsByKey(PRequest request, String queryPrefix, String key_field, Collection<?> ids)
      throws PhoenixException {
    Map<String, ObjectId> ctWbsIds = null;

    LDBEngine ldbEngine = null;
    try {
      ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, false, false));
      ldbEngine.leaseConnection(true);

      String sql = queryPrefix + SQLStatementUtil.getKeyORClause(key_field, ids);

      PrmRowSet rs = ldbEngine.executeSelect(sql);

      for (rs.beforeFirst(); rs.next();) {
        String key = rs.getString(1);
        int idForKey = rs.getInt(2);
        // Rows whose second column is null are dropped, so their key is absent from the map and
        // callers see null for it.
        if (rs.wasNull()) {
          continue;
        }

        // The map is created lazily, so an empty result returns null, never an empty map; callers
        // must handle null.
        if (ctWbsIds == null) {
          ctWbsIds = new HashMap<String, ObjectId>();
        }
        ctWbsIds.put(key, new ObjectId(idForKey));
      }
      rs.close();
    } catch (Exception e) {
      throw new PhoenixException(e.getMessage(), e);
    } finally {
      try {
        if (ldbEngine != null) {
          ldbEngine.releaseConnection();
        }
      } catch (PhoenixException boe) {
      }
    }

    // A duplicated key keeps the id of the last row read for it.
    return ctWbsIds;
  }

  /**
   * Returns a map from the first selected column to the id in the second column,
   * or in the third column where the second one is null.
   *
   * @param request client request context
   * @param queryPrefix select statement with table name on the right
   * @param key_field field to search by
   * @param ids values to search for
   * @return key to objectId table
   * @throws PhoenixException for SQL failures
   */
  private static Map<String, ObjectId> queryObjectIdsWithFallback(PRequest request, String queryPrefix, String key_field,
      Collection<?> ids) throws PhoenixException {
    Map<String, ObjectId> ctWbsIds = null;

    LDBEngine ldbEngine = null;
    try {
      ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, false, false));
      ldbEngine.leaseConnection(true);

      String sql = queryPrefix + SQLStatementUtil.getKeyORClause(key_field, ids);

      PrmRowSet rs = ldbEngine.executeSelect(sql);

      for (rs.beforeFirst(); rs.next();) {
        String key = rs.getString(1);
        int firstId = rs.getInt(2);
        // The third column is read only when the second one is null; a row with both null is
        // dropped.
        if (rs.wasNull()) {
          firstId = rs.getInt(3);
          if (rs.wasNull()) {
            continue;
          }
        }

        if (ctWbsIds == null) {
          ctWbsIds = new HashMap<String, ObjectId>();
        }
        ctWbsIds.put(key, new ObjectId(firstId));
      }
      rs.close();
    } catch (Exception e) {
      throw new PhoenixException(e.getMessage(), e);
    } finally {
      try {
        if (ldbEngine != null) {
          ldbEngine.releaseConnection();
        }
      } catch (PhoenixException boe) {
      }
    }

    return ctWbsIds;
  }

  /**
   * Returns all the ObjectIds found in a query.
   *
   * @param request client request context
   * @param queryPrefix select statement with table name on the right
   * @param key_field field to search by
   * @param ids values to search for
   * @return set of object ids
   * @throws PhoenixException for SQL failures
   */
  private static Set<ObjectId> querySetOfObjectIds(PRequest request, String queryPrefix, String key_field, Set<String> ids)
      throws PhoenixException {
    Set<ObjectId> objectIds = null;

    LDBEngine ldbEngine = null;
    try {
      ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, false, false));
      ldbEngine.leaseConnection(true);

      String sql = queryPrefix + SQLStatementUtil.getKeyORClause(key_field, ids);

      PrmRowSet rs = ldbEngine.executeSelect(sql);

      for (rs.beforeFirst(); rs.next();) {
        int firstId = rs.getInt(1);

        // Null, not an empty set, is returned when the query finds no rows.
        if (objectIds == null) {
          objectIds = new HashSet<ObjectId>();
        }
        objectIds.add(new ObjectId(firstId));
      }

      rs.close();
    } catch (Exception e) {
      throw new PhoenixException(e.getMessage(), e);
    } finally {
      try {
        if (ldbEngine != null) {
          ldbEngine.releaseConnection();
        }
      } catch (PhoenixException boe) {
      }
    }

    return objectIds;
  }

  /**
   * Returns set of all object ids from a pair of fields.
   *
   * @param request client request context
   * @param queryPrefix select statement with table name on the right
   * @param key_field field to search by
   * @param ids values to search for
   * @return set of object ids
   * @throws PhoenixException for SQL failures
   */
  private static Set<ObjectId> queryObjectIdPairs(PRequest request, String queryPrefix, String key_field, Collection<?> ids)
      throws PhoenixException {
    Set<ObjectId> objectIds = null;

    LDBEngine ldbEngine = null;
    try {
      ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, false, false));
      ldbEngine.leaseConnection(true);

      String sql = queryPrefix + SQLStatementUtil.getKeyORClause(key_field, ids);

      PrmRowSet rs = ldbEngine.executeSelect(sql);

      for (rs.beforeFirst(); rs.next();) {
        int firstId = rs.getInt(1);
        // Both columns of each row go into one set, so duplicates across rows and columns
        // collapse.
        int secondId = rs.getInt(2);

        if (objectIds == null) {
          objectIds = new HashSet<ObjectId>();
        }
        objectIds.add(new ObjectId(firstId));
        objectIds.add(new ObjectId(secondId));
      }
      rs.close();
    } catch (Exception e) {
      throw new PhoenixException(e.getMessage(), e);
    } finally {
      try {
        if (ldbEngine != null) {
          ldbEngine.releaseConnection();
        }
      } catch (PhoenixException boe) {
      }
    }

    return objectIds;
  }

  /**
   * Returns map mapping taskIds to wbsIds.
   *
   * @param request client request context
   * @param taskIds task ids to map
   * @return task id to wbs map table
   * @throws PhoenixException for SQL failures
   */
  private static Map<String, ObjectId> queryTaskWbsIds(PRequest request, Set<String> taskIds) throws PhoenixException {
    // Skips the database round trip and returns null for an empty id set, matching what the query
    // would give for no rows.
    if (taskIds == null || taskIds.isEmpty()) {
      return null;
    }

    return queryObjectIdsByKey(request, "select task.task_id, task.wbs_id from task where ", "task.task_id", taskIds);
  }

  /**
   * Returns map mapping projIds to project wbsIds.
   *
   * @param request client request context
   * @param projIds project ids to map
   * @return project id to wbs map table
   * @throws PhoenixException for SQL failures
   */
  private static Map<String, ObjectId> queryProjwbsIds(PRequest request, Set<String> projIds) throws PhoenixException {
    if (projIds == null || projIds.isEmpty()) {
      return null;
    }

    // Only the project node row of each project is taken, so each project id maps to its
    // project-level wbs id.
    return queryObjectIdsByKey(request, "select projwbs.proj_id, projwbs.wbs_id from projwbs where projwbs.proj_node_flag = 'Y' and ",
      "projwbs.proj_id", projIds);
  }

  /**
   * Returns map mapping object ids to the wbs_id column of their table.
   *
   * @param request client request context
   * @param table table name
   * @param idColumn id column to search by
   * @param objectIds ids to map
   * @return object id to wbs map table
   * @throws PhoenixException for SQL failures
   */
  private static Map<String, ObjectId> queryWbsIdsOfObjects(PRequest request, String table, String idColumn,
      Collection<?> objectIds) throws PhoenixException {
    if (objectIds == null || objectIds.isEmpty()) {
      return null;
    }

    return queryObjectIdsByKey(request, "select " + idColumn + ", " + table + ".wbs_id from " + table + " where ", idColumn, objectIds);
  }

  /**
   * Returns map mapping object ids to the project wbs id of their project.
   *
   * @param request client request context
   * @param table table name
   * @param idColumn id column to search by
   * @param objectIds ids to map
   * @return object id to project wbs map table
   * @throws PhoenixException for SQL failures
   */
  private static Map<String, ObjectId> queryProjectWbsIds(PRequest request, String table, String idColumn, Collection<?> objectIds)
      throws PhoenixException {
    if (objectIds == null || objectIds.isEmpty()) {
      return null;
    }

    return queryObjectIdsByKey(request,
      "select " + idColumn + ", projwbs.wbs_id from projwbs, " + table + " where projwbs.proj_node_flag = 'Y' "
        + "and projwbs.proj_id = " + table + ".proj_id and ",
      idColumn, objectIds);
  }

  /**
   * Returns  wbs ids from rowSet or throw an exception if not available.
   *
   * @param rs result set
   * @param wbsIdKey column for wbs id
   * @return array of object ids
   * @throws PhoenixException if ids are missing
   */
  private static ObjectId[] readWbsIds(PrmRowSet rs, String wbsIdKey) throws PhoenixException {
    int index;

    try {
      ObjectId[] ctWbsIds = new ObjectId[rs.size()];

      int wbsId_pos = rs.getColumnIndex(wbsIdKey);

      for (rs.beforeFirst(); rs.next();) {
        // Row numbers start at 1, so the row position minus one is the array slot; for a row set
        // of 3 rows the slots are 0, 1 and 2.
        index = rs.getRow() - 1;

        Object wbsId = rs.getObject(wbsId_pos);

        // A single row without a wbs id fails the whole call; no partial array is returned.
        if (wbsId == null || wbsId == PrmNull.NULL) {
          throw new PhoenixException("Context wbs id not available.");
        }

        ctWbsIds[index] = new ObjectId(rs.getInt(wbsId_pos));
      }

      return ctWbsIds;
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  /**
   * Returns  WBS ids from rowSet, from map or throw an exception if not available.
   *
   * @param rs result set
   * @param wbsIdKey column for wbs id
   * @return array of object ids
   * @throws PhoenixException if ids are missing
   */
  private static ObjectId[] readWbsIdsWithMap(PrmRowSet rs, String wbsIdKey, String projIdKey, Map<String, ObjectId> projmap,
      boolean allow_ctprojnodeid) throws PhoenixException {
    int index;

    try {
      ObjectId[] ctWbsIds = new ObjectId[rs.size()];

      int wbsIdPos = rs.getColumnIndex(wbsIdKey);
      int projIdPos = rs.getColumnIndex(projIdKey);

      for (rs.beforeFirst(); rs.next();) {
        index = rs.getRow() - 1;

        // Column indexes are tested against zero, so a missing column is taken to give an index
        // below one; that column is then skipped instead of read.
        if (wbsIdPos > 0) {
          Object wbsId = rs.getObject(wbsIdPos);
          if (wbsId != null && wbsId != PrmNull.NULL) {
            ctWbsIds[index] = new ObjectId(rs.getInt(wbsIdPos));
            continue;
          }
        }

        if (projIdPos > 0 && projmap != null) {
          Object projId = rs.getObject(projIdPos);
          if (projId != null && projId != PrmNull.NULL) {
            // A project id absent from the map leaves a null entry here without an exception, even
            // when null entries are not otherwise allowed.
            ctWbsIds[index] = projmap.get(rs.getString(projIdPos));

            continue;
          }
        }

        // Only a row with neither a usable wbs id nor a usable project id reaches this point.
        if (!allow_ctprojnodeid) {
          throw new PhoenixException("Context wbs id not available.");
        }
      }

      return ctWbsIds;
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  /**
   * Returns  WBS ids from rowSet, from map or throw an exception if not available.
   *
   * @param rs result set
   * @param wbsIdKey column for wbs id
   * @return array of object ids
   * @throws PhoenixException if ids are missing
   */
  private static ObjectId[] readWbsIdsWithTwoMaps(PrmRowSet rs, String wbsIdKey, String projIdKey, Map<String, ObjectId> projMap,
      String taskIdKey, Map<String, ObjectId> taskMap, boolean allow_ctprojnodeid) throws PhoenixException {
    int index;

    try {
      ObjectId[] ctWbsIds = new ObjectId[rs.size()];

      int wbsIdPos = rs.getColumnIndex(wbsIdKey);
      int projIdPos = rs.getColumnIndex(projIdKey);
      int taskIdPos = rs.getColumnIndex(taskIdKey);

      for (rs.beforeFirst(); rs.next();) {
        index = rs.getRow() - 1;

        if (wbsIdPos > 0) {
          Object wbsId = rs.getObject(wbsIdPos);
          if (wbsId != null && wbsId != PrmNull.NULL) {
            ctWbsIds[index] = new ObjectId(rs.getInt(wbsIdPos));
            continue;
          }
        }

        if (projIdPos > 0) {
          Object projId = rs.getObject(projIdPos);
          if (projId != null && projId != PrmNull.NULL && projMap != null) {
            // Same precedence as the single-map reader: the row's own wbs id first, then the first
            // map, then the second.
            ctWbsIds[index] = projMap.get(projId.toString());
            continue;
          }
        }

        if (taskIdPos > 0) {
          Object taskId = rs.getObject(taskIdPos);
          if (taskId != null && taskId != PrmNull.NULL && taskMap != null) {
            ctWbsIds[index] = taskMap.get(taskId.toString());
            continue;
          }
        }

        // Only reached when all three columns are missing or null for this row.
        if (!allow_ctprojnodeid) {
          throw new PhoenixException("Context wbs id not available.");
        }
      }

      return ctWbsIds;
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  /**
   * Returns  wbs ids for a bo keys and a map from the key fields to their project or activity.
   *
   * @param keys BO keys
   * @param ctWbsIdMap wbs ids map
   * @return array of wbs ids
   */
  private static ObjectId[] mapKeysToWbsIds(ObjectId[] keys, Map<String, ObjectId> ctWbsIdMap) {
    ObjectId[] ctWbsIds = new ObjectId[keys.length];

    // A null map means no rows were found, so every slot stays null; the array length still
    // matches the keys.
    if (ctWbsIdMap == null) {
      return ctWbsIds;
    }

    for (int i = 0; i < keys.length; i++) {
      // keys in this table are single part
      ctWbsIds[i] = ctWbsIdMap.get(keys[i].toString());
    }

    return ctWbsIds;
  }

  /**
   * Returns context wbs ids for the rows of the row set, if needed for security.
   *
   * @param request client request context
   * @param boName bo name
   * @param rs result set
   * @return array of object ids
   * @throws PhoenixException if ids are missing, row set is closed, or WBS cannot be found
   */
  public static ObjectId[] resolveWbsIds(PRequest request, String boName, PrmRowSet rs) throws PhoenixException {
    // ---- ProjectWbs-scoped objects
    if (boName.equals(ActivityDef.ACTIVITY_BO_NAME)) {
      Set<String> projIds = new HashSet<String>();

      collectEitherIds(rs, ActivityDef.FLD_WbsId, null, ActivityDef.FLD_ProjectId, projIds);

      Map<String, ObjectId> projMap = queryProjwbsIds(request, projIds);

      return readWbsIdsWithMap(rs, ActivityDef.FLD_WbsId, ActivityDef.FLD_ProjectId, projMap, false);
    }

    if (boName.equals(ProjwbsDef.PROJWBS_BO_NAME)) {
      // Project and EPS rows take their context from the ParentWbsId column.
      try {
        int projwbsTypeColIndex = rs.getColumnIndex(ProjwbsDef.FLD_ProjwbsType);

        ProjwbsType rowType;
        for (rs.beforeFirst(); rs.next();) {
          rowType = ProjwbsType.getProjwbsType(rs.getString(projwbsTypeColIndex));

          if (ProjwbsType.PROJECT == rowType) {
            // Stops at the first row: the type of that row decides the branch for the whole row
            // set, so mixed project and WBS rows are read as if all had the first row's type.
            return readWbsIds(rs, ProjwbsDef.FLD_ParentWbsId);
          } else {
            if (ProjwbsType.EPS == rowType) {
              try {
                // An EPS row whose parent id is missing yields null for the whole result instead
                // of an exception, unlike the project branch above.
                return readWbsIds(rs, ProjwbsDef.FLD_ParentWbsId);
              } catch (PhoenixException e) {
                return null;
              }
            }
          }
        }
      } catch (PrmRowSetException e) {
        throw new PhoenixException(e.getMessage(), e);
      }

      // else its a WBS row and it needs the projId
      Set<String> projIds = new HashSet<String>();

      collectEitherIds(rs, ProjwbsDef.FLD_ParentWbsId, null, ProjwbsDef.FLD_ProjectId, projIds);

      Map<String, ObjectId> projMap = queryProjwbsIds(request, projIds);

      return readWbsIdsWithMap(rs, ProjwbsDef.FLD_ParentWbsId, ProjwbsDef.FLD_ProjectId, projMap, false);
    }

    // ---- Activity-scoped objects
    if (isActivityRelatedBo(boName)) {
      Set<String> tmpTaskIds = new HashSet<String>();

      collectEitherIds(rs, ActivityDef.FLD_WbsId, null, ActivityDef.FLD_ActivityId, tmpTaskIds);

      Map<String, ObjectId> taskMap = queryTaskWbsIds(request, tmpTaskIds);

      return readWbsIdsWithMap(rs, ActivityDef.FLD_WbsId, ActivityDef.FLD_ActivityId, taskMap, false);
    }

    if (isWbsResourceQtyBo(boName)) {
      Set<String> tmpWbsResIds = new HashSet<String>();

      // The WBS resource id is required on every row; its wbs id fills rows that do not carry one
      // themselves.
      collectRequiredIds(rs, WbsResourceQtyDef.FLD_WbsResourceId, tmpWbsResIds);

      Map<String, ObjectId> wbsResMap = queryObjectIdsByKey(request, "select wbsrsrc.wbsrsrc_id, wbsrsrc.wbs_id from wbsrsrc where ",
        "wbsrsrc.wbsrsrc_id", tmpWbsResIds);

      return readWbsIdsWithMap(rs, WbsResourceQtyDef.FLD_WbsId, WbsResourceQtyDef.FLD_WbsResourceId, wbsResMap, false);
    }

    // ---- Wbs-scoped objects
    if (isWbsRelatedBo(boName)) {
      Set<String> projIds = new HashSet<String>();

      collectRequiredIds(rs, ProjwbsDef.FLD_ProjectId, projIds);

      Map<String, ObjectId> projMap = queryProjwbsIds(request, projIds);

      return readWbsIdsWithMap(rs, ProjwbsDef.FLD_WbsId, ProjwbsDef.FLD_ProjectId, projMap, false);
    }

    if (isNotificationRelatedBo(boName)) {
      Set<String> idSetIn = new HashSet<String>();

      collectEitherIds(rs, ProjwbsDef.FLD_ProjectWbsId, null, ProjwbsDef.FLD_ProjectId, idSetIn);

      Map<String, ObjectId> projMap = queryProjwbsIds(request, idSetIn);

      return readWbsIdsWithMap(rs, ProjwbsDef.FLD_ProjectWbsId, ProjwbsDef.FLD_ProjectId, projMap, false);
    }

    // ---- Project-scoped objects
    if (isProjectRelatedBo(boName)) {
      // the project id is either a key or a FK on the BO

      Set<String> idSetIn = new HashSet<String>();

      collectOptionalIds(rs, ProjwbsDef.FLD_ProjectId, idSetIn);

      if (idSetIn.size() > 0) {
        Map<String, ObjectId> projMap = queryProjwbsIds(request, idSetIn);

        // rows without a project id are allowed here
        return readWbsIdsWithMap(rs, ProjwbsDef.FLD_ProjectWbsId, ProjwbsDef.FLD_ProjectId, projMap, true);
      }

      // it is possible that there are no project ids, yet the row can exist
      try {
        // No row had a project id, so every context is left null; the array still has one slot per
        // row so callers can index it by row.
        ObjectId[] ctProjNodeIds = new ObjectId[rs.size()];
        return ctProjNodeIds;
      } catch (Exception e) {
        return new ObjectId[0];
      }
    }

    if (isProjectIssueBo(boName) || isActivityDocumentBo(boName)) {
      // the context comes from the wbs, the activity or the project
      Set<String> tmpTaskIds = new HashSet<String>();
      Set<String> projIds = new HashSet<String>();

      // The ActivityId column is matched with the task map and ProjectId with the project map in
      // the read below, in that order.
      collectEitherIdsOfThree(rs, "WbsId", null, "ActivityId", tmpTaskIds, "ProjectId", projIds);

      Map<String, ObjectId> taskMap = queryTaskWbsIds(request, tmpTaskIds);

      Map<String, ObjectId> projMap = queryProjwbsIds(request, projIds);

      return readWbsIdsWithTwoMaps(rs, "WbsId", "ActivityId", taskMap, "ProjectId", projMap, false);
    }

    // Relationships
    if (isDependencyBo(boName)) {
      // There are two activities over here.
      Set<String> idSetIn = new HashSet<String>();

      // Both the successor and the predecessor activity of each row go into the same set, since
      // either side may carry the security context.
      collectRequiredIdPair(rs, DependencyDef.FLD_SuccessorActivityId, DependencyDef.FLD_PredecessorActivityId, idSetIn);

      Set<ObjectId> resultIdSet = querySetOfObjectIds(request, "select task.wbs_id from task where ", "task.task_id", idSetIn);

      // The result is one wbs id per distinct activity found, not one per row, so its length and
      // order do not follow the rows of the row set; two links to activities in the same WBS give
      // one entry.
      return toObjectIdArray(resultIdSet);

    }

    // Activity Codes
    if (isActivityCodeBo(boName)) {
      Set<String> idSetIn = new HashSet<String>();

      collectRequiredIds(rs, ActivityCodeDef.FLD_ActivityCodeTypeId, idSetIn);

      Map<String, ObjectId> ctWbsIdMap = queryObjectIdsByKey(request,
        "select actvtype.actv_code_type_id, projwbs.wbs_id from projwbs, actvtype where projwbs.proj_node_flag = 'Y' and projwbs.proj_id = actvtype.proj_id and ",
        "actvtype.actv_code_type_id", idSetIn);

      // Null contexts are allowed here, so rows whose code type has no project keep a null entry.
      return readWbsIdsWithMap(rs, ProjwbsDef.FLD_ProjectWbsId, ActivityCodeDef.FLD_ActivityCodeTypeId, ctWbsIdMap, true);
    }

    if (isResourceOrAssignmentPeriodBo(boName)) {
      Set<String> idSetIn = new HashSet<String>();

      collectRequiredIds(rs, "AssignmentId", idSetIn);

      Map<String, ObjectId> ctWbsIdMap = queryObjectIdsByKey(request,
        "select taskrsrc.taskrsrc_id, task.wbs_id from task, taskrsrc where task.task_id = taskrsrc.task_id and ",
        "taskrsrc.taskrsrc_id", idSetIn);

      // Assignment ids are mapped to the wbs id of the assignment's activity through the task
      // join.
      return readWbsIdsWithMap(rs, "ProjectWbsId", "AssignmentId", ctWbsIdMap, false);

    }

    // Objects of other kinds need no context, so null is returned.
    return null;
  }
}
