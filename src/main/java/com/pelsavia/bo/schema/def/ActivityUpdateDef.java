/*
 * Describes the fixed schema of the ActivityUpdate business object, whose base table is chgtask in
 * PMDB, as one eagerly built singleton. Static fields are set up top to bottom: the field
 * definitions, the two lookup maps derived from them, the key names and joins in the static block,
 * and last the singleton, whose private constructor hands all of them to StaticBusinessObjectDef.
 * Callers reach it through getInstance or ACTIVITYUPDATE_DEF and address fields by the ID_ indices
 * or FLD_ names, which match each FieldDef's array position and name. canCreate reports false for
 * this object.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.enm.ApprovalStatus;

import java.util.Map;

public class ActivityUpdateDef extends StaticBusinessObjectDef
{
  /**
   * All three name constants hold the same value, but the constructor passes its own literals
   * rather than these constants, so editing a constant alone does not change what the definition
   * is built with.
   */
  public static final String ACTIVITYUPDATE_BO_NAME = "ActivityUpdate";
  public static final String ACTIVITYUPDATE_INTEGRATION_BO_NAME = "ActivityUpdate";
  public static final String ACTIVITYUPDATE_SERVER_BO_NAME = "ActivityUpdate";
  /**
   * Only chgtask columns belong to the base table; the fields sourced from task, chghead, users
   * and projwbs depend on the joins set up in the static block.
   */
  private static final String tableName = "chgtask";
  private static final String databaseName = "PMDB";
  private static final String extraTableName = null; private static final String extraKeyName = null;

  /**
   * Returns the static singleton. Code run during this class's static initialization, before
   * ACTIVITYUPDATE_DEF is assigned at the end, would get null here.
   */
  public static ActivityUpdateDef getInstance()
  {
    return ACTIVITYUPDATE_DEF;
  }

  /**
   * Private, so ACTIVITYUPDATE_DEF is the only instance; it reads the static arrays and maps,
   * which are non-null only because they are initialized above the singleton's declaration.
   */
  private ActivityUpdateDef()
  {
    // Apart from the two extra-table names, every argument is one of the static arrays or maps
    // below, so this call must not run before they are set.
    super("ActivityUpdate", "ActivityUpdate", "ActivityUpdate", tableName, databaseName, false, false, primaryKeyIndices, uniqueKeyIndices, -1, -1, fieldDefs, fieldIdsByName, fieldNamesById, joinedObjects, keyFieldNames, parentKeyField, true, extraKeyName, extraTableName);
  }

  @Override
  public String toString()
  {
    return "BusinessObjectDef[ActivityUpdate]";
  }

  /**
   * Reports false for this object, whereas AlertDef reports true.
   */
  @Override
  public boolean canCreate()
  {
    return false;
  }

  /**
   * The search overrides return the static values declared after fieldDefs: no search indices or
   * stored fields, and a null display field.
   */
  @Override
  public String[] getSearchIndices()
  {
    return searchIndices;
  }

  @Override
  public String getSearchDisplayField()
  {
    return searchDisplayField;
  }

  @Override
  public String[] getSearchStoredFields()
  {
    return searchStoredFields;
  }

  /**
   * Each ID_ value equals the first constructor argument and the array position of the matching
   * FieldDef, 0 through 35, so a new field needs the next index, 36, in both places. The primary
   * key is composite: index 1 (ActivityId) followed by index 0 (TransactionId).
   */
  public static final int ID_TransactionId = 0; public static final String FLD_TransactionId = "TransactionId"; public static final int ID_ActivityId = 1; public static final String FLD_ActivityId = "ActivityId"; public static final int ID_ProjectId = 2; public static final String FLD_ProjectId = "ProjectId"; public static final int ID_WbsId = 3; public static final String FLD_WbsId = "WbsId"; public static final int ID_TransactionDate = 4; public static final String FLD_TransactionDate = "TransactionDate"; public static final int ID_ApprovalStatus = 5; public static final String FLD_ApprovalStatus = "ApprovalStatus"; public static final int ID_OverrideRemainingDuration = 6; public static final String FLD_OverrideRemainingDuration = "OverrideRemainingDuration"; public static final int ID_PendingRemainingDuration = 7; public static final String FLD_PendingRemainingDuration = "PendingRemainingDuration"; public static final int ID_OverrideActualStart = 8; public static final String FLD_OverrideActualStart = "OverrideActualStart"; public static final int ID_PendingActualStart = 9; public static final String FLD_PendingActualStart = "PendingActualStart"; public static final int ID_OverrideActualFinish = 10; public static final String FLD_OverrideActualFinish = "OverrideActualFinish"; public static final int ID_PendingActualFinish = 11; public static final String FLD_PendingActualFinish = "PendingActualFinish"; public static final int ID_PendingPercentComplete = 12; public static final String FLD_PendingPercentComplete = "PendingPercentComplete"; public static final int ID_OverridePercentComplete = 13; public static final String FLD_OverridePercentComplete = "OverridePercentComplete"; public static final int ID_PendingActualLaborUnits = 14; public static final String FLD_PendingActualLaborUnits = "PendingActualLaborUnits"; public static final int ID_OverrideActualLaborUnits = 15; public static final String FLD_OverrideActualLaborUnits = "OverrideActualLaborUnits"; public static final int ID_PendingActualNonLaborUnits = 16; public static final String FLD_PendingActualNonLaborUnits = "PendingActualNonLaborUnits"; public static final int ID_OverrideActualNonLaborUnits = 17; public static final String FLD_OverrideActualNonLaborUnits = "OverrideActualNonLaborUnits"; public static final int ID_PendingRemainingLaborUnits = 18; public static final String FLD_PendingRemainingLaborUnits = "PendingRemainingLaborUnits"; public static final int ID_OverrideRemainingLaborUnits = 19; public static final String FLD_OverrideRemainingLaborUnits = "OverrideRemainingLaborUnits"; public static final int ID_PendingRemainingNonLaborUnits = 20; public static final String FLD_PendingRemainingNonLaborUnits = "PendingRemainingNonLaborUnits"; public static final int ID_OverrideRemainingNonLaborUnits = 21; public static final String FLD_OverrideRemainingNonLaborUnits = "OverrideRemainingNonLaborUnits"; public static final int ID_PendingExpectedFinish = 22; public static final String FLD_PendingExpectedFinish = "PendingExpectedFinish"; public static final int ID_OverrideExpectedFinish = 23; public static final String FLD_OverrideExpectedFinish = "OverrideExpectedFinish"; public static final int ID_RequestUserId = 24; public static final String FLD_RequestUserId = "RequestUserId"; public static final int ID_CalendarId = 25; public static final String FLD_CalendarId = "CalendarId"; public static final int ID_RequestUserName = 26; public static final String FLD_RequestUserName = "RequestUserName"; public static final int ID_RequestUserActualName = 27; public static final String FLD_RequestUserActualName = "RequestUserActualName"; public static final int ID_RequestUserEmail = 28; public static final String FLD_RequestUserEmail = "RequestUserEmail"; public static final int ID_ApprovalUserId = 29; public static final String FLD_ApprovalUserId = "ApprovalUserId"; public static final int ID_ApprovalUserName = 30; public static final String FLD_ApprovalUserName = "ApprovalUserName"; public static final int ID_ApprovalUserActualName = 31; public static final String FLD_ApprovalUserActualName = "ApprovalUserActualName"; public static final int ID_ApprovalDate = 32; public static final String FLD_ApprovalDate = "ApprovalDate"; public static final int ID_ReviewerUserId = 33; public static final String FLD_ReviewerUserId = "ReviewerUserId"; public static final int ID_HeldDate = 34; public static final String FLD_HeldDate = "HeldDate"; public static final int ID_UpdatedSinceHeld = 35; public static final String FLD_UpdatedSinceHeld = "UpdatedSinceHeld"; private static final int[] primaryKeyIndices = { 1, 0 };
  /**
   * An empty array, not null, marks that there are no unique keys.
   */
  private static final int[] uniqueKeyIndices = new int[0];
  /**
   * These three are blank finals assigned in the static block rather than at declaration.
   */
  private static final String[] keyFieldNames;
  private static final String parentKeyField;
  private static final JoinedObjectDef[] joinedObjects;
  /**
   * Source strings starting with "=" name a table column; each Pending/Override pair maps the new_
   * and ovr_ columns of chgtask. The ApprovalStatus default comes from
   * ApprovalStatus.getApprovalStatus("pending") when the class loads, with a 20-character maximum
   * length. Durations and unit quantities get a minimum of 0 and no maximum,
   * PendingPercentComplete gets 0 to 100, and OverridePercentComplete gets no range.
   * ApprovalUserActualName and UpdatedSinceHeld instead name other fields of this object as their
   * source; UpdatedSinceHeld lists ApprovalStatus, HeldDate and TransactionDate and defaults to
   * "false".
   */
  private static final FieldDef[] fieldDefs = { new FieldDef(0, "TransactionId", "=chgtask.transaction_id", 4006, FieldAccess.None, false, true, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,ChangeSetObjectId"), new FieldDef(1, "ActivityId", "=chgtask.task_id", 4006, FieldAccess.None, false, true, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,ActivityObjectId"), new FieldDef(2, "ProjectId", "=chgtask.proj_id", 4006, FieldAccess.None, false, true, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,ProjectObjectId|access,ReadOnly"), new FieldDef(3, "WbsId", "=task.wbs_id", 4006, FieldAccess.ReadOnly, false, false, null, null), new FieldDef(4, "TransactionDate", "=chghead.transaction_date", 4001, FieldAccess.ReadOnly, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,Date").setODS("name,changedate"), new FieldDef(5, "ApprovalStatus", "=chgtask.status_code", 4011, FieldAccess.None, false, true, null, "ApprovalStatus").setDefaultValue(ApprovalStatus.getApprovalStatus("pending").toString(), null).setLengthRanges(null, 20).setIntegrationAttributes("filterable,true|orderable,true|name,Status"), new FieldDef(6, "OverrideRemainingDuration", "=chgtask.ovr_remain_drtn", 4004, FieldAccess.None, false, false, null, null).setValueRanges(FieldDef.parseNumber("0"), null).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideRemainingDuration"), new FieldDef(7, "PendingRemainingDuration", "=chgtask.new_remain_drtn", 4004, FieldAccess.None, false, false, null, null).setValueRanges(FieldDef.parseNumber("0"), null).setIntegrationAttributes("filterable,true|orderable,true|name,PendingRemainingDuration"), new FieldDef(8, "OverrideActualStart", "=chgtask.ovr_act_start_date", 4015, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideActualStartDate"), new FieldDef(9, "PendingActualStart", "=chgtask.new_act_start_date", 4015, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,PendingActualStartDate"), new FieldDef(10, "OverrideActualFinish", "=chgtask.ovr_act_end_date", 4016, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideActualFinishDate"), new FieldDef(11, "PendingActualFinish", "=chgtask.new_act_end_date", 4016, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,PendingActualFinishDate"), new FieldDef(12, "PendingPercentComplete", "=chgtask.new_complete_pct", 4012, FieldAccess.None, false, false, "false", null).setValueRanges(FieldDef.parseNumber("0"), FieldDef.parseNumber("100")).setIntegrationAttributes("filterable,true|orderable,true|name,PendingPercentComplete"), new FieldDef(13, "OverridePercentComplete", "=chgtask.ovr_complete_pct", 4012, FieldAccess.None, false, false, "false", null).setIntegrationAttributes("filterable,true|orderable,true|name,OverridePercentComplete"), new FieldDef(14, "PendingActualLaborUnits", "=chgtask.new_act_work_qty", 4003, FieldAccess.None, false, false, null, null).setValueRanges(FieldDef.parseNumber("0"), null).setIntegrationAttributes("filterable,true|orderable,true|name,PendingActualLaborUnits"), new FieldDef(15, "OverrideActualLaborUnits", "=chgtask.ovr_act_work_qty", 4003, FieldAccess.None, false, false, null, null).setValueRanges(FieldDef.parseNumber("0"), null).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideActualLaborUnits"), new FieldDef(16, "PendingActualNonLaborUnits", "=chgtask.new_act_equip_qty", 4003, FieldAccess.None, false, false, null, null).setValueRanges(FieldDef.parseNumber("0"), null).setIntegrationAttributes("filterable,true|orderable,true|name,PendingActualNonLaborUnits"), new FieldDef(17, "OverrideActualNonLaborUnits", "=chgtask.ovr_act_equip_qty", 4003, FieldAccess.None, false, false, null, null).setValueRanges(FieldDef.parseNumber("0"), null).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideActualNonLaborUnits"), new FieldDef(18, "PendingRemainingLaborUnits", "=chgtask.new_remain_work_qty", 4003, FieldAccess.None, false, false, null, null).setValueRanges(FieldDef.parseNumber("0"), null).setIntegrationAttributes("filterable,true|orderable,true|name,PendingRemainingLaborUnits"), new FieldDef(19, "OverrideRemainingLaborUnits", "=chgtask.ovr_remain_work_qty", 4003, FieldAccess.None, false, false, null, null).setValueRanges(FieldDef.parseNumber("0"), null).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideRemainingLaborUnits"), new FieldDef(20, "PendingRemainingNonLaborUnits", "=chgtask.new_remain_equip_qty", 4003, FieldAccess.None, false, false, null, null).setValueRanges(FieldDef.parseNumber("0"), null).setIntegrationAttributes("filterable,true|orderable,true|name,PendingRemainingNonLaborUnits"), new FieldDef(21, "OverrideRemainingNonLaborUnits", "=chgtask.ovr_remain_equip_qty", 4003, FieldAccess.None, false, false, null, null).setValueRanges(FieldDef.parseNumber("0"), null).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideRemainingNonLaborUnits"), new FieldDef(22, "PendingExpectedFinish", "=chgtask.new_exp_end_date", 4016, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,PendingExpectedFinishDate"), new FieldDef(23, "OverrideExpectedFinish", "=chgtask.ovr_exp_end_date", 4016, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideExpectedFinishDate"), new FieldDef(24, "RequestUserId", "=chghead.request_user_id", 4006, FieldAccess.ReadOnly, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,RequestUserObjectId"), new FieldDef(25, "CalendarId", "=task.clndr_id", 4006, FieldAccess.ReadOnly, false, false, null, null), new FieldDef(26, "RequestUserName", "=chghead.request_user_name", 4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, 255), new FieldDef(27, "RequestUserActualName", "=users.actual_name", 4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, 255), new FieldDef(28, "RequestUserEmail", "=users.email_addr", 4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, 255), new FieldDef(29, "ApprovalUserId", "=chgtask.approval_user_id", 4006, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,ApprovalUserObjectId"), new FieldDef(30, "ApprovalUserName", "=chgtask.approval_user_name", 4010, FieldAccess.None, false, false, null, null).setLengthRanges(null, 255).setIntegrationAttributes("filterable,true|orderable,true|name,ApprovalUserName"), new FieldDef(31, "ApprovalUserActualName", "ApprovalUserId", 4010, FieldAccess.ReadOnly, false, false, null, null), new FieldDef(32, "ApprovalDate", "=chgtask.approval_date", 4001, FieldAccess.ReadOnly, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,ApprovalDate"), new FieldDef(33, "ReviewerUserId", "=projwbs.status_reviewer", 4006, FieldAccess.ReadOnly, false, false, null, null), new FieldDef(34, "HeldDate", "=chgtask.held_date", 4001, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,HeldDate"), new FieldDef(35, "UpdatedSinceHeld", "ApprovalStatus,HeldDate,TransactionDate", 4009, FieldAccess.ReadOnly, false, false, null, null).setDefaultValue("false", null) };
  private static String[] searchIndices = new String[0];
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = new String[0];

  /**
   * Built by getFieldIndexByName from fieldDefs, so it must stay below fieldDefs; above it, it
   * would read a null array during class initialization.
   */
  private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);
  /**
   * Built by getFieldIndexByIntegrationName from the same array. Integration attributes are
   * pipe-separated key,value pairs: ActivityId carries name ActivityObjectId, and ProjectId also
   * carries access ReadOnly. WbsId, CalendarId, RequestUserName, RequestUserActualName,
   * RequestUserEmail, ApprovalUserActualName, ReviewerUserId and UpdatedSinceHeld have no
   * integration attributes.
   */
  private static final Map<String, Integer> fieldNamesById = getFieldIndexByIntegrationName(fieldDefs);

  // Must run before the singleton below is constructed.
  static { keyFieldNames = new String[] { "TransactionId", "ActivityId" };
    // Null because this object has no parent key field.
    parentKeyField = null;
    // Each join pairs local field indices with target field indices and uses DeleteMethod.Nothing:
    // TransactionId (0) to ChangeSet field 0, and ActivityId (1) to Activity field 0.
    // RequestUserId (24) goes to User field 1, and that join also carries the chgtask-to-chghead
    // condition because request_user_id is a chghead column. WbsId (3) goes to Projwbs field 0
    // through task.wbs_id, a task column reached by the Activity join.
    joinedObjects = new JoinedObjectDef[] { new JoinedObjectDef("ChangeSet", new String[] { "chgtask.transaction_id=chghead.transaction_id" }, "ActivityUpdate", new int[] { 0 }, "ChangeSet", new int[] { 0 }, DeleteMethod.Nothing, false, "1"), new JoinedObjectDef("Activity", new String[] { "chgtask.task_id=task.task_id" }, "ActivityUpdate", new int[] { 1 }, "Activity", new int[] { 0 }, DeleteMethod.Nothing, false, "1"), new JoinedObjectDef("User", new String[] { "chghead.request_user_id*=users.user_id", "chgtask.transaction_id=chghead.transaction_id" }, "ActivityUpdate", new int[] { 24 }, "User", new int[] { 1 }, DeleteMethod.Nothing, false, "1"), new JoinedObjectDef("Projwbs", new String[] { "task.wbs_id=projwbs.wbs_id" }, "ActivityUpdate", new int[] { 3 }, "Projwbs", new int[] { 0 }, DeleteMethod.Nothing, false, "1") };
  }

  /**
   * Declared after every other static so that the constructor sees assigned values; moving it
   * higher would build the definition from nulls.
   */
  public static final ActivityUpdateDef ACTIVITYUPDATE_DEF = new ActivityUpdateDef();
}
