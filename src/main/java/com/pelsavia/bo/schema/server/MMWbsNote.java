/*
 * Wraps one note attached to a WBS element as a BusinessObject bound to
 * MMWbsNoteDef.MMWBSNOTE_DEF. Each setter writes one MMWbsNoteDef field and each getter reads one,
 * through inherited typed accessors. The record holds the ids of its methodology, WBS element and
 * topic alongside their names, each in a separate field. Nothing here keeps a name in step with
 * its id, so callers must set both.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.MMWbsNoteDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;

/**
 * Creates a WbsNote.
 */
public class MMWbsNote extends BusinessObject 
{
	/**
	 * Passes null in place of an object id; the other constructor binds an existing id.
	 */
	public MMWbsNote() throws PhoenixException
	{
		super(MMWbsNoteDef.MMWBSNOTE_DEF, null);
	}

	public MMWbsNote(ObjectId objID) throws PhoenixException
	{
		super(MMWbsNoteDef.MMWBSNOTE_DEF, objID);
	}

	public void setWbsNoteId(ObjectId wbsNoteId) 
		throws PhoenixException
	{
		setIdField(MMWbsNoteDef.ID_WbsNoteId, wbsNoteId);	
	}

	public void setMethodologyId(ObjectId methodologyId) 
		throws PhoenixException
	{
		setIdField(MMWbsNoteDef.ID_MethodologyId, methodologyId);	
	}

	/**
	 * Stored separately from the id given to setMethodologyId; changing one leaves the other as it
	 * was.
	 */
	public void setMethdologyName(String methdologyName) 
		throws PhoenixException
	{
		setStringField(MMWbsNoteDef.ID_MethdologyName, methdologyName);	
	}

	public void setWbsId(ObjectId wbsId) 
		throws PhoenixException
	{
		setIdField(MMWbsNoteDef.ID_WbsId, wbsId);	
	}

	/**
	 * The short name and the name are separate text fields and are both independent of the WBS id.
	 */
	public void setWbsShortName(String wbsShortName) 
		throws PhoenixException
	{
		setStringField(MMWbsNoteDef.ID_WbsShortName, wbsShortName);	
	}

	public void setWbsName(String wbsName) 
		throws PhoenixException
	{
		setStringField(MMWbsNoteDef.ID_WbsName, wbsName);	
	}

	public void setTopicId(ObjectId topicId) 
		throws PhoenixException
	{
		setIdField(MMWbsNoteDef.ID_TopicId, topicId);	
	}

	/**
	 * The note and the raw-text note are two independent LongString fields; setting one does not
	 * fill in or clear the other.
	 */
	public void setNote(LongString note) 
		throws PhoenixException
	{
		setLongString(MMWbsNoteDef.ID_Note, note);	
	}

	public void setRawTextNote(LongString rawTextNote) 
		throws PhoenixException
	{
		setLongString(MMWbsNoteDef.ID_RawTextNote, rawTextNote);	
	}

	/**
	 * The topic text is separate from the id written by setTopicId, so the two can disagree unless
	 * the caller sets both.
	 */
	public void setTopic(String topic) 
		throws PhoenixException
	{
		setStringField(MMWbsNoteDef.ID_Topic, topic);	
	}



	public ObjectId getWbsNoteId() 
		throws PhoenixException
	{
		return getIdField(MMWbsNoteDef.ID_WbsNoteId);	
	}

	public ObjectId getMethodologyId() 
		throws PhoenixException
	{
		return getIdField(MMWbsNoteDef.ID_MethodologyId);	
	}

	public String getMethdologyName() 
		throws PhoenixException
	{
		return getString(MMWbsNoteDef.ID_MethdologyName);	
	}

	public ObjectId getWbsId() 
		throws PhoenixException
	{
		return getIdField(MMWbsNoteDef.ID_WbsId);	
	}

	public String getWbsShortName() 
		throws PhoenixException
	{
		return getString(MMWbsNoteDef.ID_WbsShortName);	
	}

	public String getWbsName() 
		throws PhoenixException
	{
		return getString(MMWbsNoteDef.ID_WbsName);	
	}

	public ObjectId getTopicId() 
		throws PhoenixException
	{
		return getIdField(MMWbsNoteDef.ID_TopicId);	
	}

	public LongString getNote() 
		throws PhoenixException
	{
		return getLongString(MMWbsNoteDef.ID_Note);	
	}

	public LongString getRawTextNote() 
		throws PhoenixException
	{
		return getLongString(MMWbsNoteDef.ID_RawTextNote);	
	}

	public String getTopic() 
		throws PhoenixException
	{
		return getString(MMWbsNoteDef.ID_Topic);	
	}

}
