/*
 * Exposes a dashboard record as typed properties layered over the generic field storage of
 * BusinessObject, with every accessor keyed by a field ID constant from DashboardDef. Each setter
 * writes through a typed base-class writer (ID, string, boolean, int, long string or filter), and
 * each getter reads through a typed reader, so the definition passed to the superclass and the
 * per-field IDs must belong together. SortOrder, ChartType and ColorTheme values are stored as
 * their toString text and turned back into constants on read by each enum's own lookup method.
 * Most enum setters reject null and the enum's NULL constant with a PhoenixException before
 * anything is written. A few fields, including the creation and last-update dates and users and
 * the private flag, can only be read through this class.
 */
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
 * Declares no fields of its own; all state lives in the BusinessObject storage addressed by
 * DashboardDef IDs. Adding a property therefore means a new ID in DashboardDef plus a setter and
 * getter here that use a base writer and reader of the same value type, since a mismatch would
 * write one type and read another under the same ID.
 */
public class Dashboard
    extends BusinessObject
{
    /**
     * Passes null in the ID slot, which is the only difference from the ObjectId constructor
     * below; both bind the instance to DashboardDef.DASHBOARD_DEF, the definition whose field IDs
     * every accessor in this class relies on.
     */
    public Dashboard()
        throws PhoenixException
    {
        super(DashboardDef.DASHBOARD_DEF, null);
    }

    /**
     * Hands objID to the superclass unchanged; no null check is made here, so passing null ends up
     * making the same superclass call as the no-argument constructor.
     */
    public Dashboard(ObjectId objID)
        throws PhoenixException
    {
        super(DashboardDef.DASHBOARD_DEF, objID);
    }

    /**
     * Uses setIdField, the same ID writer used for UserId, FilterTableId, ResReqRoleTeamId and
     * ResReqProjCodeId; getDashboardId reads the value back with getIdField under the same ID.
     */
    public void setDashboardId(ObjectId dashboardId)
        throws PhoenixException
    {
        this.setIdField(DashboardDef.ID_DashboardId, dashboardId);
    }

    /**
     * Stored as plain text through setStringField; this method makes no length or emptiness check
     * of its own.
     */
    public void setDashboardName(String dashboardName)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_DashboardName, dashboardName);
    }

    /**
     * Holds an ObjectId, not a name, and is independent of the Users text field: setting one never
     * changes the other.
     */
    public void setUserId(ObjectId userId)
        throws PhoenixException
    {
        this.setIdField(DashboardDef.ID_UserId, userId);
    }

    /**
     * FilterTableName and FilterTableId are two separate fields with no link in this class, so a
     * caller that changes the table must set both to keep them consistent.
     */
    public void setFilterTableName(String filterTableName)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_FilterTableName, filterTableName);
    }

    /**
     * The ID half of the filter-table pair; written without reference to FilterTableName.
     */
    public void setFilterTableId(ObjectId filterTableId)
        throws PhoenixException
    {
        this.setIdField(DashboardDef.ID_FilterTableId, filterTableId);
    }

    /**
     * A primitive boolean, so a null value cannot reach the store through this setter.
     */
    public void setFilterLocked(boolean filterLocked)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_FilterLocked, filterLocked);
    }

    /**
     * Any int is accepted, including zero and negatives, since no range check is made here; for
     * example setMaxRowsPerPortlet(25) writes 25 under ID_MaxRowsPerPortlet, and
     * getMaxRowsPerPortlet reads that same ID through getInt.
     */
    public void setMaxRowsPerPortlet(int maxRowsPerPortlet)
        throws PhoenixException
    {
        this.setInt(DashboardDef.ID_MaxRowsPerPortlet, maxRowsPerPortlet);
    }

    /**
     * The only property written with setLongString; its getter returns a LongString rather than a
     * String, unlike DashboardLayoutData and ExternalPortletData, which travel as ordinary
     * strings.
     */
    public void setPortletSettingsData(LongString portletSettingsData)
        throws PhoenixException
    {
        this.setLongString(DashboardDef.ID_PortletSettingsData, portletSettingsData);
    }

    /**
     * Despite the name, this takes a boolean stored with setBooleanField, so it carries a flag
     * rather than portlet content.
     */
    public void setPortletData(boolean portletData)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_PortletData, portletData);
    }

    /**
     * Layout text goes through the ordinary string writer, not the long-string writer used for
     * PortletSettingsData.
     */
    public void setDashboardLayoutData(String dashboardLayoutData)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_DashboardLayoutData, dashboardLayoutData);
    }

    /**
     * Free text; no format of the list is parsed or checked in this class.
     */
    public void setUsers(String users)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_Users, users);
    }

    /**
     * First of seven independent performance-display flags (two schedule, two EV, three index);
     * each has its own ID, and setting one never changes another.
     */
    public void setSchedPerfToDateValues(boolean schedPerfToDateValues)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_SchedPerfToDateValues, schedPerfToDateValues);
    }

    public void setSchedPerfForecastAtCompletion(boolean schedPerfForecastAtCompletion)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_SchedPerfForecastAtCompletion, schedPerfForecastAtCompletion);
    }

    /**
     * The parameter keeps the lower-case e of its EV prefix; the stored ID is
     * ID_EVPerfToDateValues.
     */
    public void setEVPerfToDateValues(boolean eVPerfToDateValues)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_EVPerfToDateValues, eVPerfToDateValues);
    }

    public void setEVPerfForecastAtCompletion(boolean eVPerfForecastAtCompletion)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_EVPerfForecastAtCompletion, eVPerfForecastAtCompletion);
    }

    /**
     * The three index-performance flags that follow are stored independently, each under its own
     * DashboardDef ID.
     */
    public void setIndexPerfSchedule(boolean indexPerfSchedule)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_IndexPerfSchedule, indexPerfSchedule);
    }

    public void setIndexPerfCost(boolean indexPerfCost)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_IndexPerfCost, indexPerfCost);
    }

    public void setIndexPerfToComplete(boolean indexPerfToComplete)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_IndexPerfToComplete, indexPerfToComplete);
    }

    /**
     * Column info, grouping info and sort-by for project statistics are opaque strings here; only
     * the sort order of this group is held as a typed enum.
     */
    public void setProjStatisticsColumnInfo(String projStatisticsColumnInfo)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_ProjStatisticsColumnInfo, projStatisticsColumnInfo);
    }

    public void setProjStatisticsGroupingInfo(String projStatisticsGroupingInfo)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_ProjStatisticsGroupingInfo, projStatisticsGroupingInfo);
    }

    public void setProjStatisticsSortBy(String projStatisticsSortBy)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_ProjStatisticsSortBy, projStatisticsSortBy);
    }

    /**
     * Rejects both a Java null and the SortOrder.NULL constant before writing, so a failed call
     * leaves the previously stored value in place; for example passing SortOrder.NULL throws a
     * PhoenixException and setStringField is never reached.
     */
    public void setProjStatisticsSortOrder(SortOrder projStatisticsSortOrder)
        throws PhoenixException
    {
        if (projStatisticsSortOrder == null || projStatisticsSortOrder == SortOrder.NULL) {
            throw new PhoenixException("ProjStatisticsSortOrder cannot be null.");
        }

        // Stores the enum's toString text; getProjStatisticsSortOrder maps it back with
        // SortOrder.getSortOrder, so a round trip depends on those two agreeing on the text form.
        this.setStringField(DashboardDef.ID_ProjStatisticsSortOrder, projStatisticsSortOrder.toString());
    }

    /**
     * Title and rollup display flags for project statistics are separate booleans, each with a
     * matching getter.
     */
    public void setProjStatisticsShowFieldTitle(boolean projStatisticsShowFieldTitle)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_ProjStatisticsShowFieldTitle, projStatisticsShowFieldTitle);
    }

    public void setProjStatisticsShowFieldRollups(boolean projStatisticsShowFieldRollups)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_ProjStatisticsShowFieldRollups, projStatisticsShowFieldRollups);
    }

    /**
     * Four independent workflow inclusion flags begin here; this class does not combine them or
     * require any one of them to be set.
     */
    public void setWorkflowIfAccessRights(boolean workflowIfAccessRights)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_WorkflowIfAccessRights, workflowIfAccessRights);
    }

    public void setWorkflowIfReviewer(boolean workflowIfReviewer)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_WorkflowIfReviewer, workflowIfReviewer);
    }

    public void setWorkflowIfProjInitiator(boolean workflowIfProjInitiator)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_WorkflowIfProjInitiator, workflowIfProjInitiator);
    }

    public void setWorkflowIfProjOwner(boolean workflowIfProjOwner)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_WorkflowIfProjOwner, workflowIfProjOwner);
    }

    /**
     * An int written with setInt and read with getInt; the unit is not fixed by this class and no
     * range check is made.
     */
    public void setWorkflowIfProjInitiatedBefore(int workflowIfProjInitiatedBefore)
        throws PhoenixException
    {
        this.setInt(DashboardDef.ID_WorkflowIfProjInitiatedBefore, workflowIfProjInitiatedBefore);
    }

    /**
     * Stored separately from WorkflowIfProjInitiatedBefore; setting one leaves the other
     * unchanged.
     */
    public void setWorkflowIfDocsInitiatedBefore(int workflowIfDocsInitiatedBefore)
        throws PhoenixException
    {
        this.setInt(DashboardDef.ID_WorkflowIfDocsInitiatedBefore, workflowIfDocsInitiatedBefore);
    }

    /**
     * Text value for the team-summary portlet, with no validation here.
     */
    public void setResTeamSummaryResTeam(String resTeamSummaryResTeam)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_ResTeamSummaryResTeam, resTeamSummaryResTeam);
    }

    /**
     * A boolean, unlike CommCenterFilter, which is a String, and MyIssuesFilter, which is a Filter
     * object.
     */
    public void setResReqFilter(boolean resReqFilter)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_ResReqFilter, resReqFilter);
    }

    /**
     * Organize-by is free text; no allowed values are checked in this class.
     */
    public void setResReqOrganizeBy(String resReqOrganizeBy)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_ResReqOrganizeBy, resReqOrganizeBy);
    }

    /**
     * RoleTeam, RoleTeamId and RoleTeamName are three separate fields; none is derived from
     * another, so a caller changing the selection keeps all three in step.
     */
    public void setResReqRoleTeam(String resReqRoleTeam)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_ResReqRoleTeam, resReqRoleTeam);
    }

    /**
     * The ObjectId member of the role/team triple, written with setIdField.
     */
    public void setResReqRoleTeamId(ObjectId resReqRoleTeamId)
        throws PhoenixException
    {
        this.setIdField(DashboardDef.ID_ResReqRoleTeamId, resReqRoleTeamId);
    }

    /**
     * Display name of the role/team, stored as text independent of the ID.
     */
    public void setResReqRoleTeamName(String resReqRoleTeamName)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_ResReqRoleTeamName, resReqRoleTeamName);
    }

    /**
     * ProjCode, ProjCodeId and ProjCodeName form a second independent triple with the same rule as
     * role/team: nothing here keeps them consistent.
     */
    public void setResReqProjCode(String resReqProjCode)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_ResReqProjCode, resReqProjCode);
    }

    /**
     * The ObjectId member of the project-code triple.
     */
    public void setResReqProjCodeId(ObjectId resReqProjCodeId)
        throws PhoenixException
    {
        this.setIdField(DashboardDef.ID_ResReqProjCodeId, resReqProjCodeId);
    }

    /**
     * Display name of the project code, independent of its ID.
     */
    public void setResReqProjCodeName(String resReqProjCodeName)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_ResReqProjCodeName, resReqProjCodeName);
    }

    /**
     * Same guard as the other enum setters: null or ChartType.NULL throws before any write, so the
     * stored chart type is never set to the NULL constant through this method.
     */
    public void setResAnalysisChartType(ChartType resAnalysisChartType)
        throws PhoenixException
    {
        if (resAnalysisChartType == null || resAnalysisChartType == ChartType.NULL) {
            throw new PhoenixException("ResAnalysisChartType cannot be null.");
        }

        // Stored as text; getResAnalysisChartType converts it back with ChartType.getChartType.
        this.setStringField(DashboardDef.ID_ResAnalysisChartType, resAnalysisChartType.toString());
    }

    /**
     * Three resource-analysis display flags start here, each an independent boolean.
     */
    public void setResAnalysisShowUnits(boolean resAnalysisShowUnits)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_ResAnalysisShowUnits, resAnalysisShowUnits);
    }

    public void setResAnalysisShowLimit(boolean resAnalysisShowLimit)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_ResAnalysisShowLimit, resAnalysisShowLimit);
    }

    public void setResAnalysisShowAllocationLimit(boolean resAnalysisShowAllocationLimit)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_ResAnalysisShowAllocationLimit, resAnalysisShowAllocationLimit);
    }

    /**
     * The forward week window; no check that it is positive, and it is stored apart from the
     * backward window.
     */
    public void setResAnalysisShowNextNWeeks(int resAnalysisShowNextNWeeks)
        throws PhoenixException
    {
        this.setInt(DashboardDef.ID_ResAnalysisShowNextNWeeks, resAnalysisShowNextNWeeks);
    }

    /**
     * The backward week window, for example 2 alongside a forward window of 4; the two ints are
     * never compared or combined here.
     */
    public void setResAnalysisShowPreviousNWeeks(int resAnalysisShowPreviousNWeeks)
        throws PhoenixException
    {
        this.setInt(DashboardDef.ID_ResAnalysisShowPreviousNWeeks, resAnalysisShowPreviousNWeeks);
    }

    /**
     * Rejects null and ColorTheme.NULL with a PhoenixException, leaving any earlier theme in
     * place.
     */
    public void setResAnalysisColorTheme(ColorTheme resAnalysisColorTheme)
        throws PhoenixException
    {
        if (resAnalysisColorTheme == null || resAnalysisColorTheme == ColorTheme.NULL) {
            throw new PhoenixException("ResAnalysisColorTheme cannot be null.");
        }

        this.setStringField(DashboardDef.ID_ResAnalysisColorTheme, resAnalysisColorTheme.toString());
    }

    /**
     * Group-by type and group-by ID are both plain strings, so even the ID is not held as an
     * ObjectId, unlike the ResReq IDs.
     */
    public void setResAnalysisGroupByType(String resAnalysisGroupByType)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_ResAnalysisGroupByType, resAnalysisGroupByType);
    }

    public void setResAnalysisGroupById(String resAnalysisGroupById)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_ResAnalysisGroupById, resAnalysisGroupById);
    }

    /**
     * Selected resource type and ID are likewise plain strings and are not checked against each
     * other.
     */
    public void setResAnalysisSelectedResType(String resAnalysisSelectedResType)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_ResAnalysisSelectedResType, resAnalysisSelectedResType);
    }

    public void setResAnalysisSelectedResId(String resAnalysisSelectedResId)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_ResAnalysisSelectedResId, resAnalysisSelectedResId);
    }

    /**
     * Stored as text; this class does not interpret the assignment view value.
     */
    public void setPortfolioViewAssignments(String portfolioViewAssignments)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_PortfolioViewAssignments, portfolioViewAssignments);
    }

    /**
     * Four independent project-inclusion flags for the project list, each stored under its own ID.
     */
    public void setMyProjectsIfAccessRights(boolean myProjectsIfAccessRights)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyProjectsIfAccessRights, myProjectsIfAccessRights);
    }

    public void setMyProjectsIfAssignedRes(boolean myProjectsIfAssignedRes)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyProjectsIfAssignedRes, myProjectsIfAssignedRes);
    }

    public void setMyProjectsIfProjOwner(boolean myProjectsIfProjOwner)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyProjectsIfProjOwner, myProjectsIfProjOwner);
    }

    public void setMyProjectsIfInvited(boolean myProjectsIfInvited)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyProjectsIfInvited, myProjectsIfInvited);
    }

    /**
     * Single workgroup flag; no related fields are touched.
     */
    public void setMyWorkgroupsShowWorkflowWorkgroups(boolean myWorkgroupsShowWorkflowWorkgroups)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyWorkgroupsShowWorkflowWorkgroups, myWorkgroupsShowWorkflowWorkgroups);
    }

    /**
     * A forward-only day count; unlike MyEvents, no previous-days counterpart exists for
     * activities in this class.
     */
    public void setMyActivitiesShowNextNDays(int myActivitiesShowNextNDays)
        throws PhoenixException
    {
        this.setInt(DashboardDef.ID_MyActivitiesShowNextNDays, myActivitiesShowNextNDays);
    }

    /**
     * Opaque column description for the risks portlet, stored as text.
     */
    public void setMyRisksColumnInfo(String myRisksColumnInfo)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_MyRisksColumnInfo, myRisksColumnInfo);
    }

    /**
     * Six independent risk-inclusion flags start here; any combination, including all false, can
     * be stored.
     */
    public void setMyRisksByResponsibleManager(boolean myRisksByResponsibleManager)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyRisksByResponsibleManager, myRisksByResponsibleManager);
    }

    public void setMyRisksByWbs(boolean myRisksByWbs)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyRisksByWbs, myRisksByWbs);
    }

    public void setMyRisksByResource(boolean myRisksByResource)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyRisksByResource, myRisksByResource);
    }

    public void setMyRisksByProjectOwner(boolean myRisksByProjectOwner)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyRisksByProjectOwner, myRisksByProjectOwner);
    }

    public void setMyRisksByProjectInvited(boolean myRisksByProjectInvited)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyRisksByProjectInvited, myRisksByProjectInvited);
    }

    public void setMyRisksByProjectTeamMember(boolean myRisksByProjectTeamMember)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyRisksByProjectTeamMember, myRisksByProjectTeamMember);
    }

    /**
     * Display mode for risks as free text, with no allowed-value check here.
     */
    public void setMyRisksDisplay(String myRisksDisplay)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_MyRisksDisplay, myRisksDisplay);
    }

    /**
     * Start of the largest group: issues column, sort, display, filter, chart and inclusion
     * settings, each a separate field.
     */
    public void setMyIssuesColumnInfo(String myIssuesColumnInfo)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_MyIssuesColumnInfo, myIssuesColumnInfo);
    }

    public void setMyIssuesSortBy(String myIssuesSortBy)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_MyIssuesSortBy, myIssuesSortBy);
    }

    /**
     * Writes the argument's toString text under ID_MyIssuesSortOrder; getMyIssuesSortOrder
     * converts it back with SortOrder.getSortOrder.
     */
    public void setMyIssuesSortOrder(SortOrder myIssuesSortOrder)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_MyIssuesSortOrder, myIssuesSortOrder.toString());
    }

    /**
     * Title, rollup, code value, code description and empty-band display flags for issues are
     * independent booleans.
     */
    public void setMyIssuesShowTitle(boolean myIssuesShowTitle)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyIssuesShowTitle, myIssuesShowTitle);
    }

    public void setMyIssuesShowRollups(boolean myIssuesShowRollups)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyIssuesShowRollups, myIssuesShowRollups);
    }

    public void setMyIssuesShowCodeValue(boolean myIssuesShowCodeValue)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyIssuesShowCodeValue, myIssuesShowCodeValue);
    }

    public void setMyIssuesShowCodeDesc(boolean myIssuesShowCodeDesc)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyIssuesShowCodeDesc, myIssuesShowCodeDesc);
    }

    public void setMyIssuesHideBandIfEmpty(boolean myIssuesHideBandIfEmpty)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyIssuesHideBandIfEmpty, myIssuesHideBandIfEmpty);
    }

    /**
     * The only property written with setFilter; its getter reads through getFilterField and
     * returns a Filter object rather than text.
     */
    public void setMyIssuesFilter(Filter myIssuesFilter)
        throws PhoenixException
    {
        this.setFilter(DashboardDef.ID_MyIssuesFilter, myIssuesFilter);
    }

    /**
     * The filter description is a separate string, not computed from the Filter, so the two can
     * diverge unless the caller sets both.
     */
    public void setMyIssuesFilterDescription(String myIssuesFilterDescription)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_MyIssuesFilterDescription, myIssuesFilterDescription);
    }

    /**
     * Chart-view toggle; the chart type and color theme below are stored whether or not this is
     * true.
     */
    public void setMyIssuesShowChartView(boolean myIssuesShowChartView)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyIssuesShowChartView, myIssuesShowChartView);
    }

    /**
     * Same null and ColorTheme.NULL guard as the resource-analysis theme, applied to the issues
     * chart.
     */
    public void setMyIssuesColorTheme(ColorTheme myIssuesColorTheme)
        throws PhoenixException
    {
        if (myIssuesColorTheme == null || myIssuesColorTheme == ColorTheme.NULL) {
            throw new PhoenixException("MyIssuesColorTheme cannot be null.");
        }

        this.setStringField(DashboardDef.ID_MyIssuesColorTheme, myIssuesColorTheme.toString());
    }

    /**
     * Null or ChartType.NULL throws before the write, matching setResAnalysisChartType.
     */
    public void setMyIssuesChartType(ChartType myIssuesChartType)
        throws PhoenixException
    {
        if (myIssuesChartType == null || myIssuesChartType == ChartType.NULL) {
            throw new PhoenixException("MyIssuesChartType cannot be null.");
        }

        this.setStringField(DashboardDef.ID_MyIssuesChartType, myIssuesChartType.toString());
    }

    /**
     * Groups are kept as one opaque string.
     */
    public void setMyIssuesGroups(String myIssuesGroups)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_MyIssuesGroups, myIssuesGroups);
    }

    /**
     * Five independent issue-inclusion flags follow, split between project-level and issue-level
     * conditions.
     */
    public void setMyIssuesIfProjAccessRights(boolean myIssuesIfProjAccessRights)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyIssuesIfProjAccessRights, myIssuesIfProjAccessRights);
    }

    public void setMyIssuesIfProjOwner(boolean myIssuesIfProjOwner)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyIssuesIfProjOwner, myIssuesIfProjOwner);
    }

    public void setMyIssuesIfIssueAccessRights(boolean myIssuesIfIssueAccessRights)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyIssuesIfIssueAccessRights, myIssuesIfIssueAccessRights);
    }

    public void setMyIssuesIfIssueOwner(boolean myIssuesIfIssueOwner)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyIssuesIfIssueOwner, myIssuesIfIssueOwner);
    }

    public void setMyIssuesIfAssignedRes(boolean myIssuesIfAssignedRes)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyIssuesIfAssignedRes, myIssuesIfAssignedRes);
    }

    /**
     * Issues display mode as free text.
     */
    public void setMyIssuesDisplay(String myIssuesDisplay)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_MyIssuesDisplay, myIssuesDisplay);
    }

    /**
     * A String here, unlike the boolean ResReqFilter and the Filter-typed MyIssuesFilter.
     */
    public void setCommCenterFilter(String commCenterFilter)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_CommCenterFilter, commCenterFilter);
    }

    /**
     * Three communication-center inclusion flags, each stored independently.
     */
    public void setCommCenterIfAssignedRes(boolean commCenterIfAssignedRes)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_CommCenterIfAssignedRes, commCenterIfAssignedRes);
    }

    public void setCommCenterIfAccessRights(boolean commCenterIfAccessRights)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_CommCenterIfAccessRights, commCenterIfAccessRights);
    }

    public void setCommCenterIfInvited(boolean commCenterIfInvited)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_CommCenterIfInvited, commCenterIfInvited);
    }

    /**
     * The master project-events flag and the four qualifiers after it are stored independently;
     * this class does not clear or ignore the qualifiers when the master flag is false.
     */
    public void setMyEventsShowProjEvents(boolean myEventsShowProjEvents)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyEventsShowProjEvents, myEventsShowProjEvents);
    }

    public void setMyEventsProjEventsIfAccessRights(boolean myEventsProjEventsIfAccessRights)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyEventsProjEventsIfAccessRights, myEventsProjEventsIfAccessRights);
    }

    public void setMyEventsProjEventsIfAssignedRes(boolean myEventsProjEventsIfAssignedRes)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyEventsProjEventsIfAssignedRes, myEventsProjEventsIfAssignedRes);
    }

    public void setMyEventsProjEventsIfProjOwner(boolean myEventsProjEventsIfProjOwner)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyEventsProjEventsIfProjOwner, myEventsProjEventsIfProjOwner);
    }

    public void setMyEventsProjEventsIfInvited(boolean myEventsProjEventsIfInvited)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyEventsProjEventsIfInvited, myEventsProjEventsIfInvited);
    }

    /**
     * Activity events are controlled apart from the project-event flags.
     */
    public void setMyEventsActivityEvents(boolean myEventsActivityEvents)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyEventsActivityEvents, myEventsActivityEvents);
    }

    /**
     * Backward day window for events; any int is accepted and it is not compared with the forward
     * window.
     */
    public void setMyEventsShowPreviousNDays(int myEventsShowPreviousNDays)
        throws PhoenixException
    {
        this.setInt(DashboardDef.ID_MyEventsShowPreviousNDays, myEventsShowPreviousNDays);
    }

    /**
     * Forward day window for events, stored separately from the backward one.
     */
    public void setMyEventsShowNextNDays(int myEventsShowNextNDays)
        throws PhoenixException
    {
        this.setInt(DashboardDef.ID_MyEventsShowNextNDays, myEventsShowNextNDays);
    }

    /**
     * Calendar settings mirror the MyEvents group but use their own IDs, so changing an events
     * flag never changes a calendar flag.
     */
    public void setMyCalShowProjEvents(boolean myCalShowProjEvents)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyCalShowProjEvents, myCalShowProjEvents);
    }

    public void setMyCalProjEventsIfProjAccessRights(boolean myCalProjEventsIfProjAccessRights)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyCalProjEventsIfProjAccessRights, myCalProjEventsIfProjAccessRights);
    }

    public void setMyCalProjEventsIfAssignedRes(boolean myCalProjEventsIfAssignedRes)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyCalProjEventsIfAssignedRes, myCalProjEventsIfAssignedRes);
    }

    public void setMyCalProjEventsIfProjOwner(boolean myCalProjEventsIfProjOwner)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyCalProjEventsIfProjOwner, myCalProjEventsIfProjOwner);
    }

    public void setMyCalProjEventsIfInvited(boolean myCalProjEventsIfInvited)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyCalProjEventsIfInvited, myCalProjEventsIfInvited);
    }

    public void setMyCalShowActivityEvents(boolean myCalShowActivityEvents)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyCalShowActivityEvents, myCalShowActivityEvents);
    }

    /**
     * An extra calendar option with no MyEvents counterpart.
     */
    public void setMyCalShowActivities(boolean myCalShowActivities)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_MyCalShowActivities, myCalShowActivities);
    }

    /**
     * Reports filter and view are plain strings.
     */
    public void setMyReportsFilter(String myReportsFilter)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_MyReportsFilter, myReportsFilter);
    }

    public void setMyReportsView(String myReportsView)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_MyReportsView, myReportsView);
    }

    /**
     * Cost-worksheet settings: seven strings and one boolean, none validated here.
     */
    public void setCostWorksheetDBGroup(String costWorksheetDBGroup)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_CostWorksheetDBGroup, costWorksheetDBGroup);
    }

    public void setCostWorksheetColumns(String costWorksheetColumns)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_CostWorksheetColumns, costWorksheetColumns);
    }

    public void setCostWorksheetSort(String costWorksheetSort)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_CostWorksheetSort, costWorksheetSort);
    }

    public void setCostWorksheetGroupField(String costWorksheetGroupField)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_CostWorksheetGroupField, costWorksheetGroupField);
    }

    public void setCostWorksheetGroupOrder(String costWorksheetGroupOrder)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_CostWorksheetGroupOrder, costWorksheetGroupOrder);
    }

    /**
     * Band and text colors are stored as text with no format check in this class.
     */
    public void setCostWorksheetGroupBandColor(String costWorksheetGroupBandColor)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_CostWorksheetGroupBandColor, costWorksheetGroupBandColor);
    }

    public void setCostWorksheetGroupTextColor(String costWorksheetGroupTextColor)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_CostWorksheetGroupTextColor, costWorksheetGroupTextColor);
    }

    /**
     * The one boolean in the cost-worksheet group.
     */
    public void setCostWorksheetGroupBandTitle(boolean costWorksheetGroupBandTitle)
        throws PhoenixException
    {
        this.setBooleanField(DashboardDef.ID_CostWorksheetGroupBandTitle, costWorksheetGroupBandTitle);
    }

    /**
     * Free-text data for external portlets, stored with the ordinary string writer.
     */
    public void setExternalPortletData(String externalPortletData)
        throws PhoenixException
    {
        this.setStringField(DashboardDef.ID_ExternalPortletData, externalPortletData);
    }

    /**
     * Getters from here on read each field with the reader matching its setter's writer, so a
     * value read back has the same type it was written with.
     */
    public ObjectId getDashboardId()
        throws PhoenixException
    {
        return this.getIdField(DashboardDef.ID_DashboardId);
    }

    public String getDashboardName()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_DashboardName);
    }

    public ObjectId getUserId()
        throws PhoenixException
    {
        return this.getIdField(DashboardDef.ID_UserId);
    }

    public String getFilterTableName()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_FilterTableName);
    }

    public ObjectId getFilterTableId()
        throws PhoenixException
    {
        return this.getIdField(DashboardDef.ID_FilterTableId);
    }

    /**
     * Returns a primitive boolean, so callers cannot tell an unset flag from false through this
     * method.
     */
    public boolean getFilterLocked()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_FilterLocked);
    }

    public int getMaxRowsPerPortlet()
        throws PhoenixException
    {
        return this.getInt(DashboardDef.ID_MaxRowsPerPortlet);
    }

    /**
     * Returns the LongString as read by getLongString, not a String.
     */
    public LongString getPortletSettingsData()
        throws PhoenixException
    {
        return this.getLongString(DashboardDef.ID_PortletSettingsData);
    }

    public boolean getPortletData()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_PortletData);
    }

    public String getDashboardLayoutData()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_DashboardLayoutData);
    }

    /**
     * Returned as java.sql.Date through getDate; this class offers only a reader for it.
     */
    public Date getLastUpdateDate()
        throws PhoenixException
    {
        return this.getDate(DashboardDef.ID_LastUpdateDate);
    }

    /**
     * Read-only here, like the last-update date.
     */
    public Date getCreateDate()
        throws PhoenixException
    {
        return this.getDate(DashboardDef.ID_CreateDate);
    }

    /**
     * Creating user as text; no setter exists in this class.
     */
    public String getCreateUser()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_CreateUser);
    }

    /**
     * Last-updating user as text; read-only here.
     */
    public String getLastUpdateUser()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_LastUpdateUser);
    }

    public String getUsers()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_Users);
    }

    /**
     * Returns a YesNo from getYesNo rather than a boolean, and has no setter in this class.
     */
    public YesNo getPrivateDashboard()
        throws PhoenixException
    {
        return this.getYesNo(DashboardDef.ID_PrivateDashboard);
    }

    public boolean getSchedPerfToDateValues()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_SchedPerfToDateValues);
    }

    public boolean getSchedPerfForecastAtCompletion()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_SchedPerfForecastAtCompletion);
    }

    public boolean getEVPerfToDateValues()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_EVPerfToDateValues);
    }

    public boolean getEVPerfForecastAtCompletion()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_EVPerfForecastAtCompletion);
    }

    public boolean getIndexPerfSchedule()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_IndexPerfSchedule);
    }

    public boolean getIndexPerfCost()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_IndexPerfCost);
    }

    public boolean getIndexPerfToComplete()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_IndexPerfToComplete);
    }

    public String getProjStatisticsColumnInfo()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_ProjStatisticsColumnInfo);
    }

    public String getProjStatisticsGroupingInfo()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_ProjStatisticsGroupingInfo);
    }

    public String getProjStatisticsSortBy()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_ProjStatisticsSortBy);
    }

    /**
     * Reads the stored text and hands it to SortOrder.getSortOrder; what comes back for text that
     * matches no constant is decided by that method.
     */
    public SortOrder getProjStatisticsSortOrder()
        throws PhoenixException
    {
        String sType = this.getString(DashboardDef.ID_ProjStatisticsSortOrder);

        return SortOrder.getSortOrder(sType);
    }

    public boolean getProjStatisticsShowFieldTitle()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_ProjStatisticsShowFieldTitle);
    }

    public boolean getProjStatisticsShowFieldRollups()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_ProjStatisticsShowFieldRollups);
    }

    public boolean getWorkflowIfAccessRights()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_WorkflowIfAccessRights);
    }

    public boolean getWorkflowIfReviewer()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_WorkflowIfReviewer);
    }

    public boolean getWorkflowIfProjInitiator()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_WorkflowIfProjInitiator);
    }

    public boolean getWorkflowIfProjOwner()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_WorkflowIfProjOwner);
    }

    public int getWorkflowIfProjInitiatedBefore()
        throws PhoenixException
    {
        return this.getInt(DashboardDef.ID_WorkflowIfProjInitiatedBefore);
    }

    public int getWorkflowIfDocsInitiatedBefore()
        throws PhoenixException
    {
        return this.getInt(DashboardDef.ID_WorkflowIfDocsInitiatedBefore);
    }

    public String getResTeamSummaryResTeam()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_ResTeamSummaryResTeam);
    }

    public boolean getResReqFilter()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_ResReqFilter);
    }

    public String getResReqOrganizeBy()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_ResReqOrganizeBy);
    }

    public String getResReqRoleTeam()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_ResReqRoleTeam);
    }

    public ObjectId getResReqRoleTeamId()
        throws PhoenixException
    {
        return this.getIdField(DashboardDef.ID_ResReqRoleTeamId);
    }

    public String getResReqRoleTeamName()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_ResReqRoleTeamName);
    }

    public String getResReqProjCode()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_ResReqProjCode);
    }

    public ObjectId getResReqProjCodeId()
        throws PhoenixException
    {
        return this.getIdField(DashboardDef.ID_ResReqProjCodeId);
    }

    public String getResReqProjCodeName()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_ResReqProjCodeName);
    }

    /**
     * Mirrors setResAnalysisChartType: stored text goes through ChartType.getChartType.
     */
    public ChartType getResAnalysisChartType()
        throws PhoenixException
    {
        String sType = this.getString(DashboardDef.ID_ResAnalysisChartType);

        return ChartType.getChartType(sType);
    }

    public boolean getResAnalysisShowUnits()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_ResAnalysisShowUnits);
    }

    public boolean getResAnalysisShowLimit()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_ResAnalysisShowLimit);
    }

    public boolean getResAnalysisShowAllocationLimit()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_ResAnalysisShowAllocationLimit);
    }

    public int getResAnalysisShowNextNWeeks()
        throws PhoenixException
    {
        return this.getInt(DashboardDef.ID_ResAnalysisShowNextNWeeks);
    }

    public int getResAnalysisShowPreviousNWeeks()
        throws PhoenixException
    {
        return this.getInt(DashboardDef.ID_ResAnalysisShowPreviousNWeeks);
    }

    /**
     * Converts the stored theme text with ColorTheme.getColorTheme.
     */
    public ColorTheme getResAnalysisColorTheme()
        throws PhoenixException
    {
        String sType = this.getString(DashboardDef.ID_ResAnalysisColorTheme);

        return ColorTheme.getColorTheme(sType);
    }

    public String getResAnalysisGroupByType()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_ResAnalysisGroupByType);
    }

    public String getResAnalysisGroupById()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_ResAnalysisGroupById);
    }

    public String getResAnalysisSelectedResType()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_ResAnalysisSelectedResType);
    }

    public String getResAnalysisSelectedResId()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_ResAnalysisSelectedResId);
    }

    public String getPortfolioViewAssignments()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_PortfolioViewAssignments);
    }

    public boolean getMyProjectsIfAccessRights()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyProjectsIfAccessRights);
    }

    public boolean getMyProjectsIfAssignedRes()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyProjectsIfAssignedRes);
    }

    public boolean getMyProjectsIfProjOwner()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyProjectsIfProjOwner);
    }

    public boolean getMyProjectsIfInvited()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyProjectsIfInvited);
    }

    public boolean getMyWorkgroupsShowWorkflowWorkgroups()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyWorkgroupsShowWorkflowWorkgroups);
    }

    public int getMyActivitiesShowNextNDays()
        throws PhoenixException
    {
        return this.getInt(DashboardDef.ID_MyActivitiesShowNextNDays);
    }

    public String getMyRisksColumnInfo()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_MyRisksColumnInfo);
    }

    public boolean getMyRisksByResponsibleManager()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyRisksByResponsibleManager);
    }

    public boolean getMyRisksByWbs()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyRisksByWbs);
    }

    public boolean getMyRisksByResource()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyRisksByResource);
    }

    public boolean getMyRisksByProjectOwner()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyRisksByProjectOwner);
    }

    public boolean getMyRisksByProjectInvited()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyRisksByProjectInvited);
    }

    public boolean getMyRisksByProjectTeamMember()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyRisksByProjectTeamMember);
    }

    public String getMyRisksDisplay()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_MyRisksDisplay);
    }

    public String getMyIssuesColumnInfo()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_MyIssuesColumnInfo);
    }

    public String getMyIssuesSortBy()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_MyIssuesSortBy);
    }

    /**
     * Converts the issues sort text with SortOrder.getSortOrder, as the project-statistics getter
     * does.
     */
    public SortOrder getMyIssuesSortOrder()
        throws PhoenixException
    {
        String sType = this.getString(DashboardDef.ID_MyIssuesSortOrder);

        return SortOrder.getSortOrder(sType);
    }

    public boolean getMyIssuesShowTitle()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyIssuesShowTitle);
    }

    public boolean getMyIssuesShowRollups()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyIssuesShowRollups);
    }

    public boolean getMyIssuesShowCodeValue()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyIssuesShowCodeValue);
    }

    public boolean getMyIssuesShowCodeDesc()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyIssuesShowCodeDesc);
    }

    public boolean getMyIssuesHideBandIfEmpty()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyIssuesHideBandIfEmpty);
    }

    /**
     * Reads through getFilterField, the reader paired with setFilter.
     */
    public Filter getMyIssuesFilter()
        throws PhoenixException
    {
        return this.getFilterField(DashboardDef.ID_MyIssuesFilter);
    }

    public String getMyIssuesFilterDescription()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_MyIssuesFilterDescription);
    }

    public boolean getMyIssuesShowChartView()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyIssuesShowChartView);
    }

    /**
     * Converts the issues theme text with ColorTheme.getColorTheme.
     */
    public ColorTheme getMyIssuesColorTheme()
        throws PhoenixException
    {
        String sType = this.getString(DashboardDef.ID_MyIssuesColorTheme);

        return ColorTheme.getColorTheme(sType);
    }

    /**
     * Converts the issues chart text with ChartType.getChartType.
     */
    public ChartType getMyIssuesChartType()
        throws PhoenixException
    {
        String sType = this.getString(DashboardDef.ID_MyIssuesChartType);

        return ChartType.getChartType(sType);
    }

    public String getMyIssuesGroups()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_MyIssuesGroups);
    }

    public boolean getMyIssuesIfProjAccessRights()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyIssuesIfProjAccessRights);
    }

    public boolean getMyIssuesIfProjOwner()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyIssuesIfProjOwner);
    }

    public boolean getMyIssuesIfIssueAccessRights()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyIssuesIfIssueAccessRights);
    }

    public boolean getMyIssuesIfIssueOwner()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyIssuesIfIssueOwner);
    }

    public boolean getMyIssuesIfAssignedRes()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyIssuesIfAssignedRes);
    }

    public String getMyIssuesDisplay()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_MyIssuesDisplay);
    }

    public String getCommCenterFilter()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_CommCenterFilter);
    }

    public boolean getCommCenterIfAssignedRes()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_CommCenterIfAssignedRes);
    }

    public boolean getCommCenterIfAccessRights()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_CommCenterIfAccessRights);
    }

    public boolean getCommCenterIfInvited()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_CommCenterIfInvited);
    }

    public boolean getMyEventsShowProjEvents()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyEventsShowProjEvents);
    }

    public boolean getMyEventsProjEventsIfAccessRights()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyEventsProjEventsIfAccessRights);
    }

    public boolean getMyEventsProjEventsIfAssignedRes()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyEventsProjEventsIfAssignedRes);
    }

    public boolean getMyEventsProjEventsIfProjOwner()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyEventsProjEventsIfProjOwner);
    }

    public boolean getMyEventsProjEventsIfInvited()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyEventsProjEventsIfInvited);
    }

    public boolean getMyEventsActivityEvents()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyEventsActivityEvents);
    }

    public int getMyEventsShowPreviousNDays()
        throws PhoenixException
    {
        return this.getInt(DashboardDef.ID_MyEventsShowPreviousNDays);
    }

    public int getMyEventsShowNextNDays()
        throws PhoenixException
    {
        return this.getInt(DashboardDef.ID_MyEventsShowNextNDays);
    }

    /**
     * Calendar getters read their own IDs, separate from the MyEvents getters above.
     */
    public boolean getMyCalShowProjEvents()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyCalShowProjEvents);
    }

    public boolean getMyCalProjEventsIfProjAccessRights()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyCalProjEventsIfProjAccessRights);
    }

    public boolean getMyCalProjEventsIfAssignedRes()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyCalProjEventsIfAssignedRes);
    }

    public boolean getMyCalProjEventsIfProjOwner()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyCalProjEventsIfProjOwner);
    }

    public boolean getMyCalProjEventsIfInvited()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyCalProjEventsIfInvited);
    }

    public boolean getMyCalShowActivityEvents()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyCalShowActivityEvents);
    }

    public boolean getMyCalShowActivities()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_MyCalShowActivities);
    }

    public String getMyReportsFilter()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_MyReportsFilter);
    }

    public String getMyReportsView()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_MyReportsView);
    }

    /**
     * Cost-worksheet getters return the raw strings exactly as the base reader gives them.
     */
    public String getCostWorksheetDBGroup()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_CostWorksheetDBGroup);
    }

    public String getCostWorksheetColumns()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_CostWorksheetColumns);
    }

    public String getCostWorksheetSort()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_CostWorksheetSort);
    }

    public String getCostWorksheetGroupField()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_CostWorksheetGroupField);
    }

    public String getCostWorksheetGroupOrder()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_CostWorksheetGroupOrder);
    }

    public String getCostWorksheetGroupBandColor()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_CostWorksheetGroupBandColor);
    }

    public String getCostWorksheetGroupTextColor()
        throws PhoenixException
    {
        return this.getString(DashboardDef.ID_CostWorksheetGroupTextColor);
    }

    public boolean getCostWorksheetGroupBandTitle()
        throws PhoenixException
    {
        return this.getBooleanField(DashboardDef.ID_CostWorksheetGroupBandTitle);
    }

    public String getExternalPortletData()
        throws PhoenixException
    {
        // Returned as an ordinary String, unlike the LongString portlet settings.
        return this.getString(DashboardDef.ID_ExternalPortletData);
    }
}
