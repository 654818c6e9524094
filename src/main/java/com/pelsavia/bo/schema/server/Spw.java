package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.SpwDef;
import com.pelsavia.common.value.Filter;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ChartType;
import com.pelsavia.enm.ColorTheme;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.enm.StatusCode;
import com.pelsavia.enm.WorkspaceType;

import java.sql.Date;

/**
 * Server-side representation of the SPW business object and schema.
 */

public class Spw 
  extends BusinessObject 
{
  /**
   * Constructor.
   * 
   * @throws PhoenixException
   */
  public Spw() throws PhoenixException
  {
    // A null object id makes this a new instance that has not yet been given an identity. All
    // field access in this class goes through positions defined by SpwDef.SPW_DEF.
    super(SpwDef.SPW_DEF,null);
  }

  /**
   * Constructor.
   * 
   * @param objID the object id for this instance
   * @throws PhoenixException
   */
  public Spw(ObjectId objID) throws PhoenixException
  {
    // Binds this instance to an existing object id. Field positions still come from
    // SpwDef.SPW_DEF, so every index below must match that definition's field order.
    super(SpwDef.SPW_DEF,objID);
  }
  /**
   * Set the value of the ProjectName field.
   * 
   * @param projectName the new value of the ProjectName field
   * @throws PhoenixException
   */
  public void setProjectName(String projectName) throws PhoenixException
  {
    // Position 1 is shared with getProjectName. Renumbering a field means changing both its setter
    // and its getter, or they will read and write different columns.
    setStringField(SpwDef.ID_ProjectName,projectName);
  }

  /**
   * Set the value of the WorkspaceId field.
   * 
   * @param workspaceId the new value of the WorkspaceId field
   * @throws PhoenixException
   */
  public void setWorkspaceId(ObjectId workspaceId) throws PhoenixException
  {
    // Position 4 is the WorkspaceId slot that getWorkspaceId reads. Positions 0, 2 and 3 come
    // before it and have getters only, so this class never writes them.
    setIdField(SpwDef.ID_WorkspaceId,workspaceId);
  }

  /**
   * Set the value of the Name field.
   * 
   * @param name the new value of the Name field
   * @throws PhoenixException
   */
  public void setName(String name) throws PhoenixException
  {
    setStringField(SpwDef.ID_Name,name);
  }

  /**
   * Set the value of the WorkspaceType field.
   * 
   * @param workspaceType the new value of the WorkspaceType field
   * @throws PhoenixException
   */
  public void setWorkspaceType(WorkspaceType workspaceType) throws PhoenixException
  {
    // Both a Java null and the WorkspaceType.NULL constant are rejected. Without the second check,
    // a placeholder would be written into a field that must always hold a real workspace type.
    if (workspaceType == null ||
        workspaceType == WorkspaceType.NULL) {
      throw new PhoenixException("WorkspaceType cannot be null.");
    }
    // The enum is stored by its string form. getWorkspaceType turns it back through
    // WorkspaceType.getWorkspaceType, so the read only works if toString and that lookup agree on
    // the same text.
    setStringField(SpwDef.ID_WorkspaceType,workspaceType.toString());
  }

  /**
   * Set the value of the ProjectId field.
   * 
   * @param projectId the new value of the ProjectId field
   * @throws PhoenixException
   */
  public void setProjectId(ObjectId projectId) throws PhoenixException
  {
    setIdField(SpwDef.ID_ProjectId,projectId);
  }

  /**
   * Set the value of the AssignedActivitiesIdList field.
   * 
   * @param assignedActivitiesIdList the new value of the AssignedActivitiesIdList field
   * @throws PhoenixException
   */
  @Deprecated
  public void setAssignedActivitiesIdList(String assignedActivitiesIdList) throws PhoenixException
  {
    // Position 8 keeps the older single-string form of the assigned activity ids. The element-wise
    // form is at position 9, and the two are separate fields that this class never keeps in step.
    setStringField(SpwDef.ID_AssignedActivitiesIdList,assignedActivitiesIdList);
  }

  /**
   * Set the value of the AssignedActivitiesIdArray field.
   * 
   * @param index the index at which to set the element
   * @param assignedActivitiesIdArray the new value of the AssignedActivitiesIdArray field
   * @throws PhoenixException
   */
  public void setAssignedActivitiesIdArray(int index, String assignedActivitiesIdArray) throws PhoenixException
  {
    // Writes one element of the array field at position 9, not the whole field. The bounds and
    // growth rules for index are handled by the base class.
    setStringElement(SpwDef.ID_AssignedActivitiesIdArray,index,assignedActivitiesIdArray);
  }
  /**
   * Set the value of the InvitedUsersIdList field.
   * 
   * @param invitedUsersIdList the new value of the InvitedUsersIdList field
   * @throws PhoenixException
   */
  @Deprecated
  public void setInvitedUsersIdList(String invitedUsersIdList) throws PhoenixException
  {
    // Position 10 keeps the older single-string form of the invited user ids. The element-wise
    // form is at position 11, and nothing here copies one into the other.
    setStringField(SpwDef.ID_InvitedUsersIdList,invitedUsersIdList);
  }

  /**
   * Set the value of the InvitedUsersIdArray field.
   * 
   * @param index the index at which to set the element
   * @param invitedUsersIdArray the new value of the InvitedUsersIdArray field
   * @throws PhoenixException
   */
  public void setInvitedUsersIdArray(int index, String invitedUsersIdArray) throws PhoenixException
  {
    // Writes one element of the array field at position 11. getInvitedUsersIdArray reads the same
    // position with the same index.
    setStringElement(SpwDef.ID_InvitedUsersIdArray,index,invitedUsersIdArray);
  }
  /**
   * Set the value of the WorkspacePrefs field.
   * 
   * @param workspacePrefs the new value of the WorkspacePrefs field
   * @throws PhoenixException
   */
  public void setWorkspacePrefs(LongString workspacePrefs) throws PhoenixException
  {
    // Uses the LongString accessor rather than setStringField, so the matching getter must also
    // use getLongString for position 12.
    setLongString(SpwDef.ID_WorkspacePrefs,workspacePrefs);
  }

  /**
   * Set the value of the Settings field.
   * 
   * @param settings the new value of the Settings field
   * @throws PhoenixException
   */
  public void setSettings(LongString settings) throws PhoenixException
  {
    // Position 13 is also a LongString field and must be read back with getLongString.
    setLongString(SpwDef.ID_Settings,settings);
  }

  /**
   * Set the value of the LastModifiedDate field.
   * 
   * @param lastModifiedDate the new value of the LastModifiedDate field
   * @throws PhoenixException
   */
  public void setLastModifiedDate(Date lastModifiedDate) throws PhoenixException
  {
    // The value is a java.sql.Date, which is what getDate returns for position 14.
    setDate(SpwDef.ID_LastModifiedDate,lastModifiedDate);
  }

  /**
   * Set the value of the LastModifiedBy field.
   * 
   * @param lastModifiedBy the new value of the LastModifiedBy field
   * @throws PhoenixException
   */
  public void setLastModifiedBy(String lastModifiedBy) throws PhoenixException
  {
    setStringField(SpwDef.ID_LastModifiedBy,lastModifiedBy);
  }

  /**
   * Set the value of the WidePortlets field.
   * 
   * @param widePortlets the new value of the WidePortlets field
   * @throws PhoenixException
   */
  public void setWidePortlets(String widePortlets) throws PhoenixException
  {
    setStringField(SpwDef.ID_WidePortlets,widePortlets);
  }

  /**
   * Set the value of the NarrowPortlets field.
   * 
   * @param narrowPortlets the new value of the NarrowPortlets field
   * @throws PhoenixException
   */
  public void setNarrowPortlets(String narrowPortlets) throws PhoenixException
  {
    setStringField(SpwDef.ID_NarrowPortlets,narrowPortlets);
  }

  /**
   * Set the value of the NumberRowsInTable field.
   * 
   * @param numberRowsInTable the new value of the NumberRowsInTable field
   * @throws PhoenixException
   */
  public void setNumberRowsInTable(int numberRowsInTable) throws PhoenixException
  {
    // Position 14 holds a date, position 18 an int; each position is read and written only with
    // the accessor for its own type.
    setInt(SpwDef.ID_NumberRowsInTable,numberRowsInTable);
  }

  /**
   * Set the value of the IssuesDisplay field.
   * 
   * @param issuesDisplay the new value of the IssuesDisplay field
   * @throws PhoenixException
   */
  public void setIssuesDisplay(String issuesDisplay) throws PhoenixException
  {
    setStringField(SpwDef.ID_IssuesDisplay,issuesDisplay);
  }

  /**
   * Set the value of the DocumentsActivity field.
   * 
   * @param documentsActivity the new value of the DocumentsActivity field
   * @throws PhoenixException
   */
  public void setDocumentsActivity(boolean documentsActivity) throws PhoenixException
  {
    setBooleanField(SpwDef.ID_DocumentsActivity,documentsActivity);
  }

  /**
   * Set the value of the SpwPortalIssuesColumnInfo field.
   * 
   * @param spwPortalIssuesColumnInfo the new value of the SpwPortalIssuesColumnInfo field
   * @throws PhoenixException
   */
  public void setSpwPortalIssuesColumnInfo(String spwPortalIssuesColumnInfo) throws PhoenixException
  {
    setStringField(SpwDef.ID_SpwPortalIssuesColumnInfo,spwPortalIssuesColumnInfo);
  }

  /**
   * Set the value of the ProcessFlag field.
   * 
   * @param processFlag the new value of the ProcessFlag field
   * @throws PhoenixException
   */
  public void setProcessFlag(String processFlag) throws PhoenixException
  {
    // Positions 22 and 23 come before this one and are read-only here (InitiationId and
    // CurrentStageNumber). This setter jumps straight from 21 to 24.
    setStringField(SpwDef.ID_ProcessFlag,processFlag);
  }

  /**
   * Set the value of the IssuesSortBy field.
   * 
   * @param issuesSortBy the new value of the IssuesSortBy field
   * @throws PhoenixException
   */
  public void setIssuesSortBy(String issuesSortBy) throws PhoenixException
  {
    // Position 25 (WorkflowName) is read-only here, so the numbering goes from 24 to 26.
    setStringField(SpwDef.ID_IssuesSortBy,issuesSortBy);
  }

  /**
   * Set the value of the IssuesSortOrder field.
   * 
   * @param issuesSortOrder the new value of the IssuesSortOrder field
   * @throws PhoenixException
   */
  public void setIssuesSortOrder(SortOrder issuesSortOrder) throws PhoenixException
  {
    // Stored by the enum's string form. Unlike the WorkspaceType, ColorTheme and ChartType
    // setters, there is no check for a NULL constant here, so that constant's text can be stored
    // as it stands.
    setStringField(SpwDef.ID_IssuesSortOrder,issuesSortOrder.toString());
  }

  /**
   * Set the value of the IssuesShowTitle field.
   * 
   * @param issuesShowTitle the new value of the IssuesShowTitle field
   * @throws PhoenixException
   */
  public void setIssuesShowTitle(boolean issuesShowTitle) throws PhoenixException
  {
    setBooleanField(SpwDef.ID_IssuesShowTitle,issuesShowTitle);
  }

  /**
   * Set the value of the IssuesShowRollups field.
   * 
   * @param issuesShowRollups the new value of the IssuesShowRollups field
   * @throws PhoenixException
   */
  public void setIssuesShowRollups(boolean issuesShowRollups) throws PhoenixException
  {
    setBooleanField(SpwDef.ID_IssuesShowRollups,issuesShowRollups);
  }

  /**
   * Set the value of the IssuesShowCodeValue field.
   * 
   * @param issuesShowCodeValue the new value of the IssuesShowCodeValue field
   * @throws PhoenixException
   */
  public void setIssuesShowCodeValue(boolean issuesShowCodeValue) throws PhoenixException
  {
    setBooleanField(SpwDef.ID_IssuesShowCodeValue,issuesShowCodeValue);
  }

  /**
   * Set the value of the IssuesShowCodeDesc field.
   * 
   * @param issuesShowCodeDesc the new value of the IssuesShowCodeDesc field
   * @throws PhoenixException
   */
  public void setIssuesShowCodeDesc(boolean issuesShowCodeDesc) throws PhoenixException
  {
    setBooleanField(SpwDef.ID_IssuesShowCodeDesc,issuesShowCodeDesc);
  }

  /**
   * Set the value of the IssuesHideBandIfEmpty field.
   * 
   * @param issuesHideBandIfEmpty the new value of the IssuesHideBandIfEmpty field
   * @throws PhoenixException
   */
  public void setIssuesHideBandIfEmpty(boolean issuesHideBandIfEmpty) throws PhoenixException
  {
    setBooleanField(SpwDef.ID_IssuesHideBandIfEmpty,issuesHideBandIfEmpty);
  }

  /**
   * Set the value of the IssueGroups field.
   * 
   * @param issueGroups the new value of the IssueGroups field
   * @throws PhoenixException
   */
  public void setIssueGroups(String issueGroups) throws PhoenixException
  {
    setStringField(SpwDef.ID_IssueGroups,issueGroups);
  }

  /**
   * Set the value of the IssuesFilter field.
   * 
   * @param issuesFilter the new value of the IssuesFilter field
   * @throws PhoenixException
   */
  public void setIssuesFilter(Filter issuesFilter) throws PhoenixException
  {
    // Filter values go through setFilter and come back through getFilterField at the same position
    // 34.
    setFilter(SpwDef.ID_IssuesFilter,issuesFilter);
  }

  /**
   * Set the value of the IssuesFilterDescription field.
   * 
   * @param issuesFilterDescription the new value of the IssuesFilterDescription field
   * @throws PhoenixException
   */
  public void setIssuesFilterDescription(String issuesFilterDescription) throws PhoenixException
  {
    setStringField(SpwDef.ID_IssuesFilterDescription,issuesFilterDescription);
  }

  /**
   * Set the value of the SpwIssuesShowChartView field.
   * 
   * @param spwIssuesShowChartView the new value of the SpwIssuesShowChartView field
   * @throws PhoenixException
   */
  public void setSpwIssuesShowChartView(boolean spwIssuesShowChartView) throws PhoenixException
  {
    setBooleanField(SpwDef.ID_SpwIssuesShowChartView,spwIssuesShowChartView);
  }

  /**
   * Set the value of the SpwIssuesColorPalette field.
   * 
   * @param spwIssuesColorPalette the new value of the SpwIssuesColorPalette field
   * @throws PhoenixException
   */
  public void setSpwIssuesColorPalette(ColorTheme spwIssuesColorPalette) throws PhoenixException
  {
    // Both a Java null and ColorTheme.NULL are refused, so position 37 only ever receives a real
    // theme through this setter.
    if (spwIssuesColorPalette == null ||
        spwIssuesColorPalette == ColorTheme.NULL) {
      throw new PhoenixException("SpwIssuesColorPalette cannot be null.");
    }
    // Stored as text; getSpwIssuesColorPalette maps it back with ColorTheme.getColorTheme.
    setStringField(SpwDef.ID_SpwIssuesColorPalette,spwIssuesColorPalette.toString());
  }

  /**
   * Set the value of the SpwIssuesChartType field.
   * 
   * @param spwIssuesChartType the new value of the SpwIssuesChartType field
   * @throws PhoenixException
   */
  public void setSpwIssuesChartType(ChartType spwIssuesChartType) throws PhoenixException
  {
    // Same guard as the palette setter: both null and ChartType.NULL throw before anything is
    // written.
    if (spwIssuesChartType == null ||
        spwIssuesChartType == ChartType.NULL) {
      throw new PhoenixException("SpwIssuesChartType cannot be null.");
    }
    // Stored as text; getSpwIssuesChartType maps it back with ChartType.getChartType.
    setStringField(SpwDef.ID_SpwIssuesChartType,spwIssuesChartType.toString());
  }

  /**
   * Set the value of the WorkGroupWorkspacePortletLayouts field.
   * 
   * @param workGroupWorkspacePortletLayouts the new value of the WorkGroupWorkspacePortletLayouts field
   * @throws PhoenixException
   */
  public void setWorkGroupWorkspacePortletLayouts(String workGroupWorkspacePortletLayouts) throws PhoenixException
  {
    setStringField(SpwDef.ID_WorkGroupWorkspacePortletLayouts,workGroupWorkspacePortletLayouts);
  }

  /**
   * Set the value of the ExternalCRKey field.
   * 
   * @param externalCRKey the new value of the ExternalCRKey field
   * @throws PhoenixException
   */
  public void setExternalCRKey(String externalCRKey) throws PhoenixException
  {
    // Position 40 is the last one with a setter. Positions 41 to 44 (create and update date and
    // user) are read-only through this class.
    setStringField(SpwDef.ID_ExternalCRKey,externalCRKey);
  }

  /**
   * Get the value of the WbsId field.
   * 
   * @return the WbsId field
   * @throws PhoenixException
   */
  public ObjectId getWbsId() throws PhoenixException
  {
    // Position 0 has no setter in this class, so WbsId can only be read here.
    return getIdField(SpwDef.ID_WbsId);

  }
  /**
   * Get the value of the ProjectName field.
   * 
   * @return the ProjectName field
   * @throws PhoenixException
   */
  public String getProjectName() throws PhoenixException
  {
    return getString(SpwDef.ID_ProjectName);

  }
  /**
   * Get the value of the ProjectCheckoutFlag field.
   * 
   * @return the ProjectCheckoutFlag field
   * @throws PhoenixException
   */
  public boolean getProjectCheckoutFlag() throws PhoenixException
  {
    // Position 2 is read-only here. The flag is whatever the stored record holds.
    return getBooleanField(SpwDef.ID_ProjectCheckoutFlag);

  }
  /**
   * Get the value of the StatusCode field.
   * 
   * @return the StatusCode field
   * @throws PhoenixException
   */
  public StatusCode getStatusCode() throws PhoenixException
  {
     // The status code is kept as text at position 3. It has no setter in this class.
     String sType = getString(SpwDef.ID_StatusCode);
     // Turns the stored text back into a StatusCode. Stored text that the lookup does not
     // recognise is handled by StatusCode.getStatusCode.
     return StatusCode.getStatusCode(sType);

  }
  /**
   * Get the value of the WorkspaceId field.
   * 
   * @return the WorkspaceId field
   * @throws PhoenixException
   */
  public ObjectId getWorkspaceId() throws PhoenixException
  {
    return getIdField(SpwDef.ID_WorkspaceId);

  }
  /**
   * Get the value of the Name field.
   * 
   * @return the Name field
   * @throws PhoenixException
   */
  public String getName() throws PhoenixException
  {
    return getString(SpwDef.ID_Name);

  }
  /**
   * Get the value of the WorkspaceType field.
   * 
   * @return the WorkspaceType field
   * @throws PhoenixException
   */
  public WorkspaceType getWorkspaceType() throws PhoenixException
  {
     // The stored text is read first so the enum lookup below gets the raw stored value.
     String sType = getString(SpwDef.ID_WorkspaceType);
     return WorkspaceType.getWorkspaceType(sType);

  }
  /**
   * Get the value of the ProjectId field.
   * 
   * @return the ProjectId field
   * @throws PhoenixException
   */
  public ObjectId getProjectId() throws PhoenixException
  {
    return getIdField(SpwDef.ID_ProjectId);

  }
  /**
   * Get the value of the AssignedActivitiesIdList field.
   * 
   * @return the AssignedActivitiesIdList field
   * @throws PhoenixException
   */
  @Deprecated
  public String getAssignedActivitiesIdList() throws PhoenixException
  {
    return getString(SpwDef.ID_AssignedActivitiesIdList);

  }
  /**
   * Get the value of the AssignedActivitiesIdArray field.
   * 
   * @return the AssignedActivitiesIdArray field
   * @throws PhoenixException
   */
  public String getAssignedActivitiesIdArray(int index) throws PhoenixException
  {
    // Reads one element of the position 9 array field. The index must match the one used with
    // setAssignedActivitiesIdArray.
    return getStringElement(SpwDef.ID_AssignedActivitiesIdArray, index);

  }
  /**
   * Get the value of the InvitedUsersIdList field.
   * 
   * @return the InvitedUsersIdList field
   * @throws PhoenixException
   */
  @Deprecated
  public String getInvitedUsersIdList() throws PhoenixException
  {
    return getString(SpwDef.ID_InvitedUsersIdList);

  }
  /**
   * Get the value of the InvitedUsersIdArray field.
   * 
   * @return the InvitedUsersIdArray field
   * @throws PhoenixException
   */
  public String getInvitedUsersIdArray(int index) throws PhoenixException
  {
    return getStringElement(SpwDef.ID_InvitedUsersIdArray, index);

  }
  /**
   * Get the value of the WorkspacePrefs field.
   * 
   * @return the WorkspacePrefs field
   * @throws PhoenixException
   */
  public LongString getWorkspacePrefs() throws PhoenixException
  {
    return getLongString(SpwDef.ID_WorkspacePrefs);

  }
  /**
   * Get the value of the Settings field.
   * 
   * @return the Settings field
   * @throws PhoenixException
   */
  public LongString getSettings() throws PhoenixException
  {
    return getLongString(SpwDef.ID_Settings);

  }
  /**
   * Get the value of the LastModifiedDate field.
   * 
   * @return the LastModifiedDate field
   * @throws PhoenixException
   */
  public Date getLastModifiedDate() throws PhoenixException
  {
    return getDate(SpwDef.ID_LastModifiedDate);

  }
  /**
   * Get the value of the LastModifiedBy field.
   * 
   * @return the LastModifiedBy field
   * @throws PhoenixException
   */
  public String getLastModifiedBy() throws PhoenixException
  {
    return getString(SpwDef.ID_LastModifiedBy);

  }
  /**
   * Get the value of the WidePortlets field.
   * 
   * @return the WidePortlets field
   * @throws PhoenixException
   */
  public String getWidePortlets() throws PhoenixException
  {
    return getString(SpwDef.ID_WidePortlets);

  }
  /**
   * Get the value of the NarrowPortlets field.
   * 
   * @return the NarrowPortlets field
   * @throws PhoenixException
   */
  public String getNarrowPortlets() throws PhoenixException
  {
    return getString(SpwDef.ID_NarrowPortlets);

  }
  /**
   * Get the value of the NumberRowsInTable field.
   * 
   * @return the NumberRowsInTable field
   * @throws PhoenixException
   */
  public int getNumberRowsInTable() throws PhoenixException
  {
    return getInt(SpwDef.ID_NumberRowsInTable);

  }
  /**
   * Get the value of the IssuesDisplay field.
   * 
   * @return the IssuesDisplay field
   * @throws PhoenixException
   */
  public String getIssuesDisplay() throws PhoenixException
  {
    return getString(SpwDef.ID_IssuesDisplay);

  }
  /**
   * Get the value of the DocumentsActivity field.
   * 
   * @return the DocumentsActivity field
   * @throws PhoenixException
   */
  public boolean getDocumentsActivity() throws PhoenixException
  {
    return getBooleanField(SpwDef.ID_DocumentsActivity);

  }
  /**
   * Get the value of the SpwPortalIssuesColumnInfo field.
   * 
   * @return the SpwPortalIssuesColumnInfo field
   * @throws PhoenixException
   */
  public String getSpwPortalIssuesColumnInfo() throws PhoenixException
  {
    return getString(SpwDef.ID_SpwPortalIssuesColumnInfo);

  }
  /**
   * Get the value of the InitiationId field.
   * 
   * @return the InitiationId field
   * @throws PhoenixException
   */
  public ObjectId getInitiationId() throws PhoenixException
  {
    // Read-only position, set outside this class.
    return getIdField(SpwDef.ID_InitiationId);

  }
  /**
   * Get the value of the CurrentStageNumber field.
   * 
   * @return the CurrentStageNumber field
   * @throws PhoenixException
   */
  public String getCurrentStageNumber() throws PhoenixException
  {
    // Held as a String, not a number, so any arithmetic on it is up to the caller.
    return getString(SpwDef.ID_CurrentStageNumber);

  }
  /**
   * Get the value of the ProcessFlag field.
   * 
   * @return the ProcessFlag field
   * @throws PhoenixException
   */
  public String getProcessFlag() throws PhoenixException
  {
    return getString(SpwDef.ID_ProcessFlag);

  }
  /**
   * Get the value of the WorkflowName field.
   * 
   * @return the WorkflowName field
   * @throws PhoenixException
   */
  public String getWorkflowName() throws PhoenixException
  {
    // Read-only position, set outside this class.
    return getString(SpwDef.ID_WorkflowName);

  }
  /**
   * Get the value of the IssuesSortBy field.
   * 
   * @return the IssuesSortBy field
   * @throws PhoenixException
   */
  public String getIssuesSortBy() throws PhoenixException
  {
    return getString(SpwDef.ID_IssuesSortBy);

  }
  /**
   * Get the value of the IssuesSortOrder field.
   * 
   * @return the IssuesSortOrder field
   * @throws PhoenixException
   */
  public SortOrder getIssuesSortOrder() throws PhoenixException
  {
     // Reads the text written by setIssuesSortOrder, which stores SortOrder.toString().
     String sType = getString(SpwDef.ID_IssuesSortOrder);
     return SortOrder.getSortOrder(sType);

  }
  /**
   * Get the value of the IssuesShowTitle field.
   * 
   * @return the IssuesShowTitle field
   * @throws PhoenixException
   */
  public boolean getIssuesShowTitle() throws PhoenixException
  {
    return getBooleanField(SpwDef.ID_IssuesShowTitle);

  }
  /**
   * Get the value of the IssuesShowRollups field.
   * 
   * @return the IssuesShowRollups field
   * @throws PhoenixException
   */
  public boolean getIssuesShowRollups() throws PhoenixException
  {
    return getBooleanField(SpwDef.ID_IssuesShowRollups);

  }
  /**
   * Get the value of the IssuesShowCodeValue field.
   * 
   * @return the IssuesShowCodeValue field
   * @throws PhoenixException
   */
  public boolean getIssuesShowCodeValue() throws PhoenixException
  {
    return getBooleanField(SpwDef.ID_IssuesShowCodeValue);

  }
  /**
   * Get the value of the IssuesShowCodeDesc field.
   * 
   * @return the IssuesShowCodeDesc field
   * @throws PhoenixException
   */
  public boolean getIssuesShowCodeDesc() throws PhoenixException
  {
    return getBooleanField(SpwDef.ID_IssuesShowCodeDesc);

  }
  /**
   * Get the value of the IssuesHideBandIfEmpty field.
   * 
   * @return the IssuesHideBandIfEmpty field
   * @throws PhoenixException
   */
  public boolean getIssuesHideBandIfEmpty() throws PhoenixException
  {
    return getBooleanField(SpwDef.ID_IssuesHideBandIfEmpty);

  }
  /**
   * Get the value of the IssueGroups field.
   * 
   * @return the IssueGroups field
   * @throws PhoenixException
   */
  public String getIssueGroups() throws PhoenixException
  {
    return getString(SpwDef.ID_IssueGroups);

  }
  /**
   * Get the value of the IssuesFilter field.
   * 
   * @return the IssuesFilter field
   * @throws PhoenixException
   */
  public Filter getIssuesFilter() throws PhoenixException
  {
    return getFilterField(SpwDef.ID_IssuesFilter);

  }
  /**
   * Get the value of the IssuesFilterDescription field.
   * 
   * @return the IssuesFilterDescription field
   * @throws PhoenixException
   */
  public String getIssuesFilterDescription() throws PhoenixException
  {
    return getString(SpwDef.ID_IssuesFilterDescription);

  }
  /**
   * Get the value of the SpwIssuesShowChartView field.
   * 
   * @return the SpwIssuesShowChartView field
   * @throws PhoenixException
   */
  public boolean getSpwIssuesShowChartView() throws PhoenixException
  {
    return getBooleanField(SpwDef.ID_SpwIssuesShowChartView);

  }
  /**
   * Get the value of the SpwIssuesColorPalette field.
   * 
   * @return the SpwIssuesColorPalette field
   * @throws PhoenixException
   */
  public ColorTheme getSpwIssuesColorPalette() throws PhoenixException
  {
     String sType = getString(SpwDef.ID_SpwIssuesColorPalette);
     // Reverses the toString stored by setSpwIssuesColorPalette. Because the setter refuses
     // ColorTheme.NULL, values written through this class never map back to that constant.
     return ColorTheme.getColorTheme(sType);

  }
  /**
   * Get the value of the SpwIssuesChartType field.
   * 
   * @return the SpwIssuesChartType field
   * @throws PhoenixException
   */
  public ChartType getSpwIssuesChartType() throws PhoenixException
  {
     String sType = getString(SpwDef.ID_SpwIssuesChartType);
     // Reverses the toString stored by setSpwIssuesChartType. Because the setter refuses
     // ChartType.NULL, values written through this class never map back to that constant.
     return ChartType.getChartType(sType);

  }
  /**
   * Get the value of the WorkGroupWorkspacePortletLayouts field.
   * 
   * @return the WorkGroupWorkspacePortletLayouts field
   * @throws PhoenixException
   */
  public String getWorkGroupWorkspacePortletLayouts() throws PhoenixException
  {
    return getString(SpwDef.ID_WorkGroupWorkspacePortletLayouts);

  }
  /**
   * Get the value of the ExternalCRKey field.
   * 
   * @return the ExternalCRKey field
   * @throws PhoenixException
   */
  public String getExternalCRKey() throws PhoenixException
  {
    return getString(SpwDef.ID_ExternalCRKey);

  }
  /**
   * Get the value of the CreateDate field.
   * 
   * @return the CreateDate field
   * @throws PhoenixException
   */
  public Date getCreateDate() throws PhoenixException
  {
    // Positions 41 to 44 have getters only. They are filled outside this class and are distinct
    // from LastModifiedDate and LastModifiedBy at positions 14 and 15.
    return getDate(SpwDef.ID_CreateDate);

  }
  /**
   * Get the value of the LastUpdateDate field.
   * 
   * @return the LastUpdateDate field
   * @throws PhoenixException
   */
  public Date getLastUpdateDate() throws PhoenixException
  {
    return getDate(SpwDef.ID_LastUpdateDate);

  }
  /**
   * Get the value of the CreateUser field.
   * 
   * @return the CreateUser field
   * @throws PhoenixException
   */
  public String getCreateUser() throws PhoenixException
  {
    return getString(SpwDef.ID_CreateUser);

  }
  /**
   * Get the value of the LastUpdateUser field.
   * 
   * @return the LastUpdateUser field
   * @throws PhoenixException
   */
  public String getLastUpdateUser() throws PhoenixException
  {
    return getString(SpwDef.ID_LastUpdateUser);

  }
}
