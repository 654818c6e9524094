package com.pelsavia.guisupport.timeapproval;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.enm.TimesheetStatus;

import java.util.ArrayList;
import java.util.List;

/** Helper class for PM data specific requirements in data loader classes */
public class PmTimesheetDataLoaderHelper extends TimesheetDataLoaderHelper
{
    public PmTimesheetDataLoaderHelper( PSessionCommands session, Integer usessionId )
    {
        super( session, usessionId );
    }

    /**
     * Always reports PM approval, so the shared loader logic takes the project-manager branch for
     * this helper.
     */
    @Override
    protected boolean isPmApproval()
    {
        return true;
    }

    @Override
    protected void appendSecurityFilter( StringBuilder queryFilter ) throws PhoenixException
    {
        // This clause is added for every user, admin included, unlike getRollupFilter. The query
        // it extends must already join upklist. Rows must match this session, context 11698 and
        // pk2_id = 1.
        queryFilter.append( " and " ).append( ResourceDef.FLD_ProjectId );
        queryFilter.append( " = upklist.pk_id and upklist.pk2_id = 1" );
        queryFilter.append( " and upklist.session_id = " ).append( getUsessionId() );
        queryFilter.append( " and upklist.context_id = 11698" );
    }

    @Override
    protected String getActionRequiredFilter( String timesheetApprovalLevelNo, String timesheetApprovalOrder )
    {
        // Both arguments are ignored, so the PM list is the same for any approval level or order.
        final List<String> statusList = new ArrayList<>();

        // Status that an action is required (for PM Approval)
        statusList.add( TimesheetStatus.SUBMITTED.toString() );
        statusList.add( TimesheetStatus.RESUBMITTED.toString() );

        // If we have resources at both RM and PM level, they'll have RM_APPROVED status.
        // If we have only PM level, they'll delegate sets the status to be APPROVED and the following status won't hit
        statusList.add( TimesheetStatus.RM_APPROVED.toString() );

        return buildStatusFilter( statusList );
    }

    @Override
    protected String getApprovedFilter( String timesheetApprovalLevelNo )
    {
        final List<String> statusList = new ArrayList<>();

        // it can be APPROVED (if there is only the PM Approval level) or even PM_APPROVED
        statusList.add( TimesheetStatus.APPROVED.toString() );
        statusList.add( TimesheetStatus.PM_APPROVED.toString() );

        return buildStatusFilter( statusList );
    }

    @Override
    protected String getRollupFilter() throws PhoenixException
    {
        final StringBuilder queryFilter = new StringBuilder( " and TaskTimesheetFlag = 'N'" );

        // we have to add an additional security check when the user is not admin
        if( delegateUser != null || !Boolean.parseBoolean( getUser().getIsAdminSuperUser() ) )
        {
            // Hours pass when their project is in this session's context-11698 list or when
            // ProjectId is null. A non-null delegateUser forces this clause even for an admin
            // super user.
            queryFilter.append( " and (" ).append( ResourceHourDef.FLD_ProjectId );
            queryFilter.append( " in (select upklist.pk_id from upklist where upklist.context_id = 11698" );
            queryFilter.append( " and upklist.session_id = " );
            queryFilter.append( getUsessionId() ).append( ")" ).append( " or " ).append( ResourceHourDef.FLD_ProjectId );
            queryFilter.append( " is null) " );
        }
        return queryFilter.toString();
    }

    @Override
    protected String getSubmittedFilter()
    {
        // These are the same first two statuses as the action-required list, but without
        // RM_APPROVED.
        final List<String> statusList = new ArrayList<>();

        // Status that an action is required (for PM Approval)
        statusList.add( TimesheetStatus.SUBMITTED.toString() );
        statusList.add( TimesheetStatus.RESUBMITTED.toString() );

        final String statusFilter = buildStatusFilter( statusList );

        return statusFilter;
    }

    @Override
    protected String getResubmittedFilter()
    {
        return buildSingleStatusFilter( TimesheetStatus.RESUBMITTED.toString() );
    }
}
