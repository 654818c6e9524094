/*
 * Describes a read-only summary business object backed by table sumtrsrc in database PMDB: it
 * numbers and names 68 fields, maps each to a SQL column expression, declares outer joins to four
 * related objects, and passes it all to StaticBusinessObjectDef through one shared instance. Most
 * numeric fields come in triples, a staffed column, an unstaffed column and a read-only sum of the
 * two. The join definitions and the field array refer to fields by the integer IDs declared here.
 * Java runs static initializers in text order, so the instance at the bottom must stay below every
 * array and map its constructor reads.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Holds only static metadata; callers reach the single instance through getInstance or
 * SUMMARYASSIGNMENTSPREAD_DEF, since the constructor is private.
 */
public class SummaryAssignmentSpreadDef extends StaticBusinessObjectDef
{
    

    
    /**
     * The business object name is also the owning name passed to every JoinedObjectDef below and
     * the label used by toString.
     */
    public static final String SUMMARYASSIGNMENTSPREAD_BO_NAME
        = 
        "SummaryAssignmentSpread";

    /**
     * Server-side name handed to the superclass constructor alongside the client name; both
     * currently hold the same text.
     */
    public static final String SUMMARYASSIGNMENTSPREAD_SERVER_BO_NAME
        = 
"SummaryAssignmentSpread";
    public static final String SUMMARYASSIGNMENTSPREAD_INTEGRATION_BO_NAME
        = 
        "";

    
    /**
     * Every column expression in fieldDefs and the left side of every join condition is qualified
     * with this table name, so renaming the table means editing those strings too.
     */
    private static final String tableName = "sumtrsrc";

    

    /**
     * Database name passed unchanged to the superclass constructor.
     */
    private static final String  databaseName = "PMDB";

    /**
     * Prefix and suffix are both null here and are passed to the superclass in suffix, prefix
     * order, the reverse of their declaration order.
     */
    private static final String   prefixName = null;

    private static final String   suffixName = null;

    

    /**
     * Each ID equals the position of its FieldDef in fieldDefs, counting from 0 to 67 with no
     * gaps, so a new field must get the next free number and be appended at the matching array
     * position.
     */
    public static final int ID_SummaryAssignmentSpreadId = 0;
    public static final String FLD_SummaryAssignmentSpreadId = 
        "SummaryAssignmentSpreadId";
    /**
     * The literal 1 in the Projwbs and SummaryTask joins is this ID, so renumbering WbsId would
     * silently point those joins at another field.
     */
    public static final int ID_WbsId = 1;
    public static final String FLD_WbsId = 
        "WbsId";
    /**
     * The literal 2 in the Project join is this ID; renumbering it without editing the join breaks
     * the link.
     */
    public static final int ID_ProjectId = 2;
    public static final String FLD_ProjectId = 
        "ProjectId";
    /**
     * This and StatusCode read projwbs columns, so their values depend on the Projwbs join finding
     * a row.
     */
    public static final int ID_ProjectFlag = 3;
    public static final String FLD_ProjectFlag = 
        "ProjectFlag";
    public static final int ID_StatusCode = 4;
    public static final String FLD_StatusCode = 
        "StatusCode";
    public static final int ID_StartDate = 5;
    public static final String FLD_StartDate = 
        "StartDate";
    public static final int ID_EndDate = 6;
    public static final String FLD_EndDate = 
        "EndDate";
    /**
     * Of all the fields, only SpreadType, StatusCode and ResourceType pass a name as the last
     * FieldDef argument, here SpreadPeriodType.
     */
    public static final int ID_SpreadType = 7;
    public static final String FLD_SpreadType = 
        "SpreadType";
    /**
     * The Resource join is declared with new int[]{8}, which is this ID; keep the two in step when
     * renumbering.
     */
    public static final int ID_ResourceId = 8;
    public static final String FLD_ResourceId = 
        "ResourceId";
    /**
     * Read from the joined rsrc table, yet built with FieldAccess.None rather than ReadOnly,
     * unlike the projwbs and project columns.
     */
    public static final int ID_ResourceType = 9;
    public static final String FLD_ResourceType = 
        "ResourceType";
    public static final int ID_RoleId = 10;
    public static final String FLD_RoleId = 
        "RoleId";
    public static final int ID_OverallocationDate = 11;
    public static final String FLD_OverallocationDate = 
        "OverallocationDate";
    /**
     * From here to AtCompletionUnits each measure is a triple: staffed and unstaffed fields mapped
     * to their own columns with default 0, then a read-only total whose expression adds those same
     * two columns.
     */
    public static final int ID_StaffedActualCost = 12;
    public static final String FLD_StaffedActualCost = 
        "StaffedActualCost";
    public static final int ID_UnstaffedActualCost = 13;
    public static final String FLD_UnstaffedActualCost = 
        "UnstaffedActualCost";
    public static final int ID_ActualCost = 14;
    public static final String FLD_ActualCost = 
        "ActualCost";
    public static final int ID_StaffedActualOvertimeCost = 15;
    public static final String FLD_StaffedActualOvertimeCost = 
        "StaffedActualOvertimeCost";
    public static final int ID_UnstaffedActualOvertimeCost = 16;
    public static final String FLD_UnstaffedActualOvertimeCost = 
        "UnstaffedActualOvertimeCost";
    public static final int ID_ActualOvertimeCost = 17;
    public static final String FLD_ActualOvertimeCost = 
        "ActualOvertimeCost";
    public static final int ID_StaffedActualOvertimeUnits = 18;
    public static final String FLD_StaffedActualOvertimeUnits = 
        "StaffedActualOvertimeUnits";
    public static final int ID_UnstaffedActualOvertimeUnits = 19;
    public static final String FLD_UnstaffedActualOvertimeUnits = 
        "UnstaffedActualOvertimeUnits";
    public static final int ID_ActualOvertimeUnits = 20;
    public static final String FLD_ActualOvertimeUnits = 
        "ActualOvertimeUnits";
    public static final int ID_StaffedActualUnits = 21;
    public static final String FLD_StaffedActualUnits = 
        "StaffedActualUnits";
    public static final int ID_UnstaffedActualUnits = 22;
    public static final String FLD_UnstaffedActualUnits = 
        "UnstaffedActualUnits";
    public static final int ID_ActualUnits = 23;
    public static final String FLD_ActualUnits = 
        "ActualUnits";
    public static final int ID_StaffedActualRegularCost = 24;
    public static final String FLD_StaffedActualRegularCost = 
        "StaffedActualRegularCost";
    public static final int ID_UnstaffedActualRegularCost = 25;
    public static final String FLD_UnstaffedActualRegularCost = 
        "UnstaffedActualRegularCost";
    public static final int ID_ActualRegularCost = 26;
    public static final String FLD_ActualRegularCost = 
        "ActualRegularCost";
    public static final int ID_StaffedActualRegularUnits = 27;
    public static final String FLD_StaffedActualRegularUnits = 
        "StaffedActualRegularUnits";
    public static final int ID_UnstaffedActualRegularUnits = 28;
    public static final String FLD_UnstaffedActualRegularUnits = 
        "UnstaffedActualRegularUnits";
    public static final int ID_ActualRegularUnits = 29;
    public static final String FLD_ActualRegularUnits = 
        "ActualRegularUnits";
    /**
     * Dates roll up with MIN for starts and MAX or MAXNULL for finishes, so a summary spans the
     * earliest start to the latest finish of its rows.
     */
    public static final int ID_ActualStart = 30;
    public static final String FLD_ActualStart = 
        "ActualStart";
    public static final int ID_ActualFinish = 31;
    public static final String FLD_ActualFinish = 
        "ActualFinish";
    public static final int ID_StaffedRemainingCost = 32;
    public static final String FLD_StaffedRemainingCost = 
        "StaffedRemainingCost";
    public static final int ID_UnstaffedRemainingCost = 33;
    public static final String FLD_UnstaffedRemainingCost = 
        "UnstaffedRemainingCost";
    public static final int ID_RemainingCost = 34;
    public static final String FLD_RemainingCost = 
        "RemainingCost";
    public static final int ID_StaffedRemainingUnits = 35;
    public static final String FLD_StaffedRemainingUnits = 
        "StaffedRemainingUnits";
    public static final int ID_UnstaffedRemainingUnits = 36;
    public static final String FLD_UnstaffedRemainingUnits = 
        "UnstaffedRemainingUnits";
    public static final int ID_RemainingUnits = 37;
    public static final String FLD_RemainingUnits = 
        "RemainingUnits";
    public static final int ID_StaffedRemainingLateCost = 38;
    public static final String FLD_StaffedRemainingLateCost = 
        "StaffedRemainingLateCost";
    public static final int ID_UnstaffedRemainingLateCost = 39;
    public static final String FLD_UnstaffedRemainingLateCost = 
        "UnstaffedRemainingLateCost";
    public static final int ID_RemainingLateCost = 40;
    public static final String FLD_RemainingLateCost = 
        "RemainingLateCost";
    public static final int ID_StaffedRemainingLateUnits = 41;
    public static final String FLD_StaffedRemainingLateUnits = 
        "StaffedRemainingLateUnits";
    public static final int ID_UnstaffedRemainingLateUnits = 42;
    public static final String FLD_UnstaffedRemainingLateUnits = 
        "UnstaffedRemainingLateUnits";
    public static final int ID_RemainingLateUnits = 43;
    public static final String FLD_RemainingLateUnits = 
        "RemainingLateUnits";
    public static final int ID_RemainingStart = 44;
    public static final String FLD_RemainingStart = 
        "RemainingStart";
    public static final int ID_RemainingFinish = 45;
    public static final String FLD_RemainingFinish = 
        "RemainingFinish";
    public static final int ID_StaffedPlannedCost = 46;
    public static final String FLD_StaffedPlannedCost = 
        "StaffedPlannedCost";
    public static final int ID_UnstaffedPlannedCost = 47;
    public static final String FLD_UnstaffedPlannedCost = 
        "UnstaffedPlannedCost";
    public static final int ID_PlannedCost = 48;
    public static final String FLD_PlannedCost = 
        "PlannedCost";
    public static final int ID_StaffedPlannedUnits = 49;
    public static final String FLD_StaffedPlannedUnits = 
        "StaffedPlannedUnits";
    public static final int ID_UnstaffedPlannedUnits = 50;
    public static final String FLD_UnstaffedPlannedUnits = 
        "UnstaffedPlannedUnits";
    public static final int ID_PlannedUnits = 51;
    public static final String FLD_PlannedUnits = 
        "PlannedUnits";
    public static final int ID_StaffedAtCompletionCost = 52;
    public static final String FLD_StaffedAtCompletionCost = 
        "StaffedAtCompletionCost";
    public static final int ID_UnstaffedAtCompletionCost = 53;
    public static final String FLD_UnstaffedAtCompletionCost = 
        "UnstaffedAtCompletionCost";
    public static final int ID_AtCompletionCost = 54;
    public static final String FLD_AtCompletionCost = 
        "AtCompletionCost";
    public static final int ID_StaffedAtCompletionUnits = 55;
    public static final String FLD_StaffedAtCompletionUnits = 
        "StaffedAtCompletionUnits";
    public static final int ID_UnstaffedAtCompletionUnits = 56;
    public static final String FLD_UnstaffedAtCompletionUnits = 
        "UnstaffedAtCompletionUnits";
    public static final int ID_AtCompletionUnits = 57;
    public static final String FLD_AtCompletionUnits = 
        "AtCompletionUnits";
    /**
     * The four period fields stand alone with no staffed and unstaffed split and no summed
     * partner, but still default to 0 and roll up with SUM.
     */
    public static final int ID_PeriodActualUnits = 58;
    public static final String FLD_PeriodActualUnits = 
        "PeriodActualUnits";
    public static final int ID_PeriodActualCost = 59;
    public static final String FLD_PeriodActualCost = 
        "PeriodActualCost";
    public static final int ID_PeriodAtCompletionUnits = 60;
    public static final String FLD_PeriodAtCompletionUnits = 
        "PeriodAtCompletionUnits";
    public static final int ID_PeriodAtCompletionCost = 61;
    public static final String FLD_PeriodAtCompletionCost = 
        "PeriodAtCompletionCost";
    /**
     * IDs 62 to 64 read the joined project table and 66 reads sumtask; 65 is built from 63 and 64
     * instead of a column.
     */
    public static final int ID_ProjectOriginalId = 62;
    public static final String FLD_ProjectOriginalId = 
        "ProjectOriginalId";
    public static final int ID_ProjectRemainingStart = 63;
    public static final String FLD_ProjectRemainingStart = 
        "ProjectRemainingStart";
    public static final int ID_ProjectPlannedStart = 64;
    public static final String FLD_ProjectPlannedStart = 
        "ProjectPlannedStart";
    public static final int ID_ProjectDataDate = 65;
    public static final String FLD_ProjectDataDate = 
        "ProjectDataDate";
    public static final int ID_ProjectRemainingFinish = 66;
    public static final String FLD_ProjectRemainingFinish = 
        "ProjectRemainingFinish";
    /**
     * Last ID in use; a new field takes 68 and is appended after IsBaseline in fieldDefs.
     */
    public static final int ID_IsBaseline = 67;
    public static final String FLD_IsBaseline = 
        "IsBaseline";
    

    /**
     * The key is the single field with ID 0, the sumtrsrc_id column.
     */
    private static final int[]   primaryKeyIds = new int[]
    {
         
        ID_SummaryAssignmentSpreadId,
        
    };

    /**
     * No secondary key fields; the empty array, not null, is what the superclass receives.
     */
    private static final int[] secondaryKeyIds = new int[]
    {
        
    };

    /**
     * No extra WHERE text and no ORDER BY are supplied, so selection and ordering come from the
     * key, the joins and whatever the superclass does with these nulls.
     */
    private static final String[]   extraWhereClauses = null;

    private static final String   orderByClause = null;

    
    /**
     * Each join uses the legacy left outer join operator *=, so a sumtrsrc row is kept even when
     * no matching resource, WBS, project or summary task exists, and the joined fields are then
     * null. The int arrays hold this object's field IDs (8 ResourceId, 1 WbsId, 2 ProjectId, 1
     * WbsId), written as literals rather than the ID constants. Every join uses
     * DeleteMethod.Nothing. Only the SummaryTask join ends in n; the other three end in 1.
     */
    private static final JoinedObjectDef[]   joinedObjectDefs =
        new JoinedObjectDef[] {
            
                 new JoinedObjectDef("Resource", new String[]{"sumtrsrc.rsrc_id*=rsrc.rsrc_id"
                , }, SUMMARYASSIGNMENTSPREAD_BO_NAME,  new int[]{8},
                    "Resource", new int[]{0
,}, DeleteMethod.Nothing, false,"1"),

                 new JoinedObjectDef("Projwbs", new String[]{"sumtrsrc.wbs_id*=projwbs.wbs_id"
                , }, SUMMARYASSIGNMENTSPREAD_BO_NAME,  new int[]{1},
                    "Projwbs", new int[]{0
,}, DeleteMethod.Nothing, false,"1"),

                 new JoinedObjectDef("Project", new String[]{"sumtrsrc.proj_id*=project.proj_id"
                , }, SUMMARYASSIGNMENTSPREAD_BO_NAME,  new int[]{2},
                    "Projwbs", new int[]{35
,}, DeleteMethod.Nothing, false,"1"),

                 new JoinedObjectDef("SummaryTask", new String[]{"sumtrsrc.wbs_id*=sumtask.wbs_id"
                , }, SUMMARYASSIGNMENTSPREAD_BO_NAME,  new int[]{1},
                    "SummaryTask", new int[]{1
,}, DeleteMethod.Nothing, false,"n")
            ,
        };

    

    

    /**
     * Each entry gives ID, name, a column expression that begins with an equals sign, a numeric
     * code, an access mode and further flags; chained setters add defaults, rollup rules or length
     * limits. A read-only total has no default of its own: if staffed_act_cost is 120 and
     * unstaffed_act_cost is 30, ActualCost is 150, and under standard SQL a NULL in either column
     * makes the sum NULL. ProjectDataDate is the one expression with no leading equals sign; it
     * names the ProjectPlannedStart and ProjectRemainingStart fields instead of a column.
     * IsBaseline uses DECODE, which yields N when project.orig_proj_id is null and Y otherwise, so
     * a row whose project has orig_proj_id 42 reads Y.
     */
    private static final FieldDef[]   fieldDefs =
       new FieldDef[] {
        new FieldDef(ID_SummaryAssignmentSpreadId, 
            FLD_SummaryAssignmentSpreadId,  "=sumtrsrc.sumtrsrc_id",4006, FieldAccess.None,
                false, true, null, null)
        ,
        new FieldDef(ID_WbsId, 
            FLD_WbsId,  "=sumtrsrc.wbs_id",4006, FieldAccess.None,
                false, true, null, null)
        ,
        new FieldDef(ID_ProjectId, 
            FLD_ProjectId,  "=sumtrsrc.proj_id",4006, FieldAccess.None,
                false, true, null, null)
        ,
        new FieldDef(ID_ProjectFlag, 
            FLD_ProjectFlag,  "=projwbs.proj_node_flag",4010, FieldAccess.ReadOnly,
                false, false, null, null)
        .setLengthRanges(null,1),
        new FieldDef(ID_StatusCode, 
            FLD_StatusCode,  "=projwbs.status_code",4011, FieldAccess.ReadOnly,
                false, false, null, "StatusCode")
        ,
        new FieldDef(ID_StartDate, 
            FLD_StartDate,  "=sumtrsrc.start_date",4001, FieldAccess.None,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.MIN, null),
        new FieldDef(ID_EndDate, 
            FLD_EndDate,  "=sumtrsrc.end_date",4001, FieldAccess.None,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.MAX, null),
        new FieldDef(ID_SpreadType, 
            FLD_SpreadType,  "=sumtrsrc.spread_type",4011, FieldAccess.None,
                false, false, null, "SpreadPeriodType")
        ,
        new FieldDef(ID_ResourceId, 
            FLD_ResourceId,  "=sumtrsrc.rsrc_id",4006, FieldAccess.None,
                false, false, null, null)
        ,
        new FieldDef(ID_ResourceType, 
            FLD_ResourceType,  "=rsrc.rsrc_type",4011, FieldAccess.None,
                false, false, null, "ResourceType")
        ,
        new FieldDef(ID_RoleId, 
            FLD_RoleId,  "=sumtrsrc.role_id",4006, FieldAccess.None,
                false, false, null, null)
        ,
        new FieldDef(ID_OverallocationDate, 
            FLD_OverallocationDate,  "=sumtrsrc.overalloc_date",4015, FieldAccess.None,
                false, false, null, null)
        ,
        new FieldDef(ID_StaffedActualCost, 
            FLD_StaffedActualCost,  "=sumtrsrc.staffed_act_cost",4002, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_UnstaffedActualCost, 
            FLD_UnstaffedActualCost,  "=sumtrsrc.unstaffed_act_cost",4002, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_ActualCost, 
            FLD_ActualCost,  "=sumtrsrc.staffed_act_cost+sumtrsrc.unstaffed_act_cost",4002, FieldAccess.ReadOnly,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_StaffedActualOvertimeCost, 
            FLD_StaffedActualOvertimeCost,  "=sumtrsrc.staffed_act_ot_cost",4002, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_UnstaffedActualOvertimeCost, 
            FLD_UnstaffedActualOvertimeCost,  "=sumtrsrc.unstaffed_act_ot_cost",4002, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_ActualOvertimeCost, 
            FLD_ActualOvertimeCost,  "=sumtrsrc.staffed_act_ot_cost+sumtrsrc.unstaffed_act_ot_cost",4002, FieldAccess.ReadOnly,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_StaffedActualOvertimeUnits, 
            FLD_StaffedActualOvertimeUnits,  "=sumtrsrc.staffed_act_ot_qty",4003, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_UnstaffedActualOvertimeUnits, 
            FLD_UnstaffedActualOvertimeUnits,  "=sumtrsrc.unstaffed_act_ot_qty",4003, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_ActualOvertimeUnits, 
            FLD_ActualOvertimeUnits,  "=sumtrsrc.staffed_act_ot_qty+sumtrsrc.unstaffed_act_ot_qty",4003, FieldAccess.ReadOnly,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_StaffedActualUnits, 
            FLD_StaffedActualUnits,  "=sumtrsrc.staffed_act_qty",4003, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_UnstaffedActualUnits, 
            FLD_UnstaffedActualUnits,  "=sumtrsrc.unstaffed_act_qty",4003, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_ActualUnits, 
            FLD_ActualUnits,  "=sumtrsrc.staffed_act_qty+sumtrsrc.unstaffed_act_qty",4003, FieldAccess.ReadOnly,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_StaffedActualRegularCost, 
            FLD_StaffedActualRegularCost,  "=sumtrsrc.staffed_act_reg_cost",4002, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_UnstaffedActualRegularCost, 
            FLD_UnstaffedActualRegularCost,  "=sumtrsrc.unstaffed_act_reg_cost",4002, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_ActualRegularCost, 
            FLD_ActualRegularCost,  "=sumtrsrc.staffed_act_reg_cost+sumtrsrc.unstaffed_act_reg_cost",4002, FieldAccess.ReadOnly,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_StaffedActualRegularUnits, 
            FLD_StaffedActualRegularUnits,  "=sumtrsrc.staffed_act_reg_qty",4003, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_UnstaffedActualRegularUnits, 
            FLD_UnstaffedActualRegularUnits,  "=sumtrsrc.unstaffed_act_reg_qty",4003, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_ActualRegularUnits, 
            FLD_ActualRegularUnits,  "=sumtrsrc.staffed_act_reg_qty+sumtrsrc.unstaffed_act_reg_qty",4003, FieldAccess.ReadOnly,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_ActualStart, 
            FLD_ActualStart,  "=sumtrsrc.act_start_date",4015, FieldAccess.None,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.MIN, null),
        new FieldDef(ID_ActualFinish, 
            FLD_ActualFinish,  "=sumtrsrc.act_end_date",4016, FieldAccess.None,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.MAXNULL, null),
        new FieldDef(ID_StaffedRemainingCost, 
            FLD_StaffedRemainingCost,  "=sumtrsrc.staffed_remain_cost",4002, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_UnstaffedRemainingCost, 
            FLD_UnstaffedRemainingCost,  "=sumtrsrc.unstaffed_remain_cost",4002, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_RemainingCost, 
            FLD_RemainingCost,  "=sumtrsrc.staffed_remain_cost+sumtrsrc.unstaffed_remain_cost",4002, FieldAccess.ReadOnly,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_StaffedRemainingUnits, 
            FLD_StaffedRemainingUnits,  "=sumtrsrc.staffed_remain_qty",4003, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_UnstaffedRemainingUnits, 
            FLD_UnstaffedRemainingUnits,  "=sumtrsrc.unstaffed_remain_qty",4003, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_RemainingUnits, 
            FLD_RemainingUnits,  "=sumtrsrc.staffed_remain_qty+sumtrsrc.unstaffed_remain_qty",4003, FieldAccess.ReadOnly,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_StaffedRemainingLateCost, 
            FLD_StaffedRemainingLateCost,  "=sumtrsrc.staffed_late_remain_cost",4002, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_UnstaffedRemainingLateCost, 
            FLD_UnstaffedRemainingLateCost,  "=sumtrsrc.unstaffed_late_remain_cost",4002, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_RemainingLateCost, 
            FLD_RemainingLateCost,  "=sumtrsrc.staffed_late_remain_cost+sumtrsrc.unstaffed_late_remain_cost",4002, FieldAccess.ReadOnly,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_StaffedRemainingLateUnits, 
            FLD_StaffedRemainingLateUnits,  "=sumtrsrc.staffed_late_remain_qty",4003, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_UnstaffedRemainingLateUnits, 
            FLD_UnstaffedRemainingLateUnits,  "=sumtrsrc.unstaffed_late_remain_qty",4003, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_RemainingLateUnits, 
            FLD_RemainingLateUnits,  "=sumtrsrc.staffed_late_remain_qty+sumtrsrc.unstaffed_late_remain_qty",4003, FieldAccess.ReadOnly,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_RemainingStart, 
            FLD_RemainingStart,  "=sumtrsrc.remain_start_date",4015, FieldAccess.None,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.MIN, null),
        new FieldDef(ID_RemainingFinish, 
            FLD_RemainingFinish,  "=sumtrsrc.remain_end_date",4016, FieldAccess.None,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.MAX, null),
        new FieldDef(ID_StaffedPlannedCost, 
            FLD_StaffedPlannedCost,  "=sumtrsrc.staffed_target_cost",4002, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_UnstaffedPlannedCost, 
            FLD_UnstaffedPlannedCost,  "=sumtrsrc.unstaffed_target_cost",4002, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_PlannedCost, 
            FLD_PlannedCost,  "=sumtrsrc.staffed_target_cost+sumtrsrc.unstaffed_target_cost",4002, FieldAccess.ReadOnly,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_StaffedPlannedUnits, 
            FLD_StaffedPlannedUnits,  "=sumtrsrc.staffed_target_qty",4003, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_UnstaffedPlannedUnits, 
            FLD_UnstaffedPlannedUnits,  "=sumtrsrc.unstaffed_target_qty",4003, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_PlannedUnits, 
            FLD_PlannedUnits,  "=sumtrsrc.staffed_target_qty+sumtrsrc.unstaffed_target_qty",4003, FieldAccess.ReadOnly,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_StaffedAtCompletionCost, 
            FLD_StaffedAtCompletionCost,  "=sumtrsrc.staffed_total_cost",4002, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_UnstaffedAtCompletionCost, 
            FLD_UnstaffedAtCompletionCost,  "=sumtrsrc.unstaffed_total_cost",4002, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_AtCompletionCost, 
            FLD_AtCompletionCost,  "=sumtrsrc.staffed_total_cost+sumtrsrc.unstaffed_total_cost",4002, FieldAccess.ReadOnly,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_StaffedAtCompletionUnits, 
            FLD_StaffedAtCompletionUnits,  "=sumtrsrc.staffed_total_qty",4003, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_UnstaffedAtCompletionUnits, 
            FLD_UnstaffedAtCompletionUnits,  "=sumtrsrc.unstaffed_total_qty",4003, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_AtCompletionUnits, 
            FLD_AtCompletionUnits,  "=sumtrsrc.staffed_total_qty+sumtrsrc.unstaffed_total_qty",4003, FieldAccess.ReadOnly,
                false, false, null, null)
        .setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_PeriodActualUnits, 
            FLD_PeriodActualUnits,  "=sumtrsrc.fin_period_act_qty",4003, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_PeriodActualCost, 
            FLD_PeriodActualCost,  "=sumtrsrc.fin_period_act_cost",4002, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_PeriodAtCompletionUnits, 
            FLD_PeriodAtCompletionUnits,  "=sumtrsrc.fin_period_total_qty",4003, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_PeriodAtCompletionCost, 
            FLD_PeriodAtCompletionCost,  "=sumtrsrc.fin_period_total_cost",4002, FieldAccess.None,
                false, false, null, null)
        .setDefaultValue("0", null).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef(ID_ProjectOriginalId, 
            FLD_ProjectOriginalId,  "=project.orig_proj_id",4006, FieldAccess.ReadOnly,
                false, false, null, null)
        ,
        new FieldDef(ID_ProjectRemainingStart, 
            FLD_ProjectRemainingStart,  "=project.last_recalc_date",4015, FieldAccess.ReadOnly,
                false, false, null, null)
        ,
        new FieldDef(ID_ProjectPlannedStart, 
            FLD_ProjectPlannedStart,  "=project.plan_start_date",4015, FieldAccess.ReadOnly,
                false, false, null, null)
        ,
        new FieldDef(ID_ProjectDataDate, 
            FLD_ProjectDataDate,  "ProjectPlannedStart,ProjectRemainingStart",4015, FieldAccess.None,
                false, false, null, null)
        ,
        new FieldDef(ID_ProjectRemainingFinish, 
            FLD_ProjectRemainingFinish,  "=sumtask.reend_date",4016, FieldAccess.ReadOnly,
                false, false, null, null)
        ,
        new FieldDef(ID_IsBaseline, 
            FLD_IsBaseline,  "=decode(project.orig_proj_id, null, 'N', 'Y')",4017, FieldAccess.ReadOnly,
                false, true, null, null)
    };

    
    /**
     * All three search settings are empty or null, so this object offers no search indices,
     * display field or stored fields through the getters below.
     */
    private static String[] searchIndices = new String[0];

    private static String searchDisplayField = null;

    private static String[] searchStoredFields = new String[0];

    /**
     * Built from fieldDefs, so it must stay below that array; moved above it, the static
     * initializer would run while fieldDefs is still null.
     */
    private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);

    /**
     * Built the same way as the name map but keyed through getFieldIndexByIntegrationName, and
     * bound by the same ordering rule.
     */
    private static final Map<String, Integer> fieldIdsByColumn = getFieldIndexByIntegrationName(fieldDefs);

    

    /**
     * Declared after every static it depends on, because its constructor reads primaryKeyIds,
     * fieldDefs, the two maps and joinedObjectDefs; declared earlier, those would still be null
     * when super ran.
     */
    public static final SummaryAssignmentSpreadDef SUMMARYASSIGNMENTSPREAD_DEF = new SummaryAssignmentSpreadDef();

    /**
     * Returns the instance created at class load, so every caller shares one object and no further
     * construction happens.
     */
    public static SummaryAssignmentSpreadDef getInstance()
    {
        return SUMMARYASSIGNMENTSPREAD_DEF;
    }

    /**
     * Private so the static instance is the only one; it forwards all the static metadata to
     * StaticBusinessObjectDef, with both -1 arguments and the false flags passed as fixed values.
     */
    private SummaryAssignmentSpreadDef()  {
        super(SUMMARYASSIGNMENTSPREAD_BO_NAME, SUMMARYASSIGNMENTSPREAD_SERVER_BO_NAME,
            SUMMARYASSIGNMENTSPREAD_INTEGRATION_BO_NAME, tableName, databaseName, 
                     false, false, primaryKeyIds,
                     secondaryKeyIds, -1,
            -1, 
            fieldDefs, fieldIdsByName, fieldIdsByColumn,
            joinedObjectDefs, 
            extraWhereClauses,  orderByClause,
            false, suffixName, prefixName); 
    }

    

    /**
     * Fixed text naming the object, independent of any field values.
     */
    @Override
    public String toString()
    {
        return "BusinessObjectDef[SummaryAssignmentSpread]";
    }

    

        /**
         * Always false, so the framework is told new rows of this object may not be created
         * through it.
         */
        @Override
        public boolean canCreate()
        {
            return false;
        }


        /**
         * Returns the shared static array itself, which has length 0, not a copy.
         */
        @Override
        public String[] getSearchIndices()
        {
            return searchIndices;
        }

        /**
         * Returns null, since no display field is configured.
         */
        @Override
        public String getSearchDisplayField()
        {
            return searchDisplayField;
        }

        /**
         * Like getSearchIndices, returns the shared zero-length static array directly.
         */
        @Override
        public String[] getSearchStoredFields()
        {
            return searchStoredFields;
        }
}
