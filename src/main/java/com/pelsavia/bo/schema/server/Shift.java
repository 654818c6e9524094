package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ShiftDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
 * Typed accessor over ShiftDef; fields 3 to 6 hold audit values and have getters only.
 */
public class Shift extends BusinessObject
{
  /**
   * Constructor
   */
  public Shift() throws PhoenixException
  { 
    super(ShiftDef.SHIFT_DEF, null);
  } 

  /**
   * Constructor
   */
  public Shift(ObjectId objID) throws PhoenixException
  { 
    super(ShiftDef.SHIFT_DEF, objID);
  } 

  public void setShiftId(ObjectId shiftId) throws PhoenixException
  { 
    setIdField(0, shiftId);
  }

  public void setShiftName(String shiftName) throws PhoenixException
  { 
    setStringField(1, shiftName);
  }

  /**
   * Stored as a plain int with no range check.
   */
  public void setShiftPeriods(int shiftPeriods) throws PhoenixException
  { 
    setInt(2, shiftPeriods);
  }

  public ObjectId getShiftId() throws PhoenixException
  { 
    return getIdField(0);
  }

  public String getShiftName() throws PhoenixException
  { 
    return getString(1);
  }

  public int getShiftPeriods() throws PhoenixException
  { 
    return getInt(2);
  }

  public Date getCreateDate() throws PhoenixException
  { 
    return getDate(3);
  }

  public Date getLastUpdateDate() throws PhoenixException
  { 
    return getDate(4);
  }

  public String getCreateUser() throws PhoenixException
  { 
    return getString(5);
  }

  public String getLastUpdateUser() throws PhoenixException
  { 
    return getString(6);
  }
}
