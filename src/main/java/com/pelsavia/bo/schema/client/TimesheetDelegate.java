/*
 * Client wrapper for a timesheet delegate record that ties an approver user id, a delegate user id
 * and a project id to an active flag, along with name and email text fields. Setters pass String
 * input to BusinessObject helpers keyed by ID_ constants, and getters read through formatters
 * keyed by FLD_ constants. No enum lookups occur here. The create and last-update date and user
 * fields have getters only.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.TimesheetDelegateDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * This class manages the value objects for TimesheetDelegate.
 */
public class TimesheetDelegate extends BusinessObject implements Serializable
{
    public TimesheetDelegate(PSessionCommands sessionCommands)
        throws PhoenixException {
        // Passes a null ObjectId to the base class. The other constructor passes objID, and both
        // use TIMESHEETDELEGATE_DEF.
        super(sessionCommands, TimesheetDelegateDef.TIMESHEETDELEGATE_DEF, null);
    }

    public TimesheetDelegate(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException {
        super(sessionCommands, TimesheetDelegateDef.TIMESHEETDELEGATE_DEF, objID);
    }

    public static String addIconFieldNames (String existingFieldNames)
            throws PhoenixException
    {
        // Static delegate to the BusinessObject helper using this type's definition. It returns
        // that helper's result unchanged.
        return BusinessObject.addIconFieldNames(TimesheetDelegateDef.TIMESHEETDELEGATE_DEF,
                existingFieldNames);
    }
    
    /*
     * Settable Methods
     */
    public void setTimesheetDelegateId(String objID) throws PhoenixException
    {
        // All four id setters route a String through setObjectId. Their getters return the value
        // through formatIntAsString.
        setObjectId(TimesheetDelegateDef.ID_TimesheetDelegateId, objID);
    }

    public void setApproverUserId(String objID) throws PhoenixException
    {
        setObjectId(TimesheetDelegateDef.ID_ApproverUserId, objID);
    }

    public void setDelegateUserId(String objID) throws PhoenixException
    {
        setObjectId(TimesheetDelegateDef.ID_DelegateUserId, objID);
    }

    public void setProjectId(String objID) throws PhoenixException
    {
        setObjectId(TimesheetDelegateDef.ID_ProjectId, objID);
    }

    public void setActiveFlag(String value) throws PhoenixException
    {
        // Written with setBoolean, but getActiveFlag reads it back with formatEnum. The returned
        // String comes from that formatter.
        setBoolean(TimesheetDelegateDef.ID_ActiveFlag, value);
    }

    public void setDelegateUserName(String value) throws PhoenixException
    {
        setStringValue(TimesheetDelegateDef.ID_DelegateUserName, value);
    }

    public void setDelegateUserEmail(String value) throws PhoenixException
    {
        // Stored as a plain String through setStringValue, the same way as the name fields around
        // it.
        setStringValue(TimesheetDelegateDef.ID_DelegateUserEmail, value);
    }

    public void setApproverActualName(String value) throws PhoenixException
    {
        setStringValue(TimesheetDelegateDef.ID_ApproverActualName, value);
    }

    public void setApproverUserName(String value) throws PhoenixException
    {
        setStringValue(TimesheetDelegateDef.ID_ApproverUserName, value);
    }

    /*
     * Simple Getters
     */
    public String getTimesheetDelegateId() throws PhoenixException
    {
        return formatIntAsString(TimesheetDelegateDef.FLD_TimesheetDelegateId);
    }

    public String getApproverUserId() throws PhoenixException
    {
        return formatIntAsString(TimesheetDelegateDef.FLD_ApproverUserId);
    }

    public String getDelegateUserId() throws PhoenixException
    {
        return formatIntAsString(TimesheetDelegateDef.FLD_DelegateUserId);
    }

    public String getProjectId() throws PhoenixException
    {
        return formatIntAsString(TimesheetDelegateDef.FLD_ProjectId);
    }

    public String getActiveFlag() throws PhoenixException
    {
        return formatEnum(TimesheetDelegateDef.FLD_ActiveFlag);
    }

    public String getCreateDate() throws PhoenixException
    {
        // The create and update stamps have no setters in this class; here they are only read.
        return formatDate(TimesheetDelegateDef.FLD_CreateDate);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getStringArray(TimesheetDelegateDef.FLD_CreateUser);
    }

    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(TimesheetDelegateDef.FLD_LastUpdateDate);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(TimesheetDelegateDef.FLD_LastUpdateUser);
    }

    public String getDelegateUserName() throws PhoenixException
    {
        return getStringArray(TimesheetDelegateDef.FLD_DelegateUserName);
    }

    public String getDelegateUserEmail() throws PhoenixException
    {
        return getStringArray(TimesheetDelegateDef.FLD_DelegateUserEmail);
    }

    public String getApproverActualName() throws PhoenixException
    {
        return getStringArray(TimesheetDelegateDef.FLD_ApproverActualName);
    }

    public String getApproverUserName() throws PhoenixException
    {
        return getStringArray(TimesheetDelegateDef.FLD_ApproverUserName);
    }

}
