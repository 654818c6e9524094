package com.pelsavia.bo;

import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.UserPrivsCacheData;
import com.pelsavia.common.value.ObjectId;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * PrivilegeHdlr interface will be used to add priv checks.
 *
 */
public interface PrivilegeHdlr
{

    /**
     * The flag tells the handler whether the database is shutting down during the flush.
     */
    public UserPrivsCacheData flushUserPrivsCache(String dbId, boolean isDBShutting);

    /**
     * Checks if the user has the given global privilege.
     */
    public boolean userHasGlobalPriv(PRequest request, String priv);

    /**
     * Checks if the user has the privilege on wbs.
     *
     * @param request request contains database information
     * @param wbsObjectId the wbs object id is the id of the node
     * @param priv the privilege to look for
     * @return true if the priv is found.
     */
    public boolean userHasPrivOnWbs(PRequest request, String wbsObjectId, String priv);

    /**
     * Checks if the user has any of the privileges on wbs.
     *
     * @param request request contains database information
     * @param wbsId the wbs id of the node
     * @param privilegeList the privileges to check for
     * @return true if any of the privs are found.
     */
    public boolean userHasPrivilegesOnWbs(PRequest request, String wbsId,
                                          List<String> privilegeList);

    /**
     * Find which of the privileges exist on the given wbs Ids.
     *
     * @param request PRequest contains database information
     * @param wbsIdList the wbs ids to check
     * @param priv the privileges to check for
     * @return Map<String, Boolean> the result of the check
     */
    public Map<String, Boolean> userHasPrivOnWbsList(PRequest request,
                                                     List<String> wbsIdList,
                                                     List<String> priv);

    /**
     * Checks if the user has the privilege on the project.
     *
     * @param request PRequest contains database information
     * @param projectWbsId the wbs id of the project
     * @param priv the privilege to look for
     * @return true if the priv is found.
     */
    public boolean userHasPrivOnProject(PRequest request, String projectWbsId, String priv);

    /**
     * Checks if the user can view the given wbs.
     *
     * @param request PRequest contains database information
     * @param wbsId String the wbs id
     * @return boolean true if the user can see the wbs
     */
    public boolean canUserSeeWbs(PRequest request, String wbsId);


    /**
      * Check to see if the user has the OBS access.
      *
      * @param request the DB Request identifying the database
      * @param obsId the object id for the OBS
      * @return true if the user has access or false if not
      */
    public boolean userHasObsAccess(PRequest request, String obsId);

    /**
     * Returns true if they have <any> OBS access to any project.
     *
     * @param request PRequest the database request
     * @return true if user has <any> OBS access to any project
     */
    public boolean userHasAnyObsAccess(PRequest request);

    /**
     * Returns the privileges the user has on the given wbs.
     *
     * @param request PRequest contains database information
     * @param wbsId the wbs id
     * @return the privileges.
     */
    Collection<String> getUserPrivOnWbs(PRequest request, String wbsId);

    /** Returns whether the user is a super user. **/
    public boolean isUserSuperUser(PRequest request);

    /**
     * Returns the root wbs ids of the requesting user.
     *
     * @param request PRequest contains database information
     * @return the root wbs ids.
     */
    public Collection<String> getRootWbsIdsForUser(PRequest request);


    /**
     * Filters a list of wbs ids for a user.
     *
     * @param request PRequest is the object containing the information about the request
     * @param userId String is the wbs id list to filter
     * @param booleanOps boolean[] filter options
     * @return String the filtered list of wbsIds
     */
    public String filterWbsIdList(PRequest request, String userId, boolean[] booleanOps);


    /**
     * Checks whether the user counts as a super user on the given project only.
     */
    boolean getUserIsProjectSuperUser(PRequest request, String projectWbsId);

    /**
     * Checks if the user has a certain Code Priv for a specific object.
     *
     * @param request PRequest Who is asking
     * @param privCodeName String the name of the code being referenced.
     * @param objectClass Class The object class of the objectID.
     * @param objectId ObjectId the id of the object referenced for the priv
     * @return boolean if the user has this priv or not.
     */
    boolean userHasCodePriv(PRequest request,
                            String privCodeName,
                            Class<? extends BusinessObject> objectClass,
                            ObjectId objectId);

    /**
     * Checks if the user has the given project privilege.
     */
    public boolean userHasProjectPrivilege(PRequest request,  String priv);


}
