package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.AdministrationDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;

/**
 * Typed accessors over the Administration definition; slots 0 to 3 are plain strings and slot 4 is
 * a LongString, so the configuration must go through setLongString rather than setStringField.
 */
public class Administration extends BusinessObject
{
  public Administration()
    throws PhoenixException
  {
    // A null id builds a new object; the one-argument constructor binds to an existing id.
    super(AdministrationDef.ADMINISTRATION_DEF, null);
  }

  public Administration(ObjectId objID)
    throws PhoenixException
  {
    super(AdministrationDef.ADMINISTRATION_DEF, objID);
  }

  public void setFullName(String fullName)
    throws PhoenixException
  {
    setStringField(0, fullName);
  }
  public void setName(String name)
    throws PhoenixException
  {
    setStringField(1, name);
  }
  public void setType(String type)
    throws PhoenixException
  {
    setStringField(2, type);
  }
  public void setValue(String value)
    throws PhoenixException
  {
    setStringField(3, value);
  }
  public void setConfiguration(LongString configuration)
    throws PhoenixException
  {
    // Slot 4 holds a LongString, which keeps the configuration apart from the short string slots 0
    // to 3.
    setLongString(4, configuration);
  }

  public String getFullName()
    throws PhoenixException
  {
    return getString(0);
  }
  public String getName()
    throws PhoenixException
  {
    return getString(1);
  }
  public String getType()
    throws PhoenixException
  {
    return getString(2);
  }
  public String getValue()
    throws PhoenixException
  {
    return getString(3);
  }
  public LongString getConfiguration()
    throws PhoenixException
  {
    return getLongString(4);
  }
}
