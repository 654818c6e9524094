/*
 * Presents one user's saved workspace preferences as typed getters over BusinessObject field
 * storage, with writers for just three fields. Each getter reads a key from PersonalWorkspaceDef
 * through the base-class reader for its type: getString for text, getBooleanField for flags,
 * getInt for counts, getFilterField for the single Filter and getIdField for the user id. A
 * handful of getters take the stored text one step further and hand it to a static lookup on
 * ColorTheme, ChartType or SortOrder to return an enum. The class declares no fields, so all state
 * lives in the base object.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.PersonalWorkspaceDef;
import com.pelsavia.common.value.Filter;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ChartType;
import com.pelsavia.enm.ColorTheme;
import com.pelsavia.enm.SortOrder;

/**
 * Both constructors pass PERSONALWORKSPACE_DEF, which fixes the set of keys the accessors below
 * may name.
 */
public class PersonalWorkspace extends BusinessObject {
   /**
    * Builds the object with a null id, unlike the constructor below that forwards one.
    */
   public PersonalWorkspace() throws PhoenixException {
      super(PersonalWorkspaceDef.PERSONALWORKSPACE_DEF, null);
   }

   /**
    * Passes the caller's id to the base class with the same definition; any failure to resolve it
    * surfaces as a PhoenixException from the base constructor.
    */
   public PersonalWorkspace(ObjectId objID) throws PhoenixException {
      super(PersonalWorkspaceDef.PERSONALWORKSPACE_DEF, objID);
   }

   /**
    * Only three fields have setters: the user id, the web settings text and the current project
    * role text. Every other field in this class can be read through it but not written.
    */
   public void setUserId(ObjectId userId) throws PhoenixException {
      setIdField(PersonalWorkspaceDef.ID_UserId, userId);
   }

   /**
    * The settings are written as one string through setStringField and read back whole by
    * getPhoenixWebSettings. This class neither parses nor splits that string.
    */
   public void setPhoenixWebSettings(String phoenixWebSettings) throws PhoenixException {
      setStringField(PersonalWorkspaceDef.ID_PhoenixWebSettings, phoenixWebSettings);
   }

   /**
    * Writes the key that getCurrentProjectRoleRM reads. The other Current fields, such as the
    * portfolio, code and team ones, have getters only.
    */
   public void setCurrentProjectRoleRM(String currentProjectRoleRM) throws PhoenixException {
      setStringField(PersonalWorkspaceDef.ID_CurrentProjectRoleRM, currentProjectRoleRM);
   }

   /**
    * The user id is the only identifier field and the only value read through getIdField rather
    * than one of the other typed readers.
    */
   public ObjectId getUserId() throws PhoenixException {
      return getIdField(PersonalWorkspaceDef.ID_UserId);
   }

   public String getPhoenixWebSettings() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_PhoenixWebSettings);
   }

   /**
    * The column information is returned as raw text, and this class does not interpret its
    * contents.
    */
   public String getMyIssuesColumnInfo() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_MyIssuesColumnInfo);
   }

   public String getCurrentResourceTeam() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_CurrentResourceTeam);
   }

   public String getCurrentRoleTeam() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_CurrentRoleTeam);
   }

   public String getCurrentProjectPortfolioRM() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_CurrentProjectPortfolioRM);
   }

   public String getCurrentProjectCodeRM() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_CurrentProjectCodeRM);
   }

   public String getCurrentProjectRoleRM() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_CurrentProjectRoleRM);
   }

   /**
    * Flag getters return a primitive boolean, so an unset flag cannot appear as null here. Its
    * value is whatever getBooleanField yields for that key.
    */
   public boolean getResAnalysisLimitLine() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_ResAnalysisLimitLine);
   }

   public boolean getResAnalysisPlanningLimitLine() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_ResAnalysisPlanningLimitLine);
   }

   public boolean getRMHistogramUnitsPreference() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_RMHistogramUnitsPreference);
   }

   /**
    * Reads the palette as text and converts it with ColorTheme.getColorTheme. Because the stored
    * value is a plain string, what an unrecognised one turns into is decided by that lookup, not
    * by this class.
    */
   public ColorTheme getResAnalysisPortalColorPalette() throws PhoenixException {
      String type = this.getString(PersonalWorkspaceDef.ID_ResAnalysisPortalColorPalette);
      return ColorTheme.getColorTheme(type);
   }

   /**
    * Follows the same pattern as the palette: the chart type is stored as text and mapped through
    * ChartType.getChartType.
    */
   public ChartType getResAnalysisPortalChartType() throws PhoenixException {
      String type = this.getString(PersonalWorkspaceDef.ID_ResAnalysisPortalChartType);
      return ChartType.getChartType(type);
   }

   /**
    * Filter and group selections for this portal come back as plain strings rather than ObjectIds,
    * even where the key name ends in Id. This class does no conversion to ObjectId.
    */
   public String getResAnalysisPortalFilterType() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_ResAnalysisPortalFilterType);
   }

   public String getResAnalysisPortalFilterId() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_ResAnalysisPortalFilterId);
   }

   public String getResAnalysisPortalGroupType() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_ResAnalysisPortalGroupType);
   }

   public String getResAnalysisPortalGroupId() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_ResAnalysisPortalGroupId);
   }

   /**
    * Week counts are read with getInt and returned as a primitive int. This class applies no range
    * check to them, so it does not reject zero or negative counts.
    */
   public int getResAnalysisPortalWeeksBefore() throws PhoenixException {
      return this.getInt(PersonalWorkspaceDef.ID_ResAnalysisPortalWeeksBefore);
   }

   public int getResAnalysisPortalWeeksAfter() throws PhoenixException {
      return this.getInt(PersonalWorkspaceDef.ID_ResAnalysisPortalWeeksAfter);
   }

   public String getResAnalysisPortalResSelected() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_ResAnalysisPortalResSelected);
   }

   public String getResAnalysisPortalResSelectedId() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_ResAnalysisPortalResSelectedId);
   }

   public String getStatisticsGroups() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_StatisticsGroups);
   }

   /**
    * Sort order is kept as text and mapped through SortOrder.getSortOrder, the same conversion
    * that getMyIssuesSortOrder applies to its own key.
    */
   public SortOrder getStatisticsSortOrder() throws PhoenixException {
      String type = this.getString(PersonalWorkspaceDef.ID_StatisticsSortOrder);
      return SortOrder.getSortOrder(type);
   }

   public String getStatisticsSortBy() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_StatisticsSortBy);
   }

   public boolean getStatisticsGroupShowTitle() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_StatisticsGroupShowTitle);
   }

   public boolean getStatisticsGroupShowRollups() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_StatisticsGroupShowRollups);
   }

   public String getCustomStatsColumnInfo() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_CustomStatsColumnInfo);
   }

   public String getPortalPortfolioId() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_PortalPortfolioId);
   }

   public String getPortalProjectCodeId() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_PortalProjectCodeId);
   }

   public String getPortalWbsId() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_PortalWbsId);
   }

   public String getWidePersonalPages() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_WidePersonalPages);
   }

   public String getNarrowPersonalPages() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_NarrowPersonalPages);
   }

   /**
    * Each getter with the PERSONALPORTAL_ prefix is a single key read. Related flags, such as the
    * four MYPROJECTS choices, are separate keys, and no rule here ties them together or makes them
    * exclusive.
    */
   public int getPERSONALPORTAL_NumberOfRows() throws PhoenixException {
      return this.getInt(PersonalWorkspaceDef.ID_PERSONALPORTAL_NumberOfRows);
   }

   public boolean getPERSONALPORTAL_SCHPERF_ShowToDate() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_SCHPERF_ShowToDate);
   }

   public boolean getPERSONALPORTAL_SCHPERF_ShowForecastAtCompletion() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_SCHPERF_ShowForecastAtCompletion);
   }

   public boolean getPERSONALPORTAL_EVPERF_ShowForecastAtCompletion() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_EVPERF_ShowForecastAtCompletion);
   }

   public boolean getPERSONALPORTAL_EVPERF_ShowToDate() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_EVPERF_ShowToDate);
   }

   public boolean getPERSONALPORTAL_INDPERF_ToComplete() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_INDPERF_ToComplete);
   }

   public boolean getPERSONALPORTAL_INDPERF_Cost() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_INDPERF_Cost);
   }

   public boolean getPERSONALPORTAL_INDPERF_Schedule() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_INDPERF_Schedule);
   }

   /**
    * Returns a day count as an int. Like the other counts in this class, it is neither checked nor
    * clamped here.
    */
   public int getPERSONALPORTAL_MYACTIVITIES_DaysFromNow() throws PhoenixException {
      return this.getInt(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYACTIVITIES_DaysFromNow);
   }

   public boolean getPERSONALPORTAL_MYPROJECTS_ByAccessRights() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYPROJECTS_ByAccessRights);
   }

   public boolean getPERSONALPORTAL_MYPROJECTS_ByAssignedResource() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYPROJECTS_ByAssignedResource);
   }

   public boolean getPERSONALPORTAL_MYPROJECTS_ByProjectOwner() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYPROJECTS_ByProjectOwner);
   }

   public boolean getPERSONALPORTAL_MYPROJECTS_ByInvitation() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYPROJECTS_ByInvitation);
   }

   public boolean getPERSONALPORTAL_MYISSUES_ByProjectObs() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYISSUES_ByProjectObs);
   }

   public boolean getPERSONALPORTAL_MYISSUES_ByProjectOwner() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYISSUES_ByProjectOwner);
   }

   public boolean getPERSONALPORTAL_MYISSUES_ByIssueObs() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYISSUES_ByIssueObs);
   }

   public boolean getPERSONALPORTAL_MYISSUES_ByIssueOwner() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYISSUES_ByIssueOwner);
   }

   public boolean getPERSONALPORTAL_MYISSUES_ByResourceAssignment() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYISSUES_ByResourceAssignment);
   }

   /**
    * Unlike the surrounding MYISSUES flags, the display setting is read as text rather than as a
    * boolean.
    */
   public String getPERSONALPORTAL_MYISSUES_Display() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYISSUES_Display);
   }

   public String getMyIssuesSortBy() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_MyIssuesSortBy);
   }

   public SortOrder getMyIssuesSortOrder() throws PhoenixException {
      String type = this.getString(PersonalWorkspaceDef.ID_MyIssuesSortOrder);
      return SortOrder.getSortOrder(type);
   }

   public boolean getMyIssuesShowTitle() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_MyIssuesShowTitle);
   }

   public boolean getMyIssuesShowRollups() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_MyIssuesShowRollups);
   }

   public boolean getMyIssuesShowCodeValue() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_MyIssuesShowCodeValue);
   }

   public boolean getMyIssuesShowCodeDesc() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_MyIssuesShowCodeDesc);
   }

   public boolean getMyIssuesHideBandIfEmpty() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_MyIssuesHideBandIfEmpty);
   }

   public String getMyIssueGroups() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_MyIssueGroups);
   }

   /**
    * Reads the only Filter-typed field, through getFilterField. Its text description sits under a
    * separate key and is not regenerated from the filter here, so the two are only as consistent
    * as whatever stored them.
    */
   public Filter getMyIssuesFilter() throws PhoenixException {
      return this.getFilterField(PersonalWorkspaceDef.ID_MyIssuesFilter);
   }

   public String getMyIssuesFilterDescription() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_MyIssuesFilterDescription);
   }

   public boolean getMyIssuesShowChartView() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_MyIssuesShowChartView);
   }

   /**
    * My Issues has its own palette and chart type keys. They are converted the same way as the
    * analysis portal ones but stored under separate keys, so the two sets of choices are
    * independent.
    */
   public ColorTheme getMyIssuesColorPalette() throws PhoenixException {
      String type = this.getString(PersonalWorkspaceDef.ID_MyIssuesColorPalette);
      return ColorTheme.getColorTheme(type);
   }

   public ChartType getMyIssuesChartType() throws PhoenixException {
      String type = this.getString(PersonalWorkspaceDef.ID_MyIssuesChartType);
      return ChartType.getChartType(type);
   }

   public boolean getPERSONALPORTAL_MYRISKS_ByResponsibleManager() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYRISKS_ByResponsibleManager);
   }

   public boolean getPERSONALPORTAL_MYRISKS_ByWbs() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYRISKS_ByWbs);
   }

   public boolean getPERSONALPORTAL_MYRISKS_ByResource() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYRISKS_ByResource);
   }

   public boolean getPERSONALPORTAL_MYRISKS_ByProjectOwner() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYRISKS_ByProjectOwner);
   }

   public boolean getPERSONALPORTAL_MYRISKS_ByProjectInvited() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYRISKS_ByProjectInvited);
   }

   public boolean getPERSONALPORTAL_MYRISKS_ByProjectTeamMember() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYRISKS_ByProjectTeamMember);
   }

   /**
    * Display choices for risks come back as text, like the My Issues display setting.
    */
   public String getPERSONALPORTAL_MYRISKS_Display() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYRISKS_Display);
   }

   public String getMyRisksColumnInfo() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_MyRisksColumnInfo);
   }

   public boolean getPERSONALPORTAL_MYEVENTS_ShowProjEvent() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYEVENTS_ShowProjEvent);
   }

   public boolean getPERSONALPORTAL_MYEVENTS_ProjByAccessRights() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYEVENTS_ProjByAccessRights);
   }

   public boolean getPERSONALPORTAL_MYEVENTS_ProjByAssignedResource() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYEVENTS_ProjByAssignedResource);
   }

   public boolean getPERSONALPORTAL_MYEVENTS_ProjByProjectOwner() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYEVENTS_ProjByProjectOwner);
   }

   public boolean getPERSONALPORTAL_MYEVENTS_ProjByInvitation() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYEVENTS_ProjByInvitation);
   }

   public boolean getPERSONALPORTAL_MYEVENTS_ShowActEvent() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYEVENTS_ShowActEvent);
   }

   public boolean getPERSONALPORTAL_MYEVENTS_ActByAssignedResource() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYEVENTS_ActByAssignedResource);
   }

   public boolean getPERSONALPORTAL_MYEVENTS_ActByInvitation() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYEVENTS_ActByInvitation);
   }

   /**
    * Days before and days after are read from separate keys as ints. This class does not compare
    * them or check their sign.
    */
   public int getPERSONALPORTAL_MYEVENTS_DaysBefore() throws PhoenixException {
      return this.getInt(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYEVENTS_DaysBefore);
   }

   public int getPERSONALPORTAL_MYEVENTS_DaysAfter() throws PhoenixException {
      return this.getInt(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYEVENTS_DaysAfter);
   }

   /**
    * The calendar flags repeat the events flags under their own keys, so they are read
    * independently of the events settings.
    */
   public boolean getPERSONALPORTAL_MYCALENDAR_ShowProjEvent() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYCALENDAR_ShowProjEvent);
   }

   public boolean getPERSONALPORTAL_MYCALENDAR_ProjByAccessRights() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYCALENDAR_ProjByAccessRights);
   }

   public boolean getPERSONALPORTAL_MYCALENDAR_ProjByAssignedResource() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYCALENDAR_ProjByAssignedResource);
   }

   public boolean getPERSONALPORTAL_MYCALENDAR_ProjByProjectOwner() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYCALENDAR_ProjByProjectOwner);
   }

   public boolean getPERSONALPORTAL_MYCALENDAR_ProjByInvitation() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYCALENDAR_ProjByInvitation);
   }

   public boolean getPERSONALPORTAL_MYCALENDAR_ShowActEvent() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYCALENDAR_ShowActEvent);
   }

   public boolean getPERSONALPORTAL_MYCALENDAR_ActByAssignedResource() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYCALENDAR_ActByAssignedResource);
   }

   public boolean getPERSONALPORTAL_MYCALENDAR_ShowActivities() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYCALENDAR_ShowActivities);
   }

   public boolean getPERSONALPORTAL_MYWORKFLOWS_ByAccessRights() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYWORKFLOWS_ByAccessRights);
   }

   public boolean getPERSONALPORTAL_MYWORKFLOWS_ByAssignedReviewer() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYWORKFLOWS_ByAssignedReviewer);
   }

   public boolean getPERSONALPORTAL_MYWORKFLOWS_ByProjectInitiator() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYWORKFLOWS_ByProjectInitiator);
   }

   public boolean getPERSONALPORTAL_MYWORKFLOWS_ByProjectOwner() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYWORKFLOWS_ByProjectOwner);
   }

   /**
    * Two workflow day counts are read from separate keys: a general one here and one under the
    * DocsInitiated key below.
    */
   public int getPERSONALPORTAL_MYWORKFLOWS_DaysBefore() throws PhoenixException {
      return this.getInt(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYWORKFLOWS_DaysBefore);
   }

   public int getPERSONALPORTAL_MYWORKFLOWS_DocsInitiated_DaysBefore() throws PhoenixException {
      return this.getInt(PersonalWorkspaceDef.ID_PERSONALPORTAL_MYWORKFLOWS_DocsInitiated_DaysBefore);
   }

   /**
    * This getter returns a boolean, while the COMMCTR filter getter below returns a string.
    * Neither goes through getFilterField.
    */
   public boolean getPERSONALPORTAL_RESOURCEREQUESTS_Filter() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_RESOURCEREQUESTS_Filter);
   }

   public String getPERSONALPORTAL_COMMCTR_Filter() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_PERSONALPORTAL_COMMCTR_Filter);
   }

   public boolean getPERSONALPORTAL_COMMCTR_ProjByAssignedResource() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_COMMCTR_ProjByAssignedResource);
   }

   public boolean getPERSONALPORTAL_COMMCTR_ProjByAccessRights() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_COMMCTR_ProjByAccessRights);
   }

   public boolean getPERSONALPORTAL_COMMCTR_ProjByInvitation() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_COMMCTR_ProjByInvitation);
   }

   /**
    * Report lists and portfolio views are returned as raw strings; this class does not parse any
    * structure inside them.
    */
   public String getPersonalPortalReports() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_PersonalPortalReports);
   }

   public String getPERSONALPORTAL_REPORT_View() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_PERSONALPORTAL_REPORT_View);
   }

   public String getPERSONALPORTAL_PortfolioViews() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_PERSONALPORTAL_PortfolioViews);
   }

   /**
    * The custom portlet data, name and URL are three independent text keys. A caller that needs
    * all three makes three separate base-class reads.
    */
   public String getPERSONALPORTAL_CustomPortletData() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_PERSONALPORTAL_CustomPortletData);
   }

   public String getPERSONALPORTAL_CustomPortletName() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_PERSONALPORTAL_CustomPortletName);
   }

   public String getPERSONALPORTAL_CustomPortletUrl() throws PhoenixException {
      return this.getString(PersonalWorkspaceDef.ID_PERSONALPORTAL_CustomPortletUrl);
   }

   /**
    * This is the last flag in the class. As with every getter here, a PhoenixException from the
    * base reader propagates to the caller.
    */
   public boolean getPERSONALPORTAL_WORKGROUPS_ShowWorkflowWorkGroups() throws PhoenixException {
      return this.getBooleanField(PersonalWorkspaceDef.ID_PERSONALPORTAL_WORKGROUPS_ShowWorkflowWorkGroups);
   }
}
