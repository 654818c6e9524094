package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.ActivityDetailsTab;
import com.pelsavia.enm.ActivityFilterType;
import com.pelsavia.enm.AssignmentStaffingPreference;
import com.pelsavia.enm.ChartType;
import com.pelsavia.enm.ColorTheme;
import com.pelsavia.enm.ComputeTotalFloatType;
import com.pelsavia.enm.DateFormatType;
import com.pelsavia.enm.DateSeparator;
import com.pelsavia.enm.DateTimeFormatType;
import com.pelsavia.enm.DecimalCount;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.EarnedValueDisplayType;
import com.pelsavia.enm.EmailType;
import com.pelsavia.enm.GraphicSize;
import com.pelsavia.enm.ROITimescaleType;
import com.pelsavia.enm.RateSourcePreference;
import com.pelsavia.enm.ResourceOpenProjectsType;
import com.pelsavia.enm.ResourceRemainSpreadType;
import com.pelsavia.enm.RoleLimitOption;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.enm.SpreadSourceType;
import com.pelsavia.enm.ThresholdValue;
import com.pelsavia.enm.Timescale;
import com.pelsavia.enm.UnitType;
import java.util.Map;

/*
 * Definition of the user business object: its names and the ID and name
 * constants of its fields.
 */
public class UserDef
    extends StaticBusinessObjectDef
{

    /** The name of this businessobject. */
    public static final String USER_BO_NAME = "User";

    /** The server name of this businessobject. */
    public static final String USER_SERVER_BO_NAME = "User";

    /** The integration name of this businessobject. */
    public static final String USER_INTEGRATION_BO_NAME = "User";

    /** The primary table and alias used. */
    private static final String tableName = "users";
    private static final String tableAlias = "";

    /**
     * The ID_ constants run from 0 to 151 with no gaps and no repeats, in the same order as they
     * are declared. Each is paired with the FLD_ constant of the same suffix just below it. A new
     * field should take the next free number, 152, and get its own FLD_ partner, so the pairing
     * and the dense numbering stay intact. Renumbering an existing ID moves every later field, so
     * any code that stores or compares these numbers would then point at the wrong field.
     */
    public static final int ID_OverrideFlag = 0;

    /** Whether the user may modify view settings. */
    public static final String FLD_OverrideFlag = "OverrideFlag";
    public static final int ID_UserId = 1;

    /** The user id.
    */
    public static final String FLD_UserId = "UserId";
    public static final int ID_GlobalFlag = 2;
    /** The global flag.
    */
    public static final String FLD_GlobalFlag = "GlobalFlag";
    public static final int ID_EmailType = 3;
    /** The email protocol type of this user.
    */
    public static final String FLD_EmailType = "EmailType";
    public static final int ID_UserName = 4;
    
    public static final String FLD_UserName = "UserName";
    public static final int ID_EarnedValueDisplayType = 5;
    /** The default earnedvalue display type.
    */
    public static final String FLD_EarnedValueDisplayType = "EarnedValueDisplayType";
    public static final int ID_SpreadSourceType = 6;
    /** The default source type for spreadsheet.
    */
    public static final String FLD_SpreadSourceType = "SpreadSourceType";
    public static final int ID_UpperUserName = 7;
    /** The user name in uppercase.
    */
    public static final String FLD_UpperUserName = "UpperUserName";
    public static final int ID_ProfileId = 8;

    /** The globalprofile id.
    */
    public static final String FLD_ProfileId = "ProfileId";
    public static final int ID_EmailServerUserName = 9;
    /** The email server login name.
    */
    public static final String FLD_EmailServerUserName = "EmailServerUserName";
    public static final int ID_OfficePhone = 10;
    /** The office phone.
    */
    public static final String FLD_OfficePhone = "OfficePhone";
    public static final int ID_ActualName = 11;
    /** The actual user name.
    */
    public static final String FLD_ActualName = "ActualName";
    public static final int ID_EmailSendServer = 12;
    /** The email send server.
    */
    public static final String FLD_EmailSendServer = "EmailSendServer";
    public static final int ID_EmailAddress = 13;
    /** The user's email address.
    */
    public static final String FLD_EmailAddress = "EmailAddress";
    public static final int ID_EmailServerPassword = 14;
    /** The password for the email server.
    */
    public static final String FLD_EmailServerPassword = "EmailServerPassword";
    /**
     * The current password (15) and the previous password (16) are separate fields with adjacent
     * IDs. Code that handles one of them usually needs to handle the other as well.
     */
    public static final int ID_UserPassword = 15;
    /** The user password.
    */
    public static final String FLD_UserPassword = "UserPassword";
    public static final int ID_OldUserPassword = 16;
    /** The previous user password.
    */
    public static final String FLD_OldUserPassword = "OldUserPassword";
    public static final int ID_CurrencyId = 17;

    /** The currency id.
    */
    public static final String FLD_CurrencyId = "CurrencyId";
    public static final int ID_UIViewId = 18;
    /** The default ui view preference id.
    */
    public static final String FLD_UIViewId = "";
    public static final int ID_ActivityViewId = 19;
    /** The activity view id. Used for activities view
    */
    public static final String FLD_ActivityViewId = "ActivityViewId";
    public static final int ID_Guid = 20;
    /** The globally unique user id.
    */
    public static final String FLD_Guid = "Guid";
    public static final int ID_CurrencyName = 21;

    public static final String FLD_CurrencyName = "CurrencyName";
    public static final int ID_CurrencyShortName = 22;
    /** The short name of the currency.
    */
    public static final String FLD_CurrencyShortName = "CurrencyShortName";
    public static final int ID_CurrencySymbol = 23;
    /** The currency symbol.<br><b>Special Access: read-only</b>
    */
    public static final String FLD_CurrencySymbol = "CurrencySymbol";
    public static final int ID_AllResourceAccessFlag = 24;
    /** Grants access to all resources.
    */
    public static final String FLD_AllResourceAccessFlag = "AllResourceAccessFlag";
    public static final int ID_PMSettings = 25;
    /** PM settings. Collection containing the pm settings for the user.
    */
    public static final String FLD_PMSettings = "PMSettings";
    public static final int ID_UserSet = 26;
    /** A set of sequenced sets of settings.
    */
    public static final String FLD_UserSet = "UserSet";
    public static final int ID_NotificationSettings = 27;

    /** The name of the field that holds notification preferences for the user.
    */
    public static final String FLD_NotificationSettings = "NotificationSettings";
    /**
     * Fields 28 to 51 share the NOTIFICATION_ prefix and form one contiguous block, directly after
     * NotificationSettings (27). Inserting an unrelated field inside this range would split the
     * block and shift every later ID.
     */
    public static final int ID_NOTIFICATION_IssueAddedWithPriority = 28;

    public static final String FLD_NOTIFICATION_IssueAddedWithPriority = "NOTIFICATION_IssueAddedWithPriority";
    public static final int ID_NOTIFICATION_IssueAddPriority = 29;

    public static final String FLD_NOTIFICATION_IssueAddPriority = "NOTIFICATION_IssueAddPriority";
    public static final int ID_NOTIFICATION_IssueAssignedIssueCode = 30;

    public static final String FLD_NOTIFICATION_IssueAssignedIssueCode = "NOTIFICATION_IssueAssignedIssueCode";
    public static final int ID_NOTIFICATION_IssueAssignedIssueCodeTypeId = 31;

    public static final String FLD_NOTIFICATION_IssueAssignedIssueCodeTypeId = "NOTIFICATION_IssueAssignedIssueCodeTypeId";
    public static final int ID_NOTIFICATION_IssueAssignedIssueCodeId = 32;

    public static final String FLD_NOTIFICATION_IssueAssignedIssueCodeId = "NOTIFICATION_IssueAssignedIssueCodeId";
    public static final int ID_NOTIFICATION_IssueModified = 33;

    public static final String FLD_NOTIFICATION_IssueModified = "NOTIFICATION_IssueModified";
    public static final int ID_NOTIFICATION_IssueHaveProjectAccessRights = 34;

    public static final String FLD_NOTIFICATION_IssueHaveProjectAccessRights = "NOTIFICATION_IssueHaveProjectAccessRights";
    public static final int ID_NOTIFICATION_IssueHaveIssueAccessRights = 35;

    public static final String FLD_NOTIFICATION_IssueHaveIssueAccessRights = "NOTIFICATION_IssueHaveIssueAccessRights";
    public static final int ID_NOTIFICATION_IssueAmProjectOwner = 36;

    public static final String FLD_NOTIFICATION_IssueAmProjectOwner = "NOTIFICATION_IssueAmProjectOwner";
    public static final int ID_NOTIFICATION_IssueAmIssueOwner = 37;
    /**
     * The ColumnInfo fields are not one contiguous run. RisksDisplay (103) sits between
     * RisksColumnInfo (102) and AssignmentColumnInfo (104), so code that collects them should use
     * the names, not an ID range.
     */
    public static final String FLD_NOTIFICATION_IssueAmIssueOwner = "NOTIFICATION_IssueAmIssueOwner";
    public static final int ID_NOTIFICATION_IssueAmAssignedRsrcToActivity = 38;

    public static final String FLD_NOTIFICATION_IssueAmAssignedRsrcToActivity = "NOTIFICATION_IssueAmAssignedRsrcToActivity";
    public static final int ID_NOTIFICATION_IssuesBeenInvitedToWorkgroup = 39;

    public static final String FLD_NOTIFICATION_IssuesBeenInvitedToWorkgroup = "NOTIFICATION_IssuesBeenInvitedToWorkgroup";
    public static final int ID_NOTIFICATION_EventsEventAdded = 40;

    public static final String FLD_NOTIFICATION_EventsEventAdded = "NOTIFICATION_EventsEventAdded";
    public static final int ID_NOTIFICATION_EventsEventModified = 41;

    public static final String FLD_NOTIFICATION_EventsEventModified = "NOTIFICATION_EventsEventModified";
    public static final int ID_NOTIFICATION_EventsHaveProjectAccessRights = 42;

    public static final String FLD_NOTIFICATION_EventsHaveProjectAccessRights = "NOTIFICATION_EventsHaveProjectAccessRights";
    public static final int ID_NOTIFICATION_EventsAmProjectOwner = 43;

    public static final String FLD_NOTIFICATION_EventsAmProjectOwner = "NOTIFICATION_EventsAmProjectOwner";
    /**
     * ProjectsLastProject (108) and ProjectsLastProjectId (109) are two separate fields. Each has
     * its own ID and its own name constant, so neither one stands in for the other.
     */
    public static final int ID_NOTIFICATION_EventsAmAssignedAsProjectRsrc = 44;

    public static final String FLD_NOTIFICATION_EventsAmAssignedAsProjectRsrc = "NOTIFICATION_EventsAmAssignedAsProjectRsrc";
    /**
     * Fields 110 to 121 hold resource planning settings. RPUnitType (113) and RPTimescaleType
     * (114) belong to this group even though they use the shorter RP prefix, so a search for the
     * full prefix alone will miss them.
     */
    public static final int ID_NOTIFICATION_EventsBeenInvitedToProject = 45;

    public static final String FLD_NOTIFICATION_EventsBeenInvitedToProject = "NOTIFICATION_EventsBeenInvitedToProject";
    public static final int ID_NOTIFICATION_EventsAmAssignedAsActivityRsrc = 46;

    public static final String FLD_NOTIFICATION_EventsAmAssignedAsActivityRsrc = "NOTIFICATION_EventsAmAssignedAsActivityRsrc";
    public static final int ID_NOTIFICATION_EventsBeenInvitedToWorkgroup = 47;

    public static final String FLD_NOTIFICATION_EventsBeenInvitedToWorkgroup = "NOTIFICATION_EventsBeenInvitedToWorkgroup";
    public static final int ID_NOTIFICATION_EventsForActivityBeenInvitedToWorkgroup = 48;

    public static final String FLD_NOTIFICATION_EventsForActivityBeenInvitedToWorkgroup = "NOTIFICATION_EventsForActivityBeenInvitedToWorkgroup";
    public static final int ID_NOTIFICATION_InitiationProjectInitiation = 49;

    public static final String FLD_NOTIFICATION_InitiationProjectInitiation = "NOTIFICATION_InitiationProjectInitiation";
    public static final int ID_NOTIFICATION_InvitationInvitedToProject = 50;

    public static final String FLD_NOTIFICATION_InvitationInvitedToProject = "NOTIFICATION_InvitationInvitedToProject";
    public static final int ID_NOTIFICATION_InvitationInvitedToWorkgroup = 51;

    public static final String FLD_NOTIFICATION_InvitationInvitedToWorkgroup = "NOTIFICATION_InvitationInvitedToWorkgroup";
    public static final int ID_PhoenixWebSettings = 52;

    public static final String FLD_PhoenixWebSettings = "PhoenixWebSettings";
    public static final int ID_SmallScaleUnitType = 53;

    public static final String FLD_SmallScaleUnitType = "SmallScaleUnitType";
    public static final int ID_SmallScaleUseFraction = 54;

    public static final String FLD_SmallScaleUseFraction = "SmallScaleUseFraction";
    public static final int ID_ShowTimeUnit = 55;

    public static final String FLD_ShowTimeUnit = "ShowTimeUnit";
    public static final int ID_SmallScaleDecimalCount = 56;

    public static final String FLD_SmallScaleDecimalCount = "SmallScaleDecimalCount";
    public static final int ID_ShowSmallScaleUnit = 57;

    public static final String FLD_ShowSmallScaleUnit = "ShowSmallScaleUnit";
    public static final int ID_DurationUnitType = 58;

    public static final String FLD_DurationUnitType = "DurationUnitType";
    public static final int ID_DurationUseFraction = 59;

    public static final String FLD_DurationUseFraction = "DurationUseFraction";
    public static final int ID_DurationDecimalCount = 60;

    public static final String FLD_DurationDecimalCount = "DurationDecimalCount";
    public static final int ID_ShowDurationTimeUnit = 61;

    public static final String FLD_ShowDurationTimeUnit = "ShowDurationTimeUnit";
    public static final int ID_UnitsPerTimeShowAsPercentage = 62;

    public static final String FLD_UnitsPerTimeShowAsPercentage = "UnitsPerTimeShowAsPercentage";
    public static final int ID_DateFormatType = 63;

    public static final String FLD_DateFormatType = "DateFormatType";
    public static final int ID_DateTimeFormatType = 64;

    public static final String FLD_DateTimeFormatType = "DateTimeFormatType";
    public static final int ID_DateShowMinutes = 65;

    public static final String FLD_DateShowMinutes = "DateShowMinutes";
    public static final int ID_DateShowFourDigitYear = 66;

    public static final String FLD_DateShowFourDigitYear = "DateShowFourDigitYear";
    public static final int ID_DateUseMonthName = 67;

    public static final String FLD_DateUseMonthName = "DateUseMonthName";
    public static final int ID_DateUseLeadingZero = 68;

    public static final String FLD_DateUseLeadingZero = "DateUseLeadingZero";
    public static final int ID_DateSeparator = 69;

    public static final String FLD_DateSeparator = "DateSeparator";
    public static final int ID_CurrencyShowSymbol = 70;

    public static final String FLD_CurrencyShowSymbol = "CurrencyShowSymbol";
    public static final int ID_CurrencyShowDecimals = 71;

    public static final String FLD_CurrencyShowDecimals = "CurrencyShowDecimals";
    public static final int ID_ResourceOpenProjectsType = 72;

    public static final String FLD_ResourceOpenProjectsType = "ResourceOpenProjectsType";
    public static final int ID_ResourceOpenProjectsPriority = 73;

    public static final String FLD_ResourceOpenProjectsPriority = "ResourceOpenProjectsPriority";
    public static final int ID_ResourceRemainSpreadType = 74;

    public static final String FLD_ResourceRemainSpreadType = "ResourceRemainSpreadType";
    public static final int ID_ResourceSpreadDateUnit = 75;

    public static final String FLD_ResourceSpreadDateUnit = "ResourceSpreadDateUnit";
    public static final int ID_ViewCurrencyIndex = 76;
    /** The index of the view currency.
    */
    public static final String FLD_ViewCurrencyIndex = "ViewCurrencyIndex";
    public static final int ID_RespectActivityDurationType = 77;

    public static final String FLD_RespectActivityDurationType = "RespectActivityDurationType";
    public static final int ID_CompMilestonesDaysBeforeNow = 78;

    public static final String FLD_CompMilestonesDaysBeforeNow = "CompMilestonesDaysBeforeNow";
    public static final int ID_UnCompMilestonesDaysAfterNow = 79;

    public static final String FLD_UnCompMilestonesDaysAfterNow = "UnCompMilestonesDaysAfterNow";
    public static final int ID_GraphicSize = 80;

    public static final String FLD_GraphicSize = "GraphicSize";
    public static final int ID_NumberRowsInTable = 81;
    public static final String FLD_NumberRowsInTable;
    public static final int ID_ResourceEmailAlert = 82;
    public static final String FLD_ResourceEmailAlert;
    public static final int ID_PromptSendEmail = 83;
    public static final String FLD_PromptSendEmail;
    public static final int ID_MaxRowsInTrees = 84;
    public static final String FLD_MaxRowsInTrees;
    public static final int ID_TimeSheetURL = 85;
    public static final String FLD_TimeSheetURL;
    public static final int ID_AlertsScheme = 86;
    public static final String FLD_AlertsScheme;
    public static final int ID_StyleSheet = 87;
    public static final String FLD_StyleSheet;
    public static final int ID_MemoTypes = 88;
    public static final String FLD_MemoTypes;
    public static final int ID_HealthUnits = 89;
    public static final String FLD_HealthUnits;
    public static final int ID_HomePortfolioId = 90;
    public static final String FLD_HomePortfolioId;
    public static final int ID_PortfolioOrganizeBy = 91;
    public static final String FLD_PortfolioOrganizeBy;
    public static final int ID_OrderProjectsBy = 92;
    public static final String FLD_OrderProjectsBy;
    public static final int ID_MyLinks = 93;
    public static final String FLD_MyLinks;
    public static final int ID_PerfLinks = 94;
    public static final String FLD_PerfLinks;
    public static final int ID_ActivityColumnInfo = 95;
    public static final String FLD_ActivityColumnInfo;
    public static final int ID_PortfolioActivityColumnInfo = 96;
    public static final String FLD_PortfolioActivityColumnInfo;
    public static final int ID_PortfolioAssignmentColumnInfo = 97;
    public static final String FLD_PortfolioAssignmentColumnInfo;
    public static final int ID_ProjectUDFColumnInfo = 98;
    public static final String FLD_ProjectUDFColumnInfo;
    public static final int ID_ResourceUDFColumnInfo = 99;
    public static final String FLD_ResourceUDFColumnInfo;
    public static final int ID_ActivityStepsUDFColumnInfo = 100;
    public static final String FLD_ActivityStepsUDFColumnInfo;
    public static final int ID_IssuesUDFColumnInfo = 101;
    public static final String FLD_IssuesUDFColumnInfo;
    public static final int ID_RisksColumnInfo = 102;
    public static final String FLD_RisksColumnInfo;
    public static final int ID_RisksDisplay = 103;
    public static final String FLD_RisksDisplay;
    public static final int ID_AssignmentColumnInfo = 104;
    public static final String FLD_AssignmentColumnInfo;
    public static final int ID_ActivityExpenseColumnInfo = 105;
    public static final String FLD_ActivityExpenseColumnInfo;
    public static final int ID_WbsUDFColumnInfo = 106;
    public static final String FLD_WbsUDFColumnInfo;
    public static final int ID_ActivityUDFColumnInfo = 107;
    public static final String FLD_ActivityUDFColumnInfo;
    public static final int ID_ProjectsLastProject = 108;
    public static final String FLD_ProjectsLastProject;
    public static final int ID_ProjectsLastProjectId = 109;
    public static final String FLD_ProjectsLastProjectId;
    public static final int ID_ResourcePlanningWorksheetID = 110;
    public static final String FLD_ResourcePlanningWorksheetID;
    public static final int ID_ResourcePlanningWorksheetIDType = 111;
    public static final String FLD_ResourcePlanningWorksheetIDType;
    public static final int ID_ResourcePlanningWorksheetDate = 112;
    public static final String FLD_ResourcePlanningWorksheetDate;
    public static final int ID_RPUnitType = 113;
    public static final String FLD_RPUnitType;
    public static final int ID_RPTimescaleType = 114;
    public static final String FLD_RPTimescaleType;
    public static final int ID_ResourcePlanningDecimalCount = 115;
    public static final String FLD_ResourcePlanningDecimalCount;
    public static final int ID_ResourcePlanningShowAvailability = 116;
    public static final String FLD_ResourcePlanningShowAvailability;
    public static final int ID_ResourcePlanningHideWBSifEmpty = 117;
    public static final String FLD_ResourcePlanningHideWBSifEmpty;
    public static final int ID_ResourcePlanningHideOtherAssignments = 118;
    public static final String FLD_ResourcePlanningHideOtherAssignments;
    public static final int ID_ResourcePlanningAutoSummarizeProjects = 119;
    public static final String FLD_ResourcePlanningAutoSummarizeProjects;
    public static final int ID_ResourcePlanningSelectedColumnInfo = 120;
    public static final String FLD_ResourcePlanningSelectedColumnInfo;
    public static final int ID_ResourcePlanningShowOpenRoles = 121;
    public static final String FLD_ResourcePlanningShowOpenRoles;
    public static final int ID_ShowProjectSummary = 122;
    public static final String FLD_ShowProjectSummary;
    public static final int ID_ShowProjectHealth = 123;
    public static final String FLD_ShowProjectHealth;
    public static final int ID_ShowProjectPerformance = 124;
    public static final String FLD_ShowProjectPerformance;
    public static final int ID_ProjectPerfType = 125;
    public static final String FLD_ProjectPerfType;
    public static final int ID_ShowOverAllocatedResources = 126;
    public static final String FLD_ShowOverAllocatedResources;
    public static final int ID_ShowCriticalPathActivities = 127;
    public static final String FLD_ShowCriticalPathActivities;
    public static final int ID_ShowProjectMilestones = 128;
    public static final String FLD_ShowProjectMilestones;
    public static final int ID_ShowCritPathLateActivities = 129;
    public static final String FLD_ShowCritPathLateActivities;
    public static final int ID_ShowUpcomingActivities = 130;
    public static final String FLD_ShowUpcomingActivities;
    public static final int ID_UpcomingActivityInDays = 131;
    public static final String FLD_UpcomingActivityInDays;
    public static final int ID_ShowActivityFinishingSoon = 132;
    public static final String FLD_ShowActivityFinishingSoon;
    public static final int ID_ShowPMIssues = 133;
    public static final String FLD_ShowPMIssues;
    public static final int ID_ShowPMRisks = 134;
    public static final String FLD_ShowPMRisks;
    public static final int ID_ShowPMDocuments = 135;
    public static final String FLD_ShowPMDocuments;
    public static final int ID_ActivityFinishingInDays = 136;
    public static final String FLD_ActivityFinishingInDays;
    public static final int ID_ProjectMaxRows = 137;
    public static final String FLD_ProjectMaxRows;
    public static final int ID_ShowCompletedActivities = 138;
    public static final String FLD_ShowCompletedActivities;
    public static final int ID_ActivitySpreadDetailsView = 139;
    public static final String FLD_ActivitySpreadDetailsView;
    public static final int ID_ActivityFilterType = 140;
    public static final String FLD_ActivityFilterType;
    public static final int ID_ActivityMaxRows = 141;
    public static final String FLD_ActivityMaxRows;
    public static final int ID_ActivitySortType = 142;
    public static final String FLD_ActivitySortType;
    public static final int ID_ActivitySortOrder = 143;
    public static final String FLD_ActivitySortOrder;
    public static final int ID_ActivityListDetailsView = 144;
    public static final String FLD_ActivityListDetailsView;
    /**
     * The RsrcStaff fields are not contiguous. RateSourcePreference (147) and
     * AssignmentStaffingPreference (148) sit between RsrcStaffItemCount (146) and
     * RsrcStaffShowNotebook (149). AutoSummarizeProj (151) is the highest ID in use, so the next
     * new field takes 152.
     */
    public static final int ID_RsrcStaffShowRsrcAssignments = 145;
    public static final String FLD_RsrcStaffShowRsrcAssignments;
    public static final int ID_RsrcStaffItemCount = 146;
    public static final String FLD_RsrcStaffItemCount;
    public static final int ID_RateSourcePreference = 147;
    public static final String FLD_RateSourcePreference;
    public static final int ID_AssignmentStaffingPreference = 148;
    public static final String FLD_AssignmentStaffingPreference;
    public static final int ID_RsrcStaffShowNotebook = 149;
    public static final String FLD_RsrcStaffShowNotebook;
    public static final int ID_RsrcStaffShowSteps = 150;
    public static final String FLD_RsrcStaffShowSteps;
    public static final int ID_RsrcStaffAutoSummarizeProj = 151;
    public static final String FLD_RsrcStaffAutoSummarizeProj;

    // Field names set in the static initializer.
    public static final String
        FLD_ProjectPreferencesMigrated, FLD_ShowActHierGeneralTab, FLD_ShowActHierGeneralTabSeq,
        FLD_ShowActHierStepsTab, FLD_ShowActHierStepsTabSeq, FLD_ShowActHierStatusTab,
        FLD_ShowActHierStatusTabSeq, FLD_ShowActHierResourcesTab, FLD_ShowActHierResourcesTabSeq,
        FLD_ShowActHierNotebookTab, FLD_ShowActHierNotebookTabSeq, FLD_ShowActHierRelationshipsTab,
        FLD_ShowActHierRelationshipsTabSeq, FLD_ShowActHierCodesTab, FLD_ShowActHierCodesTabSeq,
        FLD_ShowActHierExpensesTab, FLD_ShowActHierExpensesTabSeq, FLD_ShowActHierDocsTab,
        FLD_ShowActHierDocsTabSeq, FLD_ShowActHierUserDefTab, FLD_ShowActHierUserDefTabSeq,
        FLD_ProjectDetailsGeneralSubTab, FLD_ProjectDetailsGeneralSubTabSeq, FLD_ProjectDetailsROISubTab,
        FLD_ProjectDetailsROISubTabSeq, FLD_ProjectDetailsNotebookSubTab, FLD_ProjectDetailsNotebookSubTabSeq,
        FLD_ProjectDetailsFundingSubTab, FLD_ProjectDetailsFundingSubTabSeq, FLD_ProjectDetailsCodesSubTab,
        FLD_ProjectDetailsCodesSubTabSeq, FLD_ProjectDetailsSettingsSubTab,
        FLD_ProjectDetailsSettingsSubTabSeq, FLD_ProjectDetailsUserDefSubTab,
        FLD_ProjectDetailsUserDefSubTabSeq, FLD_SearchTemplate, FLD_SearchTemplateCount,
        FLD_ScoreUseSelectProjCode, FLD_ThresholdProjScoreHigh, FLD_ThresholdProjScoreMedium,
        FLD_ProjectScoreCodeList, FLD_ProjectIssuesShowChartView, FLD_ProjectIssuesColorPalette,
        FLD_ProjectIssuesChartType, FLD_PortfolioIssuesShowChartView, FLD_PortfolioIssuesColorPalette,
        FLD_PortfolioIssuesChartType, FLD_HiddenToolbarItemsActivities, FLD_UseExistingDataDatePref,
        FLD_PortfolioIssuesSortBy, FLD_PortfolioIssuesSortOrder, FLD_PortfolioIssuesShowTitle,
        FLD_PortfolioIssuesShowRollups, FLD_PortfolioIssuesShowCodeValue, FLD_PortfolioIssuesShowCodeDesc,
        FLD_PortfolioIssuesHideBandIfEmpty, FLD_PortfolioIssueGroups, FLD_PortfolioIssuesFilter,
        FLD_PortfolioIssuesFilterDescription, FLD_PMIssuesSortBy, FLD_PMIssuesSortOrder,
        FLD_PMIssuesShowTitle, FLD_PMIssuesShowRollups, FLD_PMIssuesShowCodeValue, FLD_PMIssuesShowCodeDesc,
        FLD_PMIssuesHideBandIfEmpty, FLD_PMIssueGroups, FLD_PMIssuesFilter, FLD_PMIssuesFilterDescription,
        FLD_PMActListSortBy, FLD_PMActListSortOrder, FLD_PMActListFirstColumn, FLD_PMActListShowTitle,
        FLD_PMActListShowRollups, FLD_PMActListShowCodeValue, FLD_PMActListShowCodeDesc,
        FLD_PMActListHideBandIfEmpty, FLD_PMActListGroups, FLD_PMActListFilter,
        FLD_PMActListFilterDescription, FLD_PortfolioAnalysisData, FLD_CapacityPlanningLastContextMode,
        FLD_CapacityPlanningLastContextId, FLD_CapacityPlanningLastScenarioId,
        FLD_TimesheetApprovalApprovingAs, FLD_TimesheetApprovalLastPeriodId, FLD_TimesheetColumnsList,
        FLD_TimesheetApprovalTimesheetFilter, FLD_TimesheetDetailsColumnsList,
        FLD_TimesheetApprovalTimesheetGroupBy, FLD_TimesheetApprovalDetailsFilter,
        FLD_TimesheetApprovalDetailsGroupBy, FLD_TimesheetListPrintPage, FLD_TimesheetListPrintHeader,
        FLD_TimesheetListPrintFooter, FLD_TimesheetDetailsPrintPage, FLD_TimesheetDetailsPrintHeader,
        FLD_TimesheetDetailsPrintFooter, FLD_TimesheetApprovalTimesheetSortBy,
        FLD_TimesheetApprovalTimesheetSortOrder, FLD_TimesheetApprovalDetailsSortBy,
        FLD_TimesheetApprovalDetailsSortOrder, FLD_TimesheetApprovalTimesheetFilterGroups,
        FLD_TimesheetApprovalDetailsFilterGroups, FLD_TimesheetApprovalDividerLocation,
        FLD_TimesheetApprovalVerticalDividerLocation, FLD_LastSelectedGrouping, FLD_LastSelectedViewId,
        FLD_LastSearchBy, FLD_LastDisplayText, FLD_DisplayToolbarText, FLD_PersonalWorkspaceMigrated,
        FLD_CurrentDashboard, FLD_SelectedDashboards, FLD_UserDashboards, FLD_ScorecardColumnWidths,
        FLD_StatisticsColumnWidths, FLD_ProjectWorkflowsFilter, FLD_DocumentWorkflowsFilter,
        FLD_GlobalSearchFilter, FLD_GlobalSearchResultLimit, FLD_ExpeditionAPIUsername,
        FLD_ExpeditionAPIPasswordType, FLD_RoleLimitOption, FLD_ReportingFlag, FLD_CreateDate,
        FLD_LastUpdateDate, FLD_CreateUser, FLD_LastUpdateUser, FLD_UpperActualName, FLD_ProjectMRU,
        FLD_MultiProjectMRU, FLD_PortfolioMRU, FLD_ResourceMRU, FLD_ExternalCRKey, FLD_FailedLoginCount,
        FLD_SelectedColumns, FLD_ColumnsWidthInfo, FLD_SelectedPanels, FLD_ProfileName, FLD_ResourceId,
        FLD_ResourceName, FLD_ResourceShortName, FLD_ResourceAccessId, FLD_ResourceAccessName, FLD_ObsNames,
        FLD_UserLicenses;
    public static final UserDef USER_DEF;

  /**
   * IDs in this section run without gaps from 152 up to 305, one per field, and each ID_ constant
   * is paired with the FLD_ constant declared right after it. A new field should take the next
   * free number after the highest one in use rather than reuse or squeeze between existing values,
   * so that no two fields share an ID. Because each ID_ value is a compile-time constant, Java
   * copies it into every class that reads it when that class is compiled. Changing a number here
   * therefore leaves older compiled callers with the old value until they are recompiled too.
   */
  public static final int          ID_ActivityCodes               = 152;
  /**
   * The FLD_ name constants are blank finals, so Java requires each one to be assigned exactly
   * once in the class's static initialization; leaving one out, or assigning it twice, is a
   * compile error. Since they are not compile-time constants, callers read the current string at
   * run time instead of keeping a copied value, unlike the ID_ numbers.
   */
  public static final java.lang.String FLD_ActivityCodes;
  public static final int          ID_ActivityCodeNames           = 153;
  public static final java.lang.String FLD_ActivityCodeNames;
  public static final int          ID_ActivityHierarchyDetailsView= 154;
  public static final java.lang.String FLD_ActivityHierarchyDetailsView;
  public static final int          ID_ActivityHierarchyLabelType  = 155;
  public static final java.lang.String FLD_ActivityHierarchyLabelType;
  public static final int          ID_ShowResourceAssignments     = 156;
  public static final java.lang.String FLD_ShowResourceAssignments;
  public static final int          ID_ShowSteps                   = 157;
  public static final java.lang.String FLD_ShowSteps;
  public static final int          ID_ShowPreviousActivities      = 158;
  public static final java.lang.String FLD_ShowPreviousActivities;
  public static final int          ID_ShowExpenses                = 159;
  public static final java.lang.String FLD_ShowExpenses;
  public static final int          ID_ShowNotebook                = 160;
  public static final java.lang.String FLD_ShowNotebook;
  public static final int          ID_ShowActivityDocuments       = 161;
  public static final java.lang.String FLD_ShowActivityDocuments;
  public static final int          ID_ActivityDetailsTab          = 162;
  public static final java.lang.String FLD_ActivityDetailsTab;
  public static final int          ID_LevelResourcesDuringScheduling = 163;
  public static final java.lang.String FLD_LevelResourcesDuringScheduling;
  public static final int          ID_IgnoreProjectRelationships  = 164;
  public static final java.lang.String FLD_IgnoreProjectRelationships;
  public static final int          ID_MakeOpenEndedActivityCritical = 165;
  public static final java.lang.String FLD_MakeOpenEndedActivityCritical;
  public static final int          ID_CriticalActivityFloatThreshold = 166;
  public static final java.lang.String FLD_CriticalActivityFloatThreshold;
  public static final int          ID_ComputeTotalFloatType       = 167;
  public static final java.lang.String FLD_ComputeTotalFloatType;
  public static final int          ID_UseExpectedFinishDates      = 168;
  public static final java.lang.String FLD_UseExpectedFinishDates;
  public static final int          ID_OutOfSequenceActivityType   = 169;
  public static final java.lang.String FLD_OutOfSequenceActivityType;
  public static final int          ID_CalculateStartToStartLagFrom= 170;
  public static final java.lang.String FLD_CalculateStartToStartLagFrom;
  public static final int          ID_ConstraintsOverRelationships= 171;
  public static final java.lang.String FLD_ConstraintsOverRelationships;
  public static final int          ID_NewProjectDurationType      = 172;
  public static final java.lang.String FLD_NewProjectDurationType;
  public static final int          ID_ROITimescaleType            = 173;
  public static final java.lang.String FLD_ROITimescaleType;
  public static final int          ID_StartFinDatesIndex          = 174;
  public static final java.lang.String FLD_StartFinDatesIndex;
  public static final int          ID_EndFinDatesIndex            = 175;
  public static final java.lang.String FLD_EndFinDatesIndex;
  public static final int          ID_ResourceMaxRows             = 176;
  public static final java.lang.String FLD_ResourceMaxRows;
  /**
   * The team, portfolio and code fields below come as a base name followed by Id and Name forms.
   * Those forms take the next consecutive IDs, for example CurrentRoleTeam at 178,
   * CurrentRoleTeamId at 179 and CurrentRoleTeamName at 180.
   */
  public static final int          ID_CurrentResourceTeam         = 177;
  public static final java.lang.String FLD_CurrentResourceTeam;
  public static final int          ID_CurrentRoleTeam             = 178;
  public static final java.lang.String FLD_CurrentRoleTeam;
  public static final int          ID_CurrentRoleTeamId           = 179;
  public static final java.lang.String FLD_CurrentRoleTeamId;
  public static final int          ID_CurrentRoleTeamName         = 180;
  public static final java.lang.String FLD_CurrentRoleTeamName;
  /**
   * The RM forms of the current portfolio fields take 181 to 183, ahead of the plain
   * CurrentProjectPortfolio at 184. Their numbers do not follow alphabetical order.
   */
  public static final int          ID_CurrentProjectPortfolioRM   = 181;
  public static final java.lang.String FLD_CurrentProjectPortfolioRM;
  public static final int          ID_CurrentProjectPortfolioIdRM = 182;
  public static final java.lang.String FLD_CurrentProjectPortfolioIdRM;
  public static final int          ID_CurrentProjectPortfolioNameRM= 183;
  public static final java.lang.String FLD_CurrentProjectPortfolioNameRM;
  public static final int          ID_CurrentProjectPortfolio     = 184;
  public static final java.lang.String FLD_CurrentProjectPortfolio;
  public static final int          ID_CurrentProjectRoleRM        = 185;
  public static final java.lang.String FLD_CurrentProjectRoleRM;
  public static final int          ID_CurrentProjectCodeRM        = 186;
  public static final java.lang.String FLD_CurrentProjectCodeRM;
  public static final int          ID_CurrentProjectCodeIdRM      = 187;
  public static final java.lang.String FLD_CurrentProjectCodeIdRM;
  public static final int          ID_CurrentProjectCodeNameRM    = 188;
  public static final java.lang.String FLD_CurrentProjectCodeNameRM;
  public static final int          ID_ShowResourceTeam            = 189;
  public static final java.lang.String FLD_ShowResourceTeam;
  public static final int          ID_ShowTeamSummary             = 190;
  public static final java.lang.String FLD_ShowTeamSummary;
  public static final int          ID_ShowStaffingNeeds           = 191;
  public static final java.lang.String FLD_ShowStaffingNeeds;
  /**
   * Each list field below is followed right away by a matching Names field with the next ID, for
   * example ResourceTeams at 192 and ResourceTeamNames at 193.
   */
  public static final int          ID_ResourceTeams               = 192;
  public static final java.lang.String FLD_ResourceTeams;
  public static final int          ID_ResourceTeamNames           = 193;
  public static final java.lang.String FLD_ResourceTeamNames;
  public static final int          ID_RoleTeams                   = 194;
  public static final java.lang.String FLD_RoleTeams;
  public static final int          ID_RoleTeamNames               = 195;
  public static final java.lang.String FLD_RoleTeamNames;
  public static final int          ID_ResProjectPortfolios        = 196;
  public static final java.lang.String FLD_ResProjectPortfolios;
  public static final int          ID_ResourceCodes               = 197;
  public static final java.lang.String FLD_ResourceCodes;
  public static final int          ID_ResourceCodeNames           = 198;
  public static final java.lang.String FLD_ResourceCodeNames;
  public static final int          ID_ShowPortProjectPerformance  = 199;
  public static final java.lang.String FLD_ShowPortProjectPerformance;
  public static final int          ID_PortPerformanceType         = 200;
  public static final java.lang.String FLD_PortPerformanceType;
  public static final int          ID_ShowProjectIssues           = 201;
  public static final java.lang.String FLD_ShowProjectIssues;
  public static final int          ID_ShowPARisks                 = 202;
  public static final java.lang.String FLD_ShowPARisks;
  public static final int          ID_ShowPortfolioGeneralInfo    = 203;
  public static final java.lang.String FLD_ShowPortfolioGeneralInfo;
  public static final int          ID_ShowPortfolioScheduleInfo   = 204;
  public static final java.lang.String FLD_ShowPortfolioScheduleInfo;
  public static final int          ID_ShowPortfolioEarnedValueInfo= 205;
  public static final java.lang.String FLD_ShowPortfolioEarnedValueInfo;
  public static final int          ID_ShowPortfolioLaborUnits     = 206;
  public static final java.lang.String FLD_ShowPortfolioLaborUnits;
  public static final int          ID_PortfolioMaxRows            = 207;
  public static final java.lang.String FLD_PortfolioMaxRows;
  public static final int          ID_ProjectPortfolios           = 208;
  public static final java.lang.String FLD_ProjectPortfolios;
  public static final int          ID_ProjectPortfolioNames       = 209;
  public static final java.lang.String FLD_ProjectPortfolioNames;
  public static final int          ID_ProjectCodes                = 210;
  public static final java.lang.String FLD_ProjectCodes;
  public static final int          ID_ProjectCodeNames            = 211;
  public static final java.lang.String FLD_ProjectCodeNames;
  public static final int          ID_EPSNodes                    = 212;
  public static final java.lang.String FLD_EPSNodes;
  public static final int          ID_EPSNodeNames                = 213;
  public static final java.lang.String FLD_EPSNodeNames;
  public static final int          ID_PortfolioNotebookTopics     = 214;
  public static final java.lang.String FLD_PortfolioNotebookTopics;
  public static final int          ID_PortfolioNotebookTopicNames = 215;
  public static final java.lang.String FLD_PortfolioNotebookTopicNames;
  /**
   * The three Favorite list fields are listed first, and their Names forms follow in the same
   * order. That makes each Names ID its list ID plus 3, for example 216 + 3 = 219 for the resource
   * codes.
   */
  public static final int          ID_FavoriteResourceCodes       = 216;
  public static final java.lang.String FLD_FavoriteResourceCodes;
  public static final int          ID_FavoriteResourceTeams       = 217;
  public static final java.lang.String FLD_FavoriteResourceTeams;
  public static final int          ID_FavoriteResourceRoles       = 218;
  public static final java.lang.String FLD_FavoriteResourceRoles;
  public static final int          ID_FavoriteResourceCodeNames   = 219;
  public static final java.lang.String FLD_FavoriteResourceCodeNames;
  public static final int          ID_FavoriteResourceTeamNames   = 220;
  public static final java.lang.String FLD_FavoriteResourceTeamNames;
  public static final int          ID_FavoriteResourceRoleNames   = 221;
  public static final java.lang.String FLD_FavoriteResourceRoleNames;
  /**
   * The Spread and Histogram groups line up one to one. SpreadShowPerformance at 222 matches
   * HistogramShowPerformance at 226, an offset of four for the first three pairs, and
   * SpreadTimescale at 225 matches HistogramTimescale at 229.
   */
  public static final int          ID_SpreadShowPerformance       = 222;
  public static final java.lang.String FLD_SpreadShowPerformance;
  public static final int          ID_SpreadShowLaborUnits        = 223;
  public static final java.lang.String FLD_SpreadShowLaborUnits;
  public static final int          ID_SpreadShowPeriodValues      = 224;
  public static final java.lang.String FLD_SpreadShowPeriodValues;
  public static final int          ID_SpreadTimescale             = 225;
  public static final java.lang.String FLD_SpreadTimescale;
  public static final int          ID_HistogramShowPerformance    = 226;
  public static final java.lang.String FLD_HistogramShowPerformance;
  public static final int          ID_HistogramShowLaborUnits     = 227;
  public static final java.lang.String FLD_HistogramShowLaborUnits;
  public static final int          ID_HistogramShowCumulativeCurves= 228;
  public static final java.lang.String FLD_HistogramShowCumulativeCurves;
  public static final int          ID_HistogramTimescale          = 229;
  public static final java.lang.String FLD_HistogramTimescale;
  public static final int          ID_RMHistogramUnitsPreference  = 230;
  public static final java.lang.String FLD_RMHistogramUnitsPreference;
  public static final int          ID_Show3D                      = 231;
  public static final java.lang.String FLD_Show3D;
  public static final int          ID_RMHistogramTimescalePreference= 232;
  public static final java.lang.String FLD_RMHistogramTimescalePreference;
  public static final int          ID_ResAnalysisColorPalette     = 233;
  public static final java.lang.String FLD_ResAnalysisColorPalette;
  public static final int          ID_ResAnalysisChartType        = 234;
  public static final java.lang.String FLD_ResAnalysisChartType;
  public static final int          ID_ResAnalysisFilterType       = 235;
  public static final java.lang.String FLD_ResAnalysisFilterType;
  public static final int          ID_ResAnalysisFilterId         = 236;
  public static final java.lang.String FLD_ResAnalysisFilterId;
  public static final int          ID_ResAnalysisGroupType        = 237;
  public static final java.lang.String FLD_ResAnalysisGroupType;
  public static final int          ID_ResAnalysisGroupId          = 238;
  public static final java.lang.String FLD_ResAnalysisGroupId;
  /**
   * The ResAnalysis fields from 233 to 243 appear in pairs where one is useful only with the
   * other, such as FilterType with FilterId and StartDate with FinishDate. Each pair sits on
   * neighbouring IDs.
   */
  public static final int          ID_ResAnalysisStartDate        = 239;
  public static final java.lang.String FLD_ResAnalysisStartDate;
  public static final int          ID_ResAnalysisFinishDate       = 240;
  public static final java.lang.String FLD_ResAnalysisFinishDate;
  public static final int          ID_ResAnalysisUseAllDates      = 241;
  public static final java.lang.String FLD_ResAnalysisUseAllDates;
  public static final int          ID_ResAnalysisLimitLine        = 242;
  public static final java.lang.String FLD_ResAnalysisLimitLine;
  public static final int          ID_ResAnalysisPlanningLimitLine= 243;
  public static final java.lang.String FLD_ResAnalysisPlanningLimitLine;
  public static final int          ID_PMTeamShowAllProjects       = 244;
  public static final java.lang.String FLD_PMTeamShowAllProjects;
  public static final int          ID_PMTeamSpreadLaborUnits      = 245;
  public static final java.lang.String FLD_PMTeamSpreadLaborUnits;
  public static final int          ID_PMTeamSpreadTimescale       = 246;
  public static final java.lang.String FLD_PMTeamSpreadTimescale;
  public static final int          ID_PMTeamLimitLine             = 247;
  public static final java.lang.String FLD_PMTeamLimitLine;
  public static final int          ID_DefaultAdministerActivityCodeType= 248;
  public static final java.lang.String FLD_DefaultAdministerActivityCodeType;
  public static final int          ID_DefaultCalendarState        = 249;
  public static final java.lang.String FLD_DefaultCalendarState;
  public static final int          ID_GanttPortletTimeScale       = 250;
  public static final java.lang.String FLD_GanttPortletTimeScale;
  public static final int          ID_GanttPortletColumns         = 251;
  public static final java.lang.String FLD_GanttPortletColumns;
  public static final int          ID_GanttPortletActFilterCode   = 252;
  public static final java.lang.String FLD_GanttPortletActFilterCode;
  public static final int          ID_DefaultStdWorkWeekState     = 253;
  public static final java.lang.String FLD_DefaultStdWorkWeekState;
  public static final int          ID_DefaultCalendarTab          = 254;
  public static final java.lang.String FLD_DefaultCalendarTab;
  public static final int          ID_ShowRolePlanningLimitLine   = 255;
  public static final java.lang.String FLD_ShowRolePlanningLimitLine;
  public static final int          ID_ShowRoleUsageLimitLine      = 256;
  public static final java.lang.String FLD_ShowRoleUsageLimitLine;
  public static final int          ID_PMTeamPlanningLimitLine     = 257;
  public static final java.lang.String FLD_PMTeamPlanningLimitLine;
  /**
   * From here the threshold fields come in groups of three with the suffixes Except, Warn and
   * Crit, always in that order. Each group takes three consecutive IDs, so this first group holds
   * 258, 259 and 260. Any code that works out an ID from a group's first value depends on that
   * layout: Crit of a group is its Except ID plus 2, for example 258 + 2 = 260 here.
   */
  public static final int          ID_ThreshPerfSchedToDateExcept = 258;
  public static final java.lang.String FLD_ThreshPerfSchedToDateExcept;
  public static final int          ID_ThreshPerfSchedToDateWarn   = 259;
  public static final java.lang.String FLD_ThreshPerfSchedToDateWarn;
  public static final int          ID_ThreshPerfSchedToDateCrit   = 260;
  public static final java.lang.String FLD_ThreshPerfSchedToDateCrit;
  public static final int          ID_ThreshPerfCostToDateExcept  = 261;
  public static final java.lang.String FLD_ThreshPerfCostToDateExcept;
  public static final int          ID_ThreshPerfCostToDateWarn    = 262;
  public static final java.lang.String FLD_ThreshPerfCostToDateWarn;
  public static final int          ID_ThreshPerfCostToDateCrit    = 263;
  public static final java.lang.String FLD_ThreshPerfCostToDateCrit;
  public static final int          ID_ThreshPerfSchedAtCompExcept = 264;
  public static final java.lang.String FLD_ThreshPerfSchedAtCompExcept;
  public static final int          ID_ThreshPerfSchedAtCompWarn   = 265;
  public static final java.lang.String FLD_ThreshPerfSchedAtCompWarn;
  public static final int          ID_ThreshPerfSchedAtCompCrit   = 266;
  public static final java.lang.String FLD_ThreshPerfSchedAtCompCrit;
  public static final int          ID_ThreshPerfCostAtCompExcept  = 267;
  public static final java.lang.String FLD_ThreshPerfCostAtCompExcept;
  public static final int          ID_ThreshPerfCostAtCompWarn    = 268;
  public static final java.lang.String FLD_ThreshPerfCostAtCompWarn;
  public static final int          ID_ThreshPerfCostAtCompCrit    = 269;
  public static final java.lang.String FLD_ThreshPerfCostAtCompCrit;
  /**
   * The EV threshold groups repeat the Perf layout that starts at 258, shifted by twelve.
   * ThreshPerfSchedToDateExcept at 258 matches ThreshEVSchedToDateExcept at 258 + 12 = 270, and
   * the same offset holds for every Perf and EV pair through 269 and 281.
   */
  public static final int          ID_ThreshEVSchedToDateExcept   = 270;
  public static final java.lang.String FLD_ThreshEVSchedToDateExcept;
  public static final int          ID_ThreshEVSchedToDateWarn     = 271;
  public static final java.lang.String FLD_ThreshEVSchedToDateWarn;
  public static final int          ID_ThreshEVSchedToDateCrit     = 272;
  public static final java.lang.String FLD_ThreshEVSchedToDateCrit;
  public static final int          ID_ThreshEVCostToDateExcept    = 273;
  public static final java.lang.String FLD_ThreshEVCostToDateExcept;
  public static final int          ID_ThreshEVCostToDateWarn      = 274;
  public static final java.lang.String FLD_ThreshEVCostToDateWarn;
  public static final int          ID_ThreshEVCostToDateCrit      = 275;
  public static final java.lang.String FLD_ThreshEVCostToDateCrit;
  public static final int          ID_ThreshEVSchedAtCompExcept   = 276;
  public static final java.lang.String FLD_ThreshEVSchedAtCompExcept;
  public static final int          ID_ThreshEVSchedAtCompWarn     = 277;
  public static final java.lang.String FLD_ThreshEVSchedAtCompWarn;
  public static final int          ID_ThreshEVSchedAtCompCrit     = 278;
  public static final java.lang.String FLD_ThreshEVSchedAtCompCrit;
  public static final int          ID_ThreshEVCostAtCompExcept    = 279;
  public static final java.lang.String FLD_ThreshEVCostAtCompExcept;
  public static final int          ID_ThreshEVCostAtCompWarn      = 280;
  public static final java.lang.String FLD_ThreshEVCostAtCompWarn;
  public static final int          ID_ThreshEVCostAtCompCrit      = 281;
  public static final java.lang.String FLD_ThreshEVCostAtCompCrit;
  /**
   * The index thresholds keep the same three-step Except, Warn, Crit order for CPI, SPI and TCPI,
   * starting at 282, 285 and 288.
   */
  public static final int          ID_ThreshIndexCPIExcept        = 282;
  public static final java.lang.String FLD_ThreshIndexCPIExcept;
  public static final int          ID_ThreshIndexCPIWarn          = 283;
  public static final java.lang.String FLD_ThreshIndexCPIWarn;
  public static final int          ID_ThreshIndexCPICrit          = 284;
  public static final java.lang.String FLD_ThreshIndexCPICrit;
  public static final int          ID_ThreshIndexSPIExcept        = 285;
  public static final java.lang.String FLD_ThreshIndexSPIExcept;
  public static final int          ID_ThreshIndexSPIWarn          = 286;
  public static final java.lang.String FLD_ThreshIndexSPIWarn;
  public static final int          ID_ThreshIndexSPICrit          = 287;
  public static final java.lang.String FLD_ThreshIndexSPICrit;
  public static final int          ID_ThreshIndexTCPIExcept       = 288;
  public static final java.lang.String FLD_ThreshIndexTCPIExcept;
  public static final int          ID_ThreshIndexTCPIWarn         = 289;
  public static final java.lang.String FLD_ThreshIndexTCPIWarn;
  public static final int          ID_ThreshIndexTCPICrit         = 290;
  public static final java.lang.String FLD_ThreshIndexTCPICrit;
  /**
   * These three baseline maps share one stem and differ only by a suffix of none, 2 and 3. The
   * fields at 294 to 296 follow the same order as primary, secondary and tertiary, so any code
   * that walks them by position depends on both groups keeping that order.
   */
  public static final int          ID_BaselineProjectIdMap        = 291;
  public static final java.lang.String FLD_BaselineProjectIdMap;
  public static final int          ID_BaselineProjectIdMap2       = 292;
  public static final java.lang.String FLD_BaselineProjectIdMap2;
  public static final int          ID_BaselineProjectIdMap3       = 293;
  public static final java.lang.String FLD_BaselineProjectIdMap3;
  /**
   * Primary, secondary and tertiary occupy the consecutive IDs 294, 295 and 296. The same first,
   * second and third order appears in the baseline map fields at 291 to 293.
   */
  public static final int          ID_AlteredPrimaryBaselines     = 294;
  public static final java.lang.String FLD_AlteredPrimaryBaselines;
  public static final int          ID_AlteredSecondaryBaselines   = 295;
  public static final java.lang.String FLD_AlteredSecondaryBaselines;
  public static final int          ID_AlteredTertiaryBaselines    = 296;
  public static final java.lang.String FLD_AlteredTertiaryBaselines;
  public static final int          ID_TSACustViewSumDetails       = 297;
  public static final java.lang.String FLD_TSACustViewSumDetails;
  /**
   * The permission fields follow. IsProjectManager at 300 is next to PMProjectIds at 301, and
   * IsWbsLevelPM at 302 is next to PMWbsIds at 303.
   */
  public static final int          ID_HasTSApprovalPermission     = 298;
  public static final java.lang.String FLD_HasTSApprovalPermission;
  public static final int          ID_IsResourceManager           = 299;
  public static final java.lang.String FLD_IsResourceManager;
  public static final int          ID_IsProjectManager            = 300;
  public static final java.lang.String FLD_IsProjectManager;
  public static final int          ID_PMProjectIds                = 301;
  public static final java.lang.String FLD_PMProjectIds;
  public static final int          ID_IsWbsLevelPM                = 302;
  public static final java.lang.String FLD_IsWbsLevelPM;
  public static final int          ID_PMWbsIds                    = 303;
  public static final java.lang.String FLD_PMWbsIds;
  /**
   * IsSuperAdmin at 304 and IsAdminSuperUser at 305 are separate fields with separate IDs and
   * names. Code that checks one does not read the other.
   */
  public static final int          ID_IsSuperAdmin                = 304;
  public static final java.lang.String FLD_IsSuperAdmin;
  public static final int          ID_IsAdminSuperUser            = 305;
  public static final java.lang.String FLD_IsAdminSuperUser;

    // Field names whose declarations live with the rest of this class.
    static {
        FLD_NumberRowsInTable = "NumberRowsInTable";
        FLD_ResourceEmailAlert = "ResourceEmailAlert";
        FLD_PromptSendEmail = "PromptSendEmail";
        FLD_MaxRowsInTrees = "MaxRowsInTrees";
        FLD_TimeSheetURL = "TimeSheetURL";
        FLD_AlertsScheme = "AlertsScheme";
        FLD_StyleSheet = "StyleSheet";
        FLD_MemoTypes = "MemoTypes";
        FLD_HealthUnits = "HealthUnits";
        FLD_HomePortfolioId = "HomePortfolioId";
        FLD_PortfolioOrganizeBy = "PortfolioOrganizeBy";
        FLD_OrderProjectsBy = "OrderProjectsBy";
        FLD_MyLinks = "MyLinks";
        FLD_PerfLinks = "PerfLinks";
        FLD_ActivityColumnInfo = "ActivityColumnInfo";
        FLD_PortfolioActivityColumnInfo = "PortfolioActivityColumnInfo";
        FLD_PortfolioAssignmentColumnInfo = "PortfolioAssignmentColumnInfo";
        FLD_ProjectUDFColumnInfo = "ProjectUDFColumnInfo";
        FLD_ResourceUDFColumnInfo = "ResourceUDFColumnInfo";
        FLD_ActivityStepsUDFColumnInfo = "ActivityStepsUDFColumnInfo";
        FLD_IssuesUDFColumnInfo = "IssuesUDFColumnInfo";
        FLD_RisksColumnInfo = "RisksColumnInfo";
        FLD_RisksDisplay = "RisksDisplay";
        FLD_AssignmentColumnInfo = "AssignmentColumnInfo";
        FLD_ActivityExpenseColumnInfo = "ActivityExpenseColumnInfo";
        FLD_WbsUDFColumnInfo = "WbsUDFColumnInfo";
        FLD_ActivityUDFColumnInfo = "ActivityUDFColumnInfo";
        FLD_ProjectsLastProject = "ProjectsLastProject";
        FLD_ProjectsLastProjectId = "ProjectsLastProjectId";
        FLD_ResourcePlanningWorksheetID = "ResourcePlanningWorksheetID";
        FLD_ResourcePlanningWorksheetIDType = "ResourcePlanningWorksheetIDType";
        FLD_ResourcePlanningWorksheetDate = "ResourcePlanningWorksheetDate";
        FLD_RPUnitType = "RPUnitType";
        FLD_RPTimescaleType = "RPTimescaleType";
        FLD_ResourcePlanningDecimalCount = "ResourcePlanningDecimalCount";
        FLD_ResourcePlanningShowAvailability = "ResourcePlanningShowAvailability";
        FLD_ResourcePlanningHideWBSifEmpty = "ResourcePlanningHideWBSifEmpty";
        FLD_ResourcePlanningHideOtherAssignments = "ResourcePlanningHideOtherAssignments";
        FLD_ResourcePlanningAutoSummarizeProjects = "ResourcePlanningAutoSummarizeProjects";
        FLD_ResourcePlanningSelectedColumnInfo = "ResourcePlanningSelectedColumnInfo";
        FLD_ResourcePlanningShowOpenRoles = "ResourcePlanningShowOpenRoles";
        FLD_ShowProjectSummary = "ShowProjectSummary";
        FLD_ShowProjectHealth = "ShowProjectHealth";
        FLD_ShowProjectPerformance = "ShowProjectPerformance";
        FLD_ProjectPerfType = "ProjectPerfType";
        FLD_ShowOverAllocatedResources = "ShowOverAllocatedResources";
        FLD_ShowCriticalPathActivities = "ShowCriticalPathActivities";
        FLD_ShowProjectMilestones = "ShowProjectMilestones";
        FLD_ShowCritPathLateActivities = "ShowCritPathLateActivities";
        FLD_ShowUpcomingActivities = "ShowUpcomingActivities";
        FLD_UpcomingActivityInDays = "UpcomingActivityInDays";
        FLD_ShowActivityFinishingSoon = "ShowActivityFinishingSoon";
        FLD_ShowPMIssues = "ShowPMIssues";
        FLD_ShowPMRisks = "ShowPMRisks";
        FLD_ShowPMDocuments = "ShowPMDocuments";
        FLD_ActivityFinishingInDays = "ActivityFinishingInDays";
        FLD_ProjectMaxRows = "ProjectMaxRows";
        FLD_ShowCompletedActivities = "ShowCompletedActivities";
        FLD_ActivitySpreadDetailsView = "ActivitySpreadDetailsView";
        FLD_ActivityFilterType = "ActivityFilterType";
        FLD_ActivityMaxRows = "ActivityMaxRows";
        FLD_ActivitySortType = "ActivitySortType";
        FLD_ActivitySortOrder = "ActivitySortOrder";
        FLD_ActivityListDetailsView = "ActivityListDetailsView";
        FLD_RsrcStaffShowRsrcAssignments = "RsrcStaffShowRsrcAssignments";
        FLD_RsrcStaffItemCount = "RsrcStaffItemCount";
        FLD_RateSourcePreference = "RateSourcePreference";
        FLD_AssignmentStaffingPreference = "AssignmentStaffingPreference";
        FLD_RsrcStaffShowNotebook = "RsrcStaffShowNotebook";
        FLD_RsrcStaffShowSteps = "RsrcStaffShowSteps";
        FLD_RsrcStaffAutoSummarizeProj = "RsrcStaffAutoSummarizeProj";
        FLD_ActivityCodes = "ActivityCodes";
        FLD_ActivityCodeNames = "ActivityCodeNames";
        FLD_ActivityHierarchyDetailsView = "ActivityHierarchyDetailsView";
        FLD_ActivityHierarchyLabelType = "ActivityHierarchyLabelType";
        FLD_ShowResourceAssignments = "ShowResourceAssignments";
        FLD_ShowSteps = "ShowSteps";
        FLD_ShowPreviousActivities = "ShowPreviousActivities";
        FLD_ShowExpenses = "ShowExpenses";
        FLD_ShowNotebook = "ShowNotebook";
        FLD_ShowActivityDocuments = "ShowActivityDocuments";
        FLD_ActivityDetailsTab = "ActivityDetailsTab";
        FLD_LevelResourcesDuringScheduling = "LevelResourcesDuringScheduling";
        FLD_IgnoreProjectRelationships = "IgnoreProjectRelationships";
        FLD_MakeOpenEndedActivityCritical = "MakeOpenEndedActivityCritical";
        FLD_CriticalActivityFloatThreshold = "CriticalActivityFloatThreshold";
        FLD_ComputeTotalFloatType = "ComputeTotalFloatType";
        FLD_UseExpectedFinishDates = "UseExpectedFinishDates";
        FLD_OutOfSequenceActivityType = "OutOfSequenceActivityType";
        FLD_CalculateStartToStartLagFrom = "CalculateStartToStartLagFrom";
        FLD_ConstraintsOverRelationships = "ConstraintsOverRelationships";
        FLD_NewProjectDurationType = "NewProjectDurationType";
        FLD_ROITimescaleType = "ROITimescaleType";
        FLD_StartFinDatesIndex = "StartFinDatesIndex";
        FLD_EndFinDatesIndex = "EndFinDatesIndex";
        FLD_ResourceMaxRows = "ResourceMaxRows";
        FLD_CurrentResourceTeam = "CurrentResourceTeam";
        FLD_CurrentRoleTeam = "CurrentRoleTeam";
        FLD_CurrentRoleTeamId = "CurrentRoleTeamId";
        FLD_CurrentRoleTeamName = "CurrentRoleTeamName";
        FLD_CurrentProjectPortfolioRM = "CurrentProjectPortfolioRM";
        FLD_CurrentProjectPortfolioIdRM = "CurrentProjectPortfolioIdRM";
        FLD_CurrentProjectPortfolioNameRM = "CurrentProjectPortfolioNameRM";
        FLD_CurrentProjectPortfolio = "CurrentProjectPortfolio";
        FLD_CurrentProjectRoleRM = "CurrentProjectRoleRM";
        FLD_CurrentProjectCodeRM = "CurrentProjectCodeRM";
        FLD_CurrentProjectCodeIdRM = "CurrentProjectCodeIdRM";
        FLD_CurrentProjectCodeNameRM = "CurrentProjectCodeNameRM";
        FLD_ShowResourceTeam = "ShowResourceTeam";
        FLD_ShowTeamSummary = "ShowTeamSummary";
        FLD_ShowStaffingNeeds = "ShowStaffingNeeds";
        FLD_ResourceTeams = "ResourceTeams";
        FLD_ResourceTeamNames = "ResourceTeamNames";
        FLD_RoleTeams = "RoleTeams";
        FLD_RoleTeamNames = "RoleTeamNames";
        FLD_ResProjectPortfolios = "ResProjectPortfolios";
        FLD_ResourceCodes = "ResourceCodes";
        FLD_ResourceCodeNames = "ResourceCodeNames";
        FLD_ShowPortProjectPerformance = "ShowPortProjectPerformance";
        FLD_PortPerformanceType = "PortPerformanceType";
        FLD_ShowProjectIssues = "ShowProjectIssues";
        FLD_ShowPARisks = "ShowPARisks";
        FLD_ShowPortfolioGeneralInfo = "ShowPortfolioGeneralInfo";
        FLD_ShowPortfolioScheduleInfo = "ShowPortfolioScheduleInfo";
        FLD_ShowPortfolioEarnedValueInfo = "ShowPortfolioEarnedValueInfo";
        FLD_ShowPortfolioLaborUnits = "ShowPortfolioLaborUnits";
        FLD_PortfolioMaxRows = "PortfolioMaxRows";
        FLD_ProjectPortfolios = "ProjectPortfolios";
        FLD_ProjectPortfolioNames = "ProjectPortfolioNames";
        FLD_ProjectCodes = "ProjectCodes";
        FLD_ProjectCodeNames = "ProjectCodeNames";
        FLD_EPSNodes = "EPSNodes";
        FLD_EPSNodeNames = "EPSNodeNames";
        FLD_PortfolioNotebookTopics = "PortfolioNotebookTopics";
        FLD_PortfolioNotebookTopicNames = "PortfolioNotebookTopicNames";
        FLD_FavoriteResourceCodes = "FavoriteResourceCodes";
        FLD_FavoriteResourceTeams = "FavoriteResourceTeams";
        FLD_FavoriteResourceRoles = "FavoriteResourceRoles";
        FLD_FavoriteResourceCodeNames = "FavoriteResourceCodeNames";
        FLD_FavoriteResourceTeamNames = "FavoriteResourceTeamNames";
        FLD_FavoriteResourceRoleNames = "FavoriteResourceRoleNames";
        FLD_SpreadShowPerformance = "SpreadShowPerformance";
        FLD_SpreadShowLaborUnits = "SpreadShowLaborUnits";
        FLD_SpreadShowPeriodValues = "SpreadShowPeriodValues";
        FLD_SpreadTimescale = "SpreadTimescale";
        FLD_HistogramShowPerformance = "HistogramShowPerformance";
        FLD_HistogramShowLaborUnits = "HistogramShowLaborUnits";
        FLD_HistogramShowCumulativeCurves = "HistogramShowCumulativeCurves";
        FLD_HistogramTimescale = "HistogramTimescale";
        FLD_RMHistogramUnitsPreference = "RMHistogramUnitsPreference";
        FLD_Show3D = "Show3D";
        FLD_RMHistogramTimescalePreference = "RMHistogramTimescalePreference";
        FLD_ResAnalysisColorPalette = "ResAnalysisColorPalette";
        FLD_ResAnalysisChartType = "ResAnalysisChartType";
        FLD_ResAnalysisFilterType = "ResAnalysisFilterType";
        FLD_ResAnalysisFilterId = "ResAnalysisFilterId";
        FLD_ResAnalysisGroupType = "ResAnalysisGroupType";
        FLD_ResAnalysisGroupId = "ResAnalysisGroupId";
        FLD_ResAnalysisStartDate = "ResAnalysisStartDate";
        FLD_ResAnalysisFinishDate = "ResAnalysisFinishDate";
        FLD_ResAnalysisUseAllDates = "ResAnalysisUseAllDates";
        FLD_ResAnalysisLimitLine = "ResAnalysisLimitLine";
        FLD_ResAnalysisPlanningLimitLine = "ResAnalysisPlanningLimitLine";
        FLD_PMTeamShowAllProjects = "PMTeamShowAllProjects";
        FLD_PMTeamSpreadLaborUnits = "PMTeamSpreadLaborUnits";
        FLD_PMTeamSpreadTimescale = "PMTeamSpreadTimescale";
        FLD_PMTeamLimitLine = "PMTeamLimitLine";
        FLD_DefaultAdministerActivityCodeType = "DefaultAdministerActivityCodeType";
        FLD_DefaultCalendarState = "DefaultCalendarState";
        FLD_GanttPortletTimeScale = "GanttPortletTimeScale";
        FLD_GanttPortletColumns = "GanttPortletColumns";
        FLD_GanttPortletActFilterCode = "GanttPortletActFilterCode";
        FLD_DefaultStdWorkWeekState = "DefaultStdWorkWeekState";
        FLD_DefaultCalendarTab = "DefaultCalendarTab";
        FLD_ShowRolePlanningLimitLine = "ShowRolePlanningLimitLine";
        FLD_ShowRoleUsageLimitLine = "ShowRoleUsageLimitLine";
        FLD_PMTeamPlanningLimitLine = "PMTeamPlanningLimitLine";
        FLD_ThreshPerfSchedToDateExcept = "ThreshPerfSchedToDateExcept";
        FLD_ThreshPerfSchedToDateWarn = "ThreshPerfSchedToDateWarn";
        FLD_ThreshPerfSchedToDateCrit = "ThreshPerfSchedToDateCrit";
        FLD_ThreshPerfCostToDateExcept = "ThreshPerfCostToDateExcept";
        FLD_ThreshPerfCostToDateWarn = "ThreshPerfCostToDateWarn";
        FLD_ThreshPerfCostToDateCrit = "ThreshPerfCostToDateCrit";
        FLD_ThreshPerfSchedAtCompExcept = "ThreshPerfSchedAtCompExcept";
        FLD_ThreshPerfSchedAtCompWarn = "ThreshPerfSchedAtCompWarn";
        FLD_ThreshPerfSchedAtCompCrit = "ThreshPerfSchedAtCompCrit";
        FLD_ThreshPerfCostAtCompExcept = "ThreshPerfCostAtCompExcept";
        FLD_ThreshPerfCostAtCompWarn = "ThreshPerfCostAtCompWarn";
        FLD_ThreshPerfCostAtCompCrit = "ThreshPerfCostAtCompCrit";
        FLD_ThreshEVSchedToDateExcept = "ThreshEVSchedToDateExcept";
        FLD_ThreshEVSchedToDateWarn = "ThreshEVSchedToDateWarn";
        FLD_ThreshEVSchedToDateCrit = "ThreshEVSchedToDateCrit";
        FLD_ThreshEVCostToDateExcept = "ThreshEVCostToDateExcept";
        FLD_ThreshEVCostToDateWarn = "ThreshEVCostToDateWarn";
        FLD_ThreshEVCostToDateCrit = "ThreshEVCostToDateCrit";
        FLD_ThreshEVSchedAtCompExcept = "ThreshEVSchedAtCompExcept";
        FLD_ThreshEVSchedAtCompWarn = "ThreshEVSchedAtCompWarn";
        FLD_ThreshEVSchedAtCompCrit = "ThreshEVSchedAtCompCrit";
        FLD_ThreshEVCostAtCompExcept = "ThreshEVCostAtCompExcept";
        FLD_ThreshEVCostAtCompWarn = "ThreshEVCostAtCompWarn";
        FLD_ThreshEVCostAtCompCrit = "ThreshEVCostAtCompCrit";
        FLD_ThreshIndexCPIExcept = "ThreshIndexCPIExcept";
        FLD_ThreshIndexCPIWarn = "ThreshIndexCPIWarn";
        FLD_ThreshIndexCPICrit = "ThreshIndexCPICrit";
        FLD_ThreshIndexSPIExcept = "ThreshIndexSPIExcept";
        FLD_ThreshIndexSPIWarn = "ThreshIndexSPIWarn";
        FLD_ThreshIndexSPICrit = "ThreshIndexSPICrit";
        FLD_ThreshIndexTCPIExcept = "ThreshIndexTCPIExcept";
        FLD_ThreshIndexTCPIWarn = "ThreshIndexTCPIWarn";
        FLD_ThreshIndexTCPICrit = "ThreshIndexTCPICrit";
        FLD_BaselineProjectIdMap = "BaselineProjectIdMap";
        FLD_BaselineProjectIdMap2 = "BaselineProjectIdMap2";
        FLD_BaselineProjectIdMap3 = "BaselineProjectIdMap3";
        FLD_AlteredPrimaryBaselines = "AlteredPrimaryBaselines";
        FLD_AlteredSecondaryBaselines = "AlteredSecondaryBaselines";
        FLD_AlteredTertiaryBaselines = "AlteredTertiaryBaselines";
        FLD_TSACustViewSumDetails = "TSACustViewSumDetails";
        FLD_HasTSApprovalPermission = "HasTSApprovalPermission";
        FLD_IsResourceManager = "IsResourceManager";
        FLD_IsProjectManager = "IsProjectManager";
        FLD_PMProjectIds = "PMProjectIds";
        FLD_IsWbsLevelPM = "";
        FLD_PMWbsIds = "";
        FLD_IsSuperAdmin = "IsSuperAdmin";
        FLD_IsAdminSuperUser = "IsAdminSuperUser";
        FLD_ProjectPreferencesMigrated = "ProjectPreferencesMigrated";
        FLD_ShowActHierGeneralTab = "ShowActHierGeneralTab";
        FLD_ShowActHierGeneralTabSeq = "ShowActHierGeneralTabSeq";
        FLD_ShowActHierStepsTab = "ShowActHierStepsTab";
        FLD_ShowActHierStepsTabSeq = "ShowActHierStepsTabSeq";
        FLD_ShowActHierStatusTab = "ShowActHierStatusTab";
        FLD_ShowActHierStatusTabSeq = "ShowActHierStatusTabSeq";
        FLD_ShowActHierResourcesTab = "ShowActHierResourcesTab";
        FLD_ShowActHierResourcesTabSeq = "ShowActHierResourcesTabSeq";
        FLD_ShowActHierNotebookTab = "ShowActHierNotebookTab";
        FLD_ShowActHierNotebookTabSeq = "ShowActHierNotebookTabSeq";
        FLD_ShowActHierRelationshipsTab = "ShowActHierRelationshipsTab";
        FLD_ShowActHierRelationshipsTabSeq = "ShowActHierRelationshipsTabSeq";
        FLD_ShowActHierCodesTab = "ShowActHierCodesTab";
        FLD_ShowActHierCodesTabSeq = "ShowActHierCodesTabSeq";
        FLD_ShowActHierExpensesTab = "ShowActHierExpensesTab";
        FLD_ShowActHierExpensesTabSeq = "ShowActHierExpensesTabSeq";
        FLD_ShowActHierDocsTab = "ShowActHierDocsTab";
        FLD_ShowActHierDocsTabSeq = "ShowActHierDocsTabSeq";
        FLD_ShowActHierUserDefTab = "ShowActHierUserDefTab";
        FLD_ShowActHierUserDefTabSeq = "ShowActHierUserDefTabSeq";
        FLD_ProjectDetailsGeneralSubTab = "ProjectDetailsGeneralSubTab";
        FLD_ProjectDetailsGeneralSubTabSeq = "ProjectDetailsGeneralSubTabSeq";
        FLD_ProjectDetailsROISubTab = "ProjectDetailsROISubTab";
        FLD_ProjectDetailsROISubTabSeq = "ProjectDetailsROISubTabSeq";
        FLD_ProjectDetailsNotebookSubTab = "ProjectDetailsNotebookSubTab";
        FLD_ProjectDetailsNotebookSubTabSeq = "ProjectDetailsNotebookSubTabSeq";
        FLD_ProjectDetailsFundingSubTab = "ProjectDetailsFundingSubTab";
        FLD_ProjectDetailsFundingSubTabSeq = "ProjectDetailsFundingSubTabSeq";
        FLD_ProjectDetailsCodesSubTab = "ProjectDetailsCodesSubTab";
        FLD_ProjectDetailsCodesSubTabSeq = "ProjectDetailsCodesSubTabSeq";
        FLD_ProjectDetailsSettingsSubTab = "ProjectDetailsSettingsSubTab";
        FLD_ProjectDetailsSettingsSubTabSeq = "ProjectDetailsSettingsSubTabSeq";
        FLD_ProjectDetailsUserDefSubTab = "ProjectDetailsUserDefSubTab";
        FLD_ProjectDetailsUserDefSubTabSeq = "ProjectDetailsUserDefSubTabSeq";
        FLD_SearchTemplate = "SearchTemplate";
        FLD_SearchTemplateCount = "SearchTemplateCount";
        FLD_ScoreUseSelectProjCode = "ScoreUseSelectProjCode";
        FLD_ThresholdProjScoreHigh = "ThresholdProjScoreHigh";
        FLD_ThresholdProjScoreMedium = "ThresholdProjScoreMedium";
        FLD_ProjectScoreCodeList = "ProjectScoreCodeList";
        FLD_ProjectIssuesShowChartView = "ProjectIssuesShowChartView";
        FLD_ProjectIssuesColorPalette = "ProjectIssuesColorPalette";
        FLD_ProjectIssuesChartType = "ProjectIssuesChartType";
        FLD_PortfolioIssuesShowChartView = "PortfolioIssuesShowChartView";
        FLD_PortfolioIssuesColorPalette = "PortfolioIssuesColorPalette";
        FLD_PortfolioIssuesChartType = "PortfolioIssuesChartType";
        FLD_HiddenToolbarItemsActivities = "HiddenToolbarItemsActivities";
        FLD_UseExistingDataDatePref = "UseExistingDataDatePref";
        FLD_PortfolioIssuesSortBy = "PortfolioIssuesSortBy";
        FLD_PortfolioIssuesSortOrder = "PortfolioIssuesSortOrder";
        FLD_PortfolioIssuesShowTitle = "PortfolioIssuesShowTitle";
        FLD_PortfolioIssuesShowRollups = "PortfolioIssuesShowRollups";
        FLD_PortfolioIssuesShowCodeValue = "PortfolioIssuesShowCodeValue";
        FLD_PortfolioIssuesShowCodeDesc = "PortfolioIssuesShowCodeDesc";
        FLD_PortfolioIssuesHideBandIfEmpty = "PortfolioIssuesHideBandIfEmpty";
        FLD_PortfolioIssueGroups = "PortfolioIssueGroups";
        FLD_PortfolioIssuesFilter = "PortfolioIssuesFilter";
        FLD_PortfolioIssuesFilterDescription = "PortfolioIssuesFilterDescription";
        FLD_PMIssuesSortBy = "PMIssuesSortBy";
        FLD_PMIssuesSortOrder = "PMIssuesSortOrder";
        FLD_PMIssuesShowTitle = "PMIssuesShowTitle";
        FLD_PMIssuesShowRollups = "PMIssuesShowRollups";
        FLD_PMIssuesShowCodeValue = "PMIssuesShowCodeValue";
        FLD_PMIssuesShowCodeDesc = "PMIssuesShowCodeDesc";
        FLD_PMIssuesHideBandIfEmpty = "PMIssuesHideBandIfEmpty";
        FLD_PMIssueGroups = "PMIssueGroups";
        FLD_PMIssuesFilter = "PMIssuesFilter";
        FLD_PMIssuesFilterDescription = "PMIssuesFilterDescription";
        FLD_PMActListSortBy = "PMActListSortBy";
        FLD_PMActListSortOrder = "PMActListSortOrder";
        FLD_PMActListFirstColumn = "PMActListFirstColumn";
        FLD_PMActListShowTitle = "PMActListShowTitle";
        FLD_PMActListShowRollups = "PMActListShowRollups";
        FLD_PMActListShowCodeValue = "PMActListShowCodeValue";
        FLD_PMActListShowCodeDesc = "PMActListShowCodeDesc";
        FLD_PMActListHideBandIfEmpty = "PMActListHideBandIfEmpty";
        FLD_PMActListGroups = "PMActListGroups";
        FLD_PMActListFilter = "PMActListFilter";
        FLD_PMActListFilterDescription = "PMActListFilterDescription";
        FLD_PortfolioAnalysisData = "PortfolioAnalysisData";
        FLD_CapacityPlanningLastContextMode = "CapacityPlanningLastContextMode";
        FLD_CapacityPlanningLastContextId = "CapacityPlanningLastContextId";
        FLD_CapacityPlanningLastScenarioId = "CapacityPlanningLastScenarioId";
        FLD_TimesheetApprovalApprovingAs = "TimesheetApprovalApprovingAs";
        FLD_TimesheetApprovalLastPeriodId = "TimesheetApprovalLastPeriodId";
        FLD_TimesheetColumnsList = "TimesheetColumnsList";
        FLD_TimesheetApprovalTimesheetFilter = "TimesheetApprovalTimesheetFilter";
        FLD_TimesheetDetailsColumnsList = "TimesheetDetailsColumnsList";
        FLD_TimesheetApprovalTimesheetGroupBy = "TimesheetApprovalTimesheetGroupBy";
        FLD_TimesheetApprovalDetailsFilter = "TimesheetApprovalDetailsFilter";
        FLD_TimesheetApprovalDetailsGroupBy = "TimesheetApprovalDetailsGroupBy";
        FLD_TimesheetListPrintPage = "TimesheetListPrintPage";
        FLD_TimesheetListPrintHeader = "TimesheetListPrintHeader";
        FLD_TimesheetListPrintFooter = "TimesheetListPrintFooter";
        FLD_TimesheetDetailsPrintPage = "TimesheetDetailsPrintPage";
        FLD_TimesheetDetailsPrintHeader = "TimesheetDetailsPrintHeader";
        FLD_TimesheetDetailsPrintFooter = "TimesheetDetailsPrintFooter";
        FLD_TimesheetApprovalTimesheetSortBy = "TimesheetApprovalTimesheetSortBy";
        FLD_TimesheetApprovalTimesheetSortOrder = "TimesheetApprovalTimesheetSortOrder";
        FLD_TimesheetApprovalDetailsSortBy = "TimesheetApprovalDetailsSortBy";
        FLD_TimesheetApprovalDetailsSortOrder = "TimesheetApprovalDetailsSortOrder";
        FLD_TimesheetApprovalTimesheetFilterGroups = "TimesheetApprovalTimesheetFilterGroups";
        FLD_TimesheetApprovalDetailsFilterGroups = "TimesheetApprovalDetailsFilterGroups";
        FLD_TimesheetApprovalDividerLocation = "TimesheetApprovalDividerLocation";
        FLD_TimesheetApprovalVerticalDividerLocation = "TimesheetApprovalVerticalDividerLocation";
        FLD_LastSelectedGrouping = "LastSelectedGrouping";
        FLD_LastSelectedViewId = "LastSelectedViewId";
        FLD_LastSearchBy = "LastSearchBy";
        FLD_LastDisplayText = "LastDisplayText";
        FLD_DisplayToolbarText = "DisplayToolbarText";
        FLD_PersonalWorkspaceMigrated = "PersonalWorkspaceMigrated";
        FLD_CurrentDashboard = "CurrentDashboard";
        FLD_SelectedDashboards = "SelectedDashboards";
        FLD_UserDashboards = "UserDashboards";
        FLD_ScorecardColumnWidths = "ScorecardColumnWidths";
        FLD_StatisticsColumnWidths = "StatisticsColumnWidths";
        FLD_ProjectWorkflowsFilter = "ProjectWorkflowsFilter";
        FLD_DocumentWorkflowsFilter = "DocumentWorkflowsFilter";
        FLD_GlobalSearchFilter = "GlobalSearchFilter";
        FLD_GlobalSearchResultLimit = "GlobalSearchResultLimit";
        FLD_ExpeditionAPIUsername = "ExpeditionAPIUsername";
        FLD_ExpeditionAPIPasswordType = "ExpeditionAPIPasswordType";
        FLD_RoleLimitOption = "RoleLimitOption";
        FLD_ReportingFlag = "ReportingFlag";
        FLD_CreateDate = "CreateDate";
        FLD_LastUpdateDate = "LastUpdateDate";
        FLD_CreateUser = "CreateUser";
        FLD_LastUpdateUser = "LastUpdateUser";
        FLD_UpperActualName = "UpperActualName";
        FLD_ProjectMRU = "ProjectMRU";
        FLD_MultiProjectMRU = "MultiProjectMRU";
        FLD_PortfolioMRU = "PortfolioMRU";
        FLD_ResourceMRU = "ResourceMRU";
        FLD_ExternalCRKey = "ExternalCRKey";
        FLD_FailedLoginCount = "FailedLoginCount";
        FLD_SelectedColumns = "SelectedColumns";
        FLD_ColumnsWidthInfo = "ColumnsWidthInfo";
        FLD_SelectedPanels = "SelectedPanels";
        FLD_ProfileName = "ProfileName";
        FLD_ResourceId = "ResourceId";
        FLD_ResourceName = "ResourceName";
        FLD_ResourceShortName = "ResourceShortName";
        FLD_ResourceAccessId = "ResourceAccessId";
        FLD_ResourceAccessName = "ResourceAccessName";
        FLD_ObsNames = "ObsNames";
        FLD_UserLicenses = "UserLicenses";
    }

    private static final int[] fieldIds = new int[] {1};
    private static final int[] excludedIndices = new int[] {};
    private static final String[] fieldNames = new String[] {"UserName"};
    private static final String extraFilter = null;
    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {
        new JoinedObjectDef("Currency", "users.curr_id*=currtype.curr_id", "User",
                new int[] {17}, "PrmCurrency", new int[] {0}, DeleteMethod.Nothing, false),
        new JoinedObjectDef("GlobalProfile", "users.prof_id=profile.prof_id", "User",
                new int[] {8}, "Profile", new int[] {0}, DeleteMethod.Nothing, false),
        new JoinedObjectDef("ResourceSecurity", "users.user_id=rsrcsec.user_id", "User",
                new int[] {1}, "ResourceSecurity", new int[] {0}, DeleteMethod.Nothing, false),
        new JoinedObjectDef("Initiation", "users.user_id*=workflow.user_id", "User",
                new int[] {1}, "Initiation", new int[] {5}, DeleteMethod.Nothing, false),
        new JoinedObjectDef("UIViewName", "users.ui_view_pref_id*=viewpref.view_pref_id", "User",
                new int[] {18}, "UIView", new int[] {0}, DeleteMethod.Nothing, false),
        new JoinedObjectDef("ActivityOwner", "users.user_id*=taskuser.user_id", "User",
                new int[] {1}, "ActivityOwner", new int[] {1}, DeleteMethod.DeleteRow, false),
    };

    private static final FieldDef[] fieldDefs = new FieldDef[] {

        // Field number within the businessobject.
        new FieldDef( 0,
                FLD_OverrideFlag,
                "=" + tableName + ".override_naviview_flag", "","",4009,
                FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null,
                null,
                FieldDef.parseNumber("1"), null, null,
                "name,EnableUserToModifyViewSettingsFlag|filterable,true|orderable,true"),


        // Field number within the businessobject.
        new FieldDef( 1,
                FLD_UserId, "=" + tableName + ".user_id", "","",4006,
                FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                null, null, null,
                null,
                null, null, null,
                "name,ObjectId|filterable,true|orderable,true|supportsEventing,true"),

        // Field number within the businessobject.
        new FieldDef( 2,
                FLD_GlobalFlag,
                "=" + tableName + ".global_flag", "","",4009,
                FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null,
                null,
                FieldDef.parseNumber("1"), null, null,
                null),

            // Field number within the businessobject.
            new FieldDef( 3,
                    FLD_EmailType,
        // identifiers for emailtype.
                    "=" + tableName + ".email_type", "","",4011,
                    FieldAccess.None, EmailType.getEmailType("et_internet").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                    null, null, null, "EmailType",
                    FieldDef.parseNumber("16"), null, null,
                    "filterable,true|orderable,true|name,EmailProtocol"),


            // Field number within the businessobject.
            new FieldDef( 4,
                    FLD_UserName,
        // identifiers for username.
                    "=" + tableName + ".user_name", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    FieldDef.parseNumber("32"), null, null,
                    "filterable,true|orderable,true|name,Name|notEmpty,true|notNull,true|supportsEventing,true"),


            // Field number within the businessobject.
            new FieldDef( 5,
                    FLD_EarnedValueDisplayType,
        // identifiers for EVDisplay.
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, EarnedValueDisplayType.getEarnedValueDisplayType("labor_units").toString(), "",
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "EarnedValueDisplayType", null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 6,
                    FLD_SpreadSourceType,
        // identifiers for spreadsourcetype.
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, SpreadSourceType.getSpreadSourceType("").toString(), "",
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "SpreadSourceType", null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 7,
                    FLD_UpperUserName,
        // A virtual field that convert the user name to uppercase.
                    "=upper(" + tableName + ".user_name)", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 8,
                    FLD_ProfileId,
        // identifiers for profile.
                    "=" + tableName + ".prof_id", "","",4006,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    "name,GlobalProfileObjectId|filterable,true|orderable,true|notNull,true"),


            // Field number within the businessobject.
            new FieldDef( 9,
                    FLD_EmailServerUserName,
        // identifiers for emailserverusername.
                    "=" + tableName + ".email_srv_user_name", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    FieldDef.parseNumber("32"), null, null,
                    "filterable,true|orderable,true|name,MailServerLoginName"),


            // Field number within the businessobject.
            new FieldDef( 10,
                    FLD_OfficePhone,
        // identifiers for officephone.
                    "=" + tableName + ".office_phone", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    FieldDef.parseNumber("32"), null, null,
                    "filterable,true|orderable,true|name,OfficePhone"),


            // Field number within the businessobject.
            new FieldDef( 11,
                    FLD_ActualName,
        // identifiers for actualname.
                    "=" + tableName + ".actual_name", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    FieldDef.parseNumber("80"), null, null,
                    "filterable,true|orderable,true|name,PersonalName|supportsEventing,true"),


            // Field number within the businessobject.
            new FieldDef( 12,
                    FLD_EmailSendServer,
        // identifiers for emailsendserver.
                    "=" + tableName + ".email_send_server", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    FieldDef.parseNumber("120"), null, null,
                    "filterable,true|orderable,true|name,OutgoingMailServer"),


            // Field number within the businessobject.
            new FieldDef( 13,
                    FLD_EmailAddress,
        // identifiers for emailaddress.
                    "=" + tableName + ".email_addr", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    FieldDef.parseNumber("120"), null, null,
                    "filterable,true|orderable,true|name,EmailAddress"),


            // Field number within the businessobject.
            new FieldDef( 14,
                    FLD_EmailServerPassword,
        // identifiers for emailserverpassword.
                    "=" + tableName + ".email_srv_passwd", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    FieldDef.parseNumber("255"), null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 15,
                    FLD_UserPassword,
        // identifiers for userpassword.
                    "=" + tableName + ".passwd", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    FieldDef.parseNumber("255"), null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 16,
                    FLD_OldUserPassword,
        // Derived from the user password.
                    "UserPassword", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    FieldDef.parseNumber("255"), null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 17,
                    FLD_CurrencyId,
        // identifiers for currency.
                    "=" + tableName + ".curr_id", "","",4006,
                    FieldAccess.None, "1", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    "filterable,true|orderable,true|name,CurrencyObjectId|notNull,true"),


            // Field number within the businessobject.
            new FieldDef( 18,
                    FLD_UIViewId,
        // identifiers for ui_view_pref_id.
                    "=" + tableName + ".ui_view_pref_id", "","",4006,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    "filterable,true|orderable,true|name,UserInterfaceViewObjectId"),


            // Field number within the businessobject.
            new FieldDef( 19,
                    FLD_ActivityViewId,
        // for activities view
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 20,
                    FLD_Guid,
        // identifiers for guid.
                    "=" + tableName + ".guid", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    FieldDef.parseNumber("22"), null, null,
                    "filterable,true|orderable,true|name,GUID"),


            // Field number within the businessobject.
            new FieldDef( 21,
                    FLD_CurrencyName,
        // identifiers for currencyname.
                    "=currtype.curr_type", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    FieldDef.parseNumber("40"), null, null,
                    "filterable,true|orderable,true|access,ReadOnly|name,CurrencyName"),


            // Field number within the businessobject.
            new FieldDef( 22,
                    FLD_CurrencyShortName,
        // identifiers for currencyshortname.
                    "=currtype.curr_short_name", "","",4010,
                    FieldAccess.ReadOnly, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    FieldDef.parseNumber("6"), null, null,
                    "filterable,true|orderable,true|access,ReadOnly|name,CurrencyId"),


            // Field number within the businessobject.
            new FieldDef( 23,
                    FLD_CurrencySymbol,
        // identifiers for currencysymbol.
                    "=currtype.curr_symbol", "","",4010,
                    FieldAccess.ReadOnly, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    FieldDef.parseNumber("6"), null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 24,
                    FLD_AllResourceAccessFlag,
        // all_rsrc_access_flag.
                    "=" + tableName + ".all_rsrc_access_flag", "","",4009,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                    null, null, null, null,
                    FieldDef.parseNumber("1"), null, null,
                    "filterable,true|orderable,true|name,AllResourceAccessFlag"),


            // Field number within the businessobject.
            new FieldDef( 25,
                    FLD_PMSettings,
        // identifiers for pmsettings.
                    "UserId","","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null,
                    1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 26,
                    FLD_UserSet,
        // identifiers for userset.
                    "UserId", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 27,
                    FLD_NotificationSettings,
        // identifiers for notificationsettings.
                    "=" + tableName + ".notify_prefs", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    FieldDef.parseNumber("255"), null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 28,
                    FLD_NOTIFICATION_IssueAddedWithPriority,
        // identifiers for issueaddedwithpriority.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 29,
                    FLD_NOTIFICATION_IssueAddPriority,
        // identifiers for issueaddpriority.
                    "NotificationSettings", "","",4010,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 30,
                    FLD_NOTIFICATION_IssueAssignedIssueCode,
        // identifiers for issueassignedissuecode.
                    "NotificationSettings,NOTIFICATION_IssueAssignedIssueCodeTypeId,NOTIFICATION_IssueAssignedIssueCodeId", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 31,
                    FLD_NOTIFICATION_IssueAssignedIssueCodeTypeId,
        // identifiers for issueassignedissuecodetype.
                    "NotificationSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 32,
                    FLD_NOTIFICATION_IssueAssignedIssueCodeId,
        // identifiers for issueassignedissuecodeid.
                    "NotificationSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 33,
                    FLD_NOTIFICATION_IssueModified,
        // identifiers for issuemodified.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 34,
                    FLD_NOTIFICATION_IssueHaveProjectAccessRights,
        // identifiers for issuehaveprojectaccessrights.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 35,
                    FLD_NOTIFICATION_IssueHaveIssueAccessRights,
        // identifiers for issuehaveissueaccessrights.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 36,
                    FLD_NOTIFICATION_IssueAmProjectOwner,
        // identifiers for issueamprojectowner.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 37,
                    FLD_NOTIFICATION_IssueAmIssueOwner,
        // identifiers for issueamissueowner.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 38,
                    FLD_NOTIFICATION_IssueAmAssignedRsrcToActivity,
        // identifiers for issueamassignedrsrctoactivity.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 39,
                    FLD_NOTIFICATION_IssuesBeenInvitedToWorkgroup,
        // identifiers for issuesbeeninvitedtoworkgroup.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 40,
                    FLD_NOTIFICATION_EventsEventAdded,
        // identifiers for eventseventadded.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 41,
                    FLD_NOTIFICATION_EventsEventModified,
        // identifiers for eventseventmodified.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 42,
                    FLD_NOTIFICATION_EventsHaveProjectAccessRights,
        // identifiers for eventshaveprojectaccessrights.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 43,
                    FLD_NOTIFICATION_EventsAmProjectOwner,
        // identifiers for eventsamprojectowner.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 44,
                    FLD_NOTIFICATION_EventsAmAssignedAsProjectRsrc,
        // identifiers for eventsamassignedasprojectrsrc.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 45,
                    FLD_NOTIFICATION_EventsBeenInvitedToProject,
        // identifiers for eventsbeeninvitedtoproject.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 46,
                    FLD_NOTIFICATION_EventsAmAssignedAsActivityRsrc,
        // identifiers for eventsamassignedasactivityrsrc.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 47,
                    FLD_NOTIFICATION_EventsBeenInvitedToWorkgroup,
        // identifiers for eventsbeeninvitedtoworkgroup.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 48,
                    FLD_NOTIFICATION_EventsForActivityBeenInvitedToWorkgroup,
        // identifiers for eventsforactivitybeeninvitedtoworkgroup.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 49,
                    FLD_NOTIFICATION_InitiationProjectInitiation,
        // identifiers for initiationprojectinitiation.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 50,
                    FLD_NOTIFICATION_InvitationInvitedToProject,
        // identifiers for invitationinvitedtoproject.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 51,
                    FLD_NOTIFICATION_InvitationInvitedToWorkgroup,
        // identifiers for invitationinvitedtoworkgroup.
                    "NotificationSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 52,
                    FLD_PhoenixWebSettings,
        // identifiers for phoenixwebsettings.
                    "UserId,NotificationSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 53,
                    FLD_SmallScaleUnitType,
        // identifiers for smallscaleunittype.
                    "PMSettings", "","",4011,
                    FieldAccess.None, UnitType.getUnitType("qt_day").toString(), "",
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "UnitType",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 54,
                    FLD_SmallScaleUseFraction,
        // identifiers for smallscaleusefraction.
                    "PMSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 55,
                    FLD_ShowTimeUnit,
        // identifiers for showtimeunit.
                    "PMSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 56,
                    FLD_SmallScaleDecimalCount,
        // identifiers for smallscaledecimalcount.
                    "PMSettings", "","",4011,
                    FieldAccess.None, DecimalCount.getDecimalCount("2").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "DecimalCount",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 57,
                    FLD_ShowSmallScaleUnit,
        // identifiers for showsmallscaleunit.
                    "PMSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 58,
                    FLD_DurationUnitType,
        // identifiers for durationunittype.
                    "PMSettings", "","",4011,
                    FieldAccess.None, UnitType.getUnitType("qt_day").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "UnitType",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 59,
                    FLD_DurationUseFraction,
        // identifiers for durationusefraction.
                    "PMSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 60,
                    FLD_DurationDecimalCount,
        // identifiers for durationdecimalcount.
                    "PMSettings", "","",4011,
                    FieldAccess.None, DecimalCount.getDecimalCount("1").toString(), "",
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "DecimalCount",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 61,
                    FLD_ShowDurationTimeUnit,
        // identifiers for showdurationtimeunit.
                    "PMSettings", "","",4009,
                    FieldAccess.None, "true", "",
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 62,
                    FLD_UnitsPerTimeShowAsPercentage,
        // identifiers for unitspertimeshowaspercentage.
                    "PMSettings", "","",4009,
                    FieldAccess.None, "true", "",
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 63,
                    FLD_DateFormatType,
        // identifiers for dateformattype.
                    "PMSettings", "","",4011,
                    FieldAccess.None, DateFormatType.getDateFormatType("1").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "DateFormatType",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 64,
                    FLD_DateTimeFormatType,
        // identifiers for datetimeformattype.
                    "PMSettings", "","",4011,
                    FieldAccess.None, DateTimeFormatType.getDateTimeFormatType("0").toString(), "",
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "DateTimeFormatType",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 65,
                    FLD_DateShowMinutes,
        // identifiers for dateshowminutes.
                    "PMSettings", "","",4009,
                    FieldAccess.None, "true", "",
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 66,
                    FLD_DateShowFourDigitYear,
        // identifiers for dateshowfourdigityear.
                    "PMSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 67,
                    FLD_DateUseMonthName,
        // identifiers for dateusemonthname.
                    "PMSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 68,
                    FLD_DateUseLeadingZero,
        // identifiers for dateuseleadingzero.
                    "PMSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 69,
                    FLD_DateSeparator,
        // identifiers for dateseparator.
                    "PMSettings", "","",4011,
                    FieldAccess.None, DateSeparator.getDateSeparator("-").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "DateSeparator",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 70,
                    FLD_CurrencyShowSymbol,
        // identifiers for currencyshowsymbol.
                    "PMSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 71,
                    FLD_CurrencyShowDecimals,
        // identifiers for currencyshowdecimals.
                    "PMSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 72,
                    FLD_ResourceOpenProjectsType,
        // identifiers for resourceopenprojectstype.
                    "PMSettings", "","",4011,
                    FieldAccess.None, ResourceOpenProjectsType.getResourceOpenProjectsType("op_all").toString(),
                    null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "ResourceOpenProjectsType",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 73,
                    FLD_ResourceOpenProjectsPriority,
        // identifiers for resourceopenprojectpriority.
                    "PMSettings", "","",4010,
                    FieldAccess.None, "0", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 74,
                    FLD_ResourceRemainSpreadType,
        // identifiers for resourceremainspreadtype.
                    "PMSettings", "","",4011,
                    FieldAccess.None, ResourceRemainSpreadType.getResourceRemainSpreadType("sm_normal").toString(),
                    null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "ResourceRemainSpreadType",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 75,
                    FLD_ResourceSpreadDateUnit,
        // identifiers for resourcespreaddateunit.
                    "PMSettings", "","",4010,
                    FieldAccess.None, "5", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 76,
                    FLD_ViewCurrencyIndex,
        // identifiers for viewcurrencyindex.
                    "PMSettings", "","",4010,
                    FieldAccess.ServerOnly, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 77,
                    FLD_RespectActivityDurationType,
        // respectactivitydurationtype.
                    "PMSettings", "","",4009,
                    FieldAccess.None, "true", "",
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    "filterable,false|orderable,false|name,RespectActivityDurationType|ODSExposed,false"),


            // Field number within the businessobject.
            new FieldDef( 78,
                    FLD_CompMilestonesDaysBeforeNow,
         // identifiers for compmilestonesdaysbeforenow.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "10", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, FieldDef.parseNumber("0"), null, null,
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 79,
                    FLD_UnCompMilestonesDaysAfterNow,
         // identifiers for uncompmilestonesdaysafternow.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "10", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, FieldDef.parseNumber("0"), null, null,
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 80,
                    FLD_GraphicSize,
        // identifiers for graphicsize.
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, GraphicSize.getGraphicSize("medium").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "GraphicSize",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 81,
                    FLD_NumberRowsInTable,
        // identifiers for numberrowsintable.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "10", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("2"), FieldDef.parseNumber("100"), null,
                    null, null, null, null),


            // Field number within the businessobject.
            new FieldDef( 82,
                    FLD_ResourceEmailAlert,
        // identifiers for resourceemailalert.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 83,
                    FLD_PromptSendEmail,
        // identifiers for prompt_send_email.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 84,
                    FLD_MaxRowsInTrees,
        // identifiers for maxrowsintrees.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "1000", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("1"), FieldDef.parseNumber(""), null,
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 85,
                    FLD_TimeSheetURL,
        // identifiers for timesheeturl.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 86,
                    FLD_AlertsScheme,
        // identifiers for alertscheme.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "default", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


         // Field number within the businessobject.
            new FieldDef( 87,
                    FLD_StyleSheet,
        // identifiers for stylesheet.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "concentric.css", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 88,
                    FLD_MemoTypes,
        // identifiers for memotypes.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "-1, -1, -1, -1, -1", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 89,
                    FLD_HealthUnits,
        // identifiers for healthunits.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "cost", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 90,
                    FLD_HomePortfolioId,
        // identifiers for homeportfolioid.
                    "PhoenixWebSettings,ProjectPortfolios", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 91,
                    FLD_PortfolioOrganizeBy,
        // identifiers for portfolioorganizeBy.
                    "PhoenixWebSettings,ProjectPortfolios", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 92,
                    FLD_OrderProjectsBy,
        // identifiers for orderprojectsby.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "alpha", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 93,
                    FLD_MyLinks,
        // identifiers for mylinks.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "Vendor - http://www.vendor.example", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 94,
                    FLD_PerfLinks,
        // identifiers for perflinks.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 95,
                    FLD_ActivityColumnInfo,
        // identifiers for activitycolumninfo.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 96,
                    FLD_PortfolioActivityColumnInfo,
                    // identifiers for portfolioactivitycolumninfo.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 97,
                    FLD_PortfolioAssignmentColumnInfo,
                    // identifiers for portfolioassignmentcolumninfo.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "PlannedUnits;ActualUnits;RemainingUnits;",null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 98,
                    FLD_ProjectUDFColumnInfo,
        // identifiers for projectudfcolumninfo.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 99,
                    FLD_ResourceUDFColumnInfo,
        // identifiers for resourceudfcolumninfo.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 100,
                    FLD_ActivityStepsUDFColumnInfo,
        // identifiers for activitystepsudfcolumninfo.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 101,
                    FLD_IssuesUDFColumnInfo,
        // identifiers for issuesudfcolumninfo.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 102,
                    FLD_RisksColumnInfo,
        // identifiers for risk column info fields.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 103,
                    FLD_RisksDisplay,
        // identifiers for risk display type.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "ALL", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 104,
                    FLD_AssignmentColumnInfo,
        // identifiers for assignmentcolumninfo.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "ResourceRequestData;PlannedUnits;ActualUnits;RemainingUnits;PricePerTime;AssignmentProficiency;RemainingUnitsPerTime;", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 105,
                    FLD_ActivityExpenseColumnInfo,
        // identifiers for activityexpensecolumninfo.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 106,
                    FLD_WbsUDFColumnInfo,
        // identifiers for wbsudfcolumninfo.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 107,
                    FLD_ActivityUDFColumnInfo,
        // identifiers for udfcolumninfo.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 108,
                    FLD_ProjectsLastProject,
        // identifiers for projectslastproject.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 109,
                    FLD_ProjectsLastProjectId,
        // identifiers for projectslastprojectid.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 110,
                    FLD_ResourcePlanningWorksheetID,
        // identifiers worksheetid.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 111,
                    FLD_ResourcePlanningWorksheetIDType,
        // identifiers for type.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 112,
                    FLD_ResourcePlanningWorksheetDate,
        // identifiers for rplastworksheetdate.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 113,
                    FLD_RPUnitType,
        // identifiers for rpunittype.
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, UnitType.getUnitType("qt_day").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "UnitType",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 114,
                    FLD_RPTimescaleType,
        // identifiers for timescaletype.
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, Timescale.getTimescale("").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "Timescale",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 115,
                    FLD_ResourcePlanningDecimalCount,
        // identifiers for resourceplanningdecimalcount.
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, DecimalCount.getDecimalCount("0").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "DecimalCount",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 116,
                    FLD_ResourcePlanningShowAvailability,
        // identifiers for resourceplanningshowavailability.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 117,
                    FLD_ResourcePlanningHideWBSifEmpty,
        // identifiers for resourceplanninghidewbsifempty.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 118,
                    FLD_ResourcePlanningHideOtherAssignments,
        // identifiers for resourceplanninghideotherassignments.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 119,
                    FLD_ResourcePlanningAutoSummarizeProjects,
        // identifiers for resourceplanningautosummarizeprojects.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 120,
                    FLD_ResourcePlanningSelectedColumnInfo,
        // identifiers for resourceplanningselectedcolumninfo.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "Committed;SearchCriteria;StartDate;FinishDate;LifeOfProject;Usage;TotalHours;PercentageAllocation;", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 121,
                    FLD_ResourcePlanningShowOpenRoles,
        // identifiers for resourceplanningshowopenroles.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


             // Field number within the businessobject.
            new FieldDef( 122,
                    FLD_ShowProjectSummary,
        // identifiers for showprojectsummary.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 123,
                    FLD_ShowProjectHealth,
        // identifiers for showprojecthealth.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 124,
                    FLD_ShowProjectPerformance,
        // identifiers for showprojectperformance.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 125,
                    FLD_ProjectPerfType,
        // identifiers for projectperftype.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "Schedule", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 126,
                    FLD_ShowOverAllocatedResources,
        // identifiers for showoverallocatedresources.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 127,
                    FLD_ShowCriticalPathActivities,
        // identifiers for showcriticalpathactivities.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 128,
                    FLD_ShowProjectMilestones,
        // identifiers for showprojectmilestones.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 129,
                    FLD_ShowCritPathLateActivities,
        // identifiers for showcritpathlateactivities.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 130,
                    FLD_ShowUpcomingActivities,
        // identifiers for showupcomingactivities.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 131,
                    FLD_UpcomingActivityInDays,
        // identifiers for upcomingactivityindays.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "10", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("32767"), null,
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 132,
                    FLD_ShowActivityFinishingSoon,
        // identifiers for showactivityfinishingsoon.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 133,
                    FLD_ShowPMIssues,
        // identifiers for showpmissues.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 134,
                    FLD_ShowPMRisks,
        // identifiers for showpmrisks.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 135,
                    FLD_ShowPMDocuments,
        // identifiers for showpmdocuments.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 136,
                    FLD_ActivityFinishingInDays,
        // identifiers for activityfinishingindays.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "10", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("32767"), null,
                    null, null, null, null),


            // Field number within the businessobject.
            new FieldDef( 137,
                    FLD_ProjectMaxRows,
        // identifiers for promaxrows.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "10", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("1"), FieldDef.parseNumber("100"),
                    null, null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 138,
                    FLD_ShowCompletedActivities,
        // identifiers for showcompletedactivities.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 139,
                    FLD_ActivitySpreadDetailsView,
        // identifiers for activityspreaddetailsview.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "Lite", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 140,
                    FLD_ActivityFilterType,
        // identifiers for activityfiltertype.
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ActivityFilterType.getActivityFilterType("allactivities").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "ActivityFilterType",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 141,
                    FLD_ActivityMaxRows,
        // identifiers for actmaxrows.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "10", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("1"), FieldDef.parseNumber("100"), null,
                    null, null, null, null),


            // Field number within the businessobject.
            new FieldDef( 142,
                    FLD_ActivitySortType,
        // identifiers for activitysorttype.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "ActivityName", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 143,
                    FLD_ActivitySortOrder,
        // identifiers for activitysortorder.
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, SortOrder.getSortOrder("").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "SortOrder",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 144,
                    FLD_ActivityListDetailsView,
        // identifiers for activityListdetailsview.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "Form", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 145,
                    FLD_RsrcStaffShowRsrcAssignments,
        // identifiers for rsrcstaffshowrsrcassignments.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 146,
                    FLD_RsrcStaffItemCount,
        // identifiers for rsrcstaffitemcount.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "4", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("1"), FieldDef.parseNumber("10"),
                    null, null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 147,
                    FLD_RateSourcePreference,

                    // Derivation.
                    "PMSettings",

                    "","",4011,
                    FieldAccess.None,
                    RateSourcePreference.getRateSourcePreference("2").toString(),
                    null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    "RateSourcePreference",
                    null, null, null,
                    "filterable,false|orderable,false|name,RateSourcePreference"),


            // Field number within the businessobject.
            new FieldDef( 148,
                    FLD_AssignmentStaffingPreference,

                    // Derivation.
                    "PMSettings",

                    "","",4011,
                    FieldAccess.None,
                    AssignmentStaffingPreference.getAssignmentStaffingPreference("2").toString(),
                    null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    "AssignmentStaffingPreference",
                    null, null, null,
                    "filterable,false|orderable,false|name,AssignmentStaffingPreference"),


            // Field number within the businessobject.
            new FieldDef( 149,
                    FLD_RsrcStaffShowNotebook,
        // identifiers for rsrcstaffshownotebook.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 150,
                    FLD_RsrcStaffShowSteps,
        // identifiers for rsrcstaffshowsteps.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 151,
                    FLD_RsrcStaffAutoSummarizeProj,
        // identifiers for rsrcstaffautosummarizeproj.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
           new FieldDef( 152,
                    FLD_ActivityCodes,
        // identifiers for activity codes.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 153,
                    FLD_ActivityCodeNames,
        // identifiers for activity code names.
                    "ActivityCodes", "","",4010,
                    FieldAccess.ReadOnly, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 154,
                    FLD_ActivityHierarchyDetailsView,
        // identifiers for activityhierarchydetailsview.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "Tabs", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 155,
                    FLD_ActivityHierarchyLabelType,
        // identifiers for activityhierarchylabeltype.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "Name_Only", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 156,
                    FLD_ShowResourceAssignments,
        // identifiers for showresourceassignments.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 157,
                    FLD_ShowSteps,
        // identifiers for showsteps.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 158,
                    FLD_ShowPreviousActivities,
        // identifiers for showpreviousactivities.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 159,
                    FLD_ShowExpenses,
        // identifiers for showexpenses.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 160,
                    FLD_ShowNotebook,
        // identifiers for shownotebook.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 161,
                    FLD_ShowActivityDocuments,
        // identifiers for showactivitydocuments.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 162,
                    FLD_ActivityDetailsTab,
        // identifiers for activitydetailstab.
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ActivityDetailsTab.getActivityDetailsTab("steps").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "ActivityDetailsTab",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 163,
                    FLD_LevelResourcesDuringScheduling,
        // identifiers levelresourcesduringscheduling.
                    "PMSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 164,
                    FLD_IgnoreProjectRelationships,
        // identifiers for ignoreproprels.
                    "PMSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 165,
                    FLD_MakeOpenEndedActivityCritical,
        // identifiers for makeopenendedactcritical.
                    "PMSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 166,
                    FLD_CriticalActivityFloatThreshold,
        // identifiers for criticalactivityfloatthresh.
                    "PMSettings", "","",4004,
                    FieldAccess.None, "0", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("32767"), null,
                    null, null, null, null),


            // Field number within the businessobject.
            new FieldDef( 167,
                    FLD_ComputeTotalFloatType,
        // identifiers for computetotalfloattype.
                    "PMSettings", "","",4011,
                    FieldAccess.None, ComputeTotalFloatType.getComputeTotalFloatType("startfloat").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "ComputeTotalFloatType",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 168,
                    FLD_UseExpectedFinishDates,
        // identifiers for useexpecteddates.
                    "PMSettings", "","",4009,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 169,
                    FLD_OutOfSequenceActivityType,
        // identifiers for ooseqtype.
                    "PMSettings", "","",4010,
                    FieldAccess.None, "Retain Logic", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 170,
                    FLD_CalculateStartToStartLagFrom,
        // identifiers for calculatestartlagfrom.
                    "PMSettings", "","",4010,
                    FieldAccess.None, "Early Start", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 171,
                    FLD_ConstraintsOverRelationships,
        // identifiers for constraintsovrelationships.
                    "PMSettings", "","",4010,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 172,
                    FLD_NewProjectDurationType,
        // identifiers for newprojectdurationtype.
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, DurationType.getDurationType("dt_fixedrate").toString(), "",
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "DurationType",
                    null, null, null,
                    "filterable,false|orderable,false|name,NewProjectDurationType"),


            // Field number within the businessobject.
            new FieldDef( 173,
                    FLD_ROITimescaleType,
        // identifiers for ROITimescaletype.
                    "PMSettings", "","",4011,
                    FieldAccess.None, ROITimescaleType.getROITimescaleType("roi_yearmonth").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "ROITimescaleType",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 174,
                    FLD_StartFinDatesIndex,
        // identifiers for the start financial period.
                    "PMSettings","","",4006,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    "name,FinancialPeriodStartObjectId|filterable,false|orderable,false"),


            // Field number within the businessobject.
            new FieldDef( 175,
                    FLD_EndFinDatesIndex,
        // identifiers for the end financial period.
                    "PMSettings","","",4006,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    "name,FinancialPeriodEndObjectId|filterable,false|orderable,false"),


            // Field number within the businessobject.
            new FieldDef( 176,
                    FLD_ResourceMaxRows,
        // identifiers for rsrcmaxrows.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "10", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("1"), FieldDef.parseNumber("100"), null,
                    null, null, null, null),


            // Field number within the businessobject.
            new FieldDef( 177,
                    FLD_CurrentResourceTeam,
        // identifiers for currentresourceteam.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 178,
                    FLD_CurrentRoleTeam,
        // identifiers for currentroleteam.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 179,
                    FLD_CurrentRoleTeamId,
        // identifiers for current role team id.
                    "CurrentRoleTeam", "","",4006,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 180,
                    FLD_CurrentRoleTeamName,
        // identifiers for current role team name.
                    "CurrentRoleTeam", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 181,
                    FLD_CurrentProjectPortfolioRM,
        // identifiers for currentprojectportfolio.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 182,
                    FLD_CurrentProjectPortfolioIdRM,
        // identifiers for currentprojectportfolio id.
                    "CurrentProjectPortfolioRM", "","",4006,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 183,
                    FLD_CurrentProjectPortfolioNameRM,
        // identifiers for current project portfolio name.
                    "CurrentProjectPortfolioRM", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 184,
                    FLD_CurrentProjectPortfolio,
        // identifiers for currentprojectportfolio.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 185,
                    FLD_CurrentProjectRoleRM,
        // identifiers for currentprojectrole.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 186,
                    FLD_CurrentProjectCodeRM,
        // identifiers for current project code.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 187,
                    FLD_CurrentProjectCodeIdRM,
        // identifiers for current project code id.
                    "CurrentProjectCodeRM","","",4006,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 188,
                    FLD_CurrentProjectCodeNameRM,
        // identifiers for current project code name.
                    "CurrentProjectCodeRM", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 189,
                    FLD_ShowResourceTeam,
        // identifiers for showresourceteam.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 190,
                    FLD_ShowTeamSummary,
        // identifiers for showteamsummary.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 191,
                    FLD_ShowStaffingNeeds,
        // identifiers for showstaffingneeds.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 192,
                    FLD_ResourceTeams,
        // identifiers for resourceteams.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 193,
                    FLD_ResourceTeamNames,
        // identifiers for resourceteamnames.
                    "ResourceTeams", "","",4010,
                    FieldAccess.ReadOnly, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 194,
                    FLD_RoleTeams,
        // identifiers for roleteams.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 195,
                    FLD_RoleTeamNames,
        // identifiers for roleteamnames.
                    "RoleTeams", "","",4010,
                    FieldAccess.ReadOnly, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 196,
                    FLD_ResProjectPortfolios,
        // identifiers for resprojectportfolios.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 197,
                    FLD_ResourceCodes,
        // identifiers for resource codes.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 198,
                    FLD_ResourceCodeNames,
        // identifiers for resource code names.
                    "ResourceCodes", "","",4010,
                    FieldAccess.ReadOnly, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
             new FieldDef( 199,
                     FLD_ShowPortProjectPerformance,
         // identifiers for showportprojectperformance.
                     "PhoenixWebSettings", "","",4009,
                     FieldAccess.None, "true", null,
                     FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 200,
                     FLD_PortPerformanceType,
         // identifiers for portperformancetype.
                     "PhoenixWebSettings", "","",4010,
                     FieldAccess.None, "Schedule", null,
                     FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 201,
                     FLD_ShowProjectIssues,
         // identifiers for showprojectissues.
                     "PhoenixWebSettings", "","",4009,
                     FieldAccess.None, "true", null,
                     FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 202,
                     FLD_ShowPARisks,
         // identifiers for showparisks.
                     "PhoenixWebSettings", "","",4009,
                     FieldAccess.None, "true", null,
                     FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 203,
                     FLD_ShowPortfolioGeneralInfo,
         // identifiers for showportfoliogeneralinfo.
                     "PhoenixWebSettings", "","",4009,
                     FieldAccess.None, "true", null,
                     FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 204,
                     FLD_ShowPortfolioScheduleInfo,
         // identifiers for showportfolioscheduleinfo.
                     "PhoenixWebSettings", "","",4009,
                     FieldAccess.None, "true", null,
                     FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 205,
                     FLD_ShowPortfolioEarnedValueInfo,
         // identifiers for showportfolioearnedvalueinfo.
                     "PhoenixWebSettings", "","",4009,
                     FieldAccess.None, "true", null,
                     FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 206,
                     FLD_ShowPortfolioLaborUnits,
         // identifiers for showportfoliolaborunits.
                     "PhoenixWebSettings", "","",4009,
                     FieldAccess.None, "true", null,
                     FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 207,
                     FLD_PortfolioMaxRows,
         // identifiers for portfoliomaxrows.
                     "PhoenixWebSettings", "","",4007,
                     FieldAccess.None, "10", null,
                     FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                     null, FieldDef.parseNumber("2"), FieldDef.parseNumber("100"),
                     null, null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 208,
                     FLD_ProjectPortfolios,
         // identifiers for project portfolios.
                     "PhoenixWebSettings", "","",4010,
                     FieldAccess.None, "", null,
                     FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 209,
                     FLD_ProjectPortfolioNames,
         // identifiers for project portfolio names.
                     "ProjectPortfolios", "","",4010,
                     FieldAccess.ReadOnly, null, null,
                     FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 210,
                     FLD_ProjectCodes,
         // identifiers for project codes.
                     "PhoenixWebSettings", "","",4010,
                     FieldAccess.None, "", null,
                     FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 211,
                     FLD_ProjectCodeNames,
         // identifiers for project code names.
                     "ProjectCodes", "","",4010,
                     FieldAccess.ReadOnly, null, null,
                     FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 212,
                     FLD_EPSNodes,
         // identifiers for epsnodes.
                     "PhoenixWebSettings", "","",4010,
                     FieldAccess.None, "", null,
                     FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 213,
                     FLD_EPSNodeNames,
         // identifiers for epsnode names.
                     "EPSNodes", "","",4010,
                     FieldAccess.ReadOnly, null, null,
                     FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 214,
                     FLD_PortfolioNotebookTopics,
         // identifiers for portfolio notebook topics.
                     "PhoenixWebSettings", "","",4010,
                     FieldAccess.None, "", null,
                     FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 215,
                     FLD_PortfolioNotebookTopicNames,
         // identifiers for portfolio notebook topic names.
                     "PortfolioNotebookTopics", "","",4010,
                     FieldAccess.ReadOnly, null, null,
                     FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 216,
                     FLD_FavoriteResourceCodes,
         // identifiers for favorite resource codes.
                     "PhoenixWebSettings", "","",4010,
                     FieldAccess.None, "", null,
                     FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 217,
                     FLD_FavoriteResourceTeams,
         // identifiers for favorite resource teams.
                     "PhoenixWebSettings", "","",4010,
                     FieldAccess.None, "", null,
                     FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 218,
                     FLD_FavoriteResourceRoles,
         // identifiers for favorite resource roles.
                     "PhoenixWebSettings", "","",4010,
                     FieldAccess.None, "", null,
                     FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


            // Field number within the businessobject.
             new FieldDef( 219,
                     FLD_FavoriteResourceCodeNames,
         // identifiers for favorite resource code names.
                     "FavoriteResourceCodes", "","",4010,
                     FieldAccess.ReadOnly, null, null,
                     FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                     null, null, null,
                     null,
                     null, null, null,
                     null),


           // Field number within the businessobject.
            new FieldDef( 220,
                    FLD_FavoriteResourceTeamNames,
        // identifiers for favorite resource team names.
                    "FavoriteResourceTeams", "","",4010,
                    FieldAccess.ReadOnly, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 221,
                    FLD_FavoriteResourceRoleNames,
        // identifiers for favorite resource role names.
                    "FavoriteResourceRoles", "","",4010,
                    FieldAccess.ReadOnly, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 222,
                    FLD_SpreadShowPerformance,
        // identifiers for spreadshowperformance.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 223,
                    FLD_SpreadShowLaborUnits,
        // identifiers for spreadshowlaborunits.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 224,
                    FLD_SpreadShowPeriodValues,
        // identifiers for spreadshowperiodvalues.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 225,
                    FLD_SpreadTimescale,
        // identifiers for spreadtimescale.
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, Timescale.getTimescale("").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "Timescale",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 226,
                    FLD_HistogramShowPerformance,
        // identifiers for histogramshowperformance.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 227,
                    FLD_HistogramShowLaborUnits,
        // identifiers for histogramshowlaborunits.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 228,
                    FLD_HistogramShowCumulativeCurves,
        // identifiers for histogramshowcumulativecurves.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 229,
                    FLD_HistogramTimescale,
        // identifiers for histogramtimescale.
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, Timescale.getTimescale("").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "Timescale",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 230,
                    FLD_RMHistogramUnitsPreference,
        // identifiers for histogramunitspreference.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 231,
                    FLD_Show3D,

        // identifiers for histogramshow3d.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 232,
                    FLD_RMHistogramTimescalePreference,

        // identifiers for HistogramTimescalePreference.
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, Timescale.getTimescale("").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "Timescale",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 233,
                    FLD_ResAnalysisColorPalette,
            // identifiers for ResAnalysisColorPalette.
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ColorTheme.getColorTheme("th_pastel").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "ColorTheme",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 234,
                    FLD_ResAnalysisChartType,
            // identifiers for ResAnalysisChartType.
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ChartType.getChartType("ct_stacked_bar").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "ChartType",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 235,
                    FLD_ResAnalysisFilterType,
            // identifiers for ResAnalysisFilterType.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "AllProjects", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 236,
                    FLD_ResAnalysisFilterId,
            // identifiers for ResAnalysisFilterId.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 237,
                    FLD_ResAnalysisGroupType,
            // identifiers for ResAnalysisGroupType.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "Project", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 238,
                    FLD_ResAnalysisGroupId,
            // identifiers for ResAnalysisGroupId.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 239,
                    FLD_ResAnalysisStartDate,
            // identifiers for ResAnalysisStartDate.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 240,
                    FLD_ResAnalysisFinishDate,
            // identifiers for ResAnalysisFinishDate.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 241,
                    FLD_ResAnalysisUseAllDates,
            // identifiers for ResAnalysisUseAllDates.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 242,
                    FLD_ResAnalysisLimitLine,
            // identifiers for ResAnalysisLimitLine.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 243,
                    FLD_ResAnalysisPlanningLimitLine,
            // identifiers for ResAnalysisPlanningLimitLine.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 244,
                    FLD_PMTeamShowAllProjects,
        // identifiers for pmteamshowallprojects.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 245,
                    FLD_PMTeamSpreadLaborUnits,
        // identifiers for pmteamspreadlaborunits.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 246,
                    FLD_PMTeamSpreadTimescale,
        // identifiers for pmteamspreadtimescale.
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, Timescale.getTimescale("").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "Timescale",
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 247,
                    FLD_PMTeamLimitLine,
        // identifiers for PMTeamLimitLine.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 248,
                    FLD_DefaultAdministerActivityCodeType,
        // identifiers for DefaultAdministerActivityCodeType.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 249,
                    FLD_DefaultCalendarState,
        // identifiers for DefaultCalendarState.
                    "UserSet", "","",4010,
                    FieldAccess.None, "more", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 250,
                    FLD_GanttPortletTimeScale,
        // identifiers for GanttPortletTimeScale.
                    "UserSet", "","",4010,
                    FieldAccess.None, "more", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 251,
                    FLD_GanttPortletColumns,
        // identifiers for GanttPortletColumns.
                    "UserSet", "","",4010,
                    FieldAccess.None, "more", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 252,
                    FLD_GanttPortletActFilterCode,
        // identifiers for GanttPortletActFilterCode.
                    "UserSet", "","",4010,
                    FieldAccess.None, "more", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 253,
                    FLD_DefaultStdWorkWeekState,
        // identifiers for DefaultStdWorkWeekState.
                    "UserSet", "","",4010,
                    FieldAccess.None, "more", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 254,
                    FLD_DefaultCalendarTab,
        // identifiers for DefaultCalendarTab.
                    "UserSet", "","",4010,
                    FieldAccess.None, "Project", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 255,
                    FLD_ShowRolePlanningLimitLine,
        // identifiers for ShowRolePlanningLimitLine.
                    "UserSet", "","",4010,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 256,
                    FLD_ShowRoleUsageLimitLine,
        // identifiers for ShowRoleUsageLimitLine.
                    "UserSet", "","",4010,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 257,
                    FLD_PMTeamPlanningLimitLine,
        // identifiers for PMTeamPlanningLimitLine.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 258,
                    FLD_ThreshPerfSchedToDateExcept,

                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "50", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("32767"), null,
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 259,
                    FLD_ThreshPerfSchedToDateWarn,
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "25", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("32767"), null,
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 260,
                    FLD_ThreshPerfSchedToDateCrit,
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "50", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("32767"), null,
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 261,
                    FLD_ThreshPerfCostToDateExcept,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("10").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 262,
                    FLD_ThreshPerfCostToDateWarn,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("5").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 263,
                    FLD_ThreshPerfCostToDateCrit,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("10").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 264,
                    FLD_ThreshPerfSchedAtCompExcept,
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "50", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("32767"), null,
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 265,
                    FLD_ThreshPerfSchedAtCompWarn,
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "25", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("32767"), null,
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 266,
                    FLD_ThreshPerfSchedAtCompCrit,
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "50", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("32767"), null,
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 267,
                    FLD_ThreshPerfCostAtCompExcept,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("10").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 268,
                    FLD_ThreshPerfCostAtCompWarn,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("5").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 269,
                    FLD_ThreshPerfCostAtCompCrit,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("10").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 270,
                    FLD_ThreshEVSchedToDateExcept,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("10").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 271,
                    FLD_ThreshEVSchedToDateWarn,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("5").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 272,
                    FLD_ThreshEVSchedToDateCrit,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("10").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 273,
                    FLD_ThreshEVCostToDateExcept,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("10").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 274,
                    FLD_ThreshEVCostToDateWarn,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("5").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 275,
                    FLD_ThreshEVCostToDateCrit,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("10").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 276,
                    FLD_ThreshEVSchedAtCompExcept,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("10").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 277,
                    FLD_ThreshEVSchedAtCompWarn,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("5").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 278,
                    FLD_ThreshEVSchedAtCompCrit,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("10").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 279,
                    FLD_ThreshEVCostAtCompExcept,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("10").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 280,
                    FLD_ThreshEVCostAtCompWarn,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("5").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 281,
                    FLD_ThreshEVCostAtCompCrit,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("10").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 282,
                    FLD_ThreshIndexCPIExcept,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("10").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 283,
                    FLD_ThreshIndexCPIWarn,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("5").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 284,
                    FLD_ThreshIndexCPICrit,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("10").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 285,
                    FLD_ThreshIndexSPIExcept,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("10").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 286,
                    FLD_ThreshIndexSPIWarn,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("5").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 287,
                    FLD_ThreshIndexSPICrit,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("10").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 288,
                    FLD_ThreshIndexTCPIExcept,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("10").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 289,
                    FLD_ThreshIndexTCPIWarn,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("5").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 290,
                    FLD_ThreshIndexTCPICrit,
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ThresholdValue.getThresholdValue("10").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, "ThresholdValue",
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 291,
                    FLD_BaselineProjectIdMap,
                  // identifiers for primary baselines.
                    "PMSettings", "","",1111,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    "name,PrimaryBaselines|filterable,false|orderable,false|access,NoAccess|exportable,false|ODSExposed,false"),

            // Field number within the businessobject.
            new FieldDef( 292,
                    FLD_BaselineProjectIdMap2,
                  // identifiers for secondary baselines.
                    "PMSettings", "","",1111,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    "name,SecondaryBaselines|filterable,false|orderable,false|access,NoAccess|exportable,false|ODSExposed,false"),

            // Field number within the businessobject.
            new FieldDef( 293,
                    FLD_BaselineProjectIdMap3,
                  // identifiers for tertiary baselines.
                    "PMSettings", "","",1111,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    "name,TertiaryBaselines|filterable,false|orderable,false|exportable,false|access,NoAccess|ODSExposed,false"),

            // Field number within the businessobject.
            new FieldDef( 294,
                    FLD_AlteredPrimaryBaselines,
                    // identifiers for altered primary baselines.
                    "UserId","","",1111, FieldAccess.None,
                    null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 295,
                    FLD_AlteredSecondaryBaselines,
                    // identifiers for altered secondary baselines.
                    "UserId","","",1111,
                    FieldAccess.None,
                    null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 296,
                    FLD_AlteredTertiaryBaselines,
                    // identifiers for altered tertiary baselines.
                    "UserId", "","",1111,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            new FieldDef (297,
                    FLD_TSACustViewSumDetails,
                    "PhoenixWebSettings",
                    "",
                    "",
                    4010,
                    FieldAccess.None,
                    "ProjectName,ActivityName",
                    null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

        new FieldDef( 298,
                FLD_HasTSApprovalPermission,
                "UserId,IsProjectManager,IsResourceManager",
                "",
                "",
                4009,
                FieldAccess.None,
                null,
                null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),


            new FieldDef (299,
                FLD_IsResourceManager,
                "UserId","","",
                4009,
                FieldAccess.None,
                null,
                null,
                FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),

            new FieldDef (300,
                FLD_IsProjectManager,
                "UserId","","",
                4009,
                FieldAccess.None,
                null,
                null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),

            new FieldDef (301,
                FLD_PMProjectIds,
                "IsProjectManager","","",
                4010,
                FieldAccess.None,
                null,
                null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),

            // Field number within the businessobject.
            new FieldDef( 302,
                    FLD_IsWbsLevelPM,
                    "UserId,PMWbsIds,IsProjectManager", "","",4009,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            new FieldDef (303,
                FLD_PMWbsIds,
                "IsProjectManager","","",
                4010,
                FieldAccess.None,
                null,
                null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),

            new FieldDef (304,
                FLD_IsSuperAdmin,
                "UserId","","",
                4009,
                FieldAccess.None,
                null,
                null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),

            new FieldDef (305,
                FLD_IsAdminSuperUser,
                "=profile.superuser_flag","","",
                4009,
                FieldAccess.None,
                null,
                null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),

        new FieldDef (306,
                FLD_ProjectPreferencesMigrated,
                "PhoenixWebSettings",
                "",
                "",
                4009,
                FieldAccess.None,
                "false",
                null,
                FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),

       // Field number within the businessobject.
        new FieldDef( 307,
                    FLD_ShowActHierGeneralTab,
        // identifiers for ShowActHierGeneralTab.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

       // Field number within the businessobject.
        new FieldDef( 308,
                    FLD_ShowActHierGeneralTabSeq,
        // identifiers for ShowActHierGeneralTabSeq.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "0", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null,
                    null, null, null, null),

       // Field number within the businessobject.
        new FieldDef( 309,
                    FLD_ShowActHierStepsTab,
        // identifiers for ShowActHierStepsTab.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

       // Field number within the businessobject.
        new FieldDef( 310,
                    FLD_ShowActHierStepsTabSeq,
        // identifiers for ShowActHierStepsTabSeq.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "1", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null,
                    null, null, null, null),

       // Field number within the businessobject.
        new FieldDef( 311,
                    FLD_ShowActHierStatusTab,
        // identifiers for ShowActHierStatusTab.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

       // Field number within the businessobject.
        new FieldDef( 312,
                    FLD_ShowActHierStatusTabSeq,
        // identifiers for ShowActHierStatusTabSeq.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "2", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null,
                    null, null, null, null),

       // Field number within the businessobject.
        new FieldDef( 313,
                    FLD_ShowActHierResourcesTab,
        // identifiers for ShowActHierResourcesTab.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

       // Field number within the businessobject.
        new FieldDef( 314,
                    FLD_ShowActHierResourcesTabSeq,
        // identifiers for ShowActHierResourcesTabSeq.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "3", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null,
                    null, null, null, null),

       // Field number within the businessobject.
        new FieldDef( 315,
                    FLD_ShowActHierNotebookTab,
        // identifiers for ShowActHierNotebookTab.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

       // Field number within the businessobject.
        new FieldDef( 316,
                    FLD_ShowActHierNotebookTabSeq,
        // identifiers for ShowActHierNotebookTabSeq.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "4", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null,
                    null, null, null, null),

       // Field number within the businessobject.
        new FieldDef( 317,
                    FLD_ShowActHierRelationshipsTab,
        // identifiers for ShowActHierRelationshipsTab.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

       // Field number within the businessobject.
        new FieldDef( 318,
                    FLD_ShowActHierRelationshipsTabSeq,
        // identifiers for ShowActHierRelationshipsTabSeq.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "5", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null,
                    null, null, null, null),

       // Field number within the businessobject.
        new FieldDef( 319,
                    FLD_ShowActHierCodesTab,
        // identifiers for ShowActHierCodesTab.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

       // Field number within the businessobject.
        new FieldDef( 320,
                    FLD_ShowActHierCodesTabSeq,
        // identifiers for ShowActHierCodesTabSeq.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "6", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null,
                    null, null, null, null),

       // Field number within the businessobject.
        new FieldDef( 321,
                    FLD_ShowActHierExpensesTab,
        // identifiers for ShowActHierExpensesTab.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

       // Field number within the businessobject.
        new FieldDef( 322,
                    FLD_ShowActHierExpensesTabSeq,
        // identifiers for ShowActHierExpensesTabSeq.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "7", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null,
                    null, null, null, null),

       // Field number within the businessobject.
        new FieldDef( 323,
                    FLD_ShowActHierDocsTab,
        // identifiers for ShowActHierDocsTab.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

       // Field number within the businessobject.
        new FieldDef( 324,
                    FLD_ShowActHierDocsTabSeq,
        // identifiers for ShowActHierDocsTabSeq.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "8", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null,
                    null, null, null, null),

       // Field number within the businessobject.
        new FieldDef( 325,
                    FLD_ShowActHierUserDefTab,
        // identifiers for ShowActHierUserDefTab.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

       // Field number within the businessobject.
        new FieldDef( 326,
                    FLD_ShowActHierUserDefTabSeq,
        // identifiers for ShowActHierUserDefTabSeq.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "9", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null,
                    null, null, null, null),

       // Field number within the businessobject.
        new FieldDef( 327,
                    FLD_ProjectDetailsGeneralSubTab,
        // identifiers for ProjectDetailsGeneralSubTab.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

       // Field number within the businessobject.
        new FieldDef( 328,
                    FLD_ProjectDetailsGeneralSubTabSeq,
        // identifiers for ProjectDetailsGeneralSubTabSeq.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "0", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null,
                    null, null, null, null),

       // Field number within the businessobject.
        new FieldDef( 329,
                    FLD_ProjectDetailsROISubTab,
        // identifiers for ProjectDetailsROISubTab.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

       // Field number within the businessobject.
        new FieldDef( 330,
                    FLD_ProjectDetailsROISubTabSeq,
        // identifiers for ProjectDetailsROISubTabSeq.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "1", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null,
                    null, null, null, null),

       // Field number within the businessobject.
        new FieldDef( 331,
                    FLD_ProjectDetailsNotebookSubTab,
        // identifiers for ProjectDetailsNotebookSubTab.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

       // Field number within the businessobject.
        new FieldDef( 332,
                    FLD_ProjectDetailsNotebookSubTabSeq,
        // identifiers for ProjectDetailsNotebookSubTabSeq.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "2", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null,
                    null, null, null, null),

       // Field number within the businessobject.
        new FieldDef( 333,
                    FLD_ProjectDetailsFundingSubTab,
        // identifiers for ProjectDetailsFundingSubTab.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

       // Field number within the businessobject.
        new FieldDef( 334,
                    FLD_ProjectDetailsFundingSubTabSeq,
        // identifiers for ProjectDetailsFundingSubTabSeq.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "3", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null,
                    null, null, null, null),

       // Field number within the businessobject.
        new FieldDef( 335,
                    FLD_ProjectDetailsCodesSubTab,
        // identifiers for ProjectDetailsCodesSubTab.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

       // Field number within the businessobject.
        new FieldDef( 336,
                    FLD_ProjectDetailsCodesSubTabSeq,
        // identifiers for ProjectDetailsCodesSubTabSeq.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "4", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null,
                    null, null, null, null),

       // Field number within the businessobject.
        new FieldDef( 337,
                    FLD_ProjectDetailsSettingsSubTab,
        // identifiers for ProjectDetailsSettingsSubTab.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

       // Field number within the businessobject.
        new FieldDef( 338,
                    FLD_ProjectDetailsSettingsSubTabSeq,
        // identifiers for ProjectDetailsSettingsSubTabSeq.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "5", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null,
                    null, null, null, null),

       // Field number within the businessobject.
        new FieldDef( 339,
                    FLD_ProjectDetailsUserDefSubTab,
        // identifiers for ProjectDetailsUserDefSubTab.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

       // Field number within the businessobject.
        new FieldDef( 340,
                    FLD_ProjectDetailsUserDefSubTabSeq,
        // identifiers for ProjectDetailsUserDefSubTabSeq.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "6", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null,
                    null, null, null, null),

            new FieldDef( 341,
                    FLD_SearchTemplate,
                    "PMSettings", "","",1111,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    "filterable,false|orderable,false|name,ResourceRequests|supportsScripting,false|ODSExposed,false"),

            new FieldDef( 342,
                    FLD_SearchTemplateCount,
                    // Derivation.
                    "SearchTemplate","","",
                    4010, // BO data type.
                    FieldAccess.ReadOnly,
                    null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 343,
                    FLD_ScoreUseSelectProjCode,
        // identifiers for scoreuseselectprojcode.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 344,
                    FLD_ThresholdProjScoreHigh,
        // identifiers for thresholdprojscorehigh.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "75", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("1"), FieldDef.parseNumber("100"), null,
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 345,
                    FLD_ThresholdProjScoreMedium,
        // identifiers for thresholdprojscoremedium.
                    "PhoenixWebSettings", "","",4007,
                    FieldAccess.None, "50", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("1"), FieldDef.parseNumber("100"), null,
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 346,
                    FLD_ProjectScoreCodeList,
        // identifiers for projectscore
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 347,
                    FLD_ProjectIssuesShowChartView,
        // identifiers for projectissuesshowchart.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 348,
                    FLD_ProjectIssuesColorPalette,
            // identifiers for Project Issues Color Palette
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ColorTheme.getColorTheme("th_pastel").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "ColorTheme",
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 349,
                    FLD_ProjectIssuesChartType,
            // identifiers for Project Issues Chart Type
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ChartType.getChartType("").toString(), null, // default value.
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "ChartType",
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 350,
                    FLD_PortfolioIssuesShowChartView,
        // identifiers for portfolioissuesshowchart.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 351,
                    FLD_PortfolioIssuesColorPalette,
            // identifiers for Portfolio Issues Color Palette
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ColorTheme.getColorTheme("th_pastel").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "ColorTheme",
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 352,
                    FLD_PortfolioIssuesChartType,
            // identifiers for Portfolio Issues Chart Type
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, ChartType.getChartType("").toString(), null, // default value.
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "ChartType",
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 353,
                    FLD_HiddenToolbarItemsActivities,
             // identifiers for hiddentoolbaritemsactivities.
                    "UserSet", "","",4010,
                    FieldAccess.None, "assign,find", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 354,
                    FLD_UseExistingDataDatePref,
            // identifiers for useexistingdatadatepref.
                    "UserSet", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

           // Field number within the businessobject.
            new FieldDef( 355,
                    FLD_PortfolioIssuesSortBy,
            // identifiers for portfolioissuessortby.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "IssueName", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 356,
                    FLD_PortfolioIssuesSortOrder,
            // identifiers for portfolioissuessortorder.
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, SortOrder.getSortOrder("").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    "SortOrder",
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 357,
                    FLD_PortfolioIssuesShowTitle,
            // identifiers for portfolioissuesshowtitle.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 358,
                    FLD_PortfolioIssuesShowRollups,
            // identifiers for portfolioissuesshowrollups.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 359,
                    FLD_PortfolioIssuesShowCodeValue,
            // identifiers for portfolioissuesshowcodevalue.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 360,
                    FLD_PortfolioIssuesShowCodeDesc,
            // identifiers for portfolioissuesshowcodedesc.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 361,
                    FLD_PortfolioIssuesHideBandIfEmpty,
            // identifiers for portfolioissueshidebandifempty.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),
            // Field number within the businessobject.
            new FieldDef( 362,
                    FLD_PortfolioIssueGroups,
            // identifiers for portfolioissuegroups.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 363,
                    FLD_PortfolioIssuesFilter,

                //Derivation.
                    "PhoenixWebSettings", "","",4023,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 364,
                    FLD_PortfolioIssuesFilterDescription,
            // identifiers for portfolioissuesfilterdescription.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 365,
                    FLD_PMIssuesSortBy,
            // identifiers for pmissuessortby.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "IssueName", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 366,
                    FLD_PMIssuesSortOrder,
            // identifiers for pmissuessortorder.
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, SortOrder.getSortOrder("").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    "SortOrder",
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 367,
                    FLD_PMIssuesShowTitle,
            // identifiers for pmissuesshowtitle.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 368,
                    FLD_PMIssuesShowRollups,
            // identifiers for pmissuesshowrollups.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 369,
                    FLD_PMIssuesShowCodeValue,
            // identifiers for pmissuesshowcodevalue.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 370,
                    FLD_PMIssuesShowCodeDesc,
            // identifiers for pmissuesshowcodedesc.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 371,
                    FLD_PMIssuesHideBandIfEmpty,
            // identifiers for pmissueshidebandifempty.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 372,
                    FLD_PMIssueGroups,
            // identifiers for pmissuegroups.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 373,
                    FLD_PMIssuesFilter,

                //Derivation.
                    "PhoenixWebSettings", "","",4023,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 374,
                    FLD_PMIssuesFilterDescription,
            // identifiers for pmissuesfilterdescription.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 375,
                    FLD_PMActListSortBy,
            // identifiers for pmactlistsortby.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "ActivityName", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


             // Field number within the businessobject.
            new FieldDef( 376,
                    FLD_PMActListSortOrder,
            // identifiers for pmactlistsortorder.
                    "PhoenixWebSettings", "","",4011,
                    FieldAccess.None, SortOrder.getSortOrder("").toString(), null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "SortOrder",
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 377,
                    FLD_PMActListFirstColumn,
            // identifiers for pmactlistfirstcolumn.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, "ActivityName", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 378,
                    FLD_PMActListShowTitle,
            // identifiers for pmactlistshowtitle.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 379,
                    FLD_PMActListShowRollups,
            // identifiers for pmactlistshowrollups.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 380,
                    FLD_PMActListShowCodeValue,
            // identifiers for pmactlistshowcodevalue.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 381,
                    FLD_PMActListShowCodeDesc,
            // identifiers for pmactlistshowcodedesc.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 382,
                    FLD_PMActListHideBandIfEmpty,
            // identifiers for pmactlisthidebandifempty.
                    "PhoenixWebSettings", "","",4009,
                    FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 383,
                    FLD_PMActListGroups,
            // identifiers for pmactlistgroups.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 384,
                    FLD_PMActListFilter,

                    //Derivation.
                    "PhoenixWebSettings", "","",4023,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),


            // Field number within the businessobject.
            new FieldDef( 385,
                    FLD_PMActListFilterDescription,
            // identifiers for pmactlistfilterdescription.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 386,
                    FLD_PortfolioAnalysisData,
            // identifiers for portfolioanalysisdata.
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 387,
                    FLD_CapacityPlanningLastContextMode,
            // identifiers for capacity planning last mode.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 388,
                    FLD_CapacityPlanningLastContextId,
            // identifiers for capacity planning last context id.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 389,
                    FLD_CapacityPlanningLastScenarioId,
            // identifiers for capacity planning last scenario id.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 390,
                    FLD_TimesheetApprovalApprovingAs,
            // identifiers for timesheet approving as.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 391,
                    FLD_TimesheetApprovalLastPeriodId,
            // identifiers for timesheet approving period id.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 392,
                    FLD_TimesheetColumnsList,
            // identifiers for timesheet columns info.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 393,
                    FLD_TimesheetApprovalTimesheetFilter,

            //Derivation.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

             // Field number within the businessobject.
            new FieldDef( 394,
                    FLD_TimesheetDetailsColumnsList,
            // identifiers for timesheet details columns info.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 395,
                    FLD_TimesheetApprovalTimesheetGroupBy,
            // identifiers for timesheet grouping.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),


            // Field number within the businessobject.
            new FieldDef( 396,
                    FLD_TimesheetApprovalDetailsFilter,
            // identifiers for timesheet details filter.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null,  null),

             // Field number within the businessobject.
           new FieldDef( 397,
                    FLD_TimesheetApprovalDetailsGroupBy,
            // identifiers for timesheet details grouping.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

             // Field number within the businessobject.
            new FieldDef( 398,
                    FLD_TimesheetListPrintPage,
            // identifiers for timesheet list print page.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

           // Field number within the businessobject.
            new FieldDef( 399,
                    FLD_TimesheetListPrintHeader,
            // identifiers for timesheet list print header.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 400,
                    FLD_TimesheetListPrintFooter,
            // identifiers for timesheet list print footer.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 401,
                    FLD_TimesheetDetailsPrintPage,
            // identifiers for timesheet details print page.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 402,
                    FLD_TimesheetDetailsPrintHeader,
            // identifiers for timesheet details print header.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 403,
                    FLD_TimesheetDetailsPrintFooter,
            // identifiers for timesheet details print footer.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

           // Field number within the businessobject.
            new FieldDef( 404,
                    FLD_TimesheetApprovalTimesheetSortBy,
            // identifiers for timesheet sort by.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 405,
                    FLD_TimesheetApprovalTimesheetSortOrder,
            // identifiers for timesheet sort order.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 406,
                    FLD_TimesheetApprovalDetailsSortBy,
            // identifiers for timesheet details sort by.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

            // Field number within the businessobject.
            new FieldDef( 407,
                    FLD_TimesheetApprovalDetailsSortOrder,
            // identifiers for timesheet details sort order.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

             // Field number within the businessobject.
            new FieldDef( 408,
                    FLD_TimesheetApprovalTimesheetFilterGroups,
            // identifiers for timesheet filter groups.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

             // Field number within the businessobject.
            new FieldDef( 409,
                    FLD_TimesheetApprovalDetailsFilterGroups,
            // identifiers for timesheet details filter groups.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

                // Field number within the businessobject.
            new FieldDef( 410,
                    FLD_TimesheetApprovalDividerLocation,
            // identifiers for timesheet approval divider location.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 411,
                    FLD_TimesheetApprovalVerticalDividerLocation,
            // identifiers for timesheet approval vertical divider location.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 412,
                    FLD_LastSelectedGrouping,
            // identifiers for lastselectedgrouping.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 413,
                    FLD_LastSelectedViewId,
            // identifiers for lastselectedviewid.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 414,
                    FLD_LastSearchBy,
            // identifiers Last search by
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 415,
                    FLD_LastDisplayText,
            // identifiers for LastDisplayText.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
            null, null, null, null),

              // Field number within the businessobject.
            new FieldDef( 416,
                    FLD_DisplayToolbarText,
            // identifiers for DisplayToolbarText
                    "UserSet", "","",4009,
                    FieldAccess.None, "true", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null, null,
            null, null, null, null),

        new FieldDef( 417,
                FLD_PersonalWorkspaceMigrated,
                "PhoenixWebSettings",
                "",
                "",
                4009,
                FieldAccess.None,
                "false",
                null,
                FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),

        new FieldDef( 418,
                FLD_CurrentDashboard,
                "PhoenixWebSettings",
                "",
                "",
                4010,
                FieldAccess.None,
                "",
                null,
                FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),

        new FieldDef( 419,
                FLD_SelectedDashboards,
                "PhoenixWebSettings",
                "",
                "",
                4010,
                FieldAccess.None,
                "",
                null,
                FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),

        new FieldDef( 420,
                FLD_UserDashboards,
                "PhoenixWebSettings",
                "",
                "",
                4010,
                FieldAccess.None,
                "",
                null,
                FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),

        new FieldDef( 421,
                FLD_ScorecardColumnWidths,
                "PhoenixWebSettings",
                "",
                "",
                4010,
                FieldAccess.None,
                "",
                null,
                FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),

            new FieldDef( 422,
                FLD_StatisticsColumnWidths,
                "PhoenixWebSettings",
                "",
                "",
                4010,
                FieldAccess.None,
                "",
                null,
                FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),

            new FieldDef( 423,
                FLD_ProjectWorkflowsFilter,
                "PhoenixWebSettings",
                "",
                "",
                4010,
                FieldAccess.None,
                "IT_Submitted",
                null,
                FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),

            new FieldDef( 424,
                FLD_DocumentWorkflowsFilter,
                "PhoenixWebSettings",
                "",
                "",
                4010,
                FieldAccess.None,
                "InReview",
                null,
                FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),

         // Field number within the businessobject.
            new FieldDef( 425,
                    FLD_GlobalSearchFilter,
            // identifiers for user's preferable categories
                    "UserSet", "","",4010,
                    FieldAccess.None, "more", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

             // Field number within the businessobject.
            new FieldDef( 426,
                    FLD_GlobalSearchResultLimit,
            // identifiers the user's limit number that will be displayed in the search list
                    "UserSet", "","",4007,
                    FieldAccess.None, "10", null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, FieldDef.parseNumber("1"), null, null,
                    null, null, null, null),

          // Field number within the businessobject.
            new FieldDef( 427,
                FLD_ExpeditionAPIUsername,
        // identifiers for username
                    "PhoenixWebSettings", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    null),

        new FieldDef( 428,
                FLD_ExpeditionAPIPasswordType,
                "PhoenixWebSettings",
                "",
                "",
                4010,
                FieldAccess.None,
                "usePV",
                null,
                FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),

            // Field number within the businessobject.
            new FieldDef( 429,
                    FLD_RoleLimitOption,
        // identifiers for rolelimitoption.
                    "UserSet", "","",4011,
                    FieldAccess.None, RoleLimitOption.getRoleLimitOption("primaryrole").toString(), null, // default value.
                    FieldRollupType.NONE, null, null, 1111, null, true, false, true, false,
                    null, null, null,
                    "RoleLimitOption",
                    null, null, null,
                    "filterable,false|orderable,false|name,RoleLimitDisplayOption|enumType,RoleLimitDisplayOption|ODSExposed,false"),


            // Field number within the businessobject.
            new FieldDef( 430,
                    FLD_ReportingFlag,
            // identifiers for reporting flag.
                    "=users.report_user_flag", "","",4009,
                    FieldAccess.None, "", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null, null,
                    FieldDef.parseNumber("1"), null, null,
                    "filterable,true|orderable,true|name,ReportingFlag"),

            // Field number within the businessobject.
            new FieldDef( 431,
                    FLD_CreateDate,
            // identifiers for createdate.
                    "=users.create_date", "","",4001,
                    FieldAccess.ReadOnly, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null,
                    null,
                    null, null, null,
                    "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),


            // Field number within the businessobject.
            new FieldDef( 432,
                    FLD_LastUpdateDate,
            // identifiers for updatedate.
                    "=users.update_date", "","",4001,
                    FieldAccess.ReadOnly, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null, null,
                    null, null, null,
                    "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),


            // Field number within the businessobject.
            new FieldDef( 433,
                    FLD_CreateUser,
            // identifiers for createuser.
                    "=users.create_user", "","",4010,
                    FieldAccess.ReadOnly, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null, null,
                    null, null, null,
                    "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),


            // Field number within the businessobject.
            new FieldDef( 434,
                    FLD_LastUpdateUser,
            // identifiers for updateuser.
                    "=users.update_user", "","",4010,
                    FieldAccess.ReadOnly, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                    null, null, null, null,
                    null, null, null,
                    "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),


            // Field number within the businessobject.
            new FieldDef( 435,
                    FLD_UpperActualName,
                        // a virtual field that convert the actual name to uppercase.
                        "=upper(" + tableName + ".actual_name)", "","",4010,
                        FieldAccess.None, null, null,
                        FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                        null, null, null,
                        null,
                        null, null, null,
                        null),


            // Field number within the businessobject.
            new FieldDef( 436,
                    FLD_ProjectMRU,
            // identifiers for projectmru.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
                    null, null, null, null),

            new FieldDef( 437,
                    FLD_MultiProjectMRU,
                // identifiers for multiprojectmru.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 438,
                    FLD_PortfolioMRU,
            // identifiers for portfoliomru.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 439,
                    FLD_ResourceMRU,
            // identifiers for resourcemru.
                    "UserSet", "","",4010,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                    null, null, null, null,
                    null, null, null, null),

            // Field number within the businessobject.
            new FieldDef( 440,
                FLD_ExternalCRKey,
                "=users.cr_external_key", "","",4010,
                FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),


            new FieldDef( 441,
                FLD_FailedLoginCount,
                "=users.failed_login_attempts_cnt", "","",4007,
                FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),

            new FieldDef( 442,
                FLD_SelectedColumns,
                // identifiers for selectedcolumns.
                "UserSet", "","",4010,
                FieldAccess.None, "UserName,ActualName,ResourceAccessName,ProfileName,ResourceName,UserLicenses,ObsNames", null,
                FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                null, null, null, null, null, null, null, null),


            new FieldDef( 443,
                FLD_ColumnsWidthInfo,
                // identifiers for columnswidthinfo.
                "UserSet", "","",4010,
                FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                null, null, null, null, null, null, null, null),


            new FieldDef( 444,
                FLD_SelectedPanels,
                // identifiers for selectedpanels.
                "UserSet", "","",4010,
                FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                null, null, null, null, null, null, null, null),


            new FieldDef( 445,
                FLD_ProfileName,
                "ProfileId", "","",4010,
                FieldAccess.None, null, null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),

            new FieldDef( 446,
                FLD_ResourceId,
                // identifiers for resourceid attribute
                "UserId,ResourceName,ResourceShortName","","",4010,
                FieldAccess.None,
                null,
                null,
                FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                false,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                null, null, null,
                null),


            new FieldDef( 447,
                FLD_ResourceName,
                // identifiers for resourcename attribute
                "UserId","","",4010,
                FieldAccess.None,
                null,
                null,
                FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                true,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                null, null, null,
                null),


            new FieldDef( 448,
                FLD_ResourceShortName,
                // identifiers for resourceshortname attribute
                "UserId","","",4010,
                FieldAccess.None,
                null,
                null,
                FieldRollupType.NONE,
                null,
                null,
                1111, 
                null,
                true,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                null, null, null,
                null),

            new FieldDef(
                449,
                FLD_ResourceAccessId,
                "UserId,ResourceAccessName","","",4010,
                FieldAccess.None,
                null,
                null,
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),


            new FieldDef( 450,
                FLD_ResourceAccessName,
                "UserId","","",4010,
                FieldAccess.None,
                null,
                null,
                FieldRollupType.NONE, null, null, 1111, null, true, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),


            new FieldDef( 451,
                FLD_ObsNames,
                "UserId","","",4010,
                FieldAccess.None,
                null,
                null, 
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),


            new FieldDef( 452,
                FLD_UserLicenses,
                "UserId","","",4010,
                FieldAccess.None,
                null,
                null, 
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                null, null, null,
                null,
                null, null, null,
                null),
        };

    private static String[] columnNames = new String[] {
        // empty array.
    };

    private static String searchDisplayField = null;
    private static String[] aliases = new String[] {
        // empty array.
    };

    // Field index maps built from the field definitions.
    private static final Map<String, Integer> fieldIndexMap = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldPositionMap = fieldIndexByIntegrationName(fieldDefs);

    // The singleton is created last, once every table above is ready.
    static {
        USER_DEF = new UserDef();
    }

    /** Returns true if the table is global. */
    @Override
    public boolean isGlobal() {
        return true;
    }

    private UserDef() {
        super(USER_BO_NAME, USER_SERVER_BO_NAME, USER_INTEGRATION_BO_NAME, tableName, tableAlias, false, true,
                fieldIds, excludedIndices, -1, -1, fieldDefs, fieldIndexMap, fieldPositionMap, joinedObjectDefs,
                fieldNames, extraFilter, false);
        uniqueConstraints = new UniqueConstraintDef[] {new UniqueConstraintDef(this, new int[] {4}, "null"),
                new UniqueConstraintDef(this, new int[] {4}, "null")};
    }

    @Override
    public String toString() {
        return "BusinessObjectDef[" + USER_BO_NAME + "]";
    }

    @Override
    public boolean canCreate() {
        return true;
    }

    @Override
    public String[] getSearchIndices() {
        return columnNames;
    }

    @Override
    public String getSearchDisplayField() {
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields() {
        return aliases;
    }
}
