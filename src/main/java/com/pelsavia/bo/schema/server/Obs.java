/*
 * Represents one Obs record as a BusinessObject bound to ObsDef.OBS_DEF, forwarding each accessor
 * to the base class's typed field store under an ObsDef.ID_ key. Each record refers to another
 * through ParentObsId and carries an int SequenceNum. This class stores both values without
 * checking them.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ObsDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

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
    setIdField(ObsDef.ID_ObsId,obsId);
  }

  /**
   * The parent link is an ObjectId, like the record's own id. This class does not check that it
   * differs from getObsId or that it names an existing record.
   */
  public void setParentObsId(ObjectId parentObsId)
    throws PhoenixException
  {
    setIdField(ObsDef.ID_ParentObsId,parentObsId);
  }

  /**
   * Stored through setInt, so the value is a primitive int and cannot be left null through this
   * setter.
   */
  public void setSequenceNum(int sequenceNum)
    throws PhoenixException
  {
    setInt(ObsDef.ID_SequenceNum,sequenceNum);
  }

  public void setObsName(String obsName)
    throws PhoenixException
  {
    setStringField(ObsDef.ID_ObsName,obsName);
  }

  /**
   * The description uses LongString and setLongString rather than a String field. Callers wrap the
   * text in LongString before setting it and get a LongString back.
   */
  public void setObsDescription(LongString obsDescription)
    throws PhoenixException
  {
    setLongString(ObsDef.ID_ObsDescription,obsDescription);
  }

  /**
   * The guid is a plain string, separate from the ObjectId in ObsId; the two are set
   * independently.
   */
  public void setGuid(String guid)
    throws PhoenixException
  {
    setStringField(ObsDef.ID_Guid,guid);
  }


  public ObjectId getObsId()
    throws PhoenixException
  {
    return getIdField(ObsDef.ID_ObsId);
  }

  public ObjectId getParentObsId()
    throws PhoenixException
  {
    return getIdField(ObsDef.ID_ParentObsId);
  }

  public int getSequenceNum()
    throws PhoenixException
  {
    return getInt(ObsDef.ID_SequenceNum);
  }

  public String getObsName()
    throws PhoenixException
  {
    return getString(ObsDef.ID_ObsName);
  }

  public LongString getObsDescription()
    throws PhoenixException
  {
    return getLongString(ObsDef.ID_ObsDescription);
  }

  public String getGuid()
    throws PhoenixException
  {
    return getString(ObsDef.ID_Guid);
  }

  /**
   * This getter and the three after it read fields that this class offers no setter for, so
   * through Obs they can only be read.
   */
  public Date getCreateDate()
    throws PhoenixException
  {
    return getDate(ObsDef.ID_CreateDate);
  }

  public Date getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(ObsDef.ID_LastUpdateDate);
  }

  public String getCreateUser()
    throws PhoenixException
  {
    return getString(ObsDef.ID_CreateUser);
  }

  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getString(ObsDef.ID_LastUpdateUser);
  }

}
