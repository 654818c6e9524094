package com.pelsavia.bo.datacaches;

import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.remotable.LicenseHdlr;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectStatusCode;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.LicenseType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 *
 * UserPrivsCache data object.
 * Cache remembers the data retrieved from the database that pertain to
 * user and privileges for single database only
 *
 */
public abstract class AbstractUserPrivsCache
{

  public static final String SUPERUSER = "superuser";

  public static final String ALL_RESOURCE_NODES = "ALL_RESOURCE_NODES";
  
  String databaseId;
  
  boolean preLoaded;

  UserPrivsCacheData cacheData;


  /**
   * Constructor.
   * Saves the Cache Data object, the database id and the preloaded flag.
   */
  protected AbstractUserPrivsCache(String dbID, UserPrivsCacheData cacheData,
       boolean preLoaded)
  {
    // cacheData may be null; flushUserData and removeUserRootResourceNodes check for that, the
    // other accessors do not.
    this.cacheData = cacheData;
    this.preLoaded = preLoaded;
    databaseId = dbID;
  }

  /**
   * Remove user data
   */
  public void flushUserData(String userId)
  {
    if (cacheData != null)
    {
      // Every per-user map is cleared together, so the next lookup reloads all of them in one
      // loadUserPrivs call.
      cacheData.obsIdsByUserAndProject.remove(userId);
      cacheData.globalPrivsByUser.remove(userId);
      cacheData.projectPrivsByUser.remove(userId);
      cacheData.usrToProfile.remove(userId);
      cacheData.rolePrivsByUser.remove(userId);
      cacheData.wbsPrivsByUser.remove(userId);
      cacheData.calendarPrivsByUser.remove(userId);
      cacheData.resourcePrivsByUser.remove(userId);
      cacheData.costPrivsByUser.remove(userId);
      cacheData.reportPrivsByUser.remove(userId);
      cacheData.layoutPrivsByUser.remove(userId);
      cacheData.activityPrivsByUser.remove(userId);
      cacheData.projectGroupPrivsByUser.remove(userId);
    }
  }


  /**
   * Return the global profile id for the given user, loading the user
   * privileges if they are not cached. A profile id of "-1" yields null.
   * @param userId User id.
   */
  public String getUserProfile(PRequest request, String userId)
  {
    // A cached "-1" counts as a profile entry that grants no profile, and also stops a reload on
    // every call.
    String profId = cacheData.usrToProfile.get(userId);
    if (profId == null)
    {
      profId = loadUserPrivs(request, userId);
    }

    if (profId != null && profId.equals("-1"))
    {
      return null;
    }

    return profId;
  }


  /**
   * Get a collection of Root WBS nodes that the user has access to,
   * loading them into the cache if they are not cached yet.
   * @param userId User id.
   */
  public Collection<String> getUserRootNodes(PRequest request, String userId)
  {
    Collection<String> rootNodes = this.cacheData.globalPrivsByUser.get(userId);
    if (rootNodes == null)
    {
      rootNodes = fetchUserRootNodes(request, userId);
    }
    return rootNodes;
  }


  /**
   * Get a collection of Root OBS nodes that the user has access to,
   * loading them into the cache if they are not cached yet.
   * @param userId User id.
   */
  public Collection<String> getUserRootObsNodes(PRequest request, String userId)
  {
    Collection<String> rootObsNodes = this.cacheData.projectPrivsByUser.get(userId);
    if (rootObsNodes == null)
    {
      rootObsNodes = fetchUserRootObsNodes(request, userId);
    }
    return rootObsNodes;
  }


  /**
   * Get the wbs ids the user is a team member of, loading them into the
   * cache if they are not cached yet.
   * @param userId User id.
   */
  public Collection<String> getUserTeamMemberofWbs(PRequest request, String userId)
  {
    Collection<String> teamMembers = this.cacheData.reportPrivsByUser.get(userId);
    if (teamMembers == null)
    {
      teamMembers = fetchUserTeamMemberofWbs(request, userId);
    }
    return teamMembers;
  }


  /**
   * Get the projects the user is a team member of, loading the user
   * privileges if they are not cached yet.
   * @param userId User id.
   */
  public Collection<String> getUserTeamMemberofProject(PRequest request, String userId)
  {
    // Unlike the other getters, this one reloads through loadUserPrivs and may still return null
    // if the loaded data had no TEAMMEMBERPROJECT entry.
    Collection<String> teamMembers = this.cacheData.layoutPrivsByUser.get(userId);
    if (teamMembers == null)
    {
        // pre-load and check again
        loadUserPrivs(request, userId);
        teamMembers = this.cacheData.layoutPrivsByUser.get(userId);
    }
    return teamMembers;
  }


  /**
   * Get the wbs ids the user owns, loading them into the cache if they
   * are not cached yet.
   * @param userId User id.
   */
  public Collection<String> getUserOwnerOfWbs(PRequest request, String userId)
  {
    Collection<String> owners = this.cacheData.resourcePrivsByUser.get(userId);
    if (owners == null)
    {
      owners = fetchUserOwnerOfWbs(request, userId);
    }
    return owners;
  }


  /**
   * Get the wbs ids in which the user is an activity owner, loading them
   * into the cache if they are not cached yet.
   * @param userId User id.
   */
  public Collection<String> getUserActivityOwnerOfWbs(PRequest request, String userId)
  {
    Collection<String> activityOwners = this.cacheData.costPrivsByUser.get(userId);
    if (activityOwners == null)
    {
      activityOwners = fetchUserActivityOwnerOfWbs(request, userId);
    }
    return activityOwners;
  }


  /**
   * Get the wbs ids the user is invited to, loading them into the cache
   * if they are not cached yet.
   * @param userId User id.
   */
  public Collection<String> getUserInvitedToWbs(PRequest request, String userId)
  {
    Collection<String> invited = this.cacheData.calendarPrivsByUser.get(userId);
    if (invited == null)
    {
      invited = fetchUserInvitedToWbs(request, userId);
    }
    return invited;
  }


  /**
   * Get the engine types of the products the requesting user is licensed
   * for, caching them under the given user id.
   * @param userId User id.
   */
  public Collection<String> getUserLicenses(PRequest request, String userId)
  {
    // Licenses come from the requesting user in the PRequest, but are cached under the given
    // userId; the two are assumed to be the same user.
    Collection collection = cacheData.projectGroupPrivsByUser.get(userId);
    if (collection == null)
    {
      collection = new HashSet<String>();
      try
      {
        for (LicenseType type : LicenseHdlr.getLicensedProducts(
                request.getDBID(), request.getUserId().getPrimaryKeyValue()))
        {
          collection.add(type.getEngineType());
        }
      }
      catch (MultipartObjectIdException e)
      {
        LogMgrRegistry.getLogger2(AbstractUserPrivsCache.class).
                error("Failed getting user object id", e);
      }
      cacheData.projectGroupPrivsByUser.put(userId, collection);
    }
    return collection;
  }


  /**
   * Get the timesheet nodes of the user, loading them if they are not
   * cached yet. Never returns null.
   * @param userId User id.
   */
  public Collection<String> getUserTimesheetNodes(PRequest request, String userId)
  {
	  Collection<String> timesheetNodes = this.cacheData.rolePrivsByUser.get(userId);

	  if (timesheetNodes == null)
	  {
		  timesheetNodes = loadUserTimesheetNodes(request, userId);
	  }

	  if(timesheetNodes == null)
	  {
		  timesheetNodes =  new ArrayList<String>();
	  }

	  return timesheetNodes;
  }

  /**
   * Get the root resource nodes of the user, loading them if they are not
   * cached or the user has no root resource list.
   * @param userId User id.
   */
  public Collection<String> getRootResourceNodes(PRequest request, String userId)
  {
    Collection<String> rootResourceNodes = this.cacheData.activityPrivsByUser.get(userId);
    boolean upkListExist = hasRootResourceList(userId);
    // Reloads whenever hasRootResourceList is false, even if a cached value exists, so that case
    // bypasses the cache on every call.
    if (rootResourceNodes == null || !upkListExist)
    {
      rootResourceNodes = fetchRootResourceNodes(request, userId);
    }
    return rootResourceNodes;
  }


  /**
   * Get the timesheet approval nodes of the user, loading the timesheet
   * nodes if they are not cached yet.
   * @param userId User id.
   */
  public Collection<String> getUserTimesheetApprovalNodes(PRequest request, String userId)
  {
	  Collection<String> approvalNodes = this.cacheData.wbsPrivsByUser.get(userId);

	  if (approvalNodes == null)
	  {
        // The loader is expected to fill wbsPrivsByUser as a side effect; the result is read again
        // from the cache and may still be null.
        loadUserTimesheetNodes(request, userId);
      }

	  return this.cacheData.wbsPrivsByUser.get(userId);
  }

  /**
   * Return the profile string for the user and a given OBS. If a
   * profile is not found for the user/OBS, null is returned and the
   * user cannot access the OBS.
   * @param userId User id.
   * @param obsId OBS id.
   */
  public String getUserObsProfile(PRequest request, String userId, String obsId)
  {
    Map<String,String> userObs = cacheData.obsIdsByUserAndProject.get(userId);
    String profId;
    // When nothing is cached for the user, the full privilege data is loaded and the OBS profile
    // is read from it directly.
    if (userObs==null)
    {
        profId = loadUserObsProfile(request, userId, obsId);
    }
    else
    {
        profId = userObs.get(obsId);
    }

    if (profId != null && profId.equals("-1"))
    {
      return null;
    }

    return profId;
  }

  /**
   * Get an array of profile IDs for a user's OBS access. If the user has
   * none, then return an empty array.
   */
  public String[] getUserObsProfiles(PRequest request, String userId)
  {
    Map<String,String> userObs = cacheData.obsIdsByUserAndProject.get(userId);
    if (userObs==null)
    {
      // The second read covers both the cached and freshly loaded case.
      loadUserPrivs(request, userId);
    }
    userObs = cacheData.obsIdsByUserAndProject.get(userId);
    if (userObs == null
        || userObs.isEmpty())
    {
        return new String[0];
    }

    Collection<String> profileIds = userObs.values();
    return profileIds.toArray(new String[profileIds.size()]);
  }

  /**
   * Returns true if the user has access to at least one OBS.
   */
  public boolean userHasAnyObsAccess(PRequest request, String userId)
  {
    Map<String,String> userObs = cacheData.obsIdsByUserAndProject.get(userId);
    if (userObs == null)
    {
      loadUserPrivs(request, userId);
      userObs = cacheData.obsIdsByUserAndProject.get(userId);
    }
    return userObs != null && userObs.size() > 0;
  }


  //This is here so each database has its own instance of profilePrivs cache
  public Collection<String> getProfilePrivs(String profId)
  {
    Set<String> profPrivs = cacheData.profilePrivs.get(profId);
    // With a preloaded cache, a missing profile is final and gives null rather than a database
    // load.
    if (profPrivs == null && !preLoaded)
    {
      profPrivs = loadProfilePrivs(profId);
    }
    return profPrivs;
  }


  /**
   * The access profile for a WBS node is the one for its OBS; a node with no OBS yields null,
   * which callers treat as no access.
   */
  public String getUserWbsProfile(PRequest request, String userId, String wbsId)
  {
    // Check for project level security
    WbsHierarchyCache wbsHierCache =
        ServerWbsHierCache.getInstance(databaseId);
    String obsId = wbsHierCache.getObsId(request, wbsId);
    if (obsId == null)
    {
      // Without an OBS the access is denied.
      return null;
    }
    return getUserObsProfile(request, userId, obsId);
  }


  public boolean isSuperUser(PRequest request, String userId)
  {
    // User id "0" is never a super user, without any cache lookup.
    if("0".equals(userId))
      return false;

    String profId = getUserProfile(request, userId);
    if (profId == null)
    {
      return false;
    }

    Collection<String> privs = getProfilePrivs(profId);
    if (privs == null)
    {
      return false;
    }

    return privs.contains(SUPERUSER);
  }

  /**
   * Returns true if the user is licensed for the "TS" engine.
   */
  public boolean isTeamUser(PRequest request, String userId)
  {
	  Collection<String> engines = getUserLicenses(request, userId);
	  return engines.contains("TS");
  }


  /**
   * A profile holding SUPERUSER grants every privilege on the node.
   */
  private boolean hasWbsPriv(PRequest request, String userId, String wbsId,
                             String privId)
  {
    String profId = getUserWbsProfile(request, userId, wbsId);
    if (profId == null)
    {
      return false;
    }

    Collection<String> privs = getProfilePrivs(profId);
    if (privs == null)
    {
      return false;
    }

    return privs.contains(SUPERUSER) || privs.contains(privId);
  }


  /**
   * This method is designed to work with the User Maintenance |
   * Privileges interface.
   * @param request PRequest object.
   */
  public boolean userHasPrivOnWbs(
                           PRequest request, String userId, String wbsId,
                           String privId)
  {
    // If super user, then allow access
    if (isSuperUser(request, userId))
    {
      return true;
    }

    // Null wbsId grants access here, whereas userHasPrivOnProject denies it.
    if (wbsId == null)
    {
      return true;
    }


    // check to see if we're asking for the VIEW privilege
    if (privId.equals("VIEW"))
    {
      return canUserSeeWbs(request, userId, wbsId);
    }

    WbsHierarchyCache wbsHier = getWbsHierarchy(this.databaseId);
    // Computed once for the starting node and used at every ancestor, so the level privilege
    // checked ("23" or "21") stays the same along the walk.
    boolean startsFromEps = wbsHier.hasWbsData(wbsId);

    // Chain up parent wbs hierarchy checking for right privilege on parent
    // projects.
    while (wbsId != null)
    {
      // if this user has the requested privilege against this node then all
      // is good
      if (hasWbsPriv(request, userId, wbsId, privId))
      {
        return true;
      }

      // Privilege "12" is also granted by the level specific privilege.
      if (privId.equals("12"))
      {
        if (hasWbsPrivByLevel(request, userId, wbsId, startsFromEps))
          return true;
      }
      wbsId = wbsHier.getParentWbsId(request, wbsId);
    }

    return false;
  }

  /**
   * This method is designed to work with the User Maintenance |
   * Privileges interface.
   * @param request PRequest object.
   * @param userId the user ID
   * @param wbsId the wbsId we're testing against.
   * @param privId the ID of the privilege we need to evaluate
   */
  public boolean userHasPrivOnProject(
                           PRequest request, String userId, String wbsId,
                           String privId)
  {
    // If super user, then allow access
    if (isSuperUser(request, userId))
    {
      return true;
    }

    if (wbsId == null)
    {
      return false;
    }

    WbsHierarchyCache wbsHier = getWbsHierarchy(this.databaseId);
    boolean startsFromEps=wbsHier.hasWbsData(wbsId);


    // Chain up parent wbs hierarchy checking for right privilege on parent
    // projects.
    while (wbsId != null)
    {
      //if this user has the requested privilege against this node and it
      //is a project then all is good
      //This means we need to check the wbs is a project before evaluating
      //privileges
      if (wbsHier.isProjectOrEps(request, wbsId))
      {
        if (hasWbsPriv(request, userId, wbsId, privId))
        {
          return true;
        }
      }
      // Privilege "12" is also granted by the level specific privilege.
      if (privId.equals("12"))
      {
        if (hasWbsPrivByLevel(request, userId, wbsId, startsFromEps))
          return true;
      }
      wbsId = wbsHier.getParentWbsId(request, wbsId);
    }

    return false;
  }

  /**
   * Return true if the user has Global, or OBS level privileges on this
   * privilege.
   * @param request PRequest object.
   * @param userId the user's ID
   * @param privId the ID of the privilege we need to evaluate
   */
  public boolean userHasProjectPrivilege(
                           PRequest request, String userId, String privId)
  {
    // If super user, then allow access
    if (isSuperUser(request, userId))
    {
      return true;
    }
    // See if any of the users profiles grants this user the requested
    // privilege.
    for (String profId : getUserObsProfiles(request, userId))
    {
        Collection<String> privs = getProfilePrivs(profId);
        if (privs==null)
        {
            continue;
        }
        // check if profile contains the privileges
        if(privs.contains(privId))
        {
            return true;
        }
    }
    return false;
  }


  /**
   * Checks the level specific privilege on the given wbs node.
   * @param request PRequest object.
   * @param userId the user ID
   * @param wbsId the wbs Id we are evaluating
   * @param startsFromEps whether the hierarchy has wbs data for the starting node
   */
  private boolean hasWbsPrivByLevel(PRequest request, String userId,
                                    String wbsId, boolean startsFromEps)
  {
    if(startsFromEps)
    {
      if (hasWbsPriv(request, userId, wbsId, "23"))
        return true;
      else
        return false;
    }
    else
    {
      if (hasWbsPriv(request, userId, wbsId, "21"))
        return true;
      else
        return false;
    }
  }


  /**
   * This accessor is similar to above except it takes in different
   * objects as arguments.
   * @param request PRequest object.
   * @param wbsObjectId object ID for the WBS hierarchy
   * @param userObjectId object ID for the user
   */
  public boolean userHasPrivOnWbs(PRequest request,
                                  ObjectId userObjectId, ObjectId wbsObjectId,
                                  String privId)
  {
    // Uses only the first primary key part of each id.
    String userId = userObjectId.getPrimaryKeyObjects().get(0).toString();
    String wbsId = wbsObjectId.getPrimaryKeyObjects().get(0).toString();
    return userHasPrivOnWbs(request, userId, wbsId, privId);
  }


  /**
   * This method checks to see if the user has the given privilegeId at
   * the global level.
   * @param request PRequest object.
   * @param userId the user's ID
   * @param privId the ID of the privilege we need to evaluate
   */
  public boolean userHasGlobalPriv(PRequest request, String userId, String privId)
  {
    if (isSuperUser(request, userId))
    {
      return true;
    }

    // Now check the global level
    String profId = getUserProfile(request, userId);
    if (profId == null)
    {
      return false;
    }

    Collection<String> privs = getProfilePrivs(profId);
    return (privs != null && privs.contains(privId));
  }


  /**
   * Return true if user is a team member of the given wbs id.
   * @param request PRequest object.
   * @param userId user id
   * @param wbsId wbs id
   */
  public boolean isUserTeamMemberofWbs(PRequest request,
                                       String userId, String wbsId)
  {
    // NOTE: Not checking parent nodes
    Collection<String> teamMembers = getUserTeamMemberofWbs(request, userId);
    // Only the exact wbs id is matched; throws if the loaded data gave no TEAMMEMBER collection.
    return teamMembers.contains(wbsId);
  }


  /**
   * Return true if user owns the given wbs id.
   * @param request PRequest object.
   * @param userId user id
   * @param wbsId wbs id
   */
  public boolean isUserOwnerOfWbs(PRequest request, String userId, String wbsId)
  {
    Collection<String> owners = getUserOwnerOfWbs(request, userId);
    return owners.contains(wbsId);
  }


  /**
   * Return true if user is invited to the given wbs id.
   * @param request PRequest object.
   * @param userId user id
   * @param wbsId wbs id
   */
  public boolean isUserInvitedToWbs(PRequest request, String userId,
                                    String wbsId)
  {
    Collection<String> invited = getUserInvitedToWbs(request, userId);
    return invited.contains(wbsId);
  }

  /**
   * Returns true if user can see or view given wbs id
   *
   * @param request PRequest object.
   * @param userId user id
   * @param wbsId wbs id
   */
  public boolean canUserSeeWbs(PRequest request, String userId, String wbsId)
  {
    Collection<String> roots = getUserRootNodes(request, userId);
    return userHasAccess(request, userId, wbsId, roots);
  }

  /**
   * Returns the root wbs ids of the user together with all their parents.
   */
  public Set<String> getAllWbsAtAndAboveUserAccess(PRequest request, String userId)
  {
    Collection<String> roots = getUserRootNodes(request, userId);
    // Starts from a copy of the roots so adding parents never alters the cached collection.
    Set<String> retval = new HashSet<String>(roots);
    WbsHierarchyCache wbsHier = getWbsHierarchy(this.databaseId);
    for (Iterator<String> it = roots.iterator(); it.hasNext(); )
    {
      String wbsId= it.next();
      wbsId = wbsHier.getParentWbsId(request, wbsId);
      while (wbsId != null)
      {
        retval.add(wbsId);
        wbsId = wbsHier.getParentWbsId(request, wbsId);
      }
    }
    return retval;
  }

  /**
   * Returns true if user has project/obs access to given wbs id
   * @param request PRequest object.
   * @param userId user id
   * @param wbsId wbs id or OBS Id
   */
  public boolean userHasObsAccess(PRequest request, String userId,
                                   String wbsId)
  {
    Collection<String> roots = getUserRootObsNodes(request, userId);
    return userHasAccess(request, userId, wbsId, roots);
  }


  /**
   * Returns true if user has access to given wbs id
   * @param request PRequest object.
   * @param userId user id
   * @param wbsId wbs id
   * @param roots root wbs ids the user has access to
   */
  public boolean userHasAccess(PRequest request, String userId, String wbsId,
                       Collection<String> roots)
  {
    // If super user, then allow access
    if (isSuperUser(request, userId))
    {
      return true;
    }

    // Access holds if the node or any ancestor is a root, or has an OBS profile for the user.
    WbsHierarchyCache wbsHier = getWbsHierarchy(this.databaseId);

    // Traverse up the wbs hierarchy looking for a match in the passed in
    // root IDs.
    while (wbsId != null)
    {
      // See if current node is in the passed in list.  If so, return true.
      if (roots.contains(wbsId))
      {
        return true;
      }

      String profId = getUserWbsProfile(request, userId, wbsId);
      if (profId != null)
      {
        return true;
      }

      // Get the next parent wbs id up in the hierarchy.
      wbsId = wbsHier.getParentWbsId(request, wbsId);
    }

    return false;
  }


  /**
   * Helper method to take a comma-delimited string of WBS IDs and pare
   * it down to whatever WBS IDs the user can view.
   */
  public String pareWbsFilterForUser(PRequest request, String userId,
    String wbsFilterString)
  {
    return pareWbsFilterForUser(request, userId, wbsFilterString, null);
  }

  /**
   * Helper method to take a comma-delimited string of WBS IDs and pare
   * it down to whatever WBS IDs the user can view. Also checks to see if
   * they can see any financial data on the returned IDs.
   */
  public String pareWbsFilterForUser(PRequest request, String userId,
    String wbsFilterString, boolean[] bShowFinancial)
  {
    StringBuilder  paredWbsIds = new StringBuilder(32);
    StringTokenizer st = new StringTokenizer(wbsFilterString, ",");

    if (bShowFinancial != null)
    {
      // Starts true and can only turn false; with no visible id it stays true.
      bShowFinancial[0] = true;
    }

    while (st.hasMoreTokens())
    {
      String wbsId = st.nextToken().trim();
      // Empty tokens such as those from ",," are skipped.
      if (wbsId.length() > 0 && this.canUserSeeWbs(request, userId, wbsId))
      {
        paredWbsIds.append(wbsId).append(',');

        // If the user can't view financial data on even one of the
        // projects, then return false
        if (bShowFinancial != null && bShowFinancial[0])
        {
          if (!userHasPrivOnProject(request, userId, wbsId,
                  "12"))
          {
            bShowFinancial[0] = false;
          }
        }
      }
    }

    String ret = paredWbsIds.toString();
    // Removes the single trailing comma; for input "7,,9" with both visible the result is "7,9".
    if (ret.endsWith(","))
    {
      ret = ret.substring(0, ret.length() - 1);
    }

    return ret;
  }


  /**
   * getter of user priv cache.
   */
  public UserPrivsCacheData getCacheData()
  {
    return cacheData;
  }

  /**
   * Removes the cached root resource nodes of the user unless they are
   * empty or grant all resource nodes.
   */
  public void removeUserRootResourceNodes(String userId)
  {
    if(cacheData!=null)
    {
		Collection<String> resourceRootNodes = this.cacheData.activityPrivsByUser.get(userId);
		// Empty lists and the ALL_RESOURCE_NODES marker stay cached; only a specific node list is
		// dropped.
		if(resourceRootNodes == null || resourceRootNodes.isEmpty() || resourceRootNodes.contains(ALL_RESOURCE_NODES))
			return;
		this.cacheData.activityPrivsByUser.remove(userId);
    }
  }


  /**
   * Populate the cache with user obs list and/or user global priv.
   */
  protected String loadUserObsProfile(PRequest request, String userId,
                                      String obsId)
  {
    String profId = null;
    // The fetched map mixes special keys with OBS-id to profile-id entries; the special keys are
    // moved into their own caches and removed so only OBS entries remain.
    Map userData = fetchUserPrivData(request, userId);
    profId = (String)userData.get(obsId);
    String userProfId = (String)userData.get("PROFILE");

    if (userProfId != null)
    {
      this.cacheData.usrToProfile.put(userId, userProfId);
    }
    userData.remove("PROFILE");

    Collection<String> nodes = (Collection)userData.get("ROOTNODES");
    if (nodes != null)
    {
      this.cacheData.globalPrivsByUser.put(userId, nodes);
    }
    userData.remove("ROOTNODES");

    nodes = (Collection)userData.get("ROOTOBSNODES");
    if (nodes != null)
    {
      this.cacheData.projectPrivsByUser.put(userId, nodes);
    }
    userData.remove("ROOTOBSNODES");

    nodes = (Collection)userData.get("TEAMMEMBER");
    if (nodes != null)
    {
      this.cacheData.reportPrivsByUser.put(userId, nodes);
    }
    userData.remove("TEAMMEMBER");

    nodes = (Collection)userData.get("TEAMMEMBERPROJECT");
    if (nodes != null)
    {
      this.cacheData.layoutPrivsByUser.put(userId, nodes);
    }
    userData.remove("TEAMMEMBERPROJECT");

    nodes = (Collection)userData.get("OWNER");
    if (nodes != null)
    {
      this.cacheData.resourcePrivsByUser.put(userId, nodes);
    }
    userData.remove("OWNER");

    nodes = (Collection)userData.get("ACTIVITYOWNER");
    if (nodes != null)
    {
      this.cacheData.costPrivsByUser.put(userId, nodes);
    }
    userData.remove("ACTIVITYOWNER");

    nodes = (Collection)userData.get("INVITED");
    if (nodes != null)
    {
      this.cacheData.calendarPrivsByUser.put(userId, nodes);
    }
    userData.remove("INVITED");
    nodes = (Collection)userData.get("ROOTRESOURCES");
    if (nodes != null)
    {
      this.cacheData.activityPrivsByUser.put(userId, nodes);
    }
    userData.remove("ROOTRESOURCES");

    // Cached even when the requested OBS is absent, so later lookups for it return null without
    // reloading.
    this.cacheData.obsIdsByUserAndProject.put(userId, userData);
    return profId;
  }

  /**
   * Populate the cache with user obs list and/or user global priv.
   */
  protected String loadUserPrivs(PRequest request, String userId)
  {
    // Same split as loadUserObsProfile; the leftover map becomes the user's OBS-to-profile table.
    Map userData = fetchUserPrivData(request, userId);
    String userProfId = (String)userData.get("PROFILE");

    if (userProfId != null)
    {
      this.cacheData.usrToProfile.put(userId, userProfId);
    }
    userData.remove("PROFILE");

    Collection<String> nodes = (Collection)userData.get("ROOTNODES");
    if (nodes != null)
    {
      this.cacheData.globalPrivsByUser.put(userId, nodes);
    }

    userData.remove("ROOTNODES");

    nodes = (Collection)userData.get("ROOTOBSNODES");
    if (nodes != null)
    {
      this.cacheData.projectPrivsByUser.put(userId, nodes);
    }
    userData.remove("ROOTOBSNODES");

    nodes = (Collection)userData.get("TEAMMEMBER");
    if (nodes != null)
    {
      this.cacheData.reportPrivsByUser.put(userId, nodes);
    }
    userData.remove("TEAMMEMBER");

    nodes = (Collection)userData.get("TEAMMEMBERPROJECT");
    if (nodes != null)
    {
      this.cacheData.layoutPrivsByUser.put(userId, nodes);
    }
    userData.remove("TEAMMEMBERPROJECT");

    nodes = (Collection)userData.get("OWNER");
    if (nodes != null)
    {
      this.cacheData.resourcePrivsByUser.put(userId, nodes);
    }
    userData.remove("OWNER");

    nodes = (Collection)userData.get("ACTIVITYOWNER");
    if (nodes != null)
    {
      this.cacheData.costPrivsByUser.put(userId, nodes);
    }
    userData.remove("ACTIVITYOWNER");

    nodes = (Collection)userData.get("INVITED");
    if (nodes != null)
    {
      this.cacheData.calendarPrivsByUser.put(userId, nodes);
    }
    userData.remove("INVITED");

    nodes = (Collection)userData.get("ROOTRESOURCES");
    if (nodes != null)
    {
      this.cacheData.activityPrivsByUser.put(userId, nodes);
    }
	userData.remove("ROOTRESOURCES");

	this.cacheData.obsIdsByUserAndProject.put(userId, userData);
    // The team user step below relies on ROOTNODES having been loaded; a null here would throw.
    Collection<String> roots = this.cacheData.globalPrivsByUser.get(userId);

    // Team users also get owned "what if" projects as root nodes
    if(isTeamUser(request, userId) && roots.size() > 0) {
    	WbsHierarchyCache wbsHierCache = ServerWbsHierCache.getInstance(this.databaseId);
    	Collection<String> possibleRoots = new HashSet<String>();
    	// Both the ACTIVITYOWNER and OWNER collections must be present for team users, since
    	// addAll rejects null.
    	possibleRoots.addAll(this.cacheData.costPrivsByUser.get(userId));
    	possibleRoots.addAll(this.cacheData.resourcePrivsByUser.get(userId));
    	Iterator it = possibleRoots.iterator();
    	while(it.hasNext()) {
    		String wbsId = (String) it.next();
    		// Only projects with the what-if status stay; the others are removed before joining
    		// the roots.
    		if(!ProjectStatusCode.WHAT_IF.toString().equals(wbsHierCache.getStatusCode(request, wbsId)))
    			it.remove();
    	}
    	// This changes the cached root collection itself, so the added roots persist for later
    	// calls.
    	roots.addAll(possibleRoots);
    }

    return userProfId;
  }


  /**
   * Populate the cache with user obs list and/or user global priv.
   */
  protected Collection<String> fetchUserRootNodes(PRequest request, String userId)
  {
    loadUserPrivs(request, userId);
    return cacheData.globalPrivsByUser.get(userId);
  }


  /**
   * Populate the cache with user obs list and/or user global priv.
   */
  protected Collection<String> fetchUserRootObsNodes(PRequest request, String userId)
  {
    loadUserPrivs(request, userId);
    return cacheData.projectPrivsByUser.get(userId);
  }

  /**
   * Populate the cache with user obs list and/or user global priv.
   */
  protected Collection<String> fetchUserTeamMemberofWbs(PRequest request, String userId)
  {
    loadUserPrivs(request, userId);
    return cacheData.reportPrivsByUser.get(userId);
  }


  /**
   * Populate the cache with user obs list and/or user global priv.
   */
  protected Collection<String> fetchUserOwnerOfWbs(PRequest request, String userId)
  {
    loadUserPrivs(request, userId);
    return cacheData.resourcePrivsByUser.get(userId);
  }


  /**
   * Populate the cache with user obs list and/or user global priv.
   */
  protected Collection<String> fetchUserActivityOwnerOfWbs(PRequest request, String userId)
  {
    loadUserPrivs(request, userId);
    return cacheData.costPrivsByUser.get(userId);
  }

  /**
   * Populate the cache with user obs list and/or user global priv.
   */
  protected Collection<String> fetchUserInvitedToWbs(PRequest request, String userId)
  {
    loadUserPrivs(request, userId);
    return cacheData.calendarPrivsByUser.get(userId);
  }

  /**
   * Loads the root resource nodes of the user and caches them if any
   * were found.
   */
  protected Collection<String> fetchRootResourceNodes(PRequest request, String userId)
  {
    Collection<String> rootResourceNodes = loadRootResourceNodes(request, userId);
    // A null result is not cached, so the next call loads again.
    if (rootResourceNodes != null)
    {
      cacheData.activityPrivsByUser.put(userId, rootResourceNodes);
    }
    return rootResourceNodes;
  }


  // ---------------------------------------------------------------------
  // Abstract methods...


  /**
   * This method is to return the WbsHierarchy particular to the database
   * ID.
   */
  protected abstract WbsHierarchyCache getWbsHierarchy(String dbId);


  /**
   * Return a collection of privilege IDs associated with a given profile
   * from the database.
   * @param profId Profile id.
   */
  protected abstract Set<String> loadProfilePrivs(String profId);


  /**
   * Returns the privilege data (Map) for the given user.
   * @param userId User id.
   */
  protected abstract Map fetchUserPrivData(PRequest request, String userId);


  /**
   * Loads the user timesheet node info.
   */
  protected abstract Collection<String> loadUserTimesheetNodes(PRequest request, String userId);


  /**
   * Retrieves root resource restrictions for a user.
   * @param request Web request object.
   * @param userId User id.
   */
  protected abstract Collection<String> loadRootResourceNodes(PRequest request,
                                                              String userId);


  /**
   * Abstract method to simply return whether a given user has a given
   * privilege on a given code.
   * @param request PRequest object.
   */
  public abstract boolean userHasCodePriv(PRequest request,
                                          String userId,
                                          String privId,
                                          ObjectId code);

  /**
   * Returns whether the user has a root resource list.
   */
  protected abstract boolean hasRootResourceList(String userId);

}
