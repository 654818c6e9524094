package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityCodeTypeScope;

/**
 * Joins an activity to an activity code. Slot indexes must match
 * ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF. Several slots are read-only here: 5, 8, 10,
 * 11, 13, 14 and 15 through 19 have no setter. Slot 12 has no accessor in this class at all.
 */
public class ActivityActivityCode extends BusinessObject
{
    public ActivityActivityCode()
        throws PhoenixException
    {
        super(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, null);
    }

    public ActivityActivityCode(ObjectId objID)
        throws PhoenixException
    {
        super(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, objID);
    }

    public void setActivityId(ObjectId activityId)
        throws PhoenixException
    {
        setIdField(0, activityId);
    }

    public void setActivityCode(String activityCode)
        throws PhoenixException
    {
        setStringField(1, activityCode);
    }

    public void setWbsId(ObjectId wbsId)
        throws PhoenixException
    {
        setIdField(2, wbsId);
    }

    public void setActivityName(String activityName)
        throws PhoenixException
    {
        setStringField(3, activityName);
    }

    public void setProjectId(ObjectId projectId)
        throws PhoenixException
    {
        setIdField(4, projectId);
    }

    /**
     * The index skips 5, which getProjectShortName reads, so the type id lives in slot 6, not 5.
     */
    public void setActivityCodeTypeId(ObjectId activityCodeTypeId)
        throws PhoenixException
    {
        setIdField(6, activityCodeTypeId);
    }

    public void setActivityCodeId(ObjectId activityCodeId)
        throws PhoenixException
    {
        setIdField(7, activityCodeId);
    }

    /**
     * Slot 9 is the project of the code type, which is separate from the activity's own project in
     * slot 4.
     */
    public void setActivityCodeTypeProjectId(ObjectId activityCodeTypeProjectId)
        throws PhoenixException
    {
        setIdField(9, activityCodeTypeProjectId);
    }

    /**
     * Slot 20 is read back by getIsBaseline. Both must keep using the same index.
     */
    public void setIsBaseline(YesNo isBaseline)
        throws PhoenixException
    {
        setYesNo(20, isBaseline);
    }

    public ObjectId getActivityId()
        throws PhoenixException
    {
        return getIdField(0);
    }

    public String getActivityCode()
        throws PhoenixException
    {
        return getString(1);
    }

    public ObjectId getWbsId()
        throws PhoenixException
    {
        return getIdField(2);
    }

    public String getActivityName()
        throws PhoenixException
    {
        return getString(3);
    }

    public ObjectId getProjectId()
        throws PhoenixException
    {
        return getIdField(4);
    }

    public String getProjectShortName()
        throws PhoenixException
    {
        return getString(5);
    }

    public ObjectId getActivityCodeTypeId()
        throws PhoenixException
    {
        return getIdField(6);
    }

    public ObjectId getActivityCodeId()
        throws PhoenixException
    {
        return getIdField(7);
    }

    public String getActivityCodeType()
        throws PhoenixException
    {
        return getString(8);
    }

    public ObjectId getActivityCodeTypeProjectId()
        throws PhoenixException
    {
        return getIdField(9);
    }

    public String getActivityCodeName()
        throws PhoenixException
    {
        return getString(10);
    }

    public String getShortName()
        throws PhoenixException
    {
        return getString(11);
    }

    public ObjectId getParentActivityCodeId()
        throws PhoenixException
    {
        return getIdField(13);
    }

    public YesNo getSecureCodeFlag()
        throws PhoenixException
    {
        return getYesNo(14);
    }

    /**
     * The scope is stored as a string and converted on read, so the conversion rules live in
     * ActivityCodeTypeScope.getActivityCodeTypeScope. No setter exists for this slot here.
     */
    public ActivityCodeTypeScope getActivityCodeTypeScope()
        throws PhoenixException
    {
        String sType = getString(15);
        return ActivityCodeTypeScope.getActivityCodeTypeScope(sType);
    }

    public java.sql.Date getCreateDate()
        throws PhoenixException
    {
        return getDate(16);
    }

    public java.sql.Date getLastUpdateDate()
        throws PhoenixException
    {
        return getDate(17);
    }

    public String getCreateUser()
        throws PhoenixException
    {
        return getString(18);
    }

    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getString(19);
    }

    public YesNo getIsBaseline()
        throws PhoenixException
    {
        return getYesNo(20);
    }
}
