/*
 * Describes the ActivityView business object to the StaticBusinessObjectDef machinery as fixed
 * metadata. It covers the object's names, the viewpref table in PMDB, 93 field definitions, two
 * joins and a one-field unique constraint. Each field pairs an integer ID constant with a name
 * constant, and the fieldDefs array lists their entries in ID order; inherited helpers turn that
 * array into two lookup maps. Six fields map straight to viewpref columns, two are server-only
 * fields derived from ActivityViewId, and the other 85 name one of those two derived fields as
 * their source. Static initialization builds the arrays and maps first and then the single
 * ACTIVITYVIEW_DEF instance, whose private constructor hands them all to the superclass and limits
 * rows to view_pref_type 'VT_ACTIVITY'.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.ActivityFilterType;
import com.pelsavia.enm.BandDisplayType;
import com.pelsavia.enm.DockableWindowType;
import com.pelsavia.enm.GanttLabelPosition;
import com.pelsavia.enm.ProgressLineBaselineType;
import com.pelsavia.enm.ProgressLineProgressType;
import com.pelsavia.enm.ProgressLineType;
import com.pelsavia.enm.ProgressLineVarianceType;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.enm.Timescale;

import java.util.Map;

/**
 * Object definition class for the ActivityView Business Object.
 */
public class ActivityViewDef extends StaticBusinessObjectDef
{
    /**
     * Passed to super as the first name argument and also as the third argument of both
     * JoinedObjectDef entries, so the definition and its joins refer to the same object name;
     * changing this text changes all three uses at once.
     */
    public static final String ACTIVITYVIEW_BO_NAME = "ActivityView";
    /**
     * The constructor receives this in its third name slot, after the server name, even though it
     * is declared second here; super's order is object name, server name, integration name.
     */
    public static final String ACTIVITYVIEW_INTEGRATION_BO_NAME = "";
    /**
     * Holds the same text as ACTIVITYVIEW_BO_NAME but is a separate constant, so the two may be
     * changed independently; super receives it as its second argument.
     */
    public static final String ACTIVITYVIEW_SERVER_BO_NAME = "ActivityView";

    /**
     * Every direct column expression in fieldDefs, both join clauses and the row filter passed to
     * super qualify their columns with this same "viewpref" prefix as literal text, so renaming
     * the table means editing those strings too.
     */
    private static final String tableName = "viewpref";
    /**
     * Handed to super right after tableName; nothing else in this class reads it.
     */
    private static final String databaseName = "PMDB";

    /**
     * The IDs run from 0 to 92 without gaps and in the same order as the fieldDefs entries, so
     * each ID also equals the position of its field in that array, and the array holds 93 entries.
     * A new field therefore needs the next free ID and an entry appended at the matching position.
     * This field maps to viewpref.view_pref_id and is the sole primary-key field, the sole
     * unique-constraint field and the local key of the ViewUsers join.
     */
    public static final int ID_ActivityViewId = 0;
    public static final String FLD_ActivityViewId = "ActivityViewId";

    /**
     * Its entry maps to viewpref.view_pref_name, and nameFieldNames lists this field, by name
     * rather than by ID, as the object's only name field.
     */
    public static final int ID_ActivityViewName = 1;
    public static final String FLD_ActivityViewName = "ActivityViewName";

    /**
     * Its entry carries the value string "VT_ACTIVITY", the same literal that appears in the
     * constructor's row filter viewpref.view_pref_type='VT_ACTIVITY', so the two literals have to
     * stay equal if either is edited.
     */
    public static final int ID_ActivityViewType = 2;
    public static final String FLD_ActivityViewType = "ActivityViewType";

    /**
     * Maps to viewpref.user_id and is the local key array of the "User" join, which pairs it with
     * field index 1 of the User object through the clause viewpref.user_id=users.user_id.
     */
    public static final int ID_UserId = 3;
    public static final String FLD_UserId = "UserId";

    /**
     * Unlike the column-backed fields above, its source is the field name ActivityViewId rather
     * than a "=viewpref." expression, and it is one of the two fields marked
     * FieldAccess.ServerOnly.
     */
    public static final int ID_AssociatedUsers = 4;
    public static final String FLD_AssociatedUsers = "AssociatedUsers";

    /**
     * Both this and ActivityViewUserNameArray name AssociatedUsers as their source, which forms a
     * two-step chain back to ActivityViewId. They set the first boolean flag, as do all 83
     * GroupCalc-backed fields, while the six column-backed fields and the two server-only fields
     * leave it false.
     */
    public static final int ID_ActivityViewUserIdArray = 5;
    public static final String FLD_ActivityViewUserIdArray = "ActivityViewUserIdArray";

    /**
     * Defined identically to ActivityViewUserIdArray apart from its ID and name, with the same
     * source, flags and no value string.
     */
    public static final int ID_ActivityViewUserNameArray = 6;
    public static final String FLD_ActivityViewUserNameArray = "ActivityViewUserNameArray";

    public static final int ID_GroupCalc = 7;
    /**
     * The 83 GroupCalc-backed entries reference this constant rather than repeating the literal,
     * so changing its text moves all of their source references together.
     */
    public static final String FLD_GroupCalc = "GroupCalc";

    /**
     * Its value string is a comma-separated list of five field names: StartDate, FinishDate,
     * RemainingDuration, PercentComplete and PrimaryResourceId. Of the other Selected*Columns
     * fields, only SelectedPertColumns carries a value string at all.
     */
    public static final int ID_SelectedColumns = 8;
    public static final String FLD_SelectedColumns = "SelectedColumns";

    /**
     * This and the next six Selected*Columns fields share one shape: GroupCalc source, code 4010,
     * no value string and only the first boolean flag set.
     */
    public static final int ID_SelectedAssignmentColumns = 9;
    public static final String FLD_SelectedAssignmentColumns = "SelectedAssignmentColumns";

    public static final int ID_SelectedStepsColumns = 10;
    public static final String FLD_SelectedStepsColumns = "SelectedStepsColumns";

    public static final int ID_SelectedWbsColumns = 11;
    public static final String FLD_SelectedWbsColumns = "SelectedWbsColumns";

    public static final int ID_SelectedPredecessorColumns = 12;
    public static final String FLD_SelectedPredecessorColumns = "SelectedPredecessorColumns";

    public static final int ID_SelectedSuccessorColumns = 13;
    public static final String FLD_SelectedSuccessorColumns = "SelectedSuccessorColumns";

    public static final int ID_SelectedDocumentsColumns = 14;
    public static final String FLD_SelectedDocumentsColumns = "SelectedDocumentsColumns";

    public static final int ID_SelectedExpenseColumns = 15;
    public static final String FLD_SelectedExpenseColumns = "SelectedExpenseColumns";

    /**
     * Its value string splits on semicolons into four parts, ActivityCode, ActivityName,
     * StartDate,FinishDate and ActivityStatus, so it does not share the plain comma-only format of
     * SelectedColumns.
     */
    public static final int ID_SelectedPertColumns = 16;
    public static final String FLD_SelectedPertColumns = "SelectedPertColumns";

    /**
     * Carries "StartDate" and sets the third boolean flag; among the 83 GroupCalc-backed fields,
     * only SortBy, SortOrder, FirstColumn, ShowOnBand and UpcomingActivityInDays set it, alongside
     * the column fields ActivityViewId, ActivityViewName and ActivityViewType.
     */
    public static final int ID_SortBy = 17;
    public static final String FLD_SortBy = "SortBy";

    /**
     * The value string is computed during class initialization as
     * SortOrder.getSortOrder("so_asc").toString(), and the entry names the enum "SortOrder" in a
     * later slot. Ten entries follow this pattern, each with code 4011. Because these lookups run
     * while the class initializes, a key that does not yield an object with a usable toString()
     * stops the class from initializing.
     */
    public static final int ID_SortOrder = 18;
    public static final String FLD_SortOrder = "SortOrder";

    /**
     * Carries "ActivityName", the same string LabelField carries.
     */
    public static final int ID_FirstColumn = 19;
    public static final String FLD_FirstColumn = "FirstColumn";

    /**
     * Every entry with code 4009 carries either "true" or "false" as its value string; this one
     * carries "true", as do ShowRollups, NeckByCalendar, ShowCritical, ShowProgressBar,
     * GradientBars, ShowEntireDateRange, ShowRelationships and ShowGanttShading.
     */
    public static final int ID_ShowTitle = 20;
    public static final String FLD_ShowTitle = "ShowTitle";

    public static final int ID_ShowRollups = 21;
    public static final String FLD_ShowRollups = "ShowRollups";

    /**
     * Its value string comes from BandDisplayType.getBandDisplayType("bdv_id"); apart from
     * SortOrder, it is the only enum-backed field that sets the third boolean flag.
     */
    public static final int ID_ShowOnBand = 22;
    public static final String FLD_ShowOnBand = "ShowOnBand";

    public static final int ID_ShowDrivingOnly = 23;
    public static final String FLD_ShowDrivingOnly = "ShowDrivingOnly";

    /**
     * Carries "10", and it is the only entry that fills the two parseNumber slots, here with 0 and
     * 32767; its value string lies between those two numbers.
     */
    public static final int ID_UpcomingActivityInDays = 24;
    public static final String FLD_UpcomingActivityInDays = "UpcomingActivityInDays";

    /**
     * Uses code 4018, which no other entry uses, and carries no value string.
     */
    public static final int ID_DetailWindowPositions = 25;
    public static final String FLD_DetailWindowPositions = "DetailWindowPositions";

    public static final int ID_HideBandIfEmpty = 26;
    public static final String FLD_HideBandIfEmpty = "HideBandIfEmpty";

    public static final int ID_Groups = 27;
    public static final String FLD_Groups = "Groups";

    /**
     * Its value string comes from ActivityFilterType.getActivityFilterType("allactivities"); the
     * two fields after it, FilterDescription and FilterCriteria, carry no value string, and
     * neither does Groups before it.
     */
    public static final int ID_Filter = 28;
    public static final String FLD_Filter = "Filter";

    public static final int ID_FilterDescription = 29;
    public static final String FLD_FilterDescription = "FilterDescription";

    public static final int ID_FilterCriteria = 30;
    public static final String FLD_FilterCriteria = "FilterCriteria";

    public static final int ID_ShowSpotlight = 31;
    public static final String FLD_ShowSpotlight = "ShowSpotlight";

    /**
     * Carries "-1", the only negative value string in the list; other whole-number fields range
     * from "0" to "28".
     */
    public static final int ID_CurtainDuration = 32;
    public static final String FLD_CurtainDuration = "CurtainDuration";

    public static final int ID_PageOrientation = 33;
    public static final String FLD_PageOrientation = "PageOrientation";

    /**
     * PageMargin carries four comma-separated numbers and PageSize carries two, both as plain
     * strings under code 4010 rather than as numeric fields.
     */
    public static final int ID_PageMargin = 34;
    public static final String FLD_PageMargin = "PageMargin";

    /**
     * The six page header and footer section fields share one shape: code 4010, no value string,
     * GroupCalc source.
     */
    public static final int ID_PageHeaderLeftSection = 35;
    public static final String FLD_PageHeaderLeftSection = "PageHeaderLeftSection";

    public static final int ID_PageHeaderCenterSection = 36;
    public static final String FLD_PageHeaderCenterSection = "PageHeaderCenterSection";

    public static final int ID_PageHeaderRightSection = 37;
    public static final String FLD_PageHeaderRightSection = "PageHeaderRightSection";

    public static final int ID_PageFooterLeftSection = 38;
    public static final String FLD_PageFooterLeftSection = "PageFooterLeftSection";

    public static final int ID_PageFooterCenterSection = 39;
    public static final String FLD_PageFooterCenterSection = "PageFooterCenterSection";

    public static final int ID_PageFooterRightSection = 40;
    public static final String FLD_PageFooterRightSection = "PageFooterRightSection";

    /**
     * PageOrder, PageOrientation, PageFitTo and PrintRange carry whole-number strings, "0", "0",
     * "2" and "1", under code 4007.
     */
    public static final int ID_PageOrder = 41;
    public static final String FLD_PageOrder = "PageOrder";

    public static final int ID_PageFitTo = 42;
    public static final String FLD_PageFitTo = "PageFitTo";

    public static final int ID_PageSize = 43;
    public static final String FLD_PageSize = "PageSize";

    public static final int ID_PrintRange = 44;
    public static final String FLD_PrintRange = "PrintRange";

    /**
     * NeckByCalendar carries "true" and NeckByActivity carries "false"; ShowBarNecking, two IDs
     * later, uses code 4010 with no value string instead of the 4009 true/false form of its
     * neighbours.
     */
    public static final int ID_NeckByCalendar = 45;
    public static final String FLD_NeckByCalendar = "NeckByCalendar";

    public static final int ID_NeckByActivity = 46;
    public static final String FLD_NeckByActivity = "NeckByActivity";

    public static final int ID_ShowBarNecking = 47;
    public static final String FLD_ShowBarNecking = "ShowBarNecking";

    /**
     * LabelFont and TableFont carry the identical pipe-delimited string
     * "Serif|12|false|false|0,0,0", five parts with a comma triple last.
     */
    public static final int ID_LabelFont = 48;
    public static final String FLD_LabelFont = "LabelFont";

    public static final int ID_TableFont = 49;
    public static final String FLD_TableFont = "TableFont";

    public static final int ID_ShowCritical = 50;
    public static final String FLD_ShowCritical = "ShowCritical";

    /**
     * Carries the bare whole-number string "18". ProgressLineColor and GanttShadingColor carry
     * comma triples instead, so the *Color fields use two different value formats.
     */
    public static final int ID_CriticalBarColor = 51;
    public static final String FLD_CriticalBarColor = "CriticalBarColor";

    /**
     * BarDisplayTypes carries the single value "NORMAL_BAR", while BarColors holds three
     * pipe-separated comma triples and BarSizes holds three comma-separated numbers, "12,8,8", so
     * those two lists both have three elements.
     */
    public static final int ID_BarDisplayTypes = 52;
    public static final String FLD_BarDisplayTypes = "BarDisplayTypes";

    public static final int ID_BarColors = 53;
    public static final String FLD_BarColors = "BarColors";

    public static final int ID_BarSizes = 54;
    public static final String FLD_BarSizes = "BarSizes";

    public static final int ID_ActivityCodeBars = 55;
    public static final String FLD_ActivityCodeBars = "ActivityCodeBars";

    public static final int ID_ShowProgressBar = 56;
    public static final String FLD_ShowProgressBar = "ShowProgressBar";

    public static final int ID_ProgressBarColor = 57;
    public static final String FLD_ProgressBarColor = "ProgressBarColor";

    /**
     * BandBarColor, MilestoneColor and FinishMilestoneColor all carry the same value string "28".
     */
    public static final int ID_BandBarColor = 58;
    public static final String FLD_BandBarColor = "BandBarColor";

    public static final int ID_MilestoneColor = 59;
    public static final String FLD_MilestoneColor = "MilestoneColor";

    public static final int ID_FinishMilestoneColor = 60;
    public static final String FLD_FinishMilestoneColor = "FinishMilestoneColor";

    public static final int ID_LabelOffset = 61;
    public static final String FLD_LabelOffset = "LabelOffset";

    /**
     * Its value string comes from GanttLabelPosition.getGanttLabelPosition("right"); LabelOffset,
     * just before it, carries "12".
     */
    public static final int ID_LabelPosition = 62;
    public static final String FLD_LabelPosition = "LabelPosition";

    public static final int ID_LabelField = 63;
    public static final String FLD_LabelField = "LabelField";

    public static final int ID_RelationshipLineColor = 64;
    public static final String FLD_RelationshipLineColor = "RelationshipLineColor";

    public static final int ID_GradientBars = 65;
    public static final String FLD_GradientBars = "GradientBars";

    public static final int ID_WidthInfo = 66;
    public static final String FLD_WidthInfo = "WidthInfo";

    /**
     * Its value string comes from Timescale.getTimescale("ts_ym"), and ShowEntireDateRange after
     * it carries "true".
     */
    public static final int ID_Timescale = 67;
    public static final String FLD_Timescale = "Timescale";

    public static final int ID_ShowEntireDateRange = 68;
    public static final String FLD_ShowEntireDateRange = "ShowEntireDateRange";

    /**
     * TimescaleStart and TimescaleFinish use codes 4015 and 4016, which no other entry uses, and
     * neither carries a value string.
     */
    public static final int ID_TimescaleStart = 69;
    public static final String FLD_TimescaleStart = "TimescaleStart";

    public static final int ID_TimescaleFinish = 70;
    public static final String FLD_TimescaleFinish = "TimescaleFinish";

    public static final int ID_ShowRelationships = 71;
    public static final String FLD_ShowRelationships = "ShowRelationships";

    public static final int ID_ShowSchedulerLog = 72;
    public static final String FLD_ShowSchedulerLog = "ShowSchedulerLog";

    public static final int ID_ShowGanttShading = 73;
    public static final String FLD_ShowGanttShading = "ShowGanttShading";

    /**
     * PredecessorLevels and SuccessorLevels both carry "3" under code 4007.
     */
    public static final int ID_PredecessorLevels = 74;
    public static final String FLD_PredecessorLevels = "PredecessorLevels";

    public static final int ID_SuccessorLevels = 75;
    public static final String FLD_SuccessorLevels = "SuccessorLevels";

    public static final int ID_ShowTraceLogic = 76;
    public static final String FLD_ShowTraceLogic = "ShowTraceLogic";

    public static final int ID_EasyEditPanels = 77;
    public static final String FLD_EasyEditPanels = "EasyEditPanels";

    /**
     * Its value string comes from DockableWindowType.getDockableWindowType("dock_tab");
     * PanelLocation after it carries "2".
     */
    public static final int ID_PanelType = 78;
    public static final String FLD_PanelType = "PanelType";

    public static final int ID_PanelLocation = 79;
    public static final String FLD_PanelLocation = "PanelLocation";

    /**
     * Carries the plain string "ganttview" rather than an enum lookup, so this value is not
     * checked against any enum while the class initializes.
     */
    public static final int ID_LastSelectedChart = 80;
    public static final String FLD_LastSelectedChart = "LastSelectedChart";

    public static final int ID_PertCollapseToLevel = 81;
    public static final String FLD_PertCollapseToLevel = "PertCollapseToLevel";

    /**
     * Carries "10,0", two comma-separated numbers in a 4010 string field, while ProgressLineSize
     * next to it is a 4007 field with "1".
     */
    public static final int ID_ProgressLineStyle = 82;
    public static final String FLD_ProgressLineStyle = "ProgressLineStyle";

    public static final int ID_ProgressLineSize = 83;
    public static final String FLD_ProgressLineSize = "ProgressLineSize";

    public static final int ID_ProgressLineColor = 84;
    public static final String FLD_ProgressLineColor = "ProgressLineColor";

    /**
     * The lookup key is the four-character string "null", not a Java null, so it passes through
     * getProgressLineType like every other key.
     */
    public static final int ID_ProgressLineType = 85;
    public static final String FLD_ProgressLineType = "ProgressLineType";

    /**
     * The three enum fields from here to ProgressLineBaselineType look up "plv_finish_dates",
     * "plp_remaining_duration" and "plb_project_baseline" in their own enum classes.
     */
    public static final int ID_ProgressLineVarianceType = 86;
    public static final String FLD_ProgressLineVarianceType = "ProgressLineVarianceType";

    public static final int ID_ProgressLineProgressType = 87;
    public static final String FLD_ProgressLineProgressType = "ProgressLineProgressType";

    public static final int ID_ProgressLineBaselineType = 88;
    public static final String FLD_ProgressLineBaselineType = "ProgressLineBaselineType";

    /**
     * Carries "240, 240, 241" with spaces after the commas, whereas ProgressLineColor carries
     * "255,0,0" without them, so code that splits these strings meets both forms.
     */
    public static final int ID_GanttShadingColor = 89;
    public static final String FLD_GanttShadingColor = "GanttShadingColor";

    public static final int ID_ShowProgressPert = 90;
    public static final String FLD_ShowProgressPert = "ShowProgressPert";

    /**
     * Maps to viewpref.create_date under code 4001, which no other entry uses. This and CreateUser
     * are the only FieldAccess.ReadOnly fields and the last two that map straight to columns.
     */
    public static final int ID_CreateDate = 91;
    public static final String FLD_CreateDate = "CreateDate";

    public static final int ID_CreateUser = 92;
    public static final String FLD_CreateUser = "CreateUser";

    /**
     * The constructor also builds the object's unique constraint on this same single ID, so both
     * the key and the uniqueness rule rest on field 0.
     */
    private static final int[] primaryKeyIds = {ID_ActivityViewId};
    /**
     * Empty, so this object declares no secondary key fields.
     */
    private static final int[] secondaryKeyIds = {};
    /**
     * Holds field name strings, not IDs as the two key arrays do.
     */
    private static final String[] nameFieldNames = {FLD_ActivityViewName};

    /**
     * Each JoinedObjectDef gives a join name, a clause over viewpref, this object's name, an array
     * of local field IDs, the joined object's name, and a matching array of field indexes on that
     * side, followed by DeleteMethod.Nothing and false in both entries. The ViewUsers clause uses
     * *=, which in Sybase and SQL Server syntax is a left outer join and keeps viewpref rows with
     * no vwprefuser match. It pairs ActivityViewId with index 0 of ActivityViewUsers.
     */
    private static final JoinedObjectDef[] joinedObjects = {
        new JoinedObjectDef(
            "User",
            "viewpref.user_id=users.user_id",
            ACTIVITYVIEW_BO_NAME,
            new int[] { ID_UserId },
            "User",
            new int[] { 1 },
            DeleteMethod.Nothing,
            false
        ),

        new JoinedObjectDef(
            "ViewUsers",
            "viewpref.view_pref_id*=vwprefuser.view_pref_id",
            ACTIVITYVIEW_BO_NAME,
            new int[] { ID_ActivityViewId },
            "ActivityViewUsers",
            new int[] { 0 },
            DeleteMethod.Nothing,
            false
        ),

    };

    /**
     * The array of field definition objects for this BO.
     */
    private static final FieldDef[] fieldDefs = {
        new FieldDef(ID_ActivityViewId, FLD_ActivityViewId, "=viewpref.view_pref_id", "", "", 
            4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, true, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ActivityViewName, FLD_ActivityViewName, "=viewpref.view_pref_name", "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, true, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ActivityViewType, FLD_ActivityViewType, "=viewpref.view_pref_type", "", "", 
            4010, FieldAccess.None, "VT_ACTIVITY", null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, true, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_UserId, FLD_UserId, "=viewpref.user_id", "", "", 
            4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_AssociatedUsers, FLD_AssociatedUsers, FLD_ActivityViewId, "", "", 
            4007, FieldAccess.ServerOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ActivityViewUserIdArray, FLD_ActivityViewUserIdArray, FLD_AssociatedUsers, "", "", 
            1111, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ActivityViewUserNameArray, FLD_ActivityViewUserNameArray, FLD_AssociatedUsers, "", "", 
            1111, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_GroupCalc, FLD_GroupCalc, FLD_ActivityViewId, "", "", 
            4010, FieldAccess.ServerOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_SelectedColumns, FLD_SelectedColumns, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, "StartDate,FinishDate,RemainingDuration,PercentComplete,PrimaryResourceId", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_SelectedAssignmentColumns, FLD_SelectedAssignmentColumns, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_SelectedStepsColumns, FLD_SelectedStepsColumns, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_SelectedWbsColumns, FLD_SelectedWbsColumns, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_SelectedPredecessorColumns, FLD_SelectedPredecessorColumns, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_SelectedSuccessorColumns, FLD_SelectedSuccessorColumns, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_SelectedDocumentsColumns, FLD_SelectedDocumentsColumns, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_SelectedExpenseColumns, FLD_SelectedExpenseColumns, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_SelectedPertColumns, FLD_SelectedPertColumns, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, "ActivityCode;ActivityName;StartDate,FinishDate;ActivityStatus", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_SortBy, FLD_SortBy, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, "StartDate", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, true, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_SortOrder, FLD_SortOrder, FLD_GroupCalc, "", "", 
            4011, FieldAccess.None, SortOrder.getSortOrder("so_asc").toString(), null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, true, false, null, null, null, "SortOrder", null, null, null, null
        ), 

        new FieldDef(ID_FirstColumn, FLD_FirstColumn, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, "ActivityName", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, true, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ShowTitle, FLD_ShowTitle, FLD_GroupCalc, "", "", 
            4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ShowRollups, FLD_ShowRollups, FLD_GroupCalc, "", "", 
            4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ShowOnBand, FLD_ShowOnBand, FLD_GroupCalc, "", "", 
            4011, FieldAccess.None, BandDisplayType.getBandDisplayType("bdv_id").toString(), null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, true, false, null, null, null, "BandDisplayType", null, null, null, null
        ), 

        new FieldDef(ID_ShowDrivingOnly, FLD_ShowDrivingOnly, FLD_GroupCalc, "", "", 
            4009, FieldAccess.None, "false", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_UpcomingActivityInDays, FLD_UpcomingActivityInDays, FLD_GroupCalc, "", "", 
            4007, FieldAccess.None, "10", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, true, false, null, FieldDef.parseNumber("0"), FieldDef.parseNumber("32767"), null, null, null, null, null
        ), 

        new FieldDef(ID_DetailWindowPositions, FLD_DetailWindowPositions, FLD_GroupCalc, "", "", 
            4018, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_HideBandIfEmpty, FLD_HideBandIfEmpty, FLD_GroupCalc, "", "", 
            4009, FieldAccess.None, "false", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_Groups, FLD_Groups, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_Filter, FLD_Filter, FLD_GroupCalc, "", "", 
            4011, FieldAccess.None, ActivityFilterType.getActivityFilterType("allactivities").toString(), null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, "ActivityFilterType", null, null, null, null
        ), 

        new FieldDef(ID_FilterDescription, FLD_FilterDescription, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_FilterCriteria, FLD_FilterCriteria, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ShowSpotlight, FLD_ShowSpotlight, FLD_GroupCalc, "", "", 
            4009, FieldAccess.None, "false", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_CurtainDuration, FLD_CurtainDuration, FLD_GroupCalc, "", "", 
            4007, FieldAccess.None, "-1", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_PageOrientation, FLD_PageOrientation, FLD_GroupCalc, "", "", 
            4007, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_PageMargin, FLD_PageMargin, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, "72.0,72.0,72.0,72.0", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_PageHeaderLeftSection, FLD_PageHeaderLeftSection, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_PageHeaderCenterSection, FLD_PageHeaderCenterSection, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_PageHeaderRightSection, FLD_PageHeaderRightSection, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_PageFooterLeftSection, FLD_PageFooterLeftSection, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_PageFooterCenterSection, FLD_PageFooterCenterSection, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_PageFooterRightSection, FLD_PageFooterRightSection, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_PageOrder, FLD_PageOrder, FLD_GroupCalc, "", "", 
            4007, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_PageFitTo, FLD_PageFitTo, FLD_GroupCalc, "", "", 
            4007, FieldAccess.None, "2", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_PageSize, FLD_PageSize, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, "612.0,792.0", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_PrintRange, FLD_PrintRange, FLD_GroupCalc, "", "", 
            4007, FieldAccess.None, "1", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_NeckByCalendar, FLD_NeckByCalendar, FLD_GroupCalc, "", "", 
            4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_NeckByActivity, FLD_NeckByActivity, FLD_GroupCalc, "", "", 
            4009, FieldAccess.None, "false", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ShowBarNecking, FLD_ShowBarNecking, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_LabelFont, FLD_LabelFont, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, "Serif|12|false|false|0,0,0", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_TableFont, FLD_TableFont, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, "Serif|12|false|false|0,0,0", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ShowCritical, FLD_ShowCritical, FLD_GroupCalc, "", "", 
            4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_CriticalBarColor, FLD_CriticalBarColor, FLD_GroupCalc, "", "", 
            4007, FieldAccess.None, "18", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_BarDisplayTypes, FLD_BarDisplayTypes, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, "NORMAL_BAR", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_BarColors, FLD_BarColors, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, "0,255,0|255,255,0|0,0,255", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_BarSizes, FLD_BarSizes, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, "12,8,8", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ActivityCodeBars, FLD_ActivityCodeBars, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ShowProgressBar, FLD_ShowProgressBar, FLD_GroupCalc, "", "", 
            4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ProgressBarColor, FLD_ProgressBarColor, FLD_GroupCalc, "", "", 
            4007, FieldAccess.None, "10", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_BandBarColor, FLD_BandBarColor, FLD_GroupCalc, "", "", 
            4007, FieldAccess.None, "28", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_MilestoneColor, FLD_MilestoneColor, FLD_GroupCalc, "", "", 
            4007, FieldAccess.None, "28", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_FinishMilestoneColor, FLD_FinishMilestoneColor, FLD_GroupCalc, "", "", 
            4007, FieldAccess.None, "28", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_LabelOffset, FLD_LabelOffset, FLD_GroupCalc, "", "", 
            4007, FieldAccess.None, "12", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_LabelPosition, FLD_LabelPosition, FLD_GroupCalc, "", "", 
            4011, FieldAccess.None, GanttLabelPosition.getGanttLabelPosition("right").toString(), null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, "GanttLabelPosition", null, null, null, null
        ), 

        new FieldDef(ID_LabelField, FLD_LabelField, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, "ActivityName", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_RelationshipLineColor, FLD_RelationshipLineColor, FLD_GroupCalc, "", "", 
            4007, FieldAccess.None, "16", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_GradientBars, FLD_GradientBars, FLD_GroupCalc, "", "", 
            4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_WidthInfo, FLD_WidthInfo, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_Timescale, FLD_Timescale, FLD_GroupCalc, "", "", 
            4011, FieldAccess.None, Timescale.getTimescale("ts_ym").toString(), null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, "Timescale", null, null, null, null
        ), 

        new FieldDef(ID_ShowEntireDateRange, FLD_ShowEntireDateRange, FLD_GroupCalc, "", "", 
            4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_TimescaleStart, FLD_TimescaleStart, FLD_GroupCalc, "", "", 
            4015, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_TimescaleFinish, FLD_TimescaleFinish, FLD_GroupCalc, "", "", 
            4016, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ShowRelationships, FLD_ShowRelationships, FLD_GroupCalc, "", "", 
            4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ShowSchedulerLog, FLD_ShowSchedulerLog, FLD_GroupCalc, "", "", 
            4009, FieldAccess.None, "false", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ShowGanttShading, FLD_ShowGanttShading, FLD_GroupCalc, "", "", 
            4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_PredecessorLevels, FLD_PredecessorLevels, FLD_GroupCalc, "", "", 
            4007, FieldAccess.None, "3", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_SuccessorLevels, FLD_SuccessorLevels, FLD_GroupCalc, "", "", 
            4007, FieldAccess.None, "3", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ShowTraceLogic, FLD_ShowTraceLogic, FLD_GroupCalc, "", "", 
            4009, FieldAccess.None, "false", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_EasyEditPanels, FLD_EasyEditPanels, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_PanelType, FLD_PanelType, FLD_GroupCalc, "", "", 
            4011, FieldAccess.None, DockableWindowType.getDockableWindowType("dock_tab").toString(), null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, "DockableWindowType", null, null, null, null
        ), 

        new FieldDef(ID_PanelLocation, FLD_PanelLocation, FLD_GroupCalc, "", "", 
            4007, FieldAccess.None, "2", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_LastSelectedChart, FLD_LastSelectedChart, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, "ganttview", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_PertCollapseToLevel, FLD_PertCollapseToLevel, FLD_GroupCalc, "", "", 
            4007, FieldAccess.None, "2", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ProgressLineStyle, FLD_ProgressLineStyle, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, "10,0", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ProgressLineSize, FLD_ProgressLineSize, FLD_GroupCalc, "", "", 
            4007, FieldAccess.None, "1", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ProgressLineColor, FLD_ProgressLineColor, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, "255,0,0", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ProgressLineType, FLD_ProgressLineType, FLD_GroupCalc, "", "", 
            4011, FieldAccess.None, ProgressLineType.getProgressLineType("null").toString(), null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, "ProgressLineType", null, null, null, null
        ), 

        new FieldDef(ID_ProgressLineVarianceType, FLD_ProgressLineVarianceType, FLD_GroupCalc, "", "", 
            4011, FieldAccess.None, ProgressLineVarianceType.getProgressLineVarianceType("plv_finish_dates").toString(), null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, "ProgressLineVarianceType", null, null, null, null
        ), 

        new FieldDef(ID_ProgressLineProgressType, FLD_ProgressLineProgressType, FLD_GroupCalc, "", "", 
            4011, FieldAccess.None, ProgressLineProgressType.getProgressLineProgressType("plp_remaining_duration").toString(), null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, "ProgressLineProgressType", null, null, null, null
        ), 

        new FieldDef(ID_ProgressLineBaselineType, FLD_ProgressLineBaselineType, FLD_GroupCalc, "", "", 
            4011, FieldAccess.None, ProgressLineBaselineType.getProgressLineBaselineType("plb_project_baseline").toString(), null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, "ProgressLineBaselineType", null, null, null, null
        ), 

        new FieldDef(ID_GanttShadingColor, FLD_GanttShadingColor, FLD_GroupCalc, "", "", 
            4010, FieldAccess.None, "240, 240, 241", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_ShowProgressPert, FLD_ShowProgressPert, FLD_GroupCalc, "", "", 
            4009, FieldAccess.None, "false", null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_CreateDate, FLD_CreateDate, "=viewpref.create_date", "", "", 
            4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null
        ), 

        new FieldDef(ID_CreateUser, FLD_CreateUser, "=viewpref.create_user", "", "", 
            4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null
        ), 

    };

    /**
     * Retrieves the array index for each field by its property name.
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);

    /**
     * Retrieves the array index for each field by its database column name.
     */
    private static final Map<String, Integer> fieldIndexByColumn = fieldIndexByIntegrationName(fieldDefs);

    /**
     * These three fields are not final and are declared before ACTIVITYVIEW_DEF; the search
     * getters return them directly. As set here, the object has no search indices, no display
     * field and no stored fields.
     */
    private static String[] searchIndices = {};
    /**
     * getSearchDisplayField returns this as is, so callers receive null for this object.
     */
    private static String searchDisplayField = null;
    /**
     * Returned as is by getSearchStoredFields; the array is empty, so callers get zero elements
     * rather than null.
     */
    private static String[] searchStoredFields = {};

    /**
     * Singleton ActivityViewDef instance.
     */
    public static final ActivityViewDef ACTIVITYVIEW_DEF = new ActivityViewDef();

    /**
     * Private constructor.
     */
    private ActivityViewDef()
    {
        // The arrays and maps passed here are static fields declared above ACTIVITYVIEW_DEF, so
        // Java has already set them when this constructor runs from that field's initializer; if
        // the singleton were declared above them, their values would still be null here. The row
        // filter passed near the end repeats the "VT_ACTIVITY" literal of the ActivityViewType
        // field.
        super(
            ACTIVITYVIEW_BO_NAME,
            ACTIVITYVIEW_SERVER_BO_NAME,
            ACTIVITYVIEW_INTEGRATION_BO_NAME,
            tableName,
            databaseName,
            false,
            false,
            primaryKeyIds,
            secondaryKeyIds,
            -1,
            -1,
            fieldDefs,
            fieldIndexByName,
            fieldIndexByColumn,
            joinedObjects,
            nameFieldNames,
            "viewpref.view_pref_type='VT_ACTIVITY'",
            false
        );

        // Assigned only after super returns and built with this, so the superclass constructor
        // itself runs before the array exists. The single constraint covers just ActivityViewId
        // and passes the literal string "null" as its third argument.
        uniqueConstraints = new UniqueConstraintDef[]
        {
            new UniqueConstraintDef(this, new int[]{ID_ActivityViewId}, "null"),
        };
    }

    /**
     * Returns a human-readable representation of this object.
     * @return a human-readable representation of this object
     */
    @Override
    public String toString()
    {
        // Returns fixed text on every call and includes none of the definition's field values.
        return "BusinessObjectDef[ActivityView]";
    }

    /**
     * Indicates whether instances of this Business Object can be created.
     * @return <code>true</code> if creates are allowed; <code>false</code> otherwise
     */
    @Override
    public boolean canCreate()
    {
        // Returns true unconditionally, with no check of the user, the row or any field.
        return true;
    }

    /**
     * Returns the names of search indices included with this Business Object definition.
     * @return the names of search indices included with this Business Object definition
     */
    @Override
    public String[] getSearchIndices()
    {
        // Returns the shared static array itself; it is empty, so callers get zero search indices
        // rather than null.
        return ActivityViewDef.searchIndices;
    }

    /**
     * Returns the search display field.
     * @return the search display field
     */
    @Override
    public String getSearchDisplayField()
    {
        // Returns the static field, which is null for this object.
        return ActivityViewDef.searchDisplayField;
    }

    /**
     * Returns the searchable stored fields.
     * @return the searchable stored fields
     */
    @Override
    public String[] getSearchStoredFields()
    {
        // Returns the shared static array, which is empty for this object.
        return ActivityViewDef.searchStoredFields;
    }

}
