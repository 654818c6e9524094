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
			// The null object id gives a new topic. The other constructor loads an existing one by
			// id.
			super(MMNotebookTopicDef.MMNOTEBOOKTOPIC_DEF, null);
	}

	public MMNotebookTopic(ObjectId objID)
		throws PhoenixException
	{
		super(MMNotebookTopicDef.MMNOTEBOOKTOPIC_DEF, objID);
	}

	public void setTopicId(ObjectId topicId)
		throws PhoenixException
	{
		setIdField(0,
		           topicId);
	}

	public void setNotebookTopic(String notebookTopic)
		throws PhoenixException
	{
		setStringField(1, notebookTopic);
	}

	public void setSequenceNum(int sequenceNum)
		throws PhoenixException
	{
		// Index 2 is skipped by the setters. It is only read, by getUpperNotebookTopic.
		setInt(3, sequenceNum);
	}

	public void setAvailableForMethodology(boolean availableForMethodology)
		throws PhoenixException
	{
		setBooleanField(4, availableForMethodology);
	}

	public void setAvailableForWbs(boolean availableForWbs)
		throws PhoenixException
	{
		setBooleanField(5, availableForWbs);
	}

	public void setAvailableForActivity(boolean availableForActivity)
		throws PhoenixException
	{
		setBooleanField(6, availableForActivity);
	}



	public ObjectId getTopicId()
		throws PhoenixException
	{
		return getIdField(0);
	}

	public String getNotebookTopic()
		throws PhoenixException
	{
		return getString(1);
	}

	public String getUpperNotebookTopic()
		throws PhoenixException
		{
			// Field 2 has no setter in this class. Its value comes only from whatever fills it
			// outside these accessors.
			return getString(2);
		}

	public int getSequenceNum()
		throws PhoenixException
	{
		return getInt(3);
	}

	public boolean getAvailableForMethodology()
		throws PhoenixException
	{
		return getBooleanField(4);
	}

	public boolean getAvailableForWbs()
		throws PhoenixException
	{
		return getBooleanField(5);
	}

	public boolean getAvailableForActivity()
		throws PhoenixException
	{
		return getBooleanField(6);
	}
}
