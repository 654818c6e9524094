package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ScenarioNoteDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
 * Typed accessor over the ScenarioNoteDef field list; each getter and setter addresses a field by
 * its position, so every index must match that definition's field order.
 */
public class ScenarioNote extends BusinessObject
{
  /**
   * Constructor
   */
  public ScenarioNote() throws PhoenixException
  { 
    // A null object id builds a note with no id yet.
    super(ScenarioNoteDef.SCENARIONOTE_DEF, null);
  } 

  /**
   * Constructor
   */
  public ScenarioNote(ObjectId objID) throws PhoenixException
  { 
    super(ScenarioNoteDef.SCENARIONOTE_DEF, objID);
  } 

  public void setNoteId(ObjectId noteId) throws PhoenixException
  { 
    setIdField(0, noteId);
  }

  public void setScenarioId(ObjectId scenarioId) throws PhoenixException
  { 
    // Indexes 1 and 2 have no accessor here, so the note's fields are not numbered contiguously.
    setIdField(3, scenarioId);
  }

  public void setNoteDate(Date noteDate) throws PhoenixException
  { 
    setDate(4, noteDate);
  }

  public void setNoteValue(String noteValue) throws PhoenixException
  { 
    setStringField(5, noteValue);
  }

  public void setUserName(String userName) throws PhoenixException
  { 
    setStringField(6, userName);
  }

  public ObjectId getNoteId() throws PhoenixException
  { 
    return getIdField(0);
  }

  public ObjectId getScenarioId() throws PhoenixException
  { 
    return getIdField(3);
  }

  public Date getNoteDate() throws PhoenixException
  { 
    return getDate(4);
  }

  public String getNoteValue() throws PhoenixException
  { 
    return getString(5);
  }

  public String getUserName() throws PhoenixException
  { 
    return getString(6);
  }

  /**
   * Fields 7 to 10 hold creation and update audit values and have getters only.
   */
  public String getCreateUser() throws PhoenixException
  { 
    return getString(7);
  }

  public Date getCreateDate() throws PhoenixException
  { 
    return getDate(8);
  }

  public String getLastUpdateUser() throws PhoenixException
  { 
    return getString(9);
  }

  public Date getLastUpdateDate() throws PhoenixException
  { 
    return getDate(10);
  }
}
