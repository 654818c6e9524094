/*
 * Holds one shift definition as a BusinessObject bound to ShiftDef: an id, a name and an integer
 * count of periods, plus read-only audit fields. Each accessor forwards to one inherited typed
 * helper with the matching ShiftDef id, and no value is checked or derived in this class.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ShiftDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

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
    setIdField(ShiftDef.ID_ShiftId, shiftId);
  }

  public void setShiftName(String shiftName) throws PhoenixException
  { 
    setStringField(ShiftDef.ID_ShiftName, shiftName);
  }

  public void setShiftPeriods(int shiftPeriods) throws PhoenixException
  { 
    // The count is stored as given. Nothing here ties it to the ShiftPeriod objects that carry
    // this shift's id through their ShiftId field, so keeping the two in agreement falls to the
    // callers.
    setInt(ShiftDef.ID_ShiftPeriods, shiftPeriods);
  }

  public ObjectId getShiftId() throws PhoenixException
  { 
    return getIdField(ShiftDef.ID_ShiftId);
  }

  public String getShiftName() throws PhoenixException
  { 
    return getString(ShiftDef.ID_ShiftName);
  }

  public int getShiftPeriods() throws PhoenixException
  { 
    return getInt(ShiftDef.ID_ShiftPeriods);
  }

  /**
   * The audit fields have getters only; this class never sets them.
   */
  public Date getCreateDate() throws PhoenixException
  { 
    return getDate(ShiftDef.ID_CreateDate);
  }

  public Date getLastUpdateDate() throws PhoenixException
  { 
    return getDate(ShiftDef.ID_LastUpdateDate);
  }

  public String getCreateUser() throws PhoenixException
  { 
    return getString(ShiftDef.ID_CreateUser);
  }

  public String getLastUpdateUser() throws PhoenixException
  { 
    return getString(ShiftDef.ID_LastUpdateUser);
  }
}
