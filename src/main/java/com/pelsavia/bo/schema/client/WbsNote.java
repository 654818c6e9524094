/*
 * Maps the fields of WbsNoteDef.WBSNOTE_DEF onto string-typed accessors, with the definition and
 * an optional ObjectId passed to BusinessObject by the constructors. Setters pass each String to
 * the inherited setter for the field's kind, keyed by an ID_ constant. Getters format the value
 * under the matching FLD_ constant back to text. Note and RawTextNote use the long-string pair
 * setLongString and formatLongString, while most other text fields pair setStringValue with
 * getStringArray. The four AvailableFor fields and the audit fields have getters only.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.WbsNoteDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Business object backed by {@link WbsNoteDef}.
 */
public class WbsNote extends BusinessObject implements Serializable
{
  /**
   * No ObjectId is available, so null goes to the superclass in its place.
   */
  public WbsNote(PSessionCommands sessionInfo)
             throws PhoenixException
  {
    super(sessionInfo, WbsNoteDef.WBSNOTE_DEF, null);
  }

  /**
   * Same definition as the one-argument constructor, bound to the given objID.
   */
  public WbsNote(PSessionCommands sessionInfo, ObjectId objID)
             throws PhoenixException
  {
    super(sessionInfo, WbsNoteDef.WBSNOTE_DEF, objID);
  }

  /**
   * Static helper that fixes the definition to WBSNOTE_DEF and returns what
   * BusinessObject.addIconFieldNames builds from resultsFieldNames.
   */
  public static String addIconFieldNames(
                       String resultsFieldNames)
                throws PhoenixException
  {
    return BusinessObject.addIconFieldNames(
             WbsNoteDef.WBSNOTE_DEF, resultsFieldNames);
  }

  /**
   * Note, project, Wbs and topic ids are all written through setObjectId and read back as integer
   * text by formatIntAsString.
   */
  public void setWbsNoteId(String wbsNoteId)
                   throws PhoenixException
  {
    setObjectId(WbsNoteDef.ID_WbsNoteId, wbsNoteId);
  }

  public void setProjectId(String projectId)
                   throws PhoenixException
  {
    setObjectId(WbsNoteDef.ID_ProjectId, projectId);
  }

  /**
   * Project, Wbs, topic and flag text fields are plain strings, written with setStringValue and
   * read with getStringArray.
   */
  public void setProjectShortName(String projectShortName)
                   throws PhoenixException
  {
    setStringValue(WbsNoteDef.ID_ProjectShortName, 
                   projectShortName);
  }

  public void setWbsId(String wbsId)
                   throws PhoenixException
  {
    setObjectId(WbsNoteDef.ID_WbsId, wbsId);
  }

  public void setWbsShortName(String wbsShortName)
                   throws PhoenixException
  {
    setStringValue(WbsNoteDef.ID_WbsShortName, 
                   wbsShortName);
  }

  public void setWbsName(String wbsName)
                   throws PhoenixException
  {
    setStringValue(WbsNoteDef.ID_WbsName, 
                   wbsName);
  }

  public void setTopicId(String topicId)
                   throws PhoenixException
  {
    setObjectId(WbsNoteDef.ID_TopicId, topicId);
  }

  public void setNote(String note)
                   throws PhoenixException
  {
    // Note and RawTextNote are two separate long-string fields. This class writes each one only
    // through its own setter and never derives one from the other.
    setLongString(WbsNoteDef.ID_Note,
                  note);
  }

  public void setRawTextNote(String rawTextNote)
                   throws PhoenixException
  {
    setLongString(WbsNoteDef.ID_RawTextNote,
                  rawTextNote);
  }

  public void setNotebookTopic(String notebookTopic)
                   throws PhoenixException
  {
    setStringValue(WbsNoteDef.ID_NotebookTopic, 
                   notebookTopic);
  }

  public void setTopic(String topic)
                   throws PhoenixException
  {
    setStringValue(WbsNoteDef.ID_Topic, 
                   topic);
  }

  public void setProjectFlag(String projectFlag)
                   throws PhoenixException
  {
    setStringValue(WbsNoteDef.ID_ProjectFlag, 
                   projectFlag);
  }

  /**
   * A plain string here, whereas WbsBudget writes its ProjectProjectFlag through setBoolean.
   */
  public void setProjectProjectFlag(String projectProjectFlag)
                   throws PhoenixException
  {
    setStringValue(WbsNoteDef.ID_ProjectProjectFlag, 
                   projectProjectFlag);
  }

  public void setIsBaseline(String isBaseline)
                   throws PhoenixException
  {
    // Pairs with formatYesNo in getIsBaseline.
    setYesNo(WbsNoteDef.ID_IsBaseline,
            isBaseline);
  }


  // GET Methods
  public String getWbsNoteId()
                throws PhoenixException
  {
    return formatIntAsString(WbsNoteDef.FLD_WbsNoteId);
  }

  public String getProjectId()
                throws PhoenixException
  {
    return formatIntAsString(WbsNoteDef.FLD_ProjectId);
  }

  public String getProjectShortName()
                throws PhoenixException
  {
    return getStringArray(WbsNoteDef.FLD_ProjectShortName);
  }

  public String getWbsId()
                throws PhoenixException
  {
    return formatIntAsString(WbsNoteDef.FLD_WbsId);
  }

  public String getWbsShortName()
                throws PhoenixException
  {
    return getStringArray(WbsNoteDef.FLD_WbsShortName);
  }

  public String getWbsName()
                throws PhoenixException
  {
    return getStringArray(WbsNoteDef.FLD_WbsName);
  }

  public String getTopicId()
                throws PhoenixException
  {
    return formatIntAsString(WbsNoteDef.FLD_TopicId);
  }

  public String getNote()
                throws PhoenixException
  {
    // Both note bodies are read through formatLongString, the counterpart of the setLongString
    // used to write them.
    return formatLongString(WbsNoteDef.FLD_Note);
  }

  public String getRawTextNote()
                throws PhoenixException
  {
    return formatLongString(WbsNoteDef.FLD_RawTextNote);
  }

  public String getNotebookTopic()
                throws PhoenixException
  {
    return getStringArray(WbsNoteDef.FLD_NotebookTopic);
  }

  public String getTopic()
                throws PhoenixException
  {
    return getStringArray(WbsNoteDef.FLD_Topic);
  }

  public String getProjectFlag()
                throws PhoenixException
  {
    return getStringArray(WbsNoteDef.FLD_ProjectFlag);
  }

  public String getProjectProjectFlag()
                throws PhoenixException
  {
    return getStringArray(WbsNoteDef.FLD_ProjectProjectFlag);
  }

  public String getAvailableForEps()
                throws PhoenixException
  {
    // The four AvailableFor getters read enum-formatted fields through formatEnum; this class
    // offers no setters for them.
    return formatEnum(WbsNoteDef.FLD_AvailableForEps);
  }

  public String getAvailableForProject()
                throws PhoenixException
  {
    return formatEnum(WbsNoteDef.FLD_AvailableForProject);
  }

  public String getAvailableForWbs()
                throws PhoenixException
  {
    return formatEnum(WbsNoteDef.FLD_AvailableForWbs);
  }

  public String getAvailableForActivity()
                throws PhoenixException
  {
    return formatEnum(WbsNoteDef.FLD_AvailableForActivity);
  }

  public String getCreateDate()
                throws PhoenixException
  {
    // Audit dates and users are read-only here: dates go through formatDate and users through
    // getStringArray.
    return formatDate(WbsNoteDef.FLD_CreateDate);
  }

  public String getLastUpdateDate()
                throws PhoenixException
  {
    return formatDate(WbsNoteDef.FLD_LastUpdateDate);
  }

  public String getCreateUser()
                throws PhoenixException
  {
    return getStringArray(WbsNoteDef.FLD_CreateUser);
  }

  public String getLastUpdateUser()
                throws PhoenixException
  {
    return getStringArray(WbsNoteDef.FLD_LastUpdateUser);
  }

  public String getIsBaseline()
                throws PhoenixException
  {
    // Read with formatYesNo; the only yes/no field in this class.
    return formatYesNo(WbsNoteDef.FLD_IsBaseline);
  }
}
