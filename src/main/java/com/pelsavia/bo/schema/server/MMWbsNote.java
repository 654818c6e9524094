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
	 * A null id starts a record with no object id yet; the other constructor binds to an existing
	 * one.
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
		setIdField(0, wbsNoteId);	
	}

	public void setMethodologyId(ObjectId methodologyId) 
		throws PhoenixException
	{
		setIdField(1, methodologyId);	
	}

	/**
	 * The misspelled name is kept because getMethdologyName and MethodologyWbs use the same
	 * spelling.
	 */
	public void setMethdologyName(String methdologyName) 
		throws PhoenixException
	{
		setStringField(2, methdologyName);	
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

	/**
	 * Note and raw text note are separate LongString fields at 7 and 8, and setting one does not
	 * change the other here.
	 */
	public void setNote(LongString note) 
		throws PhoenixException
	{
		setLongString(7, note);	
	}

	public void setRawTextNote(LongString rawTextNote) 
		throws PhoenixException
	{
		setLongString(8, rawTextNote);	
	}

	public void setTopic(String topic) 
		throws PhoenixException
	{
		setStringField(9, topic);	
	}



	public ObjectId getWbsNoteId() 
		throws PhoenixException
	{
		return getIdField(0);	
	}

	public ObjectId getMethodologyId() 
		throws PhoenixException
	{
		return getIdField(1);	
	}

	public String getMethdologyName() 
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

	public String getTopic() 
		throws PhoenixException
	{
		return getString(9);	
	}

}
