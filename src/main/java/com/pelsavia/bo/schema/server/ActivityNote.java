/*
 * Wraps an activity note record as a BusinessObject keyed by ActivityNoteDef constants. Each
 * setter writes one field through the inherited typed setter, and the matching getter reads it
 * back with the same constant. The note links to a project, an activity, a topic and a WBS element
 * by id, and it carries the project short name, activity code and activity name as strings. The
 * note text is held in two LongString fields, Note and RawTextNote. The topic string and the
 * create and update dates and users can be read but have no setter here.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;

import java.sql.Date;

public class ActivityNote extends BusinessObject
{

	/**
	 * Passes null in place of an object id, unlike the constructor below.
	 */
	public ActivityNote() throws PhoenixException
	{
		super(ActivityNoteDef.ACTIVITYNOTE_DEF, null);
	}

	/**
	 * Binds the instance to the given id with the same ACTIVITYNOTE_DEF definition.
	 */
	public ActivityNote(ObjectId objID) throws PhoenixException
	{
		super(ActivityNoteDef.ACTIVITYNOTE_DEF, objID);
	}

	public void setActivityNoteId(ObjectId activityNoteId) throws PhoenixException
	{
		setIdField(ActivityNoteDef.ID_ActivityNoteId, activityNoteId);
	}

	public void setProjectId(ObjectId projectId) throws PhoenixException
	{
		setIdField(ActivityNoteDef.ID_ProjectId, projectId);
	}

	public void setProjectShortName(String projectShortName) throws PhoenixException
	{
		setStringField(ActivityNoteDef.ID_ProjectShortName, projectShortName);
	}

	public void setActivityId(ObjectId activityId) throws PhoenixException
	{
		setIdField(ActivityNoteDef.ID_ActivityId, activityId);
	}

	public void setActivityCode(String activityCode) throws PhoenixException
	{
		setStringField(ActivityNoteDef.ID_ActivityCode, activityCode);
	}

	public void setActivityName(String activityName) throws PhoenixException
	{
		setStringField(ActivityNoteDef.ID_ActivityName, activityName);
	}

	/**
	 * Only the topic id is set here; the topic string read by getTopic is a separate field with no
	 * setter in this class.
	 */
	public void setTopicId(ObjectId topicId) throws PhoenixException
	{
		setIdField(ActivityNoteDef.ID_TopicId, topicId);
	}

	/**
	 * Note and RawTextNote are separate fields, and setting one does not touch the other in this
	 * class.
	 */
	public void setNote(LongString note) throws PhoenixException
	{
		setLongString(ActivityNoteDef.ID_Note, note);
	}

	public void setRawTextNote(LongString rawTextNote) throws PhoenixException
	{
		setLongString(ActivityNoteDef.ID_RawTextNote, rawTextNote);
	}

	public void setWbsId(ObjectId wbsId) throws PhoenixException
	{
		setIdField(ActivityNoteDef.ID_WbsId, wbsId);
	}

	public void setIsBaseline(YesNo isBaseline) throws PhoenixException
	{
		setYesNo(ActivityNoteDef.ID_IsBaseline, isBaseline);
	}

	public ObjectId getActivityNoteId() throws PhoenixException
	{
		return getIdField(ActivityNoteDef.ID_ActivityNoteId);
	}

	public ObjectId getProjectId() throws PhoenixException
	{
		return getIdField(ActivityNoteDef.ID_ProjectId);
	}

	public String getProjectShortName() throws PhoenixException
	{
		return getString(ActivityNoteDef.ID_ProjectShortName);
	}

	public ObjectId getActivityId() throws PhoenixException
	{
		return getIdField(ActivityNoteDef.ID_ActivityId);
	}

	public String getActivityCode() throws PhoenixException
	{
		return getString(ActivityNoteDef.ID_ActivityCode);
	}

	public String getActivityName() throws PhoenixException
	{
		return getString(ActivityNoteDef.ID_ActivityName);
	}

	public ObjectId getTopicId() throws PhoenixException
	{
		return getIdField(ActivityNoteDef.ID_TopicId);
	}

	/**
	 * Both note getters return LongString, matching the setLongString calls that write them.
	 */
	public LongString getNote() throws PhoenixException
	{
		return getLongString(ActivityNoteDef.ID_Note);
	}

	public LongString getRawTextNote() throws PhoenixException
	{
		return getLongString(ActivityNoteDef.ID_RawTextNote);
	}

	/**
	 * Reads the ID_Topic string field, which is distinct from the ObjectId stored by setTopicId.
	 */
	public String getTopic() throws PhoenixException
	{
		return getString(ActivityNoteDef.ID_Topic);
	}

	public ObjectId getWbsId() throws PhoenixException
	{
		return getIdField(ActivityNoteDef.ID_WbsId);
	}

	/**
	 * The create and update dates and users have no setters in this class and are only read here.
	 */
	public Date getCreateDate() throws PhoenixException
	{
		return getDate(ActivityNoteDef.ID_CreateDate);
	}

	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(ActivityNoteDef.ID_LastUpdateDate);
	}

	public String getCreateUser() throws PhoenixException
	{
		return getString(ActivityNoteDef.ID_CreateUser);
	}

	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(ActivityNoteDef.ID_LastUpdateUser);
	}

	public YesNo getIsBaseline() throws PhoenixException
	{
		return getYesNo(ActivityNoteDef.ID_IsBaseline);
	}
}
