package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectIssueDef;

/**
 * Typed accessors over the ProjectIssue definition; each call names a field by position, so
 * reordering the definition silently rebinds every method here.
 */
public class ProjectIssue extends BusinessObject {
  public ProjectIssue() throws PhoenixException
  {
    super(ProjectIssueDef.PROJECTISSUE_DEF, (com.pelsavia.common.value.ObjectId)null);
  }
  public ProjectIssue(com.pelsavia.common.value.ObjectId objID) throws PhoenixException
  {
    super(ProjectIssueDef.PROJECTISSUE_DEF, objID);
  }
  public void setIssueId(com.pelsavia.common.value.ObjectId p_issueid)
      throws PhoenixException
  {
    setIdField(0, p_issueid);
  }
  public void setProjectId(com.pelsavia.common.value.ObjectId p_projectid)
      throws PhoenixException
  {
    setIdField(1, p_projectid);
  }
  public void setProjectShortName(java.lang.String p_projectshortname)
      throws PhoenixException
  {
    setStringField(2, p_projectshortname);
  }
  public void setResourceId(com.pelsavia.common.value.ObjectId p_resourceid)
      throws PhoenixException
  {
    setIdField(3, p_resourceid);
  }
  public void setResourceShortName(java.lang.String p_resourceshortname)
      throws PhoenixException
  {
    setStringField(4, p_resourceshortname);
  }
  public void setResourceName(java.lang.String p_resourcename)
      throws PhoenixException
  {
    setStringField(5, p_resourcename);
  }
  /**
   * Position 6 is skipped; the resource user id is only readable, through getResourceUserId.
   */
  public void setActivityId(com.pelsavia.common.value.ObjectId p_activityid)
      throws PhoenixException
  {
    setIdField(7, p_activityid);
  }
  public void setObsId(com.pelsavia.common.value.ObjectId p_obsid)
      throws PhoenixException
  {
    setIdField(8, p_obsid);
  }
  public void setWorkspaceId(com.pelsavia.common.value.ObjectId p_workspaceid)
      throws PhoenixException
  {
    setIdField(9, p_workspaceid);
  }
  public void setWorkspaceName(java.lang.String p_workspacename)
      throws PhoenixException
  {
    setStringField(10, p_workspacename);
  }
  public void setIssueName(java.lang.String p_issuename)
      throws PhoenixException
  {
    setStringField(11, p_issuename);
  }
  /**
   * Null and the NULL constant are both rejected with a PhoenixException before anything is
   * written, so this field can never be cleared through this setter.
   */
  public void setIssuePriority(com.pelsavia.enm.IssuePriority p_issuepriority)
      throws PhoenixException
  {
    if (p_issuepriority == null || p_issuepriority == com.pelsavia.enm.IssuePriority.NULL)
    {
      throw new PhoenixException("IssuePriority cannot be null.");
    }
    // The enum is stored as its string form; getIssuePriority turns it back through
    // IssuePriority.getIssuePriority, so the two conversions must agree.
    setStringField(12, p_issuepriority.toString());
  }
  /**
   * Stored separately from the priority text and never derived from it here; callers must keep the
   * two consistent.
   */
  public void setSortIssuePriority(int p_sortissuepriority)
      throws PhoenixException
  {
    setInt(13, p_sortissuepriority);
  }
  public void setResolveDate(java.sql.Date p_resolvedate)
      throws PhoenixException
  {
    setDate(14, p_resolvedate);
  }
  public void setResponsibleManager(java.lang.String p_responsiblemanager)
      throws PhoenixException
  {
    setStringField(15, p_responsiblemanager);
  }
  public void setWbsShortName(java.lang.String p_wbsshortname)
      throws PhoenixException
  {
    setStringField(16, p_wbsshortname);
  }
  public void setWbsName(java.lang.String p_wbsname)
      throws PhoenixException
  {
    setStringField(17, p_wbsname);
  }
  /**
   * Position 18 (project name) is skipped and has only a getter.
   */
  public void setAddedBy(java.lang.String p_addedby)
      throws PhoenixException
  {
    setStringField(19, p_addedby);
  }
  public void setDateAdded(java.sql.Date p_dateadded)
      throws PhoenixException
  {
    setDate(20, p_dateadded);
  }
  public void setNotes(com.pelsavia.common.value.LongString p_notes)
      throws PhoenixException
  {
    setLongString(21, p_notes);
  }
  public void setRawTextNote(com.pelsavia.common.value.LongString p_rawtextnote)
      throws PhoenixException
  {
    setLongString(22, p_rawtextnote);
  }
  public void setActivityName(java.lang.String p_activityname)
      throws PhoenixException
  {
    setStringField(23, p_activityname);
  }
  public void setActivityCode(java.lang.String p_activitycode)
      throws PhoenixException
  {
    setStringField(24, p_activitycode);
  }
  /**
   * Same rule as the priority: null or NULL is refused and the field keeps its prior value.
   */
  public void setIssueStatusCode(com.pelsavia.enm.IssueStatusCode p_issuestatuscode)
      throws PhoenixException
  {
    if (p_issuestatuscode == null || p_issuestatuscode == com.pelsavia.enm.IssueStatusCode.NULL)
    {
      throw new PhoenixException("IssueStatusCode cannot be null.");
    }
    // Read back through IssueStatusCode.getIssueStatusCode, which must accept exactly what
    // toString writes.
    setStringField(25, p_issuestatuscode.toString());
  }
  /**
   * Kept in a separate field from the status text; nothing here keeps the two in step.
   */
  public void setSortIssueStatusCode(int p_sortissuestatuscode)
      throws PhoenixException
  {
    setInt(26, p_sortissuestatuscode);
  }
  public void setWbsId(com.pelsavia.common.value.ObjectId p_wbsid)
      throws PhoenixException
  {
    setIdField(27, p_wbsid);
  }
  public void setProjectWbsId(com.pelsavia.common.value.ObjectId p_projectwbsid)
      throws PhoenixException
  {
    setIdField(28, p_projectwbsid);
  }
  public void setUpperThreshold(double p_upperthreshold)
      throws PhoenixException
  {
    setDouble(29, p_upperthreshold);
  }
  public void setActualValue(double p_actualvalue)
      throws PhoenixException
  {
    setDouble(30, p_actualvalue);
  }
  public void setLowerThreshold(double p_lowerthreshold)
      throws PhoenixException
  {
    setDouble(31, p_lowerthreshold);
  }
  public void setUDFTypesAssigned(java.lang.String p_udftypesassigned)
      throws PhoenixException
  {
    setStringField(32, p_udftypesassigned);
  }
  public void setThresholdParameterId(com.pelsavia.common.value.ObjectId p_thresholdparameterid)
      throws PhoenixException
  {
    setIdField(33, p_thresholdparameterid);
  }
  public void setThresholdId(com.pelsavia.common.value.ObjectId p_thresholdid)
      throws PhoenixException
  {
    setIdField(34, p_thresholdid);
  }
  public void setIssueCount(int p_issuecount)
      throws PhoenixException
  {
    setInt(35, p_issuecount);
  }
  /**
   * Position 40 is written directly; positions 36 to 39 have getters only.
   */
  public void setIsBaseline(com.pelsavia.common.value.YesNo p_isbaseline)
      throws PhoenixException
  {
    setYesNo(40, p_isbaseline);
  }
  public com.pelsavia.common.value.ObjectId getIssueId()
      throws PhoenixException
  {
    return getIdField(0);
  }
  public com.pelsavia.common.value.ObjectId getProjectId()
      throws PhoenixException
  {
    return getIdField(1);
  }
  public java.lang.String getProjectShortName()
      throws PhoenixException
  {
    return getString(2);
  }
  public com.pelsavia.common.value.ObjectId getResourceId()
      throws PhoenixException
  {
    return getIdField(3);
  }
  public java.lang.String getResourceShortName()
      throws PhoenixException
  {
    return getString(4);
  }
  public java.lang.String getResourceName()
      throws PhoenixException
  {
    return getString(5);
  }
  public com.pelsavia.common.value.ObjectId getResourceUserId()
      throws PhoenixException
  {
    return getIdField(6);
  }
  public com.pelsavia.common.value.ObjectId getActivityId()
      throws PhoenixException
  {
    return getIdField(7);
  }
  public com.pelsavia.common.value.ObjectId getObsId()
      throws PhoenixException
  {
    return getIdField(8);
  }
  public com.pelsavia.common.value.ObjectId getWorkspaceId()
      throws PhoenixException
  {
    return getIdField(9);
  }
  public java.lang.String getWorkspaceName()
      throws PhoenixException
  {
    return getString(10);
  }
  public java.lang.String getIssueName()
      throws PhoenixException
  {
    return getString(11);
  }
  public com.pelsavia.enm.IssuePriority getIssuePriority()
      throws PhoenixException
  {
    // The stored string is handed to the enum lookup as is, so whatever that lookup returns for an
    // unknown or missing value is what callers get.
    String sType = getString(12);
    return com.pelsavia.enm.IssuePriority.getIssuePriority(sType);
  }
  public int getSortIssuePriority()
      throws PhoenixException
  {
    return getInt(13);
  }
  public java.sql.Date getResolveDate()
      throws PhoenixException
  {
    return getDate(14);
  }
  public java.lang.String getResponsibleManager()
      throws PhoenixException
  {
    return getString(15);
  }
  public java.lang.String getWbsShortName()
      throws PhoenixException
  {
    return getString(16);
  }
  public java.lang.String getWbsName()
      throws PhoenixException
  {
    return getString(17);
  }
  public java.lang.String getProjectName()
      throws PhoenixException
  {
    return getString(18);
  }
  public java.lang.String getAddedBy()
      throws PhoenixException
  {
    return getString(19);
  }
  public java.sql.Date getDateAdded()
      throws PhoenixException
  {
    return getDate(20);
  }
  public com.pelsavia.common.value.LongString getNotes()
      throws PhoenixException
  {
    return getLongString(21);
  }
  public com.pelsavia.common.value.LongString getRawTextNote()
      throws PhoenixException
  {
    return getLongString(22);
  }
  public java.lang.String getActivityName()
      throws PhoenixException
  {
    return getString(23);
  }
  public java.lang.String getActivityCode()
      throws PhoenixException
  {
    return getString(24);
  }
  public com.pelsavia.enm.IssueStatusCode getIssueStatusCode()
      throws PhoenixException
  {
    String sType = getString(25);
    return com.pelsavia.enm.IssueStatusCode.getIssueStatusCode(sType);
  }
  public int getSortIssueStatusCode()
      throws PhoenixException
  {
    return getInt(26);
  }
  public com.pelsavia.common.value.ObjectId getWbsId()
      throws PhoenixException
  {
    return getIdField(27);
  }
  public com.pelsavia.common.value.ObjectId getProjectWbsId()
      throws PhoenixException
  {
    return getIdField(28);
  }
  public double getUpperThreshold()
      throws PhoenixException
  {
    return getDouble(29);
  }
  public double getActualValue()
      throws PhoenixException
  {
    return getDouble(30);
  }
  public double getLowerThreshold()
      throws PhoenixException
  {
    return getDouble(31);
  }
  public java.lang.String getUDFTypesAssigned()
      throws PhoenixException
  {
    return getString(32);
  }
  public com.pelsavia.common.value.ObjectId getThresholdParameterId()
      throws PhoenixException
  {
    return getIdField(33);
  }
  public com.pelsavia.common.value.ObjectId getThresholdId()
      throws PhoenixException
  {
    return getIdField(34);
  }
  public int getIssueCount()
      throws PhoenixException
  {
    return getInt(35);
  }
  public java.sql.Date getCreateDate()
      throws PhoenixException
  {
    return getDate(36);
  }
  public java.sql.Date getLastUpdateDate()
      throws PhoenixException
  {
    return getDate(37);
  }
  public java.lang.String getCreateUser()
      throws PhoenixException
  {
    return getString(38);
  }
  public java.lang.String getLastUpdateUser()
      throws PhoenixException
  {
    return getString(39);
  }
  public com.pelsavia.common.value.YesNo getIsBaseline()
      throws PhoenixException
  {
    return getYesNo(40);
  }
}
