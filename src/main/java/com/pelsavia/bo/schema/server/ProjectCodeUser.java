package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectCodeUserDef;

/**
 * Typed accessors over the ProjectCodeUser definition; each field is addressed by its fixed
 * position in that definition, so every index here must match the definition's field order.
 */
public class ProjectCodeUser extends BusinessObject {
  /**
   * Builds an object with a null id, as opposed to the constructor below that binds to an existing
   * id.
   */
  public ProjectCodeUser() throws PhoenixException
  {
    super(ProjectCodeUserDef.PROJECTCODEUSER_DEF, (com.pelsavia.common.value.ObjectId)null);
  }
  public ProjectCodeUser(com.pelsavia.common.value.ObjectId objID) throws PhoenixException
  {
    super(ProjectCodeUserDef.PROJECTCODEUSER_DEF, objID);
  }
  public void setProjectCodeId(com.pelsavia.common.value.ObjectId p_projectcodeid)
      throws PhoenixException
  {
    setIdField(0, p_projectcodeid);
  }
  public void setProjectCodeTypeId(com.pelsavia.common.value.ObjectId p_projectcodetypeid)
      throws PhoenixException
  {
    setIdField(1, p_projectcodetypeid);
  }
  public void setUserId(com.pelsavia.common.value.ObjectId p_userid)
      throws PhoenixException
  {
    setIdField(2, p_userid);
  }
  public void setProjectCodeName(java.lang.String p_projectcodename)
      throws PhoenixException
  {
    setStringField(3, p_projectcodename);
  }
  public void setProjectCodeShortName(java.lang.String p_projectcodeshortname)
      throws PhoenixException
  {
    setStringField(4, p_projectcodeshortname);
  }
  public void setUserName(java.lang.String p_username)
      throws PhoenixException
  {
    setStringField(5, p_username);
  }
  public void setActualName(java.lang.String p_actualname)
      throws PhoenixException
  {
    setStringField(6, p_actualname);
  }
  /**
   * Positions 0 to 6 have both setters and getters; positions 7 to 10 (create and update date and
   * user) have getters only.
   */
  public com.pelsavia.common.value.ObjectId getProjectCodeId()
      throws PhoenixException
  {
    return getIdField(0);
  }
  public com.pelsavia.common.value.ObjectId getProjectCodeTypeId()
      throws PhoenixException
  {
    return getIdField(1);
  }
  public com.pelsavia.common.value.ObjectId getUserId()
      throws PhoenixException
  {
    return getIdField(2);
  }
  public java.lang.String getProjectCodeName()
      throws PhoenixException
  {
    return getString(3);
  }
  public java.lang.String getProjectCodeShortName()
      throws PhoenixException
  {
    return getString(4);
  }
  public java.lang.String getUserName()
      throws PhoenixException
  {
    return getString(5);
  }
  public java.lang.String getActualName()
      throws PhoenixException
  {
    return getString(6);
  }
  /**
   * No setter exists for this field or the three after it, so callers can only read them through
   * this class.
   */
  public java.sql.Date getCreateDate()
      throws PhoenixException
  {
    return getDate(7);
  }
  public java.sql.Date getLastUpdateDate()
      throws PhoenixException
  {
    return getDate(8);
  }
  public java.lang.String getCreateUser()
      throws PhoenixException
  {
    return getString(9);
  }
  public java.lang.String getLastUpdateUser()
      throws PhoenixException
  {
    return getString(10);
  }
}
