package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ActivityCodeTypeScope;

import java.io.Serializable;

/**
 * A class that provides client-side access to the Phoenix
 * com.pelsavia.bo.schema.client.ActivityCodeType business object.
 *
 */
public class ActivityCodeType extends BusinessObject implements Serializable
{

    /**
     * Create a new ActivityCodeType object.
     *
     * @param sessionCommands the session in which this object is created
     * @throws PhoenixException if metadata for this business object cannot be found
     */
    public ActivityCodeType(PSessionCommands sessionCommands) throws PhoenixException
    {
      // A null object id is passed here, unlike the other constructor, which takes an existing id.
      super(sessionCommands, ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF, null);
    }

    /**
     * Create a new ActivityCodeType object.
     *
     * @param sessionCommands the session in which this object is created
     * @param objectId the id of the object
     * @throws PhoenixException if metadata for this business object cannot be found
     */
    public ActivityCodeType(PSessionCommands sessionCommands, ObjectId objectId) throws PhoenixException
    {
      super(sessionCommands, ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF, objectId);
    }

    /**
     * Given a field list, add the names of icon fields to the list.
     *
     * @param fieldList the list of field names
     * @return the modified field list
     * @throws PhoenixException if there is a problem retrieving information about the object's fields
     */
    public static String addIconFieldNames(String fieldList) throws PhoenixException
    {
      return BusinessObject.addIconFieldNames(ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF, fieldList);
    }


    //-------------------------------------------------------------------
    // Field values
    //-------------------------------------------------------------------

    /**
     * Set the value of the field ActivityCodeTypeId.
     *
     * @param activityCodeTypeId the new value for the field.
     * @throws PhoenixException
     */
    public void setActivityCodeTypeId(String activityCodeTypeId) throws PhoenixException
    {
        setObjectId(ActivityCodeTypeDef.ID_ActivityCodeTypeId, activityCodeTypeId);
    }
    /**
     * Set the value of the field ProjectId.
     *
     * @param projectId the new value for the field.
     * @throws PhoenixException
     */
    public void setProjectId(String projectId) throws PhoenixException
    {
        // Setter indexes follow ActivityCodeTypeDef positions; 2 (EPSId) and 4
        // (UpperActivityCodeType) are readable only.
        setObjectId(ActivityCodeTypeDef.ID_ProjectId, projectId);
    }
    /**
     * Set the value of the field ActivityCodeType.
     *
     * @param activityCodeType the new value for the field.
     * @throws PhoenixException
     */
    public void setActivityCodeType(String activityCodeType) throws PhoenixException
    {
        setStringValue(ActivityCodeTypeDef.ID_ActivityCodeType, activityCodeType);
    }
    /**
     * Set the value of the field SequenceNum.
     *
     * @param sequenceNum the new value for the field.
     * @throws PhoenixException
     */
    public void setSequenceNum(String sequenceNum) throws PhoenixException
    {
        setIntValue(ActivityCodeTypeDef.ID_SequenceNum, sequenceNum);
    }
    /**
     * Set the value of the field MaxCodeLength.
     *
     * @param maxCodeLength the new value for the field.
     * @throws PhoenixException
     */
    public void setMaxCodeLength(String maxCodeLength) throws PhoenixException
    {
        setIntValue(ActivityCodeTypeDef.ID_MaxCodeLength, maxCodeLength);
    }
    /**
     * Set the value of the field SecureCodeFlag.
     *
     * @param secureCodeFlag the new value for the field.
     * @throws PhoenixException
     */
    public void setSecureCodeFlag(String secureCodeFlag) throws PhoenixException
    {
        setYesNo(ActivityCodeTypeDef.ID_SecureCodeFlag, secureCodeFlag);
    }
    /**
     * Set the value of the field ActivityCodeTypeScope.
     *
     * @param activityCodeTypeScope the new value for the field.
     * @throws PhoenixException
     */
    public void setActivityCodeTypeScope(String activityCodeTypeScope) throws PhoenixException
    {
        // The input is turned into the enum and back to a string before storing, so only values
        // the enum recognises are kept in a single form.
        setStringValue(ActivityCodeTypeDef.ID_ActivityCodeTypeScope, ActivityCodeTypeScope.getActivityCodeTypeScope(activityCodeTypeScope).toString());
    }
    /**
     * Set the value of the field IsBaseline.
     *
     * @param isBaseline the new value for the field.
     * @throws PhoenixException
     */
    public void setIsBaseline(String isBaseline) throws PhoenixException
    {
        // IsBaseline is at index 13, well past the other setters, so it must match its place in
        // ActivityCodeTypeDef.
        setYesNo(ActivityCodeTypeDef.ID_IsBaseline, isBaseline);
    }

    /**
     * Returns the value of the field ActivityCodeTypeId formatted
     * depending on the current struct format.
     *
     * @return the value of the field ActivityCodeTypeId.
     * @throws PhoenixException
     */
    public String getActivityCodeTypeId() throws PhoenixException
    {
        return formatIdValue(ActivityCodeTypeDef.FLD_ActivityCodeTypeId);
    }

    /**
     * Returns the value of the field ProjectId formatted
     * depending on the current struct format.
     *
     * @return the value of the field ProjectId.
     * @throws PhoenixException
     */
    public String getProjectId() throws PhoenixException
    {
        return formatIdValue(ActivityCodeTypeDef.FLD_ProjectId);
    }

    /**
     * Returns the value of the field EPSId formatted
     * depending on the current struct format.
     *
     * @return the value of the field EPSId.
     * @throws PhoenixException
     */
    public String getEPSId() throws PhoenixException
    {
        // EPSId is readable only; this class never sets it.
        return formatIdValue(ActivityCodeTypeDef.FLD_EPSId);
    }

    /**
     * Returns the value of the field ActivityCodeType formatted
     * depending on the current struct format.
     *
     * @return the value of the field ActivityCodeType.
     * @throws PhoenixException
     */
    public String getActivityCodeType() throws PhoenixException
    {
        return formatString(ActivityCodeTypeDef.FLD_ActivityCodeType);
    }

    /**
     * Returns the value of the field UpperActivityCodeType formatted
     * depending on the current struct format.
     *
     * @return the value of the field UpperActivityCodeType.
     * @throws PhoenixException
     */
    public String getUpperActivityCodeType() throws PhoenixException
    {
        return formatString(ActivityCodeTypeDef.FLD_UpperActivityCodeType);
    }

    /**
     * Returns the value of the field SequenceNum formatted
     * depending on the current struct format.
     *
     * @return the value of the field SequenceNum.
     * @throws PhoenixException
     */
    public String getSequenceNum() throws PhoenixException
    {
        return formatInt(ActivityCodeTypeDef.FLD_SequenceNum);
    }

    /**
     * Returns the value of the field MaxCodeLength formatted
     * depending on the current struct format.
     *
     * @return the value of the field MaxCodeLength.
     * @throws PhoenixException
     */
    public String getMaxCodeLength() throws PhoenixException
    {
        return formatInt(ActivityCodeTypeDef.FLD_MaxCodeLength);
    }

    /**
     * Returns the value of the field SecureCodeFlag formatted
     * depending on the current struct format.
     *
     * @return the value of the field SecureCodeFlag.
     * @throws PhoenixException
     */
    public String getSecureCodeFlag() throws PhoenixException
    {
        return formatYesNo(ActivityCodeTypeDef.FLD_SecureCodeFlag);
    }

    /**
     * Returns the value of the field ActivityCodeTypeScope formatted
     * depending on the current struct format.
     *
     * @return the value of the field ActivityCodeTypeScope.
     * @throws PhoenixException
     */
    public String getActivityCodeTypeScope() throws PhoenixException
    {
        // Index 8 is the same index setActivityCodeTypeScope writes to; the two must change
        // together.
        String sType = formatDefault(ActivityCodeTypeDef.ID_ActivityCodeTypeScope);
        // The value written by the setter goes back through the same enum lookup, so a value
        // stored through the setter reads back as a localized description.
        ActivityCodeTypeScope type=ActivityCodeTypeScope.getActivityCodeTypeScope(sType);
        // The description depends on the session's localizer, so the same stored value reads
        // differently under different locales.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * Returns the value of the field CreateDate formatted
     * depending on the current struct format.
     *
     * @return the value of the field CreateDate.
     * @throws PhoenixException
     */
    public String getCreateDate() throws PhoenixException
    {
        return formatDate(ActivityCodeTypeDef.FLD_CreateDate);
    }

    /**
     * Returns the value of the field LastUpdateDate formatted
     * depending on the current struct format.
     *
     * @return the value of the field LastUpdateDate.
     * @throws PhoenixException
     */
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(ActivityCodeTypeDef.FLD_LastUpdateDate);
    }

    /**
     * Returns the value of the field CreateUser formatted
     * depending on the current struct format.
     *
     * @return the value of the field CreateUser.
     * @throws PhoenixException
     */
    public String getCreateUser() throws PhoenixException
    {
        return formatString(ActivityCodeTypeDef.FLD_CreateUser);
    }

    /**
     * Returns the value of the field LastUpdateUser formatted
     * depending on the current struct format.
     *
     * @return the value of the field LastUpdateUser.
     * @throws PhoenixException
     */
    public String getLastUpdateUser() throws PhoenixException
    {
        return formatString(ActivityCodeTypeDef.FLD_LastUpdateUser);
    }

    /**
     * Returns the value of the field IsBaseline formatted
     * depending on the current struct format.
     *
     * @return the value of the field IsBaseline.
     * @throws PhoenixException
     */
    public String getIsBaseline() throws PhoenixException
    {
        return formatYesNo(ActivityCodeTypeDef.FLD_IsBaseline);
    }

}
