/*
 * Declares the fixed schema of the ProjectView business object: its names, the viewpref table in
 * the PMDB database, 70 numbered fields, two joins and a unique key, all held in static arrays and
 * handed to the StaticBusinessObjectDef superclass by one privately built instance. Four fields
 * read viewpref columns directly; the rest name another field as their source, with
 * AssociatedUsers and GroupCalc hanging off the key and nearly all display and print settings
 * hanging off GroupCalc. Static initializers run in textual order, so the lookup maps are built
 * from fieldDefs before PROJECTVIEW_DEF is constructed from all of them. Callers reach the
 * definition through getInstance and address fields by the paired ID_ and FLD_ constants.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.enm.ActivityFilterType;
import com.pelsavia.enm.BandDisplayType;
import com.pelsavia.enm.DockableWindowType;
import com.pelsavia.enm.GanttLabelPosition;
import com.pelsavia.enm.GanttMode;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.enm.Timescale;

import java.util.Map;

/**
 * Everything except toString, canCreate and the three search getters comes from the arguments this
 * class passes to the superclass constructor, so schema changes are made in the static arrays
 * rather than in overridden methods.
 */
public class ProjectViewDef
    extends com.pelsavia.bo.defs.StaticBusinessObjectDef
{
    /**
     * The client-side and server-side names hold the same text, and the client name is also passed
     * to each JoinedObjectDef below.
     */
    public static final String PROJECTVIEW_BO_NAME = "ProjectView";

    public static final String PROJECTVIEW_SERVER_BO_NAME = "ProjectView";

    public static final String PROJECTVIEW_INTEGRATION_BO_NAME = "";

    /**
     * The same table name is also spelled out inside the join expressions, the column expressions
     * of the first four fields and the row filter in the constructor, so renaming the table means
     * editing those strings as well.
     */
    private static final String viewPrefTable = "viewpref";

    private static final String databaseName = "PMDB";

    private static final String integrationTableAlias = null;

    private static final String serverTableAlias = null;

    /**
     * Each ID_ value equals the position of its FieldDef in fieldDefs, running 0 through 69
     * without gaps, and each FLD_ string repeats the constant's suffix; a new field keeps that
     * pattern by taking ID 70 and being appended at the end of the array.
     */
    public static final int ID_ProjectViewId = 0;

    public static final String FLD_ProjectViewId = "ProjectViewId";

    public static final int ID_ProjectViewName = 1;

    public static final String FLD_ProjectViewName = "ProjectViewName";

    public static final int ID_ProjectViewType = 2;

    public static final String FLD_ProjectViewType = "ProjectViewType";

    /**
     * Carries the owning user's id read from viewpref.user_id, and is the local key of the "User"
     * join below.
     */
    public static final int ID_UserId = 3;

    public static final String FLD_UserId = "UserId";

    /**
     * Server-only field whose source is ProjectViewId rather than a column; the two user array
     * fields that follow take their values from it.
     */
    public static final int ID_AssociatedUsers = 4;

    public static final String FLD_AssociatedUsers = "AssociatedUsers";

    /**
     * Server-only field sourced from ProjectViewId that every field from FirstColumn (ID 8)
     * through AutoHiddenDetailWindows (ID 69) names as its source, so those 62 settings depend on
     * it rather than on table columns.
     */
    public static final int ID_GroupCalc = 5;

    public static final String FLD_GroupCalc = "GroupCalc";

    /**
     * Sourced from AssociatedUsers instead of from a column, like the user name array after it.
     */
    public static final int ID_ProjectViewUserIdArray = 6;

    public static final String FLD_ProjectViewUserIdArray = "ProjectViewUserIdArray";

    public static final int ID_ProjectViewUserNameArray = 7;

    public static final String FLD_ProjectViewUserNameArray = "ProjectViewUserNameArray";

    public static final int ID_FirstColumn = 8;

    public static final String FLD_FirstColumn = "FirstColumn";

    public static final int ID_ShowTitle = 9;

    public static final String FLD_ShowTitle = "ShowTitle";

    public static final int ID_ShowRollups = 10;

    public static final String FLD_ShowRollups = "ShowRollups";

    public static final int ID_ShowOnBand = 11;

    public static final String FLD_ShowOnBand = "ShowOnBand";

    public static final int ID_BarDisplayTypes = 12;

    public static final String FLD_BarDisplayTypes = "BarDisplayTypes";

    public static final int ID_BarColors = 13;

    public static final String FLD_BarColors = "BarColors";

    public static final int ID_BarSizes = 14;

    public static final String FLD_BarSizes = "BarSizes";

    public static final int ID_ShowProgressBar = 15;

    public static final String FLD_ShowProgressBar = "ShowProgressBar";

    public static final int ID_ProgressBarColor = 16;

    public static final String FLD_ProgressBarColor = "ProgressBarColor";

    public static final int ID_BandBarColor = 17;

    public static final String FLD_BandBarColor = "BandBarColor";

    public static final int ID_LabelOffset = 18;

    public static final String FLD_LabelOffset = "LabelOffset";

    public static final int ID_LabelPosition = 19;

    public static final String FLD_LabelPosition = "LabelPosition";

    public static final int ID_LabelFont = 20;

    public static final String FLD_LabelFont = "LabelFont";

    public static final int ID_GradientBars = 21;

    public static final String FLD_GradientBars = "GradientBars";

    public static final int ID_LabelField = 22;

    public static final String FLD_LabelField = "LabelField";

    public static final int ID_SelectedColumns = 23;

    public static final String FLD_SelectedColumns = "SelectedColumns";

    public static final int ID_SelectedColumnsAlias = 24;

    public static final String FLD_SelectedColumnsAlias = "SelectedColumnsAlias";

    public static final int ID_SelectedBudgetLogColumns = 25;

    public static final String FLD_SelectedBudgetLogColumns = "SelectedBudgetLogColumns";

    public static final int ID_SelectedRiskColumns = 26;

    public static final String FLD_SelectedRiskColumns = "SelectedRiskColumns";

    public static final int ID_SelectedIssuesColumns = 27;

    public static final String FLD_SelectedIssuesColumns = "SelectedIssuesColumns";

    public static final int ID_Groups = 28;

    public static final String FLD_Groups = "Groups";

    public static final int ID_SortOrder = 29;

    public static final String FLD_SortOrder = "SortOrder";

    public static final int ID_EasyEditPanels = 30;

    public static final String FLD_EasyEditPanels = "EasyEditPanels";

    public static final int ID_LastSelectedChart = 31;

    public static final String FLD_LastSelectedChart = "LastSelectedChart";

    public static final int ID_HideBandIfEmpty = 32;

    public static final String FLD_HideBandIfEmpty = "HideBandIfEmpty";

    public static final int ID_DetailWindowPositions = 33;

    public static final String FLD_DetailWindowPositions = "DetailWindowPositions";

    public static final int ID_ShowSpotlight = 34;

    public static final String FLD_ShowSpotlight = "ShowSpotlight";

    public static final int ID_CurtainDuration = 35;

    public static final String FLD_CurtainDuration = "CurtainDuration";

    public static final int ID_SortBy = 36;

    public static final String FLD_SortBy = "SortBy";

    public static final int ID_TableFont = 37;

    public static final String FLD_TableFont = "TableFont";

    public static final int ID_PageOrientation = 38;

    public static final String FLD_PageOrientation = "PageOrientation";

    public static final int ID_PageMargin = 39;

    public static final String FLD_PageMargin = "PageMargin";

    public static final int ID_PageHeaderLeftSection = 40;

    public static final String FLD_PageHeaderLeftSection = "PageHeaderLeftSection";

    public static final int ID_PageHeaderCenterSection = 41;

    public static final String FLD_PageHeaderCenterSection = "PageHeaderCenterSection";

    public static final int ID_PageHeaderRightSection = 42;

    public static final String FLD_PageHeaderRightSection = "PageHeaderRightSection";

    public static final int ID_PageFooterLeftSection = 43;

    public static final String FLD_PageFooterLeftSection = "PageFooterLeftSection";

    public static final int ID_PageFooterCenterSection = 44;

    public static final String FLD_PageFooterCenterSection = "PageFooterCenterSection";

    public static final int ID_PageFooterRightSection = 45;

    public static final String FLD_PageFooterRightSection = "PageFooterRightSection";

    public static final int ID_PageOrder = 46;

    public static final String FLD_PageOrder = "PageOrder";

    public static final int ID_PageFitTo = 47;

    public static final String FLD_PageFitTo = "PageFitTo";

    /**
     * Default is two comma-separated numbers, and PageMargin's default is four.
     */
    public static final int ID_PageSize = 48;

    public static final String FLD_PageSize = "PageSize";

    public static final int ID_PrintRange = 49;

    public static final String FLD_PrintRange = "PrintRange";

    /**
     * Only numeric setting given a value range: the default 50 lies inside the bounds 0 and 100
     * set in its FieldDef.
     */
    public static final int ID_TablePercentage = 50;

    public static final String FLD_TablePercentage = "TablePercentage";

    public static final int ID_RepeatTable = 51;

    public static final String FLD_RepeatTable = "RepeatTable";

    public static final int ID_GradientForPrinting = 52;

    public static final String FLD_GradientForPrinting = "GradientForPrinting";

    public static final int ID_TableColumnCount = 53;

    public static final String FLD_TableColumnCount = "TableColumnCount";

    public static final int ID_PanelType = 54;

    public static final String FLD_PanelType = "PanelType";

    public static final int ID_PanelLocation = 55;

    public static final String FLD_PanelLocation = "PanelLocation";

    public static final int ID_Timescale = 56;

    public static final String FLD_Timescale = "Timescale";

    public static final int ID_ShowEntireDateRange = 57;

    public static final String FLD_ShowEntireDateRange = "ShowEntireDateRange";

    public static final int ID_TimescaleStart = 58;

    public static final String FLD_TimescaleStart = "TimescaleStart";

    public static final int ID_TimescaleFinish = 59;

    public static final String FLD_TimescaleFinish = "TimescaleFinish";

    public static final int ID_WidthInfo = 60;

    public static final String FLD_WidthInfo = "WidthInfo";

    public static final int ID_ShowGanttShading = 61;

    public static final String FLD_ShowGanttShading = "ShowGanttShading";

    public static final int ID_GanttShadingColor = 62;

    public static final String FLD_GanttShadingColor = "GanttShadingColor";

    public static final int ID_ShowBarNecking = 63;

    public static final String FLD_ShowBarNecking = "ShowBarNecking";

    public static final int ID_FiltersOperator = 64;

    public static final String FLD_FiltersOperator = "FiltersOperator";

    public static final int ID_FiltersList = 65;

    public static final String FLD_FiltersList = "FiltersList";

    public static final int ID_Filter = 66;

    public static final String FLD_Filter = "Filter";

    public static final int ID_GanttMode = 67;

    public static final String FLD_GanttMode = "GanttMode";

    public static final int ID_DataDateLineColor = 68;

    public static final String FLD_DataDateLineColor = "DataDateLineColor";

    public static final int ID_AutoHiddenDetailWindows = 69;

    public static final String FLD_AutoHiddenDetailWindows = "AutoHiddenDetailWindows";

    /**
     * The key holds one field, ProjectViewId, which is also the only field of the unique
     * constraint built in the constructor and the local key of the ViewUsers join.
     */
    private static final int[] primaryKeyIds = { ID_ProjectViewId };

    /**
     * Empty, so no secondary key is declared for this object.
     */
    private static final int[] secondaryKeyIds = {};

    /**
     * Identifies a view by its name field, not by the numeric key.
     */
    private static final String[] identityFieldNames = {FLD_ProjectViewName};

    /**
     * Two joins, both with DeleteMethod.Nothing: "User" links viewpref.user_id to users.user_id
     * through ID_UserId and is marked "1", while "ViewUsers" links viewpref.view_pref_id to
     * vwprefuser.view_pref_id through ID_ProjectViewId, targets the ProjectViewUsers object and is
     * marked "n". Each int array pairs a local field ID with one on the joined side, so changing a
     * key field here means changing the matching expression string too.
     */
    private static final JoinedObjectDef[] joinedObjectDefs = {
        new JoinedObjectDef("User", new String[] {"viewpref.user_id*=users.user_id"}, PROJECTVIEW_BO_NAME, new int[] { ID_UserId }, "User", new int[] { 1 }, DeleteMethod.Nothing, false, "1"), 
        new JoinedObjectDef("ViewUsers", new String[] {"viewpref.view_pref_id*=vwprefuser.view_pref_id"}, PROJECTVIEW_BO_NAME, new int[] { ID_ProjectViewId }, "ProjectViewUsers", new int[] { 0 }, DeleteMethod.Nothing, false, "n")
    };

    /**
     * Only the first four entries give a "=viewpref.column" expression; the rest name a field
     * declared here, and FieldAccess.ServerOnly appears only on AssociatedUsers and GroupCalc.
     * Defaults are strings even for flags and numbers, such as "true", "-1" and
     * "72.0,72.0,72.0,72.0", and BarColors' three pipe-separated triples line up with the three
     * values in BarSizes. Enum defaults are looked up from a code and turned into text with
     * toString during static initialization, so an exception from any of those lookups stops this
     * class from loading. The ProjectViewType default VT_PROJECT matches the row filter in the
     * constructor.
     */
    private static final FieldDef[] fieldDefs = {
        new FieldDef(ID_ProjectViewId, FLD_ProjectViewId, "=viewpref.view_pref_id", 4006, FieldAccess.None, false, true, null, null), 
        new FieldDef(ID_ProjectViewName, FLD_ProjectViewName, "=viewpref.view_pref_name", 4010, FieldAccess.None, false, true, null, null), 
        new FieldDef(ID_ProjectViewType, FLD_ProjectViewType, "=viewpref.view_pref_type", 4010, FieldAccess.None, false, true, null, null).setDefaultValue("VT_PROJECT", null), 
        new FieldDef(ID_UserId, FLD_UserId, "=viewpref.user_id", 4006, FieldAccess.None, false, false, null, null), 
        new FieldDef(ID_AssociatedUsers, FLD_AssociatedUsers, "ProjectViewId", 4007, FieldAccess.ServerOnly, false, false, null, null), 
        new FieldDef(ID_GroupCalc, FLD_GroupCalc, "ProjectViewId", 4010, FieldAccess.ServerOnly, false, false, null, null), 
        new FieldDef(ID_ProjectViewUserIdArray, FLD_ProjectViewUserIdArray, "AssociatedUsers", 4026, FieldAccess.None, true, false, null, null), 
        new FieldDef(ID_ProjectViewUserNameArray, FLD_ProjectViewUserNameArray, "AssociatedUsers", 4026, FieldAccess.None, true, false, null, null), 
        new FieldDef(ID_FirstColumn, FLD_FirstColumn, "GroupCalc", 4010, FieldAccess.None, true, true, null, null).setDefaultValue("Name", null), 
        new FieldDef(ID_ShowTitle, FLD_ShowTitle, "GroupCalc", 4009, FieldAccess.None, true, false, null, null).setDefaultValue("true", null), 
        new FieldDef(ID_ShowRollups, FLD_ShowRollups, "GroupCalc", 4009, FieldAccess.None, true, false, null, null).setDefaultValue("true", null), 
        new FieldDef(ID_ShowOnBand, FLD_ShowOnBand, "GroupCalc", 4011, FieldAccess.None, true, true, null, "BandDisplayType").setDefaultValue(BandDisplayType.getBandDisplayType("bdv_id").toString(), null), 
        new FieldDef(ID_BarDisplayTypes, FLD_BarDisplayTypes, "GroupCalc", 4010, FieldAccess.None, true, false, null, null).setDefaultValue("NORMAL_BAR", null), 
        new FieldDef(ID_BarColors, FLD_BarColors, "GroupCalc", 4010, FieldAccess.None, true, false, null, null).setDefaultValue("0,0,255|255,0,0|255,255,0", null), 
        new FieldDef(ID_BarSizes, FLD_BarSizes, "GroupCalc", 4010, FieldAccess.None, true, false, null, null).setDefaultValue("12,8,8", null), 
        new FieldDef(ID_ShowProgressBar, FLD_ShowProgressBar, "GroupCalc", 4009, FieldAccess.None, true, false, null, null).setDefaultValue("true", null), 
        new FieldDef(ID_ProgressBarColor, FLD_ProgressBarColor, "GroupCalc", 4007, FieldAccess.None, true, false, null, null).setDefaultValue("10", null), 
        new FieldDef(ID_BandBarColor, FLD_BandBarColor, "GroupCalc", 4007, FieldAccess.None, true, false, null, null).setDefaultValue("28", null), 
        new FieldDef(ID_LabelOffset, FLD_LabelOffset, "GroupCalc", 4007, FieldAccess.None, true, false, null, null).setDefaultValue("12", null), 
        new FieldDef(ID_LabelPosition, FLD_LabelPosition, "GroupCalc", 4011, FieldAccess.None, true, false, null, "GanttLabelPosition").setDefaultValue(GanttLabelPosition.getGanttLabelPosition("right").toString(), null), 
        new FieldDef(ID_LabelFont, FLD_LabelFont, "GroupCalc", 4010, FieldAccess.None, true, false, null, null).setDefaultValue("Verdana|12|false|false|0,0,0", null), 
        new FieldDef(ID_GradientBars, FLD_GradientBars, "GroupCalc", 4009, FieldAccess.None, true, false, null, null).setDefaultValue("true", null), 
        new FieldDef(ID_LabelField, FLD_LabelField, "GroupCalc", 4010, FieldAccess.None, true, false, null, null).setDefaultValue("Name", null), 
        new FieldDef(ID_SelectedColumns, FLD_SelectedColumns, "GroupCalc", 4010, FieldAccess.None, true, false, null, null).setDefaultValue("ShortName,Name,ActivityCount,ProjectRiskLevel,ProjectStrategicPriority", null), 
        new FieldDef(ID_SelectedColumnsAlias, FLD_SelectedColumnsAlias, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), 
        new FieldDef(ID_SelectedBudgetLogColumns, FLD_SelectedBudgetLogColumns, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), 
        new FieldDef(ID_SelectedRiskColumns, FLD_SelectedRiskColumns, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), 
        new FieldDef(ID_SelectedIssuesColumns, FLD_SelectedIssuesColumns, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), 
        new FieldDef(ID_Groups, FLD_Groups, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), 
        new FieldDef(ID_SortOrder, FLD_SortOrder, "GroupCalc", 4011, FieldAccess.None, true, true, null, "SortOrder").setDefaultValue(SortOrder.getSortOrder("so_asc").toString(), null), 
        new FieldDef(ID_EasyEditPanels, FLD_EasyEditPanels, "GroupCalc", 4010, FieldAccess.None, true, false, null, null).setDefaultValue("PROJECT_GENERAL,EPS_GENERAL,Projwbs,ProjectCode,epsNotebookPanel,WbsNote,Risk,wbsIssuesKey,epsFundingPanel,ProjectFunding,epsBudgetPanel,BudgetChangeLog", null), 
        new FieldDef(ID_LastSelectedChart, FLD_LastSelectedChart, "GroupCalc", 4010, FieldAccess.None, true, false, null, null).setDefaultValue("ganttview", null), 
        new FieldDef(ID_HideBandIfEmpty, FLD_HideBandIfEmpty, "GroupCalc", 4009, FieldAccess.None, true, false, null, null).setDefaultValue("false", null), 
        new FieldDef(ID_DetailWindowPositions, FLD_DetailWindowPositions, "GroupCalc", 4018, FieldAccess.None, true, false, null, null), 
        new FieldDef(ID_ShowSpotlight, FLD_ShowSpotlight, "GroupCalc", 4009, FieldAccess.None, true, false, null, null).setDefaultValue("false", null), 
        new FieldDef(ID_CurtainDuration, FLD_CurtainDuration, "GroupCalc", 4007, FieldAccess.None, true, false, null, null).setDefaultValue("-1", null), 
        new FieldDef(ID_SortBy, FLD_SortBy, "GroupCalc", 4010, FieldAccess.None, true, true, null, null).setDefaultValue("StartDate", null), 
        new FieldDef(ID_TableFont, FLD_TableFont, "GroupCalc", 4010, FieldAccess.None, true, false, null, null).setDefaultValue("Verdana|12|false|false|0,0,0", null), 
        new FieldDef(ID_PageOrientation, FLD_PageOrientation, "GroupCalc", 4007, FieldAccess.None, true, false, null, null).setDefaultValue("0", null), 
        new FieldDef(ID_PageMargin, FLD_PageMargin, "GroupCalc", 4010, FieldAccess.None, true, false, null, null).setDefaultValue("72.0,72.0,72.0,72.0", null), 
        new FieldDef(ID_PageHeaderLeftSection, FLD_PageHeaderLeftSection, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), 
        new FieldDef(ID_PageHeaderCenterSection, FLD_PageHeaderCenterSection, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), 
        new FieldDef(ID_PageHeaderRightSection, FLD_PageHeaderRightSection, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), 
        new FieldDef(ID_PageFooterLeftSection, FLD_PageFooterLeftSection, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), 
        new FieldDef(ID_PageFooterCenterSection, FLD_PageFooterCenterSection, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), 
        new FieldDef(ID_PageFooterRightSection, FLD_PageFooterRightSection, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), 
        new FieldDef(ID_PageOrder, FLD_PageOrder, "GroupCalc", 4007, FieldAccess.None, true, false, null, null).setDefaultValue("0", null), 
        new FieldDef(ID_PageFitTo, FLD_PageFitTo, "GroupCalc", 4007, FieldAccess.None, true, false, null, null).setDefaultValue("2", null), 
        new FieldDef(ID_PageSize, FLD_PageSize, "GroupCalc", 4010, FieldAccess.None, true, false, null, null).setDefaultValue("612.0,792.0", null), 
        new FieldDef(ID_PrintRange, FLD_PrintRange, "GroupCalc", 4007, FieldAccess.None, true, false, null, null).setDefaultValue("1", null), 
        new FieldDef(ID_TablePercentage, FLD_TablePercentage, "GroupCalc", 4012, FieldAccess.None, true, false, null, null).setDefaultValue("50", null).setValueRanges(FieldDef.parseNumber("0"), FieldDef.parseNumber("100")), 
        new FieldDef(ID_RepeatTable, FLD_RepeatTable, "GroupCalc", 4009, FieldAccess.None, true, false, null, null).setDefaultValue("false", null), 
        new FieldDef(ID_GradientForPrinting, FLD_GradientForPrinting, "GroupCalc", 4009, FieldAccess.None, true, false, null, null).setDefaultValue("false", null), 
        new FieldDef(ID_TableColumnCount, FLD_TableColumnCount, "GroupCalc", 4007, FieldAccess.None, true, false, null, null).setDefaultValue("1", null), 
        new FieldDef(ID_PanelType, FLD_PanelType, "GroupCalc", 4011, FieldAccess.None, true, false, null, "DockableWindowType").setDefaultValue(DockableWindowType.getDockableWindowType("dock_tab").toString(), null), 
        new FieldDef(ID_PanelLocation, FLD_PanelLocation, "GroupCalc", 4007, FieldAccess.None, true, false, null, null).setDefaultValue("2", null), 
        new FieldDef(ID_Timescale, FLD_Timescale, "GroupCalc", 4011, FieldAccess.None, true, false, null, "Timescale").setDefaultValue(Timescale.getTimescale("ts_mw").toString(), null), 
        new FieldDef(ID_ShowEntireDateRange, FLD_ShowEntireDateRange, "GroupCalc", 4009, FieldAccess.None, true, false, null, null).setDefaultValue("true", null), 
        new FieldDef(ID_TimescaleStart, FLD_TimescaleStart, "GroupCalc", 4015, FieldAccess.None, true, false, null, null), 
        new FieldDef(ID_TimescaleFinish, FLD_TimescaleFinish, "GroupCalc", 4016, FieldAccess.None, true, false, null, null), 
        new FieldDef(ID_WidthInfo, FLD_WidthInfo, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), 
        new FieldDef(ID_ShowGanttShading, FLD_ShowGanttShading, "GroupCalc", 4009, FieldAccess.None, true, false, null, null).setDefaultValue("true", null), 
        new FieldDef(ID_GanttShadingColor, FLD_GanttShadingColor, "GroupCalc", 4010, FieldAccess.None, true, false, null, null).setDefaultValue("240, 240, 241", null), 
        new FieldDef(ID_ShowBarNecking, FLD_ShowBarNecking, "GroupCalc", 4010, FieldAccess.None, true, false, null, null).setDefaultValue("false", null), 
        new FieldDef(ID_FiltersOperator, FLD_FiltersOperator, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), 
        new FieldDef(ID_FiltersList, FLD_FiltersList, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), 
        new FieldDef(ID_Filter, FLD_Filter, "GroupCalc", 4011, FieldAccess.None, true, false, null, "ActivityFilterType").setDefaultValue(ActivityFilterType.getActivityFilterType("treefilter").toString(), null), 
        new FieldDef(ID_GanttMode, FLD_GanttMode, "GroupCalc", 4011, FieldAccess.None, true, false, null, "GanttMode").setDefaultValue(GanttMode.getGanttMode("gm_bars").toString(), null), 
        new FieldDef(ID_DataDateLineColor, FLD_DataDateLineColor, "GroupCalc", 4010, FieldAccess.None, true, false, null, null).setDefaultValue("0,127,255", null), 
        new FieldDef(ID_AutoHiddenDetailWindows, FLD_AutoHiddenDetailWindows, "GroupCalc", 4010, FieldAccess.None, true, false, null, null)
    };

    /**
     * Empty and never reassigned here, so getSearchIndices returns this same empty array.
     */
    private static String[] searchIndices = {};

    /**
     * Left null, so getSearchDisplayField returns null for this object.
     */
    private static String searchDisplayField = null;

    /**
     * Empty like searchIndices and returned as is by getSearchStoredFields.
     */
    private static String searchStoredFields[] = {};

    /**
     * Built from fieldDefs, which must already be initialized: declaring this map above the array
     * would hand null to getFieldIndexByName.
     */
    private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);

    /**
     * Built from the same array by the integration-name lookup; the constructor passes it beside
     * the name map.
     */
    private static final Map<String, Integer> fieldIdsByColumn = getFieldIndexByIntegrationName(fieldDefs);

    /**
     * Must stay below every static field the constructor reads; if it were declared earlier, the
     * constructor would run while primaryKeyIds, fieldDefs and the maps were still null.
     */
    public static final ProjectViewDef PROJECTVIEW_DEF = new ProjectViewDef();

    /**
     * Returns the one instance created during class initialization, so every caller shares the
     * same definition object.
     */
    public static ProjectViewDef getInstance()
    {
        return PROJECTVIEW_DEF;
    }

    /**
     * Private, so PROJECTVIEW_DEF is the only instance this class ever creates.
     */
    private ProjectViewDef()
    {
        // Arguments are positional and must follow the superclass order. The filter string limits
        // rows to view_pref_type 'VT_PROJECT', the same value ProjectViewType receives by default,
        // so a view created through this definition has the type this definition reads back.
        super(PROJECTVIEW_BO_NAME,
              PROJECTVIEW_SERVER_BO_NAME,
              PROJECTVIEW_INTEGRATION_BO_NAME,
              viewPrefTable,
              databaseName,
              false,
              false,
              primaryKeyIds,
              secondaryKeyIds,
              -1,
              -1,
              fieldDefs,
              fieldIdsByName,
              fieldIdsByColumn,
              joinedObjectDefs,
              identityFieldNames,
              "viewpref.view_pref_type='VT_PROJECT'",
              false,
              serverTableAlias,
              integrationTableAlias);
        // Assigned after super returns because the constraint is built with this, which is not yet
        // usable before the superclass constructor completes; the last argument is the four-letter
        // string "null", not a null reference.
        this.uniqueConstraints = new com.pelsavia.bo.defs.UniqueConstraintDef[] {
            new UniqueConstraintDef(this, new int[] { ID_ProjectViewId }, "null"), 
        };
    }

    /**
     * Fixed text naming the object, the same for every call.
     */
    @Override
    public String toString()
    { 
        return "BusinessObjectDef[ProjectView]";
    }

    /**
     * Unconditionally reports that new ProjectView objects may be created.
     */
    @Override
    public boolean canCreate()
    {
        return true;
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes what later
     * callers see.
     */
    @Override
    public String[] getSearchIndices()
    {
        return searchIndices;
    }

    /**
     * Always null, as searchDisplayField is never set here.
     */
    @Override
    public String getSearchDisplayField()
    {
        return searchDisplayField;
    }

    /**
     * Returns the shared empty array from searchStoredFields without copying it.
     */
    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFields;
    }
}
