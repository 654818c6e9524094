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
    // Passes null in place of an identifier. Every literal index below must follow the field order
    // of WbsNoteDef.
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
    setIdField(0, wbsNoteId);
  }
  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(1, projectId);
  }
  public void setProjectShortName(String projectShortName)
    throws PhoenixException
  {
    setStringField(2, projectShortName);
  }
  public void setWbsId(ObjectId wbsId)
    throws PhoenixException
  {
    setIdField(3, wbsId);
  }
  public void setWbsShortName(String wbsShortName)
    throws PhoenixException
  {
    setStringField(4, wbsShortName);
  }
  public void setWbsName(String wbsName)
    throws PhoenixException
  {
    setStringField(5, wbsName);
  }
  public void setTopicId(ObjectId topicId)
    throws PhoenixException
  {
    setIdField(6, topicId);
  }
  public void setNote(LongString note)
    throws PhoenixException
  {
    setLongString(7, note);
  }
  public void setRawTextNote(LongString rawTextNote)
    throws PhoenixException
  {
    // Note and raw-text note are separate LongString fields at 7 and 8, each written only by its
    // own setter here.
    setLongString(8, rawTextNote);
  }
  public void setNotebookTopic(String notebookTopic)
    throws PhoenixException
  {
    setStringField(9, notebookTopic);
  }
  public void setTopic(String topic)
    throws PhoenixException
  {
    setStringField(10, topic);
  }
  public void setProjectFlag(String projectFlag)
    throws PhoenixException
  {
    // projectFlag is held as a String at index 11, not as a boolean.
    setStringField(11, projectFlag);
  }
  public void setProjectProjectFlag(String projectProjectFlag)
    throws PhoenixException
  {
    // Stored as a String, unlike the boolean of the same name at index 0 in WbsBudget.
    setStringField(12, projectProjectFlag);
  }
  public void setIsBaseline(YesNo isBaseline)
    throws PhoenixException
  {
    // Jumps to index 21, because the availability flags at 13 to 16 and the create and update
    // fields at 17 to 20 are only read through this class.
    setYesNo(21, isBaseline);
  }

  public ObjectId getWbsNoteId()
    throws PhoenixException
  {
    return getIdField(0);
  }

  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(1);
  }

  public String getProjectShortName()
    throws PhoenixException
  {
    return getString(2);
  }

  public ObjectId getWbsId()
    throws PhoenixException
  {
    return getIdField(3);
  }

  public String getWbsShortName()
    throws PhoenixException
  {
    return getString(4);
  }

  public String getWbsName()
    throws PhoenixException
  {
    return getString(5);
  }

  public ObjectId getTopicId()
    throws PhoenixException
  {
    return getIdField(6);
  }

  public LongString getNote()
    throws PhoenixException
  {
    return getLongString(7);
  }

  public LongString getRawTextNote()
    throws PhoenixException
  {
    return getLongString(8);
  }

  public String getNotebookTopic()
    throws PhoenixException
  {
    return getString(9);
  }

  public String getTopic()
    throws PhoenixException
  {
    return getString(10);
  }

  public String getProjectFlag()
    throws PhoenixException
  {
    return getString(11);
  }

  public String getProjectProjectFlag()
    throws PhoenixException
  {
    return getString(12);
  }

  /**
   * Indices 13 to 16 are booleans read through getBooleanField. Unlike the flags at 11 and 12,
   * they have no setters here.
   */
  public boolean getAvailableForEps()
    throws PhoenixException
  {
    return getBooleanField(13);
  }

  public boolean getAvailableForProject()
    throws PhoenixException
  {
    return getBooleanField(14);
  }

  public boolean getAvailableForWbs()
    throws PhoenixException
  {
    return getBooleanField(15);
  }

  public boolean getAvailableForActivity()
    throws PhoenixException
  {
    return getBooleanField(16);
  }

  public java.sql.Date getCreateDate()
    throws PhoenixException
  {
    return getDate(17);
  }

  public java.sql.Date getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(18);
  }

  public String getCreateUser()
    throws PhoenixException
  {
    return getString(19);
  }

  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getString(20);
  }

  public YesNo getIsBaseline()
    throws PhoenixException
  {
    return getYesNo(21);
  }

}
