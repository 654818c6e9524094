package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.StaticBusinessObjectDef;

/*
 * Definition of the user business object: its names and the ID and name
 * constants of its fields.
 */
public class UserDef
    extends StaticBusinessObjectDef
{
    /**
     * These three names are blank finals, so Java requires each to be assigned exactly once, in a
     * static initializer, before the class is usable. Because they are not compile-time constants,
     * classes that read them see the value set at class initialization rather than a copy inlined
     * at their own compile time.
     */
    public static final String USER_BO_NAME;
    public static final String USER_SERVER_BO_NAME;
    public static final String USER_INTEGRATION_BO_NAME;

    /**
     * The table name and alias are private, so other code reaches the user's storage only through
     * this definition and its superclass.
     */
    private static final String tableName;
    private static final String tableAlias;

    /**
     * The ID_ constants run from 0 to 151 with no gaps and no repeats, in the same order as they
     * are declared. Each is paired with the FLD_ constant of the same suffix just below it. A new
     * field should take the next free number, 152, and get its own FLD_ partner, so the pairing
     * and the dense numbering stay intact. Renumbering an existing ID moves every later field, so
     * any code that stores or compares these numbers would then point at the wrong field.
     */
    public static final int ID_OverrideFlag = 0;
    /**
     * The FLD_ names, unlike the IDs, are blank finals set during class initialization. Other
     * classes therefore always read the current name and do not keep a compiled-in copy, but the
     * names cannot be used as case labels in a switch.
     */
    public static final String FLD_OverrideFlag;
    public static final int ID_UserId = 1;
    public static final String FLD_UserId;
    public static final int ID_GlobalFlag = 2;
    public static final String FLD_GlobalFlag;
    public static final int ID_EmailType = 3;
    public static final String FLD_EmailType;
    public static final int ID_UserName = 4;
    public static final String FLD_UserName;
    public static final int ID_EarnedValueDisplayType = 5;
    public static final String FLD_EarnedValueDisplayType;
    public static final int ID_SpreadSourceType = 6;
    public static final String FLD_SpreadSourceType;
    public static final int ID_UpperUserName = 7;
    public static final String FLD_UpperUserName;
    public static final int ID_ProfileId = 8;
    public static final String FLD_ProfileId;
    public static final int ID_EmailServerUserName = 9;
    public static final String FLD_EmailServerUserName;
    public static final int ID_OfficePhone = 10;
    public static final String FLD_OfficePhone;
    public static final int ID_ActualName = 11;
    public static final String FLD_ActualName;
    public static final int ID_EmailSendServer = 12;
    public static final String FLD_EmailSendServer;
    public static final int ID_EmailAddress = 13;
    public static final String FLD_EmailAddress;
    public static final int ID_EmailServerPassword = 14;
    public static final String FLD_EmailServerPassword;
    /**
     * The current password (15) and the previous password (16) are separate fields with adjacent
     * IDs. Code that handles one of them usually needs to handle the other as well.
     */
    public static final int ID_UserPassword = 15;
    public static final String FLD_UserPassword;
    public static final int ID_OldUserPassword = 16;
    public static final String FLD_OldUserPassword;
    public static final int ID_CurrencyId = 17;
    public static final String FLD_CurrencyId;
    public static final int ID_UIViewId = 18;
    public static final String FLD_UIViewId;
    public static final int ID_ActivityViewId = 19;
    public static final String FLD_ActivityViewId;
    public static final int ID_Guid = 20;
    public static final String FLD_Guid;
    public static final int ID_CurrencyName = 21;
    public static final String FLD_CurrencyName;
    public static final int ID_CurrencyShortName = 22;
    public static final String FLD_CurrencyShortName;
    public static final int ID_CurrencySymbol = 23;
    public static final String FLD_CurrencySymbol;
    public static final int ID_AllResourceAccessFlag = 24;
    public static final String FLD_AllResourceAccessFlag;
    public static final int ID_PMSettings = 25;
    public static final String FLD_PMSettings;
    public static final int ID_UserSet = 26;
    public static final String FLD_UserSet;
    public static final int ID_NotificationSettings = 27;
    public static final String FLD_NotificationSettings;
    /**
     * Fields 28 to 51 share the NOTIFICATION_ prefix and form one contiguous block, directly after
     * NotificationSettings (27). Inserting an unrelated field inside this range would split the
     * block and shift every later ID.
     */
    public static final int ID_NOTIFICATION_IssueAddedWithPriority = 28;
    public static final String FLD_NOTIFICATION_IssueAddedWithPriority;
    public static final int ID_NOTIFICATION_IssueAddPriority = 29;
    public static final String FLD_NOTIFICATION_IssueAddPriority;
    public static final int ID_NOTIFICATION_IssueAssignedIssueCode = 30;
    public static final String FLD_NOTIFICATION_IssueAssignedIssueCode;
    public static final int ID_NOTIFICATION_IssueAssignedIssueCodeTypeId = 31;
    public static final String FLD_NOTIFICATION_IssueAssignedIssueCodeTypeId;
    public static final int ID_NOTIFICATION_IssueAssignedIssueCodeId = 32;
    public static final String FLD_NOTIFICATION_IssueAssignedIssueCodeId;
    public static final int ID_NOTIFICATION_IssueModified = 33;
    public static final String FLD_NOTIFICATION_IssueModified;
    public static final int ID_NOTIFICATION_IssueHaveProjectAccessRights = 34;
    public static final String FLD_NOTIFICATION_IssueHaveProjectAccessRights;
    public static final int ID_NOTIFICATION_IssueHaveIssueAccessRights = 35;
    public static final String FLD_NOTIFICATION_IssueHaveIssueAccessRights;
    public static final int ID_NOTIFICATION_IssueAmProjectOwner = 36;
    public static final String FLD_NOTIFICATION_IssueAmProjectOwner;
    public static final int ID_NOTIFICATION_IssueAmIssueOwner = 37;
    /**
     * The ColumnInfo fields are not one contiguous run. RisksDisplay (103) sits between
     * RisksColumnInfo (102) and AssignmentColumnInfo (104), so code that collects them should use
     * the names, not an ID range.
     */
    public static final String FLD_NOTIFICATION_IssueAmIssueOwner;
    public static final int ID_NOTIFICATION_IssueAmAssignedRsrcToActivity = 38;
    public static final String FLD_NOTIFICATION_IssueAmAssignedRsrcToActivity;
    public static final int ID_NOTIFICATION_IssuesBeenInvitedToWorkgroup = 39;
    public static final String FLD_NOTIFICATION_IssuesBeenInvitedToWorkgroup;
    public static final int ID_NOTIFICATION_EventsEventAdded = 40;
    public static final String FLD_NOTIFICATION_EventsEventAdded;
    public static final int ID_NOTIFICATION_EventsEventModified = 41;
    public static final String FLD_NOTIFICATION_EventsEventModified;
    public static final int ID_NOTIFICATION_EventsHaveProjectAccessRights = 42;
    public static final String FLD_NOTIFICATION_EventsHaveProjectAccessRights;
    public static final int ID_NOTIFICATION_EventsAmProjectOwner = 43;
    public static final String FLD_NOTIFICATION_EventsAmProjectOwner;
    /**
     * ProjectsLastProject (108) and ProjectsLastProjectId (109) are two separate fields. Each has
     * its own ID and its own name constant, so neither one stands in for the other.
     */
    public static final int ID_NOTIFICATION_EventsAmAssignedAsProjectRsrc = 44;
    public static final String FLD_NOTIFICATION_EventsAmAssignedAsProjectRsrc;
    /**
     * Fields 110 to 121 hold resource planning settings. RPUnitType (113) and RPTimescaleType
     * (114) belong to this group even though they use the shorter RP prefix, so a search for the
     * full prefix alone will miss them.
     */
    public static final int ID_NOTIFICATION_EventsBeenInvitedToProject = 45;
    public static final String FLD_NOTIFICATION_EventsBeenInvitedToProject;
    public static final int ID_NOTIFICATION_EventsAmAssignedAsActivityRsrc = 46;
    public static final String FLD_NOTIFICATION_EventsAmAssignedAsActivityRsrc;
    public static final int ID_NOTIFICATION_EventsBeenInvitedToWorkgroup = 47;
    public static final String FLD_NOTIFICATION_EventsBeenInvitedToWorkgroup;
    public static final int ID_NOTIFICATION_EventsForActivityBeenInvitedToWorkgroup = 48;
    public static final String FLD_NOTIFICATION_EventsForActivityBeenInvitedToWorkgroup;
    public static final int ID_NOTIFICATION_InitiationProjectInitiation = 49;
    public static final String FLD_NOTIFICATION_InitiationProjectInitiation;
    public static final int ID_NOTIFICATION_InvitationInvitedToProject = 50;
    public static final String FLD_NOTIFICATION_InvitationInvitedToProject;
    public static final int ID_NOTIFICATION_InvitationInvitedToWorkgroup = 51;
    public static final String FLD_NOTIFICATION_InvitationInvitedToWorkgroup;
    public static final int ID_PhoenixWebSettings = 52;
    public static final String FLD_PhoenixWebSettings;
    public static final int ID_SmallScaleUnitType = 53;
    public static final String FLD_SmallScaleUnitType;
    public static final int ID_SmallScaleUseFraction = 54;
    public static final String FLD_SmallScaleUseFraction;
    public static final int ID_ShowTimeUnit = 55;
    public static final String FLD_ShowTimeUnit;
    public static final int ID_SmallScaleDecimalCount = 56;
    public static final String FLD_SmallScaleDecimalCount;
    public static final int ID_ShowSmallScaleUnit = 57;
    public static final String FLD_ShowSmallScaleUnit;
    public static final int ID_DurationUnitType = 58;
    public static final String FLD_DurationUnitType;
    public static final int ID_DurationUseFraction = 59;
    public static final String FLD_DurationUseFraction;
    public static final int ID_DurationDecimalCount = 60;
    public static final String FLD_DurationDecimalCount;
    public static final int ID_ShowDurationTimeUnit = 61;
    public static final String FLD_ShowDurationTimeUnit;
    public static final int ID_UnitsPerTimeShowAsPercentage = 62;
    public static final String FLD_UnitsPerTimeShowAsPercentage;
    public static final int ID_DateFormatType = 63;
    public static final String FLD_DateFormatType;
    public static final int ID_DateTimeFormatType = 64;
    public static final String FLD_DateTimeFormatType;
    public static final int ID_DateShowMinutes = 65;
    public static final String FLD_DateShowMinutes;
    public static final int ID_DateShowFourDigitYear = 66;
    public static final String FLD_DateShowFourDigitYear;
    public static final int ID_DateUseMonthName = 67;
    public static final String FLD_DateUseMonthName;
    public static final int ID_DateUseLeadingZero = 68;
    public static final String FLD_DateUseLeadingZero;
    public static final int ID_DateSeparator = 69;
    public static final String FLD_DateSeparator;
    public static final int ID_CurrencyShowSymbol = 70;
    public static final String FLD_CurrencyShowSymbol;
    public static final int ID_CurrencyShowDecimals = 71;
    public static final String FLD_CurrencyShowDecimals;
    public static final int ID_ResourceOpenProjectsType = 72;
    public static final String FLD_ResourceOpenProjectsType;
    public static final int ID_ResourceOpenProjectsPriority = 73;
    public static final String FLD_ResourceOpenProjectsPriority;
    public static final int ID_ResourceRemainSpreadType = 74;
    public static final String FLD_ResourceRemainSpreadType;
    public static final int ID_ResourceSpreadDateUnit = 75;
    public static final String FLD_ResourceSpreadDateUnit;
    public static final int ID_ViewCurrencyIndex = 76;
    public static final String FLD_ViewCurrencyIndex;
    public static final int ID_RespectActivityDurationType = 77;
    public static final String FLD_RespectActivityDurationType;
    public static final int ID_CompMilestonesDaysBeforeNow = 78;
    public static final String FLD_CompMilestonesDaysBeforeNow;
    public static final int ID_UnCompMilestonesDaysAfterNow = 79;
    public static final String FLD_UnCompMilestonesDaysAfterNow;
    public static final int ID_GraphicSize = 80;
    public static final String FLD_GraphicSize;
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
}
