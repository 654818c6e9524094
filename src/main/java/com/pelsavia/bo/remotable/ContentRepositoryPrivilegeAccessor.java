package com.pelsavia.bo.remotable;

import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;

/**
 * A handler for accessing the UserPrivs functions for the Content Repository.
 */
public class ContentRepositoryPrivilegeAccessor
{

    /**
     * Returns <code>true</code> if the user has been invited to the given project or global wbsId, <code>false</code>
     * otherwise.
     * 
     * @param request
     *            the proxy PRequest
     * @param userId
     *            the userId in question
     * @param wbsId
     *            the project or global wbs
     * @return <code>true</code> if the user has been invited, <code>false</code> otherwise
     */
    public boolean isUserInvitedToWbs(PRequest request, String userId, String wbsId)
    {
        // Each check delegates to the privilege cache of the request's database; callers need a
        // request carrying a database id.
        return ServerUserPrivsCache.getServerUserPrivsCache(request.getDBID()).isUserInvitedToWbs(request, userId, wbsId);
    }

    /**
     * Returns true if the user has the given privilege on the given project.
     * 
     * @param request
     *            the request
     * @param userId
     *            the userId
     * @param projectId
     *            the projectId
     * @param privilege
     *            the name of the privilege
     * @return true if the user has the privilege on the given project
     */
    public boolean userHasPrivOnProject(PRequest request, String userId, String projectId, String privilege)
    {
        // The privilege is identified by name, and the project by a string id rather than a
        // numeric key.
        return ServerUserPrivsCache.getServerUserPrivsCache(request.getDBID()).userHasPrivOnProject(request, userId,
                projectId, privilege);
    }

    /**
     * Returns true if the user is a team member of a project or global wbsId
     * 
     * @param request
     *            the request
     * @param userId
     *            the userId
     * @param wbsId
     *            the wbsId (project or global)
     * @return true if the user is a team member of the project or global wbs
     */
    public boolean isUserTeamMemberofWbs(PRequest request, String userId, String wbsId)
    {
        // Membership may be checked against either a project or a global WBS id.
        return ServerUserPrivsCache.getServerUserPrivsCache(request.getDBID()).isUserTeamMemberofWbs(request, userId, wbsId);
    }

    /**
     * Returns true if the user has access to the OBS corresponding to the given wbsId, false otherwise.
     * 
     * @param request
     *            the proxy PRequest
     * @param userId
     *            the userId
     * @param wbsId
     *            the project wbs id
     * @return true if the user has access to the OBS, corresponding to the wbsId, false otherwise
     */
    public boolean userHasObsAccess(PRequest request, String userId, String wbsId)
    {
        // OBS access is resolved from the project WBS id, not from a separate OBS id.
        return ServerUserPrivsCache.getServerUserPrivsCache(request.getDBID()).userHasObsAccess(request, userId, wbsId);
    }

}
