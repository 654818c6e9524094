/*
 * Typed view of a row that ties an activity to an activity code, keyed by ActivityActivityCodeDef
 * constants. It holds ids for the activity, its WBS, its project, the code type, the code and the
 * project of the code type. Every accessor forwards one constant to the BusinessObject helper for
 * that field's type, and any PhoenixException from the base passes straight through. Besides the
 * link ids, it exposes descriptive values of the code, its type and the project, which callers can
 * read here but not set. The code type scope is held as a string and turned into an enum on read.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityCodeTypeScope;

public class ActivityActivityCode extends BusinessObject
{
    /**
     * Both constructors pick the same definition. Only the object id passed up differs: null here,
     * the supplied id in the other.
     */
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
        setIdField(ActivityActivityCodeDef.ID_ActivityId, activityId);
    }

    public void setActivityCode(String activityCode)
        throws PhoenixException
    {
        setStringField(ActivityActivityCodeDef.ID_ActivityCode, activityCode);
    }

    public void setWbsId(ObjectId wbsId)
        throws PhoenixException
    {
        setIdField(ActivityActivityCodeDef.ID_WbsId, wbsId);
    }

    public void setActivityName(String activityName)
        throws PhoenixException
    {
        setStringField(ActivityActivityCodeDef.ID_ActivityName, activityName);
    }

    public void setProjectId(ObjectId projectId)
        throws PhoenixException
    {
        setIdField(ActivityActivityCodeDef.ID_ProjectId, projectId);
    }

    public void setActivityCodeTypeId(ObjectId activityCodeTypeId)
        throws PhoenixException
    {
        setIdField(ActivityActivityCodeDef.ID_ActivityCodeTypeId, activityCodeTypeId);
    }

    public void setActivityCodeId(ObjectId activityCodeId)
        throws PhoenixException
    {
        setIdField(ActivityActivityCodeDef.ID_ActivityCodeId, activityCodeId);
    }

    /**
     * This id is kept apart from ProjectId under its own field constant, so setting one never
     * changes the other.
     */
    public void setActivityCodeTypeProjectId(ObjectId activityCodeTypeProjectId)
        throws PhoenixException
    {
        setIdField(ActivityActivityCodeDef.ID_ActivityCodeTypeProjectId, activityCodeTypeProjectId);
    }

    /**
     * The baseline flag uses the YesNo value type rather than a boolean, like SecureCodeFlag in
     * this class.
     */
    public void setIsBaseline(YesNo isBaseline)
        throws PhoenixException
    {
        setYesNo(ActivityActivityCodeDef.ID_IsBaseline, isBaseline);
    }

    public ObjectId getActivityId()
        throws PhoenixException
    {
        return getIdField(ActivityActivityCodeDef.ID_ActivityId);
    }

    public String getActivityCode()
        throws PhoenixException
    {
        return getString(ActivityActivityCodeDef.ID_ActivityCode);
    }

    public ObjectId getWbsId()
        throws PhoenixException
    {
        return getIdField(ActivityActivityCodeDef.ID_WbsId);
    }

    public String getActivityName()
        throws PhoenixException
    {
        return getString(ActivityActivityCodeDef.ID_ActivityName);
    }

    public ObjectId getProjectId()
        throws PhoenixException
    {
        return getIdField(ActivityActivityCodeDef.ID_ProjectId);
    }

    /**
     * ProjectShortName, code type, code name, short name, parent code id, secure flag and scope
     * have getters only in this class, so their values cannot be written through it.
     */
    public String getProjectShortName()
        throws PhoenixException
    {
        return getString(ActivityActivityCodeDef.ID_ProjectShortName);
    }

    public ObjectId getActivityCodeTypeId()
        throws PhoenixException
    {
        return getIdField(ActivityActivityCodeDef.ID_ActivityCodeTypeId);
    }

    public ObjectId getActivityCodeId()
        throws PhoenixException
    {
        return getIdField(ActivityActivityCodeDef.ID_ActivityCodeId);
    }

    public String getActivityCodeType()
        throws PhoenixException
    {
        return getString(ActivityActivityCodeDef.ID_ActivityCodeType);
    }

    public ObjectId getActivityCodeTypeProjectId()
        throws PhoenixException
    {
        return getIdField(ActivityActivityCodeDef.ID_ActivityCodeTypeProjectId);
    }

    public String getActivityCodeName()
        throws PhoenixException
    {
        return getString(ActivityActivityCodeDef.ID_ActivityCodeName);
    }

    public String getShortName()
        throws PhoenixException
    {
        return getString(ActivityActivityCodeDef.ID_ShortName);
    }

    public ObjectId getParentActivityCodeId()
        throws PhoenixException
    {
        return getIdField(ActivityActivityCodeDef.ID_ParentActivityCodeId);
    }

    public YesNo getSecureCodeFlag()
        throws PhoenixException
    {
        return getYesNo(ActivityActivityCodeDef.ID_SecureCodeFlag);
    }

    /**
     * The scope is stored as text and mapped to ActivityCodeTypeScope by the enum's own lookup.
     * What comes back for empty or unknown text is whatever that lookup returns, since this class
     * adds no check of its own.
     */
    public ActivityCodeTypeScope getActivityCodeTypeScope()
        throws PhoenixException
    {
        String sType = getString(ActivityActivityCodeDef.ID_ActivityCodeTypeScope);
        return ActivityCodeTypeScope.getActivityCodeTypeScope(sType);
    }

    /**
     * The audit dates and users below are read-only here, returned as java.sql.Date and String
     * from the base object.
     */
    public java.sql.Date getCreateDate()
        throws PhoenixException
    {
        return getDate(ActivityActivityCodeDef.ID_CreateDate);
    }

    public java.sql.Date getLastUpdateDate()
        throws PhoenixException
    {
        return getDate(ActivityActivityCodeDef.ID_LastUpdateDate);
    }

    public String getCreateUser()
        throws PhoenixException
    {
        return getString(ActivityActivityCodeDef.ID_CreateUser);
    }

    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getString(ActivityActivityCodeDef.ID_LastUpdateUser);
    }

    /**
     * This getter is the counterpart of setIsBaseline and both use ID_IsBaseline, so renaming or
     * retyping that constant affects both.
     */
    public YesNo getIsBaseline()
        throws PhoenixException
    {
        return getYesNo(ActivityActivityCodeDef.ID_IsBaseline);
    }
}
