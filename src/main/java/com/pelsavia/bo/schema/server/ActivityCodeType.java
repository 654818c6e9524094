/*
 * Typed record for an activity code type, mapping its fields to ActivityCodeTypeDef constants and
 * the matching BusinessObject helpers. Only the scope setter validates its input. It refuses a
 * null or NULL scope and stores the enum's string form, which the scope getter turns back into the
 * enum. EPS id, UpperActivityCodeType and the audit fields have getters only.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityCodeTypeScope;

public class ActivityCodeType extends BusinessObject
{
    /**
     * Both constructors bind ACTIVITYCODETYPE_DEF and differ only in the object id given to the
     * base, which is null for this one.
     */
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
        setIdField(ActivityCodeTypeDef.ID_ActivityCodeTypeId, activityCodeTypeId);
    }

    public void setProjectId(ObjectId projectId)
        throws PhoenixException
    {
        setIdField(ActivityCodeTypeDef.ID_ProjectId, projectId);
    }

    public void setActivityCodeType(String activityCodeType)
        throws PhoenixException
    {
        setStringField(ActivityCodeTypeDef.ID_ActivityCodeType, activityCodeType);
    }

    public void setSequenceNum(int sequenceNum)
        throws PhoenixException
    {
        setInt(ActivityCodeTypeDef.ID_SequenceNum, sequenceNum);
    }

    public void setMaxCodeLength(int maxCodeLength)
        throws PhoenixException
    {
        setInt(ActivityCodeTypeDef.ID_MaxCodeLength, maxCodeLength);
    }

    public void setSecureCodeFlag(YesNo secureCodeFlag)
        throws PhoenixException
    {
        setYesNo(ActivityCodeTypeDef.ID_SecureCodeFlag, secureCodeFlag);
    }

    /**
     * This setter throws PhoenixException for both a Java null and the enum's NULL constant, so
     * neither can be stored, and any other scope is saved as its toString() text. For example,
     * passing ActivityCodeTypeScope.NULL never reaches setStringField and fails with the message
     * below.
     */
    public void setActivityCodeTypeScope(ActivityCodeTypeScope activityCodeTypeScope)
        throws PhoenixException
    {
        if (activityCodeTypeScope != null && activityCodeTypeScope != ActivityCodeTypeScope.NULL)
        {
            // The stored text must be something getActivityCodeTypeScope can map back, so
            // toString() and the enum lookup have to stay consistent.
            setStringField(ActivityCodeTypeDef.ID_ActivityCodeTypeScope, activityCodeTypeScope.toString());
        }
        else
        {
            throw new PhoenixException("ActivityCodeTypeScope cannot be null.");
        }
    }

    public void setIsBaseline(YesNo isBaseline)
        throws PhoenixException
    {
        setYesNo(ActivityCodeTypeDef.ID_IsBaseline, isBaseline);
    }

    public ObjectId getActivityCodeTypeId()
        throws PhoenixException
    {
        return getIdField(ActivityCodeTypeDef.ID_ActivityCodeTypeId);
    }

    public ObjectId getProjectId()
        throws PhoenixException
    {
        return getIdField(ActivityCodeTypeDef.ID_ProjectId);
    }

    /**
     * The EPS id is read-only through this class.
     */
    public ObjectId getEPSId()
        throws PhoenixException
    {
        return getIdField(ActivityCodeTypeDef.ID_EPSId);
    }

    public String getActivityCodeType()
        throws PhoenixException
    {
        return getString(ActivityCodeTypeDef.ID_ActivityCodeType);
    }

    /**
     * UpperActivityCodeType has its own field constant and no setter here, so setActivityCodeType
     * does not write it.
     */
    public String getUpperActivityCodeType()
        throws PhoenixException
    {
        return getString(ActivityCodeTypeDef.ID_UpperActivityCodeType);
    }

    public int getSequenceNum()
        throws PhoenixException
    {
        return getInt(ActivityCodeTypeDef.ID_SequenceNum);
    }

    public int getMaxCodeLength()
        throws PhoenixException
    {
        return getInt(ActivityCodeTypeDef.ID_MaxCodeLength);
    }

    public YesNo getSecureCodeFlag()
        throws PhoenixException
    {
        return getYesNo(ActivityCodeTypeDef.ID_SecureCodeFlag);
    }

    /**
     * This getter maps the stored text back through the enum's static lookup. What an empty or
     * unrecognised value yields depends on that lookup, not on this class.
     */
    public ActivityCodeTypeScope getActivityCodeTypeScope()
        throws PhoenixException
    {
        String sType = getString(ActivityCodeTypeDef.ID_ActivityCodeTypeScope);
        return ActivityCodeTypeScope.getActivityCodeTypeScope(sType);
    }

    /**
     * Audit dates and users are exposed for reading only.
     */
    public java.sql.Date getCreateDate()
        throws PhoenixException
    {
        return getDate(ActivityCodeTypeDef.ID_CreateDate);
    }

    public java.sql.Date getLastUpdateDate()
        throws PhoenixException
    {
        return getDate(ActivityCodeTypeDef.ID_LastUpdateDate);
    }

    public String getCreateUser()
        throws PhoenixException
    {
        return getString(ActivityCodeTypeDef.ID_CreateUser);
    }

    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getString(ActivityCodeTypeDef.ID_LastUpdateUser);
    }

    public YesNo getIsBaseline()
        throws PhoenixException
    {
        return getYesNo(ActivityCodeTypeDef.ID_IsBaseline);
    }
}
