/*
 * Decides whether the Approve and Reject buttons are shown and enabled for the current timesheet
 * selection. Callers push state through the setters (approval level, level-two order, active
 * filter, who is approving, selected statuses and assignment counts), then query the four
 * show/enable methods. The show methods look only at the approval level, while the enable methods
 * also need a non-empty status set and one of the listed filters. Nothing is recomputed on set, so
 * each query reads whatever was last set.
 */
package com.pelsavia.pvapplets.timesheetapproval;

import com.pelsavia.enm.TimesheetStatus;
import com.pelsavia.pvapplets.common.TsaConstants;

import java.util.HashSet;
import java.util.Set;

/**
 * 
 * This class Handles all the business rules for 
 * enabling and disabling Approve and reject 
 */
public class ApproveRejectButtonRules 
{
    private int m_approvalLevel;
    private String m_level2ApprovalOrder;
    private String m_currentFilter;
    private String m_approvingAs;
    /**
     * Holds status names as strings, matched against TimesheetStatus values through toString().
     */
    private Set<String> m_setOfSelectedTimesheetStatus;
    /**
     * Starts at -1, so the overhead-only rule in enableApproveButton fails until both counts are
     * set.
     */
    private int m_numberOverheadAssignments = -1;
    private int m_numberAssignments = -1;

    public ApproveRejectButtonRules()
    {
        super();
    }
    
    public void setApprovalLevel(int level)
    {
        this.m_approvalLevel = level;
    }

    public void setLevel2ApprovalOrder(String approvalOrder)
    {
        this.m_level2ApprovalOrder = approvalOrder;
    }

    public void setCurrentFilter(String filter)
    {
        this.m_currentFilter = filter;
    }

    public void setApprovingAs(String as)
    {
        this.m_approvingAs = as;
    }

    public void setSetOfSelectedTimesheetStatus(Set<String> ofSelectedTimesheetStatus)
    {
        // Copies the caller's set, so later changes to it do not reach these rules; a null
        // argument throws here.
        this.m_setOfSelectedTimesheetStatus = new HashSet<String>(ofSelectedTimesheetStatus);
    }
    
    public void setNumberOverheadAssignments(int numOvrHeads)
    {
        this.m_numberOverheadAssignments = numOvrHeads;
    }

    public void setNumberAssignments(int numAssgn)
    {
        this.m_numberAssignments = numAssgn;
    }

    public boolean showRejectButton()
    {
        // Level -1 hides both buttons; every other level shows Reject.
        if(m_approvalLevel == -1)
            return false;
        else
            return true;
    }

    public boolean showApproveButton()
    {
        // Level 0 shows Reject but not Approve.
        if(m_approvalLevel == 0 || m_approvalLevel == -1)
            return false;
        else
            return true;
    }

    public boolean enableRejectButton()
    {
        // With no selected status, neither button is enabled, whatever the filter or level.
        if (m_setOfSelectedTimesheetStatus == null || m_setOfSelectedTimesheetStatus.size() == 0)
            return false;

        if ("submittedTimesheets".equalsIgnoreCase(m_currentFilter) || "resubmittedTimesheets".equalsIgnoreCase(m_currentFilter) || "actionRequiredTimesheets".equalsIgnoreCase(m_currentFilter) ||
            "approvedTimesheets".equalsIgnoreCase(m_currentFilter))
        {
            // Level 0 can reject only under the approved filter; any other level outside one and
            // two cannot reject.
            if (m_approvalLevel == TsaConstants.LEVEL_TWO_APPROVAL || m_approvalLevel == TsaConstants.LEVEL_ONE_APPROVAL)
                return true;
            else if (m_approvalLevel == 0 && "approvedTimesheets".equalsIgnoreCase(m_currentFilter))
                return true;
            else
                return false;
        }
        else
            return false;
    }

    /*
     * levelOfApprover
     * 0 project level [Approving as PM]
     * 1 resource level [Approving as RM]
     * 2 multiple level approval
     */
    public boolean enableApproveButton()
    {
        if (m_setOfSelectedTimesheetStatus == null || m_setOfSelectedTimesheetStatus.size() == 0)
            return false;

        // Approving as RM is recognised either by the exact value isRm (any case) or by a value
        // that starts with RM (case-sensitive); m_approvingAs must be non-null here.
        boolean isRm = "isRm".equalsIgnoreCase(m_approvingAs);
        if(m_approvingAs.startsWith("RM"))
        {
            isRm = true;
        }
        if ("submittedTimesheets".equalsIgnoreCase(m_currentFilter) || "resubmittedTimesheets".equalsIgnoreCase(m_currentFilter) || "actionRequiredTimesheets".equalsIgnoreCase(m_currentFilter))
        {
            if (m_approvalLevel == TsaConstants.LEVEL_TWO_APPROVAL)
            {
                // A level-two order matching neither constant falls through to false.
                if (TsaConstants.LEVEL_TWO_ANY_ORDER.equalsIgnoreCase(m_level2ApprovalOrder))
                    return true;
                else if (TsaConstants.LEVEL_TWO_PM_BEFORE_RM.equalsIgnoreCase(m_level2ApprovalOrder))
                {
                    // For example, an RM with selection {SUBMITTED}, 3 overhead and 0 regular
                    // assignments gets true; with 1 regular assignment, false.
                    if (!isRm)
                        return true;
                    else if (m_setOfSelectedTimesheetStatus.contains(TimesheetStatus.PM_APPROVED.toString()))
                        return true;
                    else if ((m_setOfSelectedTimesheetStatus.contains(TimesheetStatus.SUBMITTED.toString()) || m_setOfSelectedTimesheetStatus.contains(TimesheetStatus.SUBMITTEDRM.toString())
                        || m_setOfSelectedTimesheetStatus.contains(TimesheetStatus.RESUBMITTED.toString()) || m_setOfSelectedTimesheetStatus.contains(TimesheetStatus.RESUBMITTEDRM.toString()))
                        && m_numberOverheadAssignments > 0 && m_numberAssignments <= 0)
                        return true;
                }

            }
            else if (m_approvalLevel == TsaConstants.LEVEL_ONE_APPROVAL){
                // At level one only an RM can approve; a PM never can.
                if(isRm)
                    return true;
            }
        }
        return false;
    }
}
