package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.PersonalWorkspaceDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ChartType;
import com.pelsavia.enm.ColorTheme;
import com.pelsavia.enm.SortOrder;

import java.io.Serializable;

/**
 * Client-side business object for one user's personal workspace settings. Each accessor reads or
 * writes one field of the PersonalWorkspaceDef definition through the BusinessObject helpers, and
 * most getters return the value already formatted as a string.
 */
public class PersonalWorkspace extends BusinessObject implements Serializable
{
    ////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////

    public PersonalWorkspace( PSessionCommands sessionCommands ) throws PhoenixException
    {
        // Passing a null object id builds a workspace object that is not yet bound to a stored
        // record.
        super( sessionCommands, PersonalWorkspaceDef.PERSONALWORKSPACE_DEF, null );
    }

    public PersonalWorkspace( PSessionCommands sessionCommands, ObjectId objectId ) throws PhoenixException
    {
        // Binds the object to the record identified by objectId under the same
        // PersonalWorkspaceDef definition.
        super( sessionCommands, PersonalWorkspaceDef.PERSONALWORKSPACE_DEF, objectId );
    }

    ////////////////////////////////////////////////////////////////
    // Public static methods
    ////////////////////////////////////////////////////////////////

    /**
     * Add icon field names.
     *
     * @param  s String to add field names
     *
     * @return The String with icon field names added.
     *
     * @exception PhoenixException on error.
     */
    public static String addIconFieldNames( String s ) throws PhoenixException
    {
        // Delegates to the base class with this type's definition, so the icon field names added
        // are those of PersonalWorkspaceDef.
        return BusinessObject.addIconFieldNames( PersonalWorkspaceDef.PERSONALWORKSPACE_DEF, s );
    }

    ////////////////////////////////////////////////////////////////
    // Setter methods
    ////////////////////////////////////////////////////////////////

    /**
     * Set UserId.
     *
     * @param value String of user OBJECT ID value.
     *
     * @exception PhoenixException on error.
     */
    public void setUserId( String value ) throws PhoenixException
    {
        // The field is addressed by the literal index 0, not by a PersonalWorkspaceDef constant,
        // so the number must be kept in step with the definition by hand.
        setObjectId( PersonalWorkspaceDef.ID_UserId, value );
    }

    /**
     * Set PhoenixWebSettings.
     *
     * @param value String of phoenix web settings.
     *
     * @exception PhoenixException on error.
     */
    public void setPhoenixWebSettings( String value ) throws PhoenixException
    {
        // The field is addressed by the literal index 1, not by a PersonalWorkspaceDef constant,
        // so it has to stay in step with FLD_PhoenixWebSettings by hand.
        setStringValue( PersonalWorkspaceDef.ID_PhoenixWebSettings, value );
    }

    /**
     * Set CurrentProjectroleRM.
     *
     * @param value String of current project role.
     *
     * @exception PhoenixException on error.
     */
    public void setCurrentProjectRoleRM( String value ) throws PhoenixException
    {
        // The field is addressed by the literal index 7, not by a PersonalWorkspaceDef constant,
        // so it has to stay in step with FLD_CurrentProjectRoleRM by hand.
        setStringValue( PersonalWorkspaceDef.ID_CurrentProjectRoleRM, value );
    }

    /**
     * Get UserId.
     *
     * @return The UserId as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getUserId() throws PhoenixException
    {
        // The UserId is read as an integer field and returned in formatted string form, even
        // though setUserId takes it as an object id string.
        return formatIntAsString( PersonalWorkspaceDef.FLD_UserId );
    }

    /**
     * Get PhoenixWebSettings.
     *
     * @return The PhoenixWebSettings as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPhoenixWebSettings() throws PhoenixException
    {
        // The value is read through getStringArray and returned as one String, which is the form
        // getPhoenixWebSettings hands back to callers.
        return getStringArray( PersonalWorkspaceDef.FLD_PhoenixWebSettings );
    }

    /**
     * Get MyIssuesColumnInfo.
     *
     * @return The MyIssuesColumnInfo as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getMyIssuesColumnInfo() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_MyIssuesColumnInfo );
    }

    /**
     * Get CurrentResourceTeam.
     *
     * @return The CurrentResourceTeam as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getCurrentResourceTeam() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_CurrentResourceTeam );
    }

    /**
     * Get CurrentRoleTeam.
     *
     * @return The CurrentRoleTeam as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getCurrentRoleTeam() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_CurrentRoleTeam );
    }

    /**
     * Get CurrentProjectPortfolioRM.
     *
     * @return The CurrentProjectPortfolioRM as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getCurrentProjectPortfolioRM() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_CurrentProjectPortfolioRM );
    }

    /**
     * Get CurrentProjectCodeRM.
     *
     * @return The CurrentProjectCodeRM as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getCurrentProjectCodeRM() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_CurrentProjectCodeRM );
    }

    /**
     * Get CurrentProjectRoleRM.
     *
     * @return The CurrentProjectRoleRM as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getCurrentProjectRoleRM() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_CurrentProjectRoleRM );
    }

    /**
     * Get ResAnalysisLimitLine.
     *
     * @return The ResAnalysisLimitLine as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getResAnalysisLimitLine() throws PhoenixException
    {
        // Enumerated fields are returned through formatEnum, so the caller receives the formatted
        // text of the stored choice.
        return formatEnum( PersonalWorkspaceDef.FLD_ResAnalysisLimitLine );
    }

    /**
     * Get ResAnalysisPlanningLimitLine.
     *
     * @return The ResAnalysisPlanningLimitLine as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getResAnalysisPlanningLimitLine() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_ResAnalysisPlanningLimitLine );
    }

    /**
     * Get RMHistogramUnitsPreference.
     *
     * @return The RMHistogramUnitsPreference as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getRMHistogramUnitsPreference() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_RMHistogramUnitsPreference );
    }

    /**
     * Get ResAnalysisPortalColorPalette.
     *
     * @return The ResAnalysisPortalColorPalette ColorTheme description.
     *
     * @exception PhoenixException on error.
     */
    public String getResAnalysisPortalColorPalette() throws PhoenixException
    {
        // The stored palette code is converted to a ColorTheme and its localized description is
        // returned, so callers get display text from the session's localizer rather than the raw
        // stored value.
        String colorPalette = formatDefault( PersonalWorkspaceDef.ID_ResAnalysisPortalColorPalette );
        // The lookup runs on the string from formatDefault, so the stored form must be one that
        // ColorTheme.getColorTheme accepts.
        ColorTheme colorTheme = ColorTheme.getColorTheme( colorPalette );
        // The description depends on the session's string localizer, so two sessions may get
        // different text for the same stored palette.
        return colorTheme.getDescription( sessionCommands.getStringLocalizer() );
    }

    /**
     * Get ResAnalysisPortalChartType.
     *
     * @return The ResAnalysisPortalChartType ChartType description.
     *
     * @exception PhoenixException on error.
     */
    public String getResAnalysisPortalChartType() throws PhoenixException
    {
        // The stored chart type code is converted to a ChartType and its localized description is
        // returned, not the raw value.
        String chartType = formatDefault( PersonalWorkspaceDef.ID_ResAnalysisPortalChartType );
        // The lookup runs on the string from formatDefault, so the stored form must be one that
        // ChartType.getChartType accepts.
        ChartType chartTypeEnum = ChartType.getChartType( chartType );
        return chartTypeEnum.getDescription( sessionCommands.getStringLocalizer() );
    }

    /**
     * Get ResAnalysisPortalFilterType.
     *
     * @return The ResAnalysisPortalFilterType as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getResAnalysisPortalFilterType() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_ResAnalysisPortalFilterType );
    }

    /**
     * Get ResAnalysisPortalFilterId.
     *
     * @return The ResAnalysisPortalFilterId as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getResAnalysisPortalFilterId() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_ResAnalysisPortalFilterId );
    }

    /**
     * Get ResAnalysisPortalGroupType.
     *
     * @return The ResAnalysisPortalGroupType as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getResAnalysisPortalGroupType() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_ResAnalysisPortalGroupType );
    }

    /**
     * Get ResAnalysisPortalGroupId.
     *
     * @return The ResAnalysisPortalGroupId as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getResAnalysisPortalGroupId() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_ResAnalysisPortalGroupId );
    }

    /**
     * Get ResAnalysisPortalWeeksBefore.
     *
     * @return The ResAnalysisPortalWeeksBefore as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getResAnalysisPortalWeeksBefore() throws PhoenixException
    {
        return formatInt( PersonalWorkspaceDef.FLD_ResAnalysisPortalWeeksBefore );
    }

    /**
     * Get ResAnalysisPortalWeeksAfter.
     *
     * @return The ResAnalysisPortalWeeksAfter as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getResAnalysisPortalWeeksAfter() throws PhoenixException
    {
        return formatInt( PersonalWorkspaceDef.FLD_ResAnalysisPortalWeeksAfter );
    }

    /**
     * Get ResAnalysisPortalResSelected.
     *
     * @return The ResAnalysisPortalResSelected as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getResAnalysisPortalResSelected() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_ResAnalysisPortalResSelected );
    }

    /**
     * Get ResAnalysisPortalResSelectedId.
     *
     * @return The ResAnalysisPortalResSelectedId as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getResAnalysisPortalResSelectedId() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_ResAnalysisPortalResSelectedId );
    }

    /**
     * Get StatisticsGroups.
     *
     * @return The StatisticsGroups as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getStatisticsGroups() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_StatisticsGroups );
    }

    /**
     * Get StatisticsSortOrder.
     *
     * @return The StatisticsSortOrder description.
     *
     * @exception PhoenixException on error.
     */
    public String getStatisticsSortOrder() throws PhoenixException
    {
        // The stored sort order is converted to a SortOrder and its localized description is
        // returned, so the result is display text, not the stored code.
        String sortOrder = formatDefault( PersonalWorkspaceDef.ID_StatisticsSortOrder );
        // The lookup runs on the string from formatDefault, so the stored form must be one that
        // SortOrder.getSortOrder accepts.
        SortOrder sortOrderEnum = SortOrder.getSortOrder( sortOrder );
        return sortOrderEnum.getDescription( sessionCommands.getStringLocalizer() );
    }

    /**
     * Get StatisticsSortBy.
     *
     * @return The StatisticsSortBy as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getStatisticsSortBy() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_StatisticsSortBy );
    }

    /**
     * Get StatisticsGroupShowTitle.
     *
     * @return The StatisticsGroupShowTitle as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getStatisticsGroupShowTitle() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_StatisticsGroupShowTitle );
    }

    /**
     * Get StatisticsGroupShowRollups.
     *
     * @return The StatisticsGroupShowRollups as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getStatisticsGroupShowRollups() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_StatisticsGroupShowRollups );
    }

    /**
     * Get CustomStatsColumnInfo.
     *
     * @return The CustomStatsColumnInfo as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getCustomStatsColumnInfo() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_CustomStatsColumnInfo );
    }

    /**
     * Get PortalPortfolioId.
     *
     * @return The PortalPortfolioId as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPortalPortfolioId() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_PortalPortfolioId );
    }

    /**
     * Get PortalProjectCodeId.
     *
     * @return The PortalProjectCodeId as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPortalProjectCodeId() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_PortalProjectCodeId );
    }

    /**
     * Get PortalWbsId.
     *
     * @return The PortalWbsId as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPortalWbsId() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_PortalWbsId );
    }

    /**
     * Get WidePersonalPages.
     *
     * @return The WidePersonalPages as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getWidePersonalPages() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_WidePersonalPages );
    }

    /**
     * Get NarrowPersonalPages.
     *
     * @return The NarrowPersonalPages as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getNarrowPersonalPages() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_NarrowPersonalPages );
    }

    /**
     * Get PERSONALPORTAL_NumberOfRows.
     *
     * @return The PERSONALPORTAL_NumberOfRows as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_NumberOfRows() throws PhoenixException
    {
        return formatInt( PersonalWorkspaceDef.FLD_PERSONALPORTAL_NumberOfRows );
    }

    /**
     * Get PERSONALPORTAL_SCHPERF_ShowToDate.
     *
     * @return The PERSONALPORTAL_SCHPERF_ShowToDate as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_SCHPERF_ShowToDate() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_SCHPERF_ShowToDate );
    }

    /**
     * Get PERSONALPORTAL_SCHPERF_ShowForecastAtCompletion.
     *
     * @return The PERSONALPORTAL_SCHPERF_ShowForecastAtCompletion as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_SCHPERF_ShowForecastAtCompletion() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_SCHPERF_ShowForecastAtCompletion );
    }

    /**
     * Get PERSONALPORTAL_EVPERF_ShowForecastAtCompletion.
     *
     * @return The PERSONALPORTAL_EVPERF_ShowForecastAtCompletion as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_EVPERF_ShowForecastAtCompletion() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_EVPERF_ShowForecastAtCompletion );
    }

    /**
     * Get PERSONALPORTAL_EVPERF_ShowToDate.
     *
     * @return The PERSONALPORTAL_EVPERF_ShowToDate as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_EVPERF_ShowToDate() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_EVPERF_ShowToDate );
    }

    /**
     * Get PERSONALPORTAL_INDPERF_ToComplete.
     *
     * @return The PERSONALPORTAL_INDPERF_ToComplete as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_INDPERF_ToComplete() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_INDPERF_ToComplete );
    }

    /**
     * Get PERSONALPORTAL_INDPERF_Cost.
     *
     * @return The PERSONALPORTAL_INDPERF_Cost as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_INDPERF_Cost() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_INDPERF_Cost );
    }

    /**
     * Get PERSONALPORTAL_INDPERF_Schedule.
     *
     * @return The PERSONALPORTAL_INDPERF_Schedule as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_INDPERF_Schedule() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_INDPERF_Schedule );
    }

    /**
     * Get PERSONALPORTAL_MYACTIVITIES_DaysFromNow.
     *
     * @return The PERSONALPORTAL_MYACTIVITIES_DaysFromNow as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYACTIVITIES_DaysFromNow() throws PhoenixException
    {
        return formatInt( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYACTIVITIES_DaysFromNow );
    }

    /**
     * Get PERSONALPORTAL_MYPROJECTS_ByAccessRights.
     *
     * @return The PERSONALPORTAL_MYPROJECTS_ByAccessRights as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYPROJECTS_ByAccessRights() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYPROJECTS_ByAccessRights );
    }

    /**
     * Get PERSONALPORTAL_MYPROJECTS_ByAssignedResource.
     *
     * @return The PERSONALPORTAL_MYPROJECTS_ByAssignedResource as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYPROJECTS_ByAssignedResource() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYPROJECTS_ByAssignedResource );
    }

    /**
     * Get PERSONALPORTAL_MYPROJECTS_ByProjectOwner.
     *
     * @return The PERSONALPORTAL_MYPROJECTS_ByProjectOwner as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYPROJECTS_ByProjectOwner() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYPROJECTS_ByProjectOwner );
    }

    /**
     * Get PERSONALPORTAL_MYPROJECTS_ByInvitation.
     *
     * @return The PERSONALPORTAL_MYPROJECTS_ByInvitation as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYPROJECTS_ByInvitation() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYPROJECTS_ByInvitation );
    }

    /**
     * Get PERSONALPORTAL_MYISSUES_ByProjectObs.
     *
     * @return The PERSONALPORTAL_MYISSUES_ByProjectObs as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYISSUES_ByProjectObs() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYISSUES_ByProjectObs );
    }

    /**
     * Get PERSONALPORTAL_MYISSUES_ByProjectOwner.
     *
     * @return The PERSONALPORTAL_MYISSUES_ByProjectOwner as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYISSUES_ByProjectOwner() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYISSUES_ByProjectOwner );
    }

    /**
     * Get PERSONALPORTAL_MYISSUES_ByIssueObs.
     *
     * @return The PERSONALPORTAL_MYISSUES_ByIssueObs as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYISSUES_ByIssueObs() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYISSUES_ByIssueObs );
    }

    /**
     * Get PERSONALPORTAL_MYISSUES_ByIssueOwner.
     *
     * @return The PERSONALPORTAL_MYISSUES_ByIssueOwner as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYISSUES_ByIssueOwner() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYISSUES_ByIssueOwner );
    }

    /**
     * Get PERSONALPORTAL_MYISSUES_ByResourceAssignment.
     *
     * @return The PERSONALPORTAL_MYISSUES_ByResourceAssignment as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYISSUES_ByResourceAssignment() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYISSUES_ByResourceAssignment );
    }

    /**
     * Get PERSONALPORTAL_MYISSUES_Display.
     *
     * @return The PERSONALPORTAL_MYISSUES_Display as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYISSUES_Display() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYISSUES_Display );
    }

    /**
     * Get MyIssuesSortBy.
     *
     * @return The MyIssuesSortBy as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getMyIssuesSortBy() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_MyIssuesSortBy );
    }

    /**
     * Get MyIssuesSortOrder.
     *
     * @return The MyIssuesSortOrder description.
     *
     * @exception PhoenixException on error.
     */
    public String getMyIssuesSortOrder() throws PhoenixException
    {
        // The stored sort order is returned as its localized SortOrder description, not the raw
        // value, in the same way as getStatisticsSortOrder.
        String sortOrder = formatDefault( PersonalWorkspaceDef.ID_MyIssuesSortOrder );
        SortOrder sortOrderEnum = SortOrder.getSortOrder( sortOrder );
        return sortOrderEnum.getDescription( sessionCommands.getStringLocalizer() );
    }

    /**
     * Get MyIssuesShowTitle.
     *
     * @return The MyIssuesShowTitle as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getMyIssuesShowTitle() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_MyIssuesShowTitle );
    }

    /**
     * Get MyIssuesShowRollups.
     *
     * @return The MyIssuesShowRollups as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getMyIssuesShowRollups() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_MyIssuesShowRollups );
    }

    /**
     * Get MyIssuesShowCodeValue.
     *
     * @return The MyIssuesShowCodeValue as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getMyIssuesShowCodeValue() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_MyIssuesShowCodeValue );
    }

    /**
     * Get MyIssuesShowCodeDesc.
     *
     * @return The MyIssuesShowCodeDesc as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getMyIssuesShowCodeDesc() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_MyIssuesShowCodeDesc );
    }

    /**
     * Get MyIssuesHideBandIfEmpty.
     *
     * @return The MyIssuesHideBandIfEmpty as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getMyIssuesHideBandIfEmpty() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_MyIssuesHideBandIfEmpty );
    }

    /**
     * Get MyIssueGroups.
     *
     * @return The MyIssueGroups as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getMyIssueGroups() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_MyIssueGroups );
    }

    /**
     * Get MyIssuesFilter.
     *
     * @return The MyIssuesFilter as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getMyIssuesFilter() throws PhoenixException
    {
        // Unlike the neighbouring filter description, this field is read through formatStringValue
        // rather than getStringArray.
        return formatStringValue( PersonalWorkspaceDef.FLD_MyIssuesFilter );
    }

    /**
     * Get MyIssuesFilterDescription.
     *
     * @return The MyIssuesFilterDescription as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getMyIssuesFilterDescription() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_MyIssuesFilterDescription );
    }

    /**
     * Get MyIssuesShowChartView.
     *
     * @return The MyIssuesShowChartView as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getMyIssuesShowChartView() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_MyIssuesShowChartView );
    }

    /**
     * Get MyIssuesColorPalette.
     *
     * @return The MyIssuesColorPalette ColorTheme description.
     *
     * @exception PhoenixException on error.
     */
    public String getMyIssuesColorPalette() throws PhoenixException
    {
        // The stored palette code is returned as its localized ColorTheme description, in the same
        // way as getResAnalysisPortalColorPalette.
        String colorPalette = formatDefault( PersonalWorkspaceDef.ID_MyIssuesColorPalette );
        ColorTheme colorTheme = ColorTheme.getColorTheme( colorPalette );
        return colorTheme.getDescription( sessionCommands.getStringLocalizer() );
    }

    /**
     * Get MyIssuesChartType.
     *
     * @return The MyIssuesChartType ChartType description.
     *
     * @exception PhoenixException on error.
     */
    public String getMyIssuesChartType() throws PhoenixException
    {
        // The stored chart type is returned as its localized ChartType description, in the same
        // way as getResAnalysisPortalChartType.
        String chartType = formatDefault( PersonalWorkspaceDef.ID_MyIssuesChartType );
        ChartType chartTypeEnum = ChartType.getChartType( chartType );
        return chartTypeEnum.getDescription( sessionCommands.getStringLocalizer() );
    }

    /**
     * Get PERSONALPORTAL_MYRISKS_ByResponsibleManager.
     *
     * @return The PERSONALPORTAL_MYRISKS_ByResponsibleManager as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYRISKS_ByResponsibleManager() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYRISKS_ByResponsibleManager );
    }

    /**
     * Get PERSONALPORTAL_MYRISKS_ByWbs.
     *
     * @return The PERSONALPORTAL_MYRISKS_ByWbs as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYRISKS_ByWbs() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYRISKS_ByWbs );
    }

    /**
     * Get PERSONALPORTAL_MYRISKS_ByResource.
     *
     * @return The PERSONALPORTAL_MYRISKS_ByResource as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYRISKS_ByResource() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYRISKS_ByResource );
    }

    /**
     * Get PERSONALPORTAL_MYRISKS_ByProjectOwner.
     *
     * @return The PERSONALPORTAL_MYRISKS_ByProjectOwner as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYRISKS_ByProjectOwner() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYRISKS_ByProjectOwner );
    }

    /**
     * Get PERSONALPORTAL_MYRISKS_ByProjectInvited.
     *
     * @return The PERSONALPORTAL_MYRISKS_ByProjectInvited as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYRISKS_ByProjectInvited() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYRISKS_ByProjectInvited );
    }

    /**
     * Get PERSONALPORTAL_MYRISKS_ByProjectTeamMember.
     *
     * @return The PERSONALPORTAL_MYRISKS_ByProjectTeamMember as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYRISKS_ByProjectTeamMember() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYRISKS_ByProjectTeamMember );
    }

    /**
     * Get PERSONALPORTAL_MYRISKS_Display.
     *
     * @return The PERSONALPORTAL_MYRISKS_Display as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYRISKS_Display() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYRISKS_Display );
    }

    /**
     * Get MyRisksColumnInfo.
     *
     * @return The MyRisksColumnInfo as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getMyRisksColumnInfo() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_MyRisksColumnInfo );
    }

    /**
     * Get PERSONALPORTAL_MYEVENTS_ShowProjEvent.
     *
     * @return The PERSONALPORTAL_MYEVENTS_ShowProjEvent as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYEVENTS_ShowProjEvent() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYEVENTS_ShowProjEvent );
    }

    /**
     * Get PERSONALPORTAL_MYEVENTS_ProjByAccessRights.
     *
     * @return The PERSONALPORTAL_MYEVENTS_ProjByAccessRights as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYEVENTS_ProjByAccessRights() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYEVENTS_ProjByAccessRights );
    }

    /**
     * Get PERSONALPORTAL_MYEVENTS_ProjByAssignedResource.
     *
     * @return The PERSONALPORTAL_MYEVENTS_ProjByAssignedResource as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYEVENTS_ProjByAssignedResource() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYEVENTS_ProjByAssignedResource );
    }

    /**
     * Get PERSONALPORTAL_MYEVENTS_ProjByProjectOwner.
     *
     * @return The PERSONALPORTAL_MYEVENTS_ProjByProjectOwner as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYEVENTS_ProjByProjectOwner() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYEVENTS_ProjByProjectOwner );
    }

    /**
     * Get PERSONALPORTAL_MYEVENTS_ProjByInvitation.
     *
     * @return The PERSONALPORTAL_MYEVENTS_ProjByInvitation as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYEVENTS_ProjByInvitation() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYEVENTS_ProjByInvitation );
    }

    /**
     * Get PERSONALPORTAL_MYEVENTS_ShowActEvent.
     *
     * @return The PERSONALPORTAL_MYEVENTS_ShowActEvent as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYEVENTS_ShowActEvent() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYEVENTS_ShowActEvent );
    }

    /**
     * Get PERSONALPORTAL_MYEVENTS_ActByAssignedResource.
     *
     * @return The PERSONALPORTAL_MYEVENTS_ActByAssignedResource as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYEVENTS_ActByAssignedResource() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYEVENTS_ActByAssignedResource );
    }

    /**
     * Get PERSONALPORTAL_MYEVENTS_ActByInvitation.
     *
     * @return The PERSONALPORTAL_MYEVENTS_ActByInvitation as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYEVENTS_ActByInvitation() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYEVENTS_ActByInvitation );
    }

    /**
     * Get PERSONALPORTAL_MYEVENTS_DaysBefore.
     *
     * @return The PERSONALPORTAL_MYEVENTS_DaysBefore as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYEVENTS_DaysBefore() throws PhoenixException
    {
        return formatInt( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYEVENTS_DaysBefore );
    }

    /**
     * Get PERSONALPORTAL_MYEVENTS_DaysAfter.
     *
     * @return The PERSONALPORTAL_MYEVENTS_DaysAfter as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYEVENTS_DaysAfter() throws PhoenixException
    {
        return formatInt( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYEVENTS_DaysAfter );
    }

    /**
     * Get PERSONALPORTAL_MYCALENDAR_ShowProjEvent.
     *
     * @return The PERSONALPORTAL_MYCALENDAR_ShowProjEvent as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYCALENDAR_ShowProjEvent() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYCALENDAR_ShowProjEvent );
    }

    /**
     * Get PERSONALPORTAL_MYCALENDAR_ProjByAccessRights.
     *
     * @return The PERSONALPORTAL_MYCALENDAR_ProjByAccessRights as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYCALENDAR_ProjByAccessRights() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYCALENDAR_ProjByAccessRights );
    }

    /**
     * Get PERSONALPORTAL_MYCALENDAR_ProjByAssignedResource.
     *
     * @return The PERSONALPORTAL_MYCALENDAR_ProjByAssignedResource as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYCALENDAR_ProjByAssignedResource() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYCALENDAR_ProjByAssignedResource );
    }

    /**
     * Get PERSONALPORTAL_MYCALENDAR_ProjByProjectOwner.
     *
     * @return The PERSONALPORTAL_MYCALENDAR_ProjByProjectOwner as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYCALENDAR_ProjByProjectOwner() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYCALENDAR_ProjByProjectOwner );
    }

    /**
     * Get PERSONALPORTAL_MYCALENDAR_ProjByInvitation.
     *
     * @return The PERSONALPORTAL_MYCALENDAR_ProjByInvitation as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYCALENDAR_ProjByInvitation() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYCALENDAR_ProjByInvitation );
    }

    /**
     * Get PERSONALPORTAL_MYCALENDAR_ShowActEvent.
     *
     * @return The PERSONALPORTAL_MYCALENDAR_ShowActEvent as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYCALENDAR_ShowActEvent() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYCALENDAR_ShowActEvent );
    }

    /**
     * Get PERSONALPORTAL_MYCALENDAR_ActByAssignedResource.
     *
     * @return The PERSONALPORTAL_MYCALENDAR_ActByAssignedResource as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYCALENDAR_ActByAssignedResource() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYCALENDAR_ActByAssignedResource );
    }

    /**
     * Get PERSONALPORTAL_MYCALENDAR_ShowActivities.
     *
     * @return The PERSONALPORTAL_MYCALENDAR_ShowActivities as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYCALENDAR_ShowActivities() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYCALENDAR_ShowActivities );
    }

    /**
     * Get PERSONALPORTAL_MYWORKFLOWS_ByAccessRights.
     *
     * @return The PERSONALPORTAL_MYWORKFLOWS_ByAccessRights as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYWORKFLOWS_ByAccessRights() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYWORKFLOWS_ByAccessRights );
    }

    /**
     * Get PERSONALPORTAL_MYWORKFLOWS_ByAssignedReviewer.
     *
     * @return The PERSONALPORTAL_MYWORKFLOWS_ByAssignedReviewer as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYWORKFLOWS_ByAssignedReviewer() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYWORKFLOWS_ByAssignedReviewer );
    }

    /**
     * Get PERSONALPORTAL_MYWORKFLOWS_ByProjectInitiator.
     *
     * @return The PERSONALPORTAL_MYWORKFLOWS_ByProjectInitiator as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYWORKFLOWS_ByProjectInitiator() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYWORKFLOWS_ByProjectInitiator );
    }

    /**
     * Get PERSONALPORTAL_MYWORKFLOWS_ByProjectOwner.
     *
     * @return The PERSONALPORTAL_MYWORKFLOWS_ByProjectOwner as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYWORKFLOWS_ByProjectOwner() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYWORKFLOWS_ByProjectOwner );
    }

    /**
     * Get PERSONALPORTAL_MYWORKFLOWS_DaysBefore.
     *
     * @return The PERSONALPORTAL_MYWORKFLOWS_DaysBefore as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYWORKFLOWS_DaysBefore() throws PhoenixException
    {
        return formatInt( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYWORKFLOWS_DaysBefore );
    }

    /**
     * Get PERSONALPORTAL_MYWORKFLOWS_DocsInitiated_DaysBefore.
     *
     * @return The PERSONALPORTAL_MYWORKFLOWS_DocsInitiated_DaysBefore as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_MYWORKFLOWS_DocsInitiated_DaysBefore() throws PhoenixException
    {
        return formatInt( PersonalWorkspaceDef.FLD_PERSONALPORTAL_MYWORKFLOWS_DocsInitiated_DaysBefore );
    }

    /**
     * Get PERSONALPORTAL_RESOURCEREQUESTS_Filter.
     *
     * @return The PERSONALPORTAL_RESOURCEREQUESTS_Filter as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_RESOURCEREQUESTS_Filter() throws PhoenixException
    {
        // Unlike the communication center filter, which is read as a string array, this filter is
        // read through formatEnum.
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_RESOURCEREQUESTS_Filter );
    }

    /**
     * Get PERSONALPORTAL_COMMCTR_Filter.
     *
     * @return The PERSONALPORTAL_COMMCTR_Filter as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_COMMCTR_Filter() throws PhoenixException
    {
        // Unlike the resource requests filter, which is read through formatEnum, this filter is
        // read as a string array.
        return getStringArray( PersonalWorkspaceDef.FLD_PERSONALPORTAL_COMMCTR_Filter );
    }

    /**
     * Get PERSONALPORTAL_COMMCTR_ProjByAssignedResource.
     *
     * @return The PERSONALPORTAL_COMMCTR_ProjByAssignedResource as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_COMMCTR_ProjByAssignedResource() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_COMMCTR_ProjByAssignedResource );
    }

    /**
     * Get PERSONALPORTAL_COMMCTR_ProjByAccessRights.
     *
     * @return The PERSONALPORTAL_COMMCTR_ProjByAccessRights as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_COMMCTR_ProjByAccessRights() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_COMMCTR_ProjByAccessRights );
    }

    /**
     * Get PERSONALPORTAL_COMMCTR_ProjByInvitation.
     *
     * @return The PERSONALPORTAL_COMMCTR_ProjByInvitation as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_COMMCTR_ProjByInvitation() throws PhoenixException
    {
        return formatEnum( PersonalWorkspaceDef.FLD_PERSONALPORTAL_COMMCTR_ProjByInvitation );
    }
    /**
     * Get PersonalPortalReports.
     *
     * @return The PersonalPortalReports as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPersonalPortalReports() throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_PersonalPortalReports );
    }

    /**
     * Get PERSONALPORTAL_REPORT_VIEW.
     *
     * @return PERSONALPORTAL_REPORT_VIEW as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_REPORT_View( ) throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_PERSONALPORTAL_REPORT_View );
     }

     /**
     * Get PERSONALPORTAL_PortfolioViews.
     *
     * @return PERSONALPORTAL_PortfolioViews as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_PortfolioViews( ) throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_PERSONALPORTAL_PortfolioViews );
     }
     /**
     * Get PERSONALPORTAL_CUSTOM_PORTLET_DATA.
     *
     * @return PERSONALPORTAL_CUSTOM_PORTLET_DATA as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_CustomPortletData( ) throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_PERSONALPORTAL_CustomPortletData );
     }

     /**
     * Get PERSONALPORTAL_CUSTOM_PORTLET_NAME.
     *
     * @return PERSONALPORTAL_CUSTOM_PORTLET_NAME as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_CustomPortletName( ) throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_PERSONALPORTAL_CustomPortletName );
     }

     /**
     * Get PERSONALPORTAL_CUSTOM_PORTLET_URL.
     *
     * @return PERSONALPORTAL_CUSTOM_PORTLET_URL as a string.
     *
     * @exception PhoenixException on error.
     */
    public String getPERSONALPORTAL_CustomPortletUrl( ) throws PhoenixException
    {
        return getStringArray( PersonalWorkspaceDef.FLD_PERSONALPORTAL_CustomPortletUrl );
     }

    /**
     * Get PERSONALPORTAL_WORKGROUPS_ShowWorkflowWorkGroups.
     *
     *  @return    PERSONALPORTAL_WORKGROUPS_ShowWorkflowWorkGroups setting
     *  @exception PhoenixException
     */
    public String getPERSONALPORTAL_WORKGROUPS_ShowWorkflowWorkGroups( )
           throws PhoenixException
    {
        // The field constant is split across two lines, but this is a single formatEnum call on
        // FLD_PERSONALPORTAL_WORKGROUPS_ShowWorkflowWorkGroups.
        return formatEnum(PersonalWorkspaceDef
                .FLD_PERSONALPORTAL_WORKGROUPS_ShowWorkflowWorkGroups );
    }

}
