package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;

/**
 * Typed accessors over the ProjectProjectCode definition; every method addresses its field by
 * position, so the indices must track that definition.
 */
public class ProjectProjectCode extends BusinessObject {
  public ProjectProjectCode() throws PhoenixException
  {
    super(ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF, (com.pelsavia.common.value.ObjectId)null);
  }
  public ProjectProjectCode(com.pelsavia.common.value.ObjectId objID) throws PhoenixException
  {
    super(ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF, objID);
  }
  public void setProjectId(com.pelsavia.common.value.ObjectId p_projectid)
      throws PhoenixException
  {
    setIdField(0, p_projectid);
  }
  public void setProjectCodeTypeId(com.pelsavia.common.value.ObjectId p_projectcodetypeid)
      throws PhoenixException
  {
    setIdField(1, p_projectcodetypeid);
  }
  /**
   * Positions 3 to 8 have no setters; code type, names and project names are read-only through
   * this class.
   */
  public void setProjectCodeId(com.pelsavia.common.value.ObjectId p_projectcodeid)
      throws PhoenixException
  {
    setIdField(2, p_projectcodeid);
  }
  /**
   * The three weights at 9 to 11 are stored independently; nothing here checks their ranges or
   * derives one from another.
   */
  public void setMaxCodeWeight(double p_maxcodeweight)
      throws PhoenixException
  {
    setDouble(9, p_maxcodeweight);
  }
  public void setCodeValueWeight(double p_codevalueweight)
      throws PhoenixException
  {
    setDouble(10, p_codevalueweight);
  }
  public void setCodeTypeWeight(double p_codetypeweight)
      throws PhoenixException
  {
    setDouble(11, p_codetypeweight);
  }
  public void setSecureCodeFlag(com.pelsavia.common.value.YesNo p_securecodeflag)
      throws PhoenixException
  {
    setYesNo(12, p_securecodeflag);
  }
  public void setAliasProjectCodeId(com.pelsavia.common.value.ObjectId p_aliasprojectcodeid)
      throws PhoenixException
  {
    setIdField(13, p_aliasprojectcodeid);
  }
  public void setAliasProjectCodeTypeId(com.pelsavia.common.value.ObjectId p_aliasprojectcodetypeid)
      throws PhoenixException
  {
    setIdField(14, p_aliasprojectcodetypeid);
  }
  public void setProjectOriginalId(com.pelsavia.common.value.ObjectId p_projectoriginalid)
      throws PhoenixException
  {
    setIdField(15, p_projectoriginalid);
  }
  public void setProjectFlag(java.lang.String p_projectflag)
      throws PhoenixException
  {
    setStringField(16, p_projectflag);
  }
  /**
   * Unlike the other enum setters in this package, there is no null or NULL guard: a null argument
   * fails on toString before the field is written.
   */
  public void setStatusCode(com.pelsavia.enm.StatusCode p_statuscode)
      throws PhoenixException
  {
    // Read back through StatusCode.getStatusCode, so the lookup must accept what toString writes.
    setStringField(17, p_statuscode.toString());
  }
  public void setSummaryDataFlag(boolean p_summarydataflag)
      throws PhoenixException
  {
    setBooleanField(18, p_summarydataflag);
  }
  public void setParentWbsId(com.pelsavia.common.value.ObjectId p_parentwbsid)
      throws PhoenixException
  {
    setIdField(19, p_parentwbsid);
  }
  public void setWbsId(com.pelsavia.common.value.ObjectId p_wbsid)
      throws PhoenixException
  {
    setIdField(20, p_wbsid);
  }
  /**
   * Positions 21 to 24 (create and update date and user) are skipped and have getters only.
   */
  public void setIsBaseline(com.pelsavia.common.value.YesNo p_isbaseline)
      throws PhoenixException
  {
    setYesNo(25, p_isbaseline);
  }
  public com.pelsavia.common.value.ObjectId getProjectId()
      throws PhoenixException
  {
    return getIdField(0);
  }
  public com.pelsavia.common.value.ObjectId getProjectCodeTypeId()
      throws PhoenixException
  {
    return getIdField(1);
  }
  public com.pelsavia.common.value.ObjectId getProjectCodeId()
      throws PhoenixException
  {
    return getIdField(2);
  }
  public java.lang.String getProjectCodeType()
      throws PhoenixException
  {
    return getString(3);
  }
  public java.lang.String getProjectCodeName()
      throws PhoenixException
  {
    return getString(4);
  }
  public java.lang.String getShortName()
      throws PhoenixException
  {
    return getString(5);
  }
  public java.lang.String getProjectName()
      throws PhoenixException
  {
    return getString(7);
  }
  public java.lang.String getProjectShortName()
      throws PhoenixException
  {
    return getString(8);
  }
  public double getMaxCodeWeight()
      throws PhoenixException
  {
    return getDouble(9);
  }
  public double getCodeValueWeight()
      throws PhoenixException
  {
    return getDouble(10);
  }
  public double getCodeTypeWeight()
      throws PhoenixException
  {
    return getDouble(11);
  }
  public com.pelsavia.common.value.YesNo getSecureCodeFlag()
      throws PhoenixException
  {
    return getYesNo(12);
  }
  public com.pelsavia.common.value.ObjectId getAliasProjectCodeId()
      throws PhoenixException
  {
    return getIdField(13);
  }
  public com.pelsavia.common.value.ObjectId getAliasProjectCodeTypeId()
      throws PhoenixException
  {
    return getIdField(14);
  }
  public com.pelsavia.common.value.ObjectId getProjectOriginalId()
      throws PhoenixException
  {
    return getIdField(15);
  }
  public java.lang.String getProjectFlag()
      throws PhoenixException
  {
    return getString(16);
  }
  public com.pelsavia.enm.StatusCode getStatusCode()
      throws PhoenixException
  {
    // Whatever the enum lookup yields for a missing or unknown string is returned unchanged.
    String sType = getString(17);
    return com.pelsavia.enm.StatusCode.getStatusCode(sType);
  }
  public boolean getSummaryDataFlag()
      throws PhoenixException
  {
    return getBooleanField(18);
  }
  public com.pelsavia.common.value.ObjectId getParentWbsId()
      throws PhoenixException
  {
    return getIdField(19);
  }
  public com.pelsavia.common.value.ObjectId getWbsId()
      throws PhoenixException
  {
    return getIdField(20);
  }
  public java.sql.Date getCreateDate()
      throws PhoenixException
  {
    return getDate(21);
  }
  public java.sql.Date getLastUpdateDate()
      throws PhoenixException
  {
    return getDate(22);
  }
  public java.lang.String getCreateUser()
      throws PhoenixException
  {
    return getString(23);
  }
  public java.lang.String getLastUpdateUser()
      throws PhoenixException
  {
    return getString(24);
  }
  public com.pelsavia.common.value.YesNo getIsBaseline()
      throws PhoenixException
  {
    return getYesNo(25);
  }
}
