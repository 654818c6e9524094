package com.pelsavia.guisupport.timeapproval;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.enm.TimesheetStatus;

import java.util.ArrayList;
import java.util.List;

/** Helper class for RM data specific requirements in data loader classes */
public class RmTimesheetDataLoaderHelper extends TimesheetDataLoaderHelper
{
    public RmTimesheetDataLoaderHelper( PSessionCommands session, Integer usessionId )
    {
        super( session, usessionId );
    }

    /**
     * Always reports RM approval, so the shared loader logic takes the resource-manager branch.
     */
    @Override
    protected boolean isPmApproval()
    {
        return false;
    }

    /** add security filter relevant to this approval scenario */
    @Override
    protected void appendSecurityFilter( StringBuilder queryFilter ) throws PhoenixException
    {
        // Admin super users get no extra clause and see every timesheet the rest of the query
        // matches.
        if( !Boolean.parseBoolean( getUser().getIsAdminSuperUser() ) )
        {
            // the TSApprovalUserId filter ensures both direct approval user and approval delegate have
            // access to these timesheets because in case of approval delegate,
            // TSApprovalUserId will be set to the identity of the delegate for this RMManagerType
            queryFilter.append( " and TSApprovalUserId = " ).append( getUser().getUserId() );
        }
    }

    @Override
    protected String getActionRequiredFilter( String timesheetApprovalLevelNo, String timesheetApprovalOrder )
    {
        // SUBMITTED/RESUBMITTED are dropped only for exactly two levels with AT_PM_RM order, where
        // the PM acts first. A null or any other level or order keeps them, because
        // equalsIgnoreCase returns false for null.
        final List<String> statusList = new ArrayList<>();

        // Status that an action is required (for PM Approval)
        // If we have only RM Approval level, RM's will see them as SUBMITTED/RESUBMITTED because they can't set RM_APPROVED
        if( !( "2".equalsIgnoreCase( timesheetApprovalLevelNo ) && "AT_PM_RM".equalsIgnoreCase( timesheetApprovalOrder ) ) )
        {
            statusList.add( TimesheetStatus.SUBMITTED.toString() );
            statusList.add( TimesheetStatus.RESUBMITTED.toString() );
        }

        // Status that an action is required (for RM Approval)
        statusList.add( TimesheetStatus.SUBMITTEDRM.toString() );
        statusList.add( TimesheetStatus.RESUBMITTEDRM.toString() );
        // When both levels are used, a PM-approved timesheet still waits on the RM, so it is
        // listed as needing action.
        statusList.add( TimesheetStatus.PM_APPROVED.toString() );

        return buildStatusFilter( statusList );
    }

    @Override
    protected String getSubmittedFilter()
    {
        final List<String> statusList = new ArrayList<>();

        // Status that an action is required (for PM & RM Approval)
        statusList.add( TimesheetStatus.SUBMITTED.toString() );
        statusList.add( TimesheetStatus.RESUBMITTED.toString() );
        statusList.add( TimesheetStatus.SUBMITTEDRM.toString() );
        statusList.add( TimesheetStatus.RESUBMITTEDRM.toString() );

        final String statusFilter = buildStatusFilter( statusList );

        return statusFilter;
    }

    @Override
    protected String getApprovedFilter( String timesheetApprovalLevelNo )
    {
        // timesheetApprovalLevelNo is ignored, so the approved list does not depend on the level
        // count.
        final List<String> statusList = new ArrayList<>();

        // it can be APPROVED (if there is only the RM Approval level) or even RM_APPROVED
        // If we have both levels, and PM approved, we'll find RM_APPROVED (here) or SUBMITTEDRM/RESUBMITTEDRM (on the actionRequired tab)
        statusList.add( TimesheetStatus.APPROVED.toString() );
        statusList.add( TimesheetStatus.RM_APPROVED.toString() );

        return buildStatusFilter( statusList );
    }

    @Override
    protected String getRollupFilter()
    {
        // Unlike the PM helper, this adds no project-access clause and only narrows to rolled-up
        // hours.
        return " and TaskTimesheetFlag = 'N' ";
    }

    @Override
    protected String getResubmittedFilter()
    {
        // Covers both RESUBMITTED and RESUBMITTEDRM, where the PM helper returns only RESUBMITTED.
        final List<String> statusList = new ArrayList<>();

        statusList.add( TimesheetStatus.RESUBMITTED.toString() );
        statusList.add( TimesheetStatus.RESUBMITTEDRM.toString() );

        final String statusFilter = buildStatusFilter( statusList );

        return statusFilter;
    }
}
