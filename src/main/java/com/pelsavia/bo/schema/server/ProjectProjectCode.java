/*
 * Typed accessor layer for a record assigning a project code value and code type to a project. It
 * carries weights, a secure flag, alias code ids, WBS ids, a status and a baseline flag, plus
 * display names that are read-only. Each method forwards to an inherited BusinessObject getter or
 * setter keyed by a ProjectProjectCodeDef field id. StatusCode is the one field converted: it is
 * stored as enum text and mapped back to a StatusCode on read. The code type, code name, short
 * name, project names and audit fields have getters only.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;

public class ProjectProjectCode extends BusinessObject {
  public ProjectProjectCode() throws PhoenixException
  {
    // The null id is cast to ObjectId so overload resolution binds the same superclass constructor
    // as the id form.
    super(ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF, (com.pelsavia.common.value.ObjectId)null);
  }
  public ProjectProjectCode(com.pelsavia.common.value.ObjectId objID) throws PhoenixException
  {
    super(ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF, objID);
  }
  public void setProjectId(com.pelsavia.common.value.ObjectId p_projectid)
      throws PhoenixException
  {
    setIdField(ProjectProjectCodeDef.ID_ProjectId, p_projectid);
  }
  public void setProjectCodeTypeId(com.pelsavia.common.value.ObjectId p_projectcodetypeid)
      throws PhoenixException
  {
    setIdField(ProjectProjectCodeDef.ID_ProjectCodeTypeId, p_projectcodetypeid);
  }
  public void setProjectCodeId(com.pelsavia.common.value.ObjectId p_projectcodeid)
      throws PhoenixException
  {
    setIdField(ProjectProjectCodeDef.ID_ProjectCodeId, p_projectcodeid);
  }
  public void setMaxCodeWeight(double p_maxcodeweight)
      throws PhoenixException
  {
    // MaxCodeWeight, CodeValueWeight and CodeTypeWeight are independent primitive doubles. No
    // relation between them is checked here, such as a value weight staying at or below the max,
    // so a value weight of 5.0 against a max of 3.0 is stored as given.
    setDouble(ProjectProjectCodeDef.ID_MaxCodeWeight, p_maxcodeweight);
  }
  public void setCodeValueWeight(double p_codevalueweight)
      throws PhoenixException
  {
    setDouble(ProjectProjectCodeDef.ID_CodeValueWeight, p_codevalueweight);
  }
  public void setCodeTypeWeight(double p_codetypeweight)
      throws PhoenixException
  {
    setDouble(ProjectProjectCodeDef.ID_CodeTypeWeight, p_codetypeweight);
  }
  public void setSecureCodeFlag(com.pelsavia.common.value.YesNo p_securecodeflag)
      throws PhoenixException
  {
    // SecureCodeFlag is a YesNo passed through unchanged.
    setYesNo(ProjectProjectCodeDef.ID_SecureCodeFlag, p_securecodeflag);
  }
  public void setAliasProjectCodeId(com.pelsavia.common.value.ObjectId p_aliasprojectcodeid)
      throws PhoenixException
  {
    // The alias code id and alias code type id have separate setters; neither fills in the other.
    setIdField(ProjectProjectCodeDef.ID_AliasProjectCodeId, p_aliasprojectcodeid);
  }
  public void setAliasProjectCodeTypeId(com.pelsavia.common.value.ObjectId p_aliasprojectcodetypeid)
      throws PhoenixException
  {
    setIdField(ProjectProjectCodeDef.ID_AliasProjectCodeTypeId, p_aliasprojectcodetypeid);
  }
  public void setProjectOriginalId(com.pelsavia.common.value.ObjectId p_projectoriginalid)
      throws PhoenixException
  {
    // ProjectOriginalId is a separate id field from ProjectId, and each is written only by its own
    // setter.
    setIdField(ProjectProjectCodeDef.ID_ProjectOriginalId, p_projectoriginalid);
  }
  public void setProjectFlag(java.lang.String p_projectflag)
      throws PhoenixException
  {
    // ProjectFlag is a free string; this method checks it against no set of allowed values.
    setStringField(ProjectProjectCodeDef.ID_ProjectFlag, p_projectflag);
  }
  public void setStatusCode(com.pelsavia.enm.StatusCode p_statuscode)
      throws PhoenixException
  {
    // No null check precedes the call, so a null argument fails with NullPointerException at
    // toString() before anything is written. Any other constant is passed on as its toString()
    // text.
    setStringField(ProjectProjectCodeDef.ID_StatusCode, p_statuscode.toString());
  }
  public void setSummaryDataFlag(boolean p_summarydataflag)
      throws PhoenixException
  {
    // Primitive boolean, so the flag has no unset value to pass.
    setBooleanField(ProjectProjectCodeDef.ID_SummaryDataFlag, p_summarydataflag);
  }
  public void setParentWbsId(com.pelsavia.common.value.ObjectId p_parentwbsid)
      throws PhoenixException
  {
    // ParentWbsId and WbsId are separate fields; nothing here derives one from the other.
    setIdField(ProjectProjectCodeDef.ID_ParentWbsId, p_parentwbsid);
  }
  public void setWbsId(com.pelsavia.common.value.ObjectId p_wbsid)
      throws PhoenixException
  {
    setIdField(ProjectProjectCodeDef.ID_WbsId, p_wbsid);
  }
  public void setIsBaseline(com.pelsavia.common.value.YesNo p_isbaseline)
      throws PhoenixException
  {
    setYesNo(ProjectProjectCodeDef.ID_IsBaseline, p_isbaseline);
  }
  public com.pelsavia.common.value.ObjectId getProjectId()
      throws PhoenixException
  {
    return getIdField(ProjectProjectCodeDef.ID_ProjectId);
  }
  public com.pelsavia.common.value.ObjectId getProjectCodeTypeId()
      throws PhoenixException
  {
    return getIdField(ProjectProjectCodeDef.ID_ProjectCodeTypeId);
  }
  public com.pelsavia.common.value.ObjectId getProjectCodeId()
      throws PhoenixException
  {
    return getIdField(ProjectProjectCodeDef.ID_ProjectCodeId);
  }
  public java.lang.String getProjectCodeType()
      throws PhoenixException
  {
    // This getter and the four name getters after it have no setter in this class, so they can
    // only be read through it.
    return getString(ProjectProjectCodeDef.ID_ProjectCodeType);
  }
  public java.lang.String getProjectCodeName()
      throws PhoenixException
  {
    return getString(ProjectProjectCodeDef.ID_ProjectCodeName);
  }
  public java.lang.String getShortName()
      throws PhoenixException
  {
    return getString(ProjectProjectCodeDef.ID_ShortName);
  }
  public java.lang.String getProjectName()
      throws PhoenixException
  {
    return getString(ProjectProjectCodeDef.ID_ProjectName);
  }
  public java.lang.String getProjectShortName()
      throws PhoenixException
  {
    return getString(ProjectProjectCodeDef.ID_ProjectShortName);
  }
  public double getMaxCodeWeight()
      throws PhoenixException
  {
    // Primitive return, so an unset weight comes back as whatever getDouble yields rather than
    // null.
    return getDouble(ProjectProjectCodeDef.ID_MaxCodeWeight);
  }
  public double getCodeValueWeight()
      throws PhoenixException
  {
    return getDouble(ProjectProjectCodeDef.ID_CodeValueWeight);
  }
  public double getCodeTypeWeight()
      throws PhoenixException
  {
    return getDouble(ProjectProjectCodeDef.ID_CodeTypeWeight);
  }
  public com.pelsavia.common.value.YesNo getSecureCodeFlag()
      throws PhoenixException
  {
    return getYesNo(ProjectProjectCodeDef.ID_SecureCodeFlag);
  }
  public com.pelsavia.common.value.ObjectId getAliasProjectCodeId()
      throws PhoenixException
  {
    return getIdField(ProjectProjectCodeDef.ID_AliasProjectCodeId);
  }
  public com.pelsavia.common.value.ObjectId getAliasProjectCodeTypeId()
      throws PhoenixException
  {
    return getIdField(ProjectProjectCodeDef.ID_AliasProjectCodeTypeId);
  }
  public com.pelsavia.common.value.ObjectId getProjectOriginalId()
      throws PhoenixException
  {
    return getIdField(ProjectProjectCodeDef.ID_ProjectOriginalId);
  }
  public java.lang.String getProjectFlag()
      throws PhoenixException
  {
    return getString(ProjectProjectCodeDef.ID_ProjectFlag);
  }
  public com.pelsavia.enm.StatusCode getStatusCode()
      throws PhoenixException
  {
    String sType = getString(ProjectProjectCodeDef.ID_StatusCode);
    // Maps the stored text back through StatusCode.getStatusCode; handling of text that matches no
    // constant is up to that method.
    return com.pelsavia.enm.StatusCode.getStatusCode(sType);
  }
  public boolean getSummaryDataFlag()
      throws PhoenixException
  {
    // Returns a primitive boolean, so there is no separate unset state on read.
    return getBooleanField(ProjectProjectCodeDef.ID_SummaryDataFlag);
  }
  public com.pelsavia.common.value.ObjectId getParentWbsId()
      throws PhoenixException
  {
    return getIdField(ProjectProjectCodeDef.ID_ParentWbsId);
  }
  public com.pelsavia.common.value.ObjectId getWbsId()
      throws PhoenixException
  {
    return getIdField(ProjectProjectCodeDef.ID_WbsId);
  }
  public java.sql.Date getCreateDate()
      throws PhoenixException
  {
    // Audit fields: the four getters from here on have no setter in this class.
    return getDate(ProjectProjectCodeDef.ID_CreateDate);
  }
  public java.sql.Date getLastUpdateDate()
      throws PhoenixException
  {
    return getDate(ProjectProjectCodeDef.ID_LastUpdateDate);
  }
  public java.lang.String getCreateUser()
      throws PhoenixException
  {
    return getString(ProjectProjectCodeDef.ID_CreateUser);
  }
  public java.lang.String getLastUpdateUser()
      throws PhoenixException
  {
    return getString(ProjectProjectCodeDef.ID_LastUpdateUser);
  }
  public com.pelsavia.common.value.YesNo getIsBaseline()
      throws PhoenixException
  {
    return getYesNo(ProjectProjectCodeDef.ID_IsBaseline);
  }
}
