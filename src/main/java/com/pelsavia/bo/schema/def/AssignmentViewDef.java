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
 * Defines the {@linkplain AssignmentViewDef assignment table view} business object.
 */
public class AssignmentViewDef
    extends StaticBusinessObjectDef
{
    /**
     * The assignment table view business object name.
     */
    public static final String ASSIGNMENTVIEW_BO_NAME = "AssignmentView";

    /**
     * The assignment table view business object name on the server.
     */
    public static final String ASSIGNMENTVIEW_SERVER_BO_NAME = "AssignmentView";

    /**
     * The integration name of the assignment view object.
     */
    public static final String ASSIGNMENTVIEW_INTEGRATION_BO_NAME = "";

    /**
     * The name of the view preferences database table.
     */
    private static final String viewPrefTableName = "viewpref";

    /**
     * The database instance name.
     */
    private static final String databaseName = "PMDB";

    /**
     * The alias of the extra SQL source.
     */
    private static final String extraSourceAlias = null;

    /**
     * The name of the extra SQL source.
     */
    private static final String extraSourceName = null;

    /**
     * The field ID of the "AssignmentViewId" field.
     */
    public static final int ID_AssignmentViewId = 0;

    /**
     * The field name of the "AssignmentViewId" field.
     */
    public static final String FLD_AssignmentViewId = "AssignmentViewId";

    /**
     * The field ID of the "AssignmentViewName" field.
     */
    public static final int ID_AssignmentViewName = 1;

    /**
     * The field name of the "AssignmentViewName" field.
     */
    public static final String FLD_AssignmentViewName = "AssignmentViewName";

    /**
     * The field ID of the "AssignmentViewType" field. Its default value is
     * 'VT_ASSIGNMENT'.
     */
    public static final int ID_AssignmentViewType = 2;

    /**
     * The field name of the "AssignmentViewType" field.
     */
    public static final String FLD_AssignmentViewType = "AssignmentViewType";

    /**
     * The field ID of the "UserId" field.
     */
    public static final int ID_UserId = 3;

    /**
     * The field name of the "UserId" field.
     */
    public static final String FLD_UserId = "UserId";

    /**
     * The field ID of the "AssociatedUsers" field. This field can be used
     * exclusively on the server-side.
     */
    public static final int ID_AssociatedUsers = 4;

    /**
     * The field name of the "AssociatedUsers" field.
     */
    public static final String FLD_AssociatedUsers = "AssociatedUsers";

    /**
     * The field ID of the "GroupCalc" field. This field can be used
     * exclusively on the server-side.
     */
    public static final int ID_GroupCalc = 5;

    /**
     * The field name of the "GroupCalc" field.
     */
    public static final String FLD_GroupCalc = "GroupCalc";

    /**
     * The field ID of the "AssignmentViewUserIdArray" field.
     */
    public static final int ID_AssignmentViewUserIdArray = 6;

    /**
     * The field name of the "AssignmentViewUserIdArray" field.
     */
    public static final String FLD_AssignmentViewUserIdArray
        = "AssignmentViewUserIdArray";

    /**
     * The field ID of the "AssignmentViewUserNameArray" field.
     */
    public static final int ID_AssignmentViewUserNameArray = 7;

    /**
     * The field name of the "AssignmentViewUserNameArray" field.
     */
    public static final String FLD_AssignmentViewUserNameArray
        = "AssignmentViewUserNameArray";

    /**
     * The field ID of the "FirstColumn" field. Its default value is
     * 'ResourceName'.
     */
    public static final int ID_FirstColumn = 8;

    /**
     * The field name of the "FirstColumn" field.
     */
    public static final String FLD_FirstColumn = "FirstColumn";

    /**
     * The field ID of the "ShowTitle" field. Its default value is 'true'.
     */
    public static final int ID_ShowTitle = 9;

    /**
     * The field name of the "ShowTitle" field.
     */
    public static final String FLD_ShowTitle = "ShowTitle";

    /**
     * The field ID of the "ShowRollups" field. Its default value is 'true'.
     */
    public static final int ID_ShowRollups = 10;

    /**
     * The field name of the "ShowRollups" field.
     */
    public static final String FLD_ShowRollups = "ShowRollups";

    /**
     * The field ID of the "ShowOnBand" field.
     */
    public static final int ID_ShowOnBand = 11;

    /**
     * The field name of the "ShowOnBand" field.
     */
    public static final String FLD_ShowOnBand = "ShowOnBand";

    /**
     * The field ID of the "BarDisplayTypes" field. Its default value is
     * 'NORMAL_BAR'.
     */
    public static final int ID_BarDisplayTypes = 12;

    /**
     * The field name of the "BarDisplayTypes" field.
     */
    public static final String FLD_BarDisplayTypes = "BarDisplayTypes";

    /**
     * The field ID of the "AssOccWithin" field. Its values range from 0 to
     * 32767 and its default value is '10'.
     */
    public static final int ID_AssOccWithin = 13;

    /**
     * The field name of the "AssOccWithin" field.
     */
    public static final String FLD_AssOccWithin = "AssOccWithin";

    /**
     * The field ID of the "AssFinWithin" field. Its values range from 0 to
     * 32767 and its default value is '10'.
     */
    public static final int ID_AssFinWithin = 14;

    /**
     * The field name of the "AssFinWithin" field.
     */
    public static final String FLD_AssFinWithin = "AssFinWithin";

    /**
     * The field ID of the "BarColors" field. Its default value is
     * '0,0,255|255,0,0|255,255,0'.
     */
    public static final int ID_BarColors = 15;

    /**
     * The field name of the "BarColors" field.
     */
    public static final String FLD_BarColors = "BarColors";

    /**
     * The field ID of the "BarSizes" field. Its default value is '12,8,8'.
     */
    public static final int ID_BarSizes = 16;

    /**
     * The field name of the "BarSizes" field.
     */
    public static final String FLD_BarSizes = "BarSizes";

    /**
     * The field ID of the "ActivityCodeBars" field.
     */
    public static final int ID_ActivityCodeBars = 17;

    /**
     * The field name of the "ActivityCodeBars" field.
     */
    public static final String FLD_ActivityCodeBars = "ActivityCodeBars";

    /**
     * The field ID of the "ShowProgressBar" field. Its default value is
     * 'true'.
     */
    public static final int ID_ShowProgressBar = 18;

    /**
     * The field name of the "ShowProgressBar" field.
     */
    public static final String FLD_ShowProgressBar = "ShowProgressBar";

    /**
     * The field ID of the "ProgressBarColor" field. Its default value is
     * '10'.
     */
    public static final int ID_ProgressBarColor = 19;

    /**
     * The field name of the "ProgressBarColor" field.
     */
    public static final String FLD_ProgressBarColor = "ProgressBarColor";

    /**
     * The field ID of the "BandBarColor" field. Its default value is '28'.
     */
    public static final int ID_BandBarColor = 20;

    /**
     * The field name of the "BandBarColor" field.
     */
    public static final String FLD_BandBarColor = "BandBarColor";

    /**
     * The field ID of the "LabelOffset" field. Its default value is '12'.
     */
    public static final int ID_LabelOffset = 21;

    /**
     * The field name of the "LabelOffset" field.
     */
    public static final String FLD_LabelOffset = "LabelOffset";

    /**
     * The field ID of the "LabelPosition" field.
     */
    public static final int ID_LabelPosition = 22;

    /**
     * The field name of the "LabelPosition" field.
     */
    public static final String FLD_LabelPosition = "LabelPosition";

    /**
     * The field ID of the "LabelFont" field. Its default value is
     * 'Verdana|12|false|false|0,0,0'.
     */
    public static final int ID_LabelFont = 23;

    /**
     * The field name of the "LabelFont" field.
     */
    public static final String FLD_LabelFont = "LabelFont";

    /**
     * The field ID of the "NeckByCalendar" field. Its default value is
     * 'false'.
     */
    public static final int ID_NeckByCalendar = 24;

    /**
     * The field name of the "NeckByCalendar" field.
     */
    public static final String FLD_NeckByCalendar = "NeckByCalendar";

    /**
     * The field ID of the "NeckByActivity" field. Its default value is
     * 'false'.
     */
    public static final int ID_NeckByActivity = 25;

    /**
     * The field name of the "NeckByActivity" field.
     */
    public static final String FLD_NeckByActivity = "NeckByActivity";

    /**
     * The field ID of the "ShowBarNecking" field. Its default value is
     * 'false'.
     */
    public static final int ID_ShowBarNecking = 26;

    /**
     * The field name of the "ShowBarNecking" field.
     */
    public static final String FLD_ShowBarNecking = "ShowBarNecking";

    /**
     * The field ID of the "GradientBars" field. Its default value is 'true'.
     */
    public static final int ID_GradientBars = 27;

    /**
     * The field name of the "GradientBars" field.
     */
    public static final String FLD_GradientBars = "GradientBars";

    /**
     * The field ID of the "LabelField" field. Its default value is
     * 'ActivityName'.
     */
    public static final int ID_LabelField = 28;

    /**
     * The field name of the "LabelField" field.
     */
    public static final String FLD_LabelField = "LabelField";

    /**
     * The field ID of the "SelectedColumns" field. Its default value is
     * 'ActivityCode,ActivityName,PlannedUnits,ActualUnits,RemainingUnits'.
     */
    public static final int ID_SelectedColumns = 29;

    /**
     * The field name of the "SelectedColumns" field.
     */
    public static final String FLD_SelectedColumns = "SelectedColumns";

    /**
     * The field ID of the "SelectedColumnsAlias" field.
     */
    public static final int ID_SelectedColumnsAlias = 30;

    /**
     * The field name of the "SelectedColumnsAlias" field.
     */
    public static final String FLD_SelectedColumnsAlias = "SelectedColumnsAlias";

    /**
     * The field ID of the "Groups" field.
     */
    public static final int ID_Groups = 31;

    /**
     * The field name of the "Groups" field.
     */
    public static final String FLD_Groups = "Groups";

    /**
     * The field ID of the "SortOrder" field.
     */
    public static final int ID_SortOrder = 32;

    /**
     * The field name of the "SortOrder" field.
     */
    public static final String FLD_SortOrder = "SortOrder";

    /**
     * The field ID of the "EasyEditPanels" field.
     */
    public static final int ID_EasyEditPanels = 33;

    /**
     * The field name of the "EasyEditPanels" field.
     */
    public static final String FLD_EasyEditPanels = "EasyEditPanels";

    /**
     * The field ID of the "LastSelectedChart" field. Its default value is
     * 'ganttview'.
     */
    public static final int ID_LastSelectedChart = 34;

    /**
     * The field name of the "LastSelectedChart" field.
     */
    public static final String FLD_LastSelectedChart = "LastSelectedChart";

    /**
     * The field ID of the "HideBandIfEmpty" field. Its default value is
     * 'true'.
     */
    public static final int ID_HideBandIfEmpty = 35;

    /**
     * The field name of the "HideBandIfEmpty" field.
     */
    public static final String FLD_HideBandIfEmpty = "HideBandIfEmpty";

    /**
     * The field ID of the "DetailWindowPositions" field.
     */
    public static final int ID_DetailWindowPositions = 36;

    /**
     * The field name of the "DetailWindowPositions" field.
     */
    public static final String FLD_DetailWindowPositions
        = "DetailWindowPositions";

    /**
     * The field ID of the "ShowSpotlight" field. Its default value is
     * 'false'.
     */
    public static final int ID_ShowSpotlight = 37;

    /**
     * The field name of the "ShowSpotlight" field.
     */
    public static final String FLD_ShowSpotlight = "ShowSpotlight";

    /**
     * The field ID of the "CurtainDuration" field. Its default value is
     * '-1'.
     */
    public static final int ID_CurtainDuration = 38;

    /**
     * The field name of the "CurtainDuration" field.
     */
    public static final String FLD_CurtainDuration = "CurtainDuration";

    /**
     * The field ID of the "SortBy" field. Its default value is 'StartDate'.
     */
    public static final int ID_SortBy = 39;

    /**
     * The field name of the "SortBy" field.
     */
    public static final String FLD_SortBy = "SortBy";

    /**
     * The field ID of the "TableFont" field. Its default value is
     * 'Verdana|12|false|false|0,0,0'.
     */
    public static final int ID_TableFont = 40;

    /**
     * The field name of the "TableFont" field.
     */
    public static final String FLD_TableFont = "TableFont";

    /**
     * The field ID of the "PageOrientation" field. Its default value is '0'.
     */
    public static final int ID_PageOrientation = 41;

    /**
     * The field name of the "PageOrientation" field.
     */
    public static final String FLD_PageOrientation = "PageOrientation";

    /**
     * The field ID of the "PageMargin" field. Its default value is
     * '72.0,72.0,72.0,72.0'.
     */
    public static final int ID_PageMargin = 42;

    /**
     * The field name of the "PageMargin" field.
     */
    public static final String FLD_PageMargin = "PageMargin";

    /**
     * The field ID of the "PageHeaderLeftSection" field.
     */
    public static final int ID_PageHeaderLeftSection = 43;

    /**
     * The field name of the "PageHeaderLeftSection" field.
     */
    public static final String FLD_PageHeaderLeftSection = "PageHeaderLeftSection";

    /**
     * The field ID of the "PageHeaderCenterSection" field.
     */
    public static final int ID_PageHeaderCenterSection = 44;

    /**
     * The field name of the "PageHeaderCenterSection" field.
     */
    public static final String FLD_PageHeaderCenterSection
        = "PageHeaderCenterSection";

    /**
     * The field ID of the "PageHeaderRightSection" field.
     */
    public static final int ID_PageHeaderRightSection = 45;

    /**
     * The field name of the "PageHeaderRightSection" field.
     */
    public static final String FLD_PageHeaderRightSection
        = "PageHeaderRightSection";

    /**
     * The field ID of the "PageFooterLeftSection" field.
     */
    public static final int ID_PageFooterLeftSection = 46;

    /**
     * The field name of the "PageFooterLeftSection" field.
     */
    public static final String FLD_PageFooterLeftSection = "PageFooterLeftSection";

    /**
     * The field ID of the "PageFooterCenterSection" field.
     */
    public static final int ID_PageFooterCenterSection = 47;

    /**
     * The field name of the "PageFooterCenterSection" field.
     */
    public static final String FLD_PageFooterCenterSection
        = "PageFooterCenterSection";

    /**
     * The field ID of the "PageFooterRightSection" field.
     */
    public static final int ID_PageFooterRightSection = 48;

    /**
     * The field name of the "PageFooterRightSection" field.
     */
    public static final String FLD_PageFooterRightSection
        = "PageFooterRightSection";

    /**
     * The field ID of the "PageOrder" field. Its default value is '0'.
     */
    public static final int ID_PageOrder = 49;

    /**
     * The field name of the "PageOrder" field.
     */
    public static final String FLD_PageOrder = "PageOrder";

    /**
     * The field ID of the "PageFitTo" field. Its default value is '2'.
     */
    public static final int ID_PageFitTo = 50;

    /**
     * The field name of the "PageFitTo" field.
     */
    public static final String FLD_PageFitTo = "PageFitTo";

    /**
     * The field ID of the "PageSize" field. Its default value is
     * '612.0,792.0'.
     */
    public static final int ID_PageSize = 51;

    /**
     * The field name of the "PageSize" field.
     */
    public static final String FLD_PageSize = "PageSize";

    /**
     * The field ID of the "PrintRange" field. Its default value is '1'.
     */
    public static final int ID_PrintRange = 52;

    /**
     * The field name of the "PrintRange" field.
     */
    public static final String FLD_PrintRange = "PrintRange";

    /**
     * The field ID of the "TablePercentage" field. Its values range from 0
     * to 100 and its default value is '50'.
     */
    public static final int ID_TablePercentage = 53;

    /**
     * The field name of the "TablePercentage" field.
     */
    public static final String FLD_TablePercentage = "TablePercentage";

    /**
     * The field ID of the "RepeatTable" field. Its default value is 'false'.
     */
    public static final int ID_RepeatTable = 54;

    /**
     * The field name of the "RepeatTable" field.
     */
    public static final String FLD_RepeatTable = "RepeatTable";

    /**
     * The field ID of the "GradientForPrinting" field. Its default value is
     * 'false'.
     */
    public static final int ID_GradientForPrinting = 55;

    /**
     * The field name of the "GradientForPrinting" field.
     */
    public static final String FLD_GradientForPrinting = "GradientForPrinting";

    /**
     * The field ID of the "TableColumnCount" field. Its default value is
     * '1'.
     */
    public static final int ID_TableColumnCount = 56;

    /**
     * The field name of the "TableColumnCount" field.
     */
    public static final String FLD_TableColumnCount = "TableColumnCount";

    /**
     * The field ID of the "PanelType" field.
     */
    public static final int ID_PanelType = 57;

    /**
     * The field name of the "PanelType" field.
     */
    public static final String FLD_PanelType = "PanelType";

    /**
     * The field ID of the "PanelLocation" field. Its default value is '2'.
     */
    public static final int ID_PanelLocation = 58;

    /**
     * The field name of the "PanelLocation" field.
     */
    public static final String FLD_PanelLocation = "PanelLocation";

    /**
     * The field ID of the "Timescale" field.
     */
    public static final int ID_Timescale = 59;

    /**
     * The field name of the "Timescale" field.
     */
    public static final String FLD_Timescale = "Timescale";

    /**
     * The field ID of the "ShowEntireDateRange" field. Its default value is
     * 'true'.
     */
    public static final int ID_ShowEntireDateRange = 60;

    /**
     * The field name of the "ShowEntireDateRange" field.
     */
    public static final String FLD_ShowEntireDateRange = "ShowEntireDateRange";

    /**
     * The field ID of the "TimescaleStart" field.
     */
    public static final int ID_TimescaleStart = 61;

    /**
     * The field name of the "TimescaleStart" field.
     */
    public static final String FLD_TimescaleStart = "TimescaleStart";

    /**
     * The field ID of the "TimescaleFinish" field.
     */
    public static final int ID_TimescaleFinish = 62;

    /**
     * The field name of the "TimescaleFinish" field.
     */
    public static final String FLD_TimescaleFinish = "TimescaleFinish";

    /**
     * The field ID of the "WidthInfo" field.
     */
    public static final int ID_WidthInfo = 63;

    /**
     * The field name of the "WidthInfo" field.
     */
    public static final String FLD_WidthInfo = "WidthInfo";

    /**
     * The field ID of the "ShowGanttShading" field. Its default value is
     * 'true'.
     */
    public static final int ID_ShowGanttShading = 64;

    /**
     * The field name of the "ShowGanttShading" field.
     */
    public static final String FLD_ShowGanttShading = "ShowGanttShading";

    /**
     * The field ID of the "GanttShadingColor" field. Its default value is
     * '240, 240, 241'.
     */
    public static final int ID_GanttShadingColor = 65;

    /**
     * The field name of the "GanttShadingColor" field.
     */
    public static final String FLD_GanttShadingColor = "GanttShadingColor";

    /**
     * The field ID of the "SelectedSpreadFieldList" field. Its default value
     * is 'ResourceAssignmentSpread.RemainingUnits'.
     */
    public static final int ID_SelectedSpreadFieldList = 66;

    /**
     * The field name of the "SelectedSpreadFieldList" field.
     */
    public static final String FLD_SelectedSpreadFieldList
        = "SelectedSpreadFieldList";

    /**
     * The field ID of the "SpreadRange" field. Its default value is
     * 'SPREAD_CURRENT|SPREAD_START:2:Month'.
     */
    public static final int ID_SpreadRange = 67;

    /**
     * The field name of the "SpreadRange" field.
     */
    public static final String FLD_SpreadRange = "SpreadRange";

    /**
     * The field ID of the "FullTimeEquivalent" field. Its default value is
     * '1'.
     */
    public static final int ID_FullTimeEquivalent = 68;

    /**
     * The field name of the "FullTimeEquivalent" field.
     */
    public static final String FLD_FullTimeEquivalent = "FullTimeEquivalent";

    /**
     * The field ID of the "GanttMode" field.
     */
    public static final int ID_GanttMode = 69;

    /**
     * The field name of the "GanttMode" field.
     */
    public static final String FLD_GanttMode = "GanttMode";

    /**
     * The field ID of the "FiltersOperator" field.
     */
    public static final int ID_FiltersOperator = 70;

    /**
     * The field name of the "FiltersOperator" field.
     */
    public static final String FLD_FiltersOperator = "FiltersOperator";

    /**
     * The field ID of the "FiltersList" field.
     */
    public static final int ID_FiltersList = 71;

    /**
     * The field name of the "FiltersList" field.
     */
    public static final String FLD_FiltersList = "FiltersList";

    /**
     * The field ID of the "Filter" field.
     */
    public static final int ID_Filter = 72;

    /**
     * The field name of the "Filter" field.
     */
    public static final String FLD_Filter = "Filter";

    /**
     * The field ID of the "DataDateLineColor" field. Its default value is
     * '0,0,0'.
     */
    public static final int ID_DataDateLineColor = 73;

    /**
     * The field name of the "DataDateLineColor" field.
     */
    public static final String FLD_DataDateLineColor = "DataDateLineColor";

    /**
     * The field ID of the "AutoHiddenDetailWindows" field.
     */
    public static final int ID_AutoHiddenDetailWindows = 74;

    /**
     * The field name of the "AutoHiddenDetailWindows" field.
     */
    public static final String FLD_AutoHiddenDetailWindows = "AutoHiddenDetailWindows";

    /**
     * The field IDs that make up the primary key of this object.
     */
    private static final int[] primaryKeyIds = {ID_AssignmentViewId};

    /**
     * The array of optional field IDs.
     */
    private static final int[] optionalIds = {};

    /**
     * The names of the fields used to identify an object when it is displayed.
     */
    private static final String[] nameFieldNames = {FLD_AssignmentViewName};

    /**
     * The array of joined object definitions.
     */
    private static final JoinedObjectDef[] joinedObjectDefs =
        {new JoinedObjectDef("User",
                             new String[]
                             {"viewpref.user_id*=users.user_id"}, 
                             ASSIGNMENTVIEW_BO_NAME,
                             new int[] {ID_UserId}, "User",
                             new int[] {1},
                             DeleteMethod.Nothing,
                             false,
                             "1"),
         new JoinedObjectDef("ViewUsers",
                             new String[]
                             {"viewpref.view_pref_id*=vwprefuser.view_pref_id"}, 
                             ASSIGNMENTVIEW_BO_NAME,
                             new int[] {ID_AssignmentViewId}, "AssignmentViewUsers",
                             new int[] {0},
                             DeleteMethod.Nothing,
                             false,
                             "n")};

    /**
     * The fields defined for this object.
     */
    private static final FieldDef[] fieldDefs = 
    {
        new FieldDef(ID_AssignmentViewId, FLD_AssignmentViewId,
                     "=viewpref.view_pref_id", 4006, FieldAccess.None, false, true,
                     null, null),
        new FieldDef(ID_AssignmentViewName, FLD_AssignmentViewName,
                     "=viewpref.view_pref_name", 4010, FieldAccess.None, false, true,
                     null, null),
        new FieldDef(ID_AssignmentViewType,
                     FLD_AssignmentViewType, "=viewpref.view_pref_type",
                     4010, FieldAccess.None, false, true, null, null)
                     .setDefaultValue("VT_ASSIGNMENT", null),
        new FieldDef(ID_UserId, FLD_UserId, "=viewpref.user_id",
                     4006, FieldAccess.None, false, false, null, null),

        // server only fields:
        new FieldDef(ID_AssociatedUsers, FLD_AssociatedUsers,
                     "AssignmentViewId", 4007, FieldAccess.ServerOnly, false,
                     false, null, null),
        new FieldDef(ID_GroupCalc, FLD_GroupCalc,
                     "AssignmentViewId", 4010, FieldAccess.ServerOnly, false,
                     false, null, null),

        new FieldDef(ID_AssignmentViewUserIdArray, FLD_AssignmentViewUserIdArray,
                     "AssociatedUsers", 4026, FieldAccess.None, true,
                     false, null, null),
        new FieldDef(ID_AssignmentViewUserNameArray, FLD_AssignmentViewUserNameArray,
                     "AssociatedUsers", 4026, FieldAccess.None, true,
                     false, null, null),

        new FieldDef(ID_FirstColumn, FLD_FirstColumn,
                     "GroupCalc", 4010, FieldAccess.None, true, true, null, null)
                     .setDefaultValue("ResourceName", null),
        new FieldDef(ID_ShowTitle, FLD_ShowTitle,
                     "GroupCalc", 4009, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("true", null),
        new FieldDef(ID_ShowRollups, FLD_ShowRollups,
                     "GroupCalc", 4009, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("true", null),
        new FieldDef(ID_ShowOnBand, FLD_ShowOnBand,
                     "GroupCalc", 4011, FieldAccess.None, true, true, null,
                     "BandDisplayType")
                     .setDefaultValue(BandDisplayType.getBandDisplayType("bdv_id").toString(), null),
        new FieldDef(ID_BarDisplayTypes, FLD_BarDisplayTypes,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("NORMAL_BAR", null),
        new FieldDef(ID_AssOccWithin, FLD_AssOccWithin,
                     "GroupCalc", 4007, FieldAccess.None, true, true, null, null)
                     .setDefaultValue("10", null)
                     .setValueRanges(FieldDef.parseNumber("0"),
                                     FieldDef.parseNumber("32767")),
        new FieldDef(ID_AssFinWithin, FLD_AssFinWithin,
                     "GroupCalc", 4007, FieldAccess.None, true, true, null, null)
                     .setDefaultValue("10", null)
                     .setValueRanges(FieldDef.parseNumber("0"),
                                     FieldDef.parseNumber("32767")),
        new FieldDef(ID_BarColors, FLD_BarColors,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("0,0,255|255,0,0|255,255,0", null),
        new FieldDef(ID_BarSizes, FLD_BarSizes,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("12,8,8", null),
        new FieldDef(ID_ActivityCodeBars, FLD_ActivityCodeBars,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null),
        new FieldDef(ID_ShowProgressBar, FLD_ShowProgressBar,
                     "GroupCalc", 4009, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("true", null),
        new FieldDef(ID_ProgressBarColor, FLD_ProgressBarColor,
                     "GroupCalc", 4007, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("10", null),
        new FieldDef(ID_BandBarColor, FLD_BandBarColor,
                     "GroupCalc", 4007, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("28", null),
        new FieldDef(ID_LabelOffset, FLD_LabelOffset,
                     "GroupCalc", 4007, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("12", null),
        new FieldDef(ID_LabelPosition, FLD_LabelPosition,
                     "GroupCalc", 4011, FieldAccess.None, true, false, null,
                     "GanttLabelPosition")
                     .setDefaultValue(GanttLabelPosition.getGanttLabelPosition("right").toString(), null),
        new FieldDef(ID_LabelFont, FLD_LabelFont,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("Verdana|12|false|false|0,0,0", null),
        new FieldDef(ID_NeckByCalendar, FLD_NeckByCalendar,
                     "GroupCalc", 4009, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("false", null),
        new FieldDef(ID_NeckByActivity, FLD_NeckByActivity,
                     "GroupCalc", 4009, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("false", null),
        new FieldDef(ID_ShowBarNecking, FLD_ShowBarNecking,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("false", null),
        new FieldDef(ID_GradientBars, FLD_GradientBars,
                     "GroupCalc", 4009, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("true", null),
        new FieldDef(ID_LabelField, FLD_LabelField,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("ActivityName", null),
        new FieldDef(ID_SelectedColumns, FLD_SelectedColumns,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("ActivityCode,ActivityName,PlannedUnits,"
                                      + "ActualUnits,RemainingUnits",
                                      null),
        new FieldDef(ID_SelectedColumnsAlias, FLD_SelectedColumnsAlias,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null),
        new FieldDef(ID_Groups, FLD_Groups,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null),
        new FieldDef(ID_SortOrder, FLD_SortOrder,
                     "GroupCalc", 4011, FieldAccess.None, true, true, null,
                     "SortOrder")
                     .setDefaultValue(SortOrder.getSortOrder("so_asc").toString(), null),
        new FieldDef(ID_EasyEditPanels, FLD_EasyEditPanels,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null),
        new FieldDef(ID_LastSelectedChart, FLD_LastSelectedChart,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("ganttview", null),
        new FieldDef(ID_HideBandIfEmpty, FLD_HideBandIfEmpty,
                     "GroupCalc", 4009, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("true", null),
        new FieldDef(ID_DetailWindowPositions, FLD_DetailWindowPositions,
                     "GroupCalc", 4018, FieldAccess.None, true, false, null, null),
        new FieldDef(ID_ShowSpotlight, FLD_ShowSpotlight,
                     "GroupCalc", 4009, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("false", null),
        new FieldDef(ID_CurtainDuration, FLD_CurtainDuration,
                     "GroupCalc", 4007, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("-1", null),
        new FieldDef(ID_SortBy, FLD_SortBy,
                     "GroupCalc", 4010, FieldAccess.None, true, true, null, null)
                     .setDefaultValue("StartDate", null),
        new FieldDef(ID_TableFont, FLD_TableFont,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("Verdana|12|false|false|0,0,0", null),
        new FieldDef(ID_PageOrientation, FLD_PageOrientation,
                     "GroupCalc", 4007, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("0", null),
        new FieldDef(ID_PageMargin, FLD_PageMargin,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("72.0,72.0,72.0,72.0", null),
        new FieldDef(ID_PageHeaderLeftSection, FLD_PageHeaderLeftSection,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null),
        new FieldDef(ID_PageHeaderCenterSection, FLD_PageHeaderCenterSection,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null),
        new FieldDef(ID_PageHeaderRightSection, FLD_PageHeaderRightSection,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null),
        new FieldDef(ID_PageFooterLeftSection, FLD_PageFooterLeftSection,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null),
        new FieldDef(ID_PageFooterCenterSection, FLD_PageFooterCenterSection,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null),
        new FieldDef(ID_PageFooterRightSection, FLD_PageFooterRightSection,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null),
        new FieldDef(ID_PageOrder, FLD_PageOrder,
                     "GroupCalc", 4007, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("0", null),
        new FieldDef(ID_PageFitTo, FLD_PageFitTo,
                     "GroupCalc", 4007, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("2", null),
        new FieldDef(ID_PageSize, FLD_PageSize,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("612.0,792.0", null),
        new FieldDef(ID_PrintRange, FLD_PrintRange,
                     "GroupCalc", 4007, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("1", null),
        new FieldDef(ID_TablePercentage, FLD_TablePercentage,
                     "GroupCalc", 4012, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("50", null)
                     .setValueRanges(FieldDef.parseNumber("0"),
                                     FieldDef.parseNumber("100")),
        new FieldDef(ID_RepeatTable, FLD_RepeatTable,
                     "GroupCalc", 4009, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("false", null),
        new FieldDef(ID_GradientForPrinting, FLD_GradientForPrinting,
                     "GroupCalc", 4009, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("false", null),
        new FieldDef(ID_TableColumnCount, FLD_TableColumnCount,
                     "GroupCalc", 4007, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("1", null),
        new FieldDef(ID_PanelType, FLD_PanelType,
                     "GroupCalc", 4011, FieldAccess.None, true, false, null,
                     "DockableWindowType")
                     .setDefaultValue(DockableWindowType.getDockableWindowType("dock_tab").toString(), null),
        new FieldDef(ID_PanelLocation, FLD_PanelLocation,
                     "GroupCalc", 4007, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("2", null),
        new FieldDef(ID_Timescale, FLD_Timescale,
                     "GroupCalc", 4011, FieldAccess.None, true, false, null,
                     "Timescale")
                     .setDefaultValue(Timescale.getTimescale("ts_mw").toString(), null),
        new FieldDef(ID_ShowEntireDateRange, FLD_ShowEntireDateRange,
                     "GroupCalc", 4009, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("true", null),
        new FieldDef(ID_TimescaleStart, FLD_TimescaleStart,
                     "GroupCalc", 4015, FieldAccess.None, true, false, null, null),
        new FieldDef(ID_TimescaleFinish, FLD_TimescaleFinish,
                     "GroupCalc", 4016, FieldAccess.None, true, false, null, null),
        new FieldDef(ID_WidthInfo, FLD_WidthInfo,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null),
        new FieldDef(ID_ShowGanttShading, FLD_ShowGanttShading,
                     "GroupCalc", 4009, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("true", null),
        new FieldDef(ID_GanttShadingColor, FLD_GanttShadingColor,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("240, 240, 241", null),
        new FieldDef(ID_SelectedSpreadFieldList, FLD_SelectedSpreadFieldList,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("ResourceAssignmentSpread.RemainingUnits", null),
        new FieldDef(ID_SpreadRange, FLD_SpreadRange,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("SPREAD_CURRENT|SPREAD_START:2:Month", null),
        new FieldDef(ID_FullTimeEquivalent, FLD_FullTimeEquivalent,
                     "GroupCalc", 4005, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("1", null),
        new FieldDef(ID_GanttMode, FLD_GanttMode,
                     "GroupCalc", 4011, FieldAccess.None, true, false, null, "GanttMode")
                     .setDefaultValue(GanttMode.getGanttMode("gm_bars").toString(), null),
        new FieldDef(ID_FiltersOperator, FLD_FiltersOperator,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null),
        new FieldDef(ID_FiltersList, FLD_FiltersList,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null),
        new FieldDef(ID_Filter, FLD_Filter,
                     "GroupCalc", 4011, FieldAccess.None, true, false, null, "ActivityFilterType")
                     .setDefaultValue(ActivityFilterType.getActivityFilterType("treefilter").toString(), null),
        new FieldDef(ID_DataDateLineColor, FLD_DataDateLineColor,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null)
                     .setDefaultValue("0,0,0", null),
        new FieldDef(ID_AutoHiddenDetailWindows, FLD_AutoHiddenDetailWindows,
                     "GroupCalc", 4010, FieldAccess.None, true, false, null, null)
    };

    /**
     * Lists of the indices that reference this object.
     */
    private static String[] searchIndices = new String[0];

    /**
     * The display field for the search index.
     */
    private static String searchDisplayField = null;

    /**
     * The fields that return stored values from the search index.
     */
    private static String[] searchStoredFields = new String[0];

    /**
     * The index of field names to field IDs.
     */
    private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);

    /**
     * The index of field integration names to field IDs.
     */
    private static final Map<String, Integer> fieldIdsByCode = getFieldIndexByIntegrationName(fieldDefs);

    /**
     * The singleton instance of the {@linkplain
     * AssignmentViewDef assignment table view} business
     * object definition.
     */
    public static final AssignmentViewDef ASSIGNMENTVIEW_DEF =
        new AssignmentViewDef();

    /**
     * Obtains the singleton instance of the
     * {@linkplain AssignmentViewDef assignment table view}
     * business object definition.
     * 
     * @return The singleton instance of the assignment table view business
     * object definition.
     */
    public static AssignmentViewDef getInstance()
    {
        // Every call returns the same ASSIGNMENTVIEW_DEF instance. The constructor is private, so
        // this instance and the public field are the only way to reach the definition. Because the
        // field is static final and built during class initialization, it is not null by the time
        // this method can be called from outside the class.
        return ASSIGNMENTVIEW_DEF;
    }

    /**
     * Creates a new assignment table view business object definition. This
     * constructor is private; the only instance is
     * {@linkplain AssignmentViewDef#ASSIGNMENTVIEW_DEF}.
     */
    private AssignmentViewDef()
    {
        // Every static passed here, including fieldDefs, fieldIdsByName, fieldIdsByCode,
        // joinedObjectDefs and primaryKeyIds, is declared above ASSIGNMENTVIEW_DEF. Java runs
        // static initializers in the order they appear in the source, so these values are already
        // built when this constructor runs. If the singleton field were moved above any of them,
        // this call would receive null for that argument. The row filter
        // "viewpref.view_pref_type='VT_ASSIGNMENT'" limits this object to viewpref rows of the
        // assignment type. That is the same value AssignmentViewType gets by default, so a new
        // view created without setting the type still matches this filter. If the default or the
        // filter text changes, both must stay equal, or a saved view will not match the filter.
        // The primary key is the single field ID_AssignmentViewId, which maps to
        // viewpref.view_pref_id. The optional ID list is empty, and the extra source name and
        // alias are both null.
        super(ASSIGNMENTVIEW_BO_NAME,
              ASSIGNMENTVIEW_SERVER_BO_NAME,
              ASSIGNMENTVIEW_INTEGRATION_BO_NAME,
              viewPrefTableName,
              databaseName,
              false,
              false,
              primaryKeyIds, optionalIds,
              -1, -1,
              fieldDefs, fieldIdsByName, fieldIdsByCode,
              joinedObjectDefs, nameFieldNames,
              "viewpref.view_pref_type='VT_ASSIGNMENT'",
              false, extraSourceName, extraSourceAlias);

        // This runs after the superclass constructor, so it overrides whatever that constructor
        // left in uniqueConstraints. It declares one unique constraint, built on the primary key
        // field ID_AssignmentViewId only, so view names and user IDs are not part of any
        // uniqueness rule defined here. The last argument is the four-character string "null", not
        // a null reference. Changing it to a real null would give the constructor a different
        // argument.
        uniqueConstraints =
            new UniqueConstraintDef[] 
            {new UniqueConstraintDef(this,
                                     new int[]
                                     {ID_AssignmentViewId},
                                     "null")};
    }

    /**
     * Returns a string representation of this business object definition.
     */
    @Override
    public String toString()
    {
        // The text is fixed, so every call returns the same string. It names the object by its
        // business object name, not by table or field contents.
        return "BusinessObjectDef[AssignmentView]";
    }

    /**
     * Indicates if new objects of this type can be created.
     * 
     * @return <code>true</code> if new objects of this type are allowed;
     * <code>false</code> if not.
     */
    @Override
    public boolean canCreate()
    {
        // This always returns true, so creation is allowed unconditionally. Nothing about the
        // user, the view type or any field value affects the answer.
        return true;
    }

    /**
     * Returns the lists of the indices that reference this object.
     */
    @Override
    public String[] getSearchIndices()
    {
        // This returns the shared static array itself, so every caller gets the same array object.
        // A caller that writes into it changes the search indices that every user of this
        // definition sees. The array has length zero, so callers get an empty array rather than
        // null.
        return searchIndices;
    }

    /**
     * Returns the display field for the search index.
     */
    @Override
    public String getSearchDisplayField()
    {
        // The display field is never set in the shown code, so this always returns null. Callers
        // must handle a null result.
        return searchDisplayField;
    }

    /**
     * Returns the fields that return stored values from the search index.
     */
    @Override
    public String[] getSearchStoredFields()
    {
        // Like getSearchIndices, this returns the shared static array, not a fresh one. It holds
        // no entries, so callers get a zero-length array rather than null.
        return searchStoredFields;
    }
}
