/*
 * Wraps the link between an activity, a user and a project as a BusinessObject keyed by
 * ActivityOwnerDef constants. The three ids and the baseline flag are written with inherited
 * setters and read back with matching getters. The create and update dates and users are only
 * read. No setter for a record id of its own appears; the record is described by the ids it joins.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityOwnerDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;

import java.sql.Date;

public class ActivityOwner extends BusinessObject
{

	/**
	 * Passes null in place of an object id; the other constructor binds a given one.
	 */
	public ActivityOwner() throws PhoenixException
	{
		super(ActivityOwnerDef.ACTIVITYOWNER_DEF, null);
	}

	public ActivityOwner(ObjectId objID) throws PhoenixException
	{
		super(ActivityOwnerDef.ACTIVITYOWNER_DEF, objID);
	}

	/**
	 * The activity, user and project ids are all ObjectId values stored through setIdField.
	 */
	public void setActivityId(ObjectId activityId) throws PhoenixException
	{
		setIdField(ActivityOwnerDef.ID_ActivityId, activityId);
	}

	public void setUserId(ObjectId userId) throws PhoenixException
	{
		setIdField(ActivityOwnerDef.ID_UserId, userId);
	}

	public void setProjectId(ObjectId projectId) throws PhoenixException
	{
		setIdField(ActivityOwnerDef.ID_ProjectId, projectId);
	}

	public void setIsBaseline(YesNo isBaseline) throws PhoenixException
	{
		setYesNo(ActivityOwnerDef.ID_IsBaseline, isBaseline);
	}

	public ObjectId getActivityId() throws PhoenixException
	{
		return getIdField(ActivityOwnerDef.ID_ActivityId);
	}

	public ObjectId getUserId() throws PhoenixException
	{
		return getIdField(ActivityOwnerDef.ID_UserId);
	}

	public ObjectId getProjectId() throws PhoenixException
	{
		return getIdField(ActivityOwnerDef.ID_ProjectId);
	}

	/**
	 * The audit dates and users have no setters here and are only read.
	 */
	public Date getCreateDate() throws PhoenixException
	{
		return getDate(ActivityOwnerDef.ID_CreateDate);
	}

	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(ActivityOwnerDef.ID_LastUpdateDate);
	}

	public String getCreateUser() throws PhoenixException
	{
		return getString(ActivityOwnerDef.ID_CreateUser);
	}

	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(ActivityOwnerDef.ID_LastUpdateUser);
	}

	public YesNo getIsBaseline() throws PhoenixException
	{
		return getYesNo(ActivityOwnerDef.ID_IsBaseline);
	}
}
