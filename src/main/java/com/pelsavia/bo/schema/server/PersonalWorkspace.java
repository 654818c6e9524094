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
 * Typed view over a record described by PERSONALWORKSPACE_DEF, read and written by slot position;
 * only slots 0, 1 and 7 have setters here, and every other slot is read only through this class.
 */
public class PersonalWorkspace extends BusinessObject {
   /**
    * A null id passed to the base constructor leaves the identity to the base class, as opposed to
    * binding an existing one.
    */
   public PersonalWorkspace() throws PhoenixException {
      super(PersonalWorkspaceDef.PERSONALWORKSPACE_DEF, null);
   }

   public PersonalWorkspace(ObjectId objID) throws PhoenixException {
      super(PersonalWorkspaceDef.PERSONALWORKSPACE_DEF, objID);
   }

   /**
    * Slot 0 is the only identifier slot; the remaining slots are strings, booleans, integers or a
    * filter.
    */
   public void setUserId(ObjectId userId) throws PhoenixException {
      setIdField(0, userId);
   }

   public void setPhoenixWebSettings(String phoenixWebSettings) throws PhoenixException {
      setStringField(1, phoenixWebSettings);
   }

   /**
    * Slot 7 is written as a string and read back through getCurrentProjectRoleRM with the same
    * index.
    */
   public void setCurrentProjectRoleRM(String currentProjectRoleRM) throws PhoenixException {
      setStringField(7, currentProjectRoleRM);
   }

   public ObjectId getUserId() throws PhoenixException {
      return getIdField(0);
   }

   public String getPhoenixWebSettings() throws PhoenixException {
      return this.getString(1);
   }

   public String getMyIssuesColumnInfo() throws PhoenixException {
      return this.getString(2);
   }

   public String getCurrentResourceTeam() throws PhoenixException {
      return this.getString(3);
   }

   public String getCurrentRoleTeam() throws PhoenixException {
      return this.getString(4);
   }

   public String getCurrentProjectPortfolioRM() throws PhoenixException {
      return this.getString(5);
   }

   public String getCurrentProjectCodeRM() throws PhoenixException {
      return this.getString(6);
   }

   public String getCurrentProjectRoleRM() throws PhoenixException {
      return this.getString(7);
   }

   public boolean getResAnalysisLimitLine() throws PhoenixException {
      return this.getBooleanField(8);
   }

   public boolean getResAnalysisPlanningLimitLine() throws PhoenixException {
      return this.getBooleanField(9);
   }

   public boolean getRMHistogramUnitsPreference() throws PhoenixException {
      return this.getBooleanField(10);
   }

   /**
    * Slot 11 is stored as text and mapped through ColorTheme.getColorTheme; what comes back for
    * empty or unrecognised text is decided by that method.
    */
   public ColorTheme getResAnalysisPortalColorPalette() throws PhoenixException {
      String type = this.getString(11);
      return ColorTheme.getColorTheme(type);
   }

   /**
    * Slot 12 is stored as text and turned into a ChartType by lookup, so the stored string has to
    * match a name that lookup recognises.
    */
   public ChartType getResAnalysisPortalChartType() throws PhoenixException {
      String type = this.getString(12);
      return ChartType.getChartType(type);
   }

   public String getResAnalysisPortalFilterType() throws PhoenixException {
      return this.getString(13);
   }

   public String getResAnalysisPortalFilterId() throws PhoenixException {
      return this.getString(14);
   }

   public String getResAnalysisPortalGroupType() throws PhoenixException {
      return this.getString(15);
   }

   public String getResAnalysisPortalGroupId() throws PhoenixException {
      return this.getString(16);
   }

   /**
    * Slots 17 and 18 are plain integers counting weeks before and after; no range check is made
    * here.
    */
   public int getResAnalysisPortalWeeksBefore() throws PhoenixException {
      return this.getInt(17);
   }

   public int getResAnalysisPortalWeeksAfter() throws PhoenixException {
      return this.getInt(18);
   }

   public String getResAnalysisPortalResSelected() throws PhoenixException {
      return this.getString(19);
   }

   public String getResAnalysisPortalResSelectedId() throws PhoenixException {
      return this.getString(20);
   }

   public String getStatisticsGroups() throws PhoenixException {
      return this.getString(21);
   }

   /**
    * Sort order is kept as text and converted on every read, so the stored value and
    * SortOrder.getSortOrder have to stay compatible.
    */
   public SortOrder getStatisticsSortOrder() throws PhoenixException {
      String type = this.getString(22);
      return SortOrder.getSortOrder(type);
   }

   public String getStatisticsSortBy() throws PhoenixException {
      return this.getString(23);
   }

   public boolean getStatisticsGroupShowTitle() throws PhoenixException {
      return this.getBooleanField(24);
   }

   public boolean getStatisticsGroupShowRollups() throws PhoenixException {
      return this.getBooleanField(25);
   }

   public String getCustomStatsColumnInfo() throws PhoenixException {
      return this.getString(26);
   }

   public String getPortalPortfolioId() throws PhoenixException {
      return this.getString(27);
   }

   public String getPortalProjectCodeId() throws PhoenixException {
      return this.getString(28);
   }

   public String getPortalWbsId() throws PhoenixException {
      return this.getString(29);
   }

   public String getWidePersonalPages() throws PhoenixException {
      return this.getString(30);
   }

   public String getNarrowPersonalPages() throws PhoenixException {
      return this.getString(31);
   }

   /**
    * Slots 32 to 107 hold the personal portal settings; booleans, integers and strings are mixed,
    * so each index must keep the accessor type matching its definition.
    */
   public int getPERSONALPORTAL_NumberOfRows() throws PhoenixException {
      return this.getInt(32);
   }

   public boolean getPERSONALPORTAL_SCHPERF_ShowToDate() throws PhoenixException {
      return this.getBooleanField(33);
   }

   public boolean getPERSONALPORTAL_SCHPERF_ShowForecastAtCompletion() throws PhoenixException {
      return this.getBooleanField(34);
   }

   public boolean getPERSONALPORTAL_EVPERF_ShowForecastAtCompletion() throws PhoenixException {
      return this.getBooleanField(35);
   }

   public boolean getPERSONALPORTAL_EVPERF_ShowToDate() throws PhoenixException {
      return this.getBooleanField(36);
   }

   public boolean getPERSONALPORTAL_INDPERF_ToComplete() throws PhoenixException {
      return this.getBooleanField(37);
   }

   public boolean getPERSONALPORTAL_INDPERF_Cost() throws PhoenixException {
      return this.getBooleanField(38);
   }

   public boolean getPERSONALPORTAL_INDPERF_Schedule() throws PhoenixException {
      return this.getBooleanField(39);
   }

   public int getPERSONALPORTAL_MYACTIVITIES_DaysFromNow() throws PhoenixException {
      return this.getInt(40);
   }

   public boolean getPERSONALPORTAL_MYPROJECTS_ByAccessRights() throws PhoenixException {
      return this.getBooleanField(41);
   }

   public boolean getPERSONALPORTAL_MYPROJECTS_ByAssignedResource() throws PhoenixException {
      return this.getBooleanField(42);
   }

   public boolean getPERSONALPORTAL_MYPROJECTS_ByProjectOwner() throws PhoenixException {
      return this.getBooleanField(43);
   }

   public boolean getPERSONALPORTAL_MYPROJECTS_ByInvitation() throws PhoenixException {
      return this.getBooleanField(44);
   }

   public boolean getPERSONALPORTAL_MYISSUES_ByProjectObs() throws PhoenixException {
      return this.getBooleanField(45);
   }

   public boolean getPERSONALPORTAL_MYISSUES_ByProjectOwner() throws PhoenixException {
      return this.getBooleanField(46);
   }

   public boolean getPERSONALPORTAL_MYISSUES_ByIssueObs() throws PhoenixException {
      return this.getBooleanField(47);
   }

   public boolean getPERSONALPORTAL_MYISSUES_ByIssueOwner() throws PhoenixException {
      return this.getBooleanField(48);
   }

   public boolean getPERSONALPORTAL_MYISSUES_ByResourceAssignment() throws PhoenixException {
      return this.getBooleanField(49);
   }

   public String getPERSONALPORTAL_MYISSUES_Display() throws PhoenixException {
      return this.getString(50);
   }

   public String getMyIssuesSortBy() throws PhoenixException {
      return this.getString(51);
   }

   public SortOrder getMyIssuesSortOrder() throws PhoenixException {
      String type = this.getString(52);
      return SortOrder.getSortOrder(type);
   }

   public boolean getMyIssuesShowTitle() throws PhoenixException {
      return this.getBooleanField(53);
   }

   public boolean getMyIssuesShowRollups() throws PhoenixException {
      return this.getBooleanField(54);
   }

   public boolean getMyIssuesShowCodeValue() throws PhoenixException {
      return this.getBooleanField(55);
   }

   public boolean getMyIssuesShowCodeDesc() throws PhoenixException {
      return this.getBooleanField(56);
   }

   public boolean getMyIssuesHideBandIfEmpty() throws PhoenixException {
      return this.getBooleanField(57);
   }

   public String getMyIssueGroups() throws PhoenixException {
      return this.getString(58);
   }

   /**
    * Slot 59 is the only filter-typed slot and has to be read with getFilterField rather than
    * getString.
    */
   public Filter getMyIssuesFilter() throws PhoenixException {
      return this.getFilterField(59);
   }

   public String getMyIssuesFilterDescription() throws PhoenixException {
      return this.getString(60);
   }

   public boolean getMyIssuesShowChartView() throws PhoenixException {
      return this.getBooleanField(61);
   }

   /**
    * Same text-to-enum conversion as the resource analysis palette, applied to slot 62.
    */
   public ColorTheme getMyIssuesColorPalette() throws PhoenixException {
      String type = this.getString(62);
      return ColorTheme.getColorTheme(type);
   }

   /**
    * Slot 63 goes through the same ChartType lookup as slot 12.
    */
   public ChartType getMyIssuesChartType() throws PhoenixException {
      String type = this.getString(63);
      return ChartType.getChartType(type);
   }

   public boolean getPERSONALPORTAL_MYRISKS_ByResponsibleManager() throws PhoenixException {
      return this.getBooleanField(64);
   }

   public boolean getPERSONALPORTAL_MYRISKS_ByWbs() throws PhoenixException {
      return this.getBooleanField(65);
   }

   public boolean getPERSONALPORTAL_MYRISKS_ByResource() throws PhoenixException {
      return this.getBooleanField(66);
   }

   public boolean getPERSONALPORTAL_MYRISKS_ByProjectOwner() throws PhoenixException {
      return this.getBooleanField(67);
   }

   public boolean getPERSONALPORTAL_MYRISKS_ByProjectInvited() throws PhoenixException {
      return this.getBooleanField(68);
   }

   public boolean getPERSONALPORTAL_MYRISKS_ByProjectTeamMember() throws PhoenixException {
      return this.getBooleanField(69);
   }

   public String getPERSONALPORTAL_MYRISKS_Display() throws PhoenixException {
      return this.getString(70);
   }

   public String getMyRisksColumnInfo() throws PhoenixException {
      return this.getString(71);
   }

   public boolean getPERSONALPORTAL_MYEVENTS_ShowProjEvent() throws PhoenixException {
      return this.getBooleanField(72);
   }

   public boolean getPERSONALPORTAL_MYEVENTS_ProjByAccessRights() throws PhoenixException {
      return this.getBooleanField(73);
   }

   public boolean getPERSONALPORTAL_MYEVENTS_ProjByAssignedResource() throws PhoenixException {
      return this.getBooleanField(74);
   }

   public boolean getPERSONALPORTAL_MYEVENTS_ProjByProjectOwner() throws PhoenixException {
      return this.getBooleanField(75);
   }

   public boolean getPERSONALPORTAL_MYEVENTS_ProjByInvitation() throws PhoenixException {
      return this.getBooleanField(76);
   }

   public boolean getPERSONALPORTAL_MYEVENTS_ShowActEvent() throws PhoenixException {
      return this.getBooleanField(77);
   }

   public boolean getPERSONALPORTAL_MYEVENTS_ActByAssignedResource() throws PhoenixException {
      return this.getBooleanField(78);
   }

   public boolean getPERSONALPORTAL_MYEVENTS_ActByInvitation() throws PhoenixException {
      return this.getBooleanField(79);
   }

   /**
    * Day counts in slots 80, 81, 94 and 95 are raw integers with no bounds applied in this class.
    */
   public int getPERSONALPORTAL_MYEVENTS_DaysBefore() throws PhoenixException {
      return this.getInt(80);
   }

   public int getPERSONALPORTAL_MYEVENTS_DaysAfter() throws PhoenixException {
      return this.getInt(81);
   }

   public boolean getPERSONALPORTAL_MYCALENDAR_ShowProjEvent() throws PhoenixException {
      return this.getBooleanField(82);
   }

   public boolean getPERSONALPORTAL_MYCALENDAR_ProjByAccessRights() throws PhoenixException {
      return this.getBooleanField(83);
   }

   public boolean getPERSONALPORTAL_MYCALENDAR_ProjByAssignedResource() throws PhoenixException {
      return this.getBooleanField(84);
   }

   public boolean getPERSONALPORTAL_MYCALENDAR_ProjByProjectOwner() throws PhoenixException {
      return this.getBooleanField(85);
   }

   public boolean getPERSONALPORTAL_MYCALENDAR_ProjByInvitation() throws PhoenixException {
      return this.getBooleanField(86);
   }

   public boolean getPERSONALPORTAL_MYCALENDAR_ShowActEvent() throws PhoenixException {
      return this.getBooleanField(87);
   }

   public boolean getPERSONALPORTAL_MYCALENDAR_ActByAssignedResource() throws PhoenixException {
      return this.getBooleanField(88);
   }

   public boolean getPERSONALPORTAL_MYCALENDAR_ShowActivities() throws PhoenixException {
      return this.getBooleanField(89);
   }

   public boolean getPERSONALPORTAL_MYWORKFLOWS_ByAccessRights() throws PhoenixException {
      return this.getBooleanField(90);
   }

   public boolean getPERSONALPORTAL_MYWORKFLOWS_ByAssignedReviewer() throws PhoenixException {
      return this.getBooleanField(91);
   }

   public boolean getPERSONALPORTAL_MYWORKFLOWS_ByProjectInitiator() throws PhoenixException {
      return this.getBooleanField(92);
   }

   public boolean getPERSONALPORTAL_MYWORKFLOWS_ByProjectOwner() throws PhoenixException {
      return this.getBooleanField(93);
   }

   public int getPERSONALPORTAL_MYWORKFLOWS_DaysBefore() throws PhoenixException {
      return this.getInt(94);
   }

   public int getPERSONALPORTAL_MYWORKFLOWS_DocsInitiated_DaysBefore() throws PhoenixException {
      return this.getInt(95);
   }

   public boolean getPERSONALPORTAL_RESOURCEREQUESTS_Filter() throws PhoenixException {
      return this.getBooleanField(96);
   }

   public String getPERSONALPORTAL_COMMCTR_Filter() throws PhoenixException {
      return this.getString(97);
   }

   public boolean getPERSONALPORTAL_COMMCTR_ProjByAssignedResource() throws PhoenixException {
      return this.getBooleanField(98);
   }

   public boolean getPERSONALPORTAL_COMMCTR_ProjByAccessRights() throws PhoenixException {
      return this.getBooleanField(99);
   }

   public boolean getPERSONALPORTAL_COMMCTR_ProjByInvitation() throws PhoenixException {
      return this.getBooleanField(100);
   }

   public String getPersonalPortalReports() throws PhoenixException {
      return this.getString(101);
   }

   public String getPERSONALPORTAL_REPORT_View() throws PhoenixException {
      return this.getString(102);
   }

   public String getPERSONALPORTAL_PortfolioViews() throws PhoenixException {
      return this.getString(103);
   }

   public String getPERSONALPORTAL_CustomPortletData() throws PhoenixException {
      return this.getString(104);
   }

   public String getPERSONALPORTAL_CustomPortletName() throws PhoenixException {
      return this.getString(105);
   }

   public String getPERSONALPORTAL_CustomPortletUrl() throws PhoenixException {
      return this.getString(106);
   }

   public boolean getPERSONALPORTAL_WORKGROUPS_ShowWorkflowWorkGroups() throws PhoenixException {
      return this.getBooleanField(107);
   }
}
