package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.UdfBO;
import com.pelsavia.bo.schema.def.ActivityStepTemplateItemDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 *  The user interface to the Activity Step Template Item.
 *<p>
 *  Methods that SET values will be grouped together first followed by
 * methods that GET values.
 */

public class ActivityStepTemplateItem extends UdfBO implements Serializable
{
    /**
     *  Constructor for creating a new object.
     */
    public ActivityStepTemplateItem(PSessionCommands sessionCommands) throws
        PhoenixException
    {
        // Built on UdfBO like ActivityStep; this item also carries UDFTypesAssigned at position 6.
        super(sessionCommands, ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF, null);
    }

    /**
     *  Constructor for the object identified by the given ObjectId.
     */
    public ActivityStepTemplateItem(PSessionCommands sessionCommands,
                                    ObjectId objID) throws PhoenixException
    {
        super(sessionCommands, ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF, objID);
    }

    /**
     *  Adds the icon field names of this class to the given field names.
     */
    public static String addIconFieldNames(String fieldNames) throws
        PhoenixException
    {
        return BusinessObject.addIconFieldNames(ActivityStepTemplateItemDef.
                                                ACTIVITYSTEPTEMPLATEITEM_DEF, fieldNames);
    }

    //-------- Methods that SET values go here ------------
    /**
     * Sets the Id field.
     * @param  id java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setId(String id) throws PhoenixException
    {
        setObjectId(ActivityStepTemplateItemDef.ID_Id, id);
    }

    /**
     * Sets the GroupId field.
     * @param  groupId java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setGroupId(String groupId) throws PhoenixException
    {
        // GroupId is written as an object id, in the same form as ActivityStepTemplateGroup.setId.
        setObjectId(ActivityStepTemplateItemDef.ID_GroupId, groupId);
    }

    /**
     * Sets the SequenceNumber field.
     * @param  sequenceNumber java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setSequenceNumber(String sequenceNumber) throws
        PhoenixException
    {
        setIntValue(ActivityStepTemplateItemDef.ID_SequenceNumber, sequenceNumber);
    }

    /**
     * Sets the Name field.
     * @param  name java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setName(String name) throws PhoenixException
    {
        setStringValue(ActivityStepTemplateItemDef.ID_Name, name);
    }

    /**
     * Sets the Weight field.
     * @param  weight java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setWeight(String weight) throws PhoenixException
    {
        // Same helper as ActivityStep.setWeight, so both weight fields follow the same rule on
        // write.
        setNonNegativeValue(ActivityStepTemplateItemDef.ID_Weight, weight);
    }

    /**
     * Sets the Description field.
     * @param  description java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setDescription(String description) throws PhoenixException
    {
        setLongString(ActivityStepTemplateItemDef.ID_Description, description);
    }

    /**
     * Sets the UDFTypesAssigned field.
     * @param  uDFTypesAssigned java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setUDFTypesAssigned(String uDFTypesAssigned) throws
        PhoenixException
    {
        // Position 6 is the last one this class writes; the dates and users below are read-only.
        setStringValue(ActivityStepTemplateItemDef.ID_UDFTypesAssigned,
                             uDFTypesAssigned);
    }

    //-------- Methods that GET values go here ------------
    /**
     * Gets the Id field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getId() throws PhoenixException
    {
        return formatIntAsString(ActivityStepTemplateItemDef.FLD_Id);
    }

    /**
     * Gets the GroupId field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getGroupId() throws PhoenixException
    {
        return formatIntAsString(ActivityStepTemplateItemDef.FLD_GroupId);
    }

    /**
     * Gets the SequenceNumber field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getSequenceNumber() throws PhoenixException
    {
        return formatInt(ActivityStepTemplateItemDef.FLD_SequenceNumber);
    }

    /**
     * Gets the Name field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getName() throws PhoenixException
    {
        return getStringArray(ActivityStepTemplateItemDef.FLD_Name);
    }

    /**
     * Gets the Weight field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getWeight() throws PhoenixException
    {
        // Read through getObjectOrNull, so a caller should be ready for a null Weight.
        return getRawString(ActivityStepTemplateItemDef.FLD_Weight);
    }

    /**
     * Gets the Description field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getDescription() throws PhoenixException
    {
        return formatLongString(ActivityStepTemplateItemDef.FLD_Description);
    }

    /**
     * Gets the UDFTypesAssigned field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getUDFTypesAssigned() throws PhoenixException
    {
        return getStringArray(ActivityStepTemplateItemDef.FLD_UDFTypesAssigned);
    }

    /**
     * Gets the CreateDate field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getCreateDate() throws PhoenixException
    {
        return formatDate(ActivityStepTemplateItemDef.FLD_CreateDate);
    }

    /**
     * Gets the LastUpdateDate field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(ActivityStepTemplateItemDef.FLD_LastUpdateDate);
    }

    /**
     * Gets the CreateUser field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getCreateUser() throws PhoenixException
    {
        return getStringArray(ActivityStepTemplateItemDef.FLD_CreateUser);
    }

    /**
     * Gets the LastUpdateUser field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(ActivityStepTemplateItemDef.FLD_LastUpdateUser);
    }

} // class
