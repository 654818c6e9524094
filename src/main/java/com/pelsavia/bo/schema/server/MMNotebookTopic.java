/*
 * Holds one notebook topic record as a BusinessObject laid out by
 * MMNotebookTopicDef.MMNOTEBOOKTOPIC_DEF: a topic id, the topic text, a sequence number and three
 * booleans for methodology, WBS and activity. Each setter writes and each getter reads one indexed
 * slot through the base class.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.MMNotebookTopicDef;
import com.pelsavia.common.value.ObjectId;

/**
 * This class represents notebook topics.
 * Field values are addressed by their index in MMNotebookTopicDef.MMNOTEBOOKTOPIC_DEF.
 */
public class MMNotebookTopic
	extends BusinessObject
{
	////////////////////////////////////////////////////////////////////////////
	// CONSTRUCTORS
	////////////////////////////////////////////////////////////////////////////
	public MMNotebookTopic()
		throws PhoenixException
	{
			// Passes no ObjectId to the base class; the other constructor forwards one with the
			// same definition.
			super(MMNotebookTopicDef.MMNOTEBOOKTOPIC_DEF, null);
	}

	public MMNotebookTopic(ObjectId objID)
		throws PhoenixException
	{
		// Uses the same definition as the no-argument constructor, so both share one slot layout.
		super(MMNotebookTopicDef.MMNOTEBOOKTOPIC_DEF, objID);
	}

	public void setTopicId(ObjectId topicId)
		throws PhoenixException
	{
		setIdField(MMNotebookTopicDef.ID_TopicId,
		           topicId);
	}

	public void setNotebookTopic(String notebookTopic)
		throws PhoenixException
	{
		setStringField(MMNotebookTopicDef.ID_NotebookTopic, notebookTopic);
	}

	public void setSequenceNum(int sequenceNum)
		throws PhoenixException
	{
		setInt(MMNotebookTopicDef.ID_SequenceNum, sequenceNum);
	}

	public void setAvailableForMethodology(boolean availableForMethodology)
		throws PhoenixException
	{
		// The three availability flags are independent boolean slots; setting one leaves the other
		// two unchanged.
		setBooleanField(MMNotebookTopicDef.ID_AvailableForMethodology, availableForMethodology);
	}

	public void setAvailableForWbs(boolean availableForWbs)
		throws PhoenixException
	{
		setBooleanField(MMNotebookTopicDef.ID_AvailableForWbs, availableForWbs);
	}

	public void setAvailableForActivity(boolean availableForActivity)
		throws PhoenixException
	{
		setBooleanField(MMNotebookTopicDef.ID_AvailableForActivity, availableForActivity);
	}



	public ObjectId getTopicId()
		throws PhoenixException
	{
		return getIdField(MMNotebookTopicDef.ID_TopicId);
	}

	public String getNotebookTopic()
		throws PhoenixException
	{
		return getString(MMNotebookTopicDef.ID_NotebookTopic);
	}

	public String getUpperNotebookTopic()
		throws PhoenixException
		{
			// Read-only in this class: ID_UpperNotebookTopic has no setter here, and its value is
			// returned exactly as getString gives it.
			return getString(MMNotebookTopicDef.ID_UpperNotebookTopic);
		}

	public int getSequenceNum()
		throws PhoenixException
	{
		return getInt(MMNotebookTopicDef.ID_SequenceNum);
	}

	public boolean getAvailableForMethodology()
		throws PhoenixException
	{
		return getBooleanField(MMNotebookTopicDef.ID_AvailableForMethodology);
	}

	public boolean getAvailableForWbs()
		throws PhoenixException
	{
		return getBooleanField(MMNotebookTopicDef.ID_AvailableForWbs);
	}

	public boolean getAvailableForActivity()
		throws PhoenixException
	{
		return getBooleanField(MMNotebookTopicDef.ID_AvailableForActivity);
	}
}
