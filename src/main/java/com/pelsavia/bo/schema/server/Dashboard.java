package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.DashboardDef;
import com.pelsavia.common.value.Filter;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ChartType;
import com.pelsavia.enm.ColorTheme;
import com.pelsavia.enm.SortOrder;

import java.sql.Date;

/**
 * Business object for one dashboard record. Every accessor reaches its value by a fixed positional
 * index into the DashboardDef.DASHBOARD_DEF field list, so the numbers here must stay in step with
 * that definition. A setter and its getter must use the same index. Indices 10 to 13 and 15 have
 * getters but no setters in this class, so those values are never written from here.
 */
public class Dashboard
    extends BusinessObject
{
    /**
     * Builds the object with a null ObjectId, which is the form used for a record that does not
     * yet have an id.
     */
    public Dashboard()
        throws PhoenixException
    {
        super(DashboardDef.DASHBOARD_DEF, null);
    }

    /**
     * Builds the object bound to an existing record id, passed straight to the base class with the
     * same definition.
     */
    public Dashboard(ObjectId objID)
        throws PhoenixException
    {
        super(DashboardDef.DASHBOARD_DEF, objID);
    }

    /**
     * Id fields go through setIdField and getIdField, not the string accessors. Changing either
     * side alone would read back a different representation.
     */
    public void setDashboardId(ObjectId dashboardId)
        throws PhoenixException
    {
        this.setIdField(0, dashboardId);
    }

    public void setDashboardName(String dashboardName)
        throws PhoenixException
    {
        this.setStringField(1, dashboardName);
    }

    public void setUserId(ObjectId userId)
        throws PhoenixException
    {
        this.setIdField(2, userId);
    }

    public void setFilterTableName(String filterTableName)
        throws PhoenixException
    {
        this.setStringField(3, filterTableName);
    }

    public void setFilterTableId(ObjectId filterTableId)
        throws PhoenixException
    {
        this.setIdField(4, filterTableId);
    }

    public void setFilterLocked(boolean filterLocked)
        throws PhoenixException
    {
        this.setBooleanField(5, filterLocked);
    }

    public void setMaxRowsPerPortlet(int maxRowsPerPortlet)
        throws PhoenixException
    {
        this.setInt(6, maxRowsPerPortlet);
    }

    /**
     * This is the only LongString field in the class. It pairs with getLongString at the same
     * index 7.
     */
    public void setPortletSettingsData(LongString portletSettingsData)
        throws PhoenixException
    {
        this.setLongString(7, portletSettingsData);
    }

    /**
     * The name reads like content, but the value is stored and read back as a boolean flag.
     */
    public void setPortletData(boolean portletData)
        throws PhoenixException
    {
        this.setBooleanField(8, portletData);
    }

    public void setDashboardLayoutData(String dashboardLayoutData)
        throws PhoenixException
    {
        this.setStringField(9, dashboardLayoutData);
    }

    /**
     * Index 14 is written directly. The neighbouring indices 10 to 13 and 15 are only read in this
     * class.
     */
    public void setUsers(String users)
        throws PhoenixException
    {
        this.setStringField(14, users);
    }

    public void setSchedPerfToDateValues(boolean schedPerfToDateValues)
        throws PhoenixException
    {
        this.setBooleanField(16, schedPerfToDateValues);
    }

    public void setSchedPerfForecastAtCompletion(boolean schedPerfForecastAtCompletion)
        throws PhoenixException
    {
        this.setBooleanField(17, schedPerfForecastAtCompletion);
    }

    public void setEVPerfToDateValues(boolean eVPerfToDateValues)
        throws PhoenixException
    {
        this.setBooleanField(18, eVPerfToDateValues);
    }

    public void setEVPerfForecastAtCompletion(boolean eVPerfForecastAtCompletion)
        throws PhoenixException
    {
        this.setBooleanField(19, eVPerfForecastAtCompletion);
    }

    public void setIndexPerfSchedule(boolean indexPerfSchedule)
        throws PhoenixException
    {
        this.setBooleanField(20, indexPerfSchedule);
    }

    public void setIndexPerfCost(boolean indexPerfCost)
        throws PhoenixException
    {
        this.setBooleanField(21, indexPerfCost);
    }

    public void setIndexPerfToComplete(boolean indexPerfToComplete)
        throws PhoenixException
    {
        this.setBooleanField(22, indexPerfToComplete);
    }

    public void setProjStatisticsColumnInfo(String projStatisticsColumnInfo)
        throws PhoenixException
    {
        this.setStringField(23, projStatisticsColumnInfo);
    }

    public void setProjStatisticsGroupingInfo(String projStatisticsGroupingInfo)
        throws PhoenixException
    {
        this.setStringField(24, projStatisticsGroupingInfo);
    }

    public void setProjStatisticsSortBy(String projStatisticsSortBy)
        throws PhoenixException
    {
        this.setStringField(25, projStatisticsSortBy);
    }

    /**
     * Enum values are stored as their toString() text. getProjStatisticsSortOrder parses that text
     * back with SortOrder.getSortOrder, so the two must agree on the text form.
     */
    public void setProjStatisticsSortOrder(SortOrder projStatisticsSortOrder)
        throws PhoenixException
    {
        // Both a Java null and the SortOrder.NULL constant are refused. Neither may reach the
        // stored string, and toString on a null reference would fail anyway.
        if (projStatisticsSortOrder == null || projStatisticsSortOrder == SortOrder.NULL) {
            throw new PhoenixException("ProjStatisticsSortOrder cannot be null.");
        }

        this.setStringField(26, projStatisticsSortOrder.toString());
    }

    public void setProjStatisticsShowFieldTitle(boolean projStatisticsShowFieldTitle)
        throws PhoenixException
    {
        this.setBooleanField(27, projStatisticsShowFieldTitle);
    }

    public void setProjStatisticsShowFieldRollups(boolean projStatisticsShowFieldRollups)
        throws PhoenixException
    {
        this.setBooleanField(28, projStatisticsShowFieldRollups);
    }

    public void setWorkflowIfAccessRights(boolean workflowIfAccessRights)
        throws PhoenixException
    {
        this.setBooleanField(29, workflowIfAccessRights);
    }

    public void setWorkflowIfReviewer(boolean workflowIfReviewer)
        throws PhoenixException
    {
        this.setBooleanField(30, workflowIfReviewer);
    }

    public void setWorkflowIfProjInitiator(boolean workflowIfProjInitiator)
        throws PhoenixException
    {
        this.setBooleanField(31, workflowIfProjInitiator);
    }

    public void setWorkflowIfProjOwner(boolean workflowIfProjOwner)
        throws PhoenixException
    {
        this.setBooleanField(32, workflowIfProjOwner);
    }

    public void setWorkflowIfProjInitiatedBefore(int workflowIfProjInitiatedBefore)
        throws PhoenixException
    {
        this.setInt(33, workflowIfProjInitiatedBefore);
    }

    public void setWorkflowIfDocsInitiatedBefore(int workflowIfDocsInitiatedBefore)
        throws PhoenixException
    {
        this.setInt(34, workflowIfDocsInitiatedBefore);
    }

    public void setResTeamSummaryResTeam(String resTeamSummaryResTeam)
        throws PhoenixException
    {
        this.setStringField(35, resTeamSummaryResTeam);
    }

    public void setResReqFilter(boolean resReqFilter)
        throws PhoenixException
    {
        this.setBooleanField(36, resReqFilter);
    }

    public void setResReqOrganizeBy(String resReqOrganizeBy)
        throws PhoenixException
    {
        this.setStringField(37, resReqOrganizeBy);
    }

    public void setResReqRoleTeam(String resReqRoleTeam)
        throws PhoenixException
    {
        this.setStringField(38, resReqRoleTeam);
    }

    public void setResReqRoleTeamId(ObjectId resReqRoleTeamId)
        throws PhoenixException
    {
        this.setIdField(39, resReqRoleTeamId);
    }

    public void setResReqRoleTeamName(String resReqRoleTeamName)
        throws PhoenixException
    {
        this.setStringField(40, resReqRoleTeamName);
    }

    public void setResReqProjCode(String resReqProjCode)
        throws PhoenixException
    {
        this.setStringField(41, resReqProjCode);
    }

    public void setResReqProjCodeId(ObjectId resReqProjCodeId)
        throws PhoenixException
    {
        this.setIdField(42, resReqProjCodeId);
    }

    public void setResReqProjCodeName(String resReqProjCodeName)
        throws PhoenixException
    {
        this.setStringField(43, resReqProjCodeName);
    }

    /**
     * Uses the same store-as-text pattern as the sort order. getResAnalysisChartType turns the
     * stored string back through ChartType.getChartType.
     */
    public void setResAnalysisChartType(ChartType resAnalysisChartType)
        throws PhoenixException
    {
        // Both null and ChartType.NULL are refused with a PhoenixException before anything is
        // written, so a failed call leaves index 44 unchanged.
        if (resAnalysisChartType == null || resAnalysisChartType == ChartType.NULL) {
            throw new PhoenixException("ResAnalysisChartType cannot be null.");
        }

        this.setStringField(44, resAnalysisChartType.toString());
    }

    public void setResAnalysisShowUnits(boolean resAnalysisShowUnits)
        throws PhoenixException
    {
        this.setBooleanField(45, resAnalysisShowUnits);
    }

    public void setResAnalysisShowLimit(boolean resAnalysisShowLimit)
        throws PhoenixException
    {
        this.setBooleanField(46, resAnalysisShowLimit);
    }

    public void setResAnalysisShowAllocationLimit(boolean resAnalysisShowAllocationLimit)
        throws PhoenixException
    {
        this.setBooleanField(47, resAnalysisShowAllocationLimit);
    }

    public void setResAnalysisShowNextNWeeks(int resAnalysisShowNextNWeeks)
        throws PhoenixException
    {
        this.setInt(48, resAnalysisShowNextNWeeks);
    }

    public void setResAnalysisShowPreviousNWeeks(int resAnalysisShowPreviousNWeeks)
        throws PhoenixException
    {
        this.setInt(49, resAnalysisShowPreviousNWeeks);
    }

    /**
     * Stored as text at index 50 and read back through ColorTheme.getColorTheme.
     */
    public void setResAnalysisColorTheme(ColorTheme resAnalysisColorTheme)
        throws PhoenixException
    {
        // ColorTheme.NULL is treated the same as a missing value and rejected.
        if (resAnalysisColorTheme == null || resAnalysisColorTheme == ColorTheme.NULL) {
            throw new PhoenixException("ResAnalysisColorTheme cannot be null.");
        }

        this.setStringField(50, resAnalysisColorTheme.toString());
    }

    public void setResAnalysisGroupByType(String resAnalysisGroupByType)
        throws PhoenixException
    {
        this.setStringField(51, resAnalysisGroupByType);
    }

    public void setResAnalysisGroupById(String resAnalysisGroupById)
        throws PhoenixException
    {
        this.setStringField(52, resAnalysisGroupById);
    }

    public void setResAnalysisSelectedResType(String resAnalysisSelectedResType)
        throws PhoenixException
    {
        this.setStringField(53, resAnalysisSelectedResType);
    }

    public void setResAnalysisSelectedResId(String resAnalysisSelectedResId)
        throws PhoenixException
    {
        this.setStringField(54, resAnalysisSelectedResId);
    }

    public void setPortfolioViewAssignments(String portfolioViewAssignments)
        throws PhoenixException
    {
        this.setStringField(55, portfolioViewAssignments);
    }

    public void setMyProjectsIfAccessRights(boolean myProjectsIfAccessRights)
        throws PhoenixException
    {
        this.setBooleanField(56, myProjectsIfAccessRights);
    }

    public void setMyProjectsIfAssignedRes(boolean myProjectsIfAssignedRes)
        throws PhoenixException
    {
        this.setBooleanField(57, myProjectsIfAssignedRes);
    }

    public void setMyProjectsIfProjOwner(boolean myProjectsIfProjOwner)
        throws PhoenixException
    {
        this.setBooleanField(58, myProjectsIfProjOwner);
    }

    public void setMyProjectsIfInvited(boolean myProjectsIfInvited)
        throws PhoenixException
    {
        this.setBooleanField(59, myProjectsIfInvited);
    }

    public void setMyWorkgroupsShowWorkflowWorkgroups(boolean myWorkgroupsShowWorkflowWorkgroups)
        throws PhoenixException
    {
        this.setBooleanField(60, myWorkgroupsShowWorkflowWorkgroups);
    }

    public void setMyActivitiesShowNextNDays(int myActivitiesShowNextNDays)
        throws PhoenixException
    {
        this.setInt(61, myActivitiesShowNextNDays);
    }

    public void setMyRisksColumnInfo(String myRisksColumnInfo)
        throws PhoenixException
    {
        this.setStringField(62, myRisksColumnInfo);
    }

    public void setMyRisksByResponsibleManager(boolean myRisksByResponsibleManager)
        throws PhoenixException
    {
        this.setBooleanField(63, myRisksByResponsibleManager);
    }

    public void setMyRisksByWbs(boolean myRisksByWbs)
        throws PhoenixException
    {
        this.setBooleanField(64, myRisksByWbs);
    }

    public void setMyRisksByResource(boolean myRisksByResource)
        throws PhoenixException
    {
        this.setBooleanField(65, myRisksByResource);
    }

    public void setMyRisksByProjectOwner(boolean myRisksByProjectOwner)
        throws PhoenixException
    {
        this.setBooleanField(66, myRisksByProjectOwner);
    }

    public void setMyRisksByProjectInvited(boolean myRisksByProjectInvited)
        throws PhoenixException
    {
        this.setBooleanField(67, myRisksByProjectInvited);
    }

    public void setMyRisksByProjectTeamMember(boolean myRisksByProjectTeamMember)
        throws PhoenixException
    {
        this.setBooleanField(68, myRisksByProjectTeamMember);
    }

    public void setMyRisksDisplay(String myRisksDisplay)
        throws PhoenixException
    {
        this.setStringField(69, myRisksDisplay);
    }

    public void setMyIssuesColumnInfo(String myIssuesColumnInfo)
        throws PhoenixException
    {
        this.setStringField(70, myIssuesColumnInfo);
    }

    public void setMyIssuesSortBy(String myIssuesSortBy)
        throws PhoenixException
    {
        this.setStringField(71, myIssuesSortBy);
    }

    /**
     * Stored at index 72 as toString() text and read back through SortOrder.getSortOrder. This
     * setter has no null or SortOrder.NULL guard, so a null argument fails on toString before
     * anything is stored.
     */
    public void setMyIssuesSortOrder(SortOrder myIssuesSortOrder)
        throws PhoenixException
    {
        this.setStringField(72, myIssuesSortOrder.toString());
    }

    public void setMyIssuesShowTitle(boolean myIssuesShowTitle)
        throws PhoenixException
    {
        this.setBooleanField(73, myIssuesShowTitle);
    }

    public void setMyIssuesShowRollups(boolean myIssuesShowRollups)
        throws PhoenixException
    {
        this.setBooleanField(74, myIssuesShowRollups);
    }

    public void setMyIssuesShowCodeValue(boolean myIssuesShowCodeValue)
        throws PhoenixException
    {
        this.setBooleanField(75, myIssuesShowCodeValue);
    }

    public void setMyIssuesShowCodeDesc(boolean myIssuesShowCodeDesc)
        throws PhoenixException
    {
        this.setBooleanField(76, myIssuesShowCodeDesc);
    }

    public void setMyIssuesHideBandIfEmpty(boolean myIssuesHideBandIfEmpty)
        throws PhoenixException
    {
        this.setBooleanField(77, myIssuesHideBandIfEmpty);
    }

    /**
     * Filter values use the dedicated setFilter accessor. They are read back with getFilterField
     * at the same index 78.
     */
    public void setMyIssuesFilter(Filter myIssuesFilter)
        throws PhoenixException
    {
        this.setFilter(78, myIssuesFilter);
    }

    public void setMyIssuesFilterDescription(String myIssuesFilterDescription)
        throws PhoenixException
    {
        this.setStringField(79, myIssuesFilterDescription);
    }

    public void setMyIssuesShowChartView(boolean myIssuesShowChartView)
        throws PhoenixException
    {
        this.setBooleanField(80, myIssuesShowChartView);
    }

    /**
     * Both null and ColorTheme.NULL are rejected. The value is stored as text at index 81.
     */
    public void setMyIssuesColorTheme(ColorTheme myIssuesColorTheme)
        throws PhoenixException
    {
        if (myIssuesColorTheme == null || myIssuesColorTheme == ColorTheme.NULL) {
            throw new PhoenixException("MyIssuesColorTheme cannot be null.");
        }

        this.setStringField(81, myIssuesColorTheme.toString());
    }

    /**
     * Both null and ChartType.NULL are rejected. The value is stored as text at index 82.
     */
    public void setMyIssuesChartType(ChartType myIssuesChartType)
        throws PhoenixException
    {
        if (myIssuesChartType == null || myIssuesChartType == ChartType.NULL) {
            throw new PhoenixException("MyIssuesChartType cannot be null.");
        }

        this.setStringField(82, myIssuesChartType.toString());
    }

    public void setMyIssuesGroups(String myIssuesGroups)
        throws PhoenixException
    {
        this.setStringField(83, myIssuesGroups);
    }

    public void setMyIssuesIfProjAccessRights(boolean myIssuesIfProjAccessRights)
        throws PhoenixException
    {
        this.setBooleanField(84, myIssuesIfProjAccessRights);
    }

    public void setMyIssuesIfProjOwner(boolean myIssuesIfProjOwner)
        throws PhoenixException
    {
        this.setBooleanField(85, myIssuesIfProjOwner);
    }

    public void setMyIssuesIfIssueAccessRights(boolean myIssuesIfIssueAccessRights)
        throws PhoenixException
    {
        this.setBooleanField(86, myIssuesIfIssueAccessRights);
    }

    public void setMyIssuesIfIssueOwner(boolean myIssuesIfIssueOwner)
        throws PhoenixException
    {
        this.setBooleanField(87, myIssuesIfIssueOwner);
    }

    public void setMyIssuesIfAssignedRes(boolean myIssuesIfAssignedRes)
        throws PhoenixException
    {
        this.setBooleanField(88, myIssuesIfAssignedRes);
    }

    public void setMyIssuesDisplay(String myIssuesDisplay)
        throws PhoenixException
    {
        this.setStringField(89, myIssuesDisplay);
    }

    public void setCommCenterFilter(String commCenterFilter)
        throws PhoenixException
    {
        this.setStringField(90, commCenterFilter);
    }

    public void setCommCenterIfAssignedRes(boolean commCenterIfAssignedRes)
        throws PhoenixException
    {
        this.setBooleanField(91, commCenterIfAssignedRes);
    }

    public void setCommCenterIfAccessRights(boolean commCenterIfAccessRights)
        throws PhoenixException
    {
        this.setBooleanField(92, commCenterIfAccessRights);
    }

    public void setCommCenterIfInvited(boolean commCenterIfInvited)
        throws PhoenixException
    {
        this.setBooleanField(93, commCenterIfInvited);
    }

    public void setMyEventsShowProjEvents(boolean myEventsShowProjEvents)
        throws PhoenixException
    {
        this.setBooleanField(94, myEventsShowProjEvents);
    }

    public void setMyEventsProjEventsIfAccessRights(boolean myEventsProjEventsIfAccessRights)
        throws PhoenixException
    {
        this.setBooleanField(95, myEventsProjEventsIfAccessRights);
    }

    public void setMyEventsProjEventsIfAssignedRes(boolean myEventsProjEventsIfAssignedRes)
        throws PhoenixException
    {
        this.setBooleanField(96, myEventsProjEventsIfAssignedRes);
    }

    public void setMyEventsProjEventsIfProjOwner(boolean myEventsProjEventsIfProjOwner)
        throws PhoenixException
    {
        this.setBooleanField(97, myEventsProjEventsIfProjOwner);
    }

    public void setMyEventsProjEventsIfInvited(boolean myEventsProjEventsIfInvited)
        throws PhoenixException
    {
        this.setBooleanField(98, myEventsProjEventsIfInvited);
    }

    public void setMyEventsActivityEvents(boolean myEventsActivityEvents)
        throws PhoenixException
    {
        this.setBooleanField(99, myEventsActivityEvents);
    }

    public void setMyEventsShowPreviousNDays(int myEventsShowPreviousNDays)
        throws PhoenixException
    {
        this.setInt(100, myEventsShowPreviousNDays);
    }

    public void setMyEventsShowNextNDays(int myEventsShowNextNDays)
        throws PhoenixException
    {
        this.setInt(101, myEventsShowNextNDays);
    }

    public void setMyCalShowProjEvents(boolean myCalShowProjEvents)
        throws PhoenixException
    {
        this.setBooleanField(102, myCalShowProjEvents);
    }

    public void setMyCalProjEventsIfProjAccessRights(boolean myCalProjEventsIfProjAccessRights)
        throws PhoenixException
    {
        this.setBooleanField(103, myCalProjEventsIfProjAccessRights);
    }

    public void setMyCalProjEventsIfAssignedRes(boolean myCalProjEventsIfAssignedRes)
        throws PhoenixException
    {
        this.setBooleanField(104, myCalProjEventsIfAssignedRes);
    }

    public void setMyCalProjEventsIfProjOwner(boolean myCalProjEventsIfProjOwner)
        throws PhoenixException
    {
        this.setBooleanField(105, myCalProjEventsIfProjOwner);
    }

    public void setMyCalProjEventsIfInvited(boolean myCalProjEventsIfInvited)
        throws PhoenixException
    {
        this.setBooleanField(106, myCalProjEventsIfInvited);
    }

    public void setMyCalShowActivityEvents(boolean myCalShowActivityEvents)
        throws PhoenixException
    {
        this.setBooleanField(107, myCalShowActivityEvents);
    }

    public void setMyCalShowActivities(boolean myCalShowActivities)
        throws PhoenixException
    {
        this.setBooleanField(108, myCalShowActivities);
    }

    public void setMyReportsFilter(String myReportsFilter)
        throws PhoenixException
    {
        this.setStringField(109, myReportsFilter);
    }

    public void setMyReportsView(String myReportsView)
        throws PhoenixException
    {
        this.setStringField(110, myReportsView);
    }

    public void setCostWorksheetDBGroup(String costWorksheetDBGroup)
        throws PhoenixException
    {
        this.setStringField(111, costWorksheetDBGroup);
    }

    public void setCostWorksheetColumns(String costWorksheetColumns)
        throws PhoenixException
    {
        this.setStringField(112, costWorksheetColumns);
    }

    public void setCostWorksheetSort(String costWorksheetSort)
        throws PhoenixException
    {
        this.setStringField(113, costWorksheetSort);
    }

    public void setCostWorksheetGroupField(String costWorksheetGroupField)
        throws PhoenixException
    {
        this.setStringField(114, costWorksheetGroupField);
    }

    public void setCostWorksheetGroupOrder(String costWorksheetGroupOrder)
        throws PhoenixException
    {
        this.setStringField(115, costWorksheetGroupOrder);
    }

    public void setCostWorksheetGroupBandColor(String costWorksheetGroupBandColor)
        throws PhoenixException
    {
        this.setStringField(116, costWorksheetGroupBandColor);
    }

    public void setCostWorksheetGroupTextColor(String costWorksheetGroupTextColor)
        throws PhoenixException
    {
        this.setStringField(117, costWorksheetGroupTextColor);
    }

    public void setCostWorksheetGroupBandTitle(boolean costWorksheetGroupBandTitle)
        throws PhoenixException
    {
        this.setBooleanField(118, costWorksheetGroupBandTitle);
    }

    public void setExternalPortletData(String externalPortletData)
        throws PhoenixException
    {
        this.setStringField(119, externalPortletData);
    }

    public ObjectId getDashboardId()
        throws PhoenixException
    {
        return this.getIdField(0);
    }

    public String getDashboardName()
        throws PhoenixException
    {
        return this.getString(1);
    }

    public ObjectId getUserId()
        throws PhoenixException
    {
        return this.getIdField(2);
    }

    public String getFilterTableName()
        throws PhoenixException
    {
        return this.getString(3);
    }

    public ObjectId getFilterTableId()
        throws PhoenixException
    {
        return this.getIdField(4);
    }

    public boolean getFilterLocked()
        throws PhoenixException
    {
        return this.getBooleanField(5);
    }

    public int getMaxRowsPerPortlet()
        throws PhoenixException
    {
        return this.getInt(6);
    }

    public LongString getPortletSettingsData()
        throws PhoenixException
    {
        return this.getLongString(7);
    }

    public boolean getPortletData()
        throws PhoenixException
    {
        return this.getBooleanField(8);
    }

    public String getDashboardLayoutData()
        throws PhoenixException
    {
        return this.getString(9);
    }

    /**
     * The create and last-update date and user fields (10 to 13) can only be read through this
     * class. Nothing here sets them.
     */
    public Date getLastUpdateDate()
        throws PhoenixException
    {
        return this.getDate(10);
    }

    public Date getCreateDate()
        throws PhoenixException
    {
        return this.getDate(11);
    }

    public String getCreateUser()
        throws PhoenixException
    {
        return this.getString(12);
    }

    public String getLastUpdateUser()
        throws PhoenixException
    {
        return this.getString(13);
    }

    public String getUsers()
        throws PhoenixException
    {
        return this.getString(14);
    }

    /**
     * Index 15 is returned as a YesNo through getYesNo, not as a boolean, and this class has no
     * setter for it.
     */
    public YesNo getPrivateDashboard()
        throws PhoenixException
    {
        return this.getYesNo(15);
    }

    public boolean getSchedPerfToDateValues()
        throws PhoenixException
    {
        return this.getBooleanField(16);
    }

    public boolean getSchedPerfForecastAtCompletion()
        throws PhoenixException
    {
        return this.getBooleanField(17);
    }

    public boolean getEVPerfToDateValues()
        throws PhoenixException
    {
        return this.getBooleanField(18);
    }

    public boolean getEVPerfForecastAtCompletion()
        throws PhoenixException
    {
        return this.getBooleanField(19);
    }

    public boolean getIndexPerfSchedule()
        throws PhoenixException
    {
        return this.getBooleanField(20);
    }

    public boolean getIndexPerfCost()
        throws PhoenixException
    {
        return this.getBooleanField(21);
    }

    public boolean getIndexPerfToComplete()
        throws PhoenixException
    {
        return this.getBooleanField(22);
    }

    public String getProjStatisticsColumnInfo()
        throws PhoenixException
    {
        return this.getString(23);
    }

    public String getProjStatisticsGroupingInfo()
        throws PhoenixException
    {
        return this.getString(24);
    }

    public String getProjStatisticsSortBy()
        throws PhoenixException
    {
        return this.getString(25);
    }

    /**
     * The result depends on SortOrder.getSortOrder accepting the text written by the setter's
     * toString() call.
     */
    public SortOrder getProjStatisticsSortOrder()
        throws PhoenixException
    {
        String sType = this.getString(26);

        return SortOrder.getSortOrder(sType);
    }

    public boolean getProjStatisticsShowFieldTitle()
        throws PhoenixException
    {
        return this.getBooleanField(27);
    }

    public boolean getProjStatisticsShowFieldRollups()
        throws PhoenixException
    {
        return this.getBooleanField(28);
    }

    public boolean getWorkflowIfAccessRights()
        throws PhoenixException
    {
        return this.getBooleanField(29);
    }

    public boolean getWorkflowIfReviewer()
        throws PhoenixException
    {
        return this.getBooleanField(30);
    }

    public boolean getWorkflowIfProjInitiator()
        throws PhoenixException
    {
        return this.getBooleanField(31);
    }

    public boolean getWorkflowIfProjOwner()
        throws PhoenixException
    {
        return this.getBooleanField(32);
    }

    public int getWorkflowIfProjInitiatedBefore()
        throws PhoenixException
    {
        return this.getInt(33);
    }

    public int getWorkflowIfDocsInitiatedBefore()
        throws PhoenixException
    {
        return this.getInt(34);
    }

    public String getResTeamSummaryResTeam()
        throws PhoenixException
    {
        return this.getString(35);
    }

    public boolean getResReqFilter()
        throws PhoenixException
    {
        return this.getBooleanField(36);
    }

    public String getResReqOrganizeBy()
        throws PhoenixException
    {
        return this.getString(37);
    }

    public String getResReqRoleTeam()
        throws PhoenixException
    {
        return this.getString(38);
    }

    public ObjectId getResReqRoleTeamId()
        throws PhoenixException
    {
        return this.getIdField(39);
    }

    public String getResReqRoleTeamName()
        throws PhoenixException
    {
        return this.getString(40);
    }

    public String getResReqProjCode()
        throws PhoenixException
    {
        return this.getString(41);
    }

    public ObjectId getResReqProjCodeId()
        throws PhoenixException
    {
        return this.getIdField(42);
    }

    public String getResReqProjCodeName()
        throws PhoenixException
    {
        return this.getString(43);
    }

    /**
     * Turns the stored text back into a ChartType. It relies on ChartType.getChartType
     * understanding the setter's toString() form.
     */
    public ChartType getResAnalysisChartType()
        throws PhoenixException
    {
        String sType = this.getString(44);

        return ChartType.getChartType(sType);
    }

    public boolean getResAnalysisShowUnits()
        throws PhoenixException
    {
        return this.getBooleanField(45);
    }

    public boolean getResAnalysisShowLimit()
        throws PhoenixException
    {
        return this.getBooleanField(46);
    }

    public boolean getResAnalysisShowAllocationLimit()
        throws PhoenixException
    {
        return this.getBooleanField(47);
    }

    public int getResAnalysisShowNextNWeeks()
        throws PhoenixException
    {
        return this.getInt(48);
    }

    public int getResAnalysisShowPreviousNWeeks()
        throws PhoenixException
    {
        return this.getInt(49);
    }

    /**
     * Turns the stored text back into a ColorTheme using the same round trip as the setter at
     * index 50.
     */
    public ColorTheme getResAnalysisColorTheme()
        throws PhoenixException
    {
        String sType = this.getString(50);

        return ColorTheme.getColorTheme(sType);
    }

    public String getResAnalysisGroupByType()
        throws PhoenixException
    {
        return this.getString(51);
    }

    public String getResAnalysisGroupById()
        throws PhoenixException
    {
        return this.getString(52);
    }

    public String getResAnalysisSelectedResType()
        throws PhoenixException
    {
        return this.getString(53);
    }

    public String getResAnalysisSelectedResId()
        throws PhoenixException
    {
        return this.getString(54);
    }

    public String getPortfolioViewAssignments()
        throws PhoenixException
    {
        return this.getString(55);
    }

    public boolean getMyProjectsIfAccessRights()
        throws PhoenixException
    {
        return this.getBooleanField(56);
    }

    public boolean getMyProjectsIfAssignedRes()
        throws PhoenixException
    {
        return this.getBooleanField(57);
    }

    public boolean getMyProjectsIfProjOwner()
        throws PhoenixException
    {
        return this.getBooleanField(58);
    }

    public boolean getMyProjectsIfInvited()
        throws PhoenixException
    {
        return this.getBooleanField(59);
    }

    public boolean getMyWorkgroupsShowWorkflowWorkgroups()
        throws PhoenixException
    {
        return this.getBooleanField(60);
    }

    public int getMyActivitiesShowNextNDays()
        throws PhoenixException
    {
        return this.getInt(61);
    }

    public String getMyRisksColumnInfo()
        throws PhoenixException
    {
        return this.getString(62);
    }

    public boolean getMyRisksByResponsibleManager()
        throws PhoenixException
    {
        return this.getBooleanField(63);
    }

    public boolean getMyRisksByWbs()
        throws PhoenixException
    {
        return this.getBooleanField(64);
    }

    public boolean getMyRisksByResource()
        throws PhoenixException
    {
        return this.getBooleanField(65);
    }

    public boolean getMyRisksByProjectOwner()
        throws PhoenixException
    {
        return this.getBooleanField(66);
    }

    public boolean getMyRisksByProjectInvited()
        throws PhoenixException
    {
        return this.getBooleanField(67);
    }

    public boolean getMyRisksByProjectTeamMember()
        throws PhoenixException
    {
        return this.getBooleanField(68);
    }

    public String getMyRisksDisplay()
        throws PhoenixException
    {
        return this.getString(69);
    }

    public String getMyIssuesColumnInfo()
        throws PhoenixException
    {
        return this.getString(70);
    }

    public String getMyIssuesSortBy()
        throws PhoenixException
    {
        return this.getString(71);
    }

    /**
     * Parses index 72 back into a SortOrder.
     */
    public SortOrder getMyIssuesSortOrder()
        throws PhoenixException
    {
        String sType = this.getString(72);

        return SortOrder.getSortOrder(sType);
    }

    public boolean getMyIssuesShowTitle()
        throws PhoenixException
    {
        return this.getBooleanField(73);
    }

    public boolean getMyIssuesShowRollups()
        throws PhoenixException
    {
        return this.getBooleanField(74);
    }

    public boolean getMyIssuesShowCodeValue()
        throws PhoenixException
    {
        return this.getBooleanField(75);
    }

    public boolean getMyIssuesShowCodeDesc()
        throws PhoenixException
    {
        return this.getBooleanField(76);
    }

    public boolean getMyIssuesHideBandIfEmpty()
        throws PhoenixException
    {
        return this.getBooleanField(77);
    }

    /**
     * Reads with getFilterField, the counterpart of setFilter at index 78.
     */
    public Filter getMyIssuesFilter()
        throws PhoenixException
    {
        return this.getFilterField(78);
    }

    public String getMyIssuesFilterDescription()
        throws PhoenixException
    {
        return this.getString(79);
    }

    public boolean getMyIssuesShowChartView()
        throws PhoenixException
    {
        return this.getBooleanField(80);
    }

    /**
     * Parses index 81 back into a ColorTheme.
     */
    public ColorTheme getMyIssuesColorTheme()
        throws PhoenixException
    {
        String sType = this.getString(81);

        return ColorTheme.getColorTheme(sType);
    }

    /**
     * Parses index 82 back into a ChartType.
     */
    public ChartType getMyIssuesChartType()
        throws PhoenixException
    {
        String sType = this.getString(82);

        return ChartType.getChartType(sType);
    }

    public String getMyIssuesGroups()
        throws PhoenixException
    {
        return this.getString(83);
    }

    public boolean getMyIssuesIfProjAccessRights()
        throws PhoenixException
    {
        return this.getBooleanField(84);
    }

    public boolean getMyIssuesIfProjOwner()
        throws PhoenixException
    {
        return this.getBooleanField(85);
    }

    public boolean getMyIssuesIfIssueAccessRights()
        throws PhoenixException
    {
        return this.getBooleanField(86);
    }

    public boolean getMyIssuesIfIssueOwner()
        throws PhoenixException
    {
        return this.getBooleanField(87);
    }

    public boolean getMyIssuesIfAssignedRes()
        throws PhoenixException
    {
        return this.getBooleanField(88);
    }

    public String getMyIssuesDisplay()
        throws PhoenixException
    {
        return this.getString(89);
    }

    public String getCommCenterFilter()
        throws PhoenixException
    {
        return this.getString(90);
    }

    public boolean getCommCenterIfAssignedRes()
        throws PhoenixException
    {
        return this.getBooleanField(91);
    }

    public boolean getCommCenterIfAccessRights()
        throws PhoenixException
    {
        return this.getBooleanField(92);
    }

    public boolean getCommCenterIfInvited()
        throws PhoenixException
    {
        return this.getBooleanField(93);
    }

    public boolean getMyEventsShowProjEvents()
        throws PhoenixException
    {
        return this.getBooleanField(94);
    }

    public boolean getMyEventsProjEventsIfAccessRights()
        throws PhoenixException
    {
        return this.getBooleanField(95);
    }

    public boolean getMyEventsProjEventsIfAssignedRes()
        throws PhoenixException
    {
        return this.getBooleanField(96);
    }

    public boolean getMyEventsProjEventsIfProjOwner()
        throws PhoenixException
    {
        return this.getBooleanField(97);
    }

    public boolean getMyEventsProjEventsIfInvited()
        throws PhoenixException
    {
        return this.getBooleanField(98);
    }

    public boolean getMyEventsActivityEvents()
        throws PhoenixException
    {
        return this.getBooleanField(99);
    }

    public int getMyEventsShowPreviousNDays()
        throws PhoenixException
    {
        return this.getInt(100);
    }

    public int getMyEventsShowNextNDays()
        throws PhoenixException
    {
        return this.getInt(101);
    }

    public boolean getMyCalShowProjEvents()
        throws PhoenixException
    {
        return this.getBooleanField(102);
    }

    public boolean getMyCalProjEventsIfProjAccessRights()
        throws PhoenixException
    {
        return this.getBooleanField(103);
    }

    public boolean getMyCalProjEventsIfAssignedRes()
        throws PhoenixException
    {
        return this.getBooleanField(104);
    }

    public boolean getMyCalProjEventsIfProjOwner()
        throws PhoenixException
    {
        return this.getBooleanField(105);
    }

    public boolean getMyCalProjEventsIfInvited()
        throws PhoenixException
    {
        return this.getBooleanField(106);
    }

    public boolean getMyCalShowActivityEvents()
        throws PhoenixException
    {
        return this.getBooleanField(107);
    }

    public boolean getMyCalShowActivities()
        throws PhoenixException
    {
        return this.getBooleanField(108);
    }

    public String getMyReportsFilter()
        throws PhoenixException
    {
        return this.getString(109);
    }

    public String getMyReportsView()
        throws PhoenixException
    {
        return this.getString(110);
    }

    public String getCostWorksheetDBGroup()
        throws PhoenixException
    {
        return this.getString(111);
    }

    public String getCostWorksheetColumns()
        throws PhoenixException
    {
        return this.getString(112);
    }

    public String getCostWorksheetSort()
        throws PhoenixException
    {
        return this.getString(113);
    }

    public String getCostWorksheetGroupField()
        throws PhoenixException
    {
        return this.getString(114);
    }

    public String getCostWorksheetGroupOrder()
        throws PhoenixException
    {
        return this.getString(115);
    }

    public String getCostWorksheetGroupBandColor()
        throws PhoenixException
    {
        return this.getString(116);
    }

    public String getCostWorksheetGroupTextColor()
        throws PhoenixException
    {
        return this.getString(117);
    }

    public boolean getCostWorksheetGroupBandTitle()
        throws PhoenixException
    {
        return this.getBooleanField(118);
    }

    public String getExternalPortletData()
        throws PhoenixException
    {
        return this.getString(119);
    }
}
