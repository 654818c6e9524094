/*
 * Builds and serves a per-database cache of user privileges, filling it from database tables and
 * stored procedures. getServerUserPrivsCache lazily creates one instance per database under the
 * DbInfo attribute "USER_PRIVS_CACHE". It preloads profile privilege sets through preloadCacheData
 * and registers one timestamp listener on the profpriv, profile, userobs and users tables;
 * flushCache swaps in a rebuilt instance. Per-user loaders (fetchUserPrivData via loadUserPrivs,
 * loadRootResourceNodes, loadUserTimesheetNodes) query the database and return maps or collections
 * to the base-class hooks they override, with loadRootWbsNodes and filterRootNodes reducing WBS
 * node sets to root nodes. A static set of session ids makes sure only one thread at a time
 * populates the resource list for a given session.
 */
package com.pelsavia.bo.datacaches;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.common.DbInfo;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.remotable.SpecialQueryHelper;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.def.ProjectCodeDef;
import com.pelsavia.bo.schema.def.ProjectCodeTypeDef;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;
import com.pelsavia.bo.schema.def.ResourceCodeDef;
import com.pelsavia.bo.schema.def.ResourceCodeTypeDef;
import com.pelsavia.bo.schema.def.ResourceResourceCodeDef;
import com.pelsavia.bo.schema.def.UserDefinedCodeDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.sql.PrmStoredProcParam;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectStatusCode;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Instances are created only inside this class, by getServerUserPrivsCache and flushCache, and
 * always with preloaded data.
 */
public class ServerUserPrivsCache extends AbstractUserPrivsCache
{
  /**
   * Session ids, as strings, whose resource list is being populated right now. The set is static,
   * so it is shared by the caches of all databases. It is guarded by synchronizing on the set
   * itself, which is also the monitor used for wait and notifyAll.
   */
  private static Set<String> pendingSessions = new HashSet();

  protected ServerUserPrivsCache(String dbID, UserPrivsCacheData pTranData, boolean preLoaded)
  {
    super(dbID, pTranData, preLoaded);
  }

  @Override
  protected WbsHierarchyCache getWbsHierarchy(String dbID)
  {
    // Uses the shared WBS hierarchy cache of the same database.
    return ServerWbsHierCache.getInstance(dbID);
  }

  @Override
  protected Set<String> loadProfilePrivs(String profId)
  {
    // Returns null; profile privilege sets are filled in bulk by preloadCacheData into
    // cacheData.profilePrivs instead.
    return null;
  }

  @Override
  protected Map<String, Object> fetchUserPrivData(PRequest request, String userId)
  {
    return loadUserPrivs(request, this.databaseId, userId);
  }

  @Override
  protected Collection<String> loadUserTimesheetNodes(PRequest request, String userId)
  {
    // userId must be numeric; otherwise parseInt throws NumberFormatException to the caller.
    int iUserId = Integer.parseInt(userId);
    // The request is built for the given user with the session-override id rather than the
    // caller's request, so viewability is judged for that user.
    List<String> allViewableNodes = UserAccessibleWbs.getAccessibleWbsIds(new PRequest(this.databaseId, new ObjectId(iUserId), ObjectId.USESSION_OVERRIDE_ID));

    List<String> timesheetNodes = new ArrayList();
    List<String> timesheetApprovalNodes = new ArrayList();
    // Every viewable node goes into timesheetNodes, and only nodes where the user also holds
    // privilege "16" go into the approval list. For example, viewable {10, 11} with "16" only on
    // 11 gives nodes {10, 11} and approvals {11}.
    for (String wbsId : allViewableNodes)
    {
      if (userHasPrivOnWbs(request, userId, wbsId, "16")) {
        timesheetApprovalNodes.add(wbsId);
      }
      timesheetNodes.add(wbsId);

    }

    // Both results are keyed by userId, and a later call for the same user overwrites them;
    // rolePrivsByUser gets the full list and wbsPrivsByUser the approval subset.
    this.cacheData.rolePrivsByUser.put(userId, timesheetNodes);

    this.cacheData.wbsPrivsByUser.put(userId, timesheetApprovalNodes);

    return timesheetNodes;
  }

  /**
   * Calls the pv_login procedure and fills rootWbsNodes according to its integer code. A negative
   * code is an error. A positive code is used as a system_id to look up pk1 values in pkxref under
   * context "PVROOT". Zero means the returned comma-separated id string is parsed.
   */
  private static void loadRootWbsNodes(LDBEngine engine, String userId, Set<String> rootWbsNodes)
    throws Exception
  {
    try
    {
      int iUserId = Integer.parseInt(userId);

      // Parameter order follows the procedure: index 0 is the input user id, and indexes 1 to 3
      // are outputs typed VARCHAR, INTEGER and VARCHAR, read back after the call.
      PrmStoredProcParam[] psp = { new PrmStoredProcParam(Types.INTEGER, Integer.valueOf(iUserId)), new PrmStoredProcParam(Types.VARCHAR), new PrmStoredProcParam(Types.INTEGER), new PrmStoredProcParam(Types.VARCHAR) };

      engine.executeStatement("pv_login", psp);

      String sWbsIds = psp[1].getString();
      int iErrCode = psp[2].getInt();

      // A null id list becomes empty, so a zero code with no list adds no nodes rather than
      // failing in the tokenizer.
      if (sWbsIds == null)
      {
        sWbsIds = "";
      }

      if (iErrCode < 0)
      {
        String sMsg = psp[3].getString();

        throw new PhoenixException("Failed to load root WBS nodes for userid:" + iUserId + " with error:" + sMsg);
      }

      if (iErrCode > 0)
      {
        // For example, code 7 selects pk1 where system_id = 7 and context_name = 'PVROOT', and
        // each value is added through toString.
        PrmBindParam[] pbp = { new PrmBindParam(Types.INTEGER, iErrCode), new PrmBindParam(Types.VARCHAR, "PVROOT") };

        PrmRowSet prs = engine.executeSelect("select pk1 from pkxref where system_id = ? and context_name = ?", pbp);

        List vals = prs.getColumnValues(1);
        for (Object o : vals) {
          rootWbsNodes.add(o.toString());
        }
      }
      else
      {
        // StringTokenizer skips empty tokens, and trim drops spaces, so " 12, 15,,20" yields "12",
        // "15" and "20".
        StringTokenizer st = new StringTokenizer(sWbsIds, ",");
        while (st.hasMoreTokens())
        {
          String sId = st.nextToken();
          rootWbsNodes.add(sId.trim());
        }
      }

    }
    catch (Exception e)
    {
      // Every failure, including the PhoenixException thrown above for a negative code, is wrapped
      // again with this message.
      throw new PhoenixException("loadRootWbsNodesForLoginUser failed with error ", e);
    }
  }

  /**
   * Returns one map mixing two kinds of keys. OBS ids map to profile ids from userobs, and the
   * fixed keys PROFILE, OWNER, ACTIVITYOWNER, INVITED, TEAMMEMBER, TEAMMEMBERPROJECT, ROOTNODES
   * and ROOTOBSNODES map to a profile id or to sets of ids. On any exception the map filled so far
   * is returned.
   */
  private static Map<String, Object> loadUserPrivs(PRequest request, String dbId, String userId)
  {
    Map userData = new HashMap();

    LDBEngine engine = null;
    // User "0" gets emptyUserData without touching the database.
    if ("0".equals(userId)) {
      return emptyUserData();
    }
    try
    {
      // The engine uses a fresh transaction with no user and the session-override id; the
      // connection leased next is released in the finally block.
      engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(new PRequest(dbId, null, ObjectId.USESSION_OVERRIDE_ID), false, false));

      engine.leaseConnection(true);

      // A non-numeric userId makes Integer.valueOf throw here, which the catch below logs.
      PrmRowSet userObsRows = engine.executeSelect("select prof_id, obs_id, user_id from userobs where user_id=?", Types.INTEGER, Integer.valueOf(userId));

      int profIdCol = userObsRows.findColumn("prof_id");
      int obsIdCol = userObsRows.findColumn("OBS_ID");
      userObsRows.beforeFirst();
      while (userObsRows.next())
      {
        String profId = userObsRows.getString(profIdCol);
        // One entry per userobs row, keyed by OBS id; a repeated OBS id keeps the last profile
        // read.
        userData.put(userObsRows.getString(obsIdCol), profId);
      }
      userObsRows.close();
      // Measured before any fixed key is added, so hasObs reflects only userobs rows.
      boolean hasObs = userData.size() > 0;

      boolean superUser = false;
      PrmRowSet userRows = engine.executeSelect("select prof_id from users where user_id = ?", Types.INTEGER, Integer.valueOf(userId));

      int profIdCol2 = userRows.findColumn("prof_id");
      if (userRows.size() > 0)
      {
        userRows.first();

        String profId = userRows.getString(profIdCol2);

        if (profId != null)
        {
          userData.put("PROFILE", profId);

          // This may itself create and preload the cache for dbId. The "superuser" marker is added
          // by preloadCacheData when a profile's superuser_flag is Y.
          Collection profilePrivs = getServerUserPrivsCache(dbId).getProfilePrivs(profId);
          if (profilePrivs != null)
            superUser = profilePrivs.contains("superuser");
        }
      }
      userRows.close();

      // OWNER holds project-node WBS ids of projects whose rsrc_id belongs to a resource linked to
      // this user.
      PrmRowSet wbsRows = engine.executeSelect("select projwbs.wbs_id from projwbs, project, rsrc where projwbs.proj_id=project.proj_id and rsrc.rsrc_id=project.rsrc_id and projwbs.proj_node_flag = ? and rsrc.user_id=?", new PrmBindParam[] { new PrmBindParam(Types.CHAR, Character.valueOf('Y')), new PrmBindParam(Types.INTEGER, Integer.valueOf(userId)) });

      int wbsIdCol = wbsRows.findColumn("wbs_id");
      Set ownerWbsIds = new HashSet();
      wbsRows.beforeFirst();
      while (wbsRows.next())
      {
        ownerWbsIds.add(wbsRows.getString(wbsIdCol));
      }
      wbsRows.close();

      userData.put("OWNER", ownerWbsIds);

      // ACTIVITYOWNER holds project-node WBS ids of projects with a task the user is attached to
      // through taskuser.
      PrmRowSet activityOwnerRows = engine.executeSelect("select projwbs.wbs_id from projwbs, task, taskuser where projwbs.proj_id=task.proj_id and taskuser.task_id=task.task_id and projwbs.proj_node_flag = ? and taskuser.user_id=?", new PrmBindParam[] { new PrmBindParam(Types.CHAR, Character.valueOf('Y')), new PrmBindParam(Types.INTEGER, Integer.valueOf(userId)) });

      Set activityOwnerWbsIds = new HashSet();
      activityOwnerRows.beforeFirst();
      while (activityOwnerRows.next())
      {
        activityOwnerWbsIds.add(activityOwnerRows.getString(wbsIdCol));
      }
      activityOwnerRows.close();

      userData.put("ACTIVITYOWNER", activityOwnerWbsIds);

      // INVITED holds project nodes of projects the user has a workspace of type WT_PROJECT on.
      PrmRowSet invitedRows = engine.executeSelect("select distinct projwbs.wbs_id from projwbs, userwksp, workspace where userwksp.user_id=? and userwksp.workspace_id=workspace.workspace_id and workspace.workspace_type=? and userwksp.proj_id=projwbs.proj_id and projwbs.proj_node_flag = ?", new PrmBindParam[] { new PrmBindParam(Types.INTEGER, Integer.valueOf(userId)), new PrmBindParam(Types.VARCHAR, "WT_PROJECT"), new PrmBindParam(Types.CHAR, Character.valueOf('Y')) });

      int invitedWbsIdCol = invitedRows.findColumn("wbs_id");
      Set invitedWbsIds = new HashSet();

      invitedRows.beforeFirst();
      while (invitedRows.next())
      {
        invitedWbsIds.add(invitedRows.getString(invitedWbsIdCol));
      }
      invitedRows.close();

      userData.put("INVITED", invitedWbsIds);

      // TEAMMEMBER and TEAMMEMBERPROJECT accumulate across the task, taskrsrc and what-if queries
      // below; being sets, repeats across queries collapse.
      Set teamMemberWbsIds = new HashSet();
      Set teamMemberProjectIds = new HashSet();

      PrmRowSet teamRows = engine.executeSelect("select distinct projwbs.wbs_id,projwbs.proj_id from projwbs, rsrc, task where task.proj_id=projwbs.proj_id and projwbs.proj_node_flag = ? and task.rsrc_id=rsrc.rsrc_id and rsrc.user_id=?", new PrmBindParam[] { new PrmBindParam(Types.CHAR, Character.valueOf('Y')), new PrmBindParam(Types.INTEGER, Integer.valueOf(userId)) });

      int wbsIdCol5 = teamRows.findColumn("wbs_id");
      int projIdCol6 = teamRows.findColumn("proj_id");
      teamRows.beforeFirst();
      while (teamRows.next())
      {
        teamMemberWbsIds.add(teamRows.getString(wbsIdCol5));
        teamMemberProjectIds.add(teamRows.getString(projIdCol6));
      }
      teamRows.close();

      PrmRowSet taskRsrcRows = engine.executeSelect("select distinct projwbs.wbs_id,projwbs.proj_id from projwbs, rsrc, taskrsrc where taskrsrc.proj_id=projwbs.proj_id and projwbs.proj_node_flag = ? and taskrsrc.rsrc_id=rsrc.rsrc_id and rsrc.user_id=?", new PrmBindParam[] { new PrmBindParam(Types.CHAR, Character.valueOf('Y')), new PrmBindParam(Types.INTEGER, Integer.valueOf(userId)) });

      int wbsIdCol7 = taskRsrcRows.findColumn("wbs_id");
      int projIdCol8 = taskRsrcRows.findColumn("proj_id");
      taskRsrcRows.beforeFirst();
      while (taskRsrcRows.next())
      {
        teamMemberWbsIds.add(taskRsrcRows.getString(wbsIdCol7));
        teamMemberProjectIds.add(taskRsrcRows.getString(projIdCol8));
      }
      taskRsrcRows.close();

      // Users without OBS access who are not superusers still see what-if projects they are assigned to
      if (!hasObs)
      {
        if (!superUser)
        {
          PrmRowSet whatIfRows = engine.executeSelect("select distinct projwbs.wbs_id,projwbs.proj_id from projwbs, taskuser where projwbs.proj_node_flag = ? and projwbs.status_code = ? and projwbs.proj_id = taskuser.proj_id and taskuser.user_id = ?", new PrmBindParam[] { new PrmBindParam(Types.CHAR, Character.valueOf('Y')), new PrmBindParam(Types.VARCHAR, ProjectStatusCode.WHAT_IF.toString()), new PrmBindParam(Types.INTEGER, Integer.valueOf(userId)) });

          int wbsIdCol9 = whatIfRows.findColumn("wbs_id");
          int projIdCol10 = whatIfRows.findColumn("proj_id");
          whatIfRows.beforeFirst();
          while (whatIfRows.next())
          {
            teamMemberWbsIds.add(whatIfRows.getString(wbsIdCol9));
            teamMemberProjectIds.add(whatIfRows.getString(projIdCol10));
          }
          whatIfRows.close();
        }
      }userData.put("TEAMMEMBER", teamMemberWbsIds);
      userData.put("TEAMMEMBERPROJECT", teamMemberProjectIds);

      Set rootNodes = new HashSet();
      HashSet rootObsNodes = new HashSet();

      // Superusers get every project node without a parent, and ROOTOBSNODES stays empty for them.
      if (superUser)
      {
        PrmRowSet rootRows = engine.executeSelect("select wbs_id from projwbs where proj_node_flag='Y' and parent_wbs_id is null");

        int rootWbsIdCol = rootRows.findColumn("wbs_id");
        rootRows.beforeFirst();
        while (rootRows.next())
        {
          rootNodes.add(rootRows.getString(rootWbsIdCol));
        }
      }
      else {
        // Releases the leased connection before the procedure call runs through the same engine;
        // the finally block releases once more.
        engine.releaseConnection();
        loadRootWbsNodes(engine, userId, rootObsNodes);
        ServerWbsHierCache wbsHierCache = ServerWbsHierCache.getInstance(dbId);
        // The candidates are the union of OWNER, INVITED, the procedure's root nodes and
        // TEAMMEMBER, while ACTIVITYOWNER is not included. For example, a union {A, B, C} where
        // B's parent chain reaches A gives ROOTNODES {A, C}.
        Set candidateWbsIds = new HashSet();
        candidateWbsIds.addAll(ownerWbsIds);
        candidateWbsIds.addAll(invitedWbsIds);
        candidateWbsIds.addAll(rootObsNodes);
        candidateWbsIds.addAll(teamMemberWbsIds);
        filterRootNodes(request, candidateWbsIds, wbsHierCache, rootNodes);
      }
      userData.put("ROOTNODES", rootNodes);
      userData.put("ROOTOBSNODES", rootObsNodes);
    }
    catch (Exception e)
    {
      // The error is only logged, so callers get the partly filled map.
      LogMgrRegistry.getLogger2(ServerUserPrivsCache.class).error(e.getMessage(), e);
    } finally {
      try {
        if (engine != null)
          engine.releaseConnection();
      }
      catch (PhoenixException e) {
      }
    }
    return userData;
  }

  /**
   * Holds six empty sets: it includes ROOTFINNODES, which loadUserPrivs never sets, and omits
   * ACTIVITYOWNER, TEAMMEMBERPROJECT and PROFILE.
   */
  protected static Map<String, Object> emptyUserData()
  {
    Map userData = new HashMap();
    userData.put("OWNER", new HashSet());
    userData.put("INVITED", new HashSet());
    userData.put("TEAMMEMBER", new HashSet());
    userData.put("ROOTNODES", new HashSet());
    userData.put("ROOTOBSNODES", new HashSet());
    userData.put("ROOTFINNODES", new HashSet());
    return userData;
  }

  @Override
  protected Collection<String> loadRootResourceNodes(PRequest request, String userId)
  {
    // Holds either the marker "ALL_RESOURCE_NODES" or rsrc_id values from rsrcsec. On an exception
    // it is returned as filled so far, after a warning is logged.
    Set resourceNodes = new HashSet();

    if (isSuperUser(request, userId)) {
      resourceNodes.add("ALL_RESOURCE_NODES");
    }
    else {
      LDBEngine engine = null;
      try {
        engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(new PRequest(this.databaseId, null, ObjectId.USESSION_OVERRIDE_ID), false, false));

        engine.leaseConnection(true);

        // A row comes back only when all_rsrc_access_flag is Y, so no row means the user is
        // restricted to listed resources.
        PrmRowSet allAccessRows = engine.executeSelect("select all_rsrc_access_flag from users where all_rsrc_access_flag = ? and user_id = ?", new PrmBindParam[] { new PrmBindParam(Types.CHAR, Character.valueOf('Y')), new PrmBindParam(Types.INTEGER, Integer.valueOf(userId)) });

        allAccessRows.beforeFirst();
        if (!allAccessRows.next())
        {
          int rmSessionId = 0;
          int firstSessionId = 0;
          // Only sessions of the listed engine types are considered.
          PrmRowSet sessionRows = engine.executeSelect("select session_id,db_engine_type from usession where user_id = ? and db_engine_type in ('WU','TS','WEB_PM','WEB_RM','PM','INT_API','WS')", Types.INTEGER, Integer.valueOf(userId));

          // Prefer the first WEB_RM session, otherwise fall back to the first session found
          sessionRows.beforeFirst();
          // For example, rows (101, PM) then (102, WEB_RM) give firstSessionId 101 and rmSessionId
          // 102, and 102 is used. With no WEB_RM row, 101 is used, and with no rows at all the
          // population is skipped.
          while (sessionRows.next()) {
            if (firstSessionId == 0)
              firstSessionId = sessionRows.getInt(sessionRows.findColumn("session_id"));
            String engineType = sessionRows.getString(sessionRows.findColumn("db_engine_type"));
            if ((engineType == null) || (!engineType.equalsIgnoreCase("WEB_RM")))
              continue;
            rmSessionId = sessionRows.getInt(sessionRows.findColumn("session_id"));
            break;
          }

          if (rmSessionId == 0) {
            rmSessionId = firstSessionId;
          }
          if (rmSessionId != 0) {
            // databaseId must parse as an integer here.
            populateResourceList(Integer.parseInt(this.databaseId), rmSessionId, Integer.parseInt(userId));
            LogMgrRegistry.getLogger2(ServerUserPrivsCache.class).info("created upklist for session id =" + rmSessionId);
          }

          // The rsrcsec ids are read whether or not the population above ran.
          PrmRowSet rsrcRows = engine.executeSelect("select rsrc_id from rsrcsec where user_id = ?", Types.INTEGER, Integer.valueOf(userId));

          int rsrcIdCol = rsrcRows.findColumn("rsrc_id");
          rsrcRows.beforeFirst();
          while (rsrcRows.next()) {
            resourceNodes.add(rsrcRows.getString(rsrcIdCol));
          }
        }
        else
        {
          resourceNodes.add("ALL_RESOURCE_NODES");
        }
      }
      catch (Exception e) {
        LogMgrRegistry.getLogger2(ServerUserPrivsCache.class).warn(e.getMessage(), e);
      } finally {
        try {
          if (engine != null)
            engine.releaseConnection();
        }
        catch (PhoenixException e) {
        }
      }
    }
    return resourceNodes;
  }

  // Returns false if the caller now owns the session; otherwise waits for the owner to finish and returns true
  protected boolean claimSessionLock(int usessionId)
  {
    // The wait releases the monitor until releaseSessionLock calls notifyAll. The loop rechecks
    // because notifyAll also wakes threads waiting on other sessions. An interrupt ends the wait,
    // and the method still returns true.
    String sessionKey = Integer.toString(usessionId);
    synchronized (pendingSessions) {
      if (!pendingSessions.contains(sessionKey)) {
        pendingSessions.add(sessionKey);
        return false;
      }

      try {
        while (pendingSessions.contains(sessionKey)) {
          pendingSessions.wait();
        }
      }
      catch (InterruptedException e) {
      }
    }
    return true;
  }

  protected void populateResourceList(int dbId, int usessionId, int userId)
    throws PhoenixException
  {
    // True means another thread held this session, so this call returns without populating the
    // list itself.
    if (claimSessionLock(usessionId))
    {
      return;
    }
    try {
      // Runs as the given user with the session-override id, passing the session id as the only
      // argument.
      SpecialQueryHelper.populateResourceListForUser(new PRequest(String.valueOf(dbId), new ObjectId(userId), ObjectId.USESSION_OVERRIDE_ID), new Object[] { Integer.valueOf(usessionId) });
    }
    catch (Exception e)
    {
      throw new PhoenixException("populateUPKLISTBasedOnResourceSecurity:  Problem populating UPKLIST table", e);
    }
    finally {
      // Releasing in finally wakes waiters even when the population throws.
      releaseSessionLock(usessionId);
    }
  }

  protected void releaseSessionLock(int usessionId)
  {
    String sessionKey = Integer.toString(usessionId);
    synchronized (pendingSessions) {
      // Waiters are notified only when the key was actually held.
      if (pendingSessions.remove(sessionKey))
        pendingSessions.notifyAll();
    }
  }

  /**
   * Builds the profile-to-privileges map used by superuser checks. The *= outer join keeps
   * profiles that have no profpriv rows, and ORDER BY prof_id makes each profile's rows
   * consecutive so a single pass can group them.
   */
  private static UserPrivsCacheData preloadCacheData(String dbId)
  {
    UserPrivsCacheData data = new UserPrivsCacheData();
    LDBEngine engine = null;
    long startMillis = System.currentTimeMillis();
    try {
      engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(new PRequest(dbId, null, ObjectId.USESSION_OVERRIDE_ID), false, false));

      engine.leaseConnection(true);

      PrmRowSet profileRows = engine.executeSelect("select profile.prof_id, profile.superuser_flag, profpriv.priv_num from profpriv, profile where profile.prof_id *= profpriv.prof_id and (allow_flag=? or profpriv.prof_id is null or superuser_flag=?) order by profile.prof_id", new PrmBindParam[] { new PrmBindParam(Types.CHAR, Character.valueOf('Y')), new PrmBindParam(Types.CHAR, Character.valueOf('Y')) });

      // The starting value that the first row's prof_id is compared with, so that row opens a new
      // set.
      String lastProfileId = "-nomatch";
      int profIdCol = profileRows.findColumn("prof_id");
      int privNumCol = profileRows.findColumn("priv_num");
      int superuserCol = profileRows.findColumn("superuser_flag");
      profileRows.beforeFirst();
      Set privs = null;
      while (profileRows.next()) {
        String profId = profileRows.getString(profIdCol);
        // A new set starts whenever prof_id changes. For example, rows (1, N, 5), (1, N, 7), (2,
        // Y, null) give {1: {5, 7}, 2: {superuser}}.
        if (!profId.equals(lastProfileId)) {
          privs = new HashSet();
          data.profilePrivs.put(profId, privs);

          lastProfileId = profId;
          if (profileRows.getString(superuserCol).equalsIgnoreCase("Y"))
          {
            privs.add("superuser");
          }
        }

        String privNum = profileRows.getString(privNumCol);
        // wasNull refers to the priv_num just read, so outer-join rows with no privilege add
        // nothing.
        if (!profileRows.wasNull())
          privs.add(privNum);
      }
    }
    catch (Exception e) {
      // A failure is only logged, so the cache is still built from whatever data was read.
      LogMgrRegistry.getLogger2(ServerUserPrivsCache.class).warn(e.getMessage(), e);
    } finally {
      try {
        if (engine != null)
          engine.releaseConnection();
      }
      catch (PhoenixException e) {
      }
    }
    long endMillis = System.currentTimeMillis();
    // Elapsed time is traced at level 4.
    SystemFacadeFactory.getSystemFacade().traceMsg("UserPrivs Preload took: " + (endMillis - startMillis) + "ms", 4);

    return data;
  }

  public static UserPrivsCacheData getCacheData(String dbID) {
    // Creates and preloads the cache for dbID if it does not exist yet.
    return getServerUserPrivsCache(dbID).cacheData;
  }

  /**
   * Synchronizing on the database's DbInfo means concurrent first callers build a single instance;
   * the preload runs while the lock is held. One listener object is registered for all four
   * tables.
   */
  public static ServerUserPrivsCache getServerUserPrivsCache(String dbId)
  {
    DbInfo info = DbInfo.getDbInfo(dbId);
    synchronized (info)
    {
      ServerUserPrivsCache theCache = (ServerUserPrivsCache)info.getAttribute("USER_PRIVS_CACHE");

      if (theCache == null)
      {
        UserPrivsCacheData data = null;

        data = preloadCacheData(dbId);
        theCache = new ServerUserPrivsCache(dbId, data, true);

        info.setAttribute("USER_PRIVS_CACHE", theCache);

        UserPrivsTimestampListener listener = new UserPrivsTimestampListener();

        SubSystemFacadeFactory.getSubSystemFacade(dbId).addTimestampListener("profpriv", listener);
        SubSystemFacadeFactory.getSubSystemFacade(dbId).addTimestampListener("profile", listener);

        SubSystemFacadeFactory.getSubSystemFacade(dbId).addTimestampListener("userobs", listener);
        SubSystemFacadeFactory.getSubSystemFacade(dbId).addTimestampListener("users", listener);
      }

      return theCache;
    }
  }

  /**
   * Unless bAlways is true, a cache younger than 30000 ms is kept. For example, created at t, a
   * flush at t + 10 s does nothing and a flush at t + 45 s rebuilds. New data is loaded outside
   * the lock, and listeners are not registered again.
   */
  public static void flushCache(String dbID, boolean bAlways)
  {
    if (!bAlways) {
      // If no cache existed, this call creates a fresh one, so the flush returns here.
      if (getServerUserPrivsCache(dbID).cacheData.createdTimeMillis > System.currentTimeMillis() - 30000L)
      {
        return;
      }
    }
    UserPrivsCacheData data = null;

    data = preloadCacheData(dbID);
    ServerUserPrivsCache theCache = new ServerUserPrivsCache(dbID, data, true);
    DbInfo info = DbInfo.getDbInfo(dbID);
    synchronized (info)
    {
      ServerUserPrivsCache oldCache = (ServerUserPrivsCache)info.getAttribute("USER_PRIVS_CACHE");

      if (!bAlways) {
        // The age is checked again under the lock, so a cache installed by another thread during
        // the preload above is kept and the new data is discarded.
        if (oldCache.cacheData.createdTimeMillis > System.currentTimeMillis() - 30000L)
        {
          return;
        }
      }
      info.setAttribute("USER_PRIVS_CACHE", theCache);
    }
  }

  // Adds to output every node of tempSet that has no ancestor in tempSet
  private static Set<String> filterRootNodes(PRequest request, Set<String> tempSet, WbsHierarchyCache wbsCache, Set<String> output)
  {
    // The set's projects are loaded into the hierarchy cache first; the parent walk below then
    // reads the hierarchy through getParentWbsId.
    wbsCache.preloadProjects(request, tempSet);
    Iterator iter = tempSet.iterator();
    while (iter.hasNext())
    {
      String curId = (String)iter.next();
      String parentId = wbsCache.getParentWbsId(request, curId);
      boolean foundParent = false;
      // Walks ancestors until the top (null) and stops at the first one found in the set; the cost
      // grows with tree depth.
      while (parentId != null)
      {
        if (tempSet.contains(parentId))
        {
          foundParent = true;
          break;
        }

        parentId = wbsCache.getParentWbsId(request, parentId);
      }
      if (!foundParent)
      {
        output.add(curId);
      }
    }
    return output;
  }

  @Override
  public boolean userHasCodePriv(PRequest request, String privName, String boName, ObjectId id)
  {
    if (getServerUserPrivsCache(request.getDBID()).userHasGlobalPriv(request, request.getUserId().toString(), privName))
    {
      return true;
    }
    boolean secure = false;
    Object o = null;
    if (id == null)
    {
      return false;
    }
    try
    {
      String idValue;
      String sql;
      String prefix = "";
      if (ProjectCodeTypeDef.PROJECTCODETYPE_BO_NAME.equals(boName)) {
        sql = "select pcattype.super_flag SecureCodeFlag from pcattype where pcattype.proj_catg_type_id = ?";

        idValue = id.toString();
      }
      else if (ProjectCodeDef.PROJECTCODE_BO_NAME.equals(boName))
      {
        sql = "select pcattype.super_flag SecureCodeFlag from pcattype, pcatval where pcattype.proj_catg_type_id = pcatval.proj_catg_type_id and pcatval.proj_catg_id = ?";

        idValue = id.toString();
      }
      else if (ProjectProjectCodeDef.PROJECTPROJECTCODE_BO_NAME.equals(boName))
      {
        sql = "select pcattype.super_flag SecureCodeFlag from pcattype where pcattype.proj_catg_type_id = ?";

        // For the assignment objects the id is composite, and element 1 of its primary key objects
        // is used as the code type id.
        idValue = id.getPrimaryKeyObjects().get(1).toString();
      }
      else if (ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME.equals(boName))
      {
        sql = "select actvtype.super_flag SecureCodeFlag from actvtype where actvtype.actv_code_type_id = ?";

        idValue = id.toString();
      }
      else if (ActivityCodeDef.ACTIVITYCODE_BO_NAME.equals(boName))
      {
        sql = "select actvtype.super_flag SecureCodeFlag from actvtype, actvcode where actvtype.actv_code_type_id = actvcode.actv_code_type_id and actvcode.actv_code_id = ?";

        idValue = id.toString();
      }
      else if (ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME.equals(boName))
      {
        sql = "select actvtype.super_flag SecureCodeFlag from actvtype where actvtype.actv_code_type_id = ?";

        idValue = id.getPrimaryKeyObjects().get(1).toString();
      }
      else if (ResourceCodeTypeDef.RESOURCECODETYPE_BO_NAME.equals(boName))
      {
        sql = "select rcattype.super_flag SecureCodeFlag from rcattype where rcattype.rsrc_catg_type_id = ?";

        idValue = id.toString();
      }
      else if (ResourceCodeDef.RESOURCECODE_BO_NAME.equals(boName))
      {
        sql = "select rcattype.super_flag SecureCodeFlag from rcattype, rcatval where rcattype.rsrc_catg_type_id = rcatval.rsrc_catg_type_id and rcatval.rsrc_catg_id = ?";

        idValue = id.toString();
      }
      else if (ResourceResourceCodeDef.RESOURCERESOURCECODE_BO_NAME.equals(boName))
      {
        sql = "select rcattype.super_flag SecureCodeFlag from rcattype where rcattype.rsrc_catg_type_id = ?";

        idValue = id.getPrimaryKeyObjects().get(1).toString();
      }
      else if (UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_BO_NAME.equals(boName))
      {
        sql = "select udftype.super_flag SecureCodeFlag from udftype where udftype.udf_type_id = ?";

        idValue = id.toString();
      } else {
        if (!UserDefinedCodeDef.USERDEFINEDCODE_BO_NAME.equals(boName)) {
          // Business objects other than the listed code types are not restricted by this check.
          return true;
        }
        sql = "select udftype.super_flag SecureCodeFlag from udftype,udfcode where udftype.udf_type_id = udfcode.udf_type_id and udfcode.UDF_CODE_ID = ?";

        idValue = id.toString();
      }

      // The engine uses the caller's request; no connection is leased or released here.
      LDBEngine engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, false, false));

      // idValue must be numeric; otherwise the NumberFormatException is caught below and false is
      // returned.
      PrmRowSet flagRows = engine.executeSelect(sql, Types.INTEGER, Integer.valueOf(idValue));
      flagRows.beforeFirst();
      // With several rows the last one's flag wins; with none, secure stays false and access is
      // allowed.
      while (flagRows.next())
      {
        secure = "Y".equals(flagRows.getString("SecureCodeFlag"));
      }
      flagRows.close();
    }
    catch (SQLException e)
    {
      LogMgrRegistry.getLogger2(ServerUserPrivsCache.class).error("SecurityHelper.UserHasCodePriv:  " + e.getMessage(), e);

      return false;
    } catch (Exception e) {
      LogMgrRegistry.getLogger2(ServerUserPrivsCache.class).error(e.getMessage(), e);

      return false;
    }

    return !secure;
  }

  @Override
  protected boolean hasRootResourceList(String userId)
  {
    // This reads activityPrivsByUser for the user. A null, empty or "ALL_RESOURCE_NODES" entry
    // counts as having the list without any query.
    Collection resourceNodes = (Collection)this.cacheData.activityPrivsByUser.get(userId);

    boolean hasRows = false;
    if ((resourceNodes == null) || (resourceNodes.isEmpty()) || (resourceNodes.contains("ALL_RESOURCE_NODES")))
    {
      return true;
    }
    LDBEngine engine = null;
    try {
      engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(new PRequest(this.databaseId, null, ObjectId.USESSION_OVERRIDE_ID), false, false));

      engine.leaseConnection(true);

      // Otherwise the answer is true only when upklist already has a row for one of the user's
      // sessions; errors are logged and give false.
      PrmRowSet sessionRows = engine.executeSelect("select distinct session_id from upklist where session_id in(select session_id from usession where user_id=?)", new PrmBindParam[] { new PrmBindParam(Types.INTEGER, Integer.valueOf(userId)) });

      sessionRows.beforeFirst();
      hasRows = sessionRows.next();
    }
    catch (Exception e) {
      LogMgrRegistry.getLogger2(ServerUserPrivsCache.class).warn(e.getMessage(), e);
    } finally {
      try {
        if (engine != null)
          engine.releaseConnection();
      }
      catch (PhoenixException e) {
      }
    }
    return hasRows;
  }
}
