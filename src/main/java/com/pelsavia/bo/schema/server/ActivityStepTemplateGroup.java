/*
 * Wraps a named group of activity step templates as a BusinessObject keyed by
 * ActivityStepTemplateGroupDef constants. The group's id, name, sequence number and step count are
 * written by setters and read back by matching getters. The create and update dates and users are
 * read-only here, and unlike the other records it has no baseline flag.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityStepTemplateGroupDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

public class ActivityStepTemplateGroup extends BusinessObject
{

	/**
	 * Passes null in place of an object id; the other constructor binds a given one.
	 */
	public ActivityStepTemplateGroup() throws PhoenixException
	{
		super(ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF, null);
	}

	public ActivityStepTemplateGroup(ObjectId objID) throws PhoenixException
	{
		super(ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF, objID);
	}

	/**
	 * The group id uses the constant ID_Id and is written through setIdField like other ids.
	 */
	public void setId(ObjectId id) throws PhoenixException
	{
		setIdField(ActivityStepTemplateGroupDef.ID_Id, id);
	}

	public void setName(String name) throws PhoenixException
	{
		setStringField(ActivityStepTemplateGroupDef.ID_Name, name);
	}

	public void setSequenceNumber(int sequenceNumber) throws PhoenixException
	{
		setInt(ActivityStepTemplateGroupDef.ID_SequenceNumber, sequenceNumber);
	}

	/**
	 * The step count is stored as given, and nothing here ties it to any actual number of steps.
	 */
	public void setStepCount(int stepCount) throws PhoenixException
	{
		setInt(ActivityStepTemplateGroupDef.ID_StepCount, stepCount);
	}

	public ObjectId getId() throws PhoenixException
	{
		return getIdField(ActivityStepTemplateGroupDef.ID_Id);
	}

	public String getName() throws PhoenixException
	{
		return getString(ActivityStepTemplateGroupDef.ID_Name);
	}

	public int getSequenceNumber() throws PhoenixException
	{
		return getInt(ActivityStepTemplateGroupDef.ID_SequenceNumber);
	}

	public int getStepCount() throws PhoenixException
	{
		return getInt(ActivityStepTemplateGroupDef.ID_StepCount);
	}

	/**
	 * The audit dates and users are only read in this class.
	 */
	public Date getCreateDate() throws PhoenixException
	{
		return getDate(ActivityStepTemplateGroupDef.ID_CreateDate);
	}

	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(ActivityStepTemplateGroupDef.ID_LastUpdateDate);
	}

	public String getCreateUser() throws PhoenixException
	{
		return getString(ActivityStepTemplateGroupDef.ID_CreateUser);
	}

	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(ActivityStepTemplateGroupDef.ID_LastUpdateUser);
	}
}
