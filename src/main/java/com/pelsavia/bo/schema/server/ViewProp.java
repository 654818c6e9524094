/*
 * Wraps one view record described by ViewPropDef.VIEWPROP_DEF. Every read and write goes to the
 * inherited BusinessObject typed helpers, keyed by ViewPropDef index constants, and the class
 * keeps no state of its own. Setters and getters pair up for the view id, name, user, project,
 * type, data and delete-session fields. The update, create and delete-date fields can only be read
 * through this class.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ViewPropDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
 * Business object built on the ViewPropDef definition; accessors address fields by index
 */
public class ViewProp extends BusinessObject
{
  /**
   * Constructs an empty business object
   */
  public ViewProp()
    throws PhoenixException
  {
    // A null identifier is what makes this the empty form. Both constructors pass the same
    // definition, so the field indexes mean the same thing either way.
    super(ViewPropDef.VIEWPROP_DEF, null);
  }

  /**
   * Constructs a business object from a native object identifier
   * @param objID The native object identifier
   */
  public ViewProp(ObjectId objID)
    throws PhoenixException
  {
    super(ViewPropDef.VIEWPROP_DEF, objID);
  }

  public void setViewId(ObjectId viewId)
    throws PhoenixException
  {
    setIdField(ViewPropDef.ID_ViewId, viewId);
  }
  public void setViewName(String viewName)
    throws PhoenixException
  {
    setStringField(ViewPropDef.ID_ViewName, viewName);
  }
  public void setUserId(ObjectId userId)
    throws PhoenixException
  {
    setIdField(ViewPropDef.ID_UserId, userId);
  }
  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(ViewPropDef.ID_ProjectId, projectId);
  }
  public void setViewType(String viewType)
    throws PhoenixException
  {
    setStringField(ViewPropDef.ID_ViewType, viewType);
  }
  public void setViewData(LongString viewData)
    throws PhoenixException
  {
    // View data goes through the LongString helpers rather than the string ones, so it must be
    // read back with getLongString at the same index, as getViewData does.
    setLongString(ViewPropDef.ID_ViewData, viewData);
  }
  public void setDeleteSessionId(int deleteSessionId)
    throws PhoenixException
  {
    // The delete session is a primitive int, so this setter cannot leave the field empty.
    setInt(ViewPropDef.ID_DeleteSessionId, deleteSessionId);
  }

  public ObjectId getViewId()
    throws PhoenixException
  {
    return getIdField(ViewPropDef.ID_ViewId);
  }

  public String getViewName()
    throws PhoenixException
  {
    return getString(ViewPropDef.ID_ViewName);
  }

  public ObjectId getUserId()
    throws PhoenixException
  {
    return getIdField(ViewPropDef.ID_UserId);
  }

  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(ViewPropDef.ID_ProjectId);
  }

  public String getViewType()
    throws PhoenixException
  {
    return getString(ViewPropDef.ID_ViewType);
  }

  public LongString getViewData()
    throws PhoenixException
  {
    return getLongString(ViewPropDef.ID_ViewData);
  }

  /**
   * UpdateDate, UpdateUser, CreateDate, CreateUser and DeleteDate have getters but no setters
   * here, so they are read-only through this class.
   */
  public java.sql.Date getUpdateDate()
    throws PhoenixException
  {
    return getDate(ViewPropDef.ID_UpdateDate);
  }

  public String getUpdateUser()
    throws PhoenixException
  {
    return getString(ViewPropDef.ID_UpdateUser);
  }

  public java.sql.Date getCreateDate()
    throws PhoenixException
  {
    return getDate(ViewPropDef.ID_CreateDate);
  }

  public String getCreateUser()
    throws PhoenixException
  {
    return getString(ViewPropDef.ID_CreateUser);
  }

  public int getDeleteSessionId()
    throws PhoenixException
  {
    return getInt(ViewPropDef.ID_DeleteSessionId);
  }

  public java.sql.Date getDeleteDate()
    throws PhoenixException
  {
    return getDate(ViewPropDef.ID_DeleteDate);
  }

}
