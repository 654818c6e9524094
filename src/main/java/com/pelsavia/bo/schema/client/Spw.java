package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.SpwDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ChartType;
import com.pelsavia.enm.ColorTheme;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.enm.StatusCode;
import com.pelsavia.enm.WorkspaceType;

import java.io.Serializable;

/**
 * The Spw (Work Space) class is used to get data from the database for objects
 * of the Spw (Work Space) Business Object class.
 */

public class Spw extends BusinessObject implements Serializable
{
    /**
     * Constructs a Spw object and allocates an ObjID for it.
     *
     * @param sessionCommands a reference to the Session to which this object
     * belongs
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public Spw(PSessionCommands sessionCommands)
        throws PhoenixException
    {
        // Passing null as the ObjID makes the base class allocate a new one, so this constructor
        // is for a Spw that does not yet exist in the database.
        super(sessionCommands, SpwDef.SPW_DEF, null);
    }



    /**
     * Constructs a Spw object with the given objID.  This object can
     * later be used as the subject of an operation.
     *
     * @param sessionCommands a reference to the Session to which this object
     * belongs
     * @param objID ObjectId of this value.
     *
     * @throws PhoenixException if objID is null, or objID is not of an object
     * of this type, or objID value does not exists in the database.
     */
    public Spw(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException
    {
        // The base class checks the given objID against SpwDef, so an id of another business
        // object type or one with no row is rejected here rather than on a later read.
        super(sessionCommands, SpwDef.SPW_DEF, objID);
    }


    /**
     * Adds fields whose presentation is mapped to a static icon to the given
     * fieldNames.
     *
     * @param fieldNames The fieldnames to add Icon to.
     *
     * @return A copy of the fieldNames plus icon fieldNames.
     *
     * @throws PhoenixException if an internal error occurred.
     */
    static public String addIconFieldNames(String fieldNames)
        throws PhoenixException
    {
        // This delegates with SpwDef so that only Spw's own icon-mapped fields are added; the
        // caller's string is not changed and a new one is returned.
        return BusinessObject.addIconFieldNames(SpwDef.SPW_DEF, fieldNames);
    }

    /**
     * Setters address fields by their position in SpwDef and getters mostly by the SpwDef.FLD_
     * constants, so reordering fields in SpwDef means updating these numbers by hand.
     */
    public void  setProjectName(String projectName) throws PhoenixException
    {
        setStringValue(SpwDef.ID_ProjectName, projectName);
    }

    /**
     * Field 4 is written as an object id, while getWorkspaceId reads it through formatIntAsString,
     * so the value passed here should be the same numeric id that getter returns.
     */
    public void  setWorkspaceId(String objectId) throws PhoenixException
    {
        setObjectId(SpwDef.ID_WorkspaceId, objectId);
    }

    public void  setName(String name) throws PhoenixException
    {
        setStringValue(SpwDef.ID_Name, name);
    }

    /**
     * The text is run through WorkspaceType.getWorkspaceType and stored as that value's toString,
     * so field 6 always holds the enum's own form and not whatever spelling the caller used.
     */
    public void  setWorkspaceType(String workspaceType) throws PhoenixException
    {
        setStringValue(SpwDef.ID_WorkspaceType, WorkspaceType.getWorkspaceType(workspaceType).toString());
    }

    /**
     * Field 7 is the project object id that getProjectId reads back through formatIntAsString.
     */
    public void  setProjectId(String objectId) throws PhoenixException
    {
        setObjectId(SpwDef.ID_ProjectId, objectId);
    }

    /**
     * @deprecated Instead call the method
     * {@link #setAssignedActivitiesIdArray(int, String)}
     */

    @Deprecated
    public void  setAssignedActivitiesIdList(String assignedActivitiesIdList) throws PhoenixException
    {
        // Field 8 is the older single comma-separated string; field 9 holds the same activity ids
        // as a list. Writing one does not update the other here, so callers should keep to one
        // form.
        setStringValue(SpwDef.ID_AssignedActivitiesIdList, assignedActivitiesIdList);
    }

    public void  setAssignedActivitiesIdArray(int index, String assignedActivitiesIdArray) throws PhoenixException
    {
        // This replaces one item of list field 9 at the given index; use the String[] overload to
        // replace the whole list.
        setListItem(SpwDef.ID_AssignedActivitiesIdArray, index, assignedActivitiesIdArray);
    }
    
    public void  setAssignedActivitiesIdArray(String[] assignedActivitiesIdArray) throws PhoenixException
    {
    	// This replaces the whole of list field 9 in one call, where the indexed overload changes
    	// a single item.
    	setStringArray(SpwDef.ID_AssignedActivitiesIdArray, assignedActivitiesIdArray);
    }

    /**
     * @deprecated Instead call the method
     * {@link #setInvitedUsersIdArray(String[])}
     */

    @Deprecated
    public void  setInvitedUsersIdList(String invitedUsersIdList) throws PhoenixException
    {
        // Field 10 is the older comma-separated form of invited user ids; field 11 holds them as a
        // list, and the two are set separately.
        setStringValue(SpwDef.ID_InvitedUsersIdList, invitedUsersIdList);
    }

    public void  setInvitedUsersIdArray(int index, String invitedUsersIdArray) throws PhoenixException
    {
        // This replaces one item of list field 11 at the given index.
        setListItem(SpwDef.ID_InvitedUsersIdArray, index, invitedUsersIdArray);
    }
    
    public void  setInvitedUsersIdArray(String[] invitedUsersIdArray) throws PhoenixException
    {
    	// This replaces the whole of list field 11 at once.
    	setStringArray(SpwDef.ID_InvitedUsersIdArray, invitedUsersIdArray);
    }

    public void  setLastModifiedDate(String lastModifiedDate) throws PhoenixException
    {
        // The string is passed to setDate, so it has to be in a form the base class can parse as a
        // date, not free text.
        setDate(SpwDef.ID_LastModifiedDate, lastModifiedDate);
    }

    public void  setLastModifiedBy(String lastModifiedBy) throws PhoenixException
    {
        setStringValue(SpwDef.ID_LastModifiedBy, lastModifiedBy);
    }

    public void  setWidePortlets(String widePortlets) throws PhoenixException
    {
        setStringValue(SpwDef.ID_WidePortlets, widePortlets);
    }

    public void  setNarrowPortlets(String narrowPortlets) throws PhoenixException
    {
        setStringValue(SpwDef.ID_NarrowPortlets, narrowPortlets);
    }

    /**
     * The value arrives as a String but is stored through setIntValue, so it has to be numeric
     * text.
     */
    public void  setNumberRowsInTable(String numberRowsInTable) throws PhoenixException
    {
        setIntValue(SpwDef.ID_NumberRowsInTable, numberRowsInTable);
    }

    public void  setIssuesDisplay(String issuesDisplay) throws PhoenixException
    {
        setStringValue(SpwDef.ID_IssuesDisplay, issuesDisplay);
    }

    /**
     * setBoolean takes the flag as text; the getter reads this field through formatEnum.
     */
    public void  setDocumentsActivity(String documentsActivity) throws PhoenixException
    {
        setBoolean(SpwDef.ID_DocumentsActivity, documentsActivity);
    }

    public void  setSpwPortalIssuesColumnInfo(String spwPortalIssuesColumnInfo) throws PhoenixException
    {
        setStringValue(SpwDef.ID_SpwPortalIssuesColumnInfo, spwPortalIssuesColumnInfo);
    }

    /**
     * Indexes 22, 23 and 25 are skipped by the setters, so the initiation id, stage number and
     * workflow name are not writable through this class.
     */
    public void  setProcessFlag(String processFlag) throws PhoenixException
    {
        setStringValue(SpwDef.ID_ProcessFlag, processFlag);
    }

    public void  setIssuesSortBy(String issuesSortBy) throws PhoenixException
    {
        setStringValue(SpwDef.ID_IssuesSortBy, issuesSortBy);
    }

    /**
     * As with the workspace type, the sort order is normalized through SortOrder before it is
     * stored in field 27.
     */
    public void  setIssuesSortOrder(String issuesSortOrder) throws PhoenixException
    {
        setStringValue(SpwDef.ID_IssuesSortOrder, SortOrder.getSortOrder(issuesSortOrder).toString());
    }

    /**
     * Fields 28 to 32 are flags set from text through setBoolean and read back through formatEnum.
     */
    public void  setIssuesShowTitle(String issuesShowTitle) throws PhoenixException
    {
        setBoolean(SpwDef.ID_IssuesShowTitle, issuesShowTitle);
    }

    public void  setIssuesShowRollups(String issuesShowRollups) throws PhoenixException
    {
        setBoolean(SpwDef.ID_IssuesShowRollups, issuesShowRollups);
    }

    public void  setIssuesShowCodeValue(String issuesShowCodeValue) throws PhoenixException
    {
        setBoolean(SpwDef.ID_IssuesShowCodeValue, issuesShowCodeValue);
    }

    public void  setIssuesShowCodeDesc(String issuesShowCodeDesc) throws PhoenixException
    {
        setBoolean(SpwDef.ID_IssuesShowCodeDesc, issuesShowCodeDesc);
    }

    public void  setIssuesHideBandIfEmpty(String issuesHideBandIfEmpty) throws PhoenixException
    {
        setBoolean(SpwDef.ID_IssuesHideBandIfEmpty, issuesHideBandIfEmpty);
    }

    public void  setIssueGroups(String issueGroups) throws PhoenixException
    {
        setStringValue(SpwDef.ID_IssueGroups, issueGroups);
    }

    public void  setIssuesFilter(String issuesFilter) throws PhoenixException
    {
        // The issues filter goes through setFilter2 rather than setStringValue, and its getter
        // uses formatStringValue, unlike the plain string fields.
        setFilter2(SpwDef.ID_IssuesFilter, issuesFilter);
    }

    public void  setIssuesFilterDescription(String issuesFilterDescription) throws PhoenixException
    {
        setStringValue(SpwDef.ID_IssuesFilterDescription, issuesFilterDescription);
    }

    public void  setSpwIssuesShowChartView(String spwIssuesShowChartView) throws PhoenixException
    {
        setBoolean(SpwDef.ID_SpwIssuesShowChartView, spwIssuesShowChartView);
    }

    public void  setSpwIssuesColorPalette(String spwIssuesColorPalette) throws PhoenixException
    {
        // The palette text is normalized through ColorTheme, and the getter returns the localized
        // description, not this stored form.
        setStringValue(SpwDef.ID_SpwIssuesColorPalette, ColorTheme.getColorTheme(spwIssuesColorPalette).toString());
    }

    public void  setSpwIssuesChartType(String spwIssuesChartType) throws PhoenixException
    {
        // The chart type is normalized through ChartType before it is stored in field 38.
        setStringValue(SpwDef.ID_SpwIssuesChartType, ChartType.getChartType(spwIssuesChartType).toString());
    }

    public void  setWorkGroupWorkspacePortletLayouts(String workGroupWorkspacePortletLayouts) throws PhoenixException
    {
        setStringValue(SpwDef.ID_WorkGroupWorkspacePortletLayouts, workGroupWorkspacePortletLayouts);
    }

    public void  setExternalCRKey(String externalCRKey) throws PhoenixException
    {
        setStringValue(SpwDef.ID_ExternalCRKey, externalCRKey);
    }



    /**
     * Object Id of the WBS.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getWbsId() throws PhoenixException
    {
        return formatIntAsString(SpwDef.FLD_WbsId);
    }

    /**
     * Name of the project.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getProjectName() throws PhoenixException
    {
        return formatString(SpwDef.FLD_ProjectName);
    }

    /**
     * Are project resources checked out?
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getProjectCheckoutFlag() throws PhoenixException
    {
        // There is no setter for this field in this class, so it is read-only here.
        return formatEnum(SpwDef.FLD_ProjectCheckoutFlag);
            
    }

    /**
     * Status code, returned as the localized description of its
     * {@link StatusCode} value.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getStatusCode() throws PhoenixException
    {
        // Index 3 is the status code. No setter writes it in this class, and the raw value is
        // turned into a localized description.
        String sType = formatDefault(SpwDef.ID_StatusCode);
        StatusCode type = StatusCode.getStatusCode(sType);
        // The description depends on the session's string localizer, so the same record can read
        // differently in different sessions.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * Object Id of the workspace.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getWorkspaceId() throws PhoenixException
    {
        return formatIntAsString(SpwDef.FLD_WorkspaceId);
    }

    /**
     * Name of the Workspace.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getName() throws PhoenixException
    {
        return formatString(SpwDef.FLD_Name);
    }

    /**
     * Workspace type, returned as the localized description of its
     * {@link WorkspaceType} value.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getWorkspaceType() throws PhoenixException
    {
        // The raw value is read by index 6, the same index setWorkspaceType writes, then mapped to
        // the localized description.
        String sType = formatDefault(SpwDef.ID_WorkspaceType);
        WorkspaceType type = WorkspaceType.getWorkspaceType(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * Object Id of the project.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getProjectId() throws PhoenixException
    {
        return formatIntAsString(SpwDef.FLD_ProjectId);
    }

    /**
     * List of assigned activity object id's separated by ,
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    /**
     * @deprecated Instead call the method
     * {@link #getAssignedActivitiesIdArray()}
     */

    @Deprecated
    public String  getAssignedActivitiesIdList() throws PhoenixException
    {
        // This is the flat string in field 8 and is separate from the list in field 9.
        return formatString(SpwDef.FLD_AssignedActivitiesIdList);
    }

    public String  getAssignedActivitiesIdArray(int index) throws PhoenixException
    {
        // This returns a single item from list field 9 at the given index.
        return getListItem(SpwDef.ID_AssignedActivitiesIdArray, index);
    }

    public String[]  getAssignedActivitiesIdArray() throws PhoenixException
    {
    	// This returns the whole of list field 9 as an array.
    	return getStringArray(SpwDef.ID_AssignedActivitiesIdArray);
    }

	/**
	 * List of invited users object id's separated by ,
	 * 
	 * @return Value for this field, or null if no value exists for this
	 *         non-grouping field.
	 * 
	 * @throws PhoenixException
	 *             if an internal error occurs.
	 */
    /**
     * @deprecated Instead call the method
     * {@link #getInvitedUsersIdArray()}
     */

    @Deprecated
    public String  getInvitedUsersIdList() throws PhoenixException
    {
        return formatString(SpwDef.FLD_InvitedUsersIdList);
    }

    public String  getInvitedUsersIdArray(int index) throws PhoenixException
    {
        // This returns a single item from list field 11 at the given index.
        return getListItem(SpwDef.ID_InvitedUsersIdArray, index);
    }

    public String[]  getInvitedUsersIdArray() throws PhoenixException
    {
    	// This returns the whole of list field 11 as an array.
    	return getStringArray(SpwDef.ID_InvitedUsersIdArray);
    }

    /**
     * Date of last change.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getLastModifiedDate() throws PhoenixException
    {
        return formatDate(SpwDef.FLD_LastModifiedDate);
    }

    /**
     * User id of last updater of the record.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getLastModifiedBy() throws PhoenixException
    {
        return formatString(SpwDef.FLD_LastModifiedBy);
    }

    /**
     * string containing number of wide (e.g. 2) portlets on that page
     * then, wide portlet object ids, separated by comma ,
     * followed by narrowPortlets
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getWidePortlets() throws PhoenixException
    {
        return formatString(SpwDef.FLD_WidePortlets);
    }

    /**
     * string containing number of narrow (e.g. 5) portlets on that page
     * then, narrow portlet object ids,  page 1, separated by comma ,
     * followed by narrowPortlets, page 2, etc.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getNarrowPortlets() throws PhoenixException
    {
        return formatString(SpwDef.FLD_NarrowPortlets);
    }

    /**
     * number of rows in tables on work space pages.  memory required.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getNumberRowsInTable() throws PhoenixException
    {
        return formatInt(SpwDef.FLD_NumberRowsInTable);
    }

    /**
     * issue display portlet's preference.  memory required.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getIssuesDisplay() throws PhoenixException
    {
        return formatString(SpwDef.FLD_IssuesDisplay);
    }

    /**
     * documents portlet's preference.  memory required.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getDocumentsActivity() throws PhoenixException
    {
        return formatEnum(SpwDef.FLD_DocumentsActivity);
            
    }

    /**
     * issues location and visibility preference on spw portal page.  memory required.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getSpwPortalIssuesColumnInfo() throws PhoenixException
    {
        return formatString(SpwDef.FLD_SpwPortalIssuesColumnInfo);
    }

    /**
     * wbs id in process designer data base
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getInitiationId() throws PhoenixException
    {
        // Like the project checkout flag, this field has no setter in this class.
        return formatIntAsString(SpwDef.FLD_InitiationId);
    }

    /**
     * current process stage number.  "DONE"  "UNKNOWN"
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getCurrentStageNumber() throws PhoenixException
    {
        return formatString(SpwDef.FLD_CurrentStageNumber);
    }

    /**
     * flag talking about otow (open task on web client).  memory required.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getProcessFlag() throws PhoenixException
    {
        return formatString(SpwDef.FLD_ProcessFlag);
    }

    /**
     * legacy workflow name. e.g. otow-workflow. memory required.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getWorkflowName() throws PhoenixException
    {
        return formatString(SpwDef.FLD_WorkflowName);
    }

    /**
     * last sort column of issues.  may be actually a table column, or a grouping.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getIssuesSortBy() throws PhoenixException
    {
        return formatString(SpwDef.FLD_IssuesSortBy);
    }

    /**
     * sort order, ascending or descending, of issues.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getIssuesSortOrder() throws PhoenixException
    {
        // Index 27 is the same field setIssuesSortOrder writes; here it is read back as a
        // localized description.
        String sType = formatDefault(SpwDef.ID_IssuesSortOrder);
        SortOrder type = SortOrder.getSortOrder(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * show title band for issues grouping in portlet view.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getIssuesShowTitle() throws PhoenixException
    {
        return formatEnum(SpwDef.FLD_IssuesShowTitle);
            
    }

    /**
     * show rollup rows for issues grouping in porlet view.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getIssuesShowRollups() throws PhoenixException
    {
        return formatEnum(SpwDef.FLD_IssuesShowRollups);
            
    }

    /**
     * show code value in title band for issues
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getIssuesShowCodeValue() throws PhoenixException
    {
        return formatEnum(SpwDef.FLD_IssuesShowCodeValue);
            
    }

    /**
     * show code desc in title for issues
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getIssuesShowCodeDesc() throws PhoenixException
    {
        return formatEnum(SpwDef.FLD_IssuesShowCodeDesc);
            
    }

    /**
     * hide band for issues if empty before filter
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getIssuesHideBandIfEmpty() throws PhoenixException
    {
        return formatEnum(SpwDef.FLD_IssuesHideBandIfEmpty);
            
    }

    /**
     * string list of issue groups ( also the chart series  )
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getIssueGroups() throws PhoenixException
    {
        return formatString(SpwDef.FLD_IssueGroups);
    }

    /**
     * Filter criteria
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getIssuesFilter() throws PhoenixException
    {
        // This reads through formatStringValue to match setFilter2, not through formatString.
        return formatStringValue(SpwDef.FLD_IssuesFilter);
    }

    /**
     * Filter description
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getIssuesFilterDescription() throws PhoenixException
    {
        return formatString(SpwDef.FLD_IssuesFilterDescription);
    }

    /**
     * boolean to record and resore previous view type.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getSpwIssuesShowChartView() throws PhoenixException
    {
        return formatEnum(SpwDef.FLD_SpwIssuesShowChartView);
            
    }

    /**
     * color palette (color theme) used for issues chart view
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getSpwIssuesColorPalette() throws PhoenixException
    {
        // Index 37 must stay equal to the index setSpwIssuesColorPalette writes.
        String sType = formatDefault(SpwDef.ID_SpwIssuesColorPalette);
        ColorTheme type = ColorTheme.getColorTheme(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * chart type of issues chart view
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getSpwIssuesChartType() throws PhoenixException
    {
        // Index 38 must stay equal to the index setSpwIssuesChartType writes.
        String sType = formatDefault(SpwDef.ID_SpwIssuesChartType);
        ChartType type = ChartType.getChartType(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * layout information of the portlets in each of the tabs (WorkGroupWorkspace specific)
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getWorkGroupWorkspacePortletLayouts() throws PhoenixException
    {
        return formatString(SpwDef.FLD_WorkGroupWorkspacePortletLayouts);
    }

    public String  getExternalCRKey() throws PhoenixException
    {
        return formatString(SpwDef.FLD_ExternalCRKey);
    }

    /**
     * When the record was created.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getCreateDate() throws PhoenixException
    {
        // The create and update audit fields below have no setters in this class.
        return formatDate(SpwDef.FLD_CreateDate);
    }

    /**
     * When the record was last updated.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getLastUpdateDate() throws PhoenixException
    {
        return formatDate(SpwDef.FLD_LastUpdateDate);
    }

    /**
     * The user id that created the record.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getCreateUser() throws PhoenixException
    {
        return formatString(SpwDef.FLD_CreateUser);
    }

    /**
     * The user id that last updated the record.
     *
     * @return Value for this field, or null if no value
     * exists for this non-grouping field.
     *
     * @throws PhoenixException if an internal error occurs.
     */
    public String  getLastUpdateUser() throws PhoenixException
    {
        return formatString(SpwDef.FLD_LastUpdateUser);
    }
}
