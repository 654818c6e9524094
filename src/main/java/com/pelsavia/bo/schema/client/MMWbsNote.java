/*
 * Typed string accessors for a note record that holds ids and names for a methodology, a WBS entry
 * and a topic alongside two note bodies, layered on BusinessObject with
 * MMWbsNoteDef.MMWBSNOTE_DEF. Each setter sends its value with an ID_ constant to a typed helper,
 * and each getter reads it back with the matching FLD_ constant, so both constants for a field
 * must name the same entry. The four id fields use setObjectId with formatIntAsString, the two
 * note bodies use the long-string helpers, and the names and topic are plain strings.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.MMWbsNoteDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class MMWbsNote extends BusinessObject implements Serializable
{
  /**
   * Uses a null object id; the second constructor binds the object to the given id.
   */
  public MMWbsNote(PSessionCommands psc)
    throws PhoenixException
  {
    super(psc, MMWbsNoteDef.MMWBSNOTE_DEF, null);
  }

  public MMWbsNote(PSessionCommands psc, ObjectId lObjID)
    throws PhoenixException
  {
    super(psc, MMWbsNoteDef.MMWBSNOTE_DEF, lObjID);

  }

  /**
   * Static delegate that supplies MMWBSNOTE_DEF to the shared BusinessObject routine.
   */
  public static String addIconFieldNames(String lFldNames)
    throws PhoenixException
  {
    return BusinessObject.addIconFieldNames(MMWbsNoteDef.MMWBSNOTE_DEF, lFldNames);
  }

  // Setter Functions
  //Field WbsNoteId
  public void setWbsNoteId(String WbsNoteId)
    throws PhoenixException
  {
    setObjectId(MMWbsNoteDef.ID_WbsNoteId, WbsNoteId);
  }
  //Field MethodologyId
  public void setMethodologyId(String MethodologyId)
    throws PhoenixException
  {
    setObjectId(MMWbsNoteDef.ID_MethodologyId, MethodologyId);
  }
  //Field MethdologyName
  public void setMethdologyName(String MethdologyName)
    throws PhoenixException
  {
    // The Methdology spelling is part of the constant and accessor names, and MethodologyWbs uses
    // the same spelling, so a rename has to change both classes and their definitions together.
    setStringValue(MMWbsNoteDef.ID_MethdologyName, MethdologyName);
  }
  //Field WbsId
  public void setWbsId(String WbsId)
    throws PhoenixException
  {
    setObjectId(MMWbsNoteDef.ID_WbsId, WbsId);
  }
  //Field WbsShortName
  public void setWbsShortName(String WbsShortName)
    throws PhoenixException
  {
    setStringValue(MMWbsNoteDef.ID_WbsShortName, WbsShortName);
  }
  //Field WbsName
  public void setWbsName(String WbsName)
    throws PhoenixException
  {
    setStringValue(MMWbsNoteDef.ID_WbsName, WbsName);
  }

  //Field TopicId
  public void setTopicId(String TopicId)
    throws PhoenixException
  {
    // TopicId and Topic are separate fields with separate setters, and nothing here keeps them
    // consistent with each other.
    setObjectId(MMWbsNoteDef.ID_TopicId, TopicId);
  }
  //Field Note
  public void setNote(String Note)
    throws PhoenixException
  {
    // Note and RawTextNote are stored independently through setLongString, so setting one never
    // updates the other.
    setLongString(MMWbsNoteDef.ID_Note, Note);
  }
  //Field RawTextNote
  public void setRawTextNote(String RawTextNote)
    throws PhoenixException
  {
    setLongString(MMWbsNoteDef.ID_RawTextNote, RawTextNote);
  }
  //Field Topic
  public void setTopic(String Topic)
    throws PhoenixException
  {
    setStringValue(MMWbsNoteDef.ID_Topic, Topic);
  }


  // Getter Functions

  public String getWbsNoteId()
    throws PhoenixException
  {
    // Each id getter uses formatIntAsString, the read side of setObjectId.
    return formatIntAsString(MMWbsNoteDef.FLD_WbsNoteId);
  }
  public String getMethodologyId()
    throws PhoenixException
  {
    return formatIntAsString(MMWbsNoteDef.FLD_MethodologyId);
  }
  public String getMethdologyName()
    throws PhoenixException
  {
    return getStringArray(MMWbsNoteDef.FLD_MethdologyName);
  }

  public String getWbsId()
    throws PhoenixException
  {
    return formatIntAsString(MMWbsNoteDef.FLD_WbsId);
  }
  public String getWbsShortName()
    throws PhoenixException
  {
    return getStringArray(MMWbsNoteDef.FLD_WbsShortName);
  }
  public String getWbsName()
    throws PhoenixException
  {
    return getStringArray(MMWbsNoteDef.FLD_WbsName);
  }
  public String getTopicId()
    throws PhoenixException
  {
    return formatIntAsString(MMWbsNoteDef.FLD_TopicId);
  }
  public String getNote()
    throws PhoenixException
  {
    return formatLongString(MMWbsNoteDef.FLD_Note);
  }

  public String getRawTextNote()
    throws PhoenixException
  {
    return formatLongString(MMWbsNoteDef.FLD_RawTextNote);
  }
  public String getTopic()
    throws PhoenixException
  {
    return getStringArray(MMWbsNoteDef.FLD_Topic);
  }

}
