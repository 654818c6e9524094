package com.pelsavia.integration.util;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.EnterpriseLoadManager;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.GlobalPrivilege;
import com.pelsavia.integration.client.bo.enm.ProjectPrivilege;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.GlobalProfile;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectProfile;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.bo.object.UserOBS;
import com.pelsavia.integration.client.xml.XMLClientAccessor;
import com.pelsavia.integration.client.xml.importer.ImportWorker;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A helper class that loads security information for users.
 *
 */
public final class SecurityHelper
{
    /**
     * Not instantiable; every member is static.
     */
    private SecurityHelper()
    {}

    /**
     * Check if the user associated with the given session is a super user.
     * @param session <code>Session</code> object for the Web service.  The user
     * ID associated with the session will be the user ID of the session creator.
     * @return <code>true</code> if the user associated with the given session is
     * a super user and <code>false</code> otherwise.
     * @throws ServerException
     * @throws NetworkException
     */
    public static boolean isSuperUser(Session session)
        throws ServerException, NetworkException
    {
        // Delegates the super-user check for the session's own user to the import worker's
        // accessor.
        return XMLClientAccessor.getInstance(ImportWorker.class).hasUserAccess(session,
            session.getUserObjectId());
    }

    /**
     * Check if the user with the given user object ID is a super user.
     * @param session <code>Session</code> object for the Web service.
     * @param id <code>ObjectId</code> of the user to be checked.
     * @return <code>true</code> if the user associated with the given user object ID
     * is a super user and <code>false</code> otherwise.
     * @throws ServerException
     * @throws NetworkException
     */
    public static boolean isSuperUser(Session session, ObjectId id)
        throws ServerException, NetworkException
    {
        // Same check as the one-argument form, but for any user id passed in.
        return XMLClientAccessor.getInstance(ImportWorker.class).hasUserAccess(session,
            id);
    }

    /**
     * Get the global privileges of the user associated with the given session.
     * @param session <code>Session</code> object for the Web service.  The user
     * ID associated with the session will be the user ID of the session creator.
     * @return A <code>Set</code> containing the global privileges granted to the
     * user.  It will be empty if the user has no global privileges.
     * @throws BusinessObjectException
     * @throws ServerException
     * @throws NetworkException
     */
    public static Set<GlobalPrivilege> getGlobalPrivileges(Session session)
        throws BusinessObjectException, ServerException, NetworkException
    {
        // The result is either an immutable empty set or a new HashSet, so callers must not assume
        // they can modify it.
        return collectGlobalPrivileges(session, session.getUserObjectId());
    }

    /*
     * Collect the global privileges of the user with the given object id.
     */
    private static Set<GlobalPrivilege> collectGlobalPrivileges(Session session,
            ObjectId userObjectId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        // Access global profile details.
        GlobalProfile profile = loadUserGlobalProfile(session, userObjectId);

        // A user without a global profile gets no global privileges rather than an error.
        if (profile == null)
            return Collections.emptySet();

        // Iterate through the privileges associated with this global profile.
        Set<GlobalPrivilege> gpSet = new HashSet<GlobalPrivilege>();

        // A super-user profile grants every defined global privilege, whatever privileges the
        // profile itself lists.
        if (profile.getIsSuperUser())
        {
            // If user is superUser, then all privileges are checked.
            String[] gps = GlobalPrivilege.getEnumValues();

            for (String priv : gps)
            {
                GlobalPrivilege gp = GlobalPrivilege.getGlobalPrivilege(priv);

                gpSet.add(gp);
            }
        }
        else
        {
            GlobalPrivilege[] globalPrivileges = profile.getPrivileges();

            // A non-super-user profile with no privilege array is treated the same as having none.
            if (globalPrivileges == null)
                return Collections.emptySet();

            for (GlobalPrivilege gp : globalPrivileges)
                gpSet.add(gp);
        }

        return gpSet;
    }

    /*
     * Load the <code>GlobalProfile</code> object associated the User with the
     * given <code>ObjectId</code>.
     */
    private static GlobalProfile loadUserGlobalProfile(Session session, ObjectId userObjectId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        // Loads the user first because the global profile is reached through the user.
        User user = User.load(session, null, userObjectId);
        GlobalProfile gp = user.loadGlobalProfile(GlobalProfile.getAllFields());

        return gp;
    }

    /**
     * Get the project privileges associated with the specified user ID and project.
     * <p>
     * Privileges account for the user's OBS.
     * @param session <code>Session</code> object for the Web service.
     * @param projectObjectId <code>ObjectId</code> of the project to be checked.
     * @return A <code>Set</code> containing the project privileges granted to the
     * user for the given project.  It will be empty if the user has no project
     * privileges.
     * @throws BusinessObjectException
     * @throws ServerException
     * @throws NetworkException
     */
    public static Set<ProjectPrivilege> getProjectPrivilegesByProject(Session session,
            ObjectId projectObjectId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        return getProjectPrivilegesByProject(session, projectObjectId, session.getUserObjectId());
    }

    /**
     * Get the project privileges associated with the specified user and project.
     * <p>
     * Privileges account for the user's OBS.
     * @param session <code>Session</code> object for the Web service.
     * @param projectObjectId <code>ObjectId</code> of the project to be checked.
     * @param userObjectId <code>ObjectId</code> of the user whose privileges are
     * to be checked.
     * @return A <code>Set</code> containing the project privileges granted to the
     * user for the given project.  It will be empty if the user has no project
     * privileges.
     * @throws BusinessObjectException
     * @throws ServerException
     * @throws NetworkException
     */
    public static Set<ProjectPrivilege> getProjectPrivilegesByProject(Session session,
            ObjectId projectObjectId, ObjectId userObjectId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        // Collects the OBS ids in order: the project's own OBS first, then one per EPS level up to
        // the root.
        List<ObjectId> obsList = new ArrayList<ObjectId>();

        // Example: a project on OBS 10, under an EPS on OBS 20 whose parent EPS is on OBS 30,
        // gives the list [10, 20, 30].
        addProjectOBSIds(session, projectObjectId, userObjectId, obsList);

        return collectProjectPrivileges(session, obsList, userObjectId);
    }

    /**
     * Get the project privileges associated with the specified EPS and user.
     * <p>
     * Privileges account for the user's OBS.
     * @param session <code>Session</code> object for the Web service.
     * @param epsObjectId <code>ObjectId</code> of the EPS node to be checked.
     * @return A <code>Set</code> containing the project privileges granted to the
     * user for the given EPS.  It will be empty if the user has no project
     * privileges.
     * @throws BusinessObjectException
     * @throws ServerException
     * @throws NetworkException
     */
    public static Set<ProjectPrivilege> getProjectPrivilegesByEPS(Session session,
            ObjectId epsObjectId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        return getProjectPrivilegesByEPS(session, epsObjectId, session.getUserObjectId());
    }

    /**
     * Get the project privileges associated with the specified EPS and user.
     * <p>
     * Privileges account for the user's OBS.
     * @param session <code>Session</code> object for the Web service.
     * @param epsObjectId <code>ObjectId</code> of the EPS node to be checked.
     * @param userObjectId <code>ObjectId</code> of the user whose privileges are
     * to be checked.
     * @return A <code>Set</code> containing the project privileges granted to the
     * user for the given EPS.  It will be empty if the user has no project
     * privileges.
     * @throws BusinessObjectException
     * @throws ServerException
     * @throws NetworkException
     */
    public static Set<ProjectPrivilege> getProjectPrivilegesByEPS(Session session,
            ObjectId epsObjectId, ObjectId userObjectId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        List<ObjectId> obsList = new ArrayList<ObjectId>();

        // Unlike the project form, only the EPS chain contributes OBS ids, starting at the given
        // EPS and going up to the root.
        addEPSOBSIds(session, epsObjectId, userObjectId, obsList);

        return collectProjectPrivileges(session, obsList, userObjectId);
    }

    /*
     * Add the OBS object id associated with the project and its parent EPS to the
     * given list of obs-ids.
     */
    private static void addProjectOBSIds(Session session, ObjectId projectObjectId,
            ObjectId userObjectId, List<ObjectId> obsList)
        throws BusinessObjectException, ServerException, NetworkException
    {
        // Load the Project object.
        Project project = Project.load(session, null, projectObjectId);

        // An unknown project contributes no OBS ids, so the caller ends up with an empty privilege
        // set.
        if (project == null)
            return;

        // Get the OBS obs-id associated with the Project.
        ObjectId obsObjectId = project.getOBSObjectId();

        // The project's own OBS is added before its EPS chain. The same id may appear twice if an
        // EPS uses the same OBS; the privilege set absorbs the repeat.
        if (obsObjectId != null)
            obsList.add(obsObjectId);

        // Add the OBS ids of the parent EPS hierarchy.
        ObjectId epsObjectId = project.getParentEPSObjectId();

        // A project with no parent EPS contributes only its own OBS, if it has one.
        if (epsObjectId != null)
            addEPSOBSIds(session, epsObjectId, userObjectId, obsList);
    }

    /*
     * Add the OBS object id associated with the given EPS and all its parents to
     * the given list of obs-ids.
     */
    private static void addEPSOBSIds(Session session, ObjectId epsObjectId,
            ObjectId userObjectId, List<ObjectId> obsList)
        throws BusinessObjectException, ServerException, NetworkException
    {
        // Each loop pass costs two loads, the OBS and the parent, and the walk ends when the
        // root's parent load returns null.
        EPS eps = EPS.load(session, null, epsObjectId);

        // Traverse EPS parent hierarchy and add OBS object ids to the list.
        while (eps != null)
        {
            OBS obs = eps.loadOBS(null);

            if (obs != null)
                obsList.add(obs.getObjectId());

            eps = eps.loadParentEPS(null);
        }
    }

    // Collect the project privileges for the given UserOBS object ids.
    private static Set<ProjectPrivilege> collectProjectPrivileges(Session session,
            List<ObjectId> obsList, ObjectId userObjectId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        // Returns before building the query, so no where clause is ever made with an empty OR
        // list.
        if ((obsList == null) || obsList.isEmpty())
            return Collections.emptySet();

        // Restricts the search to this user's assignments on any of the collected OBS nodes.
        String whereClause = "UserObjectId = " + userObjectId +
            " and (" + SQLStatementUtil.getKeyORClause("OBSObjectId", obsList) + ")";

        EnterpriseLoadManager elm = session.getEnterpriseLoadManager();
        BOIterator<UserOBS> boIter = elm.loadUserOBS(null, whereClause, null);

        if (boIter == null)
            return Collections.emptySet();

        // Privileges are the union over all matching user/OBS assignments, so any single grant on
        // any level of the hierarchy counts.
        Set<ProjectPrivilege> ppSet = new HashSet<ProjectPrivilege>();

        // Check the privileges within each of the user/obs associations.
        while (boIter.hasNext())
        {
            UserOBS userObs = boIter.next();

            // Access project profile details.
            ProjectProfile profile = userObs.loadProjectProfile(ProjectProfile.getAllFields());

            // An assignment without a profile adds nothing, but the other assignments are still
            // checked.
            if (profile == null)
                continue;

            // Iterate through the privileges associated with this UserOBS.
            if (profile.getIsSuperUser())
            {
                // If user is superUser, then all privileges are checked.
                String[] pps = ProjectPrivilege.getEnumValues();

                // One super-user profile on any matching assignment is enough to grant every
                // defined project privilege.
                for (String priv : pps)
                {
                    ProjectPrivilege pp = ProjectPrivilege.getProjectPrivilege(priv);

                    ppSet.add(pp);
                }
            }
            else
            {
                ProjectPrivilege[] projectPrivileges = profile.getPrivileges();

                if (projectPrivileges != null)
                {
                    for (ProjectPrivilege pp : projectPrivileges)
                        ppSet.add(pp);
                }
            }
        }

        return ppSet;
    }

    /**
     * Check if the user associated with the given session has All Resource access.
     * @param session <code>Session</code> object for the Web service.  The user
     * ID associated with the session will be the user ID of the session creator.
     * @return <code>true</code> if the user has All Resource access and <code>false
     * </code> otherwise.
     * @throws BusinessObjectException
     * @throws ServerException
     * @throws NetworkException
     */
    public static boolean hasAllResourceAccess(Session session)
        throws BusinessObjectException, ServerException, NetworkException
    {
        return hasAllResourceAccess(session, session.getUserObjectId());
    }

    /**
     * Check if the user with the given user object ID has All Resource access.
     * @param session <code>Session</code> object for the Web service.
     * @param userObjectId <code>ObjectId</code> of the user to be checked.
     * @return <code>true</code> if the user has All Resource access and <code>false
     * </code> otherwise.
     * @throws BusinessObjectException
     * @throws ServerException
     * @throws NetworkException
     */
    public static boolean hasAllResourceAccess(Session session, ObjectId userObjectId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        // Super users always have All Resource access, so the user record is loaded only for
        // everyone else.
        if (isSuperUser(session, userObjectId))
            return true;

        // Only the id and the access flag are requested, which is all this check reads.
        User user = User.load(
            session, new String[] {"ObjectId", "AllResourceAccessFlag"}, userObjectId);

        return user.getAllResourceAccessFlag();
    }
}
