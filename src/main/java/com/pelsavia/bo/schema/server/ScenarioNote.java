/*
 * Holds one scenario note record as a BusinessObject bound to ScenarioNoteDef. Each accessor reads
 * or writes a single field through an inherited typed helper, keyed by the matching
 * ScenarioNoteDef field id, so the set of fields and their types follow that definition. The
 * note's own fields (note id, scenario id, date, text and user name) have both setters and
 * getters. The four create and update audit fields have getters only, and this class never writes
 * them.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ScenarioNoteDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

public class ScenarioNote extends BusinessObject
{
  /**
   * Constructor
   */
  public ScenarioNote() throws PhoenixException
  { 
    // Null is passed as the object id here, while the ObjectId constructor below forwards the
    // caller's id to the same superclass constructor.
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
    setIdField(ScenarioNoteDef.ID_NoteId, noteId);
  }

  public void setScenarioId(ObjectId scenarioId) throws PhoenixException
  { 
    setIdField(ScenarioNoteDef.ID_ScenarioId, scenarioId);
  }

  public void setNoteDate(Date noteDate) throws PhoenixException
  { 
    // Uses java.sql.Date, the same type getNoteDate returns, so a value set here reads back with
    // the same type through setDate and getDate.
    setDate(ScenarioNoteDef.ID_NoteDate, noteDate);
  }

  public void setNoteValue(String noteValue) throws PhoenixException
  { 
    setStringField(ScenarioNoteDef.ID_NoteValue, noteValue);
  }

  public void setUserName(String userName) throws PhoenixException
  { 
    setStringField(ScenarioNoteDef.ID_UserName, userName);
  }

  public ObjectId getNoteId() throws PhoenixException
  { 
    return getIdField(ScenarioNoteDef.ID_NoteId);
  }

  public ObjectId getScenarioId() throws PhoenixException
  { 
    return getIdField(ScenarioNoteDef.ID_ScenarioId);
  }

  public Date getNoteDate() throws PhoenixException
  { 
    return getDate(ScenarioNoteDef.ID_NoteDate);
  }

  public String getNoteValue() throws PhoenixException
  { 
    return getString(ScenarioNoteDef.ID_NoteValue);
  }

  public String getUserName() throws PhoenixException
  { 
    return getString(ScenarioNoteDef.ID_UserName);
  }

  public String getCreateUser() throws PhoenixException
  { 
    // This getter and the audit getters after it have no matching setter in this class.
    return getString(ScenarioNoteDef.ID_CreateUser);
  }

  public Date getCreateDate() throws PhoenixException
  { 
    return getDate(ScenarioNoteDef.ID_CreateDate);
  }

  public String getLastUpdateUser() throws PhoenixException
  { 
    return getString(ScenarioNoteDef.ID_LastUpdateUser);
  }

  public Date getLastUpdateDate() throws PhoenixException
  { 
    return getDate(ScenarioNoteDef.ID_LastUpdateDate);
  }
}
