/*
 * Holds per-user values for timesheet approval: whether the user may approve as PM or as RM,
 * whether an email server is available, the user's email address and a timesheet URL. It is a
 * plain serializable bean in which each setter stores its argument and each getter returns it,
 * except getUserHasEmailAddress, which derives its answer from the stored address.
 */
package com.pelsavia.bo.timesheetapproval;

public class TimesheetApprovalUserAccessControl implements java.io.Serializable
{
    protected String userEmailAddress = null;
    protected String timesheetUrl     = null;

    protected boolean emailServerAvailable = false;
    
    protected boolean canApproveAsPM = false;
    protected boolean canApproveAsRM = false;
    
    public void setEmailServerAvailable(boolean emailServerAvailable)
    {
        this.emailServerAvailable = emailServerAvailable;
    }

    public boolean isEmailServerAvailable()
    {
        return emailServerAvailable;
    }

    public void setCanApproveAsPM(boolean canApprove)
    {
        this.canApproveAsPM = canApprove;
    }

    public boolean getCanApproveAsPM()
    {
        return canApproveAsPM;
    }

    public void setCanApproveAsRM(boolean canApprove)
    {
        this.canApproveAsRM = canApprove;
    }

    public boolean getCanApproveAsRM()
    {
        return canApproveAsRM;
    }
    
    public String getUserEmailAddress()
    {
        return userEmailAddress;
    }

    public void setUserEmailAddress(String userEmailAddress)
    {
        this.userEmailAddress = userEmailAddress;
    }
    
    /**
     * True only for a non-null address with at least one non-whitespace character; for example "
     * " trims to length 0 and gives false.
     */
    public boolean getUserHasEmailAddress()
    {
        return userEmailAddress != null && userEmailAddress.trim().length() > 0;
    }

    public void setTimesheetUrl(String url)
    {
        this.timesheetUrl = url;
    }

    public String getTimesheetUrl()
    {
        return timesheetUrl;
    }
}
