package com.pelsavia.bo.remotable;

import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.datacaches.UserPrivsCacheData;
import com.pelsavia.common.value.ObjectId;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Thin front for the privilege cache of the request's database. Each check looks the cache up
 * again by req.getDBID() and passes the caller's user ID as a string, so one instance serves every
 * database.
 */
public class PrivilegeHdlr
{
  /**
   * Flush the cache - this will cause the information to be reloaded after next request.
   */
  public UserPrivsCacheData flushUserPrivsCache(String dbID, boolean bAlways)
  {
    // Flush first so the returned data reflects the state after the flush, not the entries that
    // were just dropped.
    ServerUserPrivsCache.flushCache(dbID, bAlways);
    return ServerUserPrivsCache.getCacheData(dbID);
  }

  /**
    * See if a user has the specific global privilege
    * @param req       Request context [user, database, ...]
    * @param privId    Permission id
    * @return boolean  True, if user has that permission, false if not
    */
  public boolean userHasGlobalPriv(PRequest req, String privId)
  {
    return ServerUserPrivsCache.getServerUserPrivsCache(req.getDBID())
      .userHasGlobalPriv(req, req.getUserId().toString(), privId);
  }

  /** See if a user has the specific privilege on a WBS node
    * @param req       Request context [user, database, ...]
    * @param wbsId     WBS to validate against.
    * @param privId    Permission id
    * @return boolean  True, if user has that permission, false if not
    */
  public boolean userHasPrivOnWbs(PRequest req, String wbsId, String privId)
  {
    // Null, empty or whitespace-only WBS IDs are rejected before the cache is touched; privId is
    // not checked here.
    if (wbsId == null || wbsId.trim().length() == 0)
    {
      throw new IllegalArgumentException("Invalid WbsId: " + wbsId);
    }
    return ServerUserPrivsCache.getServerUserPrivsCache(req.getDBID())
      .userHasPrivOnWbs(req, req.getUserId().toString(), wbsId, privId);
  }

  /** See if a user has the specified privileges on a WBS node
    * @param req           Request context [user, database, ...]
    * @param wbsId         WBS to validate against.
    * @param privIdList    Permission ids
    * @return boolean      True, if user has all the permissions, false if not
    */
  public boolean userHasPrivilegesOnWbs(PRequest req, String wbsId, List<String> privIdList)
  {
    // Same blank-ID rule as userHasPrivOnWbs.
    if (wbsId == null || wbsId.trim().length() == 0)
    {
      throw new IllegalArgumentException("Invalid WbsId: " + wbsId);
    }
    
    // Starts true, so an empty privilege list yields true; any single missing privilege makes the
    // result false.
    boolean result = true;
    Iterator<String> privIt = privIdList.iterator();
    while(privIt.hasNext())
    {
      String privId = privIt.next();
      result = result && 
        ServerUserPrivsCache.getServerUserPrivsCache(req.getDBID())
               .userHasPrivOnWbs(req, req.getUserId().toString(), wbsId, privId);
      // Stop at the first denial, since later privileges cannot turn a false result back to true.
      if(result == false)
        break;
    }
   
    return result;
  }
  
  /** See if a user has the specified privileges on many WBS nodes
    * @param req           Request context [user, database, ...]
    * @param wbsList       IDs of the WBS nodes to validate against
    * @param privIdList    Permission ids
    * @return Map          For each WBS ID, true if user has all the permissions, false if not;
    *                      null if either list is null or empty
    */
  public Map<String, Boolean> userHasPrivOnWbsList(PRequest req, List<String> wbsList, List<String> privIdList)
  {
    // Null or empty input yields null rather than an empty map, so callers must test for null.
    if ((wbsList == null) || (wbsList.isEmpty() == true)) return null;
    if ((privIdList == null) || (privIdList.isEmpty() == true)) return null;
    
    // Sized to the WBS list; a WBS ID listed twice ends up as a single entry.
    Map<String, Boolean> privMap = new HashMap<String, Boolean>(wbsList.size());
    
    // The cache is fetched once and reused for every node, unlike the single-node checks.
    AbstractUserPrivsCache cache = ServerUserPrivsCache.getServerUserPrivsCache(req.getDBID());
    
    // Check the privileges for each WBS node
    Iterator<String> it = wbsList.iterator();
    while(it.hasNext() == true)
    {
      String wbsId = it.next();
      // Reset for each node so a denial on one WBS does not carry into the next. No blank-ID check
      // is made for these IDs.
      boolean result = true;
      
      Iterator<String> privIt = privIdList.iterator();
      while(privIt.hasNext() == true)
      {
        String privId = privIt.next();
        result = result && 
          cache.userHasPrivOnWbs(req, req.getUserId().toString(), wbsId, privId);
        if(result == false)
          break;
      }
      
      // Every listed node gets an entry, true only if all privileges passed for it.
      privMap.put(wbsId, (result) ? Boolean.TRUE : Boolean.FALSE);
    }
    
    return privMap;
  }

  /** See if a user has the specific privilege on a project
    * @param req       Request context [user, database, ...]
    * @param wbsId     WBS ID of the project to check against
    * @param privId    Permission id
    * @return boolean  True, if user has that permission, false if not
    */
  public boolean userHasPrivOnProject(PRequest req, String wbsId, String privId)
  {
    if (wbsId == null || wbsId.trim().length() == 0)
    {
      throw new IllegalArgumentException("Invalid WbsId: " + wbsId);
    }
    return ServerUserPrivsCache.getServerUserPrivsCache(req.getDBID())
      .userHasPrivOnProject(req, req.getUserId().toString(), wbsId, privId);
  }

  /** See if a user has the specified "project privilege"
    * @param req       Request context [user, database, ...]
    * @param privId    Permission id 
    * @return boolean  True, if user has that permission, false if not
    */
  public boolean userHasProjectPrivilege(PRequest req, String privId)
  {
    // Here the privilege ID, not a WBS ID, must be non-blank.
    if (privId == null || privId.trim().length() == 0)
    {
      throw new IllegalArgumentException("Invalid privId: " + privId);
    }
    return ServerUserPrivsCache.getServerUserPrivsCache(req.getDBID())
      .userHasProjectPrivilege(req, req.getUserId().toString(), privId);
  }

  /**
   * See if a user has permission to see this node in the OBS tree.
   *
   * @param req  Request context
   * @param wbsId WBS ID to check
   * @return boolean True, if the user should be able to see this node,
   *                  False, if not
   */
  public boolean canUserSeeWbs(PRequest req, String wbsId)
  {
    // No blank-ID check here; wbsId reaches the cache as given.
    AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(req.getDBID());
    return upc.canUserSeeWbs(req, req.getUserId().toString(), wbsId);
  }

  /**
   * See if a user has permission to access anything in the OBS hierarchy.
   *
   * @param req Request context [user, database, ...]
   * @param wbsId WBS node to include when the check is performed.
   * @return boolean True, if the user has access, false if not.
   */
  public boolean userHasObsAccess(PRequest req, String wbsId)
  {
    AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(req.getDBID());
    return upc.userHasObsAccess(req, req.getUserId().toString(), wbsId);
  }

  /**
   * See if a user has permission to access anything in the OBS hierarchy.
   *
   * @param req Request context [user, database, ...]
   * @return boolean True, if the user has access to at least one node, false if not.
   */
  public boolean userHasAnyObsAccess(PRequest req)
  {
    AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(req.getDBID());
    return upc.userHasAnyObsAccess(req, req.getUserId().toString());
  }

   /**
    * Get the privileges for current user on a WBS node
    * NOTE: if no profile is found for the user on the WBS, no privileges are returned
    * 
    * @param  req      Request context [user, database, ...]
    * @param  wbsId    WBS ID of the node
    * @return Collection Privilege IDs that the user has on the target node
    */
  public Collection<String> getUserPrivOnWbs(PRequest req, String wbsId)
  {    
    // return null if no WBS id
    if (wbsId == null || wbsId.trim().length() == 0)
    {
      // Null, not an empty collection, for a blank ID. Callers cannot tell this apart from the
      // missing-profile case below.
      return null;
    }
    
    ServerUserPrivsCache usercache = ServerUserPrivsCache.getServerUserPrivsCache(req.getDBID());
    
    // obtain the user profile for the WBS node
    String profId = usercache.getUserWbsProfile(req, req.getUserId().toString(), wbsId);
    // No profile on this node means no privileges, signalled by null.
    if (profId == null)
    {
      return null;
    }
    
    return usercache.getProfilePrivs(profId);
  }


   /**
    * Check if the user is a project superuser
    * 
    * @param req Request context  
    * @param sUserId User Object ID
    * @return boolean True if the user has the superuser profile, False otherwise
    */
  public boolean getUserIsProjectSuperUser(PRequest req, String sUserId)
  {
    ServerUserPrivsCache cache = ServerUserPrivsCache.getServerUserPrivsCache(req.getDBID());
    // Checks the user named by sUserId, which need not be the user in req; req only selects the
    // database.
    String[] profiles = cache.getUserObsProfiles(req, sUserId); // get the user OBS profiles
    if(profiles != null)
    {
      // check for the superuser profile (id: 23)
      for(int i = 0; i < profiles.length; i++)
      {
        String profile = profiles[i]; 
        if("23".equals(profile))
        {
          // superuser profile found
          return true;
        }
      }
    }
    // A null profile array and an array without a match both mean not a superuser.
    return false;
  }


  /**
   * See if a user has privilege on the specified code value.
   *
   * @param req        Request context [user, database, ...]
   * @param privilege  Privilege id to check on.
   * @param codeClass  Class type of the code.
   * @param codeObjId  Object ID of the code value.
   * @return boolean True, if user has the specified privilege on the code value. False, if not.
   */
  public boolean userHasCodePriv(PRequest req, String privilege, Class<? extends BusinessObject> codeClass, ObjectId codeObjId)
  {
    // Only the simple class name reaches the cache, so two code classes with the same simple name
    // in different packages are checked as one type. No user ID string is passed; only req carries
    // the user.
    return ServerUserPrivsCache.getServerUserPrivsCache(req.getDBID()).userHasCodePriv(
      req, privilege, codeClass.getSimpleName(), codeObjId);
  }

  /**
   * See if a user is a Super User.
   *
   * @param  req      Request context [user, database, ...]
   * @return boolean  True, if the user is a superuser, false if not
   */
  public boolean isUserSuperUser(PRequest req)
  {
    return ServerUserPrivsCache.getServerUserPrivsCache(req.getDBID()).isSuperUser(req, req.getUserId().toString());
  }

  /**
   * Root WBS nodes of the request's user, as the cache reports them.
   */
  public Collection<String> getRootWbsIdsForUser(PRequest request)
  {
    return ServerUserPrivsCache.getServerUserPrivsCache(request.getDBID())
                               .getUserRootNodes(request, request.getUserId().toString());
  }
  
  /**
   * Filter a list of WBS IDs down to those the user has permissions for
   *
   * @param request Request context [user, database, ...]
   * @param wbsIds String list of WBS IDs to filter
   * @param showFinancial boolean[] financial access flag, passed on to the cache
   * @return String List of the WBS IDs that the user has rights for
   */
  public String filterWbsIdList(PRequest request, String wbsIds, boolean[] showFinancial)
  {
    // wbsIds is a single string, not a list, and the result comes back as a string too;
    // showFinancial is handed to the cache unchanged.
    return ServerUserPrivsCache.getServerUserPrivsCache(request.getDBID()).pareWbsFilterForUser(request, request.getUserId().toString(), wbsIds, showFinancial);
  }
}
