package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ActivityCodeTypeScope;

import java.io.Serializable;

/**
 * A class that provides client-side access to the Phoenix
 * com.pelsavia.bo.schema.client.ActivityActivityCode business object.
 *
 */
public class ActivityActivityCode extends BusinessObject implements Serializable
{

    /**
     * Create a new ActivityActivityCode object.
     *
     * @param sessionCommands the session in which this object is created
     * @throws PhoenixException if metadata for this business object cannot be found
     */
    public ActivityActivityCode(PSessionCommands sessionCommands) throws PhoenixException
    {
      // A null object id is passed here, unlike the other constructor, which takes an existing id.
      super(sessionCommands, ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, null);
    }

    /**
     * Create a new ActivityActivityCode object.
     *
     * @param sessionCommands the session in which this object is created
     * @param objectId the id of the object
     * @throws PhoenixException if metadata for this business object cannot be found
     */
    public ActivityActivityCode(PSessionCommands sessionCommands, ObjectId objectId) throws PhoenixException
    {
      super(sessionCommands, ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, objectId);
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
      return BusinessObject.addIconFieldNames(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, fieldList);
    }


    //-------------------------------------------------------------------
    // Field values
    //-------------------------------------------------------------------

    /**
     * Set the value of the field ActivityId.
     *
     * @param activityId the new value for the field.
     * @throws PhoenixException
     */
    public void setActivityId(String activityId) throws PhoenixException
    {
        // Setter indexes follow ActivityActivityCodeDef positions and are not consecutive: 5, 8
        // and 10 through 19 have no setter, and IsBaseline is at 20.
        setObjectId(ActivityActivityCodeDef.ID_ActivityId, activityId);
    }
    /**
     * Set the value of the field ActivityCode.
     *
     * @param activityCode the new value for the field.
     * @throws PhoenixException
     */
    public void setActivityCode(String activityCode) throws PhoenixException
    {
        setStringValue(ActivityActivityCodeDef.ID_ActivityCode, activityCode);
    }
    /**
     * Set the value of the field WbsId.
     *
     * @param wbsId the new value for the field.
     * @throws PhoenixException
     */
    public void setWbsId(String wbsId) throws PhoenixException
    {
        setObjectId(ActivityActivityCodeDef.ID_WbsId, wbsId);
    }
    /**
     * Set the value of the field ActivityName.
     *
     * @param activityName the new value for the field.
     * @throws PhoenixException
     */
    public void setActivityName(String activityName) throws PhoenixException
    {
        setStringValue(ActivityActivityCodeDef.ID_ActivityName, activityName);
    }
    /**
     * Set the value of the field ProjectId.
     *
     * @param projectId the new value for the field.
     * @throws PhoenixException
     */
    public void setProjectId(String projectId) throws PhoenixException
    {
        setObjectId(ActivityActivityCodeDef.ID_ProjectId, projectId);
    }
    /**
     * Set the value of the field ActivityCodeTypeId.
     *
     * @param activityCodeTypeId the new value for the field.
     * @throws PhoenixException
     */
    public void setActivityCodeTypeId(String activityCodeTypeId) throws PhoenixException
    {
        // Index 6 must stay in line with the position of FLD_ActivityCodeTypeId that the matching
        // getter reads.
        setObjectId(ActivityActivityCodeDef.ID_ActivityCodeTypeId, activityCodeTypeId);
    }
    /**
     * Set the value of the field ActivityCodeId.
     *
     * @param activityCodeId the new value for the field.
     * @throws PhoenixException
     */
    public void setActivityCodeId(String activityCodeId) throws PhoenixException
    {
        setObjectId(ActivityActivityCodeDef.ID_ActivityCodeId, activityCodeId);
    }
    /**
     * Set the value of the field ActivityCodeTypeProjectId.
     *
     * @param activityCodeTypeProjectId the new value for the field.
     * @throws PhoenixException
     */
    public void setActivityCodeTypeProjectId(String activityCodeTypeProjectId) throws PhoenixException
    {
        // The project id of the code type gets its own field at index 9, separate from the
        // activity's ProjectId at index 4.
        setObjectId(ActivityActivityCodeDef.ID_ActivityCodeTypeProjectId, activityCodeTypeProjectId);
    }
    /**
     * Set the value of the field IsBaseline.
     *
     * @param isBaseline the new value for the field.
     * @throws PhoenixException
     */
    public void setIsBaseline(String isBaseline) throws PhoenixException
    {
        // The flag goes through setYesNo, and getIsBaseline reads it back with formatYesNo.
        setYesNo(ActivityActivityCodeDef.ID_IsBaseline, isBaseline);
    }

    /**
     * Returns the value of the field ActivityId formatted
     * depending on the current struct format.
     *
     * @return the value of the field ActivityId.
     * @throws PhoenixException
     */
    public String getActivityId() throws PhoenixException
    {
        return formatIdValue(ActivityActivityCodeDef.FLD_ActivityId);
    }

    /**
     * Returns the value of the field ActivityCode formatted
     * depending on the current struct format.
     *
     * @return the value of the field ActivityCode.
     * @throws PhoenixException
     */
    public String getActivityCode() throws PhoenixException
    {
        return formatString(ActivityActivityCodeDef.FLD_ActivityCode);
    }

    /**
     * Returns the value of the field WbsId formatted
     * depending on the current struct format.
     *
     * @return the value of the field WbsId.
     * @throws PhoenixException
     */
    public String getWbsId() throws PhoenixException
    {
        return formatIdValue(ActivityActivityCodeDef.FLD_WbsId);
    }

    /**
     * Returns the value of the field ActivityName formatted
     * depending on the current struct format.
     *
     * @return the value of the field ActivityName.
     * @throws PhoenixException
     */
    public String getActivityName() throws PhoenixException
    {
        return formatString(ActivityActivityCodeDef.FLD_ActivityName);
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
        return formatIdValue(ActivityActivityCodeDef.FLD_ProjectId);
    }

    /**
     * Returns the value of the field ProjectShortName formatted
     * depending on the current struct format.
     *
     * @return the value of the field ProjectShortName.
     * @throws PhoenixException
     */
    public String getProjectShortName() throws PhoenixException
    {
        // ProjectShortName has a getter only; this class offers no setter for it.
        return formatString(ActivityActivityCodeDef.FLD_ProjectShortName);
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
        return formatIdValue(ActivityActivityCodeDef.FLD_ActivityCodeTypeId);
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
        return formatIdValue(ActivityActivityCodeDef.FLD_ActivityCodeId);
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
        return formatString(ActivityActivityCodeDef.FLD_ActivityCodeType);
    }

    /**
     * Returns the value of the field ActivityCodeTypeProjectId formatted
     * depending on the current struct format.
     *
     * @return the value of the field ActivityCodeTypeProjectId.
     * @throws PhoenixException
     */
    public String getActivityCodeTypeProjectId() throws PhoenixException
    {
        return formatIdValue(ActivityActivityCodeDef.FLD_ActivityCodeTypeProjectId);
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
        return formatString(ActivityActivityCodeDef.FLD_ActivityCodeName);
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
        return formatString(ActivityActivityCodeDef.FLD_ShortName);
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
        return formatIdValue(ActivityActivityCodeDef.FLD_ParentActivityCodeId);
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
        // SecureCodeFlag is readable here but has no setter in this class.
        return formatYesNo(ActivityActivityCodeDef.FLD_SecureCodeFlag);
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
        // Reads field 15 by a raw index rather than an FLD_ constant, so this index must match the
        // scope field's position in ActivityActivityCodeDef.
        String sType = formatDefault(ActivityActivityCodeDef.ID_ActivityCodeTypeScope);
        // The raw value is mapped to the enum so that a localized description can be returned
        // instead of the stored code.
        ActivityCodeTypeScope type=ActivityCodeTypeScope.getActivityCodeTypeScope(sType);
        // The text comes from the session's string localizer, so the same stored value reads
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
        return formatDate(ActivityActivityCodeDef.FLD_CreateDate);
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
        return formatDate(ActivityActivityCodeDef.FLD_LastUpdateDate);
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
        return formatString(ActivityActivityCodeDef.FLD_CreateUser);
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
        return formatString(ActivityActivityCodeDef.FLD_LastUpdateUser);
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
        return formatYesNo(ActivityActivityCodeDef.FLD_IsBaseline);
    }

}
