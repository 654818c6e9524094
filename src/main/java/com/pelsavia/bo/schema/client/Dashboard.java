/*
 * Wraps one dashboard record in string-typed accessors built on BusinessObject. Both constructors
 * pass the caller's PSessionCommands and DashboardDef.DASHBOARD_DEF to the base constructor, so
 * every DashboardDef constant used below belongs to that one definition. Each setter takes a
 * String and passes it to an inherited typed writer (setStringValue, setBoolean, setIntValue,
 * setObjectId or setFilter2), keyed by a DashboardDef ID_ constant. Most getters read the value
 * back through an inherited formatter keyed by the matching FLD_ constant. The six sort-order,
 * chart-type and color-theme fields instead go through SortOrder, ChartType or ColorTheme on both
 * write and read, and their getters return a description built with the session's string
 * localizer.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.DashboardDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ChartType;
import com.pelsavia.enm.ColorTheme;
import com.pelsavia.enm.SortOrder;

import java.io.Serializable;

/**
 * Business object representing a dashboard.
 */
public class Dashboard extends BusinessObject implements Serializable
{
  /**
   * Passes null in the object-id position of the base constructor, unlike the overload below,
   * which forwards a caller-supplied ObjectId. Both overloads use the same DASHBOARD_DEF, so every
   * accessor in this class works with either one.
   */
  public Dashboard(PSessionCommands sessionCommands) throws PhoenixException
  {
    super(
      sessionCommands, 
      DashboardDef.DASHBOARD_DEF, 
      null);
  }

  /**
   * Binds the object to the given objID. Nothing here catches exceptions, so a PhoenixException
   * thrown by the base constructor reaches the caller unchanged.
   */
  public Dashboard(
    PSessionCommands  sessionCommands, 
    ObjectId          objID) 
    throws PhoenixException
  {
    super(
      sessionCommands, 
      DashboardDef.DASHBOARD_DEF, 
      objID);
  }
  
  /**
   * Static, so it needs no instance or session. It forwards the caller's field-list string,
   * together with the dashboard definition, to BusinessObject's static addIconFieldNames and
   * returns that result unchanged.
   */
  public static String addIconFieldNames(String requestedFieldsStr)
    throws PhoenixException
  {
    return BusinessObject.addIconFieldNames(
                            DashboardDef.DASHBOARD_DEF, 
                            requestedFieldsStr);
  }

  /**
   * Id-style fields are written by handing the raw string to setObjectId, so any parsing into an
   * id happens in the base class. The matching getter reads the FLD_ constant back through
   * formatIntAsString.
   */
  public void setDashboardId (String dashboardId)
    throws PhoenixException
  {
    setObjectId(DashboardDef.ID_DashboardId, dashboardId);
  }

  /**
   * Plain text fields follow one pattern: setStringValue under the ID_ key on write, and
   * getStringArray under the FLD_ key of the same name on read. This setter adds no trimming or
   * length check of its own.
   */
  public void setDashboardName (String dashboardName)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_DashboardName, dashboardName);
  }

  /**
   * Same id pattern as setDashboardId: the raw text goes straight to setObjectId, and getUserId
   * reads it back with formatIntAsString.
   */
  public void setUserId (String userId)
    throws PhoenixException
  {
    setObjectId(DashboardDef.ID_UserId, userId);
  }

  /**
   * The filter table is held as two separate fields, a name written here as text and an id written
   * by setFilterTableId. This class does nothing to keep the two consistent, so a caller changing
   * one must set the other itself.
   */
  public void setFilterTableName (String filterTableName)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_FilterTableName, filterTableName);
  }

  public void setFilterTableId (String filterTableId)
    throws PhoenixException
  {
    setObjectId(DashboardDef.ID_FilterTableId, filterTableId);
  }

  /**
   * Flag fields take their value as a String and pass it to setBoolean unchanged. How null, empty
   * or unexpected text is interpreted is left to setBoolean. The getters for these flags read them
   * back through formatEnum.
   */
  public void setFilterLocked (String filterLocked)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_FilterLocked, filterLocked);
  }

  /**
   * The count is passed as text to setIntValue. This method adds no range or format check of its
   * own, so a non-numeric or negative value is handled, or rejected, only by the base class.
   */
  public void setMaxRowsPerPortlet (String maxRowsPerPortlet)
    throws PhoenixException
  {
    setIntValue(DashboardDef.ID_MaxRowsPerPortlet, maxRowsPerPortlet);
  }

  /**
   * Written with setBoolean, as the flag fields are, and read back by getPortletData through
   * formatEnum. By contrast, setExternalPortletData and setDashboardLayoutData store their values
   * as text with setStringValue.
   */
  public void setPortletData (String portletData)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_PortletData, portletData);
  }

  /**
   * The layout is stored as a single string. Its internal structure is neither parsed nor checked
   * here, so a malformed layout is saved exactly as given.
   */
  public void setDashboardLayoutData (String dashboardLayoutData)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_DashboardLayoutData, dashboardLayoutData);
  }

  /**
   * The users value is kept as one string. Any splitting into individual users happens outside
   * this class.
   */
  public void setUsers (String users)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_Users, users);
  }

  /**
   * This begins the seven SchedPerf, EVPerf and IndexPerf options. Each is a flag written with
   * setBoolean and read back with formatEnum.
   */
  public void setSchedPerfToDateValues (String schedPerfToDateValues)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_SchedPerfToDateValues, schedPerfToDateValues);
  }

  public void setSchedPerfForecastAtCompletion (String schedPerfForecastAtCompletion)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_SchedPerfForecastAtCompletion, schedPerfForecastAtCompletion);
  }

  public void setEVPerfToDateValues (String eVPerfToDateValues)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_EVPerfToDateValues, eVPerfToDateValues);
  }

  public void setEVPerfForecastAtCompletion (String eVPerfForecastAtCompletion)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_EVPerfForecastAtCompletion, eVPerfForecastAtCompletion);
  }

  public void setIndexPerfSchedule (String indexPerfSchedule)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_IndexPerfSchedule, indexPerfSchedule);
  }

  public void setIndexPerfCost (String indexPerfCost)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_IndexPerfCost, indexPerfCost);
  }

  public void setIndexPerfToComplete (String indexPerfToComplete)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_IndexPerfToComplete, indexPerfToComplete);
  }

  /**
   * Column and grouping info for the project statistics view are stored verbatim as text. Their
   * encoding is not interpreted or validated here.
   */
  public void setProjStatisticsColumnInfo (String projStatisticsColumnInfo)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_ProjStatisticsColumnInfo, projStatisticsColumnInfo);
  }

  public void setProjStatisticsGroupingInfo (String projStatisticsGroupingInfo)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_ProjStatisticsGroupingInfo, projStatisticsGroupingInfo);
  }

  public void setProjStatisticsSortBy (String projStatisticsSortBy)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_ProjStatisticsSortBy, projStatisticsSortBy);
  }

  /**
   * The input is normalized through SortOrder.getSortOrder before it is stored. For any input text
   * t, the field ends up holding SortOrder.getSortOrder(t).toString(), not t itself.
   * getProjStatisticsSortOrder later feeds that stored text back into getSortOrder, so the round
   * trip relies on the lookup accepting its own toString output.
   */
  public void setProjStatisticsSortOrder (String projStatisticsSortOrder)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_ProjStatisticsSortOrder, SortOrder.getSortOrder(projStatisticsSortOrder).toString());
  }

  /**
   * The two ProjStatisticsShow options are flags, following the same setBoolean and formatEnum
   * pairing as the other flags.
   */
  public void setProjStatisticsShowFieldTitle (String projStatisticsShowFieldTitle)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_ProjStatisticsShowFieldTitle, projStatisticsShowFieldTitle);
  }

  public void setProjStatisticsShowFieldRollups (String projStatisticsShowFieldRollups)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_ProjStatisticsShowFieldRollups, projStatisticsShowFieldRollups);
  }

  /**
   * This begins the four WorkflowIf flag options. The two InitiatedBefore values that follow them
   * are integers, stored with setIntValue.
   */
  public void setWorkflowIfAccessRights (String workflowIfAccessRights)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_WorkflowIfAccessRights, workflowIfAccessRights);
  }

  public void setWorkflowIfReviewer (String workflowIfReviewer)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_WorkflowIfReviewer, workflowIfReviewer);
  }

  public void setWorkflowIfProjInitiator (String workflowIfProjInitiator)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_WorkflowIfProjInitiator, workflowIfProjInitiator);
  }

  public void setWorkflowIfProjOwner (String workflowIfProjOwner)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_WorkflowIfProjOwner, workflowIfProjOwner);
  }

  /**
   * Stored as an integer through setIntValue and read back with formatInt. No unit or range is
   * enforced by this class.
   */
  public void setWorkflowIfProjInitiatedBefore (String workflowIfProjInitiatedBefore)
    throws PhoenixException
  {
    setIntValue(DashboardDef.ID_WorkflowIfProjInitiatedBefore, workflowIfProjInitiatedBefore);
  }

  public void setWorkflowIfDocsInitiatedBefore (String workflowIfDocsInitiatedBefore)
    throws PhoenixException
  {
    setIntValue(DashboardDef.ID_WorkflowIfDocsInitiatedBefore, workflowIfDocsInitiatedBefore);
  }

  /**
   * The team summary selection is plain text stored with setStringValue. It has no companion id
   * field in this class.
   */
  public void setResTeamSummaryResTeam (String resTeamSummaryResTeam)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_ResTeamSummaryResTeam, resTeamSummaryResTeam);
  }

  /**
   * Despite sharing the Filter suffix with other fields, this one is a flag written with
   * setBoolean. setCommCenterFilter and setMyReportsFilter store text, and setMyIssuesFilter uses
   * setFilter2.
   */
  public void setResReqFilter (String resReqFilter)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_ResReqFilter, resReqFilter);
  }

  /**
   * The organize-by choice is stored as free text. It is not normalized through an enum lookup,
   * unlike the sort-order and chart-type fields.
   */
  public void setResReqOrganizeBy (String resReqOrganizeBy)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_ResReqOrganizeBy, resReqOrganizeBy);
  }

  public void setResReqRoleTeam (String resReqRoleTeam)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_ResReqRoleTeam, resReqRoleTeam);
  }

  /**
   * The role/team selection is spread over three fields: a text value, this id written through
   * setObjectId, and a name. Only the id goes through setObjectId, and nothing here ties the three
   * together.
   */
  public void setResReqRoleTeamId (String resReqRoleTeamId)
    throws PhoenixException
  {
    setObjectId(DashboardDef.ID_ResReqRoleTeamId, resReqRoleTeamId);
  }

  public void setResReqRoleTeamName (String resReqRoleTeamName)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_ResReqRoleTeamName, resReqRoleTeamName);
  }

  public void setResReqProjCode (String resReqProjCode)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_ResReqProjCode, resReqProjCode);
  }

  /**
   * Same three-field layout as the role/team selection: the project code id goes through
   * setObjectId, while the code and name beside it are stored as text.
   */
  public void setResReqProjCodeId (String resReqProjCodeId)
    throws PhoenixException
  {
    setObjectId(DashboardDef.ID_ResReqProjCodeId, resReqProjCodeId);
  }

  public void setResReqProjCodeName (String resReqProjCodeName)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_ResReqProjCodeName, resReqProjCodeName);
  }

  /**
   * Normalized through ChartType.getChartType, so the stored text is the toString of the resolved
   * ChartType. getResAnalysisChartType resolves that stored text again with the same lookup.
   */
  public void setResAnalysisChartType (String resAnalysisChartType)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_ResAnalysisChartType, ChartType.getChartType(resAnalysisChartType).toString());
  }

  /**
   * This begins three ResAnalysisShow flag options. The next two setters then take week counts as
   * integers.
   */
  public void setResAnalysisShowUnits (String resAnalysisShowUnits)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_ResAnalysisShowUnits, resAnalysisShowUnits);
  }

  public void setResAnalysisShowLimit (String resAnalysisShowLimit)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_ResAnalysisShowLimit, resAnalysisShowLimit);
  }

  public void setResAnalysisShowAllocationLimit (String resAnalysisShowAllocationLimit)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_ResAnalysisShowAllocationLimit, resAnalysisShowAllocationLimit);
  }

  /**
   * The week count goes to setIntValue unchanged. Zero or negative values are not filtered here.
   */
  public void setResAnalysisShowNextNWeeks (String resAnalysisShowNextNWeeks)
    throws PhoenixException
  {
    setIntValue(DashboardDef.ID_ResAnalysisShowNextNWeeks, resAnalysisShowNextNWeeks);
  }

  public void setResAnalysisShowPreviousNWeeks (String resAnalysisShowPreviousNWeeks)
    throws PhoenixException
  {
    setIntValue(DashboardDef.ID_ResAnalysisShowPreviousNWeeks, resAnalysisShowPreviousNWeeks);
  }

  /**
   * Same normalize-on-write step as the chart type, using ColorTheme.getColorTheme. What is saved
   * is the resolved theme's toString, not the caller's text.
   */
  public void setResAnalysisColorTheme (String resAnalysisColorTheme)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_ResAnalysisColorTheme, ColorTheme.getColorTheme(resAnalysisColorTheme).toString());
  }

  /**
   * The group-by type is free text, stored unchanged.
   */
  public void setResAnalysisGroupByType (String resAnalysisGroupByType)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_ResAnalysisGroupByType, resAnalysisGroupByType);
  }

  /**
   * Although it holds an id, this value is written with setStringValue rather than setObjectId,
   * and getResAnalysisGroupById reads it with getStringArray. It is therefore treated as text from
   * end to end.
   */
  public void setResAnalysisGroupById (String resAnalysisGroupById)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_ResAnalysisGroupById, resAnalysisGroupById);
  }

  public void setResAnalysisSelectedResType (String resAnalysisSelectedResType)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_ResAnalysisSelectedResType, resAnalysisSelectedResType);
  }

  /**
   * Like the group-by id, the selected resource id is handled as text, not through setObjectId.
   */
  public void setResAnalysisSelectedResId (String resAnalysisSelectedResId)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_ResAnalysisSelectedResId, resAnalysisSelectedResId);
  }

  /**
   * The portfolio view assignments are a single string, stored verbatim.
   */
  public void setPortfolioViewAssignments (String portfolioViewAssignments)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_PortfolioViewAssignments, portfolioViewAssignments);
  }

  /**
   * This begins the four MyProjectsIf options. Each is a flag written with setBoolean and read
   * back with formatEnum.
   */
  public void setMyProjectsIfAccessRights (String myProjectsIfAccessRights)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyProjectsIfAccessRights, myProjectsIfAccessRights);
  }

  public void setMyProjectsIfAssignedRes (String myProjectsIfAssignedRes)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyProjectsIfAssignedRes, myProjectsIfAssignedRes);
  }

  public void setMyProjectsIfProjOwner (String myProjectsIfProjOwner)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyProjectsIfProjOwner, myProjectsIfProjOwner);
  }

  public void setMyProjectsIfInvited (String myProjectsIfInvited)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyProjectsIfInvited, myProjectsIfInvited);
  }

  public void setMyWorkgroupsShowWorkflowWorkgroups (String myWorkgroupsShowWorkflowWorkgroups)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyWorkgroupsShowWorkflowWorkgroups, myWorkgroupsShowWorkflowWorkgroups);
  }

  /**
   * A day count stored as an integer through setIntValue and read back with formatInt.
   */
  public void setMyActivitiesShowNextNDays (String myActivitiesShowNextNDays)
    throws PhoenixException
  {
    setIntValue(DashboardDef.ID_MyActivitiesShowNextNDays, myActivitiesShowNextNDays);
  }

  /**
   * The risk column info is text. The six MyRisksBy options that follow are flags, and
   * MyRisksDisplay is text again.
   */
  public void setMyRisksColumnInfo (String myRisksColumnInfo)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_MyRisksColumnInfo, myRisksColumnInfo);
  }

  public void setMyRisksByResponsibleManager (String myRisksByResponsibleManager)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyRisksByResponsibleManager, myRisksByResponsibleManager);
  }

  public void setMyRisksByWbs (String myRisksByWbs)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyRisksByWbs, myRisksByWbs);
  }

  public void setMyRisksByResource (String myRisksByResource)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyRisksByResource, myRisksByResource);
  }

  public void setMyRisksByProjectOwner (String myRisksByProjectOwner)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyRisksByProjectOwner, myRisksByProjectOwner);
  }

  public void setMyRisksByProjectInvited (String myRisksByProjectInvited)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyRisksByProjectInvited, myRisksByProjectInvited);
  }

  public void setMyRisksByProjectTeamMember (String myRisksByProjectTeamMember)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyRisksByProjectTeamMember, myRisksByProjectTeamMember);
  }

  /**
   * The display choice for the risks view is stored as free text, without enum normalization.
   */
  public void setMyRisksDisplay (String myRisksDisplay)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_MyRisksDisplay, myRisksDisplay);
  }

  /**
   * The issue column info and sort-by value are text. The sort order that follows is normalized
   * through SortOrder.
   */
  public void setMyIssuesColumnInfo (String myIssuesColumnInfo)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_MyIssuesColumnInfo, myIssuesColumnInfo);
  }

  public void setMyIssuesSortBy (String myIssuesSortBy)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_MyIssuesSortBy, myIssuesSortBy);
  }

  /**
   * Mirrors setProjStatisticsSortOrder. The stored value is
   * SortOrder.getSortOrder(myIssuesSortOrder).toString(), and getMyIssuesSortOrder reverses it
   * through the same lookup.
   */
  public void setMyIssuesSortOrder (String myIssuesSortOrder)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_MyIssuesSortOrder, SortOrder.getSortOrder(myIssuesSortOrder).toString());
  }

  /**
   * This begins the five display flags for the issues view, from ShowTitle through
   * HideBandIfEmpty.
   */
  public void setMyIssuesShowTitle (String myIssuesShowTitle)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyIssuesShowTitle, myIssuesShowTitle);
  }

  public void setMyIssuesShowRollups (String myIssuesShowRollups)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyIssuesShowRollups, myIssuesShowRollups);
  }

  public void setMyIssuesShowCodeValue (String myIssuesShowCodeValue)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyIssuesShowCodeValue, myIssuesShowCodeValue);
  }

  public void setMyIssuesShowCodeDesc (String myIssuesShowCodeDesc)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyIssuesShowCodeDesc, myIssuesShowCodeDesc);
  }

  public void setMyIssuesHideBandIfEmpty (String myIssuesHideBandIfEmpty)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyIssuesHideBandIfEmpty, myIssuesHideBandIfEmpty);
  }

  /**
   * The only setter in this class that uses setFilter2. Its getter, getMyIssuesFilter, is likewise
   * the only one that reads through formatStringValue.
   */
  public void setMyIssuesFilter (String myIssuesFilter)
    throws PhoenixException
  {
    setFilter2(DashboardDef.ID_MyIssuesFilter, myIssuesFilter);
  }

  /**
   * The filter description is a separate text field. It is not derived from the filter by this
   * class, so it changes only when set explicitly.
   */
  public void setMyIssuesFilterDescription (String myIssuesFilterDescription)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_MyIssuesFilterDescription, myIssuesFilterDescription);
  }

  public void setMyIssuesShowChartView (String myIssuesShowChartView)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyIssuesShowChartView, myIssuesShowChartView);
  }

  /**
   * Normalized through ColorTheme in the same way as setResAnalysisColorTheme.
   */
  public void setMyIssuesColorTheme (String myIssuesColorTheme)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_MyIssuesColorTheme, ColorTheme.getColorTheme(myIssuesColorTheme).toString());
  }

  /**
   * Normalized through ChartType in the same way as setResAnalysisChartType.
   */
  public void setMyIssuesChartType (String myIssuesChartType)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_MyIssuesChartType, ChartType.getChartType(myIssuesChartType).toString());
  }

  /**
   * The issue groups are stored as one string.
   */
  public void setMyIssuesGroups (String myIssuesGroups)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_MyIssuesGroups, myIssuesGroups);
  }

  /**
   * This begins five MyIssuesIf flag options, covering project access, project owner, issue
   * access, issue owner and assigned resource.
   */
  public void setMyIssuesIfProjAccessRights (String myIssuesIfProjAccessRights)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyIssuesIfProjAccessRights, myIssuesIfProjAccessRights);
  }

  public void setMyIssuesIfProjOwner (String myIssuesIfProjOwner)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyIssuesIfProjOwner, myIssuesIfProjOwner);
  }

  public void setMyIssuesIfIssueAccessRights (String myIssuesIfIssueAccessRights)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyIssuesIfIssueAccessRights, myIssuesIfIssueAccessRights);
  }

  public void setMyIssuesIfIssueOwner (String myIssuesIfIssueOwner)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyIssuesIfIssueOwner, myIssuesIfIssueOwner);
  }

  public void setMyIssuesIfAssignedRes (String myIssuesIfAssignedRes)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyIssuesIfAssignedRes, myIssuesIfAssignedRes);
  }

  public void setMyIssuesDisplay (String myIssuesDisplay)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_MyIssuesDisplay, myIssuesDisplay);
  }

  /**
   * Unlike the ResReq filter flag and the setFilter2 path used for issues, the communication
   * center filter is stored as plain text.
   */
  public void setCommCenterFilter (String commCenterFilter)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_CommCenterFilter, commCenterFilter);
  }

  /**
   * The three CommCenterIf options are flags.
   */
  public void setCommCenterIfAssignedRes (String commCenterIfAssignedRes)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_CommCenterIfAssignedRes, commCenterIfAssignedRes);
  }

  public void setCommCenterIfAccessRights (String commCenterIfAccessRights)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_CommCenterIfAccessRights, commCenterIfAccessRights);
  }

  public void setCommCenterIfInvited (String commCenterIfInvited)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_CommCenterIfInvited, commCenterIfInvited);
  }

  /**
   * The MyEvents options are flags, except the two day counts at the end, which are integers.
   */
  public void setMyEventsShowProjEvents (String myEventsShowProjEvents)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyEventsShowProjEvents, myEventsShowProjEvents);
  }

  public void setMyEventsProjEventsIfAccessRights (String myEventsProjEventsIfAccessRights)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyEventsProjEventsIfAccessRights, myEventsProjEventsIfAccessRights);
  }

  public void setMyEventsProjEventsIfAssignedRes (String myEventsProjEventsIfAssignedRes)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyEventsProjEventsIfAssignedRes, myEventsProjEventsIfAssignedRes);
  }

  public void setMyEventsProjEventsIfProjOwner (String myEventsProjEventsIfProjOwner)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyEventsProjEventsIfProjOwner, myEventsProjEventsIfProjOwner);
  }

  public void setMyEventsProjEventsIfInvited (String myEventsProjEventsIfInvited)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyEventsProjEventsIfInvited, myEventsProjEventsIfInvited);
  }

  public void setMyEventsActivityEvents (String myEventsActivityEvents)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyEventsActivityEvents, myEventsActivityEvents);
  }

  /**
   * A day count stored with setIntValue. The previous and next day counts are independent fields.
   */
  public void setMyEventsShowPreviousNDays (String myEventsShowPreviousNDays)
    throws PhoenixException
  {
    setIntValue(DashboardDef.ID_MyEventsShowPreviousNDays, myEventsShowPreviousNDays);
  }

  public void setMyEventsShowNextNDays (String myEventsShowNextNDays)
    throws PhoenixException
  {
    setIntValue(DashboardDef.ID_MyEventsShowNextNDays, myEventsShowNextNDays);
  }

  /**
   * This begins seven MyCal flag options, all written with setBoolean.
   */
  public void setMyCalShowProjEvents (String myCalShowProjEvents)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyCalShowProjEvents, myCalShowProjEvents);
  }

  public void setMyCalProjEventsIfProjAccessRights (String myCalProjEventsIfProjAccessRights)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyCalProjEventsIfProjAccessRights, myCalProjEventsIfProjAccessRights);
  }

  public void setMyCalProjEventsIfAssignedRes (String myCalProjEventsIfAssignedRes)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyCalProjEventsIfAssignedRes, myCalProjEventsIfAssignedRes);
  }

  public void setMyCalProjEventsIfProjOwner (String myCalProjEventsIfProjOwner)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyCalProjEventsIfProjOwner, myCalProjEventsIfProjOwner);
  }

  public void setMyCalProjEventsIfInvited (String myCalProjEventsIfInvited)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyCalProjEventsIfInvited, myCalProjEventsIfInvited);
  }

  public void setMyCalShowActivityEvents (String myCalShowActivityEvents)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyCalShowActivityEvents, myCalShowActivityEvents);
  }

  public void setMyCalShowActivities (String myCalShowActivities)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_MyCalShowActivities, myCalShowActivities);
  }

  /**
   * The report filter and report view are plain text fields.
   */
  public void setMyReportsFilter (String myReportsFilter)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_MyReportsFilter, myReportsFilter);
  }

  public void setMyReportsView (String myReportsView)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_MyReportsView, myReportsView);
  }

  /**
   * This begins the cost worksheet settings. They are seven text fields, followed by a band-title
   * flag.
   */
  public void setCostWorksheetDBGroup (String costWorksheetDBGroup)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_CostWorksheetDBGroup, costWorksheetDBGroup);
  }

  public void setCostWorksheetColumns (String costWorksheetColumns)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_CostWorksheetColumns, costWorksheetColumns);
  }

  public void setCostWorksheetSort (String costWorksheetSort)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_CostWorksheetSort, costWorksheetSort);
  }

  public void setCostWorksheetGroupField (String costWorksheetGroupField)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_CostWorksheetGroupField, costWorksheetGroupField);
  }

  public void setCostWorksheetGroupOrder (String costWorksheetGroupOrder)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_CostWorksheetGroupOrder, costWorksheetGroupOrder);
  }

  /**
   * The band and text colors are stored as free text. No color format is checked here.
   */
  public void setCostWorksheetGroupBandColor (String costWorksheetGroupBandColor)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_CostWorksheetGroupBandColor, costWorksheetGroupBandColor);
  }

  public void setCostWorksheetGroupTextColor (String costWorksheetGroupTextColor)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_CostWorksheetGroupTextColor, costWorksheetGroupTextColor);
  }

  /**
   * The last cost worksheet option, and the only one stored as a flag rather than text.
   */
  public void setCostWorksheetGroupBandTitle (String costWorksheetGroupBandTitle)
    throws PhoenixException
  {
    setBoolean(DashboardDef.ID_CostWorksheetGroupBandTitle, costWorksheetGroupBandTitle);
  }

  /**
   * External portlet data is stored as text, unlike setPortletData, which uses setBoolean.
   */
  public void setExternalPortletData (String externalPortletData)
    throws PhoenixException
  {
    setStringValue(DashboardDef.ID_ExternalPortletData, externalPortletData);
  }

  /**
   * Getters return formatted text rather than raw values. Id fields come back through
   * formatIntAsString on the FLD_ constant, so the result is whatever that formatter produces, not
   * an echo of the setter's input.
   */
  public String   getDashboardId()
    throws PhoenixException
  {
    return formatIntAsString(DashboardDef.FLD_DashboardId);
  }

  /**
   * getStringArray returns a single String here. Text fields are read by their FLD_ key, the
   * counterpart of the ID_ key used on write.
   */
  public String   getDashboardName()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_DashboardName );
  }

  public String   getUserId()
    throws PhoenixException
  {
    return formatIntAsString(DashboardDef.FLD_UserId);
  }

  public String   getFilterTableName()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_FilterTableName );
  }

  public String   getFilterTableId()
    throws PhoenixException
  {
    return formatIntAsString(DashboardDef.FLD_FilterTableId);
  }

  /**
   * Flags written with setBoolean are read back with formatEnum, so the returned text comes from
   * that formatter's rendering of the stored flag.
   */
  public String   getFilterLocked()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_FilterLocked);
  }

  /**
   * Integer fields are read with formatInt.
   */
  public String   getMaxRowsPerPortlet()
    throws PhoenixException
  {
    return formatInt(DashboardDef.FLD_MaxRowsPerPortlet);
  }

  public String   getPortletData()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_PortletData);
  }

  public String   getDashboardLayoutData()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_DashboardLayoutData );
  }

  /**
   * Audit dates are read with formatDate. This class has no setter for LastUpdateDate, CreateDate,
   * CreateUser, LastUpdateUser or PrivateDashboard, so it can only read those fields.
   */
  public String   getLastUpdateDate()
    throws PhoenixException
  {
    return formatDate(DashboardDef.FLD_LastUpdateDate);
  }

  public String   getCreateDate()
    throws PhoenixException
  {
    return formatDate(DashboardDef.FLD_CreateDate);
  }

  public String   getCreateUser()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_CreateUser );
  }

  public String   getLastUpdateUser()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_LastUpdateUser );
  }

  public String   getUsers()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_Users );
  }

  /**
   * The only getter here that uses formatYesNo, and it has no matching setter in this class.
   */
  public String   getPrivateDashboard()
    throws PhoenixException
  {
    return formatYesNo(DashboardDef.FLD_PrivateDashboard);
  }

  public String   getSchedPerfToDateValues()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_SchedPerfToDateValues);
  }

  public String   getSchedPerfForecastAtCompletion()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_SchedPerfForecastAtCompletion);
  }

  public String   getEVPerfToDateValues()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_EVPerfToDateValues);
  }

  public String   getEVPerfForecastAtCompletion()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_EVPerfForecastAtCompletion);
  }

  public String   getIndexPerfSchedule()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_IndexPerfSchedule);
  }

  public String   getIndexPerfCost()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_IndexPerfCost);
  }

  public String   getIndexPerfToComplete()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_IndexPerfToComplete);
  }

  public String   getProjStatisticsColumnInfo()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_ProjStatisticsColumnInfo );
  }

  public String   getProjStatisticsGroupingInfo()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_ProjStatisticsGroupingInfo );
  }

  public String   getProjStatisticsSortBy()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_ProjStatisticsSortBy );
  }

  /**
   * Unlike most getters, this one reads with formatDefault keyed by the ID_ constant rather than
   * FLD_. It then resolves the text to a SortOrder and returns that value's description, so
   * callers get display text rather than the stored value.
   */
  public String   getProjStatisticsSortOrder()
    throws PhoenixException
  {
    // get the sort order type
    String  sType = formatDefault(DashboardDef.ID_ProjStatisticsSortOrder);
    // The lookup has to accept the text the setter stored, which was itself produced by toString
    // on a SortOrder from this same lookup.
    SortOrder type = SortOrder.getSortOrder(sType);

    // Uses the inherited sessionCommands' string localizer, so the same stored sort order can
    // yield different text depending on the session it is read in.
    return type.getDescription(sessionCommands.getStringLocalizer());
  }

  public String   getProjStatisticsShowFieldTitle()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_ProjStatisticsShowFieldTitle);
  }

  public String   getProjStatisticsShowFieldRollups()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_ProjStatisticsShowFieldRollups);
  }

  public String   getWorkflowIfAccessRights()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_WorkflowIfAccessRights);
  }

  public String   getWorkflowIfReviewer()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_WorkflowIfReviewer);
  }

  public String   getWorkflowIfProjInitiator()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_WorkflowIfProjInitiator);
  }

  public String   getWorkflowIfProjOwner()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_WorkflowIfProjOwner);
  }

  /**
   * The two InitiatedBefore values are read with formatInt, matching the setIntValue used when
   * they are written.
   */
  public String   getWorkflowIfProjInitiatedBefore()
    throws PhoenixException
  {
    return formatInt(DashboardDef.FLD_WorkflowIfProjInitiatedBefore);
  }

  public String   getWorkflowIfDocsInitiatedBefore()
    throws PhoenixException
  {
    return formatInt(DashboardDef.FLD_WorkflowIfDocsInitiatedBefore);
  }

  public String   getResTeamSummaryResTeam()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_ResTeamSummaryResTeam );
  }

  /**
   * Read with formatEnum because this filter is a flag, not a filter string.
   */
  public String   getResReqFilter()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_ResReqFilter);
  }

  public String   getResReqOrganizeBy()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_ResReqOrganizeBy );
  }

  public String   getResReqRoleTeam()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_ResReqRoleTeam );
  }

  /**
   * The role/team id is read with formatIntAsString, while the text and name beside it are read
   * with getStringArray.
   */
  public String   getResReqRoleTeamId()
    throws PhoenixException
  {
    return formatIntAsString(DashboardDef.FLD_ResReqRoleTeamId);
  }

  public String   getResReqRoleTeamName()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_ResReqRoleTeamName );
  }

  public String   getResReqProjCode()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_ResReqProjCode );
  }

  public String   getResReqProjCodeId()
    throws PhoenixException
  {
    return formatIntAsString(DashboardDef.FLD_ResReqProjCodeId);
  }

  public String   getResReqProjCodeName()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_ResReqProjCodeName );
  }

  /**
   * Same three steps as the sort-order getters: raw text through formatDefault on the ID_ key, a
   * ChartType lookup, then a localized description.
   */
  public String   getResAnalysisChartType()
    throws PhoenixException
  {
    // get the chart  type
    String sType = formatDefault(DashboardDef.ID_ResAnalysisChartType);
    ChartType type = ChartType.getChartType(sType);

    // The returned description depends on the session's localizer, not only on the stored chart
    // type.
    return type.getDescription(sessionCommands.getStringLocalizer());
  }

  public String   getResAnalysisShowUnits()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_ResAnalysisShowUnits);
  }

  public String   getResAnalysisShowLimit()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_ResAnalysisShowLimit);
  }

  public String   getResAnalysisShowAllocationLimit()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_ResAnalysisShowAllocationLimit);
  }

  /**
   * Both week counts are read with formatInt.
   */
  public String   getResAnalysisShowNextNWeeks()
    throws PhoenixException
  {
    return formatInt(DashboardDef.FLD_ResAnalysisShowNextNWeeks);
  }

  public String   getResAnalysisShowPreviousNWeeks()
    throws PhoenixException
  {
    return formatInt(DashboardDef.FLD_ResAnalysisShowPreviousNWeeks);
  }

  /**
   * Reads the stored theme text, resolves it with ColorTheme.getColorTheme and returns the
   * localized description of the result.
   */
  public String   getResAnalysisColorTheme()
    throws PhoenixException
  {
    // get the color theme
    String sType = formatDefault(DashboardDef.ID_ResAnalysisColorTheme);
    ColorTheme type = ColorTheme.getColorTheme(sType);

    return type.getDescription(sessionCommands.getStringLocalizer());
  }

  public String   getResAnalysisGroupByType()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_ResAnalysisGroupByType );
  }

  /**
   * Read with getStringArray, consistent with this id being written as text rather than through
   * setObjectId.
   */
  public String   getResAnalysisGroupById()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_ResAnalysisGroupById );
  }

  public String   getResAnalysisSelectedResType()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_ResAnalysisSelectedResType );
  }

  public String   getResAnalysisSelectedResId()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_ResAnalysisSelectedResId );
  }

  public String   getPortfolioViewAssignments()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_PortfolioViewAssignments );
  }

  public String   getMyProjectsIfAccessRights()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyProjectsIfAccessRights);
  }

  public String   getMyProjectsIfAssignedRes()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyProjectsIfAssignedRes);
  }

  public String   getMyProjectsIfProjOwner()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyProjectsIfProjOwner);
  }

  public String   getMyProjectsIfInvited()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyProjectsIfInvited);
  }

  public String   getMyWorkgroupsShowWorkflowWorkgroups()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyWorkgroupsShowWorkflowWorkgroups);
  }

  /**
   * The MyActivities day count is read with formatInt.
   */
  public String   getMyActivitiesShowNextNDays()
    throws PhoenixException
  {
    return formatInt(DashboardDef.FLD_MyActivitiesShowNextNDays);
  }

  public String   getMyRisksColumnInfo()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_MyRisksColumnInfo );
  }

  public String   getMyRisksByResponsibleManager()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyRisksByResponsibleManager);
  }

  public String   getMyRisksByWbs()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyRisksByWbs);
  }

  public String   getMyRisksByResource()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyRisksByResource);
  }

  public String   getMyRisksByProjectOwner()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyRisksByProjectOwner);
  }

  public String   getMyRisksByProjectInvited()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyRisksByProjectInvited);
  }

  public String   getMyRisksByProjectTeamMember()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyRisksByProjectTeamMember);
  }

  /**
   * The risks display choice is returned as stored, with no enum description step.
   */
  public String   getMyRisksDisplay()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_MyRisksDisplay );
  }

  public String   getMyIssuesColumnInfo()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_MyIssuesColumnInfo );
  }

  public String   getMyIssuesSortBy()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_MyIssuesSortBy );
  }

  /**
   * Reverse of setMyIssuesSortOrder: the stored text is resolved through SortOrder and returned as
   * a localized description.
   */
  public String   getMyIssuesSortOrder()
    throws PhoenixException
  {
    // get the sort order type
    String  sType = formatDefault(DashboardDef.ID_MyIssuesSortOrder);
    SortOrder type = SortOrder.getSortOrder(sType);

    return type.getDescription(sessionCommands.getStringLocalizer());
  }

  public String   getMyIssuesShowTitle()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyIssuesShowTitle);
  }

  public String   getMyIssuesShowRollups()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyIssuesShowRollups);
  }

  public String   getMyIssuesShowCodeValue()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyIssuesShowCodeValue);
  }

  public String   getMyIssuesShowCodeDesc()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyIssuesShowCodeDesc);
  }

  public String   getMyIssuesHideBandIfEmpty()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyIssuesHideBandIfEmpty);
  }

  /**
   * Reads the filter with formatStringValue, the counterpart of the setFilter2 call used to write
   * it.
   */
  public String   getMyIssuesFilter()
    throws PhoenixException
  {
    return formatStringValue(DashboardDef.FLD_MyIssuesFilter);
  }

  /**
   * The description is read independently of the filter, by its own FLD_ key.
   */
  public String   getMyIssuesFilterDescription()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_MyIssuesFilterDescription );
  }

  public String   getMyIssuesShowChartView()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyIssuesShowChartView);
  }

  /**
   * Same ColorTheme round trip as getResAnalysisColorTheme.
   */
  public String   getMyIssuesColorTheme()
    throws PhoenixException
  {
    // get the color theme
    String sType = formatDefault(DashboardDef.ID_MyIssuesColorTheme);
    ColorTheme type = ColorTheme.getColorTheme(sType);

    return type.getDescription(sessionCommands.getStringLocalizer());
  }

  /**
   * Same ChartType round trip as getResAnalysisChartType.
   */
  public String   getMyIssuesChartType()
    throws PhoenixException
  {
    // get the chart  type
    String sType = formatDefault(DashboardDef.ID_MyIssuesChartType);
    ChartType type = ChartType.getChartType(sType);

    return type.getDescription(sessionCommands.getStringLocalizer());
  }

  public String   getMyIssuesGroups()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_MyIssuesGroups );
  }

  public String   getMyIssuesIfProjAccessRights()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyIssuesIfProjAccessRights);
  }

  public String   getMyIssuesIfProjOwner()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyIssuesIfProjOwner);
  }

  public String   getMyIssuesIfIssueAccessRights()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyIssuesIfIssueAccessRights);
  }

  public String   getMyIssuesIfIssueOwner()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyIssuesIfIssueOwner);
  }

  public String   getMyIssuesIfAssignedRes()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyIssuesIfAssignedRes);
  }

  public String   getMyIssuesDisplay()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_MyIssuesDisplay );
  }

  /**
   * The communication center filter is read back as text, matching its setStringValue write.
   */
  public String   getCommCenterFilter()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_CommCenterFilter );
  }

  public String   getCommCenterIfAssignedRes()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_CommCenterIfAssignedRes);
  }

  public String   getCommCenterIfAccessRights()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_CommCenterIfAccessRights);
  }

  public String   getCommCenterIfInvited()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_CommCenterIfInvited);
  }

  public String   getMyEventsShowProjEvents()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyEventsShowProjEvents);
  }

  public String   getMyEventsProjEventsIfAccessRights()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyEventsProjEventsIfAccessRights);
  }

  public String   getMyEventsProjEventsIfAssignedRes()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyEventsProjEventsIfAssignedRes);
  }

  public String   getMyEventsProjEventsIfProjOwner()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyEventsProjEventsIfProjOwner);
  }

  public String   getMyEventsProjEventsIfInvited()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyEventsProjEventsIfInvited);
  }

  public String   getMyEventsActivityEvents()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyEventsActivityEvents);
  }

  /**
   * Both MyEvents day counts are read with formatInt.
   */
  public String   getMyEventsShowPreviousNDays()
    throws PhoenixException
  {
    return formatInt(DashboardDef.FLD_MyEventsShowPreviousNDays);
  }

  public String   getMyEventsShowNextNDays()
    throws PhoenixException
  {
    return formatInt(DashboardDef.FLD_MyEventsShowNextNDays);
  }

  /**
   * The MyCal flags are read with formatEnum.
   */
  public String   getMyCalShowProjEvents()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyCalShowProjEvents);
  }

  public String   getMyCalProjEventsIfProjAccessRights()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyCalProjEventsIfProjAccessRights);
  }

  public String   getMyCalProjEventsIfAssignedRes()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyCalProjEventsIfAssignedRes);
  }

  public String   getMyCalProjEventsIfProjOwner()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyCalProjEventsIfProjOwner);
  }

  public String   getMyCalProjEventsIfInvited()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyCalProjEventsIfInvited);
  }

  public String   getMyCalShowActivityEvents()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyCalShowActivityEvents);
  }

  public String   getMyCalShowActivities()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_MyCalShowActivities);
  }

  /**
   * The report filter and report view are returned as stored text.
   */
  public String   getMyReportsFilter()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_MyReportsFilter );
  }

  public String   getMyReportsView()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_MyReportsView );
  }

  /**
   * The cost worksheet text settings are read with getStringArray by their FLD_ keys.
   */
  public String   getCostWorksheetDBGroup()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_CostWorksheetDBGroup );
  }

  public String   getCostWorksheetColumns()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_CostWorksheetColumns );
  }

  public String   getCostWorksheetSort()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_CostWorksheetSort );
  }

  public String   getCostWorksheetGroupField()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_CostWorksheetGroupField );
  }

  public String   getCostWorksheetGroupOrder()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_CostWorksheetGroupOrder );
  }

  /**
   * The colors come back as the stored text, with no conversion.
   */
  public String   getCostWorksheetGroupBandColor()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_CostWorksheetGroupBandColor );
  }

  public String   getCostWorksheetGroupTextColor()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_CostWorksheetGroupTextColor );
  }

  /**
   * The band-title flag is read with formatEnum, the counterpart of its setBoolean write.
   */
  public String   getCostWorksheetGroupBandTitle()
    throws PhoenixException
  {
    return formatEnum(DashboardDef.FLD_CostWorksheetGroupBandTitle);
  }

  /**
   * External portlet data is returned as text, while getPortletData goes through formatEnum.
   */
  public String   getExternalPortletData()
    throws PhoenixException
  {
    return getStringArray( DashboardDef.FLD_ExternalPortletData );
  }
}
