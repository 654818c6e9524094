/*
 * Describes, as fixed metadata, a ProjPortalSettings business object read from the project table
 * joined to projwbs rows whose proj_node_flag is 'Y', exposing 108 fields numbered 0 to 107. The
 * int ID constants, the FLD name constants and the fieldDefs entries line up one for one in the
 * same order, and keyFieldIds, the join and the two lookup maps all refer back to that numbering.
 * WbsId, Name and ProjectId carry '=' column expressions, Settings is declared ServerOnly, and
 * every field after it names Settings as its source with its own type code, access, optional
 * default and flags. All of it is built in static initializers in textual order, ending with the
 * single PROJPORTALSETTINGS_DEF instance that hands these arrays and maps to
 * StaticBusinessObjectDef; search metadata is empty and canCreate reports false.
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
import com.pelsavia.enm.EarnedValueDisplayType;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.enm.ThresholdValue;

import java.util.Map;

/**
 * Business Object definition class for database table project.
 */
public class ProjPortalSettingsDef extends StaticBusinessObjectDef
{

  /**
   * Private, so the PROJPORTALSETTINGS_DEF constant at the bottom of the class is the only
   * instance that can exist. The constructor reads the static arrays and maps directly, which
   * works only because that singleton is declared after all of them.
   */
  private ProjPortalSettingsDef() 
  {
    // Passes the three names, the table name and alias, the key arrays, the field table, both name
    // maps, the join list, the related-object names and the default filter to the base class, with
    // the literal booleans and the two -1 values fixed for this object. Every non-constant static
    // referenced here must already be initialized when this runs, so moving any of them below the
    // singleton declaration would hand the base class null instead of the array or map.
    super(
      PROJPORTALSETTINGS_BO_NAME, 
      PROJPORTALSETTINGS_SERVER_BO_NAME, 
      PROJPORTALSETTINGS_INTEGRATION_BO_NAME, 
      tableName, 
      tableAlias, 
      false,
      false,
      keyFieldIds, 
      childKeyFieldIds, 
      -1,
      -1,
      fieldDefs, 
      fieldIdsByName, 
      fieldIdsByColumn, 
      joinedObjects, 
      relatedObjectNames, 
      defaultFilter, 
      false);
  }

  /**
   * Returns false on every call, independent of any field or argument, so no caller can ever see
   * this definition as creatable.
   */
  public boolean canCreate()
  {
    return false;
  }

  /**
   * Returns the static searchIndices array itself rather than a copy; it is created with length
   * zero, so callers get no search indices for this object.
   */
  public String[] getSearchIndices()
  {
    return searchIndices;
  }

  /**
   * Returns searchDisplayField, which is initialized to null, so callers must cope with a null
   * display field for this object.
   */
  public String getSearchDisplayField()
  {
    return searchDisplayField;
  }

  /**
   * Like getSearchIndices, hands back the static array by reference; it starts with length zero,
   * so iterating it yields no stored field names.
   */
  public String[] getSearchStoredFields()
  {
    return searchStoredFields;
  }

  /**
   * Builds its label from the BO name constant alone, giving
   * BusinessObjectDef[ProjPortalSettings]; the table name and field data are not included.
   */
  public String toString()
  {
    return "BusinessObjectDef[" + PROJPORTALSETTINGS_BO_NAME + "]";
  }

 /**
  * The name of this business object
  */
  public static final String PROJPORTALSETTINGS_BO_NAME = "ProjPortalSettings";

 /**
  * The integration name of this business object
  */
  public static final String PROJPORTALSETTINGS_INTEGRATION_BO_NAME = "";

 /**
  * The server name of this business object
  */
  public static final String PROJPORTALSETTINGS_SERVER_BO_NAME = "ProjPortalSettings";

 /**
  * The name of the primary table for this Business Object definition
  */
  private static final String tableName = "project";

  /**
   * Alias handed to the base constructor next to tableName; the join condition and the '='
   * expressions in fieldDefs spell out the table names project and projwbs in full instead of
   * going through an alias.
   */
  private static final String tableAlias = "";

  /**
   * Field 0. Its definition reads the expression =projwbs.wbs_id, so the value comes from the
   * joined Projwbs row rather than the project table; it is declared ReadOnly, has no default and
   * uses type code 4006, the same code as ProjectId.
   */
  public static final int ID_WbsId = 0;
  /**
   * Field name for field WbsId
   */
  public static final String FLD_WbsId = "WbsId";

  /**
   * Field 1, read from =projwbs.wbs_name through the same join as WbsId; declared ReadOnly with no
   * default and type code 4010, the code also used by LastModifiedBy, the portlet lists and the
   * other name-like settings further down.
   */
  public static final int ID_Name = 1;
  /**
   * Field name for field Name
   */
  public static final String FLD_Name = "Name";

  /**
   * Field 2 and the only key field. keyFieldIds and the Projwbs join both name it by the literal
   * 2, so this constant must keep the value 2 or those arrays must be edited to match. Its
   * expression =project.proj_id is the project side of the join condition, and it is declared
   * ReadOnly.
   */
  public static final int ID_ProjectId = 2;
  /**
   * Field name for field ProjectId
   */
  public static final String FLD_ProjectId = "ProjectId";

  /**
   * Field 3, the only ServerOnly field and the only one with type code 4018. Its third argument
   * names ProjectId, and it is the last definition whose first boolean flag is false; from field 4
   * onward every definition names Settings as its source and sets that flag to true.
   */
  public static final int ID_Settings = 3;
  /**
   * Field name for field Settings
   */
  public static final String FLD_Settings = "Settings";

  /**
   * Field 4, declared ReadOnly with no default; it is the only definition using type code 4001 and
   * the first to name Settings as its source with the first boolean flag set.
   */
  public static final int ID_LastModifiedDate = 4;
  /**
   * Field name for field LastModifiedDate
   */
  public static final String FLD_LastModifiedDate = "LastModifiedDate";

  /**
   * Field 5, declared ReadOnly like field 4 but with type code 4010 and no default value.
   */
  public static final int ID_LastModifiedBy = 5;
  /**
   * Field name for field LastModifiedBy
   */
  public static final String FLD_LastModifiedBy = "LastModifiedBy";

  /**
   * Field 6 defaults to a comma-separated list of five portlet names running from
   * ProjectProjectStatistics to ExpeditionCostWorksheet. Its access is FieldAccess.None, as it is
   * for most settings fields from here on.
   */
  public static final int ID_WidePortlets = 6;
  /**
   * Field name for field WidePortlets
   */
  public static final String FLD_WidePortlets = "WidePortlets";

  /**
   * Field 7 defaults to three comma-separated names, SpwList, ProjectCalendar and
   * CriticalActivities, using the same comma separator as field 6, whereas StatisticsColumns
   * separates its default entries with semicolons.
   */
  public static final int ID_NarrowPortlets = 7;
  /**
   * Field name for field NarrowPortlets
   */
  public static final String FLD_NarrowPortlets = "NarrowPortlets";

  /**
   * Field 8, type code 4007 with default "10"; the two numbers parsed by FieldDef.parseNumber, 2
   * and 100, bracket that default, so a new default should stay between them.
   */
  public static final int ID_NumberRowsInTable = 8;
  /**
   * Field name for field NumberRowsInTable
   */
  public static final String FLD_NumberRowsInTable = "NumberRowsInTable";

  /**
   * Field 9 is the first of many type-4009 fields whose default is the string "true" or "false";
   * this one starts as "true".
   */
  public static final int ID_TeamInvitedViewProjectDocs = 9;
  /**
   * Field name for field TeamInvitedViewProjectDocs
   */
  public static final String FLD_TeamInvitedViewProjectDocs = "TeamInvitedViewProjectDocs";

  /**
   * Field 10, type 4009 with default "true"; fields 10 to 12 form a run whose definitions are
   * identical apart from id and name.
   */
  public static final int ID_CalendarProject = 10;
  /**
   * Field name for field CalendarProject
   */
  public static final String FLD_CalendarProject = "CalendarProject";

  /**
   * Field 11, defined exactly like fields 10 and 12, so a change made to one calendar flag's
   * definition is not picked up by its siblings.
   */
  public static final int ID_CalendarActivity = 11;
  /**
   * Field name for field CalendarActivity
   */
  public static final String FLD_CalendarActivity = "CalendarActivity";

  /**
   * Field 12, the third calendar flag, also defaulting to "true"; its name differs from field 11's
   * only by the plural ending, so lookups through fieldIdsByName must use the exact string.
   */
  public static final int ID_CalendarActivities = 12;
  /**
   * Field name for field CalendarActivities
   */
  public static final String FLD_CalendarActivities = "CalendarActivities";

  /**
   * Field 13, type 4007 with default "10" and parsed numbers 0 and 999 around it; unlike
   * NumberRowsInTable it also sets the third boolean flag, which it shares with field 14.
   */
  public static final int ID_CompMilestonesDaysBeforeNow = 13;
  /**
   * Field name for field CompMilestonesDaysBeforeNow
   */
  public static final String FLD_CompMilestonesDaysBeforeNow = "CompMilestonesDaysBeforeNow";

  /**
   * Field 14 mirrors field 13 in every argument but id and name: type 4007, default "10", parsed
   * numbers 0 and 999 and the third flag set.
   */
  public static final int ID_UnCompMilestonesDaysAfterNow = 14;
  /**
   * Field name for field UnCompMilestonesDaysAfterNow
   */
  public static final String FLD_UnCompMilestonesDaysAfterNow = "UnCompMilestonesDaysAfterNow";

  /**
   * Field 15 opens a group of three schedule-performance flags; it and field 16 default to "true"
   * while field 17 defaults to "false".
   */
  public static final int ID_SchedulePerformanceToDate = 15;
  /**
   * Field name for field SchedulePerformanceToDate
   */
  public static final String FLD_SchedulePerformanceToDate = "SchedulePerformanceToDate";

  /**
   * Field 16, type 4009 with default "true", the same shape as field 15.
   */
  public static final int ID_SchedulePerformanceForecastAtCompletion = 16;
  /**
   * Field name for field SchedulePerformanceForecastAtCompletion
   */
  public static final String FLD_SchedulePerformanceForecastAtCompletion = "SchedulePerformanceForecastAtCompletion";

  /**
   * Field 17 defaults to "false"; that false default recurs on every field whose name ends in
   * AllowTeamAndInvited, namely 17, 20, 24, 25, 34 and 36.
   */
  public static final int ID_SchedulePerformanceAllowTeamAndInvited = 17;
  /**
   * Field name for field SchedulePerformanceAllowTeamAndInvited
   */
  public static final String FLD_SchedulePerformanceAllowTeamAndInvited = "SchedulePerformanceAllowTeamAndInvited";

  /**
   * Field 18 starts the earned-value group, which repeats the schedule group's pattern: two "true"
   * flags at 18 and 19, then an AllowTeamAndInvited flag at 20 set to "false".
   */
  public static final int ID_EarnedValuePerformanceToDate = 18;
  /**
   * Field name for field EarnedValuePerformanceToDate
   */
  public static final String FLD_EarnedValuePerformanceToDate = "EarnedValuePerformanceToDate";

  /**
   * Field 19, type 4009 with default "true", defined the same way as field 16.
   */
  public static final int ID_EarnedValuePerformanceForecastAtCompletion = 19;
  /**
   * Field name for field EarnedValuePerformanceForecastAtCompletion
   */
  public static final String FLD_EarnedValuePerformanceForecastAtCompletion = "EarnedValuePerformanceForecastAtCompletion";

  /**
   * Field 20 defaults to "false", matching field 17 in the schedule group.
   */
  public static final int ID_EarnedValuePerformanceAllowTeamAndInvited = 20;
  /**
   * Field name for field EarnedValuePerformanceAllowTeamAndInvited
   */
  public static final String FLD_EarnedValuePerformanceAllowTeamAndInvited = "EarnedValuePerformanceAllowTeamAndInvited";

  /**
   * Field 21 begins the index-performance group of four flags; fields 21, 22 and 23 default to
   * "true".
   */
  public static final int ID_IndexPerformanceSchedule = 21;
  /**
   * Field name for field IndexPerformanceSchedule
   */
  public static final String FLD_IndexPerformanceSchedule = "IndexPerformanceSchedule";

  /**
   * Field 22, type 4009 with default "true", defined the same as fields 21 and 23.
   */
  public static final int ID_IndexPerformanceCost = 22;
  /**
   * Field name for field IndexPerformanceCost
   */
  public static final String FLD_IndexPerformanceCost = "IndexPerformanceCost";

  /**
   * Field 23, the last of the three "true" index flags before the AllowTeamAndInvited flag at 24.
   */
  public static final int ID_IndexPerformanceToComplete = 23;
  /**
   * Field name for field IndexPerformanceToComplete
   */
  public static final String FLD_IndexPerformanceToComplete = "IndexPerformanceToComplete";

  /**
   * Field 24 defaults to "false" and closes the index-performance group.
   */
  public static final int ID_IndexPerformanceAllowTeamAndInvited = 24;
  /**
   * Field name for field IndexPerformanceAllowTeamAndInvited
   */
  public static final String FLD_IndexPerformanceAllowTeamAndInvited = "IndexPerformanceAllowTeamAndInvited";

  /**
   * Field 25 defaults to "false" and sits ahead of the other statistics settings, fields 26 to 31.
   */
  public static final int ID_StatisticsAllowTeamAndInvited = 25;
  /**
   * Field name for field StatisticsAllowTeamAndInvited
   */
  public static final String FLD_StatisticsAllowTeamAndInvited = "StatisticsAllowTeamAndInvited";

  /**
   * Field 26 defaults to ResourceName;StartDate;FinishDate, three names split by semicolons, while
   * the portlet lists in fields 6 and 7 use commas, so any code splitting these defaults must use
   * the separator that matches each field.
   */
  public static final int ID_StatisticsColumns = 26;
  /**
   * Field name for field StatisticsColumns
   */
  public static final String FLD_StatisticsColumns = "StatisticsColumns";

  /**
   * Field 27, type 4010, with a null default and otherwise the same arguments as field 26.
   */
  public static final int ID_StatisticsGroups = 27;
  /**
   * Field name for field StatisticsGroups
   */
  public static final String FLD_StatisticsGroups = "StatisticsGroups";

  /**
   * Field 28 is backed by the SortOrder enum: its default is SortOrder.getSortOrder called with an
   * empty argument and converted with toString once, during class initialization, and the name
   * "SortOrder" is passed later in the argument list. It also sets the third boolean flag.
   */
  public static final int ID_StatisticsSortOrder = 28;
  /**
   * Field name for field StatisticsSortOrder
   */
  public static final String FLD_StatisticsSortOrder = "StatisticsSortOrder";

  /**
   * Field 29 defaults to "Name" and sets the third flag like field 28, but it uses type 4010
   * rather than 4011 and carries no enum name.
   */
  public static final int ID_StatisticsSortBy = 29;
  /**
   * Field name for field StatisticsSortBy
   */
  public static final String FLD_StatisticsSortBy = "StatisticsSortBy";

  /**
   * Field 30, a type-4009 flag defaulting to "true", paired with field 31.
   */
  public static final int ID_StatisticsGroupShowTitle = 30;
  /**
   * Field name for field StatisticsGroupShowTitle
   */
  public static final String FLD_StatisticsGroupShowTitle = "StatisticsGroupShowTitle";

  /**
   * Field 31, the same definition as field 30 and the last of the statistics settings.
   */
  public static final int ID_StatisticsGroupShowRollups = 31;
  /**
   * Field name for field StatisticsGroupShowRollups
   */
  public static final String FLD_StatisticsGroupShowRollups = "StatisticsGroupShowRollups";

  /**
   * Field 32, type 4010 with default "ALL".
   */
  public static final int ID_RisksDisplay = 32;
  /**
   * Field name for field RisksDisplay
   */
  public static final String FLD_RisksDisplay = "RisksDisplay";

  /**
   * Field 33, type 4010 with no default; it and field 32 are the only risk fields in the table.
   */
  public static final int ID_ProjPortalRisksColumnInfo = 33;
  /**
   * Field name for field ProjPortalRisksColumnInfo
   */
  public static final String FLD_ProjPortalRisksColumnInfo = "ProjPortalRisksColumnInfo";

  /**
   * Field 34 defaults to "false" and is the only health field in the table.
   */
  public static final int ID_HealthAllowTeamAndInvited = 34;
  /**
   * Field name for field HealthAllowTeamAndInvited
   */
  public static final String FLD_HealthAllowTeamAndInvited = "HealthAllowTeamAndInvited";

  /**
   * Field 35, type 4010 with default "IS_Open"; the other issue settings sit later at 77 to 90, so
   * issue fields are not contiguous by id.
   */
  public static final int ID_IssuesDisplay = 35;
  /**
   * Field name for field IssuesDisplay
   */
  public static final String FLD_IssuesDisplay = "IssuesDisplay";

  /**
   * Field 36 defaults to "false", like the other AllowTeamAndInvited flags.
   */
  public static final int ID_IssuesAllowTeamAndInvited = 36;
  /**
   * Field name for field IssuesAllowTeamAndInvited
   */
  public static final String FLD_IssuesAllowTeamAndInvited = "IssuesAllowTeamAndInvited";

  /**
   * Field 37 starts three type-4009 ProjectCommCtr flags whose defaults are "true", "false" and
   * "true" in id order.
   */
  public static final int ID_ProjectCommCtrResource = 37;
  /**
   * Field name for field ProjectCommCtrResource
   */
  public static final String FLD_ProjectCommCtrResource = "ProjectCommCtrResource";

  /**
   * Field 38, the middle ProjectCommCtr flag and the only one of the three defaulting to "false".
   */
  public static final int ID_ProjectCommCtrOBS = 38;
  /**
   * Field name for field ProjectCommCtrOBS
   */
  public static final String FLD_ProjectCommCtrOBS = "ProjectCommCtrOBS";

  /**
   * Field 39 defaults to "true", like field 37.
   */
  public static final int ID_ProjectCommCtrInvited = 39;
  /**
   * Field name for field ProjectCommCtrInvited
   */
  public static final String FLD_ProjectCommCtrInvited = "ProjectCommCtrInvited";

  /**
   * Field 40 opens eleven Except, Warn and Crit triples running to field 72. Only the two
   * PerfSched triples, 40 to 42 and 46 to 48, use type 4007 with string defaults 50, 25 and 50 and
   * parsed numbers 0 and 32767 around them; every other triple uses type 4011 with ThresholdValue
   * defaults.
   */
  public static final int ID_ThreshPerfSchedToDateExcept = 40;
  /**
   * Field name for field ThreshPerfSchedToDateExcept
   */
  public static final String FLD_ThreshPerfSchedToDateExcept = "ThreshPerfSchedToDateExcept";

  /**
   * Field 41, the Warn member of its triple, defaults to "25", half the Except and Crit defaults,
   * within the same parsed pair 0 and 32767.
   */
  public static final int ID_ThreshPerfSchedToDateWarn = 41;
  /**
   * Field name for field ThreshPerfSchedToDateWarn
   */
  public static final String FLD_ThreshPerfSchedToDateWarn = "ThreshPerfSchedToDateWarn";

  /**
   * Field 42 repeats field 40's default of "50", so Except and Crit start equal in this triple.
   */
  public static final int ID_ThreshPerfSchedToDateCrit = 42;
  /**
   * Field name for field ThreshPerfSchedToDateCrit
   */
  public static final String FLD_ThreshPerfSchedToDateCrit = "ThreshPerfSchedToDateCrit";

  /**
   * Field 43 switches to type 4011: its default is
   * ThresholdValue.getThresholdValue("10").toString(), computed once during class initialization,
   * and the name "ThresholdValue" appears among the later arguments. Because it runs in a static
   * initializer, an exception from that lookup would stop this class from loading.
   */
  public static final int ID_ThreshPerfCostToDateExcept = 43;
  /**
   * Field name for field ThreshPerfCostToDateExcept
   */
  public static final String FLD_ThreshPerfCostToDateExcept = "ThreshPerfCostToDateExcept";

  /**
   * Field 44, the Warn member of this triple, looks up ThresholdValue "5" where its neighbours use
   * "10"; that 10, 5, 10 pattern holds in every ThresholdValue triple from here to field 72.
   */
  public static final int ID_ThreshPerfCostToDateWarn = 44;
  /**
   * Field name for field ThreshPerfCostToDateWarn
   */
  public static final String FLD_ThreshPerfCostToDateWarn = "ThreshPerfCostToDateWarn";

  /**
   * Field 45, the Crit member, defaults through getThresholdValue("10") and sets the third flag
   * like the rest of its triple.
   */
  public static final int ID_ThreshPerfCostToDateCrit = 45;
  /**
   * Field name for field ThreshPerfCostToDateCrit
   */
  public static final String FLD_ThreshPerfCostToDateCrit = "ThreshPerfCostToDateCrit";

  /**
   * Field 46 returns to the numeric form of fields 40 to 42: type 4007, default "50" and parsed
   * numbers 0 and 32767.
   */
  public static final int ID_ThreshPerfSchedAtCompExcept = 46;
  /**
   * Field name for field ThreshPerfSchedAtCompExcept
   */
  public static final String FLD_ThreshPerfSchedAtCompExcept = "ThreshPerfSchedAtCompExcept";

  /**
   * Field 47, the Warn member, defaults to "25" within 0 to 32767, matching field 41.
   */
  public static final int ID_ThreshPerfSchedAtCompWarn = 47;
  /**
   * Field name for field ThreshPerfSchedAtCompWarn
   */
  public static final String FLD_ThreshPerfSchedAtCompWarn = "ThreshPerfSchedAtCompWarn";

  /**
   * Field 48, the Crit member, defaults to "50", matching field 42.
   */
  public static final int ID_ThreshPerfSchedAtCompCrit = 48;
  /**
   * Field name for field ThreshPerfSchedAtCompCrit
   */
  public static final String FLD_ThreshPerfSchedAtCompCrit = "ThreshPerfSchedAtCompCrit";

  /**
   * Field 49 begins the PerfCostAtComp triple, a ThresholdValue field defaulting through
   * getThresholdValue("10") like field 43.
   */
  public static final int ID_ThreshPerfCostAtCompExcept = 49;
  /**
   * Field name for field ThreshPerfCostAtCompExcept
   */
  public static final String FLD_ThreshPerfCostAtCompExcept = "ThreshPerfCostAtCompExcept";

  /**
   * Field 50, the Warn member, defaults through getThresholdValue("5").
   */
  public static final int ID_ThreshPerfCostAtCompWarn = 50;
  /**
   * Field name for field ThreshPerfCostAtCompWarn
   */
  public static final String FLD_ThreshPerfCostAtCompWarn = "ThreshPerfCostAtCompWarn";

  /**
   * Field 51, the Crit member, goes back to getThresholdValue("10") and closes the twelve Perf
   * threshold fields 40 to 51.
   */
  public static final int ID_ThreshPerfCostAtCompCrit = 51;
  /**
   * Field name for field ThreshPerfCostAtCompCrit
   */
  public static final String FLD_ThreshPerfCostAtCompCrit = "ThreshPerfCostAtCompCrit";

  /**
   * Field 52 starts the twelve EV threshold fields 52 to 63; unlike the Perf group, even the EV
   * schedule triples are ThresholdValue-typed, so none of them carries parsed numbers.
   */
  public static final int ID_ThreshEVSchedToDateExcept = 52;
  /**
   * Field name for field ThreshEVSchedToDateExcept
   */
  public static final String FLD_ThreshEVSchedToDateExcept = "ThreshEVSchedToDateExcept";

  /**
   * Field 53, the Warn member of the first EV triple, defaults through getThresholdValue("5").
   */
  public static final int ID_ThreshEVSchedToDateWarn = 53;
  /**
   * Field name for field ThreshEVSchedToDateWarn
   */
  public static final String FLD_ThreshEVSchedToDateWarn = "ThreshEVSchedToDateWarn";

  /**
   * Field 54, the Crit member, defaults through getThresholdValue("10") and sets the third flag.
   */
  public static final int ID_ThreshEVSchedToDateCrit = 54;
  /**
   * Field name for field ThreshEVSchedToDateCrit
   */
  public static final String FLD_ThreshEVSchedToDateCrit = "ThreshEVSchedToDateCrit";

  /**
   * Field 55 opens the EVCostToDate triple with getThresholdValue("10") and the third flag set.
   */
  public static final int ID_ThreshEVCostToDateExcept = 55;
  /**
   * Field name for field ThreshEVCostToDateExcept
   */
  public static final String FLD_ThreshEVCostToDateExcept = "ThreshEVCostToDateExcept";

  /**
   * Field 56, the Warn member, defaults through getThresholdValue("5"), like every Warn field from
   * 44 on.
   */
  public static final int ID_ThreshEVCostToDateWarn = 56;
  /**
   * Field name for field ThreshEVCostToDateWarn
   */
  public static final String FLD_ThreshEVCostToDateWarn = "ThreshEVCostToDateWarn";

  /**
   * Field 57, the Crit member, defaults through getThresholdValue("10").
   */
  public static final int ID_ThreshEVCostToDateCrit = 57;
  /**
   * Field name for field ThreshEVCostToDateCrit
   */
  public static final String FLD_ThreshEVCostToDateCrit = "ThreshEVCostToDateCrit";

  /**
   * Field 58 opens the EVSchedAtComp triple, again type 4011 with getThresholdValue("10").
   */
  public static final int ID_ThreshEVSchedAtCompExcept = 58;
  /**
   * Field name for field ThreshEVSchedAtCompExcept
   */
  public static final String FLD_ThreshEVSchedAtCompExcept = "ThreshEVSchedAtCompExcept";

  /**
   * Field 59, the Warn member, defaults through getThresholdValue("5").
   */
  public static final int ID_ThreshEVSchedAtCompWarn = 59;
  /**
   * Field name for field ThreshEVSchedAtCompWarn
   */
  public static final String FLD_ThreshEVSchedAtCompWarn = "ThreshEVSchedAtCompWarn";

  /**
   * Field 60, the Crit member, defaults through getThresholdValue("10").
   */
  public static final int ID_ThreshEVSchedAtCompCrit = 60;
  /**
   * Field name for field ThreshEVSchedAtCompCrit
   */
  public static final String FLD_ThreshEVSchedAtCompCrit = "ThreshEVSchedAtCompCrit";

  /**
   * Field 61 opens the last EV triple, EVCostAtComp, with getThresholdValue("10").
   */
  public static final int ID_ThreshEVCostAtCompExcept = 61;
  /**
   * Field name for field ThreshEVCostAtCompExcept
   */
  public static final String FLD_ThreshEVCostAtCompExcept = "ThreshEVCostAtCompExcept";

  /**
   * Field 62, the Warn member, defaults through getThresholdValue("5").
   */
  public static final int ID_ThreshEVCostAtCompWarn = 62;
  /**
   * Field name for field ThreshEVCostAtCompWarn
   */
  public static final String FLD_ThreshEVCostAtCompWarn = "ThreshEVCostAtCompWarn";

  /**
   * Field 63, the Crit member, defaults through getThresholdValue("10") and closes the EV
   * thresholds.
   */
  public static final int ID_ThreshEVCostAtCompCrit = 63;
  /**
   * Field name for field ThreshEVCostAtCompCrit
   */
  public static final String FLD_ThreshEVCostAtCompCrit = "ThreshEVCostAtCompCrit";

  /**
   * Field 64 opens the index thresholds 64 to 72, three triples named CPI, SPI and TCPI, all
   * ThresholdValue-typed with the third flag set and the same 10, 5, 10 defaults.
   */
  public static final int ID_ThreshIndexCPIExcept = 64;
  /**
   * Field name for field ThreshIndexCPIExcept
   */
  public static final String FLD_ThreshIndexCPIExcept = "ThreshIndexCPIExcept";

  /**
   * Field 65, the CPI Warn member, defaults through getThresholdValue("5").
   */
  public static final int ID_ThreshIndexCPIWarn = 65;
  /**
   * Field name for field ThreshIndexCPIWarn
   */
  public static final String FLD_ThreshIndexCPIWarn = "ThreshIndexCPIWarn";

  /**
   * Field 66, the CPI Crit member, defaults through getThresholdValue("10").
   */
  public static final int ID_ThreshIndexCPICrit = 66;
  /**
   * Field name for field ThreshIndexCPICrit
   */
  public static final String FLD_ThreshIndexCPICrit = "ThreshIndexCPICrit";

  /**
   * Field 67 opens the SPI triple with getThresholdValue("10").
   */
  public static final int ID_ThreshIndexSPIExcept = 67;
  /**
   * Field name for field ThreshIndexSPIExcept
   */
  public static final String FLD_ThreshIndexSPIExcept = "ThreshIndexSPIExcept";

  /**
   * Field 68, the SPI Warn member, defaults through getThresholdValue("5").
   */
  public static final int ID_ThreshIndexSPIWarn = 68;
  /**
   * Field name for field ThreshIndexSPIWarn
   */
  public static final String FLD_ThreshIndexSPIWarn = "ThreshIndexSPIWarn";

  /**
   * Field 69, the SPI Crit member, defaults through getThresholdValue("10").
   */
  public static final int ID_ThreshIndexSPICrit = 69;
  /**
   * Field name for field ThreshIndexSPICrit
   */
  public static final String FLD_ThreshIndexSPICrit = "ThreshIndexSPICrit";

  /**
   * Field 70 opens the TCPI triple with getThresholdValue("10").
   */
  public static final int ID_ThreshIndexTCPIExcept = 70;
  /**
   * Field name for field ThreshIndexTCPIExcept
   */
  public static final String FLD_ThreshIndexTCPIExcept = "ThreshIndexTCPIExcept";

  /**
   * Field 71, the TCPI Warn member, defaults through getThresholdValue("5").
   */
  public static final int ID_ThreshIndexTCPIWarn = 71;
  /**
   * Field name for field ThreshIndexTCPIWarn
   */
  public static final String FLD_ThreshIndexTCPIWarn = "ThreshIndexTCPIWarn";

  /**
   * Field 72, the TCPI Crit member and last of the eleven threshold triples, defaults through
   * getThresholdValue("10").
   */
  public static final int ID_ThreshIndexTCPICrit = 72;
  /**
   * Field name for field ThreshIndexTCPICrit
   */
  public static final String FLD_ThreshIndexTCPICrit = "ThreshIndexTCPICrit";

  /**
   * Field 73 is backed by EarnedValueDisplayType, taking its default from
   * getEarnedValueDisplayType("labor_units").toString() during class initialization; it is the
   * only enum-backed field whose argument after the default is an empty string rather than null.
   */
  public static final int ID_EarnedValueDisplayType = 73;
  /**
   * Field name for field EarnedValueDisplayType
   */
  public static final String FLD_EarnedValueDisplayType = "EarnedValueDisplayType";

  /**
   * Field 74, type 4010 with access None and no default; unlike fields 75 and 76 it is not
   * declared ReadOnly.
   */
  public static final int ID_CustomPortletData = 74;
  /**
   * Field name for field CustomPortletData
   */
  public static final String FLD_CustomPortletData = "CustomPortletData";

  /**
   * Field 75 is declared ReadOnly, which makes it, field 76, and fields 4 and 5 the only ReadOnly
   * definitions that name Settings as their source.
   */
  public static final int ID_CustomPortletName = 75;
  /**
   * Field name for field CustomPortletName
   */
  public static final String FLD_CustomPortletName = "CustomPortletName";

  /**
   * Field 76, declared ReadOnly, type 4010 with no default, identical to field 75 apart from id
   * and name.
   */
  public static final int ID_CustomPortletUrl = 76;
  /**
   * Field name for field CustomPortletUrl
   */
  public static final String FLD_CustomPortletUrl = "CustomPortletUrl";

  /**
   * Field 77 begins the second block of issue settings, 77 to 90; it is type 4010 with a null
   * default, like the risk column info at field 33.
   */
  public static final int ID_ProjPortalIssuesColumnInfo = 77;
  /**
   * Field name for field ProjPortalIssuesColumnInfo
   */
  public static final String FLD_ProjPortalIssuesColumnInfo = "ProjPortalIssuesColumnInfo";

  /**
   * Field 78, type 4010, defaults to "IssueName".
   */
  public static final int ID_IssuesSortBy = 78;
  /**
   * Field name for field IssuesSortBy
   */
  public static final String FLD_IssuesSortBy = "IssuesSortBy";

  /**
   * Field 79 uses the SortOrder enum like field 28, its default coming from SortOrder.getSortOrder
   * with an empty argument, converted with toString at class initialization.
   */
  public static final int ID_IssuesSortOrder = 79;
  /**
   * Field name for field IssuesSortOrder
   */
  public static final String FLD_IssuesSortOrder = "IssuesSortOrder";

  /**
   * Field 80 opens a run of five type-4009 issue display flags, 80 to 84; this one defaults to
   * "true".
   */
  public static final int ID_IssuesShowTitle = 80;
  /**
   * Field name for field IssuesShowTitle
   */
  public static final String FLD_IssuesShowTitle = "IssuesShowTitle";

  /**
   * Field 81, defaulting to "true", defined the same as field 80.
   */
  public static final int ID_IssuesShowRollups = 81;
  /**
   * Field name for field IssuesShowRollups
   */
  public static final String FLD_IssuesShowRollups = "IssuesShowRollups";

  /**
   * Field 82, defaulting to "true", paired by name with field 83.
   */
  public static final int ID_IssuesShowCodeValue = 82;
  /**
   * Field name for field IssuesShowCodeValue
   */
  public static final String FLD_IssuesShowCodeValue = "IssuesShowCodeValue";

  /**
   * Field 83, defaulting to "true", the same definition as field 82.
   */
  public static final int ID_IssuesShowCodeDesc = 83;
  /**
   * Field name for field IssuesShowCodeDesc
   */
  public static final String FLD_IssuesShowCodeDesc = "IssuesShowCodeDesc";

  /**
   * Field 84 is the only flag in the run 80 to 84 that defaults to "false".
   */
  public static final int ID_IssuesHideBandIfEmpty = 84;
  /**
   * Field name for field IssuesHideBandIfEmpty
   */
  public static final String FLD_IssuesHideBandIfEmpty = "IssuesHideBandIfEmpty";

  /**
   * Field 85, type 4010, defaults to an empty string rather than the null used by StatisticsGroups
   * at field 27.
   */
  public static final int ID_IssueGroups = 85;
  /**
   * Field name for field IssueGroups
   */
  public static final String FLD_IssueGroups = "IssueGroups";

  /**
   * Field 86 is the only definition with type code 4023, and it has no default.
   */
  public static final int ID_ProjPortalIssuesFilter = 86;
  /**
   * Field name for field ProjPortalIssuesFilter
   */
  public static final String FLD_ProjPortalIssuesFilter = "ProjPortalIssuesFilter";

  /**
   * Field 87, type 4010 with a null default, placed directly after the filter field whose name it
   * extends.
   */
  public static final int ID_ProjPortalIssuesFilterDescription = 87;
  /**
   * Field name for field ProjPortalIssuesFilterDescription
   */
  public static final String FLD_ProjPortalIssuesFilterDescription = "ProjPortalIssuesFilterDescription";

  /**
   * Field 88, type 4009, defaults to "false".
   */
  public static final int ID_ProjPortalIssuesShowChartView = 88;
  /**
   * Field name for field ProjPortalIssuesShowChartView
   */
  public static final String FLD_ProjPortalIssuesShowChartView = "ProjPortalIssuesShowChartView";

  /**
   * Field 89 is backed by ColorTheme, its default coming from
   * ColorTheme.getColorTheme("th_pastel").toString() during class initialization, with the enum
   * name "ColorTheme" passed later and the third flag set.
   */
  public static final int ID_ProjPortalIssuesColorPalette = 89;
  /**
   * Field name for field ProjPortalIssuesColorPalette
   */
  public static final String FLD_ProjPortalIssuesColorPalette = "ProjPortalIssuesColorPalette";

  /**
   * Field 90 is backed by ChartType, its default coming from ChartType.getChartType with an empty
   * argument, converted with toString; it closes the second issue block.
   */
  public static final int ID_ProjPortalIssuesChartType = 90;
  /**
   * Field name for field ProjPortalIssuesChartType
   */
  public static final String FLD_ProjPortalIssuesChartType = "ProjPortalIssuesChartType";

  /**
   * Field 91, type 4009, defaults to "true".
   */
  public static final int ID_ShowWorkflowWorkGroups = 91;
  /**
   * Field name for field ShowWorkflowWorkGroups
   */
  public static final String FLD_ShowWorkflowWorkGroups = "ShowWorkflowWorkGroups";

  /**
   * Field 92 begins eight TeamInvitedViewExp flags, 92 to 99, each type 4009 and defaulting to
   * "true".
   */
  public static final int ID_TeamInvitedViewExpIssues = 92;
  /**
   * Field name for field TeamInvitedViewExpIssues
   */
  public static final String FLD_TeamInvitedViewExpIssues = "TeamInvitedViewExpIssues";

  /**
   * Field 93, the second TeamInvitedViewExp flag, defined the same as field 92.
   */
  public static final int ID_TeamInvitedViewExpPrepareDocuments = 93;
  /**
   * Field name for field TeamInvitedViewExpPrepareDocuments
   */
  public static final String FLD_TeamInvitedViewExpPrepareDocuments = "TeamInvitedViewExpPrepareDocuments";

  /**
   * Field 94, the third TeamInvitedViewExp flag, defaulting to "true".
   */
  public static final int ID_TeamInvitedViewExpPrepareReports = 94;
  /**
   * Field name for field TeamInvitedViewExpPrepareReports
   */
  public static final String FLD_TeamInvitedViewExpPrepareReports = "TeamInvitedViewExpPrepareReports";

  /**
   * Field 95, defaulting to "true"; its name is a prefix of field 96's, so name lookups must match
   * in full.
   */
  public static final int ID_TeamInvitedViewExpRFI = 95;
  /**
   * Field name for field TeamInvitedViewExpRFI
   */
  public static final String FLD_TeamInvitedViewExpRFI = "TeamInvitedViewExpRFI";

  /**
   * Field 96, defaulting to "true", defined the same as field 95.
   */
  public static final int ID_TeamInvitedViewExpRFITurnAround = 96;
  /**
   * Field name for field TeamInvitedViewExpRFITurnAround
   */
  public static final String FLD_TeamInvitedViewExpRFITurnAround = "TeamInvitedViewExpRFITurnAround";

  /**
   * Field 97, another TeamInvitedViewExp flag defaulting to "true".
   */
  public static final int ID_TeamInvitedViewExpSafety = 97;
  /**
   * Field name for field TeamInvitedViewExpSafety
   */
  public static final String FLD_TeamInvitedViewExpSafety = "TeamInvitedViewExpSafety";

  /**
   * Field 98, defaulting to "true", the seventh of the eight TeamInvitedViewExp flags.
   */
  public static final int ID_TeamInvitedViewExpSubmittals = 98;
  /**
   * Field name for field TeamInvitedViewExpSubmittals
   */
  public static final String FLD_TeamInvitedViewExpSubmittals = "TeamInvitedViewExpSubmittals";

  /**
   * Field 99, the last TeamInvitedViewExp flag, defaulting to "true".
   */
  public static final int ID_TeamInvitedViewExpCostWorksheet = 99;
  /**
   * Field name for field TeamInvitedViewExpCostWorksheet
   */
  public static final String FLD_TeamInvitedViewExpCostWorksheet = "TeamInvitedViewExpCostWorksheet";

  /**
   * Field 100 opens three type-4010 fields, 100 to 102, that pass an empty string both as default
   * and as the following argument, unlike the null pair used by most fields.
   */
  public static final int ID_ProjectWorkspacePortletLayouts = 100;
  /**
   * Field name for field ProjectWorkspacePortletLayouts
   */
  public static final String FLD_ProjectWorkspacePortletLayouts = "ProjectWorkspacePortletLayouts";

  /**
   * Field 101, defined the same as fields 100 and 102, with empty strings in both of those
   * positions.
   */
  public static final int ID_ProjectCostWorksheetColumns = 101;
  /**
   * Field name for field ProjectCostWorksheetColumns
   */
  public static final String FLD_ProjectCostWorksheetColumns = "ProjectCostWorksheetColumns";

  /**
   * Field 102, the last of the three fields with empty-string defaults.
   */
  public static final int ID_ProjectCostWorksheetSort = 102;
  /**
   * Field name for field ProjectCostWorksheetSort
   */
  public static final String FLD_ProjectCostWorksheetSort = "ProjectCostWorksheetSort";

  /**
   * Field 103 opens the ProjectCostWorksheetGroup fields, 103 to 107, all with a null default.
   */
  public static final int ID_ProjectCostWorksheetGroupField = 103;
  /**
   * Field name for field ProjectCostWorksheetGroupField
   */
  public static final String FLD_ProjectCostWorksheetGroupField = "ProjectCostWorksheetGroupField";

  /**
   * Field 104, type 4010 with a null default, the same shape as field 103.
   */
  public static final int ID_ProjectCostWorksheetGroupOrder = 104;
  /**
   * Field name for field ProjectCostWorksheetGroupOrder
   */
  public static final String FLD_ProjectCostWorksheetGroupOrder = "ProjectCostWorksheetGroupOrder";

  /**
   * Field 105, type 4010 with a null default.
   */
  public static final int ID_ProjectCostWorksheetGroupBandColor = 105;
  /**
   * Field name for field ProjectCostWorksheetGroupBandColor
   */
  public static final String FLD_ProjectCostWorksheetGroupBandColor = "ProjectCostWorksheetGroupBandColor";

  /**
   * Field 106, type 4010 with a null default, paired by name with field 105.
   */
  public static final int ID_ProjectCostWorksheetGroupTextColor = 106;
  /**
   * Field name for field ProjectCostWorksheetGroupTextColor
   */
  public static final String FLD_ProjectCostWorksheetGroupTextColor = "ProjectCostWorksheetGroupTextColor";

  /**
   * Field 107 is the highest id; a new field would take id 108 and be appended at the end of
   * fieldDefs so that ids and array positions stay aligned.
   */
  public static final int ID_ProjectCostWorksheetGroupBandTitle = 107;
  /**
   * Field name for field ProjectCostWorksheetGroupBandTitle
   */
  public static final String FLD_ProjectCostWorksheetGroupBandTitle = "ProjectCostWorksheetGroupBandTitle";

  
  /**
   * Lists the key field by id; 2 is ID_ProjectId written as a literal, so renumbering the fields
   * means updating this array by hand.
   */
  private static final int[] keyFieldIds = {
    2
  };
  /**
   * Zero-length rather than null, so the base class receives an empty array when no child key
   * fields are declared.
   */
  private static final int[] childKeyFieldIds = {
};
  /**
   * Passed to the base constructor as null rather than as an empty array.
   */
  private static final String[] relatedObjectNames = null;
  /**
   * Null, so no default filter expression is passed to the base constructor.
   */
  private static final String defaultFilter = null;
  /**
   * A single join to Projwbs whose condition pairs project.proj_id with projwbs.proj_id and keeps
   * only projwbs rows whose proj_node_flag is 'Y'. The first int array, { 2 }, is ID_ProjectId on
   * this object's side, the second, { 4 }, follows the second Projwbs name, and the delete method
   * is DeleteMethod.Nothing. WbsId and Name read their values through this join.
   */
  private static final JoinedObjectDef[] joinedObjects = {
    new JoinedObjectDef(
      "Projwbs", 
      "project.proj_id=projwbs.proj_id and projwbs.proj_node_flag='Y'",
      PROJPORTALSETTINGS_BO_NAME,
      new int[] { 2 }, 
      "Projwbs", 
      new int[] { 4 }, 
      DeleteMethod.Nothing,
      false),
  };
  /**
   * Holds one FieldDef per id in id order, so entry i describes field ID i; the base class and
   * both maps below are built from it. Each entry passes its id, name, source, two empty strings,
   * a type code, access and default, followed by flags, optional parsed numbers and an enum name,
   * and all entries share FieldRollupType.NONE and the constant 1111.
   */
  private static final FieldDef[] fieldDefs = {
    new FieldDef(
      ID_WbsId,
      FLD_WbsId,
      "=projwbs.wbs_id",
      "",
      "",
      4006,
      FieldAccess.ReadOnly,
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_Name,
      FLD_Name,
      "=projwbs.wbs_name",
      "",
      "",
      4010,
      FieldAccess.ReadOnly,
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ProjectId,
      FLD_ProjectId,
      "=project.proj_id",
      "",
      "",
      4006,
      FieldAccess.ReadOnly,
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_Settings,
      FLD_Settings,
      "ProjectId",
      "",
      "",
      4018,
      FieldAccess.ServerOnly,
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_LastModifiedDate,
      FLD_LastModifiedDate,
      "Settings",
      "",
      "",
      4001,
      FieldAccess.ReadOnly,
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_LastModifiedBy,
      FLD_LastModifiedBy,
      "Settings",
      "",
      "",
      4010,
      FieldAccess.ReadOnly,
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_WidePortlets,
      FLD_WidePortlets,
      "Settings",
      "",
      "",
      4010,
      FieldAccess.None,
      "ProjectProjectStatistics,MileStoneStatus,ProjectDocuments,ProjectCommCenter,ExpeditionCostWorksheet",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_NarrowPortlets,
      FLD_NarrowPortlets,
      "Settings",
      "",
      "",
      4010,
      FieldAccess.None,
      "SpwList,ProjectCalendar,CriticalActivities",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_NumberRowsInTable,
      FLD_NumberRowsInTable,
      "Settings",
      "",
      "",
      4007,
      FieldAccess.None,
      "10",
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
      FieldDef.parseNumber("2"),
      FieldDef.parseNumber("100"),
      null,
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_TeamInvitedViewProjectDocs,
      FLD_TeamInvitedViewProjectDocs,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_CalendarProject,
      FLD_CalendarProject,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_CalendarActivity,
      FLD_CalendarActivity,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_CalendarActivities,
      FLD_CalendarActivities,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_CompMilestonesDaysBeforeNow,
      FLD_CompMilestonesDaysBeforeNow,
      "Settings",
      "",
      "",
      4007,
      FieldAccess.None,
      "10",
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      FieldDef.parseNumber("0"),
      FieldDef.parseNumber("999"),
      null,
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_UnCompMilestonesDaysAfterNow,
      FLD_UnCompMilestonesDaysAfterNow,
      "Settings",
      "",
      "",
      4007,
      FieldAccess.None,
      "10",
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      FieldDef.parseNumber("0"),
      FieldDef.parseNumber("999"),
      null,
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_SchedulePerformanceToDate,
      FLD_SchedulePerformanceToDate,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_SchedulePerformanceForecastAtCompletion,
      FLD_SchedulePerformanceForecastAtCompletion,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_SchedulePerformanceAllowTeamAndInvited,
      FLD_SchedulePerformanceAllowTeamAndInvited,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "false",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_EarnedValuePerformanceToDate,
      FLD_EarnedValuePerformanceToDate,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_EarnedValuePerformanceForecastAtCompletion,
      FLD_EarnedValuePerformanceForecastAtCompletion,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_EarnedValuePerformanceAllowTeamAndInvited,
      FLD_EarnedValuePerformanceAllowTeamAndInvited,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "false",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_IndexPerformanceSchedule,
      FLD_IndexPerformanceSchedule,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_IndexPerformanceCost,
      FLD_IndexPerformanceCost,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_IndexPerformanceToComplete,
      FLD_IndexPerformanceToComplete,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_IndexPerformanceAllowTeamAndInvited,
      FLD_IndexPerformanceAllowTeamAndInvited,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "false",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_StatisticsAllowTeamAndInvited,
      FLD_StatisticsAllowTeamAndInvited,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "false",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_StatisticsColumns,
      FLD_StatisticsColumns,
      "Settings",
      "",
      "",
      4010,
      FieldAccess.None,
      "ResourceName;StartDate;FinishDate",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_StatisticsGroups,
      FLD_StatisticsGroups,
      "Settings",
      "",
      "",
      4010,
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_StatisticsSortOrder,
      FLD_StatisticsSortOrder,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      SortOrder.getSortOrder("").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "SortOrder",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_StatisticsSortBy,
      FLD_StatisticsSortBy,
      "Settings",
      "",
      "",
      4010,
      FieldAccess.None,
      "Name",
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_StatisticsGroupShowTitle,
      FLD_StatisticsGroupShowTitle,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_StatisticsGroupShowRollups,
      FLD_StatisticsGroupShowRollups,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_RisksDisplay,
      FLD_RisksDisplay,
      "Settings",
      "",
      "",
      4010,
      FieldAccess.None,
      "ALL",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ProjPortalRisksColumnInfo,
      FLD_ProjPortalRisksColumnInfo,
      "Settings",
      "",
      "",
      4010,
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_HealthAllowTeamAndInvited,
      FLD_HealthAllowTeamAndInvited,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "false",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_IssuesDisplay,
      FLD_IssuesDisplay,
      "Settings",
      "",
      "",
      4010,
      FieldAccess.None,
      "IS_Open",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_IssuesAllowTeamAndInvited,
      FLD_IssuesAllowTeamAndInvited,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "false",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ProjectCommCtrResource,
      FLD_ProjectCommCtrResource,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ProjectCommCtrOBS,
      FLD_ProjectCommCtrOBS,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "false",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ProjectCommCtrInvited,
      FLD_ProjectCommCtrInvited,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshPerfSchedToDateExcept,
      FLD_ThreshPerfSchedToDateExcept,
      "Settings",
      "",
      "",
      4007,
      FieldAccess.None,
      "50",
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
      FieldDef.parseNumber("0"),
      FieldDef.parseNumber("32767"),
      null,
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshPerfSchedToDateWarn,
      FLD_ThreshPerfSchedToDateWarn,
      "Settings",
      "",
      "",
      4007,
      FieldAccess.None,
      "25",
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
      FieldDef.parseNumber("0"),
      FieldDef.parseNumber("32767"),
      null,
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshPerfSchedToDateCrit,
      FLD_ThreshPerfSchedToDateCrit,
      "Settings",
      "",
      "",
      4007,
      FieldAccess.None,
      "50",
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
      FieldDef.parseNumber("0"),
      FieldDef.parseNumber("32767"),
      null,
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshPerfCostToDateExcept,
      FLD_ThreshPerfCostToDateExcept,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("10").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshPerfCostToDateWarn,
      FLD_ThreshPerfCostToDateWarn,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("5").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshPerfCostToDateCrit,
      FLD_ThreshPerfCostToDateCrit,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("10").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshPerfSchedAtCompExcept,
      FLD_ThreshPerfSchedAtCompExcept,
      "Settings",
      "",
      "",
      4007,
      FieldAccess.None,
      "50",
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
      FieldDef.parseNumber("0"),
      FieldDef.parseNumber("32767"),
      null,
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshPerfSchedAtCompWarn,
      FLD_ThreshPerfSchedAtCompWarn,
      "Settings",
      "",
      "",
      4007,
      FieldAccess.None,
      "25",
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
      FieldDef.parseNumber("0"),
      FieldDef.parseNumber("32767"),
      null,
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshPerfSchedAtCompCrit,
      FLD_ThreshPerfSchedAtCompCrit,
      "Settings",
      "",
      "",
      4007,
      FieldAccess.None,
      "50",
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
      FieldDef.parseNumber("0"),
      FieldDef.parseNumber("32767"),
      null,
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshPerfCostAtCompExcept,
      FLD_ThreshPerfCostAtCompExcept,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("10").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshPerfCostAtCompWarn,
      FLD_ThreshPerfCostAtCompWarn,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("5").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshPerfCostAtCompCrit,
      FLD_ThreshPerfCostAtCompCrit,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("10").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshEVSchedToDateExcept,
      FLD_ThreshEVSchedToDateExcept,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("10").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshEVSchedToDateWarn,
      FLD_ThreshEVSchedToDateWarn,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("5").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshEVSchedToDateCrit,
      FLD_ThreshEVSchedToDateCrit,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("10").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshEVCostToDateExcept,
      FLD_ThreshEVCostToDateExcept,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("10").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshEVCostToDateWarn,
      FLD_ThreshEVCostToDateWarn,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("5").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshEVCostToDateCrit,
      FLD_ThreshEVCostToDateCrit,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("10").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshEVSchedAtCompExcept,
      FLD_ThreshEVSchedAtCompExcept,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("10").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshEVSchedAtCompWarn,
      FLD_ThreshEVSchedAtCompWarn,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("5").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshEVSchedAtCompCrit,
      FLD_ThreshEVSchedAtCompCrit,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("10").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshEVCostAtCompExcept,
      FLD_ThreshEVCostAtCompExcept,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("10").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshEVCostAtCompWarn,
      FLD_ThreshEVCostAtCompWarn,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("5").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshEVCostAtCompCrit,
      FLD_ThreshEVCostAtCompCrit,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("10").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshIndexCPIExcept,
      FLD_ThreshIndexCPIExcept,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("10").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshIndexCPIWarn,
      FLD_ThreshIndexCPIWarn,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("5").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshIndexCPICrit,
      FLD_ThreshIndexCPICrit,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("10").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshIndexSPIExcept,
      FLD_ThreshIndexSPIExcept,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("10").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshIndexSPIWarn,
      FLD_ThreshIndexSPIWarn,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("5").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshIndexSPICrit,
      FLD_ThreshIndexSPICrit,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("10").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshIndexTCPIExcept,
      FLD_ThreshIndexTCPIExcept,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("10").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshIndexTCPIWarn,
      FLD_ThreshIndexTCPIWarn,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("5").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ThreshIndexTCPICrit,
      FLD_ThreshIndexTCPICrit,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ThresholdValue.getThresholdValue("10").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ThresholdValue",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_EarnedValueDisplayType,
      FLD_EarnedValueDisplayType,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      EarnedValueDisplayType.getEarnedValueDisplayType("labor_units").toString(),
      "",
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "EarnedValueDisplayType",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_CustomPortletData,
      FLD_CustomPortletData,
      "Settings",
      "",
      "",
      4010,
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_CustomPortletName,
      FLD_CustomPortletName,
      "Settings",
      "",
      "",
      4010,
      FieldAccess.ReadOnly,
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_CustomPortletUrl,
      FLD_CustomPortletUrl,
      "Settings",
      "",
      "",
      4010,
      FieldAccess.ReadOnly,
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ProjPortalIssuesColumnInfo,
      FLD_ProjPortalIssuesColumnInfo,
      "Settings",
      "",
      "",
      4010,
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_IssuesSortBy,
      FLD_IssuesSortBy,
      "Settings",
      "",
      "",
      4010,
      FieldAccess.None,
      "IssueName",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_IssuesSortOrder,
      FLD_IssuesSortOrder,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      SortOrder.getSortOrder("").toString(),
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
      "SortOrder",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_IssuesShowTitle,
      FLD_IssuesShowTitle,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_IssuesShowRollups,
      FLD_IssuesShowRollups,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_IssuesShowCodeValue,
      FLD_IssuesShowCodeValue,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_IssuesShowCodeDesc,
      FLD_IssuesShowCodeDesc,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_IssuesHideBandIfEmpty,
      FLD_IssuesHideBandIfEmpty,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "false",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_IssueGroups,
      FLD_IssueGroups,
      "Settings",
      "",
      "",
      4010,
      FieldAccess.None,
      "",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ProjPortalIssuesFilter,
      FLD_ProjPortalIssuesFilter,
      "Settings",
      "",
      "",
      4023,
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ProjPortalIssuesFilterDescription,
      FLD_ProjPortalIssuesFilterDescription,
      "Settings",
      "",
      "",
      4010,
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ProjPortalIssuesShowChartView,
      FLD_ProjPortalIssuesShowChartView,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "false",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ProjPortalIssuesColorPalette,
      FLD_ProjPortalIssuesColorPalette,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ColorTheme.getColorTheme("th_pastel").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ColorTheme",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ProjPortalIssuesChartType,
      FLD_ProjPortalIssuesChartType,
      "Settings",
      "",
      "",
      4011,
      FieldAccess.None,
      ChartType.getChartType("").toString(),
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      true,
      false,
      null,
      null,
      null,
      "ChartType",
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ShowWorkflowWorkGroups,
      FLD_ShowWorkflowWorkGroups,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_TeamInvitedViewExpIssues,
      FLD_TeamInvitedViewExpIssues,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_TeamInvitedViewExpPrepareDocuments,
      FLD_TeamInvitedViewExpPrepareDocuments,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_TeamInvitedViewExpPrepareReports,
      FLD_TeamInvitedViewExpPrepareReports,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_TeamInvitedViewExpRFI,
      FLD_TeamInvitedViewExpRFI,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_TeamInvitedViewExpRFITurnAround,
      FLD_TeamInvitedViewExpRFITurnAround,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_TeamInvitedViewExpSafety,
      FLD_TeamInvitedViewExpSafety,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_TeamInvitedViewExpSubmittals,
      FLD_TeamInvitedViewExpSubmittals,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_TeamInvitedViewExpCostWorksheet,
      FLD_TeamInvitedViewExpCostWorksheet,
      "Settings",
      "",
      "",
      4009,
      FieldAccess.None,
      "true",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ProjectWorkspacePortletLayouts,
      FLD_ProjectWorkspacePortletLayouts,
      "Settings",
      "",
      "",
      4010,
      FieldAccess.None,
      "",
      "",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ProjectCostWorksheetColumns,
      FLD_ProjectCostWorksheetColumns,
      "Settings",
      "",
      "",
      4010,
      FieldAccess.None,
      "",
      "",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ProjectCostWorksheetSort,
      FLD_ProjectCostWorksheetSort,
      "Settings",
      "",
      "",
      4010,
      FieldAccess.None,
      "",
      "",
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ProjectCostWorksheetGroupField,
      FLD_ProjectCostWorksheetGroupField,
      "Settings",
      "",
      "",
      4010,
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ProjectCostWorksheetGroupOrder,
      FLD_ProjectCostWorksheetGroupOrder,
      "Settings",
      "",
      "",
      4010,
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ProjectCostWorksheetGroupBandColor,
      FLD_ProjectCostWorksheetGroupBandColor,
      "Settings",
      "",
      "",
      4010,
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ProjectCostWorksheetGroupTextColor,
      FLD_ProjectCostWorksheetGroupTextColor,
      "Settings",
      "",
      "",
      4010,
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
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ProjectCostWorksheetGroupBandTitle,
      FLD_ProjectCostWorksheetGroupBandTitle,
      "Settings",
      "",
      "",
      4009,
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
      null,
      null,
      null,
      null),
  };
  /**
   * Zero-length, and returned by reference from getSearchIndices.
   */
  private static String[] searchIndices = new String[0];
  /**
   * Null, which getSearchDisplayField returns unchanged.
   */
  private static String searchDisplayField = null;
  /**
   * Zero-length, and returned by reference from getSearchStoredFields.
   */
  private static String[] searchStoredFields = new String[0];
  /**
   * Built from fieldDefs by the inherited fieldIndexByName helper; it must stay below fieldDefs
   * because static initializers run top to bottom, and an earlier position would pass the helper a
   * null array.
   */
  private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
  /**
   * Built by fieldIndexByIntegrationName from the same array under the same ordering rule; both
   * maps go to the base constructor, so they must also come before the singleton.
   */
  private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);
  /**
   * Singleton instance for this business object definition.
   */
  public static final ProjPortalSettingsDef PROJPORTALSETTINGS_DEF = new ProjPortalSettingsDef();

}
