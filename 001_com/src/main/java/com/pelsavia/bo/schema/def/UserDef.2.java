package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.StaticBusinessObjectDef;

// This file is one section of the UserDef class. It declares the integer ID and string field-name
// constants for user-related fields, from ID_ActivityCodes through ID_IsAdminSuperUser. The other
// sections of the class hold the remaining members, including the assignments for these constants.
public class UserDef extends StaticBusinessObjectDef
{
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

}
