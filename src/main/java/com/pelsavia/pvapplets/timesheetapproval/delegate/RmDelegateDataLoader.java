/*
 * Loads the timesheet delegates that the session's user assigned as resource manager and that
 * carry no project. load opens a session from the stored properties and binds the session user id
 * to the single placeholder. It then fetches the delegate id, the delegate user's id, name and
 * email, and the active flag into a data store. Data-layer failures come back as
 * RemoteDataException.
 */
package com.pelsavia.pvapplets.timesheetapproval.delegate;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.TimesheetDelegate;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.util.Properties;

/**
 * Loads the timesheet delegates assigned by the current user (RM) that are not tied to a project.
 */
public class RmDelegateDataLoader extends AbstractRemoteDataLoader
{
    private static final long serialVersionUID = 8957537241550049116L;

    private final Properties m_properties;

    public RmDelegateDataLoader(Properties properties)
    {
        m_properties = properties;
    }

    public RemoteDataStore load() throws RemoteDataException
    {
        PSessionCommands session = createSession(m_properties);
        DefaultRemoteDataStore dataStore = new DefaultRemoteDataStore(session);

        try
        {
            // Return II timesheet delegates for this RM
            StringBuilder whereClause = new StringBuilder();
            // The ? is bound to the session user id below, and the IS NULL test keeps
            // project-scoped delegate rows out of the result.
            whereClause.append("ApproverUserId=? AND ProjectId IS NULL");

            PRequestOptions options = new PRequestOptions();
            options.addBindParam(java.sql.Types.INTEGER, session.getUserId());

            TimesheetDelegate[] delegates = ClientDAOFactory.getInstance().getDAO(TimesheetDelegate.class)
                    .load(session, "TimesheetDelegateId, DelegateUserId, DelegateUserName, DelegateUserEmail, ActiveFlag", whereClause.toString(), options);
            dataStore.addBusinessObjects(delegates);
        }
        catch (PhoenixException ex)
        {
            // The caught PhoenixException is kept as the cause, but the message passed on is this
            // fixed text.
            throw new RemoteDataException("Error loading user data", ex);
        }

        return dataStore;
    }
}
