/*
 * Holds one period of a shift as a BusinessObject bound to ShiftPeriodDef. It is linked to its
 * shift through the ShiftId field and keeps its start both as a double time and as an int hour.
 * Each instance accessor forwards to one typed helper. The static load method instead goes through
 * the server DAO factory to fetch many rows in one call within a given transaction.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ShiftPeriodDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

public class ShiftPeriod extends BusinessObject
{
  /**
   * Constructor
   */
  public ShiftPeriod() throws PhoenixException
  { 
    super(ShiftPeriodDef.SHIFTPERIOD_DEF, null);
  } 

  /**
   * Constructor
   */
  public ShiftPeriod(ObjectId objID) throws PhoenixException
  { 
    super(ShiftPeriodDef.SHIFTPERIOD_DEF, objID);
  } 

  public void setShiftPeriodId(ObjectId shiftPeriodId) throws PhoenixException
  { 
    setIdField(ShiftPeriodDef.ID_ShiftPeriodId, shiftPeriodId);
  }

  public void setShiftId(ObjectId shiftId) throws PhoenixException
  { 
    setIdField(ShiftPeriodDef.ID_ShiftId, shiftId);
  }

  public void setShiftStartTime(double shiftStartTime) throws PhoenixException
  { 
    // ShiftStartTime and ShiftStartHour are separate fields written independently, and nothing
    // here derives one from the other. A caller that changes one must also set the other if the
    // two are meant to agree.
    setDouble(ShiftPeriodDef.ID_ShiftStartTime, shiftStartTime);
  }

  public void setShiftStartHour(int shiftStartHour) throws PhoenixException
  { 
    setInt(ShiftPeriodDef.ID_ShiftStartHour, shiftStartHour);
  }

  public ObjectId getShiftPeriodId() throws PhoenixException
  { 
    return getIdField(ShiftPeriodDef.ID_ShiftPeriodId);
  }

  public ObjectId getShiftId() throws PhoenixException
  { 
    return getIdField(ShiftPeriodDef.ID_ShiftId);
  }

  public double getShiftStartTime() throws PhoenixException
  { 
    return getDouble(ShiftPeriodDef.ID_ShiftStartTime);
  }

  public int getShiftStartHour() throws PhoenixException
  { 
    return getInt(ShiftPeriodDef.ID_ShiftStartHour);
  }

  public Date getCreateDate() throws PhoenixException
  { 
    return getDate(ShiftPeriodDef.ID_CreateDate);
  }

  public Date getLastUpdateDate() throws PhoenixException
  { 
    return getDate(ShiftPeriodDef.ID_LastUpdateDate);
  }

  public String getCreateUser() throws PhoenixException
  { 
    return getString(ShiftPeriodDef.ID_CreateUser);
  }

  public String getLastUpdateUser() throws PhoenixException
  { 
    return getString(ShiftPeriodDef.ID_LastUpdateUser);
  }

  /** Loads the listed fields of the rows matching the where clause. */
  public static ShiftPeriod[] load(com.pelsavia.bo.base.PTransaction txn, String fieldList, String where) throws PhoenixException
  {
    // Fetches the DAO for ShiftPeriod.class from the ServerDAOFactory singleton and forwards txn,
    // fieldList and where to it unchanged. The expected format of those strings, and any failure
    // reported as a PhoenixException, come from that DAO.
    return com.pelsavia.bo.base.server.ServerDAOFactory.getInstance().getDAO(ShiftPeriod.class).load(txn, fieldList, where);
  }
}
