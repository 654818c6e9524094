package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ObsDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
 * Typed accessor over ObsDef.OBS_DEF. The indices are positions in that definition.
 */
public class Obs extends BusinessObject
{
  public Obs() throws PhoenixException
  {
    super(ObsDef.OBS_DEF, null);
  }

  public Obs(ObjectId objID) throws PhoenixException
  {
    super(ObsDef.OBS_DEF, objID);
  }

  public void setObsId(ObjectId obsId)
    throws PhoenixException
  {
    setIdField(0,obsId);
  }

  public void setParentObsId(ObjectId parentObsId)
    throws PhoenixException
  {
    // The parent link at index 1 is an ObjectId of the same kind as the id at index 0.
    setIdField(1,parentObsId);
  }

  public void setSequenceNum(int sequenceNum)
    throws PhoenixException
  {
    // The sequence number is a primitive int, written through setInt.
    setInt(2,sequenceNum);
  }

  public void setObsName(String obsName)
    throws PhoenixException
  {
    setStringField(3,obsName);
  }

  public void setObsDescription(LongString obsDescription)
    throws PhoenixException
  {
    // The description is at index 5 and uses LongString, not String. Index 4 is not accessed in
    // this class.
    setLongString(5,obsDescription);
  }

  public void setGuid(String guid)
    throws PhoenixException
  {
    setStringField(6,guid);
  }


  public ObjectId getObsId()
    throws PhoenixException
  {
    return getIdField(0);
  }

  public ObjectId getParentObsId()
    throws PhoenixException
  {
    return getIdField(1);
  }

  public int getSequenceNum()
    throws PhoenixException
  {
    return getInt(2);
  }

  public String getObsName()
    throws PhoenixException
  {
    return getString(3);
  }

  public LongString getObsDescription()
    throws PhoenixException
  {
    return getLongString(5);
  }

  public String getGuid()
    throws PhoenixException
  {
    return getString(6);
  }

  /**
   * Indices 7 to 10 (create and update dates and users) have getters but no setters in this class,
   * so they can be read here but not written.
   */
  public Date getCreateDate()
    throws PhoenixException
  {
    return getDate(7);
  }

  public Date getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(8);
  }

  public String getCreateUser()
    throws PhoenixException
  {
    return getString(9);
  }

  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getString(10);
  }

}
