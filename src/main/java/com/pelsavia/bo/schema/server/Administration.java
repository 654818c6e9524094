/*
 * Holds one record of the AdministrationDef schema: four plain string fields and one long-string
 * configuration value. Each setter and getter forwards to the inherited typed field method with
 * the matching AdministrationDef constant, so the kind of value stored for each field is fixed by
 * which base method is called here.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.AdministrationDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;

public class Administration extends BusinessObject
{
  /**
   * Passes a null object id to the base class; the other constructor passes the caller's id.
   */
  public Administration()
    throws PhoenixException
  {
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
    setStringField(AdministrationDef.ID_FullName, fullName);
  }
  public void setName(String name)
    throws PhoenixException
  {
    setStringField(AdministrationDef.ID_Name, name);
  }
  public void setType(String type)
    throws PhoenixException
  {
    setStringField(AdministrationDef.ID_Type, type);
  }
  public void setValue(String value)
    throws PhoenixException
  {
    setStringField(AdministrationDef.ID_Value, value);
  }
  /**
   * Configuration is the only field here held as a LongString, written with setLongString and read
   * with getLongString, unlike the four string fields.
   */
  public void setConfiguration(LongString configuration)
    throws PhoenixException
  {
    setLongString(AdministrationDef.ID_Configuration, configuration);
  }

  public String getFullName()
    throws PhoenixException
  {
    return getString(AdministrationDef.ID_FullName);
  }
  public String getName()
    throws PhoenixException
  {
    return getString(AdministrationDef.ID_Name);
  }
  public String getType()
    throws PhoenixException
  {
    return getString(AdministrationDef.ID_Type);
  }
  public String getValue()
    throws PhoenixException
  {
    return getString(AdministrationDef.ID_Value);
  }
  public LongString getConfiguration()
    throws PhoenixException
  {
    return getLongString(AdministrationDef.ID_Configuration);
  }
}
