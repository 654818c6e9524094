package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityCodeTypeScope;

/**
 * Slot indexes follow ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF. Slots 2 (EPS id), 4 (upper-case
 * type name) and 9 to 12 are read-only here.
 */
public class ActivityCodeType extends BusinessObject
{
    public ActivityCodeType()
        throws PhoenixException
    {
        super(ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF, null);
    }

    public ActivityCodeType(ObjectId objID)
        throws PhoenixException
    {
        super(ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF, objID);
    }

    public void setActivityCodeTypeId(ObjectId activityCodeTypeId)
        throws PhoenixException
    {
        setIdField(0, activityCodeTypeId);
    }

    public void setProjectId(ObjectId projectId)
        throws PhoenixException
    {
        setIdField(1, projectId);
    }

    /**
     * Slot 3 holds the name. Slot 4, its upper-case form, is read-only and is not updated by this
     * setter.
     */
    public void setActivityCodeType(String activityCodeType)
        throws PhoenixException
    {
        setStringField(3, activityCodeType);
    }

    public void setSequenceNum(int sequenceNum)
        throws PhoenixException
    {
        setInt(5, sequenceNum);
    }

    public void setMaxCodeLength(int maxCodeLength)
        throws PhoenixException
    {
        setInt(6, maxCodeLength);
    }

    public void setSecureCodeFlag(YesNo secureCodeFlag)
        throws PhoenixException
    {
        setYesNo(7, secureCodeFlag);
    }

    /**
     * Unlike the other setters, this one rejects a missing value. It stores the enum's toString(),
     * which getActivityCodeTypeScope later converts back.
     */
    public void setActivityCodeTypeScope(ActivityCodeTypeScope activityCodeTypeScope)
        throws PhoenixException
    {
        // Both a Java null and the ActivityCodeTypeScope.NULL constant are refused, so slot 8 is
        // never cleared through this setter.
        if (activityCodeTypeScope != null && activityCodeTypeScope != ActivityCodeTypeScope.NULL)
        {
            setStringField(8, activityCodeTypeScope.toString());
        }
        else
        {
            // The exception is thrown before any field is written, so a rejected call leaves the
            // previous scope in place.
            throw new PhoenixException("ActivityCodeTypeScope cannot be null.");
        }
    }

    public void setIsBaseline(YesNo isBaseline)
        throws PhoenixException
    {
        setYesNo(13, isBaseline);
    }

    public ObjectId getActivityCodeTypeId()
        throws PhoenixException
    {
        return getIdField(0);
    }

    public ObjectId getProjectId()
        throws PhoenixException
    {
        return getIdField(1);
    }

    public ObjectId getEPSId()
        throws PhoenixException
    {
        return getIdField(2);
    }

    public String getActivityCodeType()
        throws PhoenixException
    {
        return getString(3);
    }

    public String getUpperActivityCodeType()
        throws PhoenixException
    {
        return getString(4);
    }

    public int getSequenceNum()
        throws PhoenixException
    {
        return getInt(5);
    }

    public int getMaxCodeLength()
        throws PhoenixException
    {
        return getInt(6);
    }

    public YesNo getSecureCodeFlag()
        throws PhoenixException
    {
        return getYesNo(7);
    }

    public ActivityCodeTypeScope getActivityCodeTypeScope()
        throws PhoenixException
    {
        String sType = getString(8);
        return ActivityCodeTypeScope.getActivityCodeTypeScope(sType);
    }

    public java.sql.Date getCreateDate()
        throws PhoenixException
    {
        return getDate(9);
    }

    public java.sql.Date getLastUpdateDate()
        throws PhoenixException
    {
        return getDate(10);
    }

    public String getCreateUser()
        throws PhoenixException
    {
        return getString(11);
    }

    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getString(12);
    }

    public YesNo getIsBaseline()
        throws PhoenixException
    {
        return getYesNo(13);
    }
}
