package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ScenarioNoteDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * A scenario note is a note attached to a scenario.
 */
public class ScenarioNote extends BusinessObject implements Serializable
{
  /**
   * Constructs a ScenarioNote BusinessObject.
   * 
   * @param session Connection to PMDB.
   * @throws PhoenixException
   */
  public ScenarioNote (PSessionCommands session)
    throws PhoenixException
  {
    // A null object id builds an unsaved note; the definition fixes the positions used by the
    // setters.
    super(session,ScenarioNoteDef.SCENARIONOTE_DEF,null);
  }


  /**
   * Constructs a ScenarioNote BusinessObject instance associated with a
   * particular objectId.
   * 
   * @param session Connection to PMDB.
   * @param objID The id of the object.
   */
  public ScenarioNote (PSessionCommands session,ObjectId objID)
    throws PhoenixException
  {
    // objID ties this instance to that stored note.
    super(session,ScenarioNoteDef.SCENARIONOTE_DEF,objID);
  }


  /**
   * Internal method used to add another field for use by the icons.
   * 
   * @param propIconData Property icons data.
   * @return Returns a PropertyIcons string.
   * @throws PhoenixException
   */
  public static String addIconFieldNames (String propIconData)
    throws PhoenixException
  {
    // Uses this class's definition so the added field names match the note layout.
    return BusinessObject.addIconFieldNames(ScenarioNoteDef.SCENARIONOTE_DEF,
      propIconData);
  }


  /** Reassigns noteId value. */
  public void setNoteId (String noteId)
    throws PhoenixException
  {
    setObjectId(ScenarioNoteDef.ID_NoteId,noteId);
  }


  /** Reassigns scenarioId value. */
  public void setScenarioId (String scenarioId)
    throws PhoenixException
  {
    // The scenario id sits at position 3; positions 1 and 2 have no setter here.
    setObjectId(ScenarioNoteDef.ID_ScenarioId,scenarioId);
  }


  /** Reassigns noteDate value. */
  public void setNoteDate (String noteDate)
    throws PhoenixException
  {
    // The note date is parsed by setDate and read back through formatDate.
    setDate(ScenarioNoteDef.ID_NoteDate,noteDate);
  }


  /** Reassigns noteValue value. */
  public void setNoteValue (String noteValue)
    throws PhoenixException
  {
    setStringValue(ScenarioNoteDef.ID_NoteValue,noteValue);
  }


  /** Reassigns userName value. */
  public void setUserName (String userName)
    throws PhoenixException
  {
    setStringValue(ScenarioNoteDef.ID_UserName,userName);
  }


  /** Gets noteId value. */
  public String getNoteId ()
    throws PhoenixException
  {
    return formatIntAsString(ScenarioNoteDef.FLD_NoteId);
  }


  /** Gets scenarioId value. */
  public String getScenarioId ()
    throws PhoenixException
  {
    return formatIntAsString(ScenarioNoteDef.FLD_ScenarioId);
  }


  /** Gets noteDate value. */
  public String getNoteDate ()
    throws PhoenixException
  {
    return formatDate(ScenarioNoteDef.FLD_NoteDate);
  }


  /** Gets noteValue value. */
  public String getNoteValue ()
    throws PhoenixException
  {
    return getStringArray(ScenarioNoteDef.FLD_NoteValue);
  }


  /** Gets userName value. */
  public String getUserName ()
    throws PhoenixException
  {
    return getStringArray(ScenarioNoteDef.FLD_UserName);
  }


  /** Gets createUser value. */
  public String getCreateUser ()
    throws PhoenixException
  {
    return getStringArray(ScenarioNoteDef.FLD_CreateUser);
  }


  /** Gets createDate value. */
  public String getCreateDate ()
    throws PhoenixException
  {
    return formatDate(ScenarioNoteDef.FLD_CreateDate);
  }


  /** Gets lastUpdateUser value. */
  public String getLastUpdateUser ()
    throws PhoenixException
  {
    return getStringArray(ScenarioNoteDef.FLD_LastUpdateUser);
  }


  /** Gets lastUpdateDate value. */
  public String getLastUpdateDate ()
    throws PhoenixException
  {
    return formatDate(ScenarioNoteDef.FLD_LastUpdateDate);
  }

} // end class ScenarioNote
