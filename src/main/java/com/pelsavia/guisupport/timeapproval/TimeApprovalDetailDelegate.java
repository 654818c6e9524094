package com.pelsavia.guisupport.timeapproval;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.client.Assignment;
import com.pelsavia.bo.schema.client.NonWorkType;
import com.pelsavia.bo.schema.client.ResourceHour;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.NonWorkTypeDef;
import com.pelsavia.bo.schema.def.ResourceHourDef;

import java.sql.Types;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads approval detail rows with the DAO security check bypassed. Access is limited instead by
 * the upklist clauses built here.
 */
public class TimeApprovalDetailDelegate
{
    /** Upklist context holding the resource (pk_id) and timesheet (pk2_id) keys being approved */
    private static final int RSRCHOUR_APPROVAL_PROJECTS = 11697;

    /**
     * Defaults to false. Set it before loading so that filterHoursByProjectAccess also applies the
     * project clause to PM delegates.
     */
    private boolean pmDelegate;

    private final PSessionCommands session;

    private final Integer usessionId;

    public TimeApprovalDetailDelegate( PSessionCommands session, Integer usessionId )
    {
        this.session = session;
        this.usessionId = usessionId;
    }

    /**
     * isPM decides whether the project-access clause is added. RM loads are never narrowed by
     * project.
     */
    public ResourceHour[] loadResourceHours( String resourceId, String timesheetId, boolean isPM ) throws PhoenixException
    {
        // Need to load resource hours which have TaskTimesheetFlag set to 'N'
        // i.e., only load "rolled up" hours
        final PRequestOptions ropts = new PRequestOptions( PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD, ResourceHourDef.RESOURCEHOUR_BO_NAME );
        final StringBuilder where = new StringBuilder( 256 );
        where.append( ResourceHourDef.FLD_ResourceId ).append( " = ? AND " );
        where.append( ResourceHourDef.FLD_TimeSheetId ).append( " = ? AND TaskTimesheetFlag = 'N'" );
        // Bind order must follow the "?" order: resource, then timesheet, then the session id the
        // project filter may add.
        ropts.addBindParam( Types.INTEGER, resourceId );
        ropts.addBindParam( Types.INTEGER, timesheetId );

        // For project access security
        where.append( getProjectAccessFilter( isPM, ropts ) );

        return ClientDAOFactory.getInstance().getDAO( ResourceHour.class ).load( session,
            "ResourceId, TimeSheetId, ResourceHourId, AssignmentId, NonWorkTypeId, ResourceHourStatus, WorkDate, PendingHourCount, PendingOverTimeHourCount, HourCount, OverTimeHourCount ", where
                .toString(), ropts );
    }

    /** get project access clause */
    protected String getProjectAccessFilter( boolean isPM, PRequestOptions ropts ) throws PhoenixException
    {
        // A bind parameter is added only when the returned clause contains "?", which keeps ropts
        // and the where text in step. Call this after binding any earlier placeholders. Hours with
        // a null ProjectId are kept.
        if( filterHoursByProjectAccess( isPM ) )
        {
            ropts.addBindParam( Types.INTEGER, usessionId );

            return " and (" + ResourceHourDef.FLD_ProjectId + " in (select upklist.pk_id from upklist where upklist.session_id = ? and upklist.context_id = 11698) or "
                    + ResourceHourDef.FLD_ProjectId + " is null)";
        }
        return "";
    }

    /**
     * Indicate whether resource hours must be filtered by the projects to which the user has access during
     * the approval process.
     *
     * @param isPM
     *            True if the project manager is approving the time sheet, false if the resource manager is.
     * @return True if the resource hours must be filtered by the projects to which the user has access,
     *         false otherwise.
     * @exception PhoenixException
     *                This exception is thrown in case of any exceptional condition.
     */
    public boolean filterHoursByProjectAccess( boolean isPM ) throws PhoenixException
    {
        // If we are approving a project time sheet as a PM delegate or the approving user is not
        // a super user.
        return ( isPM && ( this.pmDelegate || !Boolean.parseBoolean( this.session.getUserObject().getIsAdminSuperUser() ) ) ) ? true : false;
    }

    public Assignment[] loadAssignments( PSessionCommands session, ResourceHour[] resourceHours, boolean isPM ) throws PhoenixException
    {
        // Loads without any ordering.
        return loadAssignments( session, resourceHours, isPM, null );
    }

    /**
     * Method to load Assignment objects for the given ResourceHours.
     *
     * @param isPM
     *            Indicates if we are loading assignments for project time sheets or resource time sheets.
     * @return Assignment[]
     * @exception PhoenixException
     *                This exception is thrown in case of any exceptional condition.
     */
    public Assignment[] loadAssignments( PSessionCommands session, ResourceHour[] resourceHours, boolean isPM, String orderBy )
            throws PhoenixException
    {
        // A set, so an assignment shared by several hour rows is loaded once.
        final Set assignIds = new HashSet();
        for( int hr = 0; hr < resourceHours.length; hr++ )
        {
            final String assgnId = resourceHours[hr].getAssignmentId();
            // Null and blank IDs are skipped; the untrimmed value is the one added.
            if( assgnId != null && assgnId.trim().length() != 0 )
                assignIds.add( resourceHours[hr].getAssignmentId() );
        }
        // Stays null, not an empty array, when no hour has an assignment ID; callers must handle
        // null.
        Assignment[] result = null;
        if( assignIds.size() > 0 )
        {
            // Resource access security is bypassed when loading these assignments.
            final PRequestOptions ropts = new PRequestOptions( PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD, AssignmentDef.ASSIGNMENT_BO_NAME );

            final StringBuilder where = new StringBuilder( 256 );
            where.append( SQLStatementUtil.getKeyORClause( "AssignmentId", assignIds ) );
            // orderBy is appended verbatim after the key clause, so it must be a valid ordering
            // for this load.
            if( orderBy != null )
            {
                where.append( " ORDER BY " ).append( orderBy ).append( " " );
            }

            final String columns = "AssignmentId, ActivityId, ActivityName, ActivityCode, ActivityStatus, ActualRegularUnits, ActualOvertimeUnits, AutoComputeActualFlag, EmailAddress, EmployeeId, OfficePhone, OtherPhone, OvertimeFactor, PendingPercentComplete, PendingRemaining, PricePerUnit, RateSource, RateType, RemainingUnits, ResourceId, ResourceShortName, ResourceIDName, ResourceName, RoleId, RoleName, RoleIDName, PrimaryRoleShortName, ProjectId, ProjectName, ProjectShortNamePath, PricePerTime";

            result = ClientDAOFactory.getInstance().getDAO( Assignment.class ).load( session, columns, where.toString(), ropts );

        }
        return result;
    }

    public void setIsPmDelegate( boolean isPmDelegate )
    {
        this.pmDelegate = isPmDelegate;
    }

    public boolean isPmDelegate()
    {
        return pmDelegate;
    }

    public ResourceHour[] loadAllResourceHours( boolean isPm ) throws PhoenixException
    {
        final PRequestOptions ropts = new PRequestOptions( PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD, ResourceHourDef.RESOURCEHOUR_BO_NAME );

        // Resource hours are joined with the session's list of resource/timesheet keys
        ropts.addBindParam( Types.INTEGER, this.usessionId );
        // Context 11697 pairs resources (pk_id) with timesheets (pk2_id), so every listed
        // timesheet loads in one query. The session id is the first "?", bound before the project
        // filter adds its own.
        final StringBuilder where = new StringBuilder( "rsrchour.rsrc_id = upklist.pk_id and rsrchour.ts_id " + "= upklist.pk2_id and upklist.session_id = ? and upklist"
                + ".context_id = " + RSRCHOUR_APPROVAL_PROJECTS + " and " );
        where.append( ResourceHourDef.FLD_TaskTimesheetFlag ).append( " = 'N' " );

        // For project access security
        where.append( getProjectAccessFilter( isPm, ropts ) );

        return ClientDAOFactory.getInstance().getDAO( ResourceHour.class ).load( session,
            "ResourceId, TimeSheetId, ResourceHourId, AssignmentId, NonWorkTypeId, ResourceHourStatus, WorkDate, PendingHourCount, PendingOverTimeHourCount, HourCount, OverTimeHourCount ", where
                .toString(), ropts );

    }

    /**
     * Method to load the overhead activities for the given Timesheet and Resource
     *
     * @return NonWorkType[]
     * @exception PhoenixException
     *                This exception is thrown in case of any exceptional condition.
     */
    public NonWorkType[] loadOverheadActitivies( String resourceId, String timesheetId ) throws PhoenixException
    {
        final PRequestOptions ropts = new PRequestOptions( PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD, NonWorkTypeDef.NONWORKTYPE_BO_NAME );

        // getOverheadFilter is evaluated as an argument first, so its bind parameters are in ropts
        // before load uses them.
        return ClientDAOFactory.getInstance().getDAO( NonWorkType.class ).load( session, getOverheadColumns(), getOverheadFilter( resourceId, timesheetId, ropts ),
            ropts );

    }

    /**
     * Method to load ALL the overhead activities for all resources and timesheets in the session's list
     *
     * @return NonWorkType[]
     * @exception PhoenixException
     *                This exception is thrown in case of any exceptional condition.
     */
    public NonWorkType[] loadAllOverheadActitivies( ) throws PhoenixException
    {
        final PRequestOptions ropts = new PRequestOptions( PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD, NonWorkTypeDef.NONWORKTYPE_BO_NAME );

        return ClientDAOFactory.getInstance().getDAO( NonWorkType.class ).load( session, getOverheadColumns(), getAllOverheadFilter( ropts ), ropts );

    }

    /** Overhead columns for load (<i>protected</i>) */
    protected String getOverheadColumns( )
    {
        // DISTINCT returns a non-work type once even when it appears on several rows.
        return "DISTINCT " + NonWorkTypeDef.FLD_NonWorkTypeId + "," + NonWorkTypeDef.FLD_NonWorkType + "," + NonWorkTypeDef.FLD_NonWorkCode;
    }

    /** Overhead filter for load (<i>public</i>) */
    public String getOverheadFilter( String resourceId, String timesheetId, PRequestOptions ropts )
    {
        // Integer.valueOf throws NumberFormatException for a null or non-numeric ID before any
        // query runs. The two binds match the two placeholders in order.
        ropts.addBindParam( Types.INTEGER, Integer.valueOf( resourceId ) );
        ropts.addBindParam( Types.INTEGER, Integer.valueOf( timesheetId ) );
        return NonWorkTypeDef.FLD_ResourceId + " = ? and " + NonWorkTypeDef.FLD_TimesheetId + " = ?";
    }

    /** Overhead filter for load (For ALL resources and timesheets in the session's list) */
    public String getAllOverheadFilter( PRequestOptions ropts )
    {
        // The filter's only "?" is the session id. The caller must pass this same ropts to the
        // load.
        ropts.addBindParam( Types.INTEGER, this.usessionId );
        StringBuilder filter = new StringBuilder( 256 );
        filter.append( NonWorkTypeDef.FLD_ResourceId ).append( " = upklist.pk_id and " );
        filter.append( NonWorkTypeDef.FLD_TimesheetId ).append( " = upklist.pk2_id and " );
        filter.append( "upklist.context_id = " ).append( RSRCHOUR_APPROVAL_PROJECTS ).append( " and upklist.session_id = ?" );
        return filter.toString();
    }

}
