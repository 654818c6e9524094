/*
 * Typed accessor layer over a business-object record describing a project issue. It holds links to
 * project, resource, activity, OBS, workspace, WBS and threshold records by ObjectId, display
 * names for those links, priority and status, dates, notes and threshold values. Each method
 * forwards to an inherited BusinessObject getter or setter keyed by a ProjectIssueDef field id, so
 * a set followed by a get on the same id goes through the same inherited store. Priority and
 * status are the only fields converted here: they are written as enum text after a null check and
 * turned back into enums on read. The audit fields, ProjectName and ResourceUserId have getters
 * only.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectIssueDef;

public class ProjectIssue extends BusinessObject {
  public ProjectIssue() throws PhoenixException
  {
    // A null id, cast to ObjectId to fix overload resolution, yields an instance not yet tied to a
    // stored object id.
    super(ProjectIssueDef.PROJECTISSUE_DEF, (com.pelsavia.common.value.ObjectId)null);
  }
  public ProjectIssue(com.pelsavia.common.value.ObjectId objID) throws PhoenixException
  {
    // Ties the instance to an existing object id; lookup and failure behavior sit in the
    // superclass constructor.
    super(ProjectIssueDef.PROJECTISSUE_DEF, objID);
  }
  public void setIssueId(com.pelsavia.common.value.ObjectId p_issueid)
      throws PhoenixException
  {
    setIdField(ProjectIssueDef.ID_IssueId, p_issueid);
  }
  public void setProjectId(com.pelsavia.common.value.ObjectId p_projectid)
      throws PhoenixException
  {
    setIdField(ProjectIssueDef.ID_ProjectId, p_projectid);
  }
  public void setProjectShortName(java.lang.String p_projectshortname)
      throws PhoenixException
  {
    // Display names such as this short name are stored independently of ProjectId; nothing in this
    // class keeps a name in step with its id.
    setStringField(ProjectIssueDef.ID_ProjectShortName, p_projectshortname);
  }
  public void setResourceId(com.pelsavia.common.value.ObjectId p_resourceid)
      throws PhoenixException
  {
    setIdField(ProjectIssueDef.ID_ResourceId, p_resourceid);
  }
  public void setResourceShortName(java.lang.String p_resourceshortname)
      throws PhoenixException
  {
    setStringField(ProjectIssueDef.ID_ResourceShortName, p_resourceshortname);
  }
  public void setResourceName(java.lang.String p_resourcename)
      throws PhoenixException
  {
    setStringField(ProjectIssueDef.ID_ResourceName, p_resourcename);
  }
  public void setActivityId(com.pelsavia.common.value.ObjectId p_activityid)
      throws PhoenixException
  {
    // ActivityId, ActivityName and ActivityCode are set by separate calls; none of these setters
    // fills in the others.
    setIdField(ProjectIssueDef.ID_ActivityId, p_activityid);
  }
  public void setObsId(com.pelsavia.common.value.ObjectId p_obsid)
      throws PhoenixException
  {
    setIdField(ProjectIssueDef.ID_ObsId, p_obsid);
  }
  public void setWorkspaceId(com.pelsavia.common.value.ObjectId p_workspaceid)
      throws PhoenixException
  {
    setIdField(ProjectIssueDef.ID_WorkspaceId, p_workspaceid);
  }
  public void setWorkspaceName(java.lang.String p_workspacename)
      throws PhoenixException
  {
    setStringField(ProjectIssueDef.ID_WorkspaceName, p_workspacename);
  }
  public void setIssueName(java.lang.String p_issuename)
      throws PhoenixException
  {
    setStringField(ProjectIssueDef.ID_IssueName, p_issuename);
  }
  public void setIssuePriority(com.pelsavia.enm.IssuePriority p_issuepriority)
      throws PhoenixException
  {
    // Rejects both a Java null and the enum's NULL constant with a PhoenixException before any
    // write, so this setter never writes either. For example, setIssuePriority(IssuePriority.NULL)
    // throws and the previously stored value stays.
    if (p_issuepriority == null || p_issuepriority == com.pelsavia.enm.IssuePriority.NULL)
    {
      throw new PhoenixException("IssuePriority cannot be null.");
    }
    // The priority is persisted as its toString() text in a string field, which getIssuePriority
    // later maps back to an enum.
    setStringField(ProjectIssueDef.ID_IssuePriority, p_issuepriority.toString());
  }
  public void setSortIssuePriority(int p_sortissuepriority)
      throws PhoenixException
  {
    // The sort key is a separate int field that setIssuePriority does not update, so the two can
    // disagree unless both are set.
    setInt(ProjectIssueDef.ID_SortIssuePriority, p_sortissuepriority);
  }
  public void setResolveDate(java.sql.Date p_resolvedate)
      throws PhoenixException
  {
    // A null date is passed straight to setDate; this method does no check of its own.
    setDate(ProjectIssueDef.ID_ResolveDate, p_resolvedate);
  }
  public void setResponsibleManager(java.lang.String p_responsiblemanager)
      throws PhoenixException
  {
    setStringField(ProjectIssueDef.ID_ResponsibleManager, p_responsiblemanager);
  }
  public void setWbsShortName(java.lang.String p_wbsshortname)
      throws PhoenixException
  {
    setStringField(ProjectIssueDef.ID_WbsShortName, p_wbsshortname);
  }
  public void setWbsName(java.lang.String p_wbsname)
      throws PhoenixException
  {
    setStringField(ProjectIssueDef.ID_WbsName, p_wbsname);
  }
  public void setAddedBy(java.lang.String p_addedby)
      throws PhoenixException
  {
    setStringField(ProjectIssueDef.ID_AddedBy, p_addedby);
  }
  public void setDateAdded(java.sql.Date p_dateadded)
      throws PhoenixException
  {
    // DateAdded and AddedBy are ordinary writable fields, separate from the read-only CreateDate
    // and CreateUser audit getters.
    setDate(ProjectIssueDef.ID_DateAdded, p_dateadded);
  }
  public void setNotes(com.pelsavia.common.value.LongString p_notes)
      throws PhoenixException
  {
    // Notes and RawTextNote are two separate LongString fields; writing one does not derive or
    // update the other in this class.
    setLongString(ProjectIssueDef.ID_Notes, p_notes);
  }
  public void setRawTextNote(com.pelsavia.common.value.LongString p_rawtextnote)
      throws PhoenixException
  {
    setLongString(ProjectIssueDef.ID_RawTextNote, p_rawtextnote);
  }
  public void setActivityName(java.lang.String p_activityname)
      throws PhoenixException
  {
    setStringField(ProjectIssueDef.ID_ActivityName, p_activityname);
  }
  public void setActivityCode(java.lang.String p_activitycode)
      throws PhoenixException
  {
    setStringField(ProjectIssueDef.ID_ActivityCode, p_activitycode);
  }
  public void setIssueStatusCode(com.pelsavia.enm.IssueStatusCode p_issuestatuscode)
      throws PhoenixException
  {
    if (p_issuestatuscode == null || p_issuestatuscode == com.pelsavia.enm.IssueStatusCode.NULL)
    {
      throw new PhoenixException("IssueStatusCode cannot be null.");
    }
    // Same guard as the priority setter: null or IssueStatusCode.NULL throws, and otherwise the
    // toString() text is stored.
    setStringField(ProjectIssueDef.ID_IssueStatusCode, p_issuestatuscode.toString());
  }
  public void setSortIssueStatusCode(int p_sortissuestatuscode)
      throws PhoenixException
  {
    // Independent of ID_IssueStatusCode, like the priority sort key.
    setInt(ProjectIssueDef.ID_SortIssueStatusCode, p_sortissuestatuscode);
  }
  public void setWbsId(com.pelsavia.common.value.ObjectId p_wbsid)
      throws PhoenixException
  {
    setIdField(ProjectIssueDef.ID_WbsId, p_wbsid);
  }
  public void setProjectWbsId(com.pelsavia.common.value.ObjectId p_projectwbsid)
      throws PhoenixException
  {
    // ProjectWbsId and WbsId are distinct fields, each with its own setter and getter.
    setIdField(ProjectIssueDef.ID_ProjectWbsId, p_projectwbsid);
  }
  public void setUpperThreshold(double p_upperthreshold)
      throws PhoenixException
  {
    // UpperThreshold, ActualValue and LowerThreshold are primitive doubles, so null cannot be
    // passed. No ordering between lower and upper is enforced here, so a lower value of 10.0 and
    // an upper value of 5.0 are both stored as given.
    setDouble(ProjectIssueDef.ID_UpperThreshold, p_upperthreshold);
  }
  public void setActualValue(double p_actualvalue)
      throws PhoenixException
  {
    setDouble(ProjectIssueDef.ID_ActualValue, p_actualvalue);
  }
  public void setLowerThreshold(double p_lowerthreshold)
      throws PhoenixException
  {
    setDouble(ProjectIssueDef.ID_LowerThreshold, p_lowerthreshold);
  }
  public void setUDFTypesAssigned(java.lang.String p_udftypesassigned)
      throws PhoenixException
  {
    // UDFTypesAssigned is kept as one plain string; this class neither parses nor validates its
    // content.
    setStringField(ProjectIssueDef.ID_UDFTypesAssigned, p_udftypesassigned);
  }
  public void setThresholdParameterId(com.pelsavia.common.value.ObjectId p_thresholdparameterid)
      throws PhoenixException
  {
    setIdField(ProjectIssueDef.ID_ThresholdParameterId, p_thresholdparameterid);
  }
  public void setThresholdId(com.pelsavia.common.value.ObjectId p_thresholdid)
      throws PhoenixException
  {
    // ThresholdId and ThresholdParameterId are written independently, with no check here that they
    // belong together.
    setIdField(ProjectIssueDef.ID_ThresholdId, p_thresholdid);
  }
  public void setIssueCount(int p_issuecount)
      throws PhoenixException
  {
    // IssueCount is passed on as given; this method itself does not check the sign.
    setInt(ProjectIssueDef.ID_IssueCount, p_issuecount);
  }
  public void setIsBaseline(com.pelsavia.common.value.YesNo p_isbaseline)
      throws PhoenixException
  {
    // IsBaseline is a YesNo value rather than a boolean, and it is passed through setYesNo
    // unchanged.
    setYesNo(ProjectIssueDef.ID_IsBaseline, p_isbaseline);
  }
  public com.pelsavia.common.value.ObjectId getIssueId()
      throws PhoenixException
  {
    return getIdField(ProjectIssueDef.ID_IssueId);
  }
  public com.pelsavia.common.value.ObjectId getProjectId()
      throws PhoenixException
  {
    return getIdField(ProjectIssueDef.ID_ProjectId);
  }
  public java.lang.String getProjectShortName()
      throws PhoenixException
  {
    return getString(ProjectIssueDef.ID_ProjectShortName);
  }
  public com.pelsavia.common.value.ObjectId getResourceId()
      throws PhoenixException
  {
    return getIdField(ProjectIssueDef.ID_ResourceId);
  }
  public java.lang.String getResourceShortName()
      throws PhoenixException
  {
    return getString(ProjectIssueDef.ID_ResourceShortName);
  }
  public java.lang.String getResourceName()
      throws PhoenixException
  {
    return getString(ProjectIssueDef.ID_ResourceName);
  }
  public com.pelsavia.common.value.ObjectId getResourceUserId()
      throws PhoenixException
  {
    // ResourceUserId is getter-only here; setResourceId does not write it.
    return getIdField(ProjectIssueDef.ID_ResourceUserId);
  }
  public com.pelsavia.common.value.ObjectId getActivityId()
      throws PhoenixException
  {
    return getIdField(ProjectIssueDef.ID_ActivityId);
  }
  public com.pelsavia.common.value.ObjectId getObsId()
      throws PhoenixException
  {
    return getIdField(ProjectIssueDef.ID_ObsId);
  }
  public com.pelsavia.common.value.ObjectId getWorkspaceId()
      throws PhoenixException
  {
    return getIdField(ProjectIssueDef.ID_WorkspaceId);
  }
  public java.lang.String getWorkspaceName()
      throws PhoenixException
  {
    return getString(ProjectIssueDef.ID_WorkspaceName);
  }
  public java.lang.String getIssueName()
      throws PhoenixException
  {
    return getString(ProjectIssueDef.ID_IssueName);
  }
  public com.pelsavia.enm.IssuePriority getIssuePriority()
      throws PhoenixException
  {
    // Reads the stored text, then maps it through IssuePriority.getIssuePriority; how text that
    // matches no constant is handled is up to that method.
    String sType = getString(ProjectIssueDef.ID_IssuePriority);
    return com.pelsavia.enm.IssuePriority.getIssuePriority(sType);
  }
  public int getSortIssuePriority()
      throws PhoenixException
  {
    return getInt(ProjectIssueDef.ID_SortIssuePriority);
  }
  public java.sql.Date getResolveDate()
      throws PhoenixException
  {
    return getDate(ProjectIssueDef.ID_ResolveDate);
  }
  public java.lang.String getResponsibleManager()
      throws PhoenixException
  {
    return getString(ProjectIssueDef.ID_ResponsibleManager);
  }
  public java.lang.String getWbsShortName()
      throws PhoenixException
  {
    return getString(ProjectIssueDef.ID_WbsShortName);
  }
  public java.lang.String getWbsName()
      throws PhoenixException
  {
    return getString(ProjectIssueDef.ID_WbsName);
  }
  public java.lang.String getProjectName()
      throws PhoenixException
  {
    // ProjectName has no setter in this class, unlike ProjectShortName.
    return getString(ProjectIssueDef.ID_ProjectName);
  }
  public java.lang.String getAddedBy()
      throws PhoenixException
  {
    return getString(ProjectIssueDef.ID_AddedBy);
  }
  public java.sql.Date getDateAdded()
      throws PhoenixException
  {
    return getDate(ProjectIssueDef.ID_DateAdded);
  }
  public com.pelsavia.common.value.LongString getNotes()
      throws PhoenixException
  {
    return getLongString(ProjectIssueDef.ID_Notes);
  }
  public com.pelsavia.common.value.LongString getRawTextNote()
      throws PhoenixException
  {
    return getLongString(ProjectIssueDef.ID_RawTextNote);
  }
  public java.lang.String getActivityName()
      throws PhoenixException
  {
    return getString(ProjectIssueDef.ID_ActivityName);
  }
  public java.lang.String getActivityCode()
      throws PhoenixException
  {
    return getString(ProjectIssueDef.ID_ActivityCode);
  }
  public com.pelsavia.enm.IssueStatusCode getIssueStatusCode()
      throws PhoenixException
  {
    String sType = getString(ProjectIssueDef.ID_IssueStatusCode);
    // Same read-then-map step as getIssuePriority, through IssueStatusCode.getIssueStatusCode.
    return com.pelsavia.enm.IssueStatusCode.getIssueStatusCode(sType);
  }
  public int getSortIssueStatusCode()
      throws PhoenixException
  {
    return getInt(ProjectIssueDef.ID_SortIssueStatusCode);
  }
  public com.pelsavia.common.value.ObjectId getWbsId()
      throws PhoenixException
  {
    return getIdField(ProjectIssueDef.ID_WbsId);
  }
  public com.pelsavia.common.value.ObjectId getProjectWbsId()
      throws PhoenixException
  {
    return getIdField(ProjectIssueDef.ID_ProjectWbsId);
  }
  public double getUpperThreshold()
      throws PhoenixException
  {
    // Returns a primitive double, so an unset field comes back as whatever getDouble yields for it
    // rather than null.
    return getDouble(ProjectIssueDef.ID_UpperThreshold);
  }
  public double getActualValue()
      throws PhoenixException
  {
    return getDouble(ProjectIssueDef.ID_ActualValue);
  }
  public double getLowerThreshold()
      throws PhoenixException
  {
    return getDouble(ProjectIssueDef.ID_LowerThreshold);
  }
  public java.lang.String getUDFTypesAssigned()
      throws PhoenixException
  {
    return getString(ProjectIssueDef.ID_UDFTypesAssigned);
  }
  public com.pelsavia.common.value.ObjectId getThresholdParameterId()
      throws PhoenixException
  {
    return getIdField(ProjectIssueDef.ID_ThresholdParameterId);
  }
  public com.pelsavia.common.value.ObjectId getThresholdId()
      throws PhoenixException
  {
    return getIdField(ProjectIssueDef.ID_ThresholdId);
  }
  public int getIssueCount()
      throws PhoenixException
  {
    return getInt(ProjectIssueDef.ID_IssueCount);
  }
  public java.sql.Date getCreateDate()
      throws PhoenixException
  {
    // The four audit getters from here on have no matching setters in this class.
    return getDate(ProjectIssueDef.ID_CreateDate);
  }
  public java.sql.Date getLastUpdateDate()
      throws PhoenixException
  {
    return getDate(ProjectIssueDef.ID_LastUpdateDate);
  }
  public java.lang.String getCreateUser()
      throws PhoenixException
  {
    return getString(ProjectIssueDef.ID_CreateUser);
  }
  public java.lang.String getLastUpdateUser()
      throws PhoenixException
  {
    return getString(ProjectIssueDef.ID_LastUpdateUser);
  }
  public com.pelsavia.common.value.YesNo getIsBaseline()
      throws PhoenixException
  {
    return getYesNo(ProjectIssueDef.ID_IsBaseline);
  }
}
