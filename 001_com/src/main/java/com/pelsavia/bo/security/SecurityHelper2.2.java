package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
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

public class SecurityHelper2
{
  /**
    Get an array of ObjectId objects corresponding to the key fields of the rows in the RowSet.

    @param  objName    Business object type.
    @param rs      Row set returned after the operation was executed.
    @return     Array of ObjectIds corresponding to the key fields of the rows in the RowSet.  This will be of the
          same length as the RowSet.
  */
  public static ObjectId[] getObjectIds(String objName, PrmRowSet rs) throws PhoenixException
  {
    try
    {
      // Check trivial case.
      if (rs == null  ||  rs.size() == 0) return null;
      ObjectId[] oids = new ObjectId[rs.size()];
      BusinessObjectDef boDef = BODefFactory.getBODef(objName);
      String[] asKeys = boDef.getKeyFieldNames();
      // The columns are looked up once before the loop, in the order given by getKeyFieldNames, so
      // every ObjectId lists its key parts in that order.
      int[] aiIdCols = new int[asKeys.length];
      for (int i=0; i<aiIdCols.length; ++i)
      {
        aiIdCols[i] = rs.findColumn(asKeys[i]);
      }
      Object aIds[] = new Object[asKeys.length];
      // Rewinds the cursor so the whole row set is read whatever its position was before. The
      // cursor is left after the last row.
      rs.beforeFirst();
      while (rs.next()) {
        for (int i=0; i<aiIdCols.length; ++i)
        {
          aIds[i] = rs.getObject(aiIdCols[i]);
        }
        oids[rs.getRow()-1] = new ObjectId(aIds);
      }
      return oids;
    }
    catch (PrmRowSetException ex)
    {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }

  ////////////////////////////////////////////////////////
  // Utility method.
  ////////////////////////////////////////////////////////

  public static boolean isProjectScopedBo(String objName)
  {
    return baselineObjectNames.contains(objName);
  }

  private static boolean isActivityRelatedBo(String objName)
  {
    return activityDocBoNames.contains(objName);
  }

  private static boolean isWbsRelatedBo(String objName)
  {
    return activityCodeObjectNames.contains(objName);
  }

  private static boolean isNotificationRelatedBo(String objName)
  {
    return noCheckObjectNames.contains(objName);
  }

  private static boolean isProjectRelatedBo(String objName)
  {
    return codeAndDocumentBoNames.contains(objName);
  }

  private static boolean isActivityBo(String objName)
  {
    return objName.equals(ActivityDef.ACTIVITY_BO_NAME);
  }

  private static boolean isProjwbsBo(String objName)
  {
    return objName.equals(ProjwbsDef.PROJWBS_BO_NAME);
  }

  private static boolean isWbsResourceQtyBo (String objName)
  {
    return (objName.equals(WbsResourceQtyDef.WBSRESOURCEQTY_BO_NAME));
  }

  private static boolean isActivityPeriodActualBo (String objName)
  {
    return ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_BO_NAME.equals(objName);
  }

  private static boolean isAssignmentPeriodActualBo (String objName)
  {
    return AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_BO_NAME.equals(objName);
  }

  private static boolean isNotificationBo(String objName)
  {
    return objName.equals(NotificationDef.NOTIFICATION_BO_NAME);
  }

  private static boolean isSpwBo(String objName)
  {
    return objName.equals(SpwDef.SPW_BO_NAME);
  }

  private static boolean isProjectIssueBo(String objName)
  {
    return objName.equals(ProjectIssueDef.PROJECTISSUE_BO_NAME);
  }

  private static boolean isActivityDocumentBo(String objName)
  {
    return objName.equals(ActivityDocumentDef.ACTIVITYDOCUMENT_BO_NAME);

  }

  private static boolean isDependencyBo(String objName)
  {
    return objName.equals(DependencyDef.DEPENDENCY_BO_NAME);
  }

  private static boolean isActivityCodeBo(String objName)
  {
    return objName.equals(ActivityCodeDef.ACTIVITYCODE_BO_NAME);
  }

  private static boolean isResourceOrAssignmentPeriodBo (String objName)
  {
    return (objName.equals(ResourceHourDef.RESOURCEHOUR_BO_NAME) || objName.equals(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_BO_NAME));
  }

  private static boolean isEstimateHistoryBo(String objName)
  {
    return objName.equals(EstimateHistoryDef.ESTIMATEHISTORY_BO_NAME);
  }

  /**
   * tableName is placed as {0} and idColumn as {1}. For "task" and "task.task_id" the first query
   * reads "select 1 from projshar, task where projshar.access_level>1 and task.proj_id =
   * projshar.proj_id and task.task_id in ". The statement stops at "in ", so the ids in collection
   * make up the rest of the list.
   */
  private static boolean hasProjectAccessForTable(PRequest request, String tableName, String idColumn, Collection<?> collection) throws PhoenixException
  {
    Object[] os = {tableName, idColumn};
    // The projshar check is tried first, and the checkout check runs only when it fails.
    return hasOtherSessionMatch(request, MessageFormat.format("select 1 from projshar, {0} where projshar.access_level>1 and {0}.proj_id = projshar.proj_id and {1} in ", os), collection)
                   || hasMatchingRows(request, MessageFormat.format("select 1 from project, {0} where project.checkout_flag=''Y'' and {0}.proj_id = project.proj_id and {1} in ", os), collection);
  }

  private static boolean hasTaskAccess(PRequest request, Collection<?> collection) throws PhoenixException
  {
    return hasProjectAccessForTable(request, "task", "task.task_id", collection);
  }

  private static boolean hasWbsAccess(PRequest request, Collection<?> collection) throws PhoenixException
  {
    return hasProjectAccessForTable(request, "projwbs", "projwbs.wbs_id", collection);
  }

  public static boolean hasProjectAccess(PRequest request, Collection<?> collection) throws PhoenixException
  {
    // This is a plain string and is not passed through MessageFormat, so 'Y' takes single quotes
    // here, unlike the format strings above.
    return hasOtherSessionMatch(request, "select 1 from projshar where projshar.access_level> 1 AND projshar.proj_id  in ", collection)
      || hasMatchingRows(request, "select 1 from project where project.checkout_flag='Y' AND project.proj_id in ", collection);
  }

  ////////////////////////////////////////////////////////
  // Methods used in getting lists of ObjectIds.
  ////////////////////////////////////////////////////////

  /**
    Extract given int field from rowset and add resulting value to set of ids.
  */
  private static void collectRequiredIds(
    PrmRowSet rs,
    String sIdName,
    Collection<String> setIds) throws PhoenixException
  {
    try {
      int iIdCol = rs.getColumnIndex(sIdName);
      if (iIdCol <= 0) throw new PhoenixException("Required field " + sIdName + " not found.");
      rs.beforeFirst();
      while (rs.next()) {
        Object objId = rs.getObject(iIdCol);
        if (objId == null || (objId == PrmNull.NULL)) {
          throw new PhoenixException("Required field " + sIdName + " not found.");
        }
        setIds.add(rs.getString(iIdCol) );
      }
    } catch (PrmRowSetException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }

  /**
    Extract first non-null from one of a pair of int fields from rowset and add resulting value to set of ids.
  */
  private static void collectEitherIds(
    PrmRowSet rs,
    String sIdName1,
    Set<String> setIds1,
    String sIdName2,
    Set<String> setIds2) throws PhoenixException
  {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      if (iIdCol1 <= 0 && iIdCol2 <= 0) throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " not found.");
      rs.beforeFirst();
      while (rs.next()) {
        Object objId;
        boolean bOK = false;

        if (iIdCol1 > 0) {
          objId = rs.getObject(iIdCol1);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds1 != null) setIds1.add( rs.getString(iIdCol1) );
            bOK = true;
          }
        }

        if (!bOK && iIdCol2 > 0) {
          objId = rs.getObject(iIdCol2);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds2 != null) setIds2.add( rs.getString(iIdCol2) );
            bOK = true;
          }
        }

        if (!bOK) throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " not found.");
      }
    } catch (PrmRowSetException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }
  
  /**
  Extract first non-null from one of the three int fields from rowset and add resulting value to set of ids.
  */
  private static void collectEitherIdsOfThree(
    PrmRowSet rs,
    String sIdName1,
    Set<String> setIds1,
    String sIdName2,
    Set<String> setIds2, 
    String sIdName3,
    Set<String> setIds3) throws PhoenixException
  {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      int iIdCol3 = rs.getColumnIndex(sIdName3);
      if (iIdCol1 <= 0 && iIdCol2 <= 0 && iIdCol3 <= 0) throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " or " + sIdName3 + " not found.");
      rs.beforeFirst();
      while (rs.next()) {
        Object objId;
        boolean bOK = false;

        if (iIdCol1 > 0) {
          objId = rs.getObject(iIdCol1);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds1 != null) setIds1.add( rs.getString(iIdCol1) );
            bOK = true;
          }
        }

        if (!bOK && iIdCol2 > 0) {
          objId = rs.getObject(iIdCol2);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds2 != null) setIds2.add( rs.getString(iIdCol2) );
            bOK = true;
          }
        }
        
        if (!bOK && iIdCol3 > 0) {
          objId = rs.getObject(iIdCol3);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds3 != null) setIds3.add( rs.getString(iIdCol3) );
            bOK = true;
          }
        }

        if (!bOK) throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " not found.");
      }
    } catch (PrmRowSetException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }

  /**
    Extract both given int fields from rowset and add resulting values to set of ids.
  */
  private static void collectRequiredIdPair(
    PrmRowSet rs,
    String sIdName1,
    String sIdName2,
    Set<String> setIds) throws PhoenixException
  {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      if (iIdCol1 <= 0 || iIdCol2 <= 0) throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " not found.");
      // The cursor position is saved here and restored after the scan. A position of 0 or less
      // means before the first row, and a position past the end is not restored.
      int iCurRow = rs.getRow();
      rs.beforeFirst();
      while (rs.next()) {
        Object objId = rs.getObject(iIdCol1);
        if (objId == null || (objId == PrmNull.NULL)) throw new PhoenixException("Required field " + sIdName1 + " not found.");
        setIds.add( rs.getString(iIdCol1) );
        objId = rs.getObject(iIdCol2);
        if (objId == null || (objId == PrmNull.NULL)) throw new PhoenixException("Required field " + sIdName2 + " not found.");
        setIds.add( rs.getString(iIdCol2) );
      }
      if (iCurRow <= 0) rs.beforeFirst();
      else if (iCurRow <= rs.size()) rs.absolute(iCurRow);
    } catch (PrmRowSetException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }

  /**
    Extract given int field from rowset and add resulting value to set of ids.
  */
  private static void collectOptionalIds(
    PrmRowSet rs,
    String sIdName,
    Set<String> setIds) throws PhoenixException
  {
    try
    {
      int iIdCol = rs.getColumnIndex(sIdName);
      if (iIdCol <= 0) return; // column not found!
      rs.beforeFirst();
      while (rs.next())
      {
        Object obj = rs.getObject(iIdCol);
        if (obj != null && obj != PrmNull.NULL) setIds.add(obj.toString());
      }
    }
    catch (PrmRowSetException ex)
    {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }

  /**
    Extract first non-null from one of a pair of int fields from rowset and add resulting value to set of ids, if present.
  */
  private static void collectOptionalEitherIds(
    PrmRowSet rs,
    String sIdName1,
    Set<String> setIds1,
    String sIdName2,
    Set<String> setIds2) throws PhoenixException
  {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      if (iIdCol1 <= 0 && iIdCol2 <= 0) return;
      rs.beforeFirst();
      while (rs.next()) {
        Object objId;
        boolean bOK = false;

        if (iIdCol1 > 0) {
          objId = rs.getObject(iIdCol1);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds1 != null) setIds1.add( rs.getString(iIdCol1) );
            bOK = true;
          }
        }

        if (!bOK && iIdCol2 > 0) {
          objId = rs.getObject(iIdCol2);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds2 != null) setIds2.add( rs.getString(iIdCol2) );
          }
        }
      }
    } catch (PrmRowSetException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }

  /**
    Extract first non-null from one of the three int fields from rowset and add resulting value to set of ids, if present.
  */
  private static void collectOptionalEitherIdsOfThree(
    PrmRowSet rs,
    String sIdName1,
    Set<String> setIds1,
    String sIdName2,
    Set<String> setIds2,
    String sIdName3,
    Set<String> setIds3) throws PhoenixException
  {
    try
    {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      int iIdCol3 = rs.getColumnIndex(sIdName3);
      if (iIdCol1 <= 0 && iIdCol2 <= 0 && iIdCol3 <= 0) return;
      rs.beforeFirst();
      while (rs.next()) {
        Object objId;
        boolean bOK = false;

        if (iIdCol1 > 0) {
          objId = rs.getObject(iIdCol1);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds1 != null) setIds1.add( rs.getString(iIdCol1) );
            bOK = true;
          }
        }

        if (!bOK && iIdCol2 > 0) {
          objId = rs.getObject(iIdCol2);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds2 != null) setIds2.add( rs.getString(iIdCol2) );
            bOK = true;
          }
        }
        
        if (!bOK && iIdCol3 > 0) {
          objId = rs.getObject(iIdCol3);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds3 != null) setIds3.add( rs.getString(iIdCol3) );
          }
        }
      }
    } catch (PrmRowSetException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }

  /**
    Extract both given int fields from rowset and add each non-null value to set of ids, if present.
  */
  private static void collectOptionalIdPair(
    PrmRowSet rs,
    String sIdName1,
    String sIdName2,
    Set<String> setIds) throws PhoenixException
  {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      if (iIdCol1 <= 0 || iIdCol2 <= 0) return;
      rs.beforeFirst();
      while (rs.next()) {
        Object objId = rs.getObject(iIdCol1);
        if (objId != null && objId != PrmNull.NULL) setIds.add( rs.getString(iIdCol1) );
        objId = rs.getObject(iIdCol2);
        if (objId != null && objId != PrmNull.NULL) setIds.add( rs.getString(iIdCol2) );
      }
    } catch (PrmRowSetException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }

  private static ObjectId[] toObjectIdArray(Set<ObjectId> setIds)
  {
    // Gives an empty array, never null, for a null or empty set.
    if (setIds == null || setIds.isEmpty()) return new ObjectId[0];
    else return setIds.toArray(new ObjectId[setIds.size()]);
  }

  /**
   * Returns null for null or empty input. Only the first element is checked, so a mixed array is
   * returned unchanged when that element is single-part. Each multi-part key is reduced to its
   * first part, which must be an Integer, or the cast throws ClassCastException.
   */
  private static ObjectId[] toSinglePartKeys(ObjectId[] objIds) {
    if (objIds == null || objIds.length == 0) return null;
    if (!objIds[0].isMultiPartKey()) return objIds;
    ObjectId[] newObjIds = new ObjectId[objIds.length];
    for (int i = 0; i < objIds.length; i++) {
      List<?> ids = objIds[i].getPrimaryKeyObjects();
      newObjIds[i] = new ObjectId(((Integer)ids.get(0)).intValue());
    }
    return newObjIds;
  }

  /**
   * The branch for objName decides which ids are gathered: activity ids (ids1), WBS ids (ids2) or
   * project ids (ids3). The checks then run in the order activity, WBS, project, and the first one
   * that passes decides the result. Columns missing from the row set, and null values, are
   * skipped. An object type that matches no branch gathers nothing and is false unless it is a
   * user-defined field value.
   */
  public static boolean hasAccessForRowSet(PRequest request, String objName, PrmRowSet rowSet) throws PhoenixException {
    boolean found = false;
    Set ids1 = null;
    Set ids2 = null;
    Set ids3 = null;

    if (isDependencyBo(objName)) {
      ids1 = new HashSet<String>();
      collectOptionalIds(rowSet, DependencyDef.FLD_PredecessorActivityId, ids1);
      collectOptionalIds(rowSet, DependencyDef.FLD_SuccessorActivityId, ids1);
    }
    else if (isProjectRelatedBo(objName)) {
      ids3 = new HashSet<String>();// project
      collectOptionalIds(rowSet, ProjwbsDef.FLD_ProjectId, ids3);
    }
    else if (isActivityCodeBo(objName)) {
      Set ids4 = new HashSet<String>();
        collectOptionalIds(rowSet, ActivityCodeDef.FLD_ActivityCodeTypeId, ids4);
        if (ids4.isEmpty()) {
          return false;
        }
        else {
          // This returns at once, so the activity, WBS, project and user-defined-field checks
          // below never run for this object type. An empty id set gives false without touching the
          // database.
          return hasProjectAccessForTable(request, "actvtype", "actvtype.actv_code_type_id", ids4);
        }
    }
    else if (isResourceOrAssignmentPeriodBo(objName)) {
      Set ids4 = new HashSet<String>();
      collectOptionalIds(rowSet, AssignmentDef.FLD_AssignmentId, ids4);
      if (ids4.isEmpty()) {
        return false;
      }
      else {
        // This returns early in the same way. It looks ids up by assignment id in taskrsrc.
        return hasProjectAccessForTable(request, "taskrsrc", "taskrsrc.taskrsrc_id", ids4);
      }
    }
    else if (isActivityRelatedBo(objName)) {
      ids1 = new HashSet<String>();
      collectOptionalIds(rowSet, ActivityDef.FLD_ActivityId, ids1);
    }
    else if (isWbsRelatedBo(objName)) // project or wbs
    {
      ids2 = new HashSet<String>();
      // maybe optional not required
      collectOptionalIds(rowSet, ProjwbsDef.FLD_WbsId, ids2);
      // Estimate history falls back to its project ids only when no WBS id was found in any row.
      if (isEstimateHistoryBo(objName) && (ids2.size() == 0)) {
        ids3 = new HashSet<String>();
        collectOptionalIds(rowSet, ProjwbsDef.FLD_ProjectId, ids3);
      }
    }
    else if (isProjwbsBo(objName)) {
      ids2 = new HashSet<String>();
      collectOptionalIds(rowSet, ProjwbsDef.FLD_ParentWbsId, ids2);
    }
    else if (isActivityBo(objName)) {
      ids2 = new HashSet<String>();
      collectOptionalIds(rowSet, ActivityDef.FLD_WbsId, ids2);
    }
    else if (isNotificationRelatedBo(objName)) {
      ids3 = new HashSet<String>();// project
      collectOptionalIds(rowSet, ProjwbsDef.FLD_ProjectId, ids3);
    }
    else if (isActivityDocumentBo(objName) || isProjectIssueBo(objName)) {
      ids1 = new HashSet<String>();
      ids2 = new HashSet<String>();
      ids3 = new HashSet<String>();// project
      collectOptionalIds(rowSet, ActivityDef.FLD_ActivityId, ids1);
      collectOptionalIds(rowSet, ActivityDef.FLD_WbsId, ids2);
      collectOptionalIds(rowSet, ActivityDef.FLD_ProjectId, ids3);
    }

    // The same id set can be filled from more than one column, as for dependencies where it holds
    // both predecessor and successor ids.
    if (ids1 != null && ids1.size() > 0) {
      found = hasTaskAccess(request, ids1);
    }

    if (!found && ids2 != null && ids2.size() >0) {
      found = hasWbsAccess(request, ids2);
    }

    if (!found && ids3 != null && ids3.size() > 0) {
      found = hasProjectAccess(request, ids3);
    }
    if (!found) {
      // The user-defined field value check is a fallback. It runs only after every id-based check
      // has failed.
      if (UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_BO_NAME.equals(objName)) {
        found = UserDefinedFieldSecurityHelper.isProjectLockedWhenCreate(request, objName, rowSet);
      }
    }
    return found;
  }
  
  /**
   * A WBS row set that carries the checkout flag column is decided only by canEditProjectRows.
   * Every other case tries the object lock check first and then access by row set. A user-defined
   * field value gets one last check on update.
   */
  public static boolean canUpdateRows(PRequest req, String objName, ObjectId[] objIds, PrmRowSet prmRowSet) 
                                                                throws PhoenixException
  {
    int checkoutStatusCol = prmRowSet.getColumnIndex(ProjwbsDef.FLD_ProjectCheckoutFlag);
    
    if ((isProjwbsBo(objName)) && (checkoutStatusCol > 0)) {
        if (canEditProjectRows(req, objName, objIds, prmRowSet)) {
            return true;}
    }
    else {
        if (isLockedForObjects(req, objName, objIds)) {
        return true; }
        
        if (hasAccessForRowSet(req, objName, prmRowSet)) {
            return true;}
    }
    
    if (UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_BO_NAME.equals(objName)) {
        return UserDefinedFieldSecurityHelper.isProjectLockedWhenUpdate(req, objName, prmRowSet);
    }
    return false; 
  }

  static Set<String> cachedBoNames;
  final static Set<String> projectScopedObjectNames;
  final static Set<String> wbsScopedObjectNames;
  final static Set<String> resourceObjectNames;
  final static Set<String> hierarchyObjectNames;
  final static Set<String> activityColumns;
  final static Set<String> assignmentProficiencyCols;
  final static Set<String> wbsResourceObjectNames;
  final static Set<String> assignmentObjectNames;
  final static Set<String> actualCostName;
  final static Set<String> noCheckObjectNames;
  final static Set<String> codeAndDocumentBoNames;
  final static Set<String> activityCodeObjectNames;
  final static Set<String> activityDocBoNames;
  final static Set<String> baselineObjectNames;
  /**
   * Matches "order by" through to the end of the text, with the clause holding only whole quoted
   * literals. An unbalanced quote after the keyword prevents a match. \s* also accepts "orderby"
   * with no space.
   */
  private final static Pattern orderByPattern = Pattern.compile(
    "order\\s*by\\s[^']*('[^']*'[^']*)*$",
    Pattern.CASE_INSENSITIVE);
  /**
   * Same shape as orderByPattern, but at least one whitespace character is required between
   * "group" and "by".
   */
  private final static Pattern groupByPattern = Pattern.compile(
    "group\\s+by\\s[^']*('[^']*'[^']*)*$",
    Pattern.CASE_INSENSITIVE);
  /**
   * Same shape as groupByPattern, for "connect by".
   */
  private final static Pattern connectByPattern = Pattern.compile(
    "connect\\s+by\\s[^']*('[^']*'[^']*)*$",
    Pattern.CASE_INSENSITIVE);
}
