/*
 * Wraps one notebook topic as a BusinessObject bound to NotebookTopicDef.NOTEBOOKTOPIC_DEF. Each
 * setter and getter forwards to an inherited accessor keyed by a NotebookTopicDef field id. Four
 * independent boolean flags mark where the topic is available: EPS, project, WBS and activity. The
 * upper-cased topic name and the create and update audit fields can be read but have no setter
 * here.
 */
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
	 * Passes null in place of an object id; the other constructor binds an existing id.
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
		setIdField(NotebookTopicDef.ID_TopicId, topicId);	
	}

	public void setNotebookTopic(String notebookTopic) 
		throws PhoenixException
	{
		setStringField(NotebookTopicDef.ID_NotebookTopic, notebookTopic);	
	}

	/**
	 * Stored as given, so duplicate or negative sequence numbers are not rejected here.
	 */
	public void setSequenceNum(int sequenceNum) 
		throws PhoenixException
	{
		setInt(NotebookTopicDef.ID_SequenceNum, sequenceNum);	
	}

	/**
	 * Each availability flag is its own primitive boolean field. Setting one leaves the other
	 * three unchanged, and any combination, including all true or all false, is accepted.
	 */
	public void setAvailableForEps(boolean availableForEps) 
		throws PhoenixException
	{
		setBooleanField(NotebookTopicDef.ID_AvailableForEps, availableForEps);	
	}

	public void setAvailableForProject(boolean availableForProject) 
		throws PhoenixException
	{
		setBooleanField(NotebookTopicDef.ID_AvailableForProject, availableForProject);	
	}

	public void setAvailableForWbs(boolean availableForWbs) 
		throws PhoenixException
	{
		setBooleanField(NotebookTopicDef.ID_AvailableForWbs, availableForWbs);	
	}

	public void setAvailableForActivity(boolean availableForActivity) 
		throws PhoenixException
	{
		setBooleanField(NotebookTopicDef.ID_AvailableForActivity, availableForActivity);	
	}


	public ObjectId getTopicId() 
		throws PhoenixException
	{
		return getIdField(NotebookTopicDef.ID_TopicId);	
	}

	public String getNotebookTopic() 
		throws PhoenixException
	{
		return getString(NotebookTopicDef.ID_NotebookTopic);	
	}

	/**
	 * Reads a field separate from getNotebookTopic; with no setter in this class, setNotebookTopic
	 * does not update it here.
	 */
	public String getUpperNotebookTopic() 
		throws PhoenixException
	{
		return getString(NotebookTopicDef.ID_UpperNotebookTopic);	
	}

	public int getSequenceNum() 
		throws PhoenixException
	{
		return getInt(NotebookTopicDef.ID_SequenceNum);	
	}

	public boolean getAvailableForEps() 
		throws PhoenixException
	{
		return getBooleanField(NotebookTopicDef.ID_AvailableForEps);	
	}

	public boolean getAvailableForProject() 
		throws PhoenixException
	{
		return getBooleanField(NotebookTopicDef.ID_AvailableForProject);	
	}

	public boolean getAvailableForWbs() 
		throws PhoenixException
	{
		return getBooleanField(NotebookTopicDef.ID_AvailableForWbs);	
	}

	public boolean getAvailableForActivity() 
		throws PhoenixException
	{
		return getBooleanField(NotebookTopicDef.ID_AvailableForActivity);	
	}

	/**
	 * The create and update audit fields read from here on have no setters in this class.
	 */
	public Date getCreateDate() 
		throws PhoenixException
	{
		return getDate(NotebookTopicDef.ID_CreateDate);	
	}

	public Date getLastUpdateDate() 
		throws PhoenixException
	{
		return getDate(NotebookTopicDef.ID_LastUpdateDate);	
	}

	public String getCreateUser() 
		throws PhoenixException
	{
		return getString(NotebookTopicDef.ID_CreateUser);	
	}

	public String getLastUpdateUser() 
		throws PhoenixException
	{
		return getString(NotebookTopicDef.ID_LastUpdateUser);	
	}

}
