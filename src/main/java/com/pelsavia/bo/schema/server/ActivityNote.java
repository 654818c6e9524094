package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;

import java.sql.Date;

/**
 * Typed view over the ActivityNoteDef.ACTIVITYNOTE_DEF layout. Indices are positions in that
 * definition and must match it.
 */
public class ActivityNote extends BusinessObject
{

	public ActivityNote() throws PhoenixException
	{
		// A null ObjectId leaves the new note without an identity until one is set.
		super(ActivityNoteDef.ACTIVITYNOTE_DEF, null);
	}

	public ActivityNote(ObjectId objID) throws PhoenixException
	{
		super(ActivityNoteDef.ACTIVITYNOTE_DEF, objID);
	}

	public void setActivityNoteId(ObjectId activityNoteId) throws PhoenixException
	{
		setIdField(0, activityNoteId);
	}

	public void setProjectId(ObjectId projectId) throws PhoenixException
	{
		setIdField(1, projectId);
	}

	public void setProjectShortName(String projectShortName) throws PhoenixException
	{
		setStringField(2, projectShortName);
	}

	public void setActivityId(ObjectId activityId) throws PhoenixException
	{
		setIdField(3, activityId);
	}

	public void setActivityCode(String activityCode) throws PhoenixException
	{
		setStringField(4, activityCode);
	}

	public void setActivityName(String activityName) throws PhoenixException
	{
		setStringField(5, activityName);
	}

	public void setTopicId(ObjectId topicId) throws PhoenixException
	{
		setIdField(6, topicId);
	}

	public void setNote(LongString note) throws PhoenixException
	{
		setLongString(7, note);
	}

	/**
	 * The note (7) and the raw text note (8) are separate fields. Setting one here does not update
	 * the other.
	 */
	public void setRawTextNote(LongString rawTextNote) throws PhoenixException
	{
		setLongString(8, rawTextNote);
	}

	/**
	 * Index 9, the topic name, is skipped: getTopic reads it, but the only topic setter,
	 * setTopicId, writes the id at 6.
	 */
	public void setWbsId(ObjectId wbsId) throws PhoenixException
	{
		setIdField(10, wbsId);
	}

	public void setIsBaseline(YesNo isBaseline) throws PhoenixException
	{
		setYesNo(15, isBaseline);
	}

	public ObjectId getActivityNoteId() throws PhoenixException
	{
		return getIdField(0);
	}

	public ObjectId getProjectId() throws PhoenixException
	{
		return getIdField(1);
	}

	public String getProjectShortName() throws PhoenixException
	{
		return getString(2);
	}

	public ObjectId getActivityId() throws PhoenixException
	{
		return getIdField(3);
	}

	public String getActivityCode() throws PhoenixException
	{
		return getString(4);
	}

	public String getActivityName() throws PhoenixException
	{
		return getString(5);
	}

	public ObjectId getTopicId() throws PhoenixException
	{
		return getIdField(6);
	}

	public LongString getNote() throws PhoenixException
	{
		return getLongString(7);
	}

	public LongString getRawTextNote() throws PhoenixException
	{
		return getLongString(8);
	}

	public String getTopic() throws PhoenixException
	{
		return getString(9);
	}

	public ObjectId getWbsId() throws PhoenixException
	{
		return getIdField(10);
	}

	/**
	 * Fields 11 to 14 are the audit dates and users, with getters only.
	 */
	public Date getCreateDate() throws PhoenixException
	{
		return getDate(11);
	}

	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(12);
	}

	public String getCreateUser() throws PhoenixException
	{
		return getString(13);
	}

	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(14);
	}

	public YesNo getIsBaseline() throws PhoenixException
	{
		return getYesNo(15);
	}
}
