/*
 * Typed wrapper over a generic business-object record that links a project code, its code type and
 * a user, with the code and user names held as strings. Every accessor forwards to an inherited
 * typed get or set method, keyed by a field id constant from ProjectCodeUserDef, so storage is
 * handled by the inherited methods and this class adds no logic of its own. Both constructors pass
 * the same definition constant, which ties each instance to that field layout. The creation and
 * last-update audit fields can only be read through this class.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectCodeUserDef;

public class ProjectCodeUser extends BusinessObject {
  public ProjectCodeUser() throws PhoenixException
  {
    // The no-argument form passes a null id, building an instance with no object id yet. The cast
    // gives the null the static type ObjectId, so overload resolution binds the same superclass
    // constructor as the id-taking form below.
    super(ProjectCodeUserDef.PROJECTCODEUSER_DEF, (com.pelsavia.common.value.ObjectId)null);
  }
  public ProjectCodeUser(com.pelsavia.common.value.ObjectId objID) throws PhoenixException
  {
    // Binds the instance to the given object id; what happens when that id is null or unknown is
    // decided by the BusinessObject constructor.
    super(ProjectCodeUserDef.PROJECTCODEUSER_DEF, objID);
  }
  public void setProjectCodeId(com.pelsavia.common.value.ObjectId p_projectcodeid)
      throws PhoenixException
  {
    setIdField(ProjectCodeUserDef.ID_ProjectCodeId, p_projectcodeid);
  }
  public void setProjectCodeTypeId(com.pelsavia.common.value.ObjectId p_projectcodetypeid)
      throws PhoenixException
  {
    setIdField(ProjectCodeUserDef.ID_ProjectCodeTypeId, p_projectcodetypeid);
  }
  public void setUserId(com.pelsavia.common.value.ObjectId p_userid)
      throws PhoenixException
  {
    setIdField(ProjectCodeUserDef.ID_UserId, p_userid);
  }
  public void setProjectCodeName(java.lang.String p_projectcodename)
      throws PhoenixException
  {
    setStringField(ProjectCodeUserDef.ID_ProjectCodeName, p_projectcodename);
  }
  public void setProjectCodeShortName(java.lang.String p_projectcodeshortname)
      throws PhoenixException
  {
    setStringField(ProjectCodeUserDef.ID_ProjectCodeShortName, p_projectcodeshortname);
  }
  public void setUserName(java.lang.String p_username)
      throws PhoenixException
  {
    setStringField(ProjectCodeUserDef.ID_UserName, p_username);
  }
  public void setActualName(java.lang.String p_actualname)
      throws PhoenixException
  {
    setStringField(ProjectCodeUserDef.ID_ActualName, p_actualname);
  }
  public com.pelsavia.common.value.ObjectId getProjectCodeId()
      throws PhoenixException
  {
    return getIdField(ProjectCodeUserDef.ID_ProjectCodeId);
  }
  public com.pelsavia.common.value.ObjectId getProjectCodeTypeId()
      throws PhoenixException
  {
    return getIdField(ProjectCodeUserDef.ID_ProjectCodeTypeId);
  }
  public com.pelsavia.common.value.ObjectId getUserId()
      throws PhoenixException
  {
    return getIdField(ProjectCodeUserDef.ID_UserId);
  }
  public java.lang.String getProjectCodeName()
      throws PhoenixException
  {
    return getString(ProjectCodeUserDef.ID_ProjectCodeName);
  }
  public java.lang.String getProjectCodeShortName()
      throws PhoenixException
  {
    return getString(ProjectCodeUserDef.ID_ProjectCodeShortName);
  }
  public java.lang.String getUserName()
      throws PhoenixException
  {
    return getString(ProjectCodeUserDef.ID_UserName);
  }
  public java.lang.String getActualName()
      throws PhoenixException
  {
    return getString(ProjectCodeUserDef.ID_ActualName);
  }
  public java.sql.Date getCreateDate()
      throws PhoenixException
  {
    // CreateDate, LastUpdateDate, CreateUser and LastUpdateUser have no setter in this class, so
    // callers can only read them here.
    return getDate(ProjectCodeUserDef.ID_CreateDate);
  }
  public java.sql.Date getLastUpdateDate()
      throws PhoenixException
  {
    return getDate(ProjectCodeUserDef.ID_LastUpdateDate);
  }
  public java.lang.String getCreateUser()
      throws PhoenixException
  {
    return getString(ProjectCodeUserDef.ID_CreateUser);
  }
  public java.lang.String getLastUpdateUser()
      throws PhoenixException
  {
    return getString(ProjectCodeUserDef.ID_LastUpdateUser);
  }
}
