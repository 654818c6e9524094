/*
 * Holds one timesheet delegation row as a BusinessObject bound to TIMESHEETDELEGATE_DEF, linking
 * an approver user, a delegate user and a project. It also stores an active flag and copies of
 * names and an email. Every accessor forwards to the base class's typed field methods under a
 * TimesheetDelegateDef constant, and the class holds no fields of its own. The creation and
 * last-update columns can only be read through this class.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.TimesheetDelegateDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

public class TimesheetDelegate extends BusinessObject
{
    public TimesheetDelegate() throws PhoenixException
    {
        super(TimesheetDelegateDef.TIMESHEETDELEGATE_DEF, null);
    }

    /**
     * Passes objID unchanged to BusinessObject with the delegate definition; the no-argument
     * constructor passes null instead.
     */
    public TimesheetDelegate(ObjectId objID) throws PhoenixException
    {
        super(TimesheetDelegateDef.TIMESHEETDELEGATE_DEF, objID);
    }

    /**
     * The approver, delegate and project ids are separate id fields. Nothing here stops the
     * delegate id from equalling the approver id, or checks the pairing in any other way.
     */
    public void setTimesheetDelegateId(ObjectId timesheetDelegateId) throws PhoenixException
    {
        setIdField(TimesheetDelegateDef.ID_TimesheetDelegateId, timesheetDelegateId);
    }

    public void setApproverUserId(ObjectId approverUserId) throws PhoenixException
    {
        setIdField(TimesheetDelegateDef.ID_ApproverUserId, approverUserId);
    }

    public void setDelegateUserId(ObjectId delegateUserId) throws PhoenixException
    {
        setIdField(TimesheetDelegateDef.ID_DelegateUserId, delegateUserId);
    }

    public void setProjectId(ObjectId projectId) throws PhoenixException
    {
        setIdField(TimesheetDelegateDef.ID_ProjectId, projectId);
    }

    /**
     * The active flag is a primitive boolean written with setBooleanField, so it cannot be null
     * through this setter.
     */
    public void setActiveFlag(boolean activeFlag) throws PhoenixException
    {
        setBooleanField(TimesheetDelegateDef.ID_ActiveFlag, activeFlag);
    }

    public void setDelegateUserName(String delegateUserName) throws PhoenixException
    {
        setStringField(TimesheetDelegateDef.ID_DelegateUserName, delegateUserName);
    }

    public void setDelegateUserEmail(String delegateUserEmail) throws PhoenixException
    {
        setStringField(TimesheetDelegateDef.ID_DelegateUserEmail, delegateUserEmail);
    }

    /**
     * Approver actual name and approver user name are two independent string columns, set one at a
     * time with no link between them in this class.
     */
    public void setApproverActualName(String approverActualName) throws PhoenixException
    {
        setStringField(TimesheetDelegateDef.ID_ApproverActualName, approverActualName);
    }

    public void setApproverUserName(String approverUserName) throws PhoenixException
    {
        setStringField(TimesheetDelegateDef.ID_ApproverUserName, approverUserName);
    }

    public ObjectId getTimesheetDelegateId() throws PhoenixException
    {
        return getIdField(TimesheetDelegateDef.ID_TimesheetDelegateId);
    }

    public ObjectId getApproverUserId() throws PhoenixException
    {
        return getIdField(TimesheetDelegateDef.ID_ApproverUserId);
    }

    public ObjectId getDelegateUserId() throws PhoenixException
    {
        return getIdField(TimesheetDelegateDef.ID_DelegateUserId);
    }

    public ObjectId getProjectId() throws PhoenixException
    {
        return getIdField(TimesheetDelegateDef.ID_ProjectId);
    }

    public boolean getActiveFlag() throws PhoenixException
    {
        return getBooleanField(TimesheetDelegateDef.ID_ActiveFlag);
    }

    /**
     * CreateDate, CreateUser, LastUpdateDate and LastUpdateUser have getters but no setters in
     * this class. Any values they return have to be written through some path other than these
     * accessors.
     */
    public Date getCreateDate() throws PhoenixException
    {
        return getDate(TimesheetDelegateDef.ID_CreateDate);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getString(TimesheetDelegateDef.ID_CreateUser);
    }

    public Date getLastUpdateDate() throws PhoenixException
    {
        return getDate(TimesheetDelegateDef.ID_LastUpdateDate);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getString(TimesheetDelegateDef.ID_LastUpdateUser);
    }

    /**
     * The delegate name and email are stored strings read back as written; they are not looked up
     * from DelegateUserId.
     */
    public String getDelegateUserName() throws PhoenixException
    {
        return getString(TimesheetDelegateDef.ID_DelegateUserName);
    }

    public String getDelegateUserEmail() throws PhoenixException
    {
        return getString(TimesheetDelegateDef.ID_DelegateUserEmail);
    }

    public String getApproverActualName() throws PhoenixException
    {
        return getString(TimesheetDelegateDef.ID_ApproverActualName);
    }

    public String getApproverUserName() throws PhoenixException
    {
        return getString(TimesheetDelegateDef.ID_ApproverUserName);
    }
}
