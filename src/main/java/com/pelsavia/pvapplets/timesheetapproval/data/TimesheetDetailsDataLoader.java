/*
 * Builds the data store behind one resource's timesheet details view. It opens a session from the
 * supplied properties and stores a copy of the current user. It then loads the resource, an
 * optionally resubmitted timesheet period and the resource hours for the chosen period. When hours
 * exist, it also loads their assignments, the WBS rows of those assignments' projects and the
 * overhead activities. Hours, assignments and overhead come from TimeApprovalDetailDelegate, while
 * loadProjwbsForAssignments and getProjwbsFilter build the WBS query, and every object found goes
 * into the one DefaultRemoteDataStore that load returns.
 */
package com.pelsavia.pvapplets.timesheetapproval.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Assignment;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.bo.schema.client.ResourceHour;
import com.pelsavia.bo.schema.client.TimesheetPeriod;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.guisupport.timeapproval.TimeApprovalDetailDelegate;

import java.sql.Types;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Loads the resource, resource hours, assignments and related data shown in
 * the timesheet details.
 */
public class TimesheetDetailsDataLoader extends AbstractRemoteDataLoader
{
    private static final long serialVersionUID = -7012608695253058903L;

    /**
     * Request properties read by load for the session, period, resource and approving-as values;
     * the reference is kept, so later changes to the same Properties object are seen by load.
     */
    private final Properties m_properties;

    /**
     * Ctor.
     */
    public TimesheetDetailsDataLoader(final Properties properties)
    {
        m_properties = properties;
    }

    /**
     * Any exception inside the try, including the RemoteDataException raised for a missing
     * resource, is wrapped in a new RemoteDataException with a generic message.
     */
    @Override
    public RemoteDataStore load() throws RemoteDataException
    {
        try
        {
            PSessionCommands session = createSession(m_properties);
            DefaultRemoteDataStore dataStore =
                new DefaultRemoteDataStore(session);
            // The user is cloned, and the copy is both added to the store and set as the session's
            // user object; the cast requires createSession to return an AppletSession.
            User user = (User)loadUser(session).clone();
            dataStore.addBusinessObject(user);
            ((AppletSession)session).setUserObject(user);

            // A resubmitted period id wins over the user's last approval period id; for example,
            // with both set to 10 and 7, period 10 is used.
            String periodId =
                m_properties.getProperty("resubmitted_timesheet_period_id");

            if (periodId == null)
                periodId = m_properties.getProperty(
                    UserDef.FLD_TimesheetApprovalLastPeriodId);

            String resourceId =
                m_properties.getProperty("timesheet_details_resource_id");

            String approvingAs = m_properties.getProperty(
                UserDef.FLD_TimesheetApprovalApprovingAs);

            // A value starting with "PM" sets both flags, while exactly "isPm" sets only isPm; any
            // other value leaves both false.
            boolean isPmDelegate = approvingAs.startsWith("PM");
            boolean isPm = "isPm".equals(approvingAs) || isPmDelegate;

            // Without a period or resource id, the store holds only the user.
            if (periodId == null || resourceId == null)
                return dataStore;

            StringBuilder sb = new StringBuilder(64);
            sb.append("ResourceName, ResourceShortName, EmployeeId, ")
                .append("OfficePhone, OtherPhone ");

            // The resource id must parse as an int; a non-numeric value fails here and reaches the
            // caller through the wrapping catch below.
            ObjectId oid = new ObjectId(Integer.parseInt(resourceId));

            // The resource load asks for resource security to be bypassed for the Resource object,
            // and only the five listed fields are read.
            PRequestOptions requestOptions = new PRequestOptions(
                PRequestOptionItem.BYPASS_RESOURCE_SECURITY_ONLOAD,
                "Resource");

            Resource resource = ClientDAOFactory.getInstance().
                getDAO(Resource.class).
                load(session, sb.toString(), oid, requestOptions);

            if (resource == null)
            {
                throw new RemoteDataException(
                    "Could not load resource (id = " + oid + ")");
            }

            dataStore.addBusinessObject(resource);

            // The delegate is bound to the session and its PM user session id, and is told whether
            // approval is done as a PM delegate before any loading.
            TimeApprovalDetailDelegate delegate =
                new TimeApprovalDetailDelegate(
                    session, session.getUSessionIdForPM().toInteger());

            delegate.setIsPmDelegate(isPmDelegate);

            // The resubmitted period is stored only when that property was set and the period
            // exists; only its three listed fields are read.
            if (m_properties.getProperty("resubmitted_timesheet_period_id")
                != null)
            {
                TimesheetPeriod p  = ClientDAOFactory.
                    getInstance().getDAO(TimesheetPeriod.class).load(session,
                        "TimeSheetId,StartDate,EndDate",
                        ObjectId.fromString(
                                m_properties.getProperty(
                                    "resubmitted_timesheet_period_id")));

                if (p != null)
                    dataStore.addBusinessObject(p);
            }

            // Hours are loaded for the resolved period and resource, using the PM view when isPm
            // is true.
            ResourceHour[] resourceHours =
                delegate.loadResourceHours(resourceId, periodId, isPm);

            // Assignments, project WBS and overhead activities depend on the hours, so none of
            // them is loaded when no hours come back.
            if (resourceHours != null && resourceHours.length != 0)
            {
                dataStore.addBusinessObjects(
                    (BusinessObject[])(Object)resourceHours);

                Assignment[] assignments = delegate.loadAssignments(
                    session, resourceHours, isPm);

                // WBS rows are loaded only when assignments were found, and only for those
                // assignments' projects.
                if (assignments != null && assignments.length > 0)
                {
                    dataStore.addBusinessObjects(assignments);
                    loadProjwbsForAssignments(session, assignments, dataStore);
                }

                // Overhead activities are added whenever hours exist, whether or not any
                // assignments were found.
                dataStore.addBusinessObjects(
                    delegate.loadOverheadActitivies(resourceId, periodId));
            }

            return dataStore;
        }
        catch (Exception e)
        {
            throw new RemoteDataException(
                "Error loading timesheet details.", e);
        }
    }

    /**
     * Load projwbs objects for the projects of the assignments
     */
    private void loadProjwbsForAssignments(final PSessionCommands session,
                                           final Assignment[] assignments,
                                           final DefaultRemoteDataStore store)
        throws PhoenixException
    {
        // Collects distinct project ids, so several assignments on one project lead to a single
        // filter entry.
        Set projectIds = new HashSet();
        for (Assignment assignment : assignments)
            projectIds.add(assignment.getProjectId());

        // The same options object receives the security bypass and, inside getProjwbsFilter, any
        // bind parameter, so it must be the one passed to the load below.
        PRequestOptions pRequestOptions = new PRequestOptions(
            PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD,
            ProjwbsDef.PROJWBS_BO_NAME);

        String fields =
            "WbsId,ProjectId,ParentWbsId,Name,ShortName,ProjwbsType," +
            "ShortNamePath";

        String filter = getProjwbsFilter(projectIds, pRequestOptions);

        ClientDAOFactory factory = ClientDAOFactory.getInstance();

        store.addBusinessObjects(
            factory.getDAO(Projwbs.class).load(
                session, fields, filter, pRequestOptions));
    }

    /**
     * Gets the filter clause for loading projwbses.
     *
     * @param  projectIds     the project ids
     * @param  pRequestOption the request options
     * @return                the filter
     */
    protected String getProjwbsFilter(final Set<String> projectIds,
                                      final PRequestOptions pRequestOption)
    {
        // Builds a condition on the project id: one id becomes a bound equality, several become an
        // OR clause from SQLStatementUtil, and an empty set adds no condition, leaving only the
        // order clause. For example, {"42"} gives the project id field plus " = ? order by
        // ParentWbsId,SequenceNum,WbsId", with 42 bound as an INTEGER.
        StringBuilder sbFilter = new StringBuilder(32);

        if (projectIds.size() == 1)
        {
            sbFilter.append(ProjwbsDef.FLD_ProjectId).append(" = ?");
            // The id string must parse as an Integer; the bind parameter goes into the caller's
            // options to match the single placeholder.
            pRequestOption.addBindParam(Types.INTEGER,
                  Integer.valueOf(projectIds.iterator().next()));
        }
        else if (projectIds.size() > 1)
        {
            sbFilter.append(SQLStatementUtil.getKeyORClause(
                ProjwbsDef.FLD_ProjectId, projectIds));
        }

        // Rows are grouped by parent, with siblings ordered by sequence number and WBS id breaking
        // ties.
        sbFilter.append(" order by ParentWbsId,SequenceNum,WbsId");
        return sbFilter.toString();
    }
}
