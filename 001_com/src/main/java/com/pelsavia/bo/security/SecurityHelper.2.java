package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityDocumentDef;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.bo.schema.def.EstimateHistoryDef;
import com.pelsavia.bo.schema.def.NotificationDef;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.bo.schema.def.SpwDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class SecurityHelper {
  /**
   * Matches "order by" followed by text whose single quotes pair up to the end of the string. An
   * "order by" followed by an unmatched quote cannot match at that spot. Case-insensitive, and
   * "order" and "by" may touch, while groupByPattern needs whitespace between its words.
   */
  private static final Pattern orderByPattern =
    Pattern.compile("order\\s*by\\s[^']*('[^']*'[^']*)*$",
              Pattern.CASE_INSENSITIVE);

  private static final Pattern groupByPattern =
    Pattern.compile("group\\s+by\\s[^']*('[^']*'[^']*)*$",
              Pattern.CASE_INSENSITIVE);

  static Set<String> restrictedColumnNames;
  static final Set<String> activityFinancialCols;
  static final Set<String> projectFundingFinancialCols;
  static final Set<String> assignmentFinancialCols;
  static final Set<String> activityExpenseFinancialCols;
  static final Set<String> resourceFinancialCols;
  static final Set<String> activityObjNames;
  static final Set<String> assignmentSummaryFinancialCols;
  static final Set<String> assignmentProficiencyCols;
  static final Set<String> activityPeriodActualObjNames;
  static final Set<String> activityPeriodActualCols;
  static final Set<String> actualCostNames;
  static final Set<String> lockableObjNames;
  static final Set<String> activityAssignmentBoNames;
  static final Set<String> activityDocumentObjNames;
  static final Set<String> activityChildBoNames;

  static final Set<String> activityCodeObjNames;

  private static boolean isInLockableObjNames(String objName) {
    return lockableObjNames.contains(objName);
  }

  private static boolean isInOwnerLockableObjNames(String objName) {
    return activityAssignmentBoNames.contains(objName);
  }

  private static boolean isActivityBo(String objName) {
    return objName.equals(ActivityDef.ACTIVITY_BO_NAME);
  }

  private static boolean isProjwbsBo(String objName) {
    return objName.equals(ProjwbsDef.PROJWBS_BO_NAME);
  }

  private static boolean isWbsResourceQtyBo(String objName) {
    return objName.equals(WbsResourceQtyDef.WBSRESOURCEQTY_BO_NAME);
  }

  /**
   * Calling equals on the constant tolerates a null objName. Most of the other is*Bo tests call it
   * on objName and throw NullPointerException on null.
   */
  private static boolean isActivityPeriodActualBo(String objName) {
    return ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_BO_NAME.equals(objName);
  }

  private static boolean isAssignmentPeriodActualBo(String objName) {
    return AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_BO_NAME.equals(objName);
  }

  private static boolean isNotificationBo(String objName) {
    return objName.equals(NotificationDef.NOTIFICATION_BO_NAME);
  }

  private static boolean isSpwBo(String objName) {
    return objName.equals(SpwDef.SPW_BO_NAME);
  }

  private static boolean isProjectIssueBo(String objName) {
    return objName.equals(ProjectIssueDef.PROJECTISSUE_BO_NAME);
  }

  private static boolean isActivityDocumentBo(String objName) {
    return objName.equals(ActivityDocumentDef.ACTIVITYDOCUMENT_BO_NAME);
  }

  private static boolean isDependencyBo(String objName) {
    return objName.equals(DependencyDef.DEPENDENCY_BO_NAME);
  }

  private static boolean isActivityCodeBo(String objName) {
    return objName.equals(ActivityCodeDef.ACTIVITYCODE_BO_NAME);
  }

  private static boolean isResourceHourOrAssignmentPeriodActualBo(String objName) {
    return objName.equals(ResourceHourDef.RESOURCEHOUR_BO_NAME) ||
      objName.equals(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_BO_NAME);
  }

  private static boolean isEstimateHistoryBo(String objName) {
    return objName.equals(EstimateHistoryDef.ESTIMATEHISTORY_BO_NAME);
  }

  /**
   * True when either query finds a row for a listed id. The first query looks for a projshar row
   * with access_level above 1, through hasOtherSessionRowsInList. The second looks for a project
   * whose checkout_flag is 'Y'.
   */
  private static boolean isAnyProjectLockedByIdColumn(PRequest request, String tableName, String idColName,
      Collection<? extends Object> idList) throws PhoenixException {
    // Both statements end with "in " because the id list is appended by the callee. The table
    // passed as {0} must have a proj_id column.
    Object args[] = {tableName, idColName};
    String sql1 = MessageFormat.format("select 1 from projshar, {0} where projshar.access_level>1 and {0}.proj_id = projshar.proj_id and {1} in ", args);
    // MessageFormat reads a doubled single quote as one literal quote, so ''Y'' reaches the SQL as
    // 'Y'. A single quote here would open a quoted section and stop {0} and {1} from being
    // substituted.
    String sql2 = MessageFormat.format("select 1 from project, {0} where project.checkout_flag=''Y'' and {0}.proj_id = project.proj_id and {1} in ", args);
    // Short-circuit: the checkout query runs only when the projshar query found no row for these
    // ids.
    return hasOtherSessionRowsInList(request, sql1, idList) || hasRowsInList(request, sql2, idList);
  }

  private static boolean isAnyTaskLocked(PRequest request, Collection<? extends Object> idList)
      throws PhoenixException {
    boolean ret;
    ret = isAnyProjectLockedByIdColumn(request, "task", "task.task_id", idList);
    return ret;
  }

  private static boolean isAnyWbsLocked(PRequest request, Collection<? extends Object> idList)
      throws PhoenixException {
    boolean ret;
    ret = isAnyProjectLockedByIdColumn(request, "projwbs", "projwbs.wbs_id", idList);
    return ret;
  }

  /**
   * Same two tests as isAnyProjectLockedByIdColumn, but the ids are already project ids, so no
   * join is needed.
   */
  public static boolean isAnyProjectLockedByProjectIds(PRequest request, Collection<? extends Object> idList)
      throws PhoenixException {
    String sql1 = "select 1 from projshar where projshar.access_level> 1 AND projshar.proj_id  in ";
    String sql2 = "select 1 from project where project.checkout_flag='Y' AND project.proj_id in ";
    return hasOtherSessionRowsInList(request, sql1, idList)
      || hasRowsInList(request, sql2, idList);
  }

  private static void collectRequiredIds(PrmRowSet rs, String sIdName, Collection<String> setIds)
        throws PhoenixException {
    try {
      int iIdCol = rs.getColumnIndex(sIdName);
      // A column index of zero or less means the column is absent. The required collectors treat
      // that as an error; the optional ones return without adding anything.
      if (iIdCol <= 0)
        throw new PhoenixException("Required field " + sIdName + " not found.");

      rs.beforeFirst();
      while (rs.next()) {
        Object objId = rs.getObject(iIdCol);
        // PrmNull.NULL is compared by identity, and a value holding it fails the same way a Java
        // null does.
        if (objId == null || objId == PrmNull.NULL)
          throw new PhoenixException("Required field " + sIdName + " not found.");
        // The set drops duplicate ids, so repeated rows add nothing.
        setIds.add(rs.getString(iIdCol));
      }
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  private static void collectIdsFromTwoColumns(PrmRowSet rs, String sIdName1, Set<String> setIds1,
      String sIdName2, Set<String> setIds2) throws PhoenixException {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      if (iIdCol1 <= 0 && iIdCol2 <= 0)
        throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " not found.");

      rs.beforeFirst();
      while (rs.next()) {
        // The first column holding a value wins for the row, and later columns are not read, so a
        // row with both ids adds only to setIds1. A null set means that column's value is accepted
        // but thrown away.
        if (iIdCol1 > 0) {
          Object objId = rs.getObject(iIdCol1);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds1 != null)
              setIds1.add(rs.getString(iIdCol1));
            continue;
          }
        }

        if (iIdCol2 > 0) {
          Object objId = rs.getObject(iIdCol2);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds2 != null)
              setIds2.add(rs.getString(iIdCol2));
            continue;
          }
        }

        // Reached only when every present column is null in this row. A missing column alone never
        // fails here, as long as one of the others exists.
        throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " not found.");
      }
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  private static void collectIdsFromThreeColumns(PrmRowSet rs, String sIdName1, Set<String> setIds1,
                String sIdName2, Set<String> setIds2, String sIdName3, Set<String> setIds3) throws PhoenixException {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      int iIdCol3 = rs.getColumnIndex(sIdName3);
      if (iIdCol1 <= 0 && iIdCol2 <= 0 && iIdCol3 <= 0)
        throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " or "
              + sIdName3 + " not found.");

      rs.beforeFirst();
      while (rs.next()) {
        if (iIdCol1 > 0) {
          Object objId = rs.getObject(iIdCol1);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds1 != null)
              setIds1.add(rs.getString(iIdCol1));
            continue;
          }
        }

        if (iIdCol2 > 0) {
          Object objId = rs.getObject(iIdCol2);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds2 != null)
              setIds2.add(rs.getString(iIdCol2));
            continue;
          }
        }

        if (iIdCol3 > 0) {
          Object objId = rs.getObject(iIdCol3);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds3 != null)
              setIds3.add(rs.getString(iIdCol3));
            continue;
          }
        }

        throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " not found.");
      }
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  private static void collectRequiredIdPairs(PrmRowSet rs, String sIdName1, String sIdName2, Set<String> setIds)
        throws PhoenixException {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      if (iIdCol1 <= 0 || iIdCol2 <= 0)
        throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " not found.");

      int iCurRow = rs.getRow();
      rs.beforeFirst();
      while (rs.next()) {
        Object objId = rs.getObject(iIdCol1);
        if (objId == null || objId == PrmNull.NULL)
          throw new PhoenixException("Required field " + sIdName1 + " not found.");
        setIds.add(rs.getString(iIdCol1));
        // Both ids of each row go into the same set, so the result mixes values from the two
        // columns.
        objId = rs.getObject(iIdCol2);
        if (objId == null || objId == PrmNull.NULL)
          throw new PhoenixException("Required field " + sIdName2 + " not found.");
        setIds.add(rs.getString(iIdCol2));
      }

      // Puts the caller's cursor back where it was. A saved row past the current size leaves the
      // cursor after the last row. The other collectors do not restore the cursor and leave it
      // after the last row.
      if (iCurRow <= 0)
        rs.beforeFirst();
      else if (iCurRow <= rs.size())
        rs.absolute(iCurRow);
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  private static void collectOptionalIds(PrmRowSet rs, String sIdName, Set<String> setIds)
        throws PhoenixException {
    try {
      int iIdCol = rs.getColumnIndex(sIdName);
      if (iIdCol <= 0)
        return;

      rs.beforeFirst();
      while (rs.next()) {
        Object obj = rs.getObject(iIdCol);
        if (obj != null && obj != PrmNull.NULL) {
          // Stores the object's toString rather than rs.getString, unlike the other collectors.
          setIds.add(obj.toString());
        }
      }
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  private static void collectOptionalIdsFromTwoColumns(PrmRowSet rs, String sIdName1, Set<String> setIds1,
        String sIdName2, Set<String> setIds2) throws PhoenixException {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      if (iIdCol1 <= 0 && iIdCol2 <= 0)
        return;

      rs.beforeFirst();
      while (rs.next()) {
        if (iIdCol1 > 0) {
          Object objId = rs.getObject(iIdCol1);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds1 != null)
              setIds1.add(rs.getString(iIdCol1));
            continue;
          }
        }

        // No throw here: rows with neither id are skipped.
        if (iIdCol2 > 0) {
          Object objId = rs.getObject(iIdCol2);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds2 != null)
              setIds2.add(rs.getString(iIdCol2));
          }
        }
      }
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }
  private static void collectOptionalIdsFromThreeColumns(PrmRowSet rs, String sIdName1, Set<String> setIds1,
                String sIdName2, Set<String> setIds2, String sIdName3, Set<String> setIds3)
        throws PhoenixException {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      int iIdCol3 = rs.getColumnIndex(sIdName3);
      if (iIdCol1 <= 0 && iIdCol2 <= 0 && iIdCol3 <= 0)
        return;

      rs.beforeFirst();
      while (rs.next()) {
        if (iIdCol1 > 0) {
          Object objId = rs.getObject(iIdCol1);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds1 != null)
              setIds1.add(rs.getString(iIdCol1));
            continue;
          }
        }

        if (iIdCol2 > 0) {
          Object objId = rs.getObject(iIdCol2);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds2 != null)
              setIds2.add(rs.getString(iIdCol2));
            continue;
          }
        }

        if (iIdCol3 > 0) {
          Object objId = rs.getObject(iIdCol3);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds3 != null)
              setIds3.add(rs.getString(iIdCol3));
          }
        }
      }
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  private static void collectOptionalIdPairs(PrmRowSet rs, String sIdName1, String sIdName2, Set<String> setIds)
        throws PhoenixException {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      if (iIdCol1 <= 0 || iIdCol2 <= 0)
        return;

      rs.beforeFirst();
      while (rs.next()) {
        Object objId = rs.getObject(iIdCol1);
        if (objId != null && objId != PrmNull.NULL)
          setIds.add(rs.getString(iIdCol1));
        objId = rs.getObject(iIdCol2);
        if (objId != null && objId != PrmNull.NULL)
          setIds.add(rs.getString(iIdCol2));
      }
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  private static ObjectId[] toObjectIdArray(Set<ObjectId> setIds) {
    // Never returns null: null and empty input both give a zero-length array.
    if (setIds != null && !setIds.isEmpty())
      return setIds.toArray(new ObjectId[setIds.size()]);
    else
      return new ObjectId[0];
  }

  // Multi-part keys are reduced to their first key part.
  private static ObjectId[] toSingleKeyObjectIds(ObjectId[] objIds) {
    // Returns null for null or empty input, unlike toObjectIdArray, which returns an empty array.
    if (objIds == null || objIds.length == 0)
      return null;

    // Only the first element is inspected, so all elements are assumed to be the same kind of key.
    // The first key part must be an Integer or the cast fails. A single-part array is returned as
    // it is, not copied.
    if (!objIds[0].isMultiPartKey())
      return objIds;

    ObjectId[] newObjIds = new ObjectId[objIds.length];
    for (int i = 0; i < objIds.length; i++) {
      List<?> ids = objIds[i].getPrimaryKeyObjects();
      newObjIds[i] = new ObjectId(((Integer) ids.get(0)).intValue());
    }
    return newObjIds;
  }

  public static boolean isAnyOwningProjectLockedWhenCreate(PRequest request, String objName, PrmRowSet prmRowSet)
        throws PhoenixException {
    boolean locked = false;
    Set activityIds = null;
    Set wbsIds = null;
    Set projectIds = null;
    // Branch order matters: the first matching test decides which ids are read. An object name
    // matching several tests uses only the earliest branch.
    if (isDependencyBo(objName)) {
      activityIds = new HashSet();
      collectOptionalIds(prmRowSet, DependencyDef.FLD_PredecessorActivityId, activityIds);
      collectOptionalIds(prmRowSet, DependencyDef.FLD_SuccessorActivityId, activityIds);
    } else if (isInOwnerLockableObjNames(objName)) {
      projectIds = new HashSet();
      collectOptionalIds(prmRowSet, ProjwbsDef.FLD_ProjectId, projectIds);
    } else if (isActivityCodeBo(objName)) {
      Set codeTypeIds = new HashSet();
      collectOptionalIds(prmRowSet, ActivityCodeDef.FLD_ActivityCodeTypeId, codeTypeIds);
      // Returns directly and skips the user-defined field check at the end. No code type ids means
      // there is nothing to look up.
      if (codeTypeIds.isEmpty())
        return false;
      return isAnyProjectLockedByIdColumn(request, "actvtype", "actvtype.actv_code_type_id", codeTypeIds);
    } else if (isResourceHourOrAssignmentPeriodActualBo(objName)) {
      Set assignmentIds = new HashSet();
      collectOptionalIds(prmRowSet, AssignmentDef.FLD_AssignmentId, assignmentIds);
      if (assignmentIds.isEmpty())
        return false;
      return isAnyProjectLockedByIdColumn(request, "taskrsrc", "taskrsrc.taskrsrc_id", assignmentIds);
    } else if (isActivityChildBo(objName)) {
      activityIds = new HashSet();
      collectOptionalIds(prmRowSet, ActivityDef.FLD_ActivityId, activityIds);
    } else if (isWbsChildBo(objName)) {
      wbsIds = new HashSet();
      collectOptionalIds(prmRowSet, ProjwbsDef.FLD_WbsId, wbsIds);
      // Estimate history rows without a WBS id fall back to their project id.
      if (isEstimateHistoryBo(objName) && wbsIds.size() == 0) {
        projectIds = new HashSet();
        collectOptionalIds(prmRowSet, ProjwbsDef.FLD_ProjectId, projectIds);
      }
    } else if (isProjwbsBo(objName)) {
      wbsIds = new HashSet();
      // A new WBS is checked through its parent WBS, the node it is created under.
      collectOptionalIds(prmRowSet, ProjwbsDef.FLD_ParentWbsId, wbsIds);
    } else if (isActivityBo(objName)) {
      wbsIds = new HashSet();
      // A new activity is checked through the WBS it belongs to.
      collectOptionalIds(prmRowSet, ActivityDef.FLD_WbsId, wbsIds);
    } else if (isInLockableObjNames(objName)) {
      projectIds = new HashSet();
      collectOptionalIds(prmRowSet, ProjwbsDef.FLD_ProjectId, projectIds);
    } else if (isActivityDocumentBo(objName) || isProjectIssueBo(objName)) {
      activityIds = new HashSet();
      wbsIds = new HashSet();
      projectIds = new HashSet();
      collectOptionalIds(prmRowSet, ActivityDef.FLD_ActivityId, activityIds);
      collectOptionalIds(prmRowSet, ActivityDef.FLD_WbsId, wbsIds);
      collectOptionalIds(prmRowSet, ActivityDef.FLD_ProjectId, projectIds);
    }

    // Checks run activity, then WBS, then project. Each runs only if the earlier ones found no
    // lock and its own id set is non-empty, so empty sets never issue a query.
    if (activityIds != null && activityIds.size() > 0)
      locked = isAnyTaskLocked(request, activityIds);
    if (!locked && wbsIds != null && wbsIds.size() > 0)
      locked = isAnyWbsLocked(request, wbsIds);
    if (!locked && projectIds != null && projectIds.size() > 0)
      locked = isAnyProjectLockedByProjectIds(request, projectIds);

    if (!locked && UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_BO_NAME.equals(objName))
      locked = UserDefinedFieldSecurityHelper.isProjectLockedWhenCreate(request, objName, prmRowSet);

    return locked;
  }

  public static boolean isAnyOwningProjectLockedWhenUpdate(PRequest req, String objName,
        ObjectId[] objIds, PrmRowSet prmRowSet) throws PhoenixException {
    int checkoutStatusCol = prmRowSet.getColumnIndex(ProjwbsDef.FLD_ProjectCheckoutFlag);
    // When the row set carries the project checkout flag, projwbs uses its own update check.
    // Otherwise both the stored ids (delete check) and the new row values (create check) are
    // tested.
    if (isProjwbsBo(objName) && checkoutStatusCol > 0) {
      if (isProjwbsLockedWhenUpdate(req, objName, objIds, prmRowSet))
        return true;
    } else {
      if (isAnyOwningProjectLockedWhenDelete(req, objName, objIds))
        return true;
      if (isAnyOwningProjectLockedWhenCreate(req, objName, prmRowSet))
        return true;
    }

    // Outside the projwbs branch, the create check has already run the create-time user-defined
    // field check. This adds the update-time one.
    if (UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_BO_NAME.equals(objName))
      return UserDefinedFieldSecurityHelper.isProjectLockedWhenUpdate(req, objName, prmRowSet);

    return false;
  }
}
