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
    // Passes null in place of an identifier, so the object starts without one. Both constructors
    // bind ViewPropDef, and every literal index below must follow that definition's field order.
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

  /**
   * Each accessor's index is the field's position in ViewPropDef. Reordering the definition
   * silently shifts every getter and setter here.
   */
  public void setViewId(ObjectId viewId)
    throws PhoenixException
  {
    setIdField(0, viewId);
  }
  public void setViewName(String viewName)
    throws PhoenixException
  {
    setStringField(1, viewName);
  }
  public void setUserId(ObjectId userId)
    throws PhoenixException
  {
    setIdField(2, userId);
  }
  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(3, projectId);
  }
  public void setViewType(String viewType)
    throws PhoenixException
  {
    setStringField(4, viewType);
  }
  public void setViewData(LongString viewData)
    throws PhoenixException
  {
    setLongString(5, viewData);
  }
  public void setDeleteSessionId(int deleteSessionId)
    throws PhoenixException
  {
    // Index 10 is written and read as an int. Indices 6 to 9 and 11 sit between and after the
    // writable fields, and this class only reads them.
    setInt(10, deleteSessionId);
  }

  public ObjectId getViewId()
    throws PhoenixException
  {
    return getIdField(0);
  }

  public String getViewName()
    throws PhoenixException
  {
    return getString(1);
  }

  public ObjectId getUserId()
    throws PhoenixException
  {
    return getIdField(2);
  }

  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(3);
  }

  public String getViewType()
    throws PhoenixException
  {
    return getString(4);
  }

  public LongString getViewData()
    throws PhoenixException
  {
    return getLongString(5);
  }

  public java.sql.Date getUpdateDate()
    throws PhoenixException
  {
    return getDate(6);
  }

  public String getUpdateUser()
    throws PhoenixException
  {
    return getString(7);
  }

  public java.sql.Date getCreateDate()
    throws PhoenixException
  {
    return getDate(8);
  }

  public String getCreateUser()
    throws PhoenixException
  {
    return getString(9);
  }

  public int getDeleteSessionId()
    throws PhoenixException
  {
    return getInt(10);
  }

  public java.sql.Date getDeleteDate()
    throws PhoenixException
  {
    return getDate(11);
  }

}
