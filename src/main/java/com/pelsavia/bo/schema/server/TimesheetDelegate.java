package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.TimesheetDelegateDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
 * Typed wrapper over the TIMESHEETDELEGATE_DEF record, addressed by fixed field indexes.
 */
public class TimesheetDelegate extends BusinessObject
{
    public TimesheetDelegate() throws PhoenixException
    {
        super(TimesheetDelegateDef.TIMESHEETDELEGATE_DEF, null);
    }

    public TimesheetDelegate(ObjectId objID) throws PhoenixException
    {
        super(TimesheetDelegateDef.TIMESHEETDELEGATE_DEF, objID);
    }

    public void setTimesheetDelegateId(ObjectId timesheetDelegateId) throws PhoenixException
    {
        setIdField(0, timesheetDelegateId);
    }

    public void setApproverUserId(ObjectId approverUserId) throws PhoenixException
    {
        setIdField(1, approverUserId);
    }

    public void setDelegateUserId(ObjectId delegateUserId) throws PhoenixException
    {
        setIdField(2, delegateUserId);
    }

    public void setProjectId(ObjectId projectId) throws PhoenixException
    {
        setIdField(3, projectId);
    }

    public void setActiveFlag(boolean activeFlag) throws PhoenixException
    {
        setBooleanField(4, activeFlag);
    }

    /**
     * Index 9 follows a gap: slots 5 to 8 hold the create and last-update date and user, which
     * have getters here but no setters.
     */
    public void setDelegateUserName(String delegateUserName) throws PhoenixException
    {
        setStringField(9, delegateUserName);
    }

    public void setDelegateUserEmail(String delegateUserEmail) throws PhoenixException
    {
        setStringField(10, delegateUserEmail);
    }

    public void setApproverActualName(String approverActualName) throws PhoenixException
    {
        setStringField(11, approverActualName);
    }

    public void setApproverUserName(String approverUserName) throws PhoenixException
    {
        setStringField(12, approverUserName);
    }

    public ObjectId getTimesheetDelegateId() throws PhoenixException
    {
        return getIdField(0);
    }

    public ObjectId getApproverUserId() throws PhoenixException
    {
        return getIdField(1);
    }

    public ObjectId getDelegateUserId() throws PhoenixException
    {
        return getIdField(2);
    }

    public ObjectId getProjectId() throws PhoenixException
    {
        return getIdField(3);
    }

    /**
     * Slot 4 is read and written as a boolean, unlike the text-backed enum fields elsewhere in
     * this package.
     */
    public boolean getActiveFlag() throws PhoenixException
    {
        return getBooleanField(4);
    }

    /**
     * Slots 5 to 8 have no setter in this class, so their values come from some other path and not
     * from the calls here.
     */
    public Date getCreateDate() throws PhoenixException
    {
        return getDate(5);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getString(6);
    }

    public Date getLastUpdateDate() throws PhoenixException
    {
        return getDate(7);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getString(8);
    }

    public String getDelegateUserName() throws PhoenixException
    {
        return getString(9);
    }

    public String getDelegateUserEmail() throws PhoenixException
    {
        return getString(10);
    }

    public String getApproverActualName() throws PhoenixException
    {
        return getString(11);
    }

    public String getApproverUserName() throws PhoenixException
    {
        return getString(12);
    }
}
