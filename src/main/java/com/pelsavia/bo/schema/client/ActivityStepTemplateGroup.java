package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityStepTemplateGroupDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 *  The user interface to the Activity Step Template Group.
 *<p>
 *  Methods that SET values will be grouped together first followed by
 * methods that GET values.
 */

public class ActivityStepTemplateGroup extends BusinessObject implements Serializable
{
    /**
     *  Constructor for creating a new object.
     */
    public ActivityStepTemplateGroup(PSessionCommands sessionCommands) throws
        PhoenixException
    {
        // A null ObjectId creates a new group with no stored record.
        super(sessionCommands, ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF, null);
    }

    /**
     *  Constructor for the object identified by the given ObjectId.
     */
    public ActivityStepTemplateGroup(PSessionCommands sessionCommands,
                                     ObjectId objID) throws PhoenixException
    {
        super(sessionCommands, ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF, objID);
    }

    /**
     *  Adds the icon field names of this class to the given field names.
     */
    public static String addIconFieldNames(String fieldNames) throws
        PhoenixException
    {
        return BusinessObject.addIconFieldNames(ActivityStepTemplateGroupDef.
                                                ACTIVITYSTEPTEMPLATEGROUP_DEF,
                                                fieldNames);
    }

    //-------- Methods that SET values go here ------------
    /**
     * Sets the Id field.
     * @param  id java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setId(String id) throws PhoenixException
    {
        // The group's key is written as an object id. ActivityStepTemplateItem writes its GroupId
        // the same way at its position 1.
        setObjectId(ActivityStepTemplateGroupDef.ID_Id, id);
    }

    /**
     * Sets the Name field.
     * @param  name java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setName(String name) throws PhoenixException
    {
        setStringValue(ActivityStepTemplateGroupDef.ID_Name, name);
    }

    /**
     * Sets the SequenceNumber field.
     * @param  sequenceNumber java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setSequenceNumber(String sequenceNumber) throws
        PhoenixException
    {
        // SequenceNumber and StepCount are integer fields written from text with setIntValue at
        // positions 2 and 3.
        setIntValue(ActivityStepTemplateGroupDef.ID_SequenceNumber, sequenceNumber);
    }

    /**
     * Sets the StepCount field.
     * @param  stepCount java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setStepCount(String stepCount) throws PhoenixException
    {
        setIntValue(ActivityStepTemplateGroupDef.ID_StepCount, stepCount);
    }

    //-------- Methods that GET values go here ------------
    /**
     * Gets the Id field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getId() throws PhoenixException
    {
        // The Id comes back as integer text through formatIntAsString.
        return formatIntAsString(ActivityStepTemplateGroupDef.FLD_Id);
    }

    /**
     * Gets the Name field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getName() throws PhoenixException
    {
        return getStringArray(ActivityStepTemplateGroupDef.FLD_Name);
    }

    /**
     * Gets the SequenceNumber field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getSequenceNumber() throws PhoenixException
    {
        return formatInt(ActivityStepTemplateGroupDef.FLD_SequenceNumber);
    }

    /**
     * Gets the StepCount field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getStepCount() throws PhoenixException
    {
        return formatInt(ActivityStepTemplateGroupDef.FLD_StepCount);
    }

    /**
     * Gets the CreateDate field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getCreateDate() throws PhoenixException
    {
        // The create and update dates and users have no setter in this class.
        return formatDate(ActivityStepTemplateGroupDef.FLD_CreateDate);
    }

    /**
     * Gets the LastUpdateDate field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(ActivityStepTemplateGroupDef.FLD_LastUpdateDate);
    }

    /**
     * Gets the CreateUser field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getCreateUser() throws PhoenixException
    {
        return getStringArray(ActivityStepTemplateGroupDef.FLD_CreateUser);
    }

    /**
     * Gets the LastUpdateUser field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(ActivityStepTemplateGroupDef.FLD_LastUpdateUser);
    }

} // class
