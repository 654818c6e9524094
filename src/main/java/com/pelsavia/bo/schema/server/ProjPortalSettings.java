package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjPortalSettingsDef;
import com.pelsavia.common.value.Filter;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ChartType;
import com.pelsavia.enm.ColorTheme;
import com.pelsavia.enm.EarnedValueDisplayType;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.enm.ThresholdValue;

import java.sql.Date;

/**
 * Predefined businessObject class for ProjPortalSettings. This class updates the settings for "Project Workspace". 
 */
public class ProjPortalSettings extends BusinessObject {
  /**
   * Constructs an empty ProjPortalSettings
   * @exception PhoenixException
   */
  public ProjPortalSettings()
    throws PhoenixException
  {
    // A new settings object is built with a null ObjectId, so it has no identity until it is
    // stored.
    super(ProjPortalSettingsDef.PROJPORTALSETTINGS_DEF, null);
  }

  /**
   * Constructor using ObjectId.
   * @param objID The ObjectIdentifier
   * @exception PhoenixException
   */
  public ProjPortalSettings(ObjectId objID)
    throws PhoenixException
  {
    // Binds this object to an existing record identified by objID, using the same field definition
    // as the empty constructor.
    super(ProjPortalSettingsDef.PROJPORTALSETTINGS_DEF, objID);
  }

  //
  // Field setters
  //

  /**
   * Use this method to set the value of Settings, which holds the portlet layout settings.
   * @param newSettings The new Settings
   */
  public void setSettings(LongString newSettings)
    throws PhoenixException
  {
    // The field indexes used by every setter and getter must match the field order in
    // ProjPortalSettingsDef; index 3 is the LongString settings field.
    setLongString(ProjPortalSettingsDef.ID_Settings, newSettings);
  }

  /**
   * Use this method to set the names of all wide portlets. The names should be in the order that
   * they will appear in the portal.
   * @param newWidePortlets
   */
  public void setWidePortlets(String newWidePortlets)
    throws PhoenixException
  {
    setStringField(ProjPortalSettingsDef.ID_WidePortlets, newWidePortlets);
  }

  /**
   * Use this method to set the names of all narrow portlets. The names should be in the
   * order that they will appear in the portal.
   * @param newNarrowPortlets
   */
  public void setNarrowPortlets(String newNarrowPortlets)
    throws PhoenixException
  {
    setStringField(ProjPortalSettingsDef.ID_NarrowPortlets, newNarrowPortlets);
  }

  /**
   * Set the  Number of rows to display in all tables field value.
   * @param newNumberRowsInTable The Number of rows to display in all tables value.
   */
  public void setNumberRowsInTable(int newNumberRowsInTable)
    throws PhoenixException
  {
    setInt(ProjPortalSettingsDef.ID_NumberRowsInTable, newNumberRowsInTable);
  }

  /**
   * Set the Project Documents module field value. 
   * @param newTeamInvitedViewProjectDocs to provide Team members and Invited Users
   * with view only permissions to view project documents.
   */
  public void setTeamInvitedViewProjectDocs(boolean newTeamInvitedViewProjectDocs) 
      throws PhoenixException
  {
        setBooleanField(ProjPortalSettingsDef.ID_TeamInvitedViewProjectDocs, newTeamInvitedViewProjectDocs);
  }


  /**
   * Set the Calendar Project field value. True to display project finish dates in portal's calendar.
   * @param newCalendarProject to display project finish dates in portal's calendar.
   */
  public void setCalendarProject(boolean newCalendarProject)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_CalendarProject, newCalendarProject);
  }

  /**
   * Set the Calendar Activity field value. True to display activities with one or two dates in portal's calendar.
   * @param newCalendarActivity to display activities with one or two dates in portal's calendar.
   */
  public void setCalendarActivity(boolean newCalendarActivity)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_CalendarActivity, newCalendarActivity);
  }

  /**
   * Set the Calendar Activities field value. True to display activities with three or more dates in portal's calendar.
   * @param newCalendarActivities to display activities with three or more dates in portal's calendar.
   */
  public void setCalendarActivities(boolean newCalendarActivities)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_CalendarActivities, newCalendarActivities);
  }

  /**
   * Set the Completed Key Milestones field value. Display completed key milestones minus this many days from
   * current system date in portal's calendar
   * @param newCompMilestonesDaysBeforeNow Display completed key milestones minus this many days
   * from current system date in portal's calendar
   */
  public void setCompMilestonesDaysBeforeNow(int newCompMilestonesDaysBeforeNow)
    throws PhoenixException
  {
    setInt(ProjPortalSettingsDef.ID_CompMilestonesDaysBeforeNow, newCompMilestonesDaysBeforeNow);
  }

  /**
   * Set the Uncompleted Key Milestones Within field vaue. Display uncompleted key milestones
   * plus this many days from current system date in portal's calendar.
   * @param newUnCompMilestonesDaysAfterNow To display uncompleted key milestones within this many days plus current system date.
   */
  public void setUnCompMilestonesDaysAfterNow(int newUnCompMilestonesDaysAfterNow)
    throws PhoenixException
  {
    setInt(ProjPortalSettingsDef.ID_UnCompMilestonesDaysAfterNow, newUnCompMilestonesDaysAfterNow);
  }

  /**
   * Set the Schedule Performance To Date field value. True to display schedule performance to date in portal's dashboard.
   * @param newSchedulePerformanceToDate to display schedule performance to date in portal's dashboard.
   */
  public void setSchedulePerformanceToDate(boolean newSchedulePerformanceToDate)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_SchedulePerformanceToDate, newSchedulePerformanceToDate);
  }

  /**
   * Set the Schedule Performance Forecast At Completion field value. True to display schedule performance forecast in portal's dashboard.
   * @param newSchedulePerformanceForecastAtCompletion to display schedule performance forecast in portal's dashboard.
   */
  public void setSchedulePerformanceForecastAtCompletion(boolean newSchedulePerformanceForecastAtCompletion)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_SchedulePerformanceForecastAtCompletion, newSchedulePerformanceForecastAtCompletion);
  }

  /**
   * Set the Schedule Performance allow team and invited members to view field value.
   * True to allow team and invited members to view schedule performance in portal's dashboard.
   * @param newTeamAndInvitedPermissionScheduleDashboard set to true to allow team and invited members to view schedule performance in portal's dashboard.
   */
  public void setSchedulePerformanceAllowTeamAndInvited(boolean newTeamAndInvitedPermissionScheduleDashboard)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_SchedulePerformanceAllowTeamAndInvited, newTeamAndInvitedPermissionScheduleDashboard);
  }

  /**
   * Set the Earned Value Performance To Date field value. True to display earned value performance to date in portal's dashboard.
   * @param newEarnedValuePerformanceToDate to display earned value performance to date in portal's dashboard.
   */
  public void setEarnedValuePerformanceToDate(boolean newEarnedValuePerformanceToDate)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_EarnedValuePerformanceToDate, newEarnedValuePerformanceToDate);
  }

  /**
   * Set the Earned Value Performance Forecast At Completion field value. True to display earned value performance forecast at completion in portal's dashboard
   * @param newEarnedValuePerformanceForecastAtCompletion to display earned value performance forecast at completion in portal's dashboard.
   */
  public void setEarnedValuePerformanceForecastAtCompletion(boolean newEarnedValuePerformanceForecastAtCompletion)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_EarnedValuePerformanceForecastAtCompletion, newEarnedValuePerformanceForecastAtCompletion);
  }

  /**
   * Set the Earned Value Performance allow team and invited members to view field value.
   * True to allow team and invited members to view earned value performance in portal's dashboard.
   * @param newTeamAndInvitedPermissionEarnedValueDashboard set to true to allow team and invited members to view earned value performance in portal's dashboard.
   */
  public void setEarnedValuePerformanceAllowTeamAndInvited(boolean newTeamAndInvitedPermissionEarnedValueDashboard)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_EarnedValuePerformanceAllowTeamAndInvited, newTeamAndInvitedPermissionEarnedValueDashboard);
  }

  /**
   * Set the Display Schedule Performance Index field value.
   * True to display schedule performance index in portal's dashboard.
   * @param newIndexPerformanceSchedule to display schedule performance index in portal's dashboard.
   */
  public void setIndexPerformanceSchedule(boolean newIndexPerformanceSchedule)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_IndexPerformanceSchedule, newIndexPerformanceSchedule);
  }

  /**
   * Set the Display Cost Performance Index field  value.
   * True to display cost performance index in portal's dashboard.
   * @param newIndexPerformanceCost to display cost performance index in portal's dashboard.
   */
  public void setIndexPerformanceCost(boolean newIndexPerformanceCost)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_IndexPerformanceCost, newIndexPerformanceCost);
  }

  /**
   * Set the Display To-Complete Performance Index field value.
   * True to display to-complete performance index in portal's dashboard.
   * @param newIndexPerformanceToComplete to display to-complete performance index in portal's dashboard.
   */
  public void setIndexPerformanceToComplete(boolean newIndexPerformanceToComplete)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_IndexPerformanceToComplete, newIndexPerformanceToComplete);
  }

  /**
   * Set the Index Performance allow team and invited members to view field value.
   * True to allow team and invited members to view index performance in portal's dashboard.
   * @param newTeamAndInvitedPermissionIndexDashboard set to true to allow team and invited members to view index performance in portal's dashboard.
   */
  public void setIndexPerformanceAllowTeamAndInvited(boolean newTeamAndInvitedPermissionIndexDashboard)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_IndexPerformanceAllowTeamAndInvited, newTeamAndInvitedPermissionIndexDashboard);
  }

  /**
   * Set the Statistics allow team and invited members to view field value.
   * True to allow team and invited members to view statistics in portal's dashboard.
   * @param newTeamAndInvitedPermissionStatisticsDashboard set to true to allow team and invited members to view statistics in portal's dashboard.
   */
  public void setStatisticsAllowTeamAndInvited(boolean newTeamAndInvitedPermissionStatisticsDashboard)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_StatisticsAllowTeamAndInvited, newTeamAndInvitedPermissionStatisticsDashboard);
  }

  /**
   * Set the Statistics field values. This field will hold the grid view column settings for the portal's dashboard grid. 
   * A semicolon is a delimeter between columns, a colon separates the column ID from the column label.The format is as follows: 
   * "[Column_ID]:[Column_Label];[Column_ID]:[Column_Label]"
   *
   * @param newStatisticsColumns Statistics columns
   */
  public void setStatisticsColumns(String newStatisticsColumns)
    throws PhoenixException
  {
    setStringField(ProjPortalSettingsDef.ID_StatisticsColumns, newStatisticsColumns);
  }

  /**
   * Set the Statistics Groups field value. This field will hold the group by settings for the portal's dashboard grid. 
   * The format is as follows:"Column_ID:Column_Label:SortOrder;Column_ID:Column_Label:SortOrder"
   * @param newStatisticsGroups Statistics Groups as a semicolon delimited string
   */
  public void setStatisticsGroups(String newStatisticsGroups)
    throws PhoenixException
  {
    setStringField(ProjPortalSettingsDef.ID_StatisticsGroups, newStatisticsGroups);
  }

  /**
   * Set the Statistics SortOrder field value. This field will hold the sort order for the portal's dashboard grid.
   * @param newStatisticsSortOrder SortOrder to display Statistics in portal's dashboard.
   * @see SortOrder
   */
  public void setStatisticsSortOrder(SortOrder newStatisticsSortOrder)
    throws PhoenixException
  {
    // Both a Java null and the SortOrder.NULL constant are rejected, so this field is never
    // cleared through this setter and only real sort orders are stored.
    if (newStatisticsSortOrder == null || newStatisticsSortOrder==SortOrder.NULL) 
    {
      
      throw new PhoenixException("StatisticsSortOrder cannot be null.");
    }
    // The enum is stored as text; the getter turns it back with SortOrder.getSortOrder, so
    // renaming an enum constant would change what existing rows parse to.
    setStringField(ProjPortalSettingsDef.ID_StatisticsSortOrder, newStatisticsSortOrder.toString());
  }

  /**
   * Set the Statistics SortBy field value. This field will hold the sort field for the portal's dashboard grid.
   * @param newStatisticsSortBy SortBy fields to display Statistics in portal's dashboard.
   */
  public void setStatisticsSortBy(String newStatisticsSortBy)
    throws PhoenixException
  {
    setStringField(ProjPortalSettingsDef.ID_StatisticsSortBy, newStatisticsSortBy);
  }

  /**
   * Set the Statistics GroupShowTitle field value. This field will hold the show title settings 
   * for the portal's dashboard grid.
   * @param newStatisticsGroupShowTitle boolean value to be set.
   */
  public void setStatisticsGroupShowTitle(boolean newStatisticsGroupShowTitle)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_StatisticsGroupShowTitle, newStatisticsGroupShowTitle);
  }

  /**
   * Set the Statistics GroupShowRollups field value. This field will hold the rollup 
   * settings for the portal's dashboard grid.
   * @param newStatisticsGroupShowRollups boolean value to be set.
   */
  public void setStatisticsGroupShowRollups(boolean newStatisticsGroupShowRollups)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_StatisticsGroupShowRollups, newStatisticsGroupShowRollups);
  }


  /**
   * Set the risksDisplay field. This field holds the string that indicates the
   * Field name which is used to display the Risks respective column and its value as background color
   * in portal's dashboard.
   * @param newRisksDisplay string value to be set. 
   */
  public void setRisksDisplay(String newRisksDisplay)
    throws PhoenixException
  {
    setStringField(ProjPortalSettingsDef.ID_RisksDisplay, newRisksDisplay);
  }

  /**
   * Set the Project Risk grid column settings field value. This field would have the
   * grid column settings for the portal's dashboard grid. A semicolon is a delimeter between columns.
   * A colon separates the column attribute from the column label. A comma separates the different
   * ranges of data for each column label. A pipe seperates the range of data and symbol for each column label.
   *
   * @param newProjPortalRisksColumnInfo Project Risk grid column settings
   */
  public void setProjPortalRisksColumnInfo(String newProjPortalRisksColumnInfo)
    throws PhoenixException
  {
    setStringField(ProjPortalSettingsDef.ID_ProjPortalRisksColumnInfo, newProjPortalRisksColumnInfo);
  }

  /**
   * Set the Health Form allow team and invited field value. True to allow the project
   * team and Invited Users with permission to view the Health Form.
   * @param newTeamAndInvitedPermissionHealthDashboard To display the Health Form to the
   * project team and Invited Users.
   */
  public void setHealthAllowTeamAndInvited(boolean newTeamAndInvitedPermissionHealthDashboard) 
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_HealthAllowTeamAndInvited, newTeamAndInvitedPermissionHealthDashboard);
  }

  /**
   * Set the Issues display field. This field holds the string that indicates the
   * Field name which is used to display the Issues respective column and its value as background
   * color in portal's dashboard.
   * @param newIssuesDisplay string value to be set.
   */
  public void setIssuesDisplay(String newIssuesDisplay)
    throws PhoenixException
  {
    setStringField(ProjPortalSettingsDef.ID_IssuesDisplay, newIssuesDisplay);
  }

  /**
   * Set the Issues allow team and Invited permission field. Set to true to allow the
   * Team and Invited Users with permission to View the Issues.
   * @param newTeamAndInvitedPermissionIssuesDashboard Set to true to allow the team and Invited Users
   * to view the Issues.
   */
  public void setIssuesAllowTeamAndInvited(boolean newTeamAndInvitedPermissionIssuesDashboard)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_IssuesAllowTeamAndInvited, newTeamAndInvitedPermissionIssuesDashboard);
  }

  /**
   * Set the projectCommCtrResource field value.
   * @param newProjectCommCtrResource Project Communication Center Resource Access.
   */
  public void setProjectCommCtrResource(boolean newProjectCommCtrResource)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_ProjectCommCtrResource, newProjectCommCtrResource);
  }

  /**
   * Set the projectCommCtrOBS field value.
   * @param newProjectCommCtrOBS Project Communication Center OBS Access.
   */
  public void setProjectCommCtrOBS(boolean newProjectCommCtrOBS)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_ProjectCommCtrOBS, newProjectCommCtrOBS);
  }


  /**
   * Set the ProjectCommCtrInvited field value.
   * @param newProjectCommCtrInvited Project Communication Center Invitation Access.
   */
  public void setProjectCommCtrInvited(boolean newProjectCommCtrInvited)
    throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_ProjectCommCtrInvited, newProjectCommCtrInvited);
  }

  /**
   * Set Schedule Performance to Date threshold exceptional field value.
   * @param newThreshPerfSchedToDateExcept threshold exceptional Schedule performance to date. 
   */

  public void setThreshPerfSchedToDateExcept(int newThreshPerfSchedToDateExcept) throws PhoenixException {
      // Schedule thresholds are stored as raw ints with no range or ordering check between the
      // exceptional, warning and critical values.
      setInt(ProjPortalSettingsDef.ID_ThreshPerfSchedToDateExcept, newThreshPerfSchedToDateExcept);
  }

  /**
   * Set Schedule Performance to Date threshold warning field value.
   * @param newThreshPerfSchedToDateWarn threshold warning Schedule performance to date. 
   */
  public void setThreshPerfSchedToDateWarn(int newThreshPerfSchedToDateWarn) throws PhoenixException {
      setInt(ProjPortalSettingsDef.ID_ThreshPerfSchedToDateWarn, newThreshPerfSchedToDateWarn);
  }

  /**
   * Set Schedule Performance to Date Threshold critical
   * @param newThreshPerfSchedToDateCrit threshold critical Schedule performance to date. 
   */
  public void setThreshPerfSchedToDateCrit(int newThreshPerfSchedToDateCrit) throws PhoenixException {
      setInt(ProjPortalSettingsDef.ID_ThreshPerfSchedToDateCrit, newThreshPerfSchedToDateCrit);
  }

  /**
   * Set Cost Performance to Date Threshold Exceptional
   * @param newThreshPerfCostToDateExcept threshold exceptional cost performance to date. 
   */
  public void setThreshPerfCostToDateExcept(ThresholdValue newThreshPerfCostToDateExcept) throws PhoenixException {
    // Each cost threshold rejects both null and ThresholdValue.NULL before storing, so these
    // fields can only be set to a concrete threshold through this class.
    if (newThreshPerfCostToDateExcept == null || newThreshPerfCostToDateExcept== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshPerfCostToDateExcept cannot be null.");
    } 
      // Thresholds are kept as the enum's string form and parsed back by
      // ThresholdValue.getThresholdValue in the matching getter.
      setStringField(ProjPortalSettingsDef.ID_ThreshPerfCostToDateExcept, newThreshPerfCostToDateExcept.toString());
  }

  /**
   * Set Cost Perfromance to Date Threshold Warning field value.
   * @param newThreshPerfCostToDateWarn threshold Warning cost performance to date. 
   */
  public void setThreshPerfCostToDateWarn(ThresholdValue newThreshPerfCostToDateWarn) throws PhoenixException {
    if (newThreshPerfCostToDateWarn == null || newThreshPerfCostToDateWarn== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshPerfCostToDateWarn cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshPerfCostToDateWarn, newThreshPerfCostToDateWarn.toString());
  }

  /**
   * Set Cost Performance to Date Threshold Critical field value.
   * @param newThreshPerfCostToDateCrit threshold critical cost performance to date. 
   */
  public void setThreshPerfCostToDateCrit(ThresholdValue newThreshPerfCostToDateCrit) throws PhoenixException {
    if (newThreshPerfCostToDateCrit == null || newThreshPerfCostToDateCrit== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshPerfCostToDateCrit cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshPerfCostToDateCrit, newThreshPerfCostToDateCrit.toString());
  }

  /**
   * Set Schedule Performance to Completion threshold exceptional field value.
   * @param newThreshPerfSchedAtCompExcept threshold Exceptional schedule performance at work at completion. 
   */
  public void setThreshPerfSchedAtCompExcept(int newThreshPerfSchedAtCompExcept) throws PhoenixException {
      setInt(ProjPortalSettingsDef.ID_ThreshPerfSchedAtCompExcept, newThreshPerfSchedAtCompExcept);
  }

  /**
   * Set Schedule Performance at Completion Threshold Warning field value.
   * @param newThreshPerfSchedAtCompWarn threshold warning schedule performance forecast. 
   */
  public void setThreshPerfSchedAtCompWarn(int newThreshPerfSchedAtCompWarn) throws PhoenixException
  {
      setInt(ProjPortalSettingsDef.ID_ThreshPerfSchedAtCompWarn, newThreshPerfSchedAtCompWarn);
  }

  /**
   * Set Schedule Performance at Completion Threshold Critical field value.
   * @param newThreshPerfSchedAtCompCrit threshold critical schedule performance at work at completion. 
   */
  public void setThreshPerfSchedAtCompCrit(int newThreshPerfSchedAtCompCrit) throws PhoenixException {
      setInt(ProjPortalSettingsDef.ID_ThreshPerfSchedAtCompCrit, newThreshPerfSchedAtCompCrit);
  }

  /**
   * Set Cost Performance to Compltion Threshold Exceptional field value.
   * @param newThreshPerfCostAtCompExcept threshold Exceptional cost performance at work at completion. 
   */
  public void setThreshPerfCostAtCompExcept(ThresholdValue newThreshPerfCostAtCompExcept) throws PhoenixException {
    if (newThreshPerfCostAtCompExcept == null || newThreshPerfCostAtCompExcept== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshPerfCostAtCompExcept cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshPerfCostAtCompExcept, newThreshPerfCostAtCompExcept.toString());
  }

  /**
   * Set Cost Performance to Competion Threshold Warning field value.
   * @param newThreshPerfCostAtCompWarn threshold Warning cost performance at work at completion. 
   */
  public void setThreshPerfCostAtCompWarn(ThresholdValue newThreshPerfCostAtCompWarn) throws PhoenixException {
    if (newThreshPerfCostAtCompWarn == null || newThreshPerfCostAtCompWarn== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshPerfCostAtCompWarn cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshPerfCostAtCompWarn, newThreshPerfCostAtCompWarn.toString());
  }

  /**
   * Set Cost Performance at Completion Threshold Critical field value.
   * @param newThreshPerfCostAtCompCrit threshold critical cost performance at work at completion. 
   */
  public void setThreshPerfCostAtCompCrit(ThresholdValue newThreshPerfCostAtCompCrit) throws PhoenixException {
    if (newThreshPerfCostAtCompCrit == null || newThreshPerfCostAtCompCrit== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshPerfCostAtCompCrit cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshPerfCostAtCompCrit, newThreshPerfCostAtCompCrit.toString());
  }

  /**
   * Set Earned Value Schedule Performance to Date Threshold Exceptional field value.
   * @param newThreshEVSchedToDateExcept threshold exceptional Earned value schedule performance to date. 
   */
  public void setThreshEVSchedToDateExcept(ThresholdValue newThreshEVSchedToDateExcept) throws PhoenixException {
    if (newThreshEVSchedToDateExcept == null || newThreshEVSchedToDateExcept== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshEVSchedToDateExcept cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshEVSchedToDateExcept, newThreshEVSchedToDateExcept.toString());
  }

  /**
   * Set Earned Value Schedule Performance to Date Threshold Warning field value.
   * @param newThreshEVSchedToDateWarn  threshold warning earned value schedule performance to date. 
   */
  public void setThreshEVSchedToDateWarn(ThresholdValue newThreshEVSchedToDateWarn) throws PhoenixException {
    if (newThreshEVSchedToDateWarn == null || newThreshEVSchedToDateWarn== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshEVSchedToDateWarn cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshEVSchedToDateWarn, newThreshEVSchedToDateWarn.toString());
  }

  /**
   * Set Earned Value Schedule Performance to Date Threshold Critical field value.
   * @param newThreshEVSchedToDateCrit threshold critical earned schedule performance to date. 
   */
  public void setThreshEVSchedToDateCrit(ThresholdValue newThreshEVSchedToDateCrit) throws PhoenixException {
    if (newThreshEVSchedToDateCrit == null || newThreshEVSchedToDateCrit== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshEVSchedToDateCrit cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshEVSchedToDateCrit, newThreshEVSchedToDateCrit.toString());
  }

  /**
   * Set  Earned Value Cost Performance to Date Threshold Exceptional field value.
   * @param newThreshEVCostToDateExcept threshold exceptional cost performance to date. 
   */
  public void setThreshEVCostToDateExcept(ThresholdValue newThreshEVCostToDateExcept) throws PhoenixException {
    if (newThreshEVCostToDateExcept == null || newThreshEVCostToDateExcept== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshEVCostToDateExcept cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshEVCostToDateExcept, newThreshEVCostToDateExcept.toString());
  }

  /**
   * Set  Earned Value Cost Performance to Date Threshold Warning field value.
   * @param newThreshEVCostToDateWarn threshold warning cost performance to date. 
   */
  public void setThreshEVCostToDateWarn(ThresholdValue newThreshEVCostToDateWarn) throws PhoenixException {
    if (newThreshEVCostToDateWarn == null || newThreshEVCostToDateWarn== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshEVCostToDateWarn cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshEVCostToDateWarn, newThreshEVCostToDateWarn.toString());
  }

  /**
   * Set Earned Value Cost Performance to Date Threshold Critical field value.
   * @param newThreshEVCostToDateCrit threshold critical cost performance to date. 
   */
  public void setThreshEVCostToDateCrit(ThresholdValue newThreshEVCostToDateCrit) throws PhoenixException {
    if (newThreshEVCostToDateCrit == null || newThreshEVCostToDateCrit== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshEVCostToDateCrit cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshEVCostToDateCrit, newThreshEVCostToDateCrit.toString());
  }

  /**
   * Set Earned Value Schedule Performance at Complete Threshold Exceptional field value.
   * @param newThreshEVSchedAtCompExcept threshold exceptional schedule performance forecast. 
   */
  public void setThreshEVSchedAtCompExcept(ThresholdValue newThreshEVSchedAtCompExcept) throws PhoenixException {
    if (newThreshEVSchedAtCompExcept == null || newThreshEVSchedAtCompExcept== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshEVSchedAtCompExcept cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshEVSchedAtCompExcept, newThreshEVSchedAtCompExcept.toString());
  }

  /**
   * Set Earned Value Schedule Performance at Complete Threshold Warning field value.
   * @param newThreshEVSchedAtCompWarn threshold warning schedule performance at work at completion. 
   */
  public void setThreshEVSchedAtCompWarn(ThresholdValue newThreshEVSchedAtCompWarn) throws PhoenixException {
    if (newThreshEVSchedAtCompWarn == null || newThreshEVSchedAtCompWarn== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshEVSchedAtCompWarn cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshEVSchedAtCompWarn, newThreshEVSchedAtCompWarn.toString());
  }

  /**
   * Set Earned Value Schedule Performance at Complete Threshold Critical field value.
   * @param newThreshEVSchedAtCompCrit threshold critical schedule performance at work at completion. 
   */
  public void setThreshEVSchedAtCompCrit(ThresholdValue newThreshEVSchedAtCompCrit) throws PhoenixException {
    if (newThreshEVSchedAtCompCrit == null || newThreshEVSchedAtCompCrit== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshEVSchedAtCompCrit cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshEVSchedAtCompCrit, newThreshEVSchedAtCompCrit.toString());
  }

  /**
   * Set Earned Value Cost Performance at Complete Threshold Exceptional field value.
   * @param newThreshEVCostAtCompExcept threshold exceptional cost performance at work at completion. 
   */
  public void setThreshEVCostAtCompExcept(ThresholdValue newThreshEVCostAtCompExcept) throws PhoenixException {
    if (newThreshEVCostAtCompExcept == null || newThreshEVCostAtCompExcept== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshEVCostAtCompExcept cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshEVCostAtCompExcept, newThreshEVCostAtCompExcept.toString());
  }

  /**
   * Set Earned Value Cost Performance at Complete Threshold Warning field value.
   * @param newThreshEVCostAtCompWarn threshold warning cost performance at work at completion. 
   */
  public void setThreshEVCostAtCompWarn(ThresholdValue newThreshEVCostAtCompWarn) throws PhoenixException {
    if (newThreshEVCostAtCompWarn == null || newThreshEVCostAtCompWarn== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshEVCostAtCompWarn cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshEVCostAtCompWarn, newThreshEVCostAtCompWarn.toString());
  }

  /**
   * Set Earned Value Cost Performance at Complete Threshold Critical field value.
   * @param newThreshEVCostAtCompCrit threshold critical cost performance at at work at completion. 
   */
  public void setThreshEVCostAtCompCrit(ThresholdValue newThreshEVCostAtCompCrit) throws PhoenixException {
    if (newThreshEVCostAtCompCrit == null || newThreshEVCostAtCompCrit== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshEVCostAtCompCrit cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshEVCostAtCompCrit, newThreshEVCostAtCompCrit.toString());
  }

  /**
   * Set Index Performance Cost Performance Index Threshold Exceptional field value.
   * @param newThreshIndexCPIExcept threshold exceptional cost performance index. 
   */
  public void setThreshIndexCPIExcept(ThresholdValue newThreshIndexCPIExcept) throws PhoenixException {
    if (newThreshIndexCPIExcept == null || newThreshIndexCPIExcept== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshIndexCPIExcept cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshIndexCPIExcept, newThreshIndexCPIExcept.toString());
  }

  /**
   * Set Index Performance Cost Performance Index Threshold Warning field value.
   * @param newThreshIndexCPIWarn threshold warning cost performance index. 
   */
  public void setThreshIndexCPIWarn(ThresholdValue newThreshIndexCPIWarn) throws PhoenixException {
    if (newThreshIndexCPIWarn == null || newThreshIndexCPIWarn== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshIndexCPIWarn cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshIndexCPIWarn, newThreshIndexCPIWarn.toString());
  }

  /**
   * Set Index Performance Cost Performance Index Threshold Critical field value.
   * @param newThreshIndexCPICrit threshold critical cost performance index. 
   */
  public void setThreshIndexCPICrit(ThresholdValue newThreshIndexCPICrit) throws PhoenixException {
    if (newThreshIndexCPICrit == null || newThreshIndexCPICrit== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshIndexCPICrit cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshIndexCPICrit, newThreshIndexCPICrit.toString());
  }

  /**
   * Set Index Performance Schedule Performance Index Threshold Exceptional field value.
   * @param newThreshIndexSPIExcept threshold exceptional schedule performance index. 
   */
  public void setThreshIndexSPIExcept(ThresholdValue newThreshIndexSPIExcept) throws PhoenixException {
    if (newThreshIndexSPIExcept == null || newThreshIndexSPIExcept== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshIndexSPIExcept cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshIndexSPIExcept, newThreshIndexSPIExcept.toString());
  }

  /**
   * Set Index Performance Schedule Performance Index Threshold Warning field value.
   * @param newThreshIndexSPIWarn threshold warning schedule performance index. 
   */
  public void setThreshIndexSPIWarn(ThresholdValue newThreshIndexSPIWarn) throws PhoenixException {
    if (newThreshIndexSPIWarn == null || newThreshIndexSPIWarn== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshIndexSPIWarn cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshIndexSPIWarn, newThreshIndexSPIWarn.toString());
  }

  /**
   * Set Index Performance Schedule Performance Index Threshold Critical field value.
   * @param newThreshIndexSPICrit threshold critical schedule performance index. 
   */
  public void setThreshIndexSPICrit(ThresholdValue newThreshIndexSPICrit) throws PhoenixException {
    if (newThreshIndexSPICrit == null || newThreshIndexSPICrit== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshIndexSPICrit cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshIndexSPICrit, newThreshIndexSPICrit.toString());
  }

  /**
   * Set Index Performance To Complete Performance Index Threshold Exceptional field value.
   * @param newThreshIndexTCPIExcept threshold exceptional cost performance index completion. 
   */
  public void setThreshIndexTCPIExcept(ThresholdValue newThreshIndexTCPIExcept) throws PhoenixException {
    if (newThreshIndexTCPIExcept == null || newThreshIndexTCPIExcept== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshIndexTCPIExcept cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshIndexTCPIExcept, newThreshIndexTCPIExcept.toString());
  }

  /**
   * Set Index Performance To Complete Performance Index Threshold Warning field value.
   * @param newThreshIndexTCPIWarn threshold warning cost performance index completion. 
   */
  public void setThreshIndexTCPIWarn(ThresholdValue newThreshIndexTCPIWarn) throws PhoenixException {
    if (newThreshIndexTCPIWarn == null || newThreshIndexTCPIWarn== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshIndexTCPIWarn cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshIndexTCPIWarn, newThreshIndexTCPIWarn.toString());
  }

  /**
   * Set Index Performance To Complete Performance Index Threshold Critical field value.
   * @param newThreshIndexTCPICrit threshold critical cost performance index completion. 
   */
  public void setThreshIndexTCPICrit(ThresholdValue newThreshIndexTCPICrit) throws PhoenixException {
    if (newThreshIndexTCPICrit == null || newThreshIndexTCPICrit== ThresholdValue.NULL) {
 
     throw new PhoenixException("ThreshIndexTCPICrit cannot be null.");
    }
      setStringField(ProjPortalSettingsDef.ID_ThreshIndexTCPICrit, newThreshIndexTCPICrit.toString());
  }
  
  /**
   * This is for formating fot Earned Value
   * @param newEarnedValueDisplayType value for formating type
   */
  public void setEarnedValueDisplayType(EarnedValueDisplayType newEarnedValueDisplayType)
    throws PhoenixException
  {
    // A null or EarnedValueDisplayType.NULL value is rejected, so the display type can only be
    // replaced by a concrete value and never cleared here.
    if (newEarnedValueDisplayType == null || newEarnedValueDisplayType== EarnedValueDisplayType.NULL) {
 
     throw new PhoenixException("EarnedValueDisplayType cannot be null.");
    }  
    setStringField(ProjPortalSettingsDef.ID_EarnedValueDisplayType, newEarnedValueDisplayType.toString());
  }


/**
 * @param newCustomPortletData Custom Portlet field value
 */
public void setCustomPortletData(String newCustomPortletData) throws PhoenixException
{
  // Index 74 is written here, but 75 and 76 are only read, through getCustomPortletName and
  // getCustomPortletUrl.
  setStringField(ProjPortalSettingsDef.ID_CustomPortletData, newCustomPortletData);
}



  /**
   * Set the Risk IssuesColumnInfo field value. This field will hold the grid view column 
   * settings for the  portal's dashboard grid. A semicolon is a delimeter between columns.
   * A colon separates the column attribute from the column label. A comma separates the different
   * ranges of data for each column label. A pipe seperates the range of data and symbol for each column label.
   * @param newProjPortalIssuesColumnInfo string IssuesColumnInfo settings to be set.
   */
  public void setProjPortalIssuesColumnInfo(String newProjPortalIssuesColumnInfo) throws PhoenixException
  {
    // Index 77 follows directly after the custom portlet fields at 74 to 76.
    setStringField(ProjPortalSettingsDef.ID_ProjPortalIssuesColumnInfo, newProjPortalIssuesColumnInfo);
  }

  /**
   * Set the IssuesSortBy field value. This field will hold the sort column name for the  portal's dashboard grid. The format is similar to :DEF_WBS.SEQ_NUM
   * @param newIssuesSortBy string SortBy field.  
   */
  public void setIssuesSortBy(String newIssuesSortBy) throws PhoenixException
  {
    setStringField(ProjPortalSettingsDef.ID_IssuesSortBy, newIssuesSortBy);
  }

  /**
   * Set the IssuesSortOrder field value. This field will hold the sort order for the  portal's dashboard grid.
   * @param newIssuesSortOrder Value that indicates sort order for issues panel grid in portal's dashboard.
   * @see SortOrder
   */
  public void setIssuesSortOrder(SortOrder newIssuesSortOrder) throws PhoenixException
  {
    // Unlike setStatisticsSortOrder, this setter does not check its argument, so a null SortOrder
    // fails on toString() with a NullPointerException rather than a PhoenixException, and
    // SortOrder.NULL is stored as its string form instead of being rejected.
    setStringField(ProjPortalSettingsDef.ID_IssuesSortOrder, newIssuesSortOrder.toString());
  }

  /**
   * Set the IssuesShowTitle field value. This field will hold the show title settings
   * for the  portal's dashboard grid. True to hide the Band title and, False to display the 
   * Band title.
   * @param newIssuesShowTitle boolean ShowTitle field.
   */
  public void setIssuesShowTitle(boolean newIssuesShowTitle) throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_IssuesShowTitle, newIssuesShowTitle);
  }

  /**
   * Set the IssuesShowRollups field value. This field will hold the rollup settings
   * for the  portal's dashboard grid. See the "Expand All" checkox in the Issues view Layout Options dialogue.
   * @param newIssuesShowRollups boolean showRollups field
   */
  public void setIssuesShowRollups(boolean newIssuesShowRollups) throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_IssuesShowRollups, newIssuesShowRollups);
  }

  /**
   * Set the IssuesShowCodeValue field value. This field will hold the CodeValue settings 
   * for the  portal's dashboard grid. A True to show code values of the Code field.
   * @param newIssuesShowCodeValue boolean showCodeValue field
   */
  public void setIssuesShowCodeValue(boolean newIssuesShowCodeValue) throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_IssuesShowCodeValue, newIssuesShowCodeValue);
  }

  /**
   * Set the IssuesShowCodeDesc field value. This field will hold the CodeDesc settings. A
   *  True to show code descriptions of the Code field.
   * @param newIssuesShowCodeDesc boolean showCodeDesc field
   */
  public void setIssuesShowCodeDesc(boolean newIssuesShowCodeDesc) throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_IssuesShowCodeDesc, newIssuesShowCodeDesc);
  }

  /**
   * Set the IssuesHideBandIfEmpty field value. This field will hold the HideBandIfEmpty settings. 
   * And the settings to hide band when empty for the  portal's dashboard grid. True if the Band 
   * should be hidden when empty.
   * @param newIssuesHideBandIfEmpty boolean hideBandIfEmpty field
   */
  public void setIssuesHideBandIfEmpty(boolean newIssuesHideBandIfEmpty) throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_IssuesHideBandIfEmpty, newIssuesHideBandIfEmpty);
  }

  /**
   * Set the IssuesGroups field value. The field will hold the group by settings for the  portal's
   * dashboard issues grid. The format is as follows: Fields and sort order, separated by ":" and ";"
   * @param newIssueGroups string IssueGroups field.
   */
  public void setIssueGroups(String newIssueGroups) throws PhoenixException
  {
    setStringField(ProjPortalSettingsDef.ID_IssueGroups, newIssueGroups);
  }

  /**
   * Set the Filter used to filter the Issues in the portal's dashboard.
   * @param newProjPortalIssuesFilter filter.
   */  
  public void setProjPortalIssuesFilter(Filter newProjPortalIssuesFilter) throws PhoenixException
  {
    // The filter is stored as a Filter field and read back with getFilterField, not as a string.
    setFilter(ProjPortalSettingsDef.ID_ProjPortalIssuesFilter, newProjPortalIssuesFilter);
  }

  /**
   * Set the name of the Filter used to filter the issues in the portal's dashboard.
   * @param newProjPortalIssuesFilterDescription String.
   */
  public void setProjPortalIssuesFilterDescription(String newProjPortalIssuesFilterDescription) throws PhoenixException
  {
    setStringField(ProjPortalSettingsDef.ID_ProjPortalIssuesFilterDescription, newProjPortalIssuesFilterDescription);
  }

  /*
   * Set whether the Chart View is displayed instead of a Group View in the portal's dashboard.
   * @param newProjPortalIssuesShowChartView true if the Chart View is displayed, false if the Group View is displayed
   */

  public void setProjPortalIssuesShowChartView(boolean newProjPortalIssuesShowChartView) throws PhoenixException
  {
    setBooleanField(ProjPortalSettingsDef.ID_ProjPortalIssuesShowChartView, newProjPortalIssuesShowChartView);
  }


  /**
   * Set the color palette for the Chart View in the portal's dashboard issue dialog.
   * @param newProjPortalIssuesColorPalette The color theme.
   * @exception PhoenixException
   * @see com.pelsavia.enm.ColorTheme
   */
  public void setProjPortalIssuesColorPalette(ColorTheme newProjPortalIssuesColorPalette) throws PhoenixException {
    // Both null and ColorTheme.NULL are rejected before the palette is stored as text.
    if (newProjPortalIssuesColorPalette == null || newProjPortalIssuesColorPalette== ColorTheme.NULL) {
 
     throw new PhoenixException("ProjPortalIssuesColorPalette cannot be null.");
    }
    setStringField(ProjPortalSettingsDef.ID_ProjPortalIssuesColorPalette, newProjPortalIssuesColorPalette.toString());
  }
  
  /**
   * Set the type of the Chart View in the portal's dashboard issue dialog.
   * @param newProjPortalIssuesChartType The chart type.
   * @exception PhoenixException
   * @see com.pelsavia.enm.ChartType
   */
    public void setProjPortalIssuesChartType(ChartType newProjPortalIssuesChartType) throws PhoenixException {
      // Both null and ChartType.NULL are rejected before the chart type is stored as text.
      if (newProjPortalIssuesChartType == null || newProjPortalIssuesChartType== ChartType.NULL) {
 
       throw new PhoenixException("ProjPortalIssuesChartType cannot be null.");
      }
      setStringField(ProjPortalSettingsDef.ID_ProjPortalIssuesChartType, newProjPortalIssuesChartType.toString());
    }    
    
    /**
     * The field is used to determine if work packages are shown or not in WBS access
     * @param newShowWorkflowWorkgroups boolean
     * @exception PhoenixException
     */
    public void setShowWorkflowWorkGroups(boolean newShowWorkflowWorkgroups) throws PhoenixException {
        setBooleanField(ProjPortalSettingsDef.ID_ShowWorkflowWorkGroups, newShowWorkflowWorkgroups);
    }
    
    
        
    /** 
     * @param newTeamInvitedViewExpIssues set to true to provide Team members and Invited Users
     * with view only permissions to expanded Issues.
     * @exception PhoenixException
     */
    public void setTeamInvitedViewExpIssues(boolean newTeamInvitedViewExpIssues)
        throws PhoenixException
    {
        // Indexes 92 to 99 are the expanded view flags, and each one has a getter with the same
        // index further down.
        setBooleanField(ProjPortalSettingsDef.ID_TeamInvitedViewExpIssues,newTeamInvitedViewExpIssues);
    }
    
    /** 
     * @param newTeamInvitedViewExpandedPrepareDocuments set to true to provide Team members and Invited Users
     * with view only permissions to expanded PrepareDocuments.
     * @exception PhoenixException
     */
    public void setTeamInvitedViewExpPrepareDocuments(boolean newTeamInvitedViewExpandedPrepareDocuments)
        throws PhoenixException
    {
        setBooleanField(ProjPortalSettingsDef.ID_TeamInvitedViewExpPrepareDocuments,newTeamInvitedViewExpandedPrepareDocuments);
    }
    
    /** 
     * @param newTeamInvitedViewExpandedPrepareReports set to true to provide Team members and Invited Users
     * with view only permissions to expanded PrepareReports.
     * @exception PhoenixException
     */
    public void setTeamInvitedViewExpPrepareReports(boolean newTeamInvitedViewExpandedPrepareReports)
        throws PhoenixException
    {
        setBooleanField(ProjPortalSettingsDef.ID_TeamInvitedViewExpPrepareReports,newTeamInvitedViewExpandedPrepareReports);
    }
        
    /** 
     * @param newTeamInvitedViewExpandedRFI set to true to provide Team members and Invited Users
     * with view only permissions to expanded RFI.
     * @exception PhoenixException
     */
    public void setTeamInvitedViewExpRFI(boolean newTeamInvitedViewExpandedRFI)
        throws PhoenixException
    {
        setBooleanField(ProjPortalSettingsDef.ID_TeamInvitedViewExpRFI,newTeamInvitedViewExpandedRFI);
    }

    /** 
     * @param newTeamInvitedViewExpandedRFIReports set to true to provide Team members and Invited Users
     * with view only permissions to expanded RFITurnAround.
     * @exception PhoenixException
     */
    public void setTeamInvitedViewExpRFITurnAround(boolean newTeamInvitedViewExpandedRFIReports)
        throws PhoenixException
    {
        setBooleanField(ProjPortalSettingsDef.ID_TeamInvitedViewExpRFITurnAround,newTeamInvitedViewExpandedRFIReports);
    }

    /** 
     * @param newTeamInvitedViewExpandedSafety set to true to provide Team members and Invited Users
     * with view only permissions to expanded Safety.
     * @exception PhoenixException
     */
    public void setTeamInvitedViewExpSafety(boolean newTeamInvitedViewExpandedSafety)
        throws PhoenixException
    {
        setBooleanField(ProjPortalSettingsDef.ID_TeamInvitedViewExpSafety,newTeamInvitedViewExpandedSafety);
    }
    
    /** 
     * @param newTeamInvitedViewExpandedSubmittals set to true to provide Team members and Invited Users
     * with view only permissions to expanded Submittals.
     * @exception PhoenixException
     */
    public void setTeamInvitedViewExpSubmittals(boolean newTeamInvitedViewExpandedSubmittals)
        throws PhoenixException
    {
        setBooleanField(ProjPortalSettingsDef.ID_TeamInvitedViewExpSubmittals,newTeamInvitedViewExpandedSubmittals);
    }
    
    /** 
     * @param newTeamInvitedViewExpandedCostWorksheet set to true to provide Team members and Invited Users
     * with view only permissions to expanded CostWorksheet.
     * @exception PhoenixException
     */
    public void setTeamInvitedViewExpCostWorksheet(boolean newTeamInvitedViewExpandedCostWorksheet)
        throws PhoenixException
    {
        setBooleanField(ProjPortalSettingsDef.ID_TeamInvitedViewExpCostWorksheet,newTeamInvitedViewExpandedCostWorksheet);
    }

    /** 
     * @param newProjectWorkspacePortletLayouts project workspace portlet layouts string
     * @exception PhoenixException
     */
    public void setProjectWorkspacePortletLayouts(String newProjectWorkspacePortletLayouts) throws PhoenixException
    {
        setStringField(ProjPortalSettingsDef.ID_ProjectWorkspacePortletLayouts,newProjectWorkspacePortletLayouts);
    }

    /**
      * Set the Cost Worksheet columns field value. This field will hold the Field information for the  portal's dashboard grid. 
      * The format is as follows: FieldA;FieldB;FieldC
      * @param newProjectCostWorksheetColumns String separated by ";"
    */
    public void setProjectCostWorksheetColumns(String newProjectCostWorksheetColumns) throws PhoenixException
    {
        setStringField(ProjPortalSettingsDef.ID_ProjectCostWorksheetColumns, newProjectCostWorksheetColumns);
    }
   /**
     * Set the Cost Worksheet sort field value. The format is as follows: Fields and sort order, separated by ":" and ";"
     * @param newProjectCostWorksheetSort sort settings of the Cost Worksheet.
     */
   public void setProjectCostWorksheetSort(String newProjectCostWorksheetSort) throws PhoenixException
   {
        setStringField(ProjPortalSettingsDef.ID_ProjectCostWorksheetSort, newProjectCostWorksheetSort);
   }

   /**
     * Set the Cost Worksheet GroupField field value. The field will hold the group by settings for the  portal's dashboard grid. The format is as follows: FieldA;FieldB;FieldC
     * @param newProjectCostWorksheetGroupField String separated by ";"
     */
   public void setProjectCostWorksheetGroupField(String newProjectCostWorksheetGroupField) throws PhoenixException
   {
        setStringField(ProjPortalSettingsDef.ID_ProjectCostWorksheetGroupField, newProjectCostWorksheetGroupField);
   }

   /**
     * Set the Cost Worksheet Group field order value. The field will hold the group by order for the  portal's dashboard grid.
     * @param newProjectCostWorksheetGroupOrder String 
     */
   public void setProjectCostWorksheetGroupOrder(String newProjectCostWorksheetGroupOrder) throws PhoenixException
   {
        setStringField(ProjPortalSettingsDef.ID_ProjectCostWorksheetGroupOrder, newProjectCostWorksheetGroupOrder);
   }

   /**
     * Set the Cost Worksheet Group Band Color field value. The field will hold the Group Band Color for the  portal's dashboard grid.
     * @param newProjectCostWorksheetGroupBandColor String 
     */
   public void setProjectCostWorksheetGroupBandColor(String newProjectCostWorksheetGroupBandColor) throws PhoenixException
   {
        setStringField(ProjPortalSettingsDef.ID_ProjectCostWorksheetGroupBandColor, newProjectCostWorksheetGroupBandColor);
   }

   /**
     * Set the Cost Worksheet Group Text Color field value. The field will hold the Group Text Color for the  portal's dashboard grid.
     * @param newProjectCostWorksheetGroupTextColor String 
     */
   public void setProjectCostWorksheetGroupTextColor(String newProjectCostWorksheetGroupTextColor) throws PhoenixException
   {
        setStringField(ProjPortalSettingsDef.ID_ProjectCostWorksheetGroupTextColor, newProjectCostWorksheetGroupTextColor);
   }

   /**
     * Set the Cost Worksheet Group Band Title field value. The field will hold the Group Band Title for the  portal's dashboard grid.
     * @param newProjectCostWorksheetGroupBandTitle boolean 
     */
   public void setProjectCostWorksheetGroupBandTitle(boolean newProjectCostWorksheetGroupBandTitle) throws PhoenixException
   {
        // Index 107 is the last field that this class sets.
        setBooleanField(ProjPortalSettingsDef.ID_ProjectCostWorksheetGroupBandTitle, newProjectCostWorksheetGroupBandTitle);
   }

  //
  // Field Getters
  //

  /**
   * WBSId
   * @return WBSId field's value as ObjectId
   * @exception PhoenixException
   */
  public ObjectId getWbsId() 
    throws PhoenixException
  {
    // Indexes 0, 1, 2, 4 and 5 have getters but no setters here, so this class only reads those
    // fields.
    return getIdField( ProjPortalSettingsDef.ID_WbsId );
  }

  /**
   * Name
   * @return Name field's value as String
   * @exception PhoenixException
   */
  public String getName()
    throws PhoenixException
  {
    return getString( ProjPortalSettingsDef.ID_Name );
  }

  /**
   * Project id
   * @return ProjectId field's value as ObjectId
   * @exception PhoenixException
   */
  public ObjectId getProjectId() 
    throws PhoenixException
  {
    return getIdField( ProjPortalSettingsDef.ID_ProjectId );
  }

  /**
   * Get Settings field value, which holds the portlet layout settings.
   * @return Settings as LongString
   * @throws PhoenixException
   */
  public LongString getSettings()
    throws PhoenixException
  {
    return getLongString(ProjPortalSettingsDef.ID_Settings);
  }

  /**
   * Last Modified Date
   * @return LastModifiedDate field's value as Date
   * @exception PhoenixException
   */
  public Date getLastModifiedDate()
    throws PhoenixException
  {
    // Returns java.sql.Date, the type imported at the top of this file.
    return getDate(ProjPortalSettingsDef.ID_LastModifiedDate );
  }

  /**
   * Last Modified By
   * @return LastModifiedBy field's value as String
   * @exception PhoenixException
   */
  public String getLastModifiedBy()
    throws PhoenixException
  {
    return getString( ProjPortalSettingsDef.ID_LastModifiedBy );
  }

  /**
   * Gets the names of all wide portlets. The comma delimited list is in the order in which they appear in the portal.
   * @return WidePortlets field's value as String
   * @exception PhoenixException
   */
  public String getWidePortlets()
    throws PhoenixException
  {
    return getString( ProjPortalSettingsDef.ID_WidePortlets );
  }

  /**
   * Gets the names of all narrow portlets. The comma delimited list is in the order in which they appear in the portal.
   * @return NarrowPortlets field's value as String
   * @exception PhoenixException
   */
  public String getNarrowPortlets()
    throws PhoenixException
  {
    return getString( ProjPortalSettingsDef.ID_NarrowPortlets );
  }

  /**
   * Gets the Number row to display in all tables field value
   * @return the Number row to display in all tables field value
   * @exception PhoenixException
   */
  public int getNumberRowsInTable()
    throws PhoenixException
  {
    return getInt( ProjPortalSettingsDef.ID_NumberRowsInTable );
  }

  /**
   * Gets the Project Documents module value. True to provide Team members and Invited Users
   * with view only permissions to view project documents.
   * @return The Project Documents module value. True to provide Team members and Invited Users
   * with view only permissions to view project documents.
   * @exception PhoenixException
   */
  public boolean getTeamInvitedViewProjectDocs()
    throws PhoenixException
  {
    return getBooleanField( ProjPortalSettingsDef.ID_TeamInvitedViewProjectDocs);
  }

  /**
   * Gets the Calendar Project value. True to Displays the project finish date in portal calendar.
   * @return CalendarProject field's value as boolean
   * @exception PhoenixException
   */

  public boolean getCalendarProject()
    throws PhoenixException
  {
    return getBooleanField( ProjPortalSettingsDef.ID_CalendarProject );
  }

  /**
   * Gets the Calendar Activity value. True to Displays project activities with one or two dates in portal calendar.
   * @return CalendarActivity field's value as boolean
   * @exception PhoenixException
   */
  public boolean getCalendarActivity()
    throws PhoenixException
  {
    return getBooleanField( ProjPortalSettingsDef.ID_CalendarActivity );
  }

  /**
   * Gets the Calendar Activities value. True to Displays project activities with three or more dates in portal calendar.
   * @return CalendarActivities field's value as boolean
   * @exception PhoenixException
   */
  public boolean getCalendarActivities()
    throws PhoenixException
  {
    return getBooleanField( ProjPortalSettingsDef.ID_CalendarActivities );
  }

  /**
   * Gets the Completed Key Milestones field value. Display completed key milestones minus this many days from current system date in portal calendar
   * @return CompMilestonesDaysBeforeNow field's value as int
   * @exception PhoenixException
   */
  public int getCompMilestonesDaysBeforeNow()
    throws PhoenixException
  {
    return getInt( ProjPortalSettingsDef.ID_CompMilestonesDaysBeforeNow );
  }

  /**
   * Gets the Uncompleted Key Milestones Within Field value. Display uncompleted key mioestones plus this many days from current system date in portal calendar
   * @return UnCompMilestonesDaysAfterNow field's value as int
   * @exception PhoenixException
   */
  public int getUnCompMilestonesDaysAfterNow()
    throws PhoenixException
  {
    return getInt( ProjPortalSettingsDef.ID_UnCompMilestonesDaysAfterNow );
  }

  /**
   * Gets the Schedule Performance To Date Field value. True to display Schedule Performance to Date in portal's dashboard.
   * @return SchedulePerformanceToDate field's value as boolean
   * @exception PhoenixException
   */
  public boolean getSchedulePerformanceToDate()
    throws PhoenixException
  {
    return getBooleanField( ProjPortalSettingsDef.ID_SchedulePerformanceToDate );
  }

  /**
   * Gets the Schedule Performance Forecast At Completion value. True To display Schedule performance forecast at completion in portal's dashboard.
   * @return SchedulePerformanceForecastAtCompletion field's value as boolean
   * @exception PhoenixException
   */
  public boolean getSchedulePerformanceForecastAtCompletion()
    throws PhoenixException
  {
    return getBooleanField( ProjPortalSettingsDef.ID_SchedulePerformanceForecastAtCompletion );
  }

  /**
   * Gets the Schedule Performance Allow Team and Invited Field value. Team And Invited Permission Schedule DashBoard
   * set to true to allow team and invited members to view schedule performance in portal's dashboard.
   * @return schedulePerformanceAllowTeamAndInvited set to true to allow team and invited members to view schedule performance in portal's dashboard.
   * @exception  PhoenixException
   */
  public boolean getSchedulePerformanceAllowTeamAndInvited()
    throws PhoenixException
  {
    return getBooleanField( ProjPortalSettingsDef.ID_SchedulePerformanceAllowTeamAndInvited );
  }

  /**
   * Gets the Earned Value Performance To Date Field value. True To display Earned Value Performance to Date in portal's dashboard.
   * @return EarnedValuePerformanceToDate field's value as boolean
   * @exception PhoenixException
   */
  public boolean getEarnedValuePerformanceToDate()
    throws PhoenixException
  {
    return getBooleanField( ProjPortalSettingsDef.ID_EarnedValuePerformanceToDate );
  }

  /**
   * Gets the Earned Value Performance Forecast At Completion value. True to Displays Earned Value Performance 
   * forecast at completion in portal's dashboard.
   * @return EarnedValuePerformanceForecastAtCompletion field's value as boolean
   * @exception PhoenixException
   */
  public boolean getEarnedValuePerformanceForecastAtCompletion()
    throws PhoenixException
  {
    return getBooleanField( ProjPortalSettingsDef.ID_EarnedValuePerformanceForecastAtCompletion );
  }

  /**
   * Gets the Earned Value Performance Allow Team And Invited Field value. Set to true to allow team and invited
   * members to view earned value performance in portal's dashboard.
   * @return TeamAndInvitedPermissionEarnedValueDashboard field's value as boolean
   * @exception PhoenixException
   */
  public boolean getEarnedValuePerformanceAllowTeamAndInvited()
    throws PhoenixException
  {
    return getBooleanField( ProjPortalSettingsDef.ID_EarnedValuePerformanceAllowTeamAndInvited );
  }

  /**
   * Gets the Index Performance Schedule field value. True to displays Index performance Schedule in portal's dashboard.
   * @return IndexPerformanceSchedule field's value as boolean
   * @exception PhoenixException
   */
  public boolean getIndexPerformanceSchedule()
    throws PhoenixException
  {
    return getBooleanField( ProjPortalSettingsDef.ID_IndexPerformanceSchedule );
  }

  /**
   * Gets the Index Performance Cost field value. True to displays Index Performance Cost in portal's dashboard.
   * @return IndexPerformanceCost field's value as boolean
   * @exception PhoenixException
   */
  public boolean getIndexPerformanceCost()
    throws PhoenixException
  {
    return getBooleanField( ProjPortalSettingsDef.ID_IndexPerformanceCost );
  }

  /**
   * Gets the Index Performance To Complete field value. True to displays Index Performance To Complete in portal's dashboard.
   * @return IndexPerformanceToComplete field's value as boolean
   * @exception PhoenixException
   */
  public boolean getIndexPerformanceToComplete()
    throws PhoenixException
  {
    return getBooleanField( ProjPortalSettingsDef.ID_IndexPerformanceToComplete );
  }

  /**
   * Gets the Index Performance Team and Invited Field value. Set to true to allow team and invited
   * members to view Index performance in portal's dashboard.
   * @return IndexPerformanceAllowTeamAndInvited field's value as boolean
   * @exception  PhoenixException
   */
  public boolean getIndexPerformanceAllowTeamAndInvited()
    throws PhoenixException
  {
    return getBooleanField( ProjPortalSettingsDef.ID_IndexPerformanceAllowTeamAndInvited );
  }

  /**
   * Gets the Statistics allow team and invited value. Set to true to allow team and invited members to view statistics in portal's dashboard.
   * @return StatisticsAllowTeamAndInvited field's value as boolean
   * @exception  PhoenixException
   */
  public boolean getStatisticsAllowTeamAndInvited()
    throws PhoenixException
  {
    return getBooleanField( ProjPortalSettingsDef.ID_StatisticsAllowTeamAndInvited );
  }

  /**
   * Get the Statistics field values. This field will hold the grid view column settings for 
   * the  project's dashboard grid. A semicolon is a delimeter between columns, a colon separates
   * the column ID from the column label.The format is as follows: "[Column_ID]:[Column_Label];[Column_ID]:[Column_Label]"
   * @return Statistics as String separated by ";"
   * @exception PhoenixException
   */
  public String getStatisticsColumns()
    throws PhoenixException
  {
    return getString(ProjPortalSettingsDef.ID_StatisticsColumns);
  }

  /**
   * Gets the Statistics Groups field value. This field will hold the group by settings for the project's dashboard grid. The format is as follows:
   * "Column_ID:Column_Label:SortOrder;Column_ID:Column_Label:SortOrder"
   * @return Statistics Groups as String separated by ";"
   * @exception PhoenixException
   */
  public String getStatisticsGroups()
    throws PhoenixException
  {
    return getString(ProjPortalSettingsDef.ID_StatisticsGroups);
  }

  /**
   * Gets the Statistics SortOrder field value. This field the sort order for the  portal's dashboard grid.
   * @return StatisticsSortOrder
   * @see SortOrder  
   * @exception PhoenixException
   */
  public SortOrder getStatisticsSortOrder()
    throws PhoenixException
  {
    // The sort order is kept as the enum's string form and parsed back on read, so the text
    // written by setStatisticsSortOrder must stay readable by SortOrder.getSortOrder.
    String sType = getString(ProjPortalSettingsDef.ID_StatisticsSortOrder);
    return SortOrder.getSortOrder(sType);
  }

  /**
   * Gets the Statistics SortBy field value. This field will hold the sort column name for 
   * the  project's dashboard grid. The format is similar to :DEF_WBS.SEQ_NUM 
   * @return String of the SortBy field 
   * @exception PhoenixException
   */
  public String getStatisticsSortBy()
    throws PhoenixException
  {
    return getString(ProjPortalSettingsDef.ID_StatisticsSortBy);
  }

  /**
   * Gets the Statistics GroupShowTitle field value. This field will hold the show title 
   * settings for the portal's dashboard grid.True to hide the band title and false to show it. 
   * @return boolean value for group ShowTitle field
   * @exception PhoenixException
   */
  public boolean getStatisticsGroupShowTitle()
    throws PhoenixException
  {
    return getBooleanField(ProjPortalSettingsDef.ID_StatisticsGroupShowTitle);
  }

  /**
   * Gets the Statistics GroupShowRollups field value. This field will hold the rollup settings 
   * for the portal's dashboard grid. True to show the rollups.
   *  @return boolean value for group ShowRollups field
   *  @exception PhoenixException
   */
  public boolean getStatisticsGroupShowRollups()
    throws PhoenixException
  {
    return getBooleanField(ProjPortalSettingsDef.ID_StatisticsGroupShowRollups);
  }

  /**
   * Gets the risksDisplay field value. The field would be null for no objects and a
   * Field name for all objects which is used to display the Risk respective column and its
   * value as background color in portal's dashboard.
   * @return String for Field name and value.
   * @exception PhoenixException
   */
  public String getRisksDisplay()
    throws PhoenixException
  {
    return getString(ProjPortalSettingsDef.ID_RisksDisplay);
  }

  /**
   * Gets the Risk value of ColumnInfo field. This value would have the grid view column settings
   * for the portal's dashboard grid. A semicolon is a delimeter between columns. A colon separates
   * the column attribute from the column label. A comma separates the different ranges of data for
   * each column label. A pipe seperates the range of data and symbol for each column label.
   *
   * @return String of Risk ColumnInfo field 
   * @exception PhoenixException
   */
  public String getProjPortalRisksColumnInfo()
    throws PhoenixException
  {
    return getString(ProjPortalSettingsDef.ID_ProjPortalRisksColumnInfo);
  }

  /**
   * Gets the Health Form allow team and invited field value. True to allow the project
   * team and Invited Users with permission to view the Health Form.
   * @return boolean value for the Health Form
   * @exception PhoenixException
   */
  public boolean getHealthAllowTeamAndInvited()
    throws PhoenixException
  {
    return getBooleanField(ProjPortalSettingsDef.ID_HealthAllowTeamAndInvited);
  }

  /**
   * Gets the Issues display field value. The field would be null for no object and a
   * Field name for all objects which is used to display the Issues respective column and its
   * value as background color in portlet view.
   *
   * @return String of Field name and value. 
   * @exception PhoenixException
   */
  public String getIssuesDisplay()
    throws PhoenixException
  {
    return getString(ProjPortalSettingsDef.ID_IssuesDisplay);
  }

  /**
   * Gets the Issues allow team and Inv field. set to true to allow the Team and Invited Users
   * with Permission to View the Issues.
   * @return Issues home Page field's value as boolean
   * @exception PhoenixException
   */
  public boolean getIssuesAllowTeamAndInvited()
    throws PhoenixException
  {
    return getBooleanField(ProjPortalSettingsDef.ID_IssuesAllowTeamAndInvited);
  }

  /**
   * Gets the projectCommCtrResource field value. .
   * @return the projectCommCtrResource field value.
   * @exception  PhoenixException
   */
  public boolean getProjectCommCtrResource()
    throws PhoenixException
  {
    return getBooleanField(ProjPortalSettingsDef.ID_ProjectCommCtrResource);
  }
  /**
   * Gets the projectCommCtrOBS field value.
   * @return the projectCommCtrOBS field value.
   * @exception PhoenixException
   */
  public boolean getProjectCommCtrOBS()
    throws PhoenixException
  {
    return getBooleanField(ProjPortalSettingsDef.ID_ProjectCommCtrOBS);
  }

  /** Gets the projectCommCtrInvited field value
   * @return the projectCommCtrInvited field value.
   * @exception PhoenixException
   */
  public boolean getProjectCommCtrInvited()
    throws PhoenixException
  {
    return getBooleanField(ProjPortalSettingsDef.ID_ProjectCommCtrInvited);
  }

  /**
   * Schedule-performance thresholds are plain ints, while the cost and earned value thresholds
   * below are ThresholdValue enums kept as strings, so the two groups are not interchangeable.
   */
  public int getThreshPerfSchedToDateExcept() throws PhoenixException {
      return getInt( ProjPortalSettingsDef.ID_ThreshPerfSchedToDateExcept);
  }

  public int getThreshPerfSchedToDateWarn() throws PhoenixException {
      return getInt( ProjPortalSettingsDef.ID_ThreshPerfSchedToDateWarn);
  }

  public int getThreshPerfSchedToDateCrit() throws PhoenixException {
      return getInt( ProjPortalSettingsDef.ID_ThreshPerfSchedToDateCrit);
  }

  /**
   * The value is parsed from the stored string, so it depends on ThresholdValue.getThresholdValue
   * recognising whatever text the setter wrote.
   */
  public ThresholdValue getThreshPerfCostToDateExcept() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshPerfCostToDateExcept);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshPerfCostToDateWarn() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshPerfCostToDateWarn);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshPerfCostToDateCrit() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshPerfCostToDateCrit);
    return ThresholdValue.getThresholdValue(sType);
  }

  public int getThreshPerfSchedAtCompExcept() throws PhoenixException {
      return getInt( ProjPortalSettingsDef.ID_ThreshPerfSchedAtCompExcept);
  }

  public int getThreshPerfSchedAtCompWarn() throws PhoenixException {
      return getInt( ProjPortalSettingsDef.ID_ThreshPerfSchedAtCompWarn);
  }

  public int getThreshPerfSchedAtCompCrit() throws PhoenixException {
      return getInt( ProjPortalSettingsDef.ID_ThreshPerfSchedAtCompCrit);
  }

  public ThresholdValue getThreshPerfCostAtCompExcept() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshPerfCostAtCompExcept);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshPerfCostAtCompWarn() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshPerfCostAtCompWarn);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshPerfCostAtCompCrit() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshPerfCostAtCompCrit);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshEVSchedToDateExcept() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshEVSchedToDateExcept);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshEVSchedToDateWarn() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshEVSchedToDateWarn);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshEVSchedToDateCrit() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshEVSchedToDateCrit);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshEVCostToDateExcept() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshEVCostToDateExcept);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshEVCostToDateWarn() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshEVCostToDateWarn);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshEVCostToDateCrit() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshEVCostToDateCrit);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshEVSchedAtCompExcept() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshEVSchedAtCompExcept);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshEVSchedAtCompWarn() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshEVSchedAtCompWarn);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshEVSchedAtCompCrit() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshEVSchedAtCompCrit);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshEVCostAtCompExcept() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshEVCostAtCompExcept);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshEVCostAtCompWarn() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshEVCostAtCompWarn);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshEVCostAtCompCrit() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshEVCostAtCompCrit);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshIndexCPIExcept() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshIndexCPIExcept);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshIndexCPIWarn() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshIndexCPIWarn);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshIndexCPICrit() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshIndexCPICrit);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshIndexSPIExcept() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshIndexSPIExcept);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshIndexSPIWarn() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshIndexSPIWarn);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshIndexSPICrit() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshIndexSPICrit);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshIndexTCPIExcept() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshIndexTCPIExcept);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshIndexTCPIWarn() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshIndexTCPIWarn);
    return ThresholdValue.getThresholdValue(sType);
  }

  public ThresholdValue getThreshIndexTCPICrit() throws PhoenixException {
    String sType = getString(ProjPortalSettingsDef.ID_ThreshIndexTCPICrit);
    return ThresholdValue.getThresholdValue(sType);
  }
  
  /**
   * @return Enum of EarnedValueDisplayType 
   * @see com.pelsavia.enm.EarnedValueDisplayType 
   */
  public EarnedValueDisplayType getEarnedValueDisplayType()
    throws PhoenixException
  {
    // The display type is parsed from its stored string form, matching what
    // setEarnedValueDisplayType writes.
    String sType = getString(ProjPortalSettingsDef.ID_EarnedValueDisplayType);
    return EarnedValueDisplayType.getEarnedValueDisplayType(sType);
  }
  
  public String getCustomPortletData() throws PhoenixException
{
  return getString ( 74 );
}

public String getCustomPortletName() throws PhoenixException
{
  return getString ( 75 );
}

public String getCustomPortletUrl() throws PhoenixException
{
  return getString ( 76 );
}

 
  /**
   * Gets the Issues value of ColumnInfo field. This value would have the grid view column settings for 
   *  the portal's dashboard grid. A semicolon is a delimeter between columns.
   *  A colon separates the column attribute from the column label. A comma separates the different
   *  ranges of data for each column label. A pipe seperates the range of data and symbol for each column label.
   * @return String IssuesColumnInfo field 
   * @exception PhoenixException
   */
  public String getProjPortalIssuesColumnInfo() 
    throws PhoenixException
  {
    return getString( ProjPortalSettingsDef.ID_ProjPortalIssuesColumnInfo );
  }
  
  /**
   * Gets the IssuesSortBy field value. The format is similar to :DEF_WBS.SEQ_NUM
   * @return IssuesSortBy field's value as String
   * @exception PhoenixException
   */
  public String getIssuesSortBy() 
    throws PhoenixException
  {
    return getString( ProjPortalSettingsDef.ID_IssuesSortBy );
  }
  

  /**
   * Gets the IssuesSortOrder field value
   * @return IssuesSortOrder
   * @see SortOrder  
   * @exception PhoenixException
   */
  public SortOrder getIssuesSortOrder() 
    throws PhoenixException
  {
    // The issues sort order is read back from the same string form that setIssuesSortOrder writes,
    // so both sides must keep using the enum's toString text.
    String sType = getString( ProjPortalSettingsDef.ID_IssuesSortOrder );
    return SortOrder.getSortOrder(sType);
  }
  

  /**
   * Gets the IssuesShowTitle field value
   * @return The IssuesShowTitle field's value as boolean
   * @exception PhoenixException
   */
  public boolean getIssuesShowTitle() 
    throws PhoenixException
  {
      return getBooleanField( ProjPortalSettingsDef.ID_IssuesShowTitle );

  }
  

  /**
   * Gets the IssuesShowRollups field value
   * @return IssuesShowRollups field's value as boolean
   * @exception PhoenixException
   */
  public boolean getIssuesShowRollups() 
    throws PhoenixException
  {
    return getBooleanField( ProjPortalSettingsDef.ID_IssuesShowRollups );
  }
  
  
  /**
   * Gets the IssuesShowCodeValue field value
   * @return IssuesShowCodeValue
   * @exception PhoenixException
   */
  public boolean getIssuesShowCodeValue() 
    throws PhoenixException
  {
    return getBooleanField( ProjPortalSettingsDef.ID_IssuesShowCodeValue );
  }
  

  /**
   * Gets the IssuesShowCodeDesc field value
   * @return IssuesShowCodeDesc field's value as boolean
   * @exception PhoenixException
   */
  public boolean getIssuesShowCodeDesc() 
    throws PhoenixException
  {
    return getBooleanField( ProjPortalSettingsDef.ID_IssuesShowCodeDesc );
  }
  
  
  /**
   * Gets the IssuesHideBandIfEmpty field value
   * @return IssuesHideBandIfEmpty
   * @exception PhoenixException
   */
  public boolean getIssuesHideBandIfEmpty() 
    throws PhoenixException
  {
    return getBooleanField( ProjPortalSettingsDef.ID_IssuesHideBandIfEmpty );
  }
  

  /**
   * Gets the IssueGroups field value. The format is as follows: Fields and sort order,
   *  separated by ":" and ";"
   * @return IssueGroups field's value as String
   * @exception PhoenixException
   */
  public String getIssueGroups() 
    throws PhoenixException
  {
    return getString( ProjPortalSettingsDef.ID_IssueGroups );
  }


  /**
   * Gets the Filter used to filter the issues in the portal's dashboard.
   * @return A filter.
   * @exception PhoenixException
   */
  public Filter getProjPortalIssuesFilter() throws PhoenixException
  {
    return getFilterField(ProjPortalSettingsDef.ID_ProjPortalIssuesFilter);
  }

  /**
   * Gets the name of the Filter used to filter the issues in the portal's dashboard.
   * @return The name of the filter.
   * @exception PhoenixException
   */
  public String getProjPortalIssuesFilterDescription() throws PhoenixException
  {
    return getString(ProjPortalSettingsDef.ID_ProjPortalIssuesFilterDescription);
  }
  /*
   * Indicates whether the Chart View is displayed instead of the Group view in the portal's dashboard.
   * @return Boolean value if the Chart View is displayed.
   * @exception PhoenixException
   */

  public boolean getProjPortalIssuesShowChartView() throws PhoenixException
  {
    return getBooleanField(ProjPortalSettingsDef.ID_ProjPortalIssuesShowChartView);
  }


  /**
   * Gets the color palette of the Chart View in the portal's the project issues dialog.
   * @return Enum of ColorTheme
   * @exception PhoenixException
   * @see com.pelsavia.enm.ColorTheme
   */
    public ColorTheme getProjPortalIssuesColorPalette() throws PhoenixException
  {
    // The palette is parsed from the string written by setProjPortalIssuesColorPalette.
    String sType = getString(ProjPortalSettingsDef.ID_ProjPortalIssuesColorPalette);
    return ColorTheme.getColorTheme(sType);
  }
  
    /**
     * Gets the chart type of the Chart View in the portal's the project issues dialog
     * @return The chart type of the Chart View.
     * @see com.pelsavia.enm.ChartType
     */
    public ChartType getProjPortalIssuesChartType() throws PhoenixException
    {
      // The chart type is parsed from the string written by setProjPortalIssuesChartType.
      String sType = getString(ProjPortalSettingsDef.ID_ProjPortalIssuesChartType);
      return ChartType.getChartType(sType);
    }
    
    /**
     * @return Workflow Work Groups field's value as boolean
     * @exception PhoenixException
     */
    public boolean getShowWorkflowWorkGroups() throws PhoenixException
    {
        return getBooleanField(ProjPortalSettingsDef.ID_ShowWorkflowWorkGroups);
    }
    
    /**
     * @return TeamInvitedViewExpIssues field's value as boolean
     * @exception PhoenixException
     */
    public boolean getTeamInvitedViewExpIssues() 
        throws PhoenixException
    {
      return getBooleanField(ProjPortalSettingsDef.ID_TeamInvitedViewExpIssues);
    }  
    
    /**
     * @return TeamInvitedViewExpPrepareDocuments field's value as boolean
     * @exception PhoenixException
     */
    public boolean getTeamInvitedViewExpPrepareDocuments() 
        throws PhoenixException
    {
      return getBooleanField(ProjPortalSettingsDef.ID_TeamInvitedViewExpPrepareDocuments);
    }  
    
    /**
     * @return TeamInvitedViewExpPrepareReports field's value as boolean
     * @exception PhoenixException
     */
    public boolean getTeamInvitedViewExpPrepareReports() 
        throws PhoenixException
    {
      return getBooleanField(ProjPortalSettingsDef.ID_TeamInvitedViewExpPrepareReports);
    }  
    
    /**
     * @return TeamInvitedViewExpRFI field's value as boolean
     * @exception PhoenixException
     */
    public boolean getTeamInvitedViewExpRFI() 
        throws PhoenixException
    {
      return getBooleanField(ProjPortalSettingsDef.ID_TeamInvitedViewExpRFI);
    }  

    /**
     * @return TeamInvitedViewExpRFITurnAround field's value as boolean
     * @exception PhoenixException
     */
    public boolean getTeamInvitedViewExpRFITurnAround() 
        throws PhoenixException
    {
      return getBooleanField(ProjPortalSettingsDef.ID_TeamInvitedViewExpRFITurnAround);
    }  

    /**
     * @return TeamInvitedViewExpSafety field's value as boolean
     * @exception PhoenixException
     */
    public boolean getTeamInvitedViewExpSafety() 
        throws PhoenixException
    {
      return getBooleanField(ProjPortalSettingsDef.ID_TeamInvitedViewExpSafety);
    }  
    
    /**
     * @return TeamInvitedViewExpSubmittals field's value as boolean
     * @exception PhoenixException
     */
    public boolean getTeamInvitedViewExpSubmittals() 
        throws PhoenixException
    {
      return getBooleanField(ProjPortalSettingsDef.ID_TeamInvitedViewExpSubmittals);
    }  
    
    /**
     * @return TeamInvitedViewExpCostWorksheet field's value as boolean
     * @exception PhoenixException
     */
    public boolean getTeamInvitedViewExpCostWorksheet() 
        throws PhoenixException
    {
      return getBooleanField(ProjPortalSettingsDef.ID_TeamInvitedViewExpCostWorksheet);
    }  
    
    /**
     * @return ProjectWorkspacePortletLayouts field's value as String
     * @exception PhoenixException
     */
    public String getProjectWorkspacePortletLayouts() 
        throws PhoenixException
    {
      return getString(ProjPortalSettingsDef.ID_ProjectWorkspacePortletLayouts);
    }  
    
  
  /**
    * Get the Cost Worksheet columns field value. This field will hold the Field information for the  portal's 
    * dashboard grid. The format is as follows: FieldA;FieldB;FieldC
    * @return String separated by ";"
    * @exception PhoenixException  
    */
   public String getProjectCostWorksheetColumns() throws PhoenixException
  {
    return getString(ProjPortalSettingsDef.ID_ProjectCostWorksheetColumns);
  }
  /**
    * Get the Cost Worksheet sort field value. The format is as follows: Fields and sort order,
    *  separated by ":" and ";"
    * @throws PhoenixException 
    */
   public String getProjectCostWorksheetSort()
                                                throws PhoenixException
  {
    return getString(ProjPortalSettingsDef.ID_ProjectCostWorksheetSort);
  }
  /**
    * Get the Cost Worksheet GroupField field value. The field will hold the group by settings for the  
    * portal's dashboard grid. The format is as follows: FieldA;FieldB;FieldC
    * @throws PhoenixException 
    */
  public String getProjectCostWorksheetGroupField() throws PhoenixException
  {
    return getString(ProjPortalSettingsDef.ID_ProjectCostWorksheetGroupField);
  }
  /**
    * Get the Cost Worksheet Group field order value. The field will hold the group by order for the  
    * portal's dashboard grid.
    * @throws PhoenixException 
    */
  public String getProjectCostWorksheetGroupOrder() throws PhoenixException
  {
    return getString(ProjPortalSettingsDef.ID_ProjectCostWorksheetGroupOrder);
  }
  /**
    * Get the Cost Worksheet Group Band Color field value. The field will hold the Group Band Color for the  
    * portal's dashboard grid.
    * @throws PhoenixException 
    */
  public String getProjectCostWorksheetGroupBandColor() throws PhoenixException
  {
    return getString(ProjPortalSettingsDef.ID_ProjectCostWorksheetGroupBandColor);
  }
  /**
    * Get the Cost Worksheet Group Text Color field value. The field will hold the Group Text Color for the  
    * portal's dashboard grid.
    * @throws PhoenixException 
    */
  public String getProjectCostWorksheetGroupTextColor() throws PhoenixException
  {
    return getString(ProjPortalSettingsDef.ID_ProjectCostWorksheetGroupTextColor);
  }
  /**
    * Get the Cost Worksheet Group Band Title field value. The field will hold the Group Band Title for the  
    * portal's dashboard grid.
    * @throws PhoenixException 
    */
  public boolean getProjectCostWorksheetGroupBandTitle() throws PhoenixException
  {
    return getBooleanField(ProjPortalSettingsDef.ID_ProjectCostWorksheetGroupBandTitle);
  }

}
