package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.UdfBO;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 *  The user interface to the Activity Step.
 *<p>
 *  Methods that SET values will be grouped together first followed by
 * methods that GET values.
 */

public class ActivityStep extends UdfBO implements Serializable
{
    /**
     *  Constructor for creating a new object.
     */
    public ActivityStep(PSessionCommands sessionCommands) throws PhoenixException
    {
        // Built on UdfBO rather than BusinessObject, as ActivityStepTemplateItem is; both also
        // carry a UDFTypesAssigned field.
        super(sessionCommands, ActivityStepDef.ACTIVITYSTEP_DEF, null);
    }

    /**
     *  Constructor for the object identified by the given ObjectId.
     */
    public ActivityStep(PSessionCommands sessionCommands, ObjectId objID) throws
        PhoenixException
    {
        super(sessionCommands, ActivityStepDef.ACTIVITYSTEP_DEF, objID);
    }

    /**
     *  Adds the icon field names of this class to the given field names.
     */
    public static String addIconFieldNames(String fieldNames) throws
        PhoenixException
    {
        return BusinessObject.addIconFieldNames(ActivityStepDef.
                                                ACTIVITYSTEP_DEF, fieldNames);
    }

    //-------- Methods that SET values go here ------------
    /**
     * Sets the ActivityStepId field.
     * @param  activityStepId java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setActivityStepId(String activityStepId) throws PhoenixException
    {
        // Positions index ACTIVITYSTEP_DEF and must stay aligned with the FLD_ constants used by
        // the getters below.
        setObjectId(ActivityStepDef.ID_ActivityStepId, activityStepId);
    }

    /**
     * Sets the ActivityId field.
     * @param  activityId java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setActivityId(String activityId) throws PhoenixException
    {
        setObjectId(ActivityStepDef.ID_ActivityId, activityId);
    }

    /**
     * Sets the ActivityCode field.
     * @param  activityCode java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setActivityCode(String activityCode) throws PhoenixException
    {
        // ActivityCode, ProjectShortName and ActivityName are plain strings. This class writes
        // them independently of ActivityId and ProjectId at positions 1 and 3.
        setStringValue(ActivityStepDef.ID_ActivityCode, activityCode);
    }

    /**
     * Sets the ProjectId field.
     * @param  projectId java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setProjectId(String projectId) throws PhoenixException
    {
        setObjectId(ActivityStepDef.ID_ProjectId, projectId);
    }

    /**
     * Sets the ProjectShortName field.
     * @param  projectShortName java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setProjectShortName(String projectShortName) throws
        PhoenixException
    {
        setStringValue(ActivityStepDef.ID_ProjectShortName, projectShortName);
    }

    /**
     * Sets the ActivityStepName field.
     * @param  activityStepName java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setActivityStepName(String activityStepName) throws
        PhoenixException
    {
        setStringValue(ActivityStepDef.ID_ActivityStepName, activityStepName);
    }

    /**
     * Sets the CompleteFlag field.
     * @param  completeFlag java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setCompleteFlag(String completeFlag) throws PhoenixException
    {
        setBoolean(ActivityStepDef.ID_CompleteFlag, completeFlag);
    }

    /**
     * Sets the Weight field.
     * @param  weight java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setWeight(String weight) throws PhoenixException
    {
        // Weight goes through setNonNegativeValue, the only setter here whose name carries a sign
        // rule. Keep it on that helper if the field's handling changes.
        setNonNegativeValue(ActivityStepDef.ID_Weight, weight);
    }

    /**
     * Sets the Description field.
     * @param  description java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setDescription(String description) throws PhoenixException
    {
        // Pairs with formatLongString in getDescription, the long-text path rather than
        // setStringValue.
        setLongString(ActivityStepDef.ID_Description, description);
    }

    /**
     * Sets the SequenceNum field.
     * @param  sequenceNum java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setSequenceNum(String sequenceNum) throws PhoenixException
    {
        setIntValue(ActivityStepDef.ID_SequenceNum, sequenceNum);
    }

    /**
     * Sets the PercentComplete field.
     * @param  percentComplete java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setPercentComplete(String percentComplete) throws
        PhoenixException
    {
        // Both percent fields, here and StepPercent at 13, are written with setPercent and read
        // back with formatDouble.
        setPercent(ActivityStepDef.ID_PercentComplete, percentComplete);
    }

    /**
     * Sets the ActivityName field.
     * @param  activityName java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setActivityName(String activityName) throws PhoenixException
    {
        setStringValue(ActivityStepDef.ID_ActivityName, activityName);
    }

    /**
     * Sets the WbsId field.
     * @param  wbsId java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setWbsId(String wbsId) throws PhoenixException
    {
        setObjectId(ActivityStepDef.ID_WbsId, wbsId);
    }

    /**
     * Sets the StepPercent field.
     * @param  stepPercent java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setStepPercent(String stepPercent) throws PhoenixException
    {
        setPercent(ActivityStepDef.ID_StepPercent, stepPercent);
    }

    /**
     * Sets the UDFTypesAssigned field.
     * @param  uDFTypesAssigned java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setUDFTypesAssigned(String uDFTypesAssigned) throws
        PhoenixException
    {
        // Stored as one string through setStringValue and read back with getStringArray.
        setStringValue(ActivityStepDef.ID_UDFTypesAssigned, uDFTypesAssigned);
    }

    /**
     * Sets the IsBaseline field.
     * @param  isBaseline java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setIsBaseline(String isBaseline) throws PhoenixException
    {
        // IsBaseline sits at 19, so positions 15 to 18 are not written by this class.
        setYesNo(ActivityStepDef.ID_IsBaseline, isBaseline);
    }

    //-------- Methods that GET values go here ------------
    /**
     * Gets the ActivityStepId field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getActivityStepId() throws PhoenixException
    {
        return formatIntAsString(ActivityStepDef.FLD_ActivityStepId);
    }

    /**
     * Gets the ActivityId field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getActivityId() throws PhoenixException
    {
        return formatIntAsString(ActivityStepDef.FLD_ActivityId);
    }

    /**
     * Gets the ActivityCode field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getActivityCode() throws PhoenixException
    {
        return getStringArray(ActivityStepDef.FLD_ActivityCode);
    }

    /**
     * Gets the ProjectId field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getProjectId() throws PhoenixException
    {
        return formatIntAsString(ActivityStepDef.FLD_ProjectId);
    }

    /**
     * Gets the ProjectShortName field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getProjectShortName() throws PhoenixException
    {
        return getStringArray(ActivityStepDef.FLD_ProjectShortName);
    }

    /**
     * Gets the ActivityStepName field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getActivityStepName() throws PhoenixException
    {
        return getStringArray(ActivityStepDef.FLD_ActivityStepName);
    }

    /**
     * Gets the CompleteFlag field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getCompleteFlag() throws PhoenixException
    {
        return formatEnum(ActivityStepDef.FLD_CompleteFlag);
    }

    /**
     * Gets the Weight field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getWeight() throws PhoenixException
    {
        // Unlike the other getters, this reads through getObjectOrNull, so callers should be ready
        // for a null Weight.
        return getRawString(ActivityStepDef.FLD_Weight);
    }

    /**
     * Gets the Description field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getDescription() throws PhoenixException
    {
        return formatLongString(ActivityStepDef.FLD_Description);
    }

    /**
     * Gets the SequenceNum field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getSequenceNum() throws PhoenixException
    {
        return formatInt(ActivityStepDef.FLD_SequenceNum);
    }

    /**
     * Gets the PercentComplete field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getPercentComplete() throws PhoenixException
    {
        return formatDouble(ActivityStepDef.FLD_PercentComplete);
    }

    /**
     * Gets the ActivityName field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getActivityName() throws PhoenixException
    {
        return getStringArray(ActivityStepDef.FLD_ActivityName);
    }

    /**
     * Gets the WbsId field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getWbsId() throws PhoenixException
    {
        return formatIntAsString(ActivityStepDef.FLD_WbsId);
    }

    /**
     * Gets the StepPercent field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getStepPercent() throws PhoenixException
    {
        return formatDouble(ActivityStepDef.FLD_StepPercent);
    }

    /**
     * Gets the UDFTypesAssigned field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getUDFTypesAssigned() throws PhoenixException
    {
        return getStringArray(ActivityStepDef.FLD_UDFTypesAssigned);
    }

    /**
     * Gets the CreateDate field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getCreateDate() throws PhoenixException
    {
        // The create and update dates and users are read-only here; no setter writes them.
        return formatDate(ActivityStepDef.FLD_CreateDate);
    }

    /**
     * Gets the LastUpdateDate field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(ActivityStepDef.FLD_LastUpdateDate);
    }

    /**
     * Gets the CreateUser field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getCreateUser() throws PhoenixException
    {
        return getStringArray(ActivityStepDef.FLD_CreateUser);
    }

    /**
     * Gets the LastUpdateUser field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(ActivityStepDef.FLD_LastUpdateUser);
    }

    /**
     * Gets the IsBaseline field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getIsBaseline() throws PhoenixException
    {
        return formatYesNo(ActivityStepDef.FLD_IsBaseline);
    }

} // class
