package com.pelsavia.pvapplets.timesheetapproval.delegate;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.util.Properties;

/**
 * Returns the list of users that are eligible to be assigned as Delegates for PMs.  This is set to project users
 * for the current project as well as all superusers, excluding the current user.
 */
public class PmUsersDataLoader extends AbstractRemoteDataLoader
{
    private static final long serialVersionUID = -2894964313726027163L;

    private final Properties m_properties;
    private final String m_projectId;

    public PmUsersDataLoader(Properties properties, String projectId)
    {
        m_properties = properties;
        m_projectId = projectId;
    }

    /**
     * Runs the query in a fresh session built from the stored properties; any PhoenixException
     * from the DAO is rethrown as a RemoteDataException carrying the same message.
     */
    public RemoteDataStore load() throws RemoteDataException
    {
        PSessionCommands session = createSession(m_properties);
        DefaultRemoteDataStore dataStore = new DefaultRemoteDataStore(session);

        try
        {
            StringBuilder whereClause = new StringBuilder();
            // Project users and all superusers are returned in a single call.

            whereClause.append("UserId in (");
            // The first bind parameter fills this placeholder, so the project id must be added to
            // the options before the current user id.
            whereClause.append("(select user_id from userobs, obsproj where userobs.obs_id = obsproj.obs_id and obsproj.proj_id = ?)");
            whereClause.append(" union (select user_id from users, profile where users.prof_id = profile.prof_id and profile.superuser_flag = 'Y')");
            whereClause.append(")");


            // The union is closed by the parenthesis just appended, so the exclusion of the
            // current user applies to both project users and superusers.
            whereClause.append("and UserId <> ? Order by UserName");

            PRequestOptions options = new PRequestOptions();

            // project of the project users
            options.addBindParam(java.sql.Types.INTEGER, new Integer(m_projectId));

            // exclude the current user
            options.addBindParam(java.sql.Types.INTEGER, session.getUserId());

            // Only id, name and email are loaded; callers reading other User fields from this
            // store get nothing for them.
            User[] users = ClientDAOFactory.getInstance().getDAO(User.class).load(session, "UserId, UserName, EmailAddress", whereClause.toString(), options);
            dataStore.addBusinessObjects(users);
        }
        catch (PhoenixException ex)
        {
            throw new RemoteDataException(ex.getMessage(), ex);
        }

        return dataStore;
    }
}
