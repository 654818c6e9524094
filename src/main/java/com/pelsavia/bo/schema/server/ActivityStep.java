package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.YesNo;

import java.sql.Date;

/**
 * Typed view over the ActivityStepDef.ACTIVITYSTEP_DEF layout, where every index is a position in
 * that definition.
 */
public class ActivityStep extends BusinessObject
{

	public ActivityStep() throws PhoenixException
	{
		super(ActivityStepDef.ACTIVITYSTEP_DEF, null);
	}

	public ActivityStep(ObjectId objID) throws PhoenixException
	{
		super(ActivityStepDef.ACTIVITYSTEP_DEF, objID);
	}

	public void setActivityStepId(ObjectId activityStepId) throws PhoenixException
	{
		setIdField(0, activityStepId);
	}

	public void setActivityId(ObjectId activityId) throws PhoenixException
	{
		setIdField(1, activityId);
	}

	public void setActivityCode(String activityCode) throws PhoenixException
	{
		setStringField(2, activityCode);
	}

	public void setProjectId(ObjectId projectId) throws PhoenixException
	{
		setIdField(3, projectId);
	}

	public void setProjectShortName(String projectShortName) throws PhoenixException
	{
		setStringField(4, projectShortName);
	}

	public void setActivityStepName(String activityStepName) throws PhoenixException
	{
		setStringField(5, activityStepName);
	}

	public void setCompleteFlag(boolean completeFlag) throws PhoenixException
	{
		setBooleanField(6, completeFlag);
	}

	/**
	 * Weight is stored as a plain double with no Percent wrapper, unlike the percentage fields at
	 * 10 and 13.
	 */
	public void setWeight(double weight) throws PhoenixException
	{
		setDouble(7, weight);
	}

	public void setDescription(LongString description) throws PhoenixException
	{
		setLongString(8, description);
	}

	/**
	 * Sequence number is a plain int. Nothing in this class checks it for duplicates or gaps among
	 * the steps of an activity.
	 */
	public void setSequenceNum(int sequenceNum) throws PhoenixException
	{
		setInt(9, sequenceNum);
	}

	public void setPercentComplete(Percent percentComplete) throws PhoenixException
	{
		setPercent(10, percentComplete);
	}

	public void setActivityName(String activityName) throws PhoenixException
	{
		setStringField(11, activityName);
	}

	public void setWbsId(ObjectId wbsId) throws PhoenixException
	{
		setIdField(12, wbsId);
	}

	/**
	 * Step percent (13) and percent complete (10) are separate fields. Each is set on its own
	 * here, and this class does nothing to keep them consistent.
	 */
	public void setStepPercent(Percent stepPercent) throws PhoenixException
	{
		setPercent(13, stepPercent);
	}

	public void setUDFTypesAssigned(String uDFTypesAssigned) throws PhoenixException
	{
		setStringField(14, uDFTypesAssigned);
	}

	/**
	 * Index 19 follows the audit fields 15 to 18, which have getters only.
	 */
	public void setIsBaseline(YesNo isBaseline) throws PhoenixException
	{
		setYesNo(19, isBaseline);
	}

	public ObjectId getActivityStepId() throws PhoenixException
	{
		return getIdField(0);
	}

	public ObjectId getActivityId() throws PhoenixException
	{
		return getIdField(1);
	}

	public String getActivityCode() throws PhoenixException
	{
		return getString(2);
	}

	public ObjectId getProjectId() throws PhoenixException
	{
		return getIdField(3);
	}

	public String getProjectShortName() throws PhoenixException
	{
		return getString(4);
	}

	public String getActivityStepName() throws PhoenixException
	{
		return getString(5);
	}

	public boolean getCompleteFlag() throws PhoenixException
	{
		return getBooleanField(6);
	}

	public double getWeight() throws PhoenixException
	{
		return getDouble(7);
	}

	public LongString getDescription() throws PhoenixException
	{
		return getLongString(8);
	}

	public int getSequenceNum() throws PhoenixException
	{
		return getInt(9);
	}

	public Percent getPercentComplete() throws PhoenixException
	{
		return getPercent(10);
	}

	public String getActivityName() throws PhoenixException
	{
		return getString(11);
	}

	public ObjectId getWbsId() throws PhoenixException
	{
		return getIdField(12);
	}

	public Percent getStepPercent() throws PhoenixException
	{
		return getPercent(13);
	}

	public String getUDFTypesAssigned() throws PhoenixException
	{
		return getString(14);
	}

	public Date getCreateDate() throws PhoenixException
	{
		return getDate(15);
	}

	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(16);
	}

	public String getCreateUser() throws PhoenixException
	{
		return getString(17);
	}

	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(18);
	}

	public YesNo getIsBaseline() throws PhoenixException
	{
		return getYesNo(19);
	}
}
