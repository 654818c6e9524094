package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.NotebookTopicDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
 * Creates a NotebookTopic.
 */
public class NotebookTopic extends BusinessObject 
{
	/**
	 * A null id starts a record with no object id yet; the other constructor binds to an existing
	 * one.
	 */
	public NotebookTopic() throws PhoenixException
	{
		super(NotebookTopicDef.NOTEBOOKTOPIC_DEF, null);
	}

	public NotebookTopic(ObjectId objID) throws PhoenixException
	{
		super(NotebookTopicDef.NOTEBOOKTOPIC_DEF, objID);
	}

	public void setTopicId(ObjectId topicId) 
		throws PhoenixException
	{
		setIdField(0, topicId);	
	}

	public void setNotebookTopic(String notebookTopic) 
		throws PhoenixException
	{
		setStringField(1, notebookTopic);	
	}

	public void setSequenceNum(int sequenceNum) 
		throws PhoenixException
	{
		// The sequence number is stored at index 3 because index 2 holds the read-only upper-case
		// topic.
		setInt(3, sequenceNum);	
	}

	/**
	 * Each of the four availability flags, at indexes 4 to 7, applies to one level on its own:
	 * EPS, project, WBS or activity.
	 */
	public void setAvailableForEps(boolean availableForEps) 
		throws PhoenixException
	{
		setBooleanField(4, availableForEps);	
	}

	public void setAvailableForProject(boolean availableForProject) 
		throws PhoenixException
	{
		setBooleanField(5, availableForProject);	
	}

	public void setAvailableForWbs(boolean availableForWbs) 
		throws PhoenixException
	{
		setBooleanField(6, availableForWbs);	
	}

	public void setAvailableForActivity(boolean availableForActivity) 
		throws PhoenixException
	{
		setBooleanField(7, availableForActivity);	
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
		return getString(2);	
	}

	public int getSequenceNum() 
		throws PhoenixException
	{
		return getInt(3);	
	}

	public boolean getAvailableForEps() 
		throws PhoenixException
	{
		return getBooleanField(4);	
	}

	public boolean getAvailableForProject() 
		throws PhoenixException
	{
		return getBooleanField(5);	
	}

	public boolean getAvailableForWbs() 
		throws PhoenixException
	{
		return getBooleanField(6);	
	}

	public boolean getAvailableForActivity() 
		throws PhoenixException
	{
		return getBooleanField(7);	
	}

	/**
	 * Indexes 8 to 11 hold the create and update dates and users, which only have getters in this
	 * class.
	 */
	public Date getCreateDate() 
		throws PhoenixException
	{
		return getDate(8);	
	}

	public Date getLastUpdateDate() 
		throws PhoenixException
	{
		return getDate(9);	
	}

	public String getCreateUser() 
		throws PhoenixException
	{
		return getString(10);	
	}

	public String getLastUpdateUser() 
		throws PhoenixException
	{
		return getString(11);	
	}

}
