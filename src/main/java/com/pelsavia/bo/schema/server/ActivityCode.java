/*
 * Typed record for one activity code value, keyed by ActivityCodeDef constants and stored through
 * the generic BusinessObject field helpers. Each value belongs to a code type through its type id
 * and can name a parent code by id. Setters and getters are one-line forwards, each tied to one
 * definition constant and the helper for its type, so that pairing decides how a field is stored.
 * Project id, UpperShortName, scope and the audit fields can only be read here.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityCodeTypeScope;

public class ActivityCode extends BusinessObject
{
    /**
     * Both constructors use the same definition. The no-argument form passes a null object id to
     * the base class.
     */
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
        setIdField(ActivityCodeDef.ID_ActivityCodeId, activityCodeId);
    }

    /**
     * Max code length and sequence number are primitive ints, so zero is passed on as a real
     * value, and this class applies no range check before storing.
     */
    public void setMaxCodeLength(int maxCodeLength)
        throws PhoenixException
    {
        setInt(ActivityCodeDef.ID_MaxCodeLength, maxCodeLength);
    }

    public void setParentActivityCodeId(ObjectId parentActivityCodeId)
        throws PhoenixException
    {
        setIdField(ActivityCodeDef.ID_ParentActivityCodeId, parentActivityCodeId);
    }

    public void setActivityCodeTypeId(ObjectId activityCodeTypeId)
        throws PhoenixException
    {
        setIdField(ActivityCodeDef.ID_ActivityCodeTypeId, activityCodeTypeId);
    }

    public void setActivityCodeType(String activityCodeType)
        throws PhoenixException
    {
        setStringField(ActivityCodeDef.ID_ActivityCodeType, activityCodeType);
    }

    public void setActivityCodeName(String activityCodeName)
        throws PhoenixException
    {
        setStringField(ActivityCodeDef.ID_ActivityCodeName, activityCodeName);
    }

    public void setShortName(String shortName)
        throws PhoenixException
    {
        setStringField(ActivityCodeDef.ID_ShortName, shortName);
    }

    public void setSequenceNum(int sequenceNum)
        throws PhoenixException
    {
        setInt(ActivityCodeDef.ID_SequenceNum, sequenceNum);
    }

    /**
     * The secure flag is a YesNo value, not a boolean, and is passed to the base unchanged.
     */
    public void setSecureCodeFlag(YesNo secureCodeFlag)
        throws PhoenixException
    {
        setYesNo(ActivityCodeDef.ID_SecureCodeFlag, secureCodeFlag);
    }

    /**
     * Color is kept as free text, and no format is checked here.
     */
    public void setColor(String color)
        throws PhoenixException
    {
        setStringField(ActivityCodeDef.ID_Color, color);
    }

    public ObjectId getActivityCodeId()
        throws PhoenixException
    {
        return getIdField(ActivityCodeDef.ID_ActivityCodeId);
    }

    public int getMaxCodeLength()
        throws PhoenixException
    {
        return getInt(ActivityCodeDef.ID_MaxCodeLength);
    }

    /**
     * The project id can be read but not set through this class.
     */
    public ObjectId getProjectId()
        throws PhoenixException
    {
        return getIdField(ActivityCodeDef.ID_ProjectId);
    }

    public ObjectId getParentActivityCodeId()
        throws PhoenixException
    {
        return getIdField(ActivityCodeDef.ID_ParentActivityCodeId);
    }

    public ObjectId getActivityCodeTypeId()
        throws PhoenixException
    {
        return getIdField(ActivityCodeDef.ID_ActivityCodeTypeId);
    }

    public String getActivityCodeType()
        throws PhoenixException
    {
        return getString(ActivityCodeDef.ID_ActivityCodeType);
    }

    public String getActivityCodeName()
        throws PhoenixException
    {
        return getString(ActivityCodeDef.ID_ActivityCodeName);
    }

    public String getShortName()
        throws PhoenixException
    {
        return getString(ActivityCodeDef.ID_ShortName);
    }

    public int getSequenceNum()
        throws PhoenixException
    {
        return getInt(ActivityCodeDef.ID_SequenceNum);
    }

    /**
     * UpperShortName is a separate field from ShortName and has no setter here, so setShortName
     * does not write it through this class.
     */
    public String getUpperShortName()
        throws PhoenixException
    {
        return getString(ActivityCodeDef.ID_UpperShortName);
    }

    public YesNo getSecureCodeFlag()
        throws PhoenixException
    {
        return getYesNo(ActivityCodeDef.ID_SecureCodeFlag);
    }

    /**
     * The scope is produced by feeding the stored string to ActivityCodeTypeScope's lookup. The
     * class itself does no parsing or validation.
     */
    public ActivityCodeTypeScope getActivityCodeTypeScope()
        throws PhoenixException
    {
        String sType = getString(ActivityCodeDef.ID_ActivityCodeTypeScope);
        return ActivityCodeTypeScope.getActivityCodeTypeScope(sType);
    }

    public String getColor()
        throws PhoenixException
    {
        return getString(ActivityCodeDef.ID_Color);
    }

    /**
     * Creation and update dates and users are exposed read-only, with the dates as java.sql.Date.
     */
    public java.sql.Date getCreateDate()
        throws PhoenixException
    {
        return getDate(ActivityCodeDef.ID_CreateDate);
    }

    public java.sql.Date getLastUpdateDate()
        throws PhoenixException
    {
        return getDate(ActivityCodeDef.ID_LastUpdateDate);
    }

    public String getCreateUser()
        throws PhoenixException
    {
        return getString(ActivityCodeDef.ID_CreateUser);
    }

    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getString(ActivityCodeDef.ID_LastUpdateUser);
    }
}
