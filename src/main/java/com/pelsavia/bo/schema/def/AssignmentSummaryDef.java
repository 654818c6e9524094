/*
 * Describes a read-only business object over the trsrcsum table. The description is a set of
 * static field definitions, key ids and joins, handed once to the StaticBusinessObjectDef
 * constructor through a single shared instance. Plain fields read trsrcsum columns, or columns of
 * the joined rsrc, roles, project and projwbs tables; other fields list fields of this object in
 * place of a column. The spread_data column feeds SpreadData and PastPeriodSpreadData, which feed
 * SpreadCalc and PastPeriodSpreadCalc, which in turn feed the summed spread value fields. Field
 * ids, array positions and the raw ints in the key and join arrays must stay in step.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.ResourceType;

import java.util.Map;

/**
 * Outside code cannot build another instance, because the only constructor is private; callers use
 * ASSIGNMENTSUMMARY_DEF instead. The class adds little behaviour of its own: canCreate always
 * answers false and the search getters return fixed values. Everything else is table data consumed
 * by the superclass, so most changes here are edits to the static arrays below.
 */
public class AssignmentSummaryDef extends StaticBusinessObjectDef {

   // Business object name
   public final static String ASSIGNMENTSUMMARY_BO_NAME = "AssignmentSummary";
   /**
    * Server business object name.
    */
   public final static String ASSIGNMENTSUMMARY_SERVER_BO_NAME = "AssignmentSummary";
   /**
    * Integration business object name (empty: none).
    */
   public final static String ASSIGNMENTSUMMARY_INTEGRATION_BO_NAME = "";

   // Identity and physical attributes
   //
   private static final String tableName = "trsrcsum";
   /**
    * Passed with tableName to the superclass constructor. The join conditions and column
    * expressions below spell out the trsrcsum prefix literally, so renaming tableName also means
    * editing those strings.
    */
   private static final String sourceDB = "PMDB";

   // Field names
   //
   public static final String FLD_AssignmentSummaryId = "AssignmentSummaryId";
   /**
    * Each FLD_ constant is the name stored in its FieldDef and becomes a key of fieldNameToIndex.
    * Several names are also repeated as plain text inside other fields' expressions, for example
    * "ResourceId,ResourceType" or "SpreadCalc". Renaming a field therefore means editing every
    * string that mentions it, not just this constant.
    */
   public static final String FLD_ProjectId = "ProjectId";
   public static final String FLD_ResourceId = "ResourceId";
   public static final String FLD_RoleId = "RoleId";
   public static final String FLD_ResourceName = "ResourceName";
   public static final String FLD_UpperResourceName = "UpperResourceName";
   /**
    * Its FieldDef reads rsrc.rsrc_type through the Resource join and carries the string form of
    * ResourceType.getResourceType("labor"). It is the only field with an option string,
    * "filterable,true|orderable,true". The lookup runs while the class is statically initialized,
    * so an exception there would stop the whole definition from loading.
    */
   public static final String FLD_ResourceType = "ResourceType";
   /**
    * UnitAbbrev and UnitName have no column expression. Both list the field names ResourceId and
    * ResourceType instead, and ResourceType itself comes from the Resource join.
    */
   public static final String FLD_UnitAbbrev = "UnitAbbrev";
   public static final String FLD_UnitName = "UnitName";
   public static final String FLD_SkillLevel = "SkillLevel";
   public static final String FLD_OverallocationDate = "OverallocationDate";
   public static final String FLD_RoleName = "RoleName";
   public static final String FLD_UpperRoleName = "UpperRoleName";
   /**
    * Roles lists ResourceId and ProjectId rather than a column. RoleName and UpperRoleName, by
    * contrast, read roles.role_name directly through the Roles join.
    */
   public static final String FLD_Roles = "Roles";
   /**
    * ProjectName lists only ProjectId. ProjectWbsId and StatusCode read projwbs columns, and
    * ProjectOriginalId reads project.orig_proj_id, so those three depend on the Project and
    * RootProjwbs joins. StatusCode is the only non-spread field marked ReadOnly.
    */
   public static final String FLD_ProjectName = "ProjectName";
   public static final String FLD_ProjectWbsId = "ProjectWbsId";
   public static final String FLD_ProjectOriginalId = "ProjectOriginalId";
   public static final String FLD_StatusCode = "StatusCode";
   /**
    * SpreadData and PastPeriodSpreadData both map the same trsrcsum.spread_data column. Having two
    * fields gives SpreadCalc and PastPeriodSpreadCalc separate source fields for the same stored
    * data.
    */
   public static final String FLD_SpreadData = "SpreadData";
   public static final String FLD_PastPeriodSpreadData = "PastPeriodSpreadData";
   /**
    * SpreadCalc lists SpreadData and AssignmentSummaryId, while PastPeriodSpreadCalc lists only
    * PastPeriodSpreadData. Every spread value field from RemainingUnitsSpread through
    * LateRemainingCostSpread names SpreadCalc, with two exceptions: PastPeriodActualUnitsSpread
    * and PastPeriodActualCostSpread name PastPeriodSpreadCalc.
    */
   public static final String FLD_SpreadCalc = "SpreadCalc";
   public static final String FLD_PastPeriodSpreadCalc = "PastPeriodSpreadCalc";
   /**
    * From here on each spread field is ReadOnly with FieldRollupType.SUM and a second expression
    * naming one bucket. Here that bucket is =remain_qty; for PastPeriodActualCostSpread it is
    * =fin_period_act_cost. Quantity buckets end in _qty and cost buckets in _cost, and no two
    * spread fields share a bucket.
    */
   public static final String FLD_RemainingUnitsSpread = "RemainingUnitsSpread";
   public static final String FLD_PlannedUnitsSpread = "PlannedUnitsSpread";
   public static final String FLD_ActualOvertimeUnitsSpread = "ActualOvertimeUnitsSpread";
   public static final String FLD_ActualRegularUnitsSpread = "ActualRegularUnitsSpread";
   public static final String FLD_PlannedCostSpread = "PlannedCostSpread";
   public static final String FLD_ActualRegularCostSpread = "ActualRegularCostSpread";
   public static final String FLD_ActualOvertimeCostSpread = "ActualOvertimeCostSpread";
   public static final String FLD_RemainingCostSpread = "RemainingCostSpread";
   public static final String FLD_ActualUnitsSpread = "ActualUnitsSpread";
   /**
    * Together with PastPeriodActualCostSpread, the only spread fields fed from
    * PastPeriodSpreadCalc. They read the fin_period_act_qty and fin_period_act_cost buckets, while
    * ActualUnitsSpread and ActualCostSpread read act_qty and act_cost from SpreadCalc.
    */
   public static final String FLD_PastPeriodActualUnitsSpread = "PastPeriodActualUnitsSpread";
   public static final String FLD_ActualCostSpread = "ActualCostSpread";
   public static final String FLD_PastPeriodActualCostSpread = "PastPeriodActualCostSpread";
   /**
    * The staffed and unstaffed remaining fields each read their own bucket, for example
    * staffed_remain_qty and unstaffed_remain_qty. RemainingUnitsSpread reads a separate remain_qty
    * bucket, so no field here is built by adding two others.
    */
   public static final String FLD_StaffedRemainingUnitsSpread = "StaffedRemainingUnitsSpread";
   public static final String FLD_UnstaffedRemainingUnitsSpread = "UnstaffedRemainingUnitsSpread";
   public static final String FLD_StaffedRemainingCostSpread = "StaffedRemainingCostSpread";
   public static final String FLD_UnstaffedRemainingCostSpread = "UnstaffedRemainingCostSpread";
   public static final String FLD_AtCompletionUnitsSpread = "AtCompletionUnitsSpread";
   public static final String FLD_AtCompletionCostSpread = "AtCompletionCostSpread";
   public static final String FLD_StaffedLateRemainingUnitsSpread = "StaffedLateRemainingUnitsSpread";
   public static final String FLD_UnstaffedLateRemainingUnitsSpread = "UnstaffedLateRemainingUnitsSpread";
   public static final String FLD_StaffedLateRemainingCostSpread = "StaffedLateRemainingCostSpread";
   public static final String FLD_UnstaffedLateRemainingCostSpread = "UnstaffedLateRemainingCostSpread";
   /**
    * LateRemainingUnitsSpread and LateRemainingCostSpread read late_remain_qty and
    * late_remain_cost. The staffed and unstaffed late variants above have buckets of their own.
    */
   public static final String FLD_LateRemainingUnitsSpread = "LateRemainingUnitsSpread";
   public static final String FLD_LateRemainingCostSpread = "LateRemainingCostSpread";

   // Field ids
   //
   public static final int ID_AssignmentSummaryId = 0;
   /**
    * Ids run from 0 to 45 with no gaps, and each one equals the position of its FieldDef in
    * fieldDefs. This matters because primaryKeyIds and the joins name fields by raw number: {0} is
    * AssignmentSummaryId, and {1} is this ProjectId, the local key of both the Project join and
    * RootProjwbs. A new field needs the next id, and its FieldDef appended at that same position.
    */
   public static final int ID_ProjectId = 1;
   /**
    * Written as {2} in the Resource join, trsrcsum.rsrc_id=rsrc.rsrc_id. ResourceName,
    * UpperResourceName and ResourceType all read rsrc columns through that join.
    */
   public static final int ID_ResourceId = 2;
   /**
    * Written as {3} in the Roles join, trsrcsum.role_id=roles.role_id.
    */
   public static final int ID_RoleId = 3;
   public static final int ID_ResourceName = 4;
   public static final int ID_UpperResourceName = 5;
   public static final int ID_ResourceType = 6;
   public static final int ID_UnitAbbrev = 7;
   public static final int ID_UnitName = 8;
   public static final int ID_SkillLevel = 9;
   public static final int ID_OverallocationDate = 10;
   public static final int ID_RoleName = 11;
   public static final int ID_UpperRoleName = 12;
   public static final int ID_Roles = 13;
   public static final int ID_ProjectName = 14;
   public static final int ID_ProjectWbsId = 15;
   public static final int ID_ProjectOriginalId = 16;
   public static final int ID_StatusCode = 17;
   /**
    * Column-backed like the id fields, but every computed spread field ultimately traces back to
    * this one or to PastPeriodSpreadData.
    */
   public static final int ID_SpreadData = 18;
   public static final int ID_PastPeriodSpreadData = 19;
   public static final int ID_SpreadCalc = 20;
   public static final int ID_PastPeriodSpreadCalc = 21;
   public static final int ID_RemainingUnitsSpread = 22;
   public static final int ID_PlannedUnitsSpread = 23;
   public static final int ID_ActualOvertimeUnitsSpread = 24;
   public static final int ID_ActualRegularUnitsSpread = 25;
   public static final int ID_PlannedCostSpread = 26;
   public static final int ID_ActualRegularCostSpread = 27;
   public static final int ID_ActualOvertimeCostSpread = 28;
   public static final int ID_RemainingCostSpread = 29;
   public static final int ID_ActualUnitsSpread = 30;
   public static final int ID_PastPeriodActualUnitsSpread = 31;
   public static final int ID_ActualCostSpread = 32;
   public static final int ID_PastPeriodActualCostSpread = 33;
   public static final int ID_StaffedRemainingUnitsSpread = 34;
   public static final int ID_UnstaffedRemainingUnitsSpread = 35;
   public static final int ID_StaffedRemainingCostSpread = 36;
   public static final int ID_UnstaffedRemainingCostSpread = 37;
   public static final int ID_AtCompletionUnitsSpread = 38;
   public static final int ID_AtCompletionCostSpread = 39;
   public static final int ID_StaffedLateRemainingUnitsSpread = 40;
   public static final int ID_UnstaffedLateRemainingUnitsSpread = 41;
   public static final int ID_StaffedLateRemainingCostSpread = 42;
   public static final int ID_UnstaffedLateRemainingCostSpread = 43;
   public static final int ID_LateRemainingUnitsSpread = 44;
   public static final int ID_LateRemainingCostSpread = 45;

   // Static definitions
   //

   private static final int[] primaryKeyIds =
   {
      /*FLD_AssignmentSummaryId*/ 0,
   };

   /**
    * Empty, so no field of this object is listed as required.
    */
   private static final int[] requiredFieldIds =
   {
   };

   /**
    * Left null rather than an empty array. udfKeyNames is null as well, and both go straight into
    * the superclass constructor.
    */
   private static final String[] udfTableNames =
null
    ;

   private static final String udfKeyNames =
null
    ;

   // Joined Objects
   //
   private static final JoinedObjectDef[] joinedObjects =
   {
      new JoinedObjectDef("Resource", "trsrcsum.rsrc_id=rsrc.rsrc_id",
                          ASSIGNMENTSUMMARY_BO_NAME,
                          new int[] {2},
                          "Resource",
                          new int[] {0}, DeleteMethod.Nothing, false),
      new JoinedObjectDef("Roles", "trsrcsum.role_id=roles.role_id",
                          ASSIGNMENTSUMMARY_BO_NAME,
                          new int[] {3},
                          "Roles",
                          new int[] {1}, DeleteMethod.Nothing, false),
      new JoinedObjectDef("Project", "trsrcsum.proj_id=project.proj_id",
                          ASSIGNMENTSUMMARY_BO_NAME,
                          new int[] {1},
                          "Projwbs",
                          new int[] {27}, DeleteMethod.Nothing, false),
      new JoinedObjectDef("RootProjwbs", "trsrcsum.proj_id*=projwbs.proj_id and "
         + "projwbs.proj_node_flag = 'Y'",
                          ASSIGNMENTSUMMARY_BO_NAME,
                          new int[] {1},
                          "Projwbs",
                          new int[] {4}, DeleteMethod.Nothing, false),

   };

   // FieldDefs
   //
   private static final FieldDef[] fieldDefs =
   {
      new FieldDef(ID_AssignmentSummaryId, FLD_AssignmentSummaryId, "=trsrcsum.taskrsrc_sum_id", "", "",
                    4006, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    true /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_ProjectId, FLD_ProjectId, "=trsrcsum.proj_id", "", "",
                    4006, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_ResourceId, FLD_ResourceId, "=trsrcsum.rsrc_id", "", "",
                    4006, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_RoleId, FLD_RoleId, "=trsrcsum.role_id", "", "",
                    4006, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_ResourceName, FLD_ResourceName, "=rsrc.rsrc_name", "", "",
                    4010, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, FieldDef.parseNumber("100"), null, null, null),
      new FieldDef(ID_UpperResourceName, FLD_UpperResourceName, "=upper(rsrc.rsrc_name)", "", "",
                    4010, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, FieldDef.parseNumber("100"), null, null, null),
      new FieldDef(ID_ResourceType, FLD_ResourceType, "=rsrc.rsrc_type", "", "",
                    4011, FieldAccess.None, ResourceType.getResourceType("labor").toString(), null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, "ResourceType", null, null, null, "filterable,true|orderable,true"),
      new FieldDef(ID_UnitAbbrev, FLD_UnitAbbrev, "ResourceId,ResourceType", "", "",
                    4010, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_UnitName, FLD_UnitName, "ResourceId,ResourceType", "", "",
                    4010, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_SkillLevel, FLD_SkillLevel, "=trsrcsum.skill_level", "", "",
                    4007, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_OverallocationDate, FLD_OverallocationDate, "=trsrcsum.overalloc_date", "", "",
                    4015, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_RoleName, FLD_RoleName, "=roles.role_name", "", "",
                    4010, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_UpperRoleName, FLD_UpperRoleName, "=upper(roles.role_name)", "", "",
                    4010, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_Roles, FLD_Roles, "ResourceId,ProjectId", "", "",
                    4010, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_ProjectName, FLD_ProjectName, "ProjectId", "", "",
                    4010, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_ProjectWbsId, FLD_ProjectWbsId, "=projwbs.wbs_id", "", "",
                    4006, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_ProjectOriginalId, FLD_ProjectOriginalId, "=project.orig_proj_id", "", "",
                    4006, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_StatusCode, FLD_StatusCode, "=projwbs.status_code", "", "",
                    4011, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, "StatusCode", null, null, null,  null),
      new FieldDef(ID_SpreadData, FLD_SpreadData, "=trsrcsum.spread_data", "", "",
                    4018, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_PastPeriodSpreadData, FLD_PastPeriodSpreadData, "=trsrcsum.spread_data", "", "",
                    4018, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_SpreadCalc, FLD_SpreadCalc, "SpreadData,AssignmentSummaryId", "", "",
                    4010, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  false, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_PastPeriodSpreadCalc, FLD_PastPeriodSpreadCalc, "PastPeriodSpreadData", "", "",
                    4010, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_RemainingUnitsSpread, FLD_RemainingUnitsSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=remain_qty", 4003,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_PlannedUnitsSpread, FLD_PlannedUnitsSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=target_qty", 4003,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_ActualOvertimeUnitsSpread, FLD_ActualOvertimeUnitsSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=act_ot_qty", 4003,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_ActualRegularUnitsSpread, FLD_ActualRegularUnitsSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=act_reg_qty", 4003,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_PlannedCostSpread, FLD_PlannedCostSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=target_cost", 4002,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_ActualRegularCostSpread, FLD_ActualRegularCostSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=act_reg_cost", 4002,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_ActualOvertimeCostSpread, FLD_ActualOvertimeCostSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=act_ot_cost", 4002,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_RemainingCostSpread, FLD_RemainingCostSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=remain_cost", 4002,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_ActualUnitsSpread, FLD_ActualUnitsSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=act_qty", 4003,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_PastPeriodActualUnitsSpread, FLD_PastPeriodActualUnitsSpread, "PastPeriodSpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=fin_period_act_qty", 4003,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_ActualCostSpread, FLD_ActualCostSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=act_cost", 4002,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_PastPeriodActualCostSpread, FLD_PastPeriodActualCostSpread, "PastPeriodSpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=fin_period_act_cost", 4002,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_StaffedRemainingUnitsSpread, FLD_StaffedRemainingUnitsSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=staffed_remain_qty", 4003,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_UnstaffedRemainingUnitsSpread, FLD_UnstaffedRemainingUnitsSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=unstaffed_remain_qty", 4003,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_StaffedRemainingCostSpread, FLD_StaffedRemainingCostSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=staffed_remain_cost", 4002,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_UnstaffedRemainingCostSpread, FLD_UnstaffedRemainingCostSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=unstaffed_remain_cost", 4002,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_AtCompletionUnitsSpread, FLD_AtCompletionUnitsSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=total_qty", 4002,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_AtCompletionCostSpread, FLD_AtCompletionCostSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=total_cost", 4002,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_StaffedLateRemainingUnitsSpread, FLD_StaffedLateRemainingUnitsSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=staffed_late_remain_qty", 4003,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_UnstaffedLateRemainingUnitsSpread, FLD_UnstaffedLateRemainingUnitsSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=unstaffed_late_remain_qty", 4003,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_StaffedLateRemainingCostSpread, FLD_StaffedLateRemainingCostSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=staffed_late_remain_cost", 4002,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_UnstaffedLateRemainingCostSpread, FLD_UnstaffedLateRemainingCostSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=unstaffed_late_remain_cost", 4002,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_LateRemainingUnitsSpread, FLD_LateRemainingUnitsSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=late_remain_qty", 4003,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
      new FieldDef(ID_LateRemainingCostSpread, FLD_LateRemainingCostSpread, "SpreadCalc", "", "",
                    4019, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.SUM, null, "=late_remain_cost", 4002,
                    null,  true, false,
                    false /*pk*/, false/*rk*/, null, null, null, null, null, null, null, null),
   };


   /**
    * Empty, so getSearchIndices reports no indices. searchStoredFields is empty too, and
    * searchDisplayField is null.
    */
   private static String[] searchIndices = {
            
    };

   private static String searchDisplayField = null;

   private static String[] searchStoredFields = {
            
    };

   /**
    * Built from fieldDefs during static initialization, which is why it is declared after
    * fieldDefs. Java runs static initializers in textual order, so an earlier declaration would
    * hand fieldIndexByName a still-null array.
    */
   private static final Map<String, Integer> fieldNameToIndex = fieldIndexByName(fieldDefs);
   /**
    * Built from fieldDefs in the same way and for the same ordering reason. It is passed to the
    * superclass right after fieldNameToIndex.
    */
   private static final Map<String, Integer> integrationFieldNameToIndex = fieldIndexByIntegrationName(fieldDefs);

   // Singleton instance
   //
   public static final AssignmentSummaryDef ASSIGNMENTSUMMARY_DEF = new AssignmentSummaryDef();

   /**
    * Runs exactly once, when ASSIGNMENTSUMMARY_DEF is initialized. That field sits below
    * fieldDefs, joinedObjects and both index maps, so all of them are already set when the
    * constructor passes them on. Moving the instance declaration above them would pass nulls to
    * the superclass.
    */
   private AssignmentSummaryDef()
   {
      // Passes the static names, arrays and maps built above in the order the superclass
      // constructor declares them. The two leading false values, the two -1 values and the final
      // false are literals, not derived from any field of this class.
      super(ASSIGNMENTSUMMARY_BO_NAME, ASSIGNMENTSUMMARY_SERVER_BO_NAME, ASSIGNMENTSUMMARY_INTEGRATION_BO_NAME,
            tableName, sourceDB,
            false, false, primaryKeyIds, requiredFieldIds, -1, -1,
            fieldDefs, fieldNameToIndex, integrationFieldNameToIndex,
            joinedObjects,
            udfTableNames, udfKeyNames,
            false);
   }


   /**
    * Only the business object name constant is used here, not the server or integration name.
    */
   @Override
   public String toString()
   {
      // Yields BusinessObjectDef[AssignmentSummary].
      return "BusinessObjectDef[" + ASSIGNMENTSUMMARY_BO_NAME + "]";
   }

   /**
    * Always false for this object. This fits its read-only shape: every spread field and
    * StatusCode is marked ReadOnly, and requiredFieldIds is empty.
    */
   @Override
   public boolean canCreate()
   {
      return false;
   }

   /**
    * Returns the static searchIndices array itself, which has no entries.
    */
   @Override
   public String[] getSearchIndices()
   {
      return searchIndices;
   }

   /**
    * Returns null, not an empty string, so callers receive no display field at all.
    */
   @Override
   public String getSearchDisplayField()
   {
      return searchDisplayField;
   }

   /**
    * Returns the static searchStoredFields array itself, which has no entries.
    */
   @Override
   public String[] getSearchStoredFields()
   {
      return searchStoredFields;
   }

}
