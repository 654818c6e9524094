/*
 * Wraps one WBS note record described by WbsNoteDef. It holds project, WBS and topic ids with
 * their names, the note text in two LongString fields, and several flags. Each accessor hands a
 * WbsNoteDef index constant to an inherited BusinessObject helper, and the class has no state
 * beyond what the base object keeps. Project and WBS names are written separately from their ids,
 * so a caller changing one must keep the other in step itself. The four AvailableFor flags and the
 * audit fields can only be read here.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.WbsNoteDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;

import java.sql.Date;

/**
 * Business object built on the WbsNoteDef definition; accessors address fields by index
 */
public class WbsNote extends BusinessObject
{
  /**
   * Constructs an empty business object
   */
  public WbsNote()
    throws PhoenixException
  {
    super(WbsNoteDef.WBSNOTE_DEF, null);
  }

  /**
   * Constructs a business object from a native object identifier
   * @param objID The native object identifier
   */
  public WbsNote(ObjectId objID)
    throws PhoenixException
  {
    super(WbsNoteDef.WBSNOTE_DEF, objID);
  }

  public void setWbsNoteId(ObjectId wbsNoteId)
    throws PhoenixException
  {
    // setWbsNoteId writes the WbsNoteId field index. The identifier given to the constructor is
    // handled separately, by the base constructor.
    setIdField(WbsNoteDef.ID_WbsNoteId, wbsNoteId);
  }
  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(WbsNoteDef.ID_ProjectId, projectId);
  }
  public void setProjectShortName(String projectShortName)
    throws PhoenixException
  {
    setStringField(WbsNoteDef.ID_ProjectShortName, projectShortName);
  }
  public void setWbsId(ObjectId wbsId)
    throws PhoenixException
  {
    setIdField(WbsNoteDef.ID_WbsId, wbsId);
  }
  public void setWbsShortName(String wbsShortName)
    throws PhoenixException
  {
    setStringField(WbsNoteDef.ID_WbsShortName, wbsShortName);
  }
  public void setWbsName(String wbsName)
    throws PhoenixException
  {
    setStringField(WbsNoteDef.ID_WbsName, wbsName);
  }
  public void setTopicId(ObjectId topicId)
    throws PhoenixException
  {
    setIdField(WbsNoteDef.ID_TopicId, topicId);
  }
  public void setNote(LongString note)
    throws PhoenixException
  {
    // Note and RawTextNote are separate LongString fields. Setting one does not fill in the other,
    // so a caller that wants both must set both.
    setLongString(WbsNoteDef.ID_Note, note);
  }
  public void setRawTextNote(LongString rawTextNote)
    throws PhoenixException
  {
    setLongString(WbsNoteDef.ID_RawTextNote, rawTextNote);
  }
  public void setNotebookTopic(String notebookTopic)
    throws PhoenixException
  {
    // NotebookTopic and Topic are separate strings, and this class does not tie either to TopicId;
    // each setter writes only its own index.
    setStringField(WbsNoteDef.ID_NotebookTopic, notebookTopic);
  }
  public void setTopic(String topic)
    throws PhoenixException
  {
    setStringField(WbsNoteDef.ID_Topic, topic);
  }
  public void setProjectFlag(String projectFlag)
    throws PhoenixException
  {
    // ProjectFlag and ProjectProjectFlag are stored as Strings through setStringField, so callers
    // pass text rather than true or false. WbsBudget keeps ProjectProjectFlag as a boolean.
    setStringField(WbsNoteDef.ID_ProjectFlag, projectFlag);
  }
  public void setProjectProjectFlag(String projectProjectFlag)
    throws PhoenixException
  {
    setStringField(WbsNoteDef.ID_ProjectProjectFlag, projectProjectFlag);
  }
  public void setIsBaseline(YesNo isBaseline)
    throws PhoenixException
  {
    setYesNo(WbsNoteDef.ID_IsBaseline, isBaseline);
  }

  public ObjectId getWbsNoteId()
    throws PhoenixException
  {
    return getIdField(WbsNoteDef.ID_WbsNoteId);
  }

  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(WbsNoteDef.ID_ProjectId);
  }

  public String getProjectShortName()
    throws PhoenixException
  {
    return getString(WbsNoteDef.ID_ProjectShortName);
  }

  public ObjectId getWbsId()
    throws PhoenixException
  {
    return getIdField(WbsNoteDef.ID_WbsId);
  }

  public String getWbsShortName()
    throws PhoenixException
  {
    return getString(WbsNoteDef.ID_WbsShortName);
  }

  public String getWbsName()
    throws PhoenixException
  {
    return getString(WbsNoteDef.ID_WbsName);
  }

  public ObjectId getTopicId()
    throws PhoenixException
  {
    return getIdField(WbsNoteDef.ID_TopicId);
  }

  public LongString getNote()
    throws PhoenixException
  {
    return getLongString(WbsNoteDef.ID_Note);
  }

  public LongString getRawTextNote()
    throws PhoenixException
  {
    return getLongString(WbsNoteDef.ID_RawTextNote);
  }

  public String getNotebookTopic()
    throws PhoenixException
  {
    return getString(WbsNoteDef.ID_NotebookTopic);
  }

  public String getTopic()
    throws PhoenixException
  {
    return getString(WbsNoteDef.ID_Topic);
  }

  public String getProjectFlag()
    throws PhoenixException
  {
    return getString(WbsNoteDef.ID_ProjectFlag);
  }

  public String getProjectProjectFlag()
    throws PhoenixException
  {
    return getString(WbsNoteDef.ID_ProjectProjectFlag);
  }

  /**
   * This and the next three AvailableFor flags return primitive booleans and have no setters in
   * this class, so they are only read from the record.
   */
  public boolean getAvailableForEps()
    throws PhoenixException
  {
    return getBooleanField(WbsNoteDef.ID_AvailableForEps);
  }

  public boolean getAvailableForProject()
    throws PhoenixException
  {
    return getBooleanField(WbsNoteDef.ID_AvailableForProject);
  }

  public boolean getAvailableForWbs()
    throws PhoenixException
  {
    return getBooleanField(WbsNoteDef.ID_AvailableForWbs);
  }

  public boolean getAvailableForActivity()
    throws PhoenixException
  {
    return getBooleanField(WbsNoteDef.ID_AvailableForActivity);
  }

  /**
   * Create and last-update dates and users are getter-only here, like the AvailableFor flags.
   */
  public java.sql.Date getCreateDate()
    throws PhoenixException
  {
    return getDate(WbsNoteDef.ID_CreateDate);
  }

  public java.sql.Date getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(WbsNoteDef.ID_LastUpdateDate);
  }

  public String getCreateUser()
    throws PhoenixException
  {
    return getString(WbsNoteDef.ID_CreateUser);
  }

  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getString(WbsNoteDef.ID_LastUpdateUser);
  }

  public YesNo getIsBaseline()
    throws PhoenixException
  {
    // Returns the YesNo type written by setIsBaseline, not a boolean.
    return getYesNo(WbsNoteDef.ID_IsBaseline);
  }

}
