package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityCodeTypeScope;

/**
 * Slot indexes follow ActivityCodeDef.ACTIVITYCODE_DEF. Slots 2 (project), 9 (upper-case short
 * name), 11 (scope) and 13 to 16 have no setter, so this class never writes them.
 */
public class ActivityCode extends BusinessObject
{
    public ActivityCode()
        throws PhoenixException
    {
        super(ActivityCodeDef.ACTIVITYCODE_DEF, null);
    }

    public ActivityCode(ObjectId objID)
        throws PhoenixException
    {
        super(ActivityCodeDef.ACTIVITYCODE_DEF, objID);
    }

    public void setActivityCodeId(ObjectId activityCodeId)
        throws PhoenixException
    {
        setIdField(0, activityCodeId);
    }

    public void setMaxCodeLength(int maxCodeLength)
        throws PhoenixException
    {
        setInt(1, maxCodeLength);
    }

    /**
     * Slot 2, read by getProjectId, is skipped here, so the parent id sits at slot 3.
     */
    public void setParentActivityCodeId(ObjectId parentActivityCodeId)
        throws PhoenixException
    {
        setIdField(3, parentActivityCodeId);
    }

    public void setActivityCodeTypeId(ObjectId activityCodeTypeId)
        throws PhoenixException
    {
        setIdField(4, activityCodeTypeId);
    }

    public void setActivityCodeType(String activityCodeType)
        throws PhoenixException
    {
        setStringField(5, activityCodeType);
    }

    public void setActivityCodeName(String activityCodeName)
        throws PhoenixException
    {
        setStringField(6, activityCodeName);
    }

    public void setShortName(String shortName)
        throws PhoenixException
    {
        setStringField(7, shortName);
    }

    public void setSequenceNum(int sequenceNum)
        throws PhoenixException
    {
        setInt(8, sequenceNum);
    }

    /**
     * The index jumps from 8 to 10 because slot 9 is the read-only upper-case short name.
     */
    public void setSecureCodeFlag(YesNo secureCodeFlag)
        throws PhoenixException
    {
        setYesNo(10, secureCodeFlag);
    }

    /**
     * Colour is slot 12, after the read-only scope in slot 11.
     */
    public void setColor(String color)
        throws PhoenixException
    {
        setStringField(12, color);
    }

    public ObjectId getActivityCodeId()
        throws PhoenixException
    {
        return getIdField(0);
    }

    public int getMaxCodeLength()
        throws PhoenixException
    {
        return getInt(1);
    }

    public ObjectId getProjectId()
        throws PhoenixException
    {
        return getIdField(2);
    }

    public ObjectId getParentActivityCodeId()
        throws PhoenixException
    {
        return getIdField(3);
    }

    public ObjectId getActivityCodeTypeId()
        throws PhoenixException
    {
        return getIdField(4);
    }

    public String getActivityCodeType()
        throws PhoenixException
    {
        return getString(5);
    }

    public String getActivityCodeName()
        throws PhoenixException
    {
        return getString(6);
    }

    public String getShortName()
        throws PhoenixException
    {
        return getString(7);
    }

    public int getSequenceNum()
        throws PhoenixException
    {
        return getInt(8);
    }

    /**
     * This is a separate slot from getShortName (slot 7). Setting the short name does not write
     * slot 9 in this class.
     */
    public String getUpperShortName()
        throws PhoenixException
    {
        return getString(9);
    }

    public YesNo getSecureCodeFlag()
        throws PhoenixException
    {
        return getYesNo(10);
    }

    /**
     * The string in slot 11 is mapped to the enum on every call. The value comes from
     * ActivityCodeTypeScope.getActivityCodeTypeScope as written.
     */
    public ActivityCodeTypeScope getActivityCodeTypeScope()
        throws PhoenixException
    {
        String sType = getString(11);
        return ActivityCodeTypeScope.getActivityCodeTypeScope(sType);
    }

    public String getColor()
        throws PhoenixException
    {
        return getString(12);
    }

    public java.sql.Date getCreateDate()
        throws PhoenixException
    {
        return getDate(13);
    }

    public java.sql.Date getLastUpdateDate()
        throws PhoenixException
    {
        return getDate(14);
    }

    public String getCreateUser()
        throws PhoenixException
    {
        return getString(15);
    }

    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getString(16);
    }
}
