/*
 * Wraps one step of an activity as a BusinessObject keyed by ActivityStepDef constants. Setters
 * and getters pair up field by field through the inherited typed accessors. The primitive weight,
 * sequence number and complete flag use setDouble, setInt and setBooleanField. A step holds a
 * complete flag and two Percent values, percent complete and step percent, each in its own field
 * with no link between them in this class. Dates and users are read-only here.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.YesNo;

import java.sql.Date;

public class ActivityStep extends BusinessObject
{

	/**
	 * Passes null in place of an object id; the constructor below binds a given one.
	 */
	public ActivityStep() throws PhoenixException
	{
		super(ActivityStepDef.ACTIVITYSTEP_DEF, null);
	}

	public ActivityStep(ObjectId objID) throws PhoenixException
	{
		super(ActivityStepDef.ACTIVITYSTEP_DEF, objID);
	}

	/**
	 * The step's own id, alongside the activity, project and WBS ids that place it.
	 */
	public void setActivityStepId(ObjectId activityStepId) throws PhoenixException
	{
		setIdField(ActivityStepDef.ID_ActivityStepId, activityStepId);
	}

	public void setActivityId(ObjectId activityId) throws PhoenixException
	{
		setIdField(ActivityStepDef.ID_ActivityId, activityId);
	}

	public void setActivityCode(String activityCode) throws PhoenixException
	{
		setStringField(ActivityStepDef.ID_ActivityCode, activityCode);
	}

	public void setProjectId(ObjectId projectId) throws PhoenixException
	{
		setIdField(ActivityStepDef.ID_ProjectId, projectId);
	}

	public void setProjectShortName(String projectShortName) throws PhoenixException
	{
		setStringField(ActivityStepDef.ID_ProjectShortName, projectShortName);
	}

	public void setActivityStepName(String activityStepName) throws PhoenixException
	{
		setStringField(ActivityStepDef.ID_ActivityStepName, activityStepName);
	}

	/**
	 * A primitive boolean, so every call writes true or false; it is stored apart from the two
	 * percent fields.
	 */
	public void setCompleteFlag(boolean completeFlag) throws PhoenixException
	{
		setBooleanField(ActivityStepDef.ID_CompleteFlag, completeFlag);
	}

	/**
	 * Weight is a primitive double, so even zero is written as a value, and no range is checked
	 * here.
	 */
	public void setWeight(double weight) throws PhoenixException
	{
		setDouble(ActivityStepDef.ID_Weight, weight);
	}

	public void setDescription(LongString description) throws PhoenixException
	{
		setLongString(ActivityStepDef.ID_Description, description);
	}

	/**
	 * The int is written as given, with no range or uniqueness check in this class.
	 */
	public void setSequenceNum(int sequenceNum) throws PhoenixException
	{
		setInt(ActivityStepDef.ID_SequenceNum, sequenceNum);
	}

	/**
	 * Percent complete and step percent are separate fields; setting one leaves the other
	 * unchanged here.
	 */
	public void setPercentComplete(Percent percentComplete) throws PhoenixException
	{
		setPercent(ActivityStepDef.ID_PercentComplete, percentComplete);
	}

	public void setActivityName(String activityName) throws PhoenixException
	{
		setStringField(ActivityStepDef.ID_ActivityName, activityName);
	}

	public void setWbsId(ObjectId wbsId) throws PhoenixException
	{
		setIdField(ActivityStepDef.ID_WbsId, wbsId);
	}

	public void setStepPercent(Percent stepPercent) throws PhoenixException
	{
		setPercent(ActivityStepDef.ID_StepPercent, stepPercent);
	}

	/**
	 * The assigned UDF types are kept as one string field.
	 */
	public void setUDFTypesAssigned(String uDFTypesAssigned) throws PhoenixException
	{
		setStringField(ActivityStepDef.ID_UDFTypesAssigned, uDFTypesAssigned);
	}

	public void setIsBaseline(YesNo isBaseline) throws PhoenixException
	{
		setYesNo(ActivityStepDef.ID_IsBaseline, isBaseline);
	}

	public ObjectId getActivityStepId() throws PhoenixException
	{
		return getIdField(ActivityStepDef.ID_ActivityStepId);
	}

	public ObjectId getActivityId() throws PhoenixException
	{
		return getIdField(ActivityStepDef.ID_ActivityId);
	}

	public String getActivityCode() throws PhoenixException
	{
		return getString(ActivityStepDef.ID_ActivityCode);
	}

	public ObjectId getProjectId() throws PhoenixException
	{
		return getIdField(ActivityStepDef.ID_ProjectId);
	}

	public String getProjectShortName() throws PhoenixException
	{
		return getString(ActivityStepDef.ID_ProjectShortName);
	}

	public String getActivityStepName() throws PhoenixException
	{
		return getString(ActivityStepDef.ID_ActivityStepName);
	}

	/**
	 * The flag, weight and sequence getters return primitives, so they never return null.
	 */
	public boolean getCompleteFlag() throws PhoenixException
	{
		return getBooleanField(ActivityStepDef.ID_CompleteFlag);
	}

	public double getWeight() throws PhoenixException
	{
		return getDouble(ActivityStepDef.ID_Weight);
	}

	public LongString getDescription() throws PhoenixException
	{
		return getLongString(ActivityStepDef.ID_Description);
	}

	public int getSequenceNum() throws PhoenixException
	{
		return getInt(ActivityStepDef.ID_SequenceNum);
	}

	public Percent getPercentComplete() throws PhoenixException
	{
		return getPercent(ActivityStepDef.ID_PercentComplete);
	}

	public String getActivityName() throws PhoenixException
	{
		return getString(ActivityStepDef.ID_ActivityName);
	}

	public ObjectId getWbsId() throws PhoenixException
	{
		return getIdField(ActivityStepDef.ID_WbsId);
	}

	public Percent getStepPercent() throws PhoenixException
	{
		return getPercent(ActivityStepDef.ID_StepPercent);
	}

	public String getUDFTypesAssigned() throws PhoenixException
	{
		return getString(ActivityStepDef.ID_UDFTypesAssigned);
	}

	/**
	 * The create and update dates and users have no setters in this class.
	 */
	public Date getCreateDate() throws PhoenixException
	{
		return getDate(ActivityStepDef.ID_CreateDate);
	}

	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(ActivityStepDef.ID_LastUpdateDate);
	}

	public String getCreateUser() throws PhoenixException
	{
		return getString(ActivityStepDef.ID_CreateUser);
	}

	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(ActivityStepDef.ID_LastUpdateUser);
	}

	public YesNo getIsBaseline() throws PhoenixException
	{
		return getYesNo(ActivityStepDef.ID_IsBaseline);
	}
}
