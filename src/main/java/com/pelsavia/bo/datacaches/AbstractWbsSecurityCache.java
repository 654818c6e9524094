package com.pelsavia.bo.datacaches;

import com.pelsavia.bo.common.PRequest;
import com.pelsavia.common.value.ObjectId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Per-user security cache. Every lookup reads cacheData first and only calls the abstract fetch or
 * load methods on a miss, so a stored null and a missing entry both trigger a reload.
 */
public abstract class AbstractWbsSecurityCache
{
  // ====================================== Members ======================================

  public static final String SUPERUSER                = "superuser";
  public static final String ALL_RESOURCE_NODES_KEY   = "ALL_RESOURCE_NODES";

  String        cacheKey;
  boolean       readOnly;
  CacheIndexData cacheData;

  // ======================================= Methods =====================================

  protected AbstractWbsSecurityCache(String cacheKey, CacheIndexData cacheData, boolean readOnly)
  {
    this.cacheData = cacheData;
    this.readOnly = readOnly;
    this.cacheKey = cacheKey;
  }

  /**
   * Drops every per-user entry except keySets, which is keyed by profile id rather than user id. A
   * later lookup reloads the user from scratch.
   */
  public void removeCacheEntries(String userObjId)
  {
    if ( cacheData != null)
    {
      cacheData.rowValues.remove(userObjId);
      cacheData.rootNodes.remove(userObjId);
      cacheData.rootObsNodes.remove(userObjId);
      cacheData.attributes.remove(userObjId);
      cacheData.visibleNodes.remove(userObjId);
      cacheData.profileNodes.remove(userObjId);
      cacheData.invited.remove(userObjId);
      cacheData.owners.remove(userObjId);
      cacheData.teamMembers.remove(userObjId);
      cacheData.teamMemberProjects.remove(userObjId);
      cacheData.rootResources.remove(userObjId);
    }
  }

  /**
   * Returns the profile for userObjId
   *
   * @param request
   * @param userObjId
   * @return String
   */
  public String getProfile(PRequest request, String userObjId)
  {
    // A miss triggers a full loadCache, whose return value is the PROFILE column itself.
    String retValue = cacheData.attributes.get(userObjId);
    if ( retValue == null)
    {
      retValue = loadCache(request, userObjId);
    }
    // The string "-1" is treated as "no profile" and reported as null.
    if ( retValue != null && retValue.equals("-1"))
    {
      retValue = null;
    }
    return retValue;
  }

  /**
   * Returns the list of ROOTNODES for userObjId
   *
   * @param request
   * @param userObjId
   * @return Collection
   */
  public Collection<String> getRootNodes(PRequest request, String userObjId)
  {
    Collection<String> retValue = cacheData.rootNodes.get(userObjId);
    if ( retValue == null)
    {
      retValue = loadRootNodes(request, userObjId);
    }
    return retValue;
  }

  /**
   * Returns the list of ROOTOBSNODES for userObjId
   *
   * @param request
   * @param userObjId
   * @return Collection
   */
  public Collection<String> getRootObsNodes(PRequest request, String userObjId)
  {
    Collection<String> retValue = cacheData.rootObsNodes.get(userObjId);
    if ( retValue == null)
    {
      retValue = loadRootObsNodes(request, userObjId);
    }
    return retValue;
  }

  /**
   * Returns the list of ProjIds for teammember role for userObjId
   *
   * @param request
   * @param userObjId
   * @return Collection
   */
  public Collection<String> getTeamMembers(PRequest request, String userObjId)
  {
    Collection<String> retValue = cacheData.teamMembers.get(userObjId);
    if ( retValue == null)
    {
      retValue = loadTeamMembers(request, userObjId);
    }
    return retValue;
  }

  /**
   * Returns the list of project for teammember role given  resource
   *
   * @param request
   * @param userObjId
   * @return Collection
   */
  public Collection<String> getTeamMemberProjects(PRequest request, String userObjId)
  {
    // There is no dedicated loader here, so a miss reloads the whole user map and then reads the
    // entry loadCache stored. The result stays null if the map had no TEAMMEMBERPROJECT entry.
    Collection<String> retValue = cacheData.teamMemberProjects.get(userObjId);
    if ( retValue == null)
    {
      loadCache(request, userObjId);
      retValue = cacheData.teamMemberProjects.get(userObjId);
    }
    return retValue;
  }

  /**
   * Returns the list of Projects the given resource or role is OWNER for
   *
   * @param request
   * @param userObjId
   * @return Collection
   */
  public Collection<String> getOwners(PRequest request, String userObjId)
  {
    Collection<String> retValue = cacheData.owners.get(userObjId);
    if ( retValue == null)
    {
      retValue = loadOwners(request, userObjId);
    }
    return retValue;
  }

  /**
   * Returns the list of Projects resource  is invited for
   *
   * @param request
   * @param userObjId
   * @return Collection
   */
  public Collection<String> getInvited(PRequest request, String userObjId)
  {
    Collection<String> retValue = cacheData.invited.get(userObjId);
    if ( retValue == null)
    {
      retValue = loadInvited(request, userObjId);
    }
    return retValue;
  }

  /**
   * Returns the list of visible nodes for userObjId
   *
   * @param request
   * @return Collection
   */
  public Collection<String> getVisibleNodes(PRequest request, String userObjId)
  {
    Collection<String> retValue = cacheData.visibleNodes.get(userObjId);
    if ( retValue == null)
    {
      retValue = fetchVisibleNodes(request, userObjId);
    }
    // Callers always get a collection, never null, even when fetchVisibleNodes finds nothing.
    if ( retValue == null)
    {
      retValue = new ArrayList<String>();
    }
    return retValue;
  }

  /**
   * Returns the list of ROOTRESOURCES for userObjId
   *
   * @param request
   * @return Collection
   */
  public Collection<String> getRootResources(PRequest request, String userObjId)
  {
    Collection<String> retValue = cacheData.rootResources.get(userObjId);
    // The data is reloaded whenever the subclass reports no root resources, even if a cached
    // collection exists, so an empty result is never served from the cache alone.
    boolean hasRootResources = hasRootResources(userObjId);
    if (retValue == null || !hasRootResources)
    {
      retValue = loadRootResources(request, userObjId);
    }
    return retValue;
  }

  // profile node list can come up as part of a visible node query
  /**
   * Returns the list of PROFILENODES for userObjId
   *
   * @param request
   * @return Collection
   */
  public Collection<String> getProfileNodes(PRequest request, String userObjId)
  {
    Collection<String> retValue = cacheData.profileNodes.get(userObjId);
    if ( retValue == null)
    {
      // The return value is ignored. The profile node list is expected to be stored as a side
      // effect of the visible node query, and the result is null if it was not.
      fetchVisibleNodes(request, userObjId);
    }
    return cacheData.profileNodes.get(userObjId);
  }

  /**
   * Returns a single setting for userObjId
   *
   * @param request
   * @param userObjId
   * @param settingKeyId
   * @return String
   */
  public String getSettingValue(PRequest request, String userObjId, String settingKeyId)
  {
    Map<String,Object> rowValues = cacheData.rowValues.get(userObjId);
    String result;
    if ( rowValues == null)
    {
      // On a miss this loads the whole user map, which also fills the other per-user entries.
      result = loadSettingValue(request, userObjId, settingKeyId);
    }
    else
    {
      result = (String) rowValues.get(settingKeyId);
    }
    // As with the profile, "-1" means "no setting" and is reported as null.
    if ( result != null && result.equals("-1"))
    {
      result = null;
    }
    return result;
  }

  /**
   * Returns whether any settings exist for userObjId
   *
   * @param request
   * @param userObjId
   * @return boolean
   */
  public boolean hasSettings(PRequest request, String userObjId)
  {
    Map<String,Object> rowValues = cacheData.rowValues.get(userObjId);
    if ( rowValues == null)
    {
       // Once the user has been loaded, an empty settings map is cached and returned as false
       // without reloading.
       loadCache(request, userObjId);
       rowValues = cacheData.rowValues.get(userObjId);
    }
    return rowValues != null && rowValues.size() > 0;
  }

/**
 * Returns list of principals for security profile with Id = profileId
 *
 * @param profileId
 * @return Collection
 */
  public Collection<String> getPrincipals(String profileId)
  {
    Set<String> principals = cacheData.keySets.get(profileId);
    // Read-only caches never load a missing profile and report null instead.
    if ( principals == null && !readOnly)
    {
      principals = loadPrincipals(profileId);
    }
    return principals;
  }

/**
 * getInheritedSetting()
 *
 * For the specified userObjId, returns the setting stored for the OBS node
 * of the supplied WBS Id.
 *
 * If the WBS Id has no OBS node or no setting is found then NULL is
 * returned
 *
 * @param request
 * @param userObjId
 * @param wbsId
 * @return String
 */
  public String getInheritedSetting(PRequest request, String userObjId,
                                           String wbsId)
  {
    // The setting key for a WBS node is its OBS id. A node with no OBS id has no inherited
    // setting.
    String obsId = ServerWbsHierCache.getInstance(cacheKey).getObsId(request, wbsId);
    if ( obsId == null)
    {
      return null;
    }
    return getSettingValue(request, userObjId, obsId);
  }

  /**
   * Returns an indicator as to whether the given resource is a superuser
   *
   * @param request
   * @param userObjId
   * @return boolean
   */
  public boolean isSuperuser(PRequest request, String userObjId)
  {
    String profileId = getProfile(request, userObjId);
    if ( profileId == null)
    {
      return false;
    }
    Collection principals = getPrincipals(profileId);
    if ( principals == null)
    {
      return false;
    }
    return  principals.contains(SUPERUSER);
  }

  /**
   * Returns an indicator as to whether userObjId has the required
   * privilege at the specified nodeId
   *
   *
   * @param request
   * @param userObjId
   * @param nodeId
   * @param privilege
   * @return boolean
   */
  private boolean checkPrivilege(PRequest request, String userObjId, String nodeId,
                                 String privilege)
  {
    // The setting found at the node's OBS is itself a profile id, whose principals are then
    // checked for the privilege.
    String privValue = getInheritedSetting(request, userObjId, nodeId);
    if ( privValue == null)
    {
      return false;
    }
    Collection cacheValues = getPrincipals(privValue);
    if ( cacheValues == null)
    {
      return false;
    }
    // Holding "superuser" in the node-level profile grants every privilege at that node.
    return ( cacheValues.contains("superuser") || cacheValues.contains(privilege));
  }

  /**
   * Superusers and a null wbsId are always allowed. VIEW is answered by root-node matching; any
   * other privilege walks from wbsId up through its parents until some level grants it.
   */
  public boolean canAccessNode(PRequest request, String userObjId, String wbsId, String privilege)
  {

    if ( isSuperuser(request, userObjId))
    {
      return true;
    }
    if ( wbsId == null)
    {
      return true;
    }
    if ( privilege.equals("VIEW"))
    {
      return (canViewNode(request, userObjId, wbsId));
    }
    String currentWbsId = wbsId;
    // our goal here is to find the closest node in the OBS tree for this WBSId
    // so we begin with this WBSId and check it, then work our way up
    AbstractWbsHierCache wbsHierCache = getWbsHierCache(cacheKey);
    // The test is made once, against the starting node's cached entry, and is reused for every
    // ancestor level in the loop.
    boolean isProjectNode = wbsHierCache.containsWbs(currentWbsId);
    while ( currentWbsId != null)
    {
      if ( checkPrivilege(request, userObjId, currentWbsId, privilege))
      {
         return (true);
      }
      // Privilege "12" is also granted by "23" at a project node or by "21" elsewhere, checked at
      // each level.
      if (privilege.equals("12") && checkPrivilegeAt(request, userObjId, currentWbsId, isProjectNode))
      {
        return true;
      }
      // nothing found @ this level. go up one level
      currentWbsId = wbsHierCache.getParent(request, currentWbsId);
   }
    return (false);
  }

  /**
   * Unlike canAccessNode, a null wbsId is denied here, and the direct privilege only counts at
   * project or EPS levels. The "12" fallback still applies at every level.
   */
  public boolean checkAccessForProject(PRequest request, String userObjId, String wbsId, String privilege)
  {

    if ( isSuperuser(request, userObjId))
    {
      return true;
    }
    if ( wbsId == null)
    {
      return false;
    }
    String currentWbsId = wbsId;
    // our goal here is to find the closest node in the OBS tree for this WBSId
    // so we begin with this WBSId and check it, then work our way up
    AbstractWbsHierCache wbsHierCache = getWbsHierCache(cacheKey);
    boolean isProjectNode = wbsHierCache.containsWbs(currentWbsId);

    while ( currentWbsId != null)
    {
      if (wbsHierCache.isProjectOrEps(request, currentWbsId) && checkPrivilege(request, userObjId, currentWbsId, privilege))
      {
        return true;
      }
      if (privilege.equals("12") && checkPrivilegeAt(request, userObjId, currentWbsId, isProjectNode))
      {
        return true;
      }
      // nothing found @ this level. go up one level
      currentWbsId = wbsHierCache.getParent(request, currentWbsId);
    }
    return false;
  }

  // check the required privilege @ the specified nodeId depending on whether we're at a project node or not:
  // privilege 23 for a project node, otherwise privilege 21.
  private boolean checkPrivilegeAt(PRequest request, String userObjId, String currentWbsId, boolean isProjectNode)
  {
      if (isProjectNode)
      {
        if (checkPrivilege(request, userObjId, currentWbsId, "23"))
          return true;
      }
      else
      {
        if (checkPrivilege(request, userObjId, currentWbsId, "21"))
          return true;
      }
      return false;
  }

  public boolean checkAccessByIds(PRequest request, ObjectId userObjectId,
                                  ObjectId wbsObjId, String priv)
  {
    // Only the first primary key element is used, so both ids must have at least one key object.
    String resourceId =  userObjectId.getPrimaryKeyObjects().get(0).toString();
    String wbsId = wbsObjId.getPrimaryKeyObjects().get(0).toString();
    return canAccessNode(request, resourceId, wbsId, priv);
  }

  public abstract boolean checkAccessObject(PRequest request,String userObjId, String obsId,
                                 ObjectId wbsId);

  /**
   * Returns an indicator if the userObjId has the specific permission
   *
   * @param request
   * @param userObjId
   * @param code
   * @return boolean
   */
  public boolean hasPermission(PRequest request, String userObjId, String code)
  {
    if ( isSuperuser(request, userObjId))
    {
      return true;
    }
    String privValue = getProfile(request, userObjId);
    if ( privValue == null)
    {
      return false;
    }
    Collection cacheValues = getPrincipals(privValue);
    if ( cacheValues == null)
    {
      return false;
    }
    return cacheValues.contains(code);
  }

  /**
   * Check if there's a team member for the given wbs
   *
   * @param request
   * @param userObjId
   * @param wbsId
   * @return boolean
   */
  public boolean hasTeamMember(PRequest request, String userObjId, String wbsId)
  {
    // This throws if no TEAMMEMBER collection could be loaded for the user, because getTeamMembers
    // returns null in that case.
    Collection teams = getTeamMembers(request, userObjId);
    return teams.contains(wbsId);
  }

  /**
   * Check if there's a owner for the given wbs
   *
   * @param request
   * @param userObjId
   * @param wbsId
   * @return boolean
   */
  public boolean hasOwner(PRequest request, String userObjId, String wbsId)
  {
    // This throws if no OWNER collection could be loaded for the user.
    Collection owners = getOwners(request, userObjId);
    return owners.contains(wbsId);
  }

  /**
   * Check if resource invited for the given project
   *
   * @param request
   * @param userObjId
   * @param wbsId
   * @return boolean
   */
  public boolean isInvited(PRequest request, String userObjId, String wbsId)
  {
    // This throws if no INVITED collection could be loaded for the user.
    Collection invited = getInvited(request, userObjId);
    return invited.contains(wbsId);
  }

  public boolean canViewNode(PRequest request, String userObjId, String wbsId)
  {
    return matchesAny(request, userObjId, wbsId, getRootNodes(request, userObjId));
  }
  public Set<String> getNodesWithAncestors(PRequest request, String userObjId)
  {
    Collection<String> rootNodes = getRootNodes(request, userObjId);
    // The result set starts with the root nodes and then adds every ancestor of each one. Shared
    // ancestors are deduplicated by the set.
    Set<String> result = new HashSet<String>(rootNodes);
    AbstractWbsHierCache wbsHierCache = getWbsHierCache(cacheKey);
    for (String wbsId : rootNodes)
    {
      String parentWbsId = wbsHierCache.getParent(request, wbsId);
      while (parentWbsId != null)
      {
        result.add(parentWbsId);
        parentWbsId = wbsHierCache.getParent(request, parentWbsId);
      }
    }
    return result;
  }

  public boolean isInRootObsNodes(PRequest request, String userObjId, String wbsId)
  {
    return matchesAny(request, userObjId, wbsId, getRootObsNodes(request, userObjId));
  }

  /**
   * A node matches if it or any ancestor is in principals, or if the user has any non-null setting
   * at that node's OBS. The value of the setting is not examined. Superusers match everything.
   */
  public boolean matchesAny(PRequest request, String userObjId, String wbsId,
                                Collection principals)
  {
    if ( isSuperuser(request, userObjId))
    {
      return true;
    }
    AbstractWbsHierCache wbsHierCache = getWbsHierCache(cacheKey);
    String searchId = wbsId;
    while ( searchId != null)
    {
      if ( principals.contains(searchId))
      {
        return true;
      }
      String value = getInheritedSetting(request, userObjId, searchId);
      if ( value != null)
      {
        return true;
      }
      searchId = wbsHierCache.getParent(request, searchId);
    }
    return false;
  }

  /**
   * Returns a comma delimited list of the WBS_IDs from wbsList which
   * userObjId is allowed to view.
   *
   */
  public String filterAccessibleIds(PRequest request, String userObjId, String wbsList)
  {
    return filterNodeIds(request, userObjId, wbsList, null);
  }

  /**
   * ref, when given, is set true first and cleared if any viewable id fails checkAccessForProject
   * with "12". Once it is false, that check is skipped for the remaining ids.
   */
  public String filterNodeIds(PRequest request, String userObjId, String wbsList, boolean[] ref)
  {
    StringBuilder results = new StringBuilder(32);
    StringTokenizer theTokens = new StringTokenizer(wbsList, ",");
    if (ref != null) {
      ref[0] = true;
    }
    while ( theTokens.hasMoreTokens())
    {
      String curWbsId = theTokens.nextToken().trim();

      // Empty tokens, for example from "1,,2", are skipped.
      if ( curWbsId.length() == 0)
      {
        continue;
      }

      if ( !canViewNode(request, userObjId, curWbsId))
      {
         continue;
      }

      results.append(curWbsId);
      results.append(',');

      // if the caller wants us to notify if all the projects are valid for a given privilege
      // we take advantage of how we getting the id list and do it at the same time
      // but only if the flag is true
      if (ref != null && ref[0])
      {
        // we can now tell if all the present projects match. if a single one doesn't match, we're false
        if (!checkAccessForProject(request, userObjId, curWbsId, "12"))
        {
          ref[0] = false;
        }
      }
    }
    String resultString = results.toString();
    // This removes the one trailing comma. For example, "3,5," becomes "3,5", and an input with no
    // viewable ids gives "".
    if ( resultString.endsWith(","))
    {
      resultString = resultString.substring(0, resultString.length() - 1);
    }
    return resultString;
  }

  public CacheIndexData getCacheData() {
    return cacheData;
  }

  public void removeRootResources(String userObjId) {
    if (cacheData != null) {
      Collection<String> rootResources = cacheData.rootResources.get(userObjId);
      if (rootResources != null) {
        if (!rootResources.isEmpty()) {
          // The entry is kept when it is empty or holds ALL_RESOURCE_NODES_KEY, so only a
          // non-empty list of specific resources is evicted.
          if (!rootResources.contains(ALL_RESOURCE_NODES_KEY)) {
            cacheData.rootResources.remove(userObjId);
          }
        }
      }
    }
  }

  // ------------------------- PROTECTED FUNCTIONS ---------------------------------

  /**
   * Returns a cache hierarchy for the purpose of looking up parent nodes
   *
   * @return AbstractWbsHierCache
   */
  protected abstract AbstractWbsHierCache getWbsHierCache(String userObjId);

  protected abstract String getProjectIdFor(String userObjId);

  protected abstract Set<String> loadPrincipals(String securityProfileId);

  protected String loadSettingValue(PRequest request, String userObjId,
                                    String settingKeyId)
  {
    // load the entire cache for this user object ID
    Map<String,Object> rowValues = null;

    // This expects a non-null map; a null from fetchSecurityMap would fail on the next line.
    rowValues = fetchSecurityMap(request, userObjId);

    // The requested setting is read before the special keys are removed, so asking for a key such
    // as "PROFILE" still returns its value.
    String retValue = (String)rowValues.get(settingKeyId);

    // load the attributes
    String attribute = (String) rowValues.get("PROFILE");
    if (attribute != null)
    {
      cacheData.attributes.put(userObjId, attribute);
    }

    // The special keys move into their own maps and are removed, so rowValues ends up holding only
    // per-node settings.
    rowValues.remove("PROFILE");

    // load the root nodes
    Collection rootNodes = (Collection) rowValues.get("ROOTNODES");
    if (rootNodes != null)
    {
      cacheData.rootNodes.put(userObjId, rootNodes);
    }
    rowValues.remove("ROOTNODES");

    Collection rootObsNodes = (Collection) rowValues.get("ROOTOBSNODES");
    if (rootObsNodes != null)
    {
      cacheData.rootObsNodes.put(userObjId, rootObsNodes);
    }
    rowValues.remove("ROOTOBSNODES");

    Collection teamMembers = (Collection) rowValues.get("TEAMMEMBER");
    if (teamMembers != null) {
      cacheData.teamMembers.put(userObjId, teamMembers);
    }
    rowValues.remove("TEAMMEMBER");

    Collection teamMemberProjects = (Collection) rowValues.get("TEAMMEMBERPROJECT");
    if (teamMemberProjects != null) {
      cacheData.teamMemberProjects.put(userObjId, teamMemberProjects);
    }
    rowValues.remove("TEAMMEMBERPROJECT");

    Collection owners = (Collection) rowValues.get("OWNER");
    if (owners != null)
    {
      cacheData.owners.put(userObjId, owners);
    }
    rowValues.remove("OWNER");

    Collection invited = (Collection) rowValues.get("INVITED");
    if (invited != null)
    {
      cacheData.invited.put(userObjId, invited);
    }
    rowValues.remove("INVITED");

    Collection rootResources = (Collection) rowValues.get("ROOTRESOURCES");
    if(rootResources != null)
    {
      cacheData.rootResources.put(userObjId,rootResources);
    }
    rowValues.remove("ROOTRESOURCES");

    // The stored map is the fetched map after the removals, not a copy.
    cacheData.rowValues.put(userObjId, rowValues);
    // remaining settings handled by lazy loading
    return retValue;
  }

  /**
   * loadCache. Gets all of the values for each security setting for userObjId and stores
   * then in an in memory cache
   *
   * @param request
   * @param userObjId
   * @return String
   */
  protected String loadCache(PRequest request, String userObjId)
  {
    // load the entire cache for this user object ID
    Map<String,Object> rowValues = null;

    // This is the same extraction as loadSettingValue, but it returns PROFILE. The two must stay
    // in step when keys are added.
    rowValues = fetchSecurityMap(request, userObjId);

    String retValue = (String) rowValues.get("PROFILE");
    if (retValue != null)
    {
      cacheData.attributes.put(userObjId, retValue);
    }

    rowValues.remove("PROFILE");

// load the root nodes
    Collection rootNodes = (Collection) rowValues.get("ROOTNODES");
    if (rootNodes != null)
    {
      cacheData.rootNodes.put(userObjId, rootNodes);
    }
    rowValues.remove("ROOTNODES");

    Collection rootObsNodes = (Collection) rowValues.get("ROOTOBSNODES");
    if (rootObsNodes != null)
    {
      cacheData.rootObsNodes.put(userObjId, rootObsNodes);
    }
    rowValues.remove("ROOTOBSNODES");

    Collection teamMembers = (Collection) rowValues.get("TEAMMEMBER");
    if (teamMembers != null) {
      cacheData.teamMembers.put(userObjId, teamMembers);
    }
    rowValues.remove("TEAMMEMBER");

    Collection teamMemberProjects = (Collection) rowValues.get("TEAMMEMBERPROJECT");
    if (teamMemberProjects != null) {
      cacheData.teamMemberProjects.put(userObjId, teamMemberProjects);
    }
    rowValues.remove("TEAMMEMBERPROJECT");

    Collection owners = (Collection) rowValues.get("OWNER");
    if (owners != null)
    {
      cacheData.owners.put(userObjId, owners);
    }
    rowValues.remove("OWNER");

    Collection invited = (Collection) rowValues.get("INVITED");
    if (invited != null)
    {
      cacheData.invited.put(userObjId, invited);
    }
    rowValues.remove("INVITED");

    Collection rootResources = (Collection) rowValues.get("ROOTRESOURCES");
    if(rootResources != null)
    {
      cacheData.rootResources.put(userObjId,rootResources);
    }
    rowValues.remove("ROOTRESOURCES");

    cacheData.rowValues.put(userObjId, rowValues);
    // remaining settings handled by lazy loading
    return retValue;
  }

  /**
   * Returns the list of ROOTNODES for userObjId
   *
   * @param request
   * @param userObjId
   * @return Collection
   */
  protected Collection<String> loadRootNodes(PRequest request, String userObjId)
  {
    // load the cache for this user
    loadCache(request, userObjId);
    return cacheData.rootNodes.get(userObjId);
  }

  /**
   * Returns the list of ROOTOBSNODES for userObjId
   *
   * @param request
   * @param userObjId
   * @return Collection
   */
  protected Collection<String> loadRootObsNodes(PRequest request, String userObjId)
  {
    // load the cache for this user
    loadCache(request, userObjId);
    return cacheData.rootObsNodes.get(userObjId);
  }

  /**
   * Returns the list of TEAMMEMBER entries for userObjId
   *
   * @param request
   * @param userObjId
   * @return Collection
   */
  protected Collection<String> loadTeamMembers(PRequest request, String userObjId)
  {
    // load the cache for this user
    loadCache(request, userObjId);
    return cacheData.teamMembers.get(userObjId);
  }

  /**
   * Returns the list of Owners for userObjId
   *
   * @param request
   * @param userObjId
   * @return Collection
   */
  protected Collection<String> loadOwners(PRequest request, String userObjId)
  {
    // load the cache for this user
    loadCache(request, userObjId);
    return cacheData.owners.get(userObjId);
  }

  /**
   * Returns the list of Projects userObjId is invited to
   *
   * @param request
   * @param userObjId
   * @return Collection
   */
  protected Collection<String> loadInvited(PRequest request, String userObjId)
  {
    // load the cache for this resource id
    loadCache(request, userObjId);
    return cacheData.invited.get(userObjId);
  }

  /**
   * Returns the list of ROOTRESOURCES for userObjId
   *
   * @param request
   * @param userObjId
   * @return Collection
   */
  protected  Collection<String> loadRootResources(PRequest request, String userObjId)
  {
     // A null result is not cached, so the next call fetches again.
     Collection<String> retValue = fetchRootResources(request, userObjId);
    // check for null entry and put
    if (retValue != null)
    {
      cacheData.rootResources.put(userObjId, retValue);
    }
    return retValue;
  }

  protected abstract Map fetchSecurityMap(PRequest request, String userObjId);

  protected abstract Collection<String> fetchVisibleNodes(PRequest request,
                                                          String userObjId);

  protected abstract Collection<String> fetchRootResources(PRequest request,
                                                           String userObjId);
  protected abstract boolean hasRootResources(String userObjId);
}
