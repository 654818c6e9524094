package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ActivityCodeTypeScope;

import java.io.Serializable;

/**
 * A class that provides client-side access to the Phoenix
 * com.pelsavia.bo.schema.client.ActivityCode business object.
 *
 */
public class ActivityCode extends BusinessObject implements Serializable
{

    /**
     * Create a new ActivityCode object.
     *
     * @param sessionCommands the session in which this object is created
     * @throws PhoenixException if metadata for this business object cannot be found
     */
    public ActivityCode(PSessionCommands sessionCommands) throws PhoenixException
    {
      // A null object id is passed here, unlike the other constructor, which takes an existing id.
      super(sessionCommands, ActivityCodeDef.ACTIVITYCODE_DEF, null);
    }

    /**
     * Create a new ActivityCode object.
     *
     * @param sessionCommands the session in which this object is created
     * @param objectId the id of the object
     * @throws PhoenixException if metadata for this business object cannot be found
     */
    public ActivityCode(PSessionCommands sessionCommands, ObjectId objectId) throws PhoenixException
    {
      super(sessionCommands, ActivityCodeDef.ACTIVITYCODE_DEF, objectId);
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
      return BusinessObject.addIconFieldNames(ActivityCodeDef.ACTIVITYCODE_DEF, fieldList);
    }


    //-------------------------------------------------------------------
    // Field values
    //-------------------------------------------------------------------

    /**
     * Set the value of the field ActivityCodeId.
     *
     * @param activityCodeId the new value for the field.
     * @throws PhoenixException
     */
    public void setActivityCodeId(String activityCodeId) throws PhoenixException
    {
        // Setter indexes follow ActivityCodeDef positions and are not consecutive: 2 (ProjectId),
        // 9 (UpperShortName) and 11 (scope) have no setter here.
        setObjectId(ActivityCodeDef.ID_ActivityCodeId, activityCodeId);
    }
    /**
     * Set the value of the field MaxCodeLength.
     *
     * @param maxCodeLength the new value for the field.
     * @throws PhoenixException
     */
    public void setMaxCodeLength(String maxCodeLength) throws PhoenixException
    {
        // The length arrives as a string and is stored through setIntValue.
        setIntValue(ActivityCodeDef.ID_MaxCodeLength, maxCodeLength);
    }
    /**
     * Set the value of the field ParentActivityCodeId.
     *
     * @param parentActivityCodeId the new value for the field.
     * @throws PhoenixException
     */
    public void setParentActivityCodeId(String parentActivityCodeId) throws PhoenixException
    {
        setObjectId(ActivityCodeDef.ID_ParentActivityCodeId, parentActivityCodeId);
    }
    /**
     * Set the value of the field ActivityCodeTypeId.
     *
     * @param activityCodeTypeId the new value for the field.
     * @throws PhoenixException
     */
    public void setActivityCodeTypeId(String activityCodeTypeId) throws PhoenixException
    {
        setObjectId(ActivityCodeDef.ID_ActivityCodeTypeId, activityCodeTypeId);
    }
    /**
     * Set the value of the field ActivityCodeType.
     *
     * @param activityCodeType the new value for the field.
     * @throws PhoenixException
     */
    public void setActivityCodeType(String activityCodeType) throws PhoenixException
    {
        setStringValue(ActivityCodeDef.ID_ActivityCodeType, activityCodeType);
    }
    /**
     * Set the value of the field ActivityCodeName.
     *
     * @param activityCodeName the new value for the field.
     * @throws PhoenixException
     */
    public void setActivityCodeName(String activityCodeName) throws PhoenixException
    {
        setStringValue(ActivityCodeDef.ID_ActivityCodeName, activityCodeName);
    }
    /**
     * Set the value of the field ShortName.
     *
     * @param shortName the new value for the field.
     * @throws PhoenixException
     */
    public void setShortName(String shortName) throws PhoenixException
    {
        setStringValue(ActivityCodeDef.ID_ShortName, shortName);
    }
    /**
     * Set the value of the field SequenceNum.
     *
     * @param sequenceNum the new value for the field.
     * @throws PhoenixException
     */
    public void setSequenceNum(String sequenceNum) throws PhoenixException
    {
        setIntValue(ActivityCodeDef.ID_SequenceNum, sequenceNum);
    }
    /**
     * Set the value of the field SecureCodeFlag.
     *
     * @param secureCodeFlag the new value for the field.
     * @throws PhoenixException
     */
    public void setSecureCodeFlag(String secureCodeFlag) throws PhoenixException
    {
        // The flag is stored through setYesNo and read back with formatYesNo.
        setYesNo(ActivityCodeDef.ID_SecureCodeFlag, secureCodeFlag);
    }
    /**
     * Set the value of the field Color.
     *
     * @param color the new value for the field.
     * @throws PhoenixException
     */
    public void setColor(String color) throws PhoenixException
    {
        // Color is stored as a plain string, with no parsing or format check in this class.
        setStringValue(ActivityCodeDef.ID_Color, color);
    }

    /**
     * Returns the value of the field ActivityCodeId formatted
     * depending on the current struct format.
     *
     * @return the value of the field ActivityCodeId.
     * @throws PhoenixException
     */
    public String getActivityCodeId() throws PhoenixException
    {
        return formatIdValue(ActivityCodeDef.FLD_ActivityCodeId);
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
        return formatInt(ActivityCodeDef.FLD_MaxCodeLength);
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
        return formatIdValue(ActivityCodeDef.FLD_ProjectId);
    }

    /**
     * Returns the value of the field ParentActivityCodeId formatted
     * depending on the current struct format.
     *
     * @return the value of the field ParentActivityCodeId.
     * @throws PhoenixException
     */
    public String getParentActivityCodeId() throws PhoenixException
    {
        return formatIdValue(ActivityCodeDef.FLD_ParentActivityCodeId);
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
        return formatIdValue(ActivityCodeDef.FLD_ActivityCodeTypeId);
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
        return formatString(ActivityCodeDef.FLD_ActivityCodeType);
    }

    /**
     * Returns the value of the field ActivityCodeName formatted
     * depending on the current struct format.
     *
     * @return the value of the field ActivityCodeName.
     * @throws PhoenixException
     */
    public String getActivityCodeName() throws PhoenixException
    {
        return formatString(ActivityCodeDef.FLD_ActivityCodeName);
    }

    /**
     * Returns the value of the field ShortName formatted
     * depending on the current struct format.
     *
     * @return the value of the field ShortName.
     * @throws PhoenixException
     */
    public String getShortName() throws PhoenixException
    {
        return formatString(ActivityCodeDef.FLD_ShortName);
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
        return formatInt(ActivityCodeDef.FLD_SequenceNum);
    }

    /**
     * Returns the value of the field UpperShortName formatted
     * depending on the current struct format.
     *
     * @return the value of the field UpperShortName.
     * @throws PhoenixException
     */
    public String getUpperShortName() throws PhoenixException
    {
        // UpperShortName is readable only; this class never sets it.
        return formatString(ActivityCodeDef.FLD_UpperShortName);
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
        return formatYesNo(ActivityCodeDef.FLD_SecureCodeFlag);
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
        // Field 11 is read by a raw index, so it must match the scope field's position in
        // ActivityCodeDef; other classes use other indexes for the same concept.
        String sType = formatDefault(ActivityCodeDef.ID_ActivityCodeTypeScope);
        // The raw value becomes the enum, which gives a localized description rather than the
        // stored code.
        ActivityCodeTypeScope type=ActivityCodeTypeScope.getActivityCodeTypeScope(sType);
        // The description depends on the session's localizer, so the same stored value reads
        // differently under different locales.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * Returns the value of the field Color formatted
     * depending on the current struct format.
     *
     * @return the value of the field Color.
     * @throws PhoenixException
     */
    public String getColor() throws PhoenixException
    {
        return formatString(ActivityCodeDef.FLD_Color);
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
        return formatDate(ActivityCodeDef.FLD_CreateDate);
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
        return formatDate(ActivityCodeDef.FLD_LastUpdateDate);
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
        return formatString(ActivityCodeDef.FLD_CreateUser);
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
        return formatString(ActivityCodeDef.FLD_LastUpdateUser);
    }

}
