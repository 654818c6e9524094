/*
 * Describes the Dashboard business object to the StaticBusinessObjectDef base class: one table in
 * one database, a field list of 120 entries, a single-field primary key and one join to the
 * dashuser table. Each field has an int index constant and a name constant. The index equals the
 * entry's position in fieldDefs and its first constructor argument, and the name maps are built
 * from that array. Thirteen fields map dashboard columns directly and one is computed by SQL; 100
 * fields name PortletData, which names PortletSettingsData, which maps the portlet_settings_data
 * column. All static state is built during class initialization in textual order, ending with the
 * singleton whose private constructor hands everything to the base class.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.ChartType;
import com.pelsavia.enm.ColorTheme;
import com.pelsavia.enm.SortOrder;

import java.util.Map;

/**
 * Holds no instance state of its own. Every value the constructor passes to the base class is a
 * static of this class or a literal, and the private constructor is called only from the
 * DASHBOARD_DEF initializer.
 */
public class DashboardDef extends StaticBusinessObjectDef
{
  /**
   * Passed first to the base constructor. It is also passed as the owner name of the DashUser join
   * in joinedObjectDefs, so the join follows this constant if it changes.
   */
  public static final String DASHBOARD_BO_NAME = "Dashboard";
  /**
   * Passed second to the base constructor. It holds the same text as DASHBOARD_BO_NAME, but it is
   * a separate constant, so editing one leaves the other unchanged.
   */
  public static final String DASHBOARD_SERVER_BO_NAME = "Dashboard";
  
  public static final String DASHBOARD_INTEGRATION_BO_NAME = "";

  /**
   * Table name handed to the base class. The column expressions in fieldDefs and the join
   * condition also write the table name as the literal prefix "dashboard.", so renaming the table
   * means editing those strings too.
   */
  private static final String dashboardTableName = "dashboard";
  /**
   * Database name handed to the base constructor next to the table name; nothing else in this
   * class reads it.
   */
  private static final String databaseName = "PMDB";

  // Field IDs
  public static final int ID_DashboardId = 0;
  /**
   * Name constant for field 0. Each FLD_ string here is the second argument of the fieldDefs entry
   * with the same index, and fieldIndexByName is built from those entries. A name constant that no
   * entry uses would therefore be missing from that map.
   */
  public static final String FLD_DashboardId =  "DashboardId";

  /**
   * Field 1 maps dashboard_name. It is one of nine entries whose third boolean flag is set; the
   * others are fields 8, 25, 26, 44, 50, 51, 81 and 82.
   */
  public static final int ID_DashboardName =  1;
  public static final String FLD_DashboardName =  "DashboardName";

  /**
   * Field 2 maps dashboard.user_id and uses the same type code as DashboardId, field 0.
   */
  public static final int ID_UserId =  2;
  public static final String FLD_UserId =  "UserId";

  /**
   * Fields 3 and 4 map the columns table_name and fk_id. Their column names differ from their
   * field names, so a search by column name will not find them under FilterTableName or
   * FilterTableId.
   */
  public static final int ID_FilterTableName =  3;
  public static final String FLD_FilterTableName =  "FilterTableName";

  public static final int ID_FilterTableId =  4;
  public static final String FLD_FilterTableId =  "FilterTableId";

  /**
   * Field 5 maps lock_filter_flag and carries the value string "false". It and PortletData (field
   * 8) are the only entries that pass FieldDef.parseNumber("1") as their 23rd argument.
   */
  public static final int ID_FilterLocked =  5;
  public static final String FLD_FilterLocked =  "FilterLocked";

  /**
   * Field 6 carries the value string "10" and passes 2 and 100 through FieldDef.parseNumber as its
   * 20th and 21st arguments. That pair of arguments appears only on entries with numeric value
   * strings: 6, 33, 34, 48, 49, 61, 100 and 101. In every case the value string lies between the
   * two numbers; for example, 10 lies between 2 and 100.
   */
  public static final int ID_MaxRowsPerPortlet =  6;
  public static final String FLD_MaxRowsPerPortlet =  "MaxRowsPerPortlet";

  /**
   * Field 7 is the only entry marked FieldAccess.ServerOnly and maps portlet_settings_data.
   * PortletData names this field as its expression, so every PortletData-backed setting leads back
   * to this single column.
   */
  public static final int ID_PortletSettingsData =  7;
  public static final String FLD_PortletSettingsData =  "PortletSettingsData";

  /**
   * Field 8's expression is the field name PortletSettingsData, not a column. The 100 entries that
   * in turn name PortletData are 16 to 38, 41 and 44 to 119. Those are exactly the entries whose
   * first boolean flag (15th argument) is true.
   */
  public static final int ID_PortletData =  8;
  public static final String FLD_PortletData =  "PortletData";

  /**
   * Field 9's value string is a comma-separated list of 16 tokens that repeats a four-token
   * pattern: a portlet name, Static, 49.9%, and then Left or Right. As written, it puts MyProjects
   * and MyCalendar on the Left and CommCenter and ProjectInitiationBIC on the Right. Adding or
   * dropping a single token breaks the four-per-portlet pattern for every group after it.
   */
  public static final int ID_DashboardLayoutData =  9;
  public static final String FLD_DashboardLayoutData =  "DashboardLayoutData";

  /**
   * Fields 10 to 13 are the columns update_date, create_date, create_user and update_user, and
   * each is marked FieldAccess.ReadOnly. The two dates share one type code, and the two user
   * columns share the type code of DashboardName.
   */
  public static final int ID_LastUpdateDate =  10;
  public static final String FLD_LastUpdateDate =  "LastUpdateDate";

  public static final int ID_CreateDate =  11;
  public static final String FLD_CreateDate =  "CreateDate";

  public static final int ID_CreateUser =  12;
  public static final String FLD_CreateUser =  "CreateUser";

  public static final int ID_LastUpdateUser =  13;
  public static final String FLD_LastUpdateUser =  "LastUpdateUser";

  /**
   * Field 14's expression is two field names, DashboardId and PrivateDashboard, joined by a comma.
   * It is the only entry whose expression lists more than one name, and both names must stay valid
   * FLD_ values for it to resolve.
   */
  public static final int ID_Users =  14;
  public static final String FLD_Users =  "Users";

  /**
   * Field 15 is computed rather than stored. Its expression counts the dashuser rows whose
   * dashboard_id equals this dashboard's id and turns a count of 0 into 'Y' and any other count
   * into 'N'. For example, a dashboard with no dashuser rows reads 'Y', and one with three rows
   * reads 'N'. Two equivalent variants are given, tagged {ORA} using DECODE and {SS} using CASE,
   * so a change must be made in both. The field is marked ReadOnly because its value comes from
   * other rows.
   */
  public static final int ID_PrivateDashboard =  15;
  public static final String FLD_PrivateDashboard =  "PrivateDashboard";

  /**
   * Fields 16 to 22 are seven PortletData-backed entries. All seven share one type code and carry
   * the value string "true".
   */
  public static final int ID_SchedPerfToDateValues =  16;
  public static final String FLD_SchedPerfToDateValues =  "SchedPerfToDateValues";

  public static final int ID_SchedPerfForecastAtCompletion =  17;
  public static final String FLD_SchedPerfForecastAtCompletion =  "SchedPerfForecastAtCompletion";

  public static final int ID_EVPerfToDateValues =  18;
  public static final String FLD_EVPerfToDateValues =  "EVPerfToDateValues";

  public static final int ID_EVPerfForecastAtCompletion =  19;
  public static final String FLD_EVPerfForecastAtCompletion =  "EVPerfForecastAtCompletion";

  public static final int ID_IndexPerfSchedule =  20;
  public static final String FLD_IndexPerfSchedule =  "IndexPerfSchedule";

  public static final int ID_IndexPerfCost =  21;
  public static final String FLD_IndexPerfCost =  "IndexPerfCost";

  public static final int ID_IndexPerfToComplete =  22;
  public static final String FLD_IndexPerfToComplete =  "IndexPerfToComplete";

  /**
   * Field 23's value string is a semicolon-separated list of three names: ResourceName, StartDate
   * and FinishDate. Fields 62 and 70 use the same semicolon layout for their column lists.
   */
  public static final int ID_ProjStatisticsColumnInfo =  23;
  public static final String FLD_ProjStatisticsColumnInfo =  "ProjStatisticsColumnInfo";

  public static final int ID_ProjStatisticsGroupingInfo =  24;
  public static final String FLD_ProjStatisticsGroupingInfo =  "ProjStatisticsGroupingInfo";

  /**
   * Field 25 carries "Name". Along with field 26, it has the third boolean flag set, a flag that
   * is otherwise set only on DashboardName, PortletData and the chart, theme and grouping fields
   * listed for field 1.
   */
  public static final int ID_ProjStatisticsSortBy =  25;
  public static final String FLD_ProjStatisticsSortBy =  "ProjStatisticsSortBy";

  /**
   * Field 26 builds its value string during class initialization from
   * SortOrder.getSortOrder("so_asc").toString() and names the SortOrder type as its 22nd argument.
   * If that lookup returned null, the toString call would throw inside the static initializer and
   * DashboardDef would fail to load. Field 72 repeats the same construction.
   */
  public static final int ID_ProjStatisticsSortOrder =  26;
  public static final String FLD_ProjStatisticsSortOrder =  "ProjStatisticsSortOrder";

  public static final int ID_ProjStatisticsShowFieldTitle =  27;
  public static final String FLD_ProjStatisticsShowFieldTitle =  "ProjStatisticsShowFieldTitle";

  public static final int ID_ProjStatisticsShowFieldRollups =  28;
  public static final String FLD_ProjStatisticsShowFieldRollups =  "ProjStatisticsShowFieldRollups";

  /**
   * Fields 29 to 32 are four flags. Only the first, WorkflowIfAccessRights, carries "false"; the
   * other three carry "true".
   */
  public static final int ID_WorkflowIfAccessRights =  29;
  public static final String FLD_WorkflowIfAccessRights =  "WorkflowIfAccessRights";

  public static final int ID_WorkflowIfReviewer =  30;
  public static final String FLD_WorkflowIfReviewer =  "WorkflowIfReviewer";

  public static final int ID_WorkflowIfProjInitiator =  31;
  public static final String FLD_WorkflowIfProjInitiator =  "WorkflowIfProjInitiator";

  public static final int ID_WorkflowIfProjOwner =  32;
  public static final String FLD_WorkflowIfProjOwner =  "WorkflowIfProjOwner";

  /**
   * Fields 33 and 34 both carry "30" and both pass 999 as their 21st argument, but their 20th
   * arguments differ: 1 for field 33 and 0 for field 34. A value of 0 therefore fits field 34's
   * pair but not field 33's.
   */
  public static final int ID_WorkflowIfProjInitiatedBefore =  33;
  public static final String FLD_WorkflowIfProjInitiatedBefore =  "WorkflowIfProjInitiatedBefore";

  public static final int ID_WorkflowIfDocsInitiatedBefore =  34;
  public static final String FLD_WorkflowIfDocsInitiatedBefore =  "WorkflowIfDocsInitiatedBefore";

  public static final int ID_ResTeamSummaryResTeam =  35;
  public static final String FLD_ResTeamSummaryResTeam =  "ResTeamSummaryResTeam";

  public static final int ID_ResReqFilter =  36;
  public static final String FLD_ResReqFilter =  "ResReqFilter";

  public static final int ID_ResReqOrganizeBy =  37;
  public static final String FLD_ResReqOrganizeBy =  "ResReqOrganizeBy";

  /**
   * Field 38 is PortletData-backed, and fields 39 and 40 use the name ResReqRoleTeam as their
   * expression. Field 39 has the type code of DashboardId, and field 40 has that of DashboardName.
   * Because their expression is not PortletData, both have the first boolean flag false.
   */
  public static final int ID_ResReqRoleTeam =  38;
  public static final String FLD_ResReqRoleTeam =  "ResReqRoleTeam";

  public static final int ID_ResReqRoleTeamId =  39;
  public static final String FLD_ResReqRoleTeamId =  "ResReqRoleTeamId";

  public static final int ID_ResReqRoleTeamName =  40;
  public static final String FLD_ResReqRoleTeamName =  "ResReqRoleTeamName";

  /**
   * Field 41 mirrors field 38: fields 42 and 43 take ResReqProjCode as their expression, with the
   * same type codes and flags as fields 39 and 40. Renaming FLD_ResReqProjCode therefore means
   * updating those two entries as well.
   */
  public static final int ID_ResReqProjCode =  41;
  public static final String FLD_ResReqProjCode =  "ResReqProjCode";

  public static final int ID_ResReqProjCodeId =  42;
  public static final String FLD_ResReqProjCodeId =  "ResReqProjCodeId";

  public static final int ID_ResReqProjCodeName =  43;
  public static final String FLD_ResReqProjCodeName =  "ResReqProjCodeName";

  /**
   * Field 44 takes its value string from ChartType.getChartType("ct_stacked_bar").toString()
   * during class initialization and names ChartType as its 22nd argument. Field 82 does the same
   * with "ct_pie". As with SortOrder, a null lookup would stop the class from loading.
   */
  public static final int ID_ResAnalysisChartType =  44;
  public static final String FLD_ResAnalysisChartType =  "ResAnalysisChartType";

  public static final int ID_ResAnalysisShowUnits =  45;
  public static final String FLD_ResAnalysisShowUnits =  "ResAnalysisShowUnits";

  public static final int ID_ResAnalysisShowLimit =  46;
  public static final String FLD_ResAnalysisShowLimit =  "ResAnalysisShowLimit";

  public static final int ID_ResAnalysisShowAllocationLimit =  47;
  public static final String FLD_ResAnalysisShowAllocationLimit =  "ResAnalysisShowAllocationLimit";

  /**
   * Fields 48 and 49 both carry "1" and pass 1 and 99 as their numeric pair. Their value string
   * therefore sits exactly at the low end of the pair, and any lower value falls outside it.
   */
  public static final int ID_ResAnalysisShowNextNWeeks =  48;
  public static final String FLD_ResAnalysisShowNextNWeeks =  "ResAnalysisShowNextNWeeks";

  public static final int ID_ResAnalysisShowPreviousNWeeks =  49;
  public static final String FLD_ResAnalysisShowPreviousNWeeks =  "ResAnalysisShowPreviousNWeeks";

  /**
   * Fields 50 and 81 both resolve ColorTheme.getColorTheme("th_pastel") during static
   * initialization, before DASHBOARD_DEF exists. A failure in either lookup prevents the whole
   * class from initializing, not just that field.
   */
  public static final int ID_ResAnalysisColorTheme =  50;
  public static final String FLD_ResAnalysisColorTheme =  "ResAnalysisColorTheme";

  /**
   * Field 51 carries "Project" and, like the enum-typed fields, has the third boolean flag set.
   * Fields 52 to 54 carry no non-empty value string.
   */
  public static final int ID_ResAnalysisGroupByType =  51;
  public static final String FLD_ResAnalysisGroupByType =  "ResAnalysisGroupByType";

  public static final int ID_ResAnalysisGroupById =  52;
  public static final String FLD_ResAnalysisGroupById =  "ResAnalysisGroupById";

  public static final int ID_ResAnalysisSelectedResType =  53;
  public static final String FLD_ResAnalysisSelectedResType =  "ResAnalysisSelectedResType";

  public static final int ID_ResAnalysisSelectedResId =  54;
  public static final String FLD_ResAnalysisSelectedResId =  "ResAnalysisSelectedResId";

  public static final int ID_PortfolioViewAssignments =  55;
  public static final String FLD_PortfolioViewAssignments =  "PortfolioViewAssignments";

  /**
   * Fields 56 to 59 are four PortletData-backed flags, each carrying "true".
   */
  public static final int ID_MyProjectsIfAccessRights =  56;
  public static final String FLD_MyProjectsIfAccessRights =  "MyProjectsIfAccessRights";

  public static final int ID_MyProjectsIfAssignedRes =  57;
  public static final String FLD_MyProjectsIfAssignedRes =  "MyProjectsIfAssignedRes";

  public static final int ID_MyProjectsIfProjOwner =  58;
  public static final String FLD_MyProjectsIfProjOwner =  "MyProjectsIfProjOwner";

  public static final int ID_MyProjectsIfInvited =  59;
  public static final String FLD_MyProjectsIfInvited =  "MyProjectsIfInvited";

  /**
   * Field 60 is a single PortletData-backed flag carrying "true".
   */
  public static final int ID_MyWorkgroupsShowWorkflowWorkgroups =  60;
  public static final String FLD_MyWorkgroupsShowWorkflowWorkgroups =  "MyWorkgroupsShowWorkflowWorkgroups";

  /**
   * Field 61 carries "10" and passes 0 and 999 as its numeric pair, the same pair used by fields
   * 34, 100 and 101.
   */
  public static final int ID_MyActivitiesShowNextNDays =  61;
  public static final String FLD_MyActivitiesShowNextNDays =  "MyActivitiesShowNextNDays";

  /**
   * Field 62's value string is five semicolon-separated names that start with Default and have
   * ResourceName third. Field 70 follows the same shape with issue-specific names in the other
   * positions.
   */
  public static final int ID_MyRisksColumnInfo =  62;
  public static final String FLD_MyRisksColumnInfo =  "MyRisksColumnInfo";

  /**
   * Fields 63 to 68 are six flags, each carrying "true". Field 69, which follows them, carries
   * "RS_Open".
   */
  public static final int ID_MyRisksByResponsibleManager =  63;
  public static final String FLD_MyRisksByResponsibleManager =  "MyRisksByResponsibleManager";

  public static final int ID_MyRisksByWbs =  64;
  public static final String FLD_MyRisksByWbs =  "MyRisksByWbs";

  public static final int ID_MyRisksByResource =  65;
  public static final String FLD_MyRisksByResource =  "MyRisksByResource";

  public static final int ID_MyRisksByProjectOwner =  66;
  public static final String FLD_MyRisksByProjectOwner =  "MyRisksByProjectOwner";

  public static final int ID_MyRisksByProjectInvited =  67;
  public static final String FLD_MyRisksByProjectInvited =  "MyRisksByProjectInvited";

  public static final int ID_MyRisksByProjectTeamMember =  68;
  public static final String FLD_MyRisksByProjectTeamMember =  "MyRisksByProjectTeamMember";

  public static final int ID_MyRisksDisplay =  69;
  public static final String FLD_MyRisksDisplay =  "MyRisksDisplay";

  public static final int ID_MyIssuesColumnInfo =  70;
  public static final String FLD_MyIssuesColumnInfo =  "MyIssuesColumnInfo";

  /**
   * Field 71 carries "IssueName", and field 72 builds its value from the same SortOrder lookup as
   * field 26.
   */
  public static final int ID_MyIssuesSortBy =  71;
  public static final String FLD_MyIssuesSortBy =  "MyIssuesSortBy";

  public static final int ID_MyIssuesSortOrder =  72;
  public static final String FLD_MyIssuesSortOrder =  "MyIssuesSortOrder";

  public static final int ID_MyIssuesShowTitle =  73;
  public static final String FLD_MyIssuesShowTitle =  "MyIssuesShowTitle";

  public static final int ID_MyIssuesShowRollups =  74;
  public static final String FLD_MyIssuesShowRollups =  "MyIssuesShowRollups";

  public static final int ID_MyIssuesShowCodeValue =  75;
  public static final String FLD_MyIssuesShowCodeValue =  "MyIssuesShowCodeValue";

  public static final int ID_MyIssuesShowCodeDesc =  76;
  public static final String FLD_MyIssuesShowCodeDesc =  "MyIssuesShowCodeDesc";

  public static final int ID_MyIssuesHideBandIfEmpty =  77;
  public static final String FLD_MyIssuesHideBandIfEmpty =  "MyIssuesHideBandIfEmpty";

  /**
   * Field 78 is the only entry with type code 4023. It and field 79 have a null value string
   * rather than a literal, as does field 119 at the end of the array.
   */
  public static final int ID_MyIssuesFilter =  78;
  public static final String FLD_MyIssuesFilter =  "MyIssuesFilter";

  public static final int ID_MyIssuesFilterDescription =  79;
  public static final String FLD_MyIssuesFilterDescription =  "MyIssuesFilterDescription";

  public static final int ID_MyIssuesShowChartView =  80;
  public static final String FLD_MyIssuesShowChartView =  "MyIssuesShowChartView";

  public static final int ID_MyIssuesColorTheme =  81;
  public static final String FLD_MyIssuesColorTheme =  "MyIssuesColorTheme";

  public static final int ID_MyIssuesChartType =  82;
  public static final String FLD_MyIssuesChartType =  "MyIssuesChartType";

  /**
   * Field 83's value string has three comma-separated tokens: ProjectId, 15 and SO_ASC. The last
   * token is upper case, unlike the "so_asc" key passed to SortOrder.getSortOrder for fields 26
   * and 72.
   */
  public static final int ID_MyIssuesGroups =  83;
  public static final String FLD_MyIssuesGroups =  "MyIssuesGroups";

  /**
   * Fields 84 to 88 are five flags, each carrying "true". Field 89 then carries "IS_Open", which
   * parallels "RS_Open" on field 69.
   */
  public static final int ID_MyIssuesIfProjAccessRights =  84;
  public static final String FLD_MyIssuesIfProjAccessRights =  "MyIssuesIfProjAccessRights";

  public static final int ID_MyIssuesIfProjOwner =  85;
  public static final String FLD_MyIssuesIfProjOwner =  "MyIssuesIfProjOwner";

  public static final int ID_MyIssuesIfIssueAccessRights =  86;
  public static final String FLD_MyIssuesIfIssueAccessRights =  "MyIssuesIfIssueAccessRights";

  public static final int ID_MyIssuesIfIssueOwner =  87;
  public static final String FLD_MyIssuesIfIssueOwner =  "MyIssuesIfIssueOwner";

  public static final int ID_MyIssuesIfAssignedRes =  88;
  public static final String FLD_MyIssuesIfAssignedRes =  "MyIssuesIfAssignedRes";

  public static final int ID_MyIssuesDisplay =  89;
  public static final String FLD_MyIssuesDisplay =  "MyIssuesDisplay";

  /**
   * Field 90 holds "2" under the string type code shared with DashboardName, not under the numeric
   * code of field 6, and it has no numeric pair. Field 110 is built the same way.
   */
  public static final int ID_CommCenterFilter =  90;
  public static final String FLD_CommCenterFilter =  "CommCenterFilter";

  public static final int ID_CommCenterIfAssignedRes =  91;
  public static final String FLD_CommCenterIfAssignedRes =  "CommCenterIfAssignedRes";

  /**
   * Among fields 91 to 93, only CommCenterIfAccessRights carries "false"; the other two carry
   * "true".
   */
  public static final int ID_CommCenterIfAccessRights =  92;
  public static final String FLD_CommCenterIfAccessRights =  "CommCenterIfAccessRights";

  public static final int ID_CommCenterIfInvited =  93;
  public static final String FLD_CommCenterIfInvited =  "CommCenterIfInvited";

  /**
   * Fields 94 to 99 are six flags, each carrying "true". Fields 100 and 101 then carry "5" and
   * "30", and both pass 0 and 999 as their numeric pair.
   */
  public static final int ID_MyEventsShowProjEvents =  94;
  public static final String FLD_MyEventsShowProjEvents =  "MyEventsShowProjEvents";

  public static final int ID_MyEventsProjEventsIfAccessRights =  95;
  public static final String FLD_MyEventsProjEventsIfAccessRights =  "MyEventsProjEventsIfAccessRights";

  public static final int ID_MyEventsProjEventsIfAssignedRes =  96;
  public static final String FLD_MyEventsProjEventsIfAssignedRes =  "MyEventsProjEventsIfAssignedRes";

  public static final int ID_MyEventsProjEventsIfProjOwner =  97;
  public static final String FLD_MyEventsProjEventsIfProjOwner =  "MyEventsProjEventsIfProjOwner";

  public static final int ID_MyEventsProjEventsIfInvited =  98;
  public static final String FLD_MyEventsProjEventsIfInvited =  "MyEventsProjEventsIfInvited";

  public static final int ID_MyEventsActivityEvents =  99;
  public static final String FLD_MyEventsActivityEvents =  "MyEventsActivityEvents";

  public static final int ID_MyEventsShowPreviousNDays =  100;
  public static final String FLD_MyEventsShowPreviousNDays =  "MyEventsShowPreviousNDays";

  public static final int ID_MyEventsShowNextNDays =  101;
  public static final String FLD_MyEventsShowNextNDays =  "MyEventsShowNextNDays";

  /**
   * Fields 102 to 108 are seven flags, each carrying "true". Fields 103 to 106 follow the same
   * four-name pattern as fields 95 to 98.
   */
  public static final int ID_MyCalShowProjEvents =  102;
  public static final String FLD_MyCalShowProjEvents =  "MyCalShowProjEvents";

  public static final int ID_MyCalProjEventsIfProjAccessRights =  103;
  public static final String FLD_MyCalProjEventsIfProjAccessRights =  "MyCalProjEventsIfProjAccessRights";

  public static final int ID_MyCalProjEventsIfAssignedRes =  104;
  public static final String FLD_MyCalProjEventsIfAssignedRes =  "MyCalProjEventsIfAssignedRes";

  public static final int ID_MyCalProjEventsIfProjOwner =  105;
  public static final String FLD_MyCalProjEventsIfProjOwner =  "MyCalProjEventsIfProjOwner";

  public static final int ID_MyCalProjEventsIfInvited =  106;
  public static final String FLD_MyCalProjEventsIfInvited =  "MyCalProjEventsIfInvited";

  public static final int ID_MyCalShowActivityEvents =  107;
  public static final String FLD_MyCalShowActivityEvents =  "MyCalShowActivityEvents";

  public static final int ID_MyCalShowActivities =  108;
  public static final String FLD_MyCalShowActivities =  "MyCalShowActivities";

  /**
   * Field 109 has no non-empty value string, while field 110 carries "2" under the string type
   * code.
   */
  public static final int ID_MyReportsFilter =  109;
  public static final String FLD_MyReportsFilter =  "MyReportsFilter";

  public static final int ID_MyReportsView =  110;
  public static final String FLD_MyReportsView =  "MyReportsView";

  /**
   * Fields 111 to 118 are all PortletData-backed, and each uses the string type code except field
   * 118.
   */
  public static final int ID_CostWorksheetDBGroup =  111;
  public static final String FLD_CostWorksheetDBGroup =  "CostWorksheetDBGroup";

  /**
   * Field 112's value string lists ten column names, each enclosed between pipe characters, so the
   * whole string begins and ends with '|'. A name added to the list needs a pipe on both sides to
   * keep that shape.
   */
  public static final int ID_CostWorksheetColumns =  112;
  public static final String FLD_CostWorksheetColumns =  "CostWorksheetColumns";

  /**
   * Field 113 carries "project_name ASC", a column name and a direction separated by a space.
   * Field 115 holds only a direction, "ASC".
   */
  public static final int ID_CostWorksheetSort =  113;
  public static final String FLD_CostWorksheetSort =  "CostWorksheetSort";

  public static final int ID_CostWorksheetGroupField =  114;
  public static final String FLD_CostWorksheetGroupField =  "CostWorksheetGroupField";

  public static final int ID_CostWorksheetGroupOrder =  115;
  public static final String FLD_CostWorksheetGroupOrder =  "CostWorksheetGroupOrder";

  public static final int ID_CostWorksheetGroupBandColor =  116;
  public static final String FLD_CostWorksheetGroupBandColor =  "CostWorksheetGroupBandColor";

  public static final int ID_CostWorksheetGroupTextColor =  117;
  public static final String FLD_CostWorksheetGroupTextColor =  "CostWorksheetGroupTextColor";

  public static final int ID_CostWorksheetGroupBandTitle =  118;
  public static final String FLD_CostWorksheetGroupBandTitle =  "CostWorksheetGroupBandTitle";

  /**
   * Field 119 is the last entry, so its index is one less than the array length of 120. A new
   * field would go after it with ID 120, a matching FLD_ constant and a first argument of 120.
   */
  public static final int ID_ExternalPortletData =  119;
  public static final String FLD_ExternalPortletData =  "ExternalPortletData";

  
  

  /**
   * The primary key is field 0 alone, DashboardId. The DashUser join also uses index 0 on this
   * side.
   */
  private static final int[] primaryKeyIds = new int[] { ID_DashboardId };


  /**
   * A zero-length int array passed to the base constructor in the position after primaryKeyIds.
   */
  private static final int[] emptyKeyIds = new int[0];


  /**
   * Both this and defaultFilter are null and are passed unchanged to the base constructor.
   */
  private static final String[] defaultOrderFields = null;
  private static final String defaultFilter = null;


  /**
   * The only join, named DashUser. Its condition equates dashboard.dashboard_id with
   * dashuser.dashboard_id using the *= outer-join operator, and it pairs field 0 of this object
   * with field 0 of DashboardUser. It is built with DeleteMethod.DeleteRow and a final false. The
   * table dashuser is the same one whose rows PrivateDashboard counts.
   */
  private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] { 

  new JoinedObjectDef("DashUser", "dashboard.dashboard_id*=dashuser.dashboard_id", DASHBOARD_BO_NAME, new int[] { 0 }, "DashboardUser", new int[] { 0 }, DeleteMethod.DeleteRow, false)


};
  /**
   * The field list handed to the base constructor. Each entry's first argument equals its array
   * position and its ID_ constant, and its second argument is the matching FLD_ constant. The
   * third argument is either '=' followed by SQL over the dashboard table or the name of another
   * field in this array. Every entry passes FieldRollupType.NONE, so none is rolled up. The
   * FieldDef.parseNumber and enum lookups inside the array run once, during class initialization.
   */
  private static final FieldDef[] fieldDefs = new FieldDef[] { new FieldDef(0, FLD_DashboardId, "=dashboard.dashboard_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(1, FLD_DashboardName, "=dashboard.dashboard_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null), 

  new FieldDef(2, FLD_UserId, "=dashboard.user_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(3, FLD_FilterTableName, "=dashboard.table_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(4, FLD_FilterTableId, "=dashboard.fk_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(5, FLD_FilterLocked, "=dashboard.lock_filter_flag", "", "", 4009, FieldAccess.None, "false", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null), 

  new FieldDef(6, FLD_MaxRowsPerPortlet, "=dashboard.max_rows_per_portlet", "", "", 4007, FieldAccess.None, "10", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("2"), FieldDef.parseNumber("100"), null, null, null, null, null), 

  new FieldDef(7, FLD_PortletSettingsData, "=dashboard.portlet_settings_data", "", "", 4018, FieldAccess.ServerOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(8, FLD_PortletData, "PortletSettingsData", "", "", 4009, FieldAccess.None, "false", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null), 

  new FieldDef(9, FLD_DashboardLayoutData, "=dashboard.dashboard_layout_data", "", "", 4010, FieldAccess.None, "MyProjects,Static,49.9%,Left,MyCalendar,Static,49.9%,Left,CommCenter,Static,49.9%,Right,ProjectInitiationBIC,Static,49.9%,Right", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(10, FLD_LastUpdateDate, "=dashboard.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(11, FLD_CreateDate, "=dashboard.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(12, FLD_CreateUser, "=dashboard.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(13, FLD_LastUpdateUser, "=dashboard.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(14, FLD_Users, "DashboardId,PrivateDashboard", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(15, FLD_PrivateDashboard, "={ORA}decode((select count(*) from dashuser internal_alias_dashuser where dashboard.dashboard_id = internal_alias_dashuser.dashboard_id), 0, 'Y','N'){/ORA}{SS} (CASE (select count(*) from dashuser internal_alias_dashuser where dashboard.dashboard_id = internal_alias_dashuser.dashboard_id) WHEN 0 THEN 'Y' ELSE 'N' END) {/SS} ", "", "", 4017, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(16, FLD_SchedPerfToDateValues, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(17, FLD_SchedPerfForecastAtCompletion, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(18, FLD_EVPerfToDateValues, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(19, FLD_EVPerfForecastAtCompletion, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(20, FLD_IndexPerfSchedule, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(21, FLD_IndexPerfCost, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(22, FLD_IndexPerfToComplete, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(23, FLD_ProjStatisticsColumnInfo, "PortletData", "", "", 4010, FieldAccess.None, "ResourceName;StartDate;FinishDate", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(24, FLD_ProjStatisticsGroupingInfo, "PortletData", "", "", 4010, FieldAccess.None, "", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(25, FLD_ProjStatisticsSortBy, "PortletData", "", "", 4010, FieldAccess.None, "Name", null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, null, null, null, null, null), 

  new FieldDef(26, FLD_ProjStatisticsSortOrder, "PortletData", "", "", 4011, FieldAccess.None, SortOrder.getSortOrder("so_asc").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "SortOrder", null, null, null, null), 

  new FieldDef(27, FLD_ProjStatisticsShowFieldTitle, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(28, FLD_ProjStatisticsShowFieldRollups, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(29, FLD_WorkflowIfAccessRights, "PortletData", "", "", 4009, FieldAccess.None, "false", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(30, FLD_WorkflowIfReviewer, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(31, FLD_WorkflowIfProjInitiator, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(32, FLD_WorkflowIfProjOwner, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(33, FLD_WorkflowIfProjInitiatedBefore, "PortletData", "", "", 4007, FieldAccess.None, "30", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, FieldDef.parseNumber("1"), FieldDef.parseNumber("999"), null, null, null, null, null), 

  new FieldDef(34, FLD_WorkflowIfDocsInitiatedBefore, "PortletData", "", "", 4007, FieldAccess.None, "30", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null, null, null, null, null), 

  new FieldDef(35, FLD_ResTeamSummaryResTeam, "PortletData", "", "", 4010, FieldAccess.None, "", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(36, FLD_ResReqFilter, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(37, FLD_ResReqOrganizeBy, "PortletData", "", "", 4010, FieldAccess.None, "", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(38, FLD_ResReqRoleTeam, "PortletData", "", "", 4010, FieldAccess.None, "", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(39, FLD_ResReqRoleTeamId, "ResReqRoleTeam", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(40, FLD_ResReqRoleTeamName, "ResReqRoleTeam", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(41, FLD_ResReqProjCode, "PortletData", "", "", 4010, FieldAccess.None, "", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(42, FLD_ResReqProjCodeId, "ResReqProjCode", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(43, FLD_ResReqProjCodeName, "ResReqProjCode", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(44, FLD_ResAnalysisChartType, "PortletData", "", "", 4011, FieldAccess.None, ChartType.getChartType("ct_stacked_bar").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "ChartType", null, null, null, null), 

  new FieldDef(45, FLD_ResAnalysisShowUnits, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(46, FLD_ResAnalysisShowLimit, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(47, FLD_ResAnalysisShowAllocationLimit, "PortletData", "", "", 4009, FieldAccess.None, "false", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(48, FLD_ResAnalysisShowNextNWeeks, "PortletData", "", "", 4007, FieldAccess.None, "1", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, FieldDef.parseNumber("1"), FieldDef.parseNumber("99"), null, null, null, null, null), 

  new FieldDef(49, FLD_ResAnalysisShowPreviousNWeeks, "PortletData", "", "", 4007, FieldAccess.None, "1", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, FieldDef.parseNumber("1"), FieldDef.parseNumber("99"), null, null, null, null, null), 

  new FieldDef(50, FLD_ResAnalysisColorTheme, "PortletData", "", "", 4011, FieldAccess.None, ColorTheme.getColorTheme("th_pastel").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "ColorTheme", null, null, null, null), 

  new FieldDef(51, FLD_ResAnalysisGroupByType, "PortletData", "", "", 4010, FieldAccess.None, "Project", null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, null, null, null, null, null), 

  new FieldDef(52, FLD_ResAnalysisGroupById, "PortletData", "", "", 4010, FieldAccess.None, "", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(53, FLD_ResAnalysisSelectedResType, "PortletData", "", "", 4010, FieldAccess.None, "", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(54, FLD_ResAnalysisSelectedResId, "PortletData", "", "", 4010, FieldAccess.None, "", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(55, FLD_PortfolioViewAssignments, "PortletData", "", "", 4010, FieldAccess.None, "", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(56, FLD_MyProjectsIfAccessRights, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(57, FLD_MyProjectsIfAssignedRes, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(58, FLD_MyProjectsIfProjOwner, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(59, FLD_MyProjectsIfInvited, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(60, FLD_MyWorkgroupsShowWorkflowWorkgroups, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(61, FLD_MyActivitiesShowNextNDays, "PortletData", "", "", 4007, FieldAccess.None, "10", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null, null, null, null, null), 

  new FieldDef(62, FLD_MyRisksColumnInfo, "PortletData", "", "", 4010, FieldAccess.None, "Default;RiskPriority;ResourceName;RiskType;RiskStatusCode", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(63, FLD_MyRisksByResponsibleManager, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(64, FLD_MyRisksByWbs, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(65, FLD_MyRisksByResource, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(66, FLD_MyRisksByProjectOwner, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(67, FLD_MyRisksByProjectInvited, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(68, FLD_MyRisksByProjectTeamMember, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(69, FLD_MyRisksDisplay, "PortletData", "", "", 4010, FieldAccess.None, "RS_Open", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(70, FLD_MyIssuesColumnInfo, "PortletData", "", "", 4010, FieldAccess.None, "Default;IssuePriority;ResourceName;ResolveDate;IssueStatusCode", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(71, FLD_MyIssuesSortBy, "PortletData", "", "", 4010, FieldAccess.None, "IssueName", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(72, FLD_MyIssuesSortOrder, "PortletData", "", "", 4011, FieldAccess.None, SortOrder.getSortOrder("so_asc").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, "SortOrder", null, null, null, null), 

  new FieldDef(73, FLD_MyIssuesShowTitle, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(74, FLD_MyIssuesShowRollups, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(75, FLD_MyIssuesShowCodeValue, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(76, FLD_MyIssuesShowCodeDesc, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(77, FLD_MyIssuesHideBandIfEmpty, "PortletData", "", "", 4009, FieldAccess.None, "false", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(78, FLD_MyIssuesFilter, "PortletData", "", "", 4023, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(79, FLD_MyIssuesFilterDescription, "PortletData", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(80, FLD_MyIssuesShowChartView, "PortletData", "", "", 4009, FieldAccess.None, "false", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(81, FLD_MyIssuesColorTheme, "PortletData", "", "", 4011, FieldAccess.None, ColorTheme.getColorTheme("th_pastel").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "ColorTheme", null, null, null, null), 

  new FieldDef(82, FLD_MyIssuesChartType, "PortletData", "", "", 4011, FieldAccess.None, ChartType.getChartType("ct_pie").toString(), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "ChartType", null, null, null, null), 

  new FieldDef(83, FLD_MyIssuesGroups, "PortletData", "", "", 4010, FieldAccess.None, "ProjectId,15,SO_ASC", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(84, FLD_MyIssuesIfProjAccessRights, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(85, FLD_MyIssuesIfProjOwner, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(86, FLD_MyIssuesIfIssueAccessRights, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(87, FLD_MyIssuesIfIssueOwner, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(88, FLD_MyIssuesIfAssignedRes, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(89, FLD_MyIssuesDisplay, "PortletData", "", "", 4010, FieldAccess.None, "IS_Open", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(90, FLD_CommCenterFilter, "PortletData", "", "", 4010, FieldAccess.None, "2", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(91, FLD_CommCenterIfAssignedRes, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(92, FLD_CommCenterIfAccessRights, "PortletData", "", "", 4009, FieldAccess.None, "false", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(93, FLD_CommCenterIfInvited, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(94, FLD_MyEventsShowProjEvents, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(95, FLD_MyEventsProjEventsIfAccessRights, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(96, FLD_MyEventsProjEventsIfAssignedRes, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(97, FLD_MyEventsProjEventsIfProjOwner, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(98, FLD_MyEventsProjEventsIfInvited, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(99, FLD_MyEventsActivityEvents, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(100, FLD_MyEventsShowPreviousNDays, "PortletData", "", "", 4007, FieldAccess.None, "5", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null, null, null, null, null), 

  new FieldDef(101, FLD_MyEventsShowNextNDays, "PortletData", "", "", 4007, FieldAccess.None, "30", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, FieldDef.parseNumber("0"), FieldDef.parseNumber("999"), null, null, null, null, null), 

  new FieldDef(102, FLD_MyCalShowProjEvents, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(103, FLD_MyCalProjEventsIfProjAccessRights, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(104, FLD_MyCalProjEventsIfAssignedRes, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(105, FLD_MyCalProjEventsIfProjOwner, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(106, FLD_MyCalProjEventsIfInvited, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(107, FLD_MyCalShowActivityEvents, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(108, FLD_MyCalShowActivities, "PortletData", "", "", 4009, FieldAccess.None, "true", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(109, FLD_MyReportsFilter, "PortletData", "", "", 4010, FieldAccess.None, "", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(110, FLD_MyReportsView, "PortletData", "", "", 4010, FieldAccess.None, "2", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(111, FLD_CostWorksheetDBGroup, "PortletData", "", "", 4010, FieldAccess.None, "", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(112, FLD_CostWorksheetColumns, "PortletData", "", "", 4010, FieldAccess.None, "|bdgt_orig_amnt|bdgt_revised|bdgt_projected|cmmt_orig_amnt|cmmt_apprvd_rev|cmmt_revised|cmmt_projected|projected_var|actuals_received|actuals_issued|", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(113, FLD_CostWorksheetSort, "PortletData", "", "", 4010, FieldAccess.None, "project_name ASC", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(114, FLD_CostWorksheetGroupField, "PortletData", "", "", 4010, FieldAccess.None, "", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(115, FLD_CostWorksheetGroupOrder, "PortletData", "", "", 4010, FieldAccess.None, "ASC", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(116, FLD_CostWorksheetGroupBandColor, "PortletData", "", "", 4010, FieldAccess.None, "6", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(117, FLD_CostWorksheetGroupTextColor, "PortletData", "", "", 4010, FieldAccess.None, "28", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(118, FLD_CostWorksheetGroupBandTitle, "PortletData", "", "", 4009, FieldAccess.None, "", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 

  new FieldDef(119, FLD_ExternalPortletData, "PortletData", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null) };

  /**
   * Search settings returned by the three getters at the end of the class: no indices, no display
   * field and no stored fields. Unlike the other statics, these three are not final.
   */
  private static String[] searchIndices = new String[0];
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = new String[0];

  /**
   * Built from the finished fieldDefs array, so it must stay below that declaration. Static
   * initializers run in textual order, and placing this line higher would pass null to
   * fieldIndexByName.
   */
  private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);
  /**
   * Built by fieldIndexByIntegrationName from the same array and stored under the name
   * fieldIndexByLabel. Like the map above, it is computed once when the class loads and depends on
   * fieldDefs being declared first.
   */
  private static final Map<String, Integer> fieldIndexByLabel = fieldIndexByIntegrationName(fieldDefs);

  //Singleton
  public static final DashboardDef DASHBOARD_DEF = new DashboardDef();

  /**
   * Private, so the only instance is the one created for DASHBOARD_DEF. That initializer sits
   * below every static this constructor reads; moving it above fieldDefs or the maps would run
   * this constructor while they are still null.
   */
  private DashboardDef()
  {
    // Every argument is either a static of this class or a literal, so the definition depends on
    // nothing outside this class. The arrays and maps are passed as the same objects the static
    // fields hold.
    super(DASHBOARD_BO_NAME, DASHBOARD_SERVER_BO_NAME, DASHBOARD_INTEGRATION_BO_NAME,  dashboardTableName, databaseName, false, false, primaryKeyIds, 
          emptyKeyIds, -1, -1, fieldDefs, 
          fieldIndexByName, fieldIndexByLabel, joinedObjectDefs,  defaultOrderFields, defaultFilter, false);
  }

  /**
   * Returns the fixed text "BusinessObjectDef[Dashboard]". It writes Dashboard as a literal
   * instead of using DASHBOARD_BO_NAME, so renaming the object does not change this output.
   */
  @Override
  public String toString()
  {
    return ("BusinessObjectDef[" + "Dashboard" + "]");
  }
    
    /**
     * Returns true on every call, without looking at any field, user or object state.
     */
    @Override
    public boolean canCreate() {
        return true;
    }
    
  /**
   * Returns the searchIndices array itself, which starts out empty rather than null.
   */
  @Override
  public String[] getSearchIndices() {
    return searchIndices;
  }
  
  /**
   * Returns searchDisplayField, which starts out null. A caller must handle null here, even though
   * the other two search getters return empty arrays.
   */
  @Override
  public String getSearchDisplayField() {
    return searchDisplayField;
  }
  
  /**
   * Returns the searchStoredFields array itself, which starts out empty, the same as
   * searchIndices.
   */
  @Override
  public String[] getSearchStoredFields() {
    return searchStoredFields;
  }
}
