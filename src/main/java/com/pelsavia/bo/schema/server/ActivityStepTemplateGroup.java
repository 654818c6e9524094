package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityStepTemplateGroupDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
 * Typed view over the ActivityStepTemplateGroupDef layout. This layout has no baseline flag, and
 * its last indices, 4 to 7, are audit fields that are only read here.
 */
public class ActivityStepTemplateGroup extends BusinessObject
{

	public ActivityStepTemplateGroup() throws PhoenixException
	{
		super(ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF, null);
	}

	public ActivityStepTemplateGroup(ObjectId objID) throws PhoenixException
	{
		super(ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF, objID);
	}

	public void setId(ObjectId id) throws PhoenixException
	{
		setIdField(0, id);
	}

	public void setName(String name) throws PhoenixException
	{
		setStringField(1, name);
	}

	public void setSequenceNumber(int sequenceNumber) throws PhoenixException
	{
		setInt(2, sequenceNumber);
	}

	/**
	 * Step count is stored exactly as given; nothing here derives it from the actual steps.
	 */
	public void setStepCount(int stepCount) throws PhoenixException
	{
		setInt(3, stepCount);
	}

	public ObjectId getId() throws PhoenixException
	{
		return getIdField(0);
	}

	public String getName() throws PhoenixException
	{
		return getString(1);
	}

	public int getSequenceNumber() throws PhoenixException
	{
		return getInt(2);
	}

	public int getStepCount() throws PhoenixException
	{
		return getInt(3);
	}

	public Date getCreateDate() throws PhoenixException
	{
		return getDate(4);
	}

	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(5);
	}

	public String getCreateUser() throws PhoenixException
	{
		return getString(6);
	}

	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(7);
	}
}
