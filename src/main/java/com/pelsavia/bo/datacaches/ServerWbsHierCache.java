/*
 * Keeps an in-memory copy of the WBS nodes of one database, built from joined PROJWBS and PROJECT
 * rows and held in a shared WbsHierCacheData. getInstance builds one cache per database. It
 * preloads every EPS node and every project root node, stores the cache as a DbInfo attribute and
 * registers a timestamp listener on the projwbs table. Per-project hierarchies load on demand
 * through loadHierarchy or in bulk through loadProjects. Both use the loadingProjects map as an
 * in-progress marker that other threads wait on. When projwbs changes, the listener either applies
 * updated and deleted rows through refresh or rebuilds everything through resetCache.
 */
package com.pelsavia.bo.datacaches;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.common.DbInfo;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.WbsHierCacheData.WbsData;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.OptimalRefreshDataSource;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.log.LogFactory;
import com.pelsavia.infr.perf.NormalCounterImpl;
import com.pelsavia.infr.srvcs.TimestampListener;

import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.sql.DataSource;

/**
 * ServerWbsHierCache is a subclass of {@link WbsHierarchyCache} that overrides the
 * proj node hierarchy methods to leverage DB operations for the underlying hierarchy data.
 */
public class ServerWbsHierCache extends WbsHierarchyCache
{

  /**
   * Create a cache for the given databaseId. Use {@link #getInstance(String)} to get the
   * shared instance per dbId.
   * 
   * @param databaseId the dbId to pull the table from.
   */
  public ServerWbsHierCache(String databaseId, WbsHierCacheData cacheData)
  {
    // Registers a hit counter and a miss counter with the system facade under localized names.
    // Every construction adds a new pair, including the one made by resetCache.
    super(cacheData);
    StringLocalizer strLocal = StringLocalizerFactory.getStringLocalizer(Locale
        .getDefault());
    hitCounter = new NormalCounterImpl(strLocal
        .getLocalString("perfcounter.wbscachehits"));
    missCounter = new NormalCounterImpl(strLocal
        .getLocalString("perfcounter.wbscachemisses"));

    SystemFacadeFactory.getSystemFacade().addCounter(hitCounter);
    SystemFacadeFactory.getSystemFacade().addCounter(missCounter);
    this.dbId = databaseId;
    // Maps a project id to the map a thread is currently filling for that project. An entry exists
    // only while a load of that project is in progress.
    loadingProjects = new Hashtable<String, Map<String, WbsData>>();
  }


  /**
   * Resolves one wbs id to its WbsData. A first query reads the node's own row. If that row is an
   * EPS or project node (proj_node_flag 'Y'), it is cached directly, and project_flag decides
   * between the project-node map and the general map. Otherwise the whole hierarchy of the owning
   * project is fetched and the node is looked up in it. Every failure is logged and yields null,
   * including a non-numeric wbsId rejected by Integer.valueOf.
   */
  @Override
  protected WbsData loadWbsData(PRequest request, String wbsId)
  {
    LDBEngine ldbEngine = null;
    try
    {
      // A null request is replaced by one for this database carrying the session override id, so
      // callers without a request still get a transaction.
      if (request == null)
      {
        request = new PRequest(dbId, null, ObjectId.USESSION_OVERRIDE_ID);
      }
      ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory
          .createPTransaction(request, false, false));

      // The leased connection is released in the finally block whether the lookup returns a node,
      // returns early or throws.
      ldbEngine.leaseConnection(true);

      // Query to look up PROJ_ID using some combination of PROJWBS and PROJECT columns
      // with the given wbsId. Include PROJWBS columns in case the wbsId is for an
      // Eps/Project node.
      PrmRowSet rowSet = ldbEngine.executeSelect("select wbs_id, "
          + "parent_wbs_id, wbs_short_name, obs_id, msp_managed_flag, "
          + "projwbs.proj_id, proj_node_flag, project_flag, project.ORIG_PROJ_ID, projwbs.status_code"
          + " from projwbs, project where projwbs.proj_id = project.proj_id "
          + " and projwbs.wbs_id = ?", Types.INTEGER,
          Integer.valueOf(wbsId));

      String projId = null;

      // Only the first matching row is inspected.
      rowSet.beforeFirst();
      if (rowSet.next())
      {
        String projNodeFlag = rowSet.getString("PROJ_NODE_FLAG");
        projId = rowSet.getString("PROJ_ID");

        // For an Eps/Project node, cache and return the data for the node itself.
        if ("Y".equals(projNodeFlag))
        {
          String obsId = rowSet.getString("OBS_ID");
          String parentWbsId = rowSet.getString("PARENT_WBS_ID");
          String origProjId = rowSet.getString("ORIG_PROJ_ID");
          String wbsShortName = rowSet.getString("WBS_SHORT_NAME");
          String mspFlag = rowSet.getString("MSP_MANAGED_FLAG");
          String projectFlag = rowSet.getString("PROJECT_FLAG");
          String projStatusCode = rowSet.getString("STATUS_CODE");

          WbsData wbsData = new WbsData();
          wbsData.obsId = obsId;
          wbsData.parentWbsId = parentWbsId;
          wbsData.projectOriginalId = origProjId;
          wbsData.shortName = wbsShortName;
          wbsData.isProjectOrEps = true;
          // A null MSP flag throws here, and the catch block below turns that into a null result.
          wbsData.isProjectMSPManaged = mspFlag.equals("Y") ? true : false;
          wbsData.statusCode = projStatusCode;

          if ("Y".equals(projectFlag))
          {
            cacheData.putProjectWbsData(wbsId, wbsData);
          } else
          {
            cacheData.putWbsData(wbsId, wbsData);
          }

          // The project-id mapping is recorded for both kinds of node, next to the data itself.
          cacheData.setWbsProjectId(wbsId, projId);
          return wbsData;
        }
      }

      // projId stays null only when no row matched the wbs id. A null project mapping is then
      // recorded for that id before null is returned.
      if (projId == null)
      {
        LogFactory.getLogger(ServerWbsHierCache.class).warn(
            "-->   Error:  couldn't get proj_id for wbs: " + wbsId);
        cacheData.setWbsProjectId(wbsId, (String) null);
        return null;
      }
      // An ordinary WBS node is not cached on its own. Its project's full hierarchy is read or
      // loaded through the inherited getProjectHierarchy, and the node is taken from that map by
      // id.
      Map<String, WbsData> hierarchy = getProjectHierarchy(request, projId, true);
      WbsData wbsData = hierarchy.get(wbsId);

      // A miss here means the project's hierarchy map holds no entry under this id, for example
      // when loadHierarchy stopped early or its query failed.
      if (wbsData == null)
      {
        LogFactory
            .getLogger(ServerWbsHierCache.class)
            .warn(
                "ServerWbsHierCache.loadProjectForWbs: Error, couldn't find Projwbs data for: "
                    + wbsId);
        return null;
      } else
      {
        return wbsData;
      }
    } catch (Exception exc)
    {
      // Any exception is logged with its message, and control falls through to the final return
      // null.
      LogFactory.getLogger(ServerWbsHierCache.class).warn(exc.getMessage(), exc);
    } finally
    {
      try
      {
        // ldbEngine is still null when creating the engine threw, so there is nothing to release.
        // A failure during the release itself is ignored.
        if (ldbEngine != null)
        {
          ldbEngine.releaseConnection();
        }
      } catch (PhoenixException exc1)
      {
      }
    }
    // Reached only after an exception was caught above.
    return null;
  }

  /**
   * Load the hierarchies for each of the given projIds in the database.
   * 
   * @param request the PRequest with necessary user sessionId, securityId info for the load.
   * @param projIds set of ObjectID as String for projects.
   */
  @Override
  public void loadProjects(PRequest request, Set<String> projIds)
  {
    // Bulk-loads several projects with a single query. newProjHiers keeps the maps this call
    // created, so the finally block can clean up exactly its own markers, including projects that
    // returned no rows.
    Map<String, Map<String, WbsData>> newProjHiers = new HashMap<String, Map<String, WbsData>>();
    LDBEngine ldbEngine = null;

    ConcurrentMap<String, WbsData> projectWbsHier;

    // All markers are installed under the loadingProjects lock before the query runs. Concurrent
    // loadHierarchy calls for these ids therefore find a marker and wait instead of querying. An
    // existing marker for an id is overwritten, not joined.
    synchronized (loadingProjects)
    {
      for (String s : projIds)
      {
        projectWbsHier = new ConcurrentHashMap<String, WbsData>()
        {
          /**
           * Override to report a count of elements with toString so debug log output is less
           * cluttered and more useful.
           * 
           * @see java.util.AbstractMap#toString()
           */
          @Override
          public String toString()
          {
            // Prints the map as its entry count only, so a hierarchy with 250 nodes logs as "250".
            return Integer.toString(super.size());
          }
        }; // end inner class def
        loadingProjects.put(s, projectWbsHier);
        newProjHiers.put(s, projectWbsHier);
      }
    }

    try
    {
      if (request == null)
      {
        request = new PRequest(dbId, null, ObjectId.USESSION_OVERRIDE_ID);
      }
      ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory
          .createPTransaction(request, false, false));
      ldbEngine.leaseConnection(true);
      PrmRowSet rs = ldbEngine.executeSelect("select projwbs.proj_id, projwbs.wbs_id, "
          + "projwbs.parent_wbs_id, projwbs.wbs_short_name, projwbs.obs_id, "
          + "projwbs.proj_node_flag, project.project_flag, project.msp_managed_flag, project.orig_proj_id, projwbs.status_code "
          + "from projwbs, project " + "where project.proj_id=projwbs.proj_id and "
          + SQLStatementUtil.getKeyORClause("projwbs.proj_id", projIds));

      // Column positions are resolved once, so each row below is read by index rather than by
      // name.
      int projIdIndex = rs.findColumn("proj_id");
      int wbsIdIndex = rs.findColumn("wbs_id");
      int obsIdIndex = rs.findColumn("obs_id");
      int parentWbsIdIndex = rs.findColumn("parent_wbs_id");
      int origProjIdIndex = rs.findColumn("orig_proj_id");
      int wbsShortNameIndex = rs.findColumn("wbs_short_name");
      int projNodeFlagIndex = rs.findColumn("proj_node_flag");
      int projectFlagIndex = rs.findColumn("project_flag");
      int mspFlagIndex = rs.findColumn("msp_managed_flag");
      int statusCodeIndex = rs.findColumn("status_code");

      rs.beforeFirst();
      while (rs.next())
      {
        String projId = rs.getString(projIdIndex);
        String wbsId = rs.getString(wbsIdIndex);
        String obsId = rs.getString(obsIdIndex);
        String wbsParentId = rs.getString(parentWbsIdIndex);
        String origProjId = rs.getString(origProjIdIndex);
        String wbsShortName = rs.getString(wbsShortNameIndex);
        String projNodeFlag = rs.getString(projNodeFlagIndex);
        String projectFlag = rs.getString(projectFlagIndex);
        String mspFlag = rs.getString(mspFlagIndex);
        String statusCode = rs.getString(statusCodeIndex);

        WbsData wbsData = new WbsData();
        wbsData.obsId = obsId;
        wbsData.parentWbsId = wbsParentId;
        wbsData.projectOriginalId = origProjId;
        wbsData.shortName = wbsShortName;
        wbsData.isProjectOrEps = projNodeFlag.equals("Y") ? true : false;
        wbsData.isProjectMSPManaged = mspFlag.equals("Y") ? true : false;
        wbsData.statusCode = statusCode;

        // The map is found by the proj_id text exactly as the row returns it.
        Map<String, WbsData> thisProjHier = newProjHiers.get(projId);

        // Rows whose project_flag is not 'Y' are also stored as standalone WBS entries. Every row,
        // whatever its flag, is still added to the project's hierarchy below.
        if (!projectFlag.equals("Y"))
        {
          cacheData.putWbsData(wbsId, wbsData);
          cacheData.setWbsProjectId(wbsId, projId);
        }

        // The hierarchy key is trimmed, while the cacheData mappings use the id as read. A padded
        // id such as "42 " is keyed "42" in the hierarchy.
        thisProjHier.put(wbsId.trim(), wbsData);
        cacheData.setWbsProjectId(wbsId, projId);
        // The hierarchy is published, its waiters woken and its marker removed as each row is
        // processed. This happens per row, not once per project after its last row.
        cacheData.putHierarchy(projId, thisProjHier);

        synchronized (thisProjHier)
        {
          thisProjHier.notifyAll();
        }
        loadingProjects.remove(projId);
      }
    } catch (Exception exc)
    {
      LogFactory.getLogger(ServerWbsHierCache.class).warn(exc.getMessage(), exc);
    } finally
    {
      // Runs for every project this call started, including those with no rows and those left
      // after a failure. remove(key, value) drops a marker only if it still maps to this call's
      // map, so a marker installed by a newer load is left in place. notifyAll then wakes any
      // thread waiting on the map.
      for (Map.Entry<String, Map<String, WbsData>> entry : newProjHiers.entrySet())
      {
        loadingProjects.remove(entry.getKey(), entry.getValue());
        synchronized (entry.getValue())
        {
          entry.getValue().notifyAll();
        }
      }
      try
      {
        if (ldbEngine != null)
        {
          ldbEngine.releaseConnection();
        }
      } catch (PhoenixException exc1)
      {
      }
    }
  }

  /**
   * Load the hierarchy for the given projId in the database.
   * 
   * @param request the PRequest with necessary user sessionId, securityId info for the load.
   * @param projId ObjectId as String for project.
   */
  @Override
  protected Map<String, WbsData> loadHierarchy(PRequest request, String projId)
  {
    // Loads one project's hierarchy so that only one thread queries for it at a time. The first
    // caller installs a marker map, queries, fills the map, publishes it and removes the marker. A
    // second caller that arrives meanwhile finds the marker, waits on the same map and returns it
    // once the marker is gone. Both callers end up holding the same map instance.
    Map<String, WbsData> projectWbsHier;
    boolean newMapCreated = false;


    synchronized (loadingProjects)
    {

      // Checking and installing the marker under one lock keeps two threads from both believing
      // they are the loader.
      projectWbsHier = loadingProjects.get(projId);

      if (projectWbsHier == null)
      {
        projectWbsHier = new ConcurrentHashMap<String, WbsData>()
        {
          /**
           * Override to report a count of elements with toString so debug log output is less
           * cluttered and more useful.
           * 
           * @see java.util.AbstractMap#toString()
           */
          @Override
          public String toString()
          {
            return Integer.toString(super.size());
          }
        }; // end inner class def
        loadingProjects.put(projId, projectWbsHier);
        newMapCreated = true;
      }
    }

    // Waiters loop until loadingProjects no longer maps projId to this exact map. Comparing
    // identity rather than testing for null also ends the wait if a different load has replaced
    // the marker. An interrupt ends the wait early, and the map is returned in whatever state it
    // has reached.
    if (!newMapCreated)
    {
      synchronized (projectWbsHier)
      {
        try
        {
          while (loadingProjects.get(projId) == projectWbsHier)
          {
            projectWbsHier.wait();
          }
        } catch (InterruptedException e1)
        {

        }
      }
    } else
    {
      // qTime starts one millisecond before startTime, so if the query throws, the traced query
      // time reads -1 ms.
      long startTime = System.currentTimeMillis();
      long qTime = startTime - 1;
      int numRecords = 0;

      LDBEngine ldbEngine = null;
      boolean queryFailed = false;

      try
      {
        if (request == null)
        {
          request = new PRequest(dbId, null, ObjectId.USESSION_OVERRIDE_ID);
        }
        ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory
            .createPTransaction(request, false, false));

        ldbEngine.leaseConnection(true);
        LogFactory.getLogger(ServerWbsHierCache.class).info(
            "ServerWbsHierCache: Loading project " + projId);
        PrmRowSet rs = ldbEngine.executeSelect("select projwbs.wbs_id, "
            + "projwbs.parent_wbs_id, projwbs.wbs_short_name, projwbs.obs_id, "
            + "projwbs.proj_node_flag, project.project_flag, project.msp_managed_flag, project.orig_proj_id, projwbs.status_code "
            + "from projwbs, project "
            + "where project.proj_id=projwbs.proj_id and projwbs.proj_id = ?",
            Types.INTEGER, projId);

        // reset the query timer.
        qTime = System.currentTimeMillis();
        // This row count is only traced below; it stays 0 when the query fails.
        numRecords = rs.size();

        // Column positions are resolved once for the per-row reads below.
        int wbsIdIndex = rs.findColumn("wbs_id");
        int obsIdIndex = rs.findColumn("obs_id");
        int parentWbsIdIndex = rs.findColumn("parent_wbs_id");
        int origProjIdIndex = rs.findColumn("orig_proj_id");
        int wbsShortNameIndex = rs.findColumn("wbs_short_name");
        int projNodeFlagIndex = rs.findColumn("proj_node_flag");
        int projectFlagIndex = rs.findColumn("project_flag");
        int mspFlagIndex = rs.findColumn("msp_managed_flag");
        int statusCodeIndex = rs.findColumn("status_code");

        rs.beforeFirst();
        while (rs.next())
        {
          String wbsId = rs.getString(wbsIdIndex);
          String obsId = rs.getString(obsIdIndex);
          String wbsParentId = rs.getString(parentWbsIdIndex);
          String origProjId = rs.getString(origProjIdIndex);
          String wbsShortName = rs.getString(wbsShortNameIndex);
          String projNodeFlag = rs.getString(projNodeFlagIndex);
          String projectFlag = rs.getString(projectFlagIndex);
          String mspFlag = rs.getString(mspFlagIndex);
          String statusCode = rs.getString(statusCodeIndex);
          WbsData wbsData = new WbsData();
          wbsData.obsId = obsId;
          wbsData.parentWbsId = wbsParentId;
          wbsData.projectOriginalId = origProjId;
          wbsData.shortName = wbsShortName;
          wbsData.isProjectOrEps = projNodeFlag.equals("Y") ? true : false;
          wbsData.isProjectMSPManaged = mspFlag.equals("Y") ? true : false;
          wbsData.statusCode = statusCode;

          // A row whose project_flag is not 'Y' ends the load immediately. That row is cached as a
          // standalone WBS entry, the marker is removed, waiters are woken, and the map is
          // returned without being published as a hierarchy. The finally block still releases the
          // connection on this path.
          if (!projectFlag.equals("Y"))
          {
            cacheData.putWbsData(wbsId, wbsData);
            cacheData.setWbsProjectId(wbsId, projId);
            loadingProjects.remove(projId);

            synchronized (projectWbsHier)
            {
              projectWbsHier.notifyAll();
              return projectWbsHier;
            }
          }else if("Y".equals(projNodeFlag))
          {
            cacheData.putProjectWbsData(wbsId.trim(), wbsData);
          }
          // Every project row, including the root node, enters the hierarchy under its trimmed id.
          // The cacheData project mapping uses the id as read.
          projectWbsHier.put(wbsId.trim(), wbsData);
          cacheData.setWbsProjectId(wbsId, projId);

        }


      } catch (Exception exc)
      {
        // Marks the load as failed so the partly filled map is not published below. The marker is
        // still removed and waiters are still woken.
        queryFailed = true;
        LogFactory.getLogger(ServerWbsHierCache.class).warn(exc.getMessage(), exc);
      } finally
      {
        try
        {
          if (ldbEngine != null)
          {
            ldbEngine.releaseConnection();
          }
        } catch (PhoenixException exc1)
        {
        }
      }
      long endTime = System.currentTimeMillis();

      // Traced at level 4: the query time, the total load time and the row count of this load.
      SystemFacadeFactory.getSystemFacade().traceMsg(
          "WbsHierarchy: Time to query Project Hier: " + (qTime - startTime) + "ms",
          4);
      SystemFacadeFactory.getSystemFacade().traceMsg(
          "WbsHierarchy: Time to load Project Hier: " + (endTime - startTime) + "ms",
          4);
      SystemFacadeFactory.getSystemFacade().traceMsg(
          "WbsHierarchy: NumRecords: " + numRecords, 4);

      // Publish a complete hierarchy before removing the loading marker. A caller arriving in
      // between then finds the cached copy, not a missing entry.
      if (!queryFailed)
      {
        cacheData.putHierarchy(projId, projectWbsHier);
      }
      loadingProjects.remove(projId);

      // Wake threads blocked in the wait loop above. They stop waiting once the loading marker
      // is removed.
      synchronized (projectWbsHier)
      {
        projectWbsHier.notifyAll();
      }
    }
    return projectWbsHier;
  }

  /**
   * Get the {@link WbsHierCacheData} for the given database.
   * 
   * @param dbId the database id to get the data for.
   * 
   * @return the WbsHierCacheData for dbId.
   */
  public static WbsHierCacheData getCacheData(String dbId)
  {
    // Calling this creates and fully preloads the cache if dbId has none yet.
    return getInstance(dbId).cacheData;
  }

  /**
   * Get the ServerWbsHierCache for the given database. If one has not been created, the db will be
   * queried and the content will be loaded before returning. Afterwards hierarchy reloads will be
   * driven by timestamp changes on the PROJWBS table.
   * 
   * @param dbId database id.
   * 
   * @return ServerWbsHierCache for the given database id.
   */
  public static ServerWbsHierCache getInstance(String dbId)
  {
    // Double-checked creation. A first unsynchronized read serves the common case, and a second
    // read under the DbInfo lock keeps two threads from both building and registering a cache. The
    // projwbs listener is added only on this creation path.
    DbInfo dbInfo = DbInfo.getDbInfo(dbId);
    ServerWbsHierCache theCache = (ServerWbsHierCache) dbInfo
        .getAttribute("WBS_HEIR_CACHE");
    if (theCache == null)
    {
      synchronized (dbInfo)
      {
        theCache = (ServerWbsHierCache) dbInfo.getAttribute("WBS_HEIR_CACHE");
        if (theCache == null)
        {
          WbsHierCacheData cacheData = loadCacheData(dbId);
          theCache = new ServerWbsHierCache(dbId, cacheData);
          dbInfo.setAttribute("WBS_HEIR_CACHE", theCache);
          WbsHierTimestampListener listener = new WbsHierTimestampListener();

          SubSystemFacadeFactory.getSubSystemFacade(dbId).addTimestampListener("projwbs",
              listener);
        }
      }

    }
    return theCache;
  }

  /**
   * Replaces the instance stored for dbId with a freshly preloaded one, under the same DbInfo lock
   * that getInstance uses. No listener is added here; the one registered by getInstance keeps
   * calling back for this database. Anyone still holding the previous instance keeps seeing that
   * instance's own cacheData.
   */
  public static void resetCache(String dbId)
  {
    DbInfo dbInfo = DbInfo.getDbInfo(dbId);
    synchronized (dbInfo)
    {
      WbsHierCacheData cacheData = loadCacheData(dbId);
      ServerWbsHierCache theCache = new ServerWbsHierCache(dbId, cacheData);
      dbInfo.setAttribute("WBS_HEIR_CACHE", theCache);
    }
  }

  /**
   * Builds a new WbsHierCacheData holding the EPS nodes first and then the project root nodes. No
   * per-project hierarchy is loaded here. Each loader catches and logs its own errors, so a failed
   * query leaves its part empty instead of stopping creation.
   */
  private static WbsHierCacheData loadCacheData(String dbId)
  {
    SystemFacadeFactory.getSystemFacade().traceMsg(
        "WbsHierarchy: Initializing WBS Hierarchy: ", 4);
    WbsHierCacheData newCacheData = new WbsHierCacheData();
    loadEpsNodes(dbId, newCacheData);
    loadProjectNodes(dbId, newCacheData);
    return newCacheData;
  }

  /**
   * Incremental update from a single point in time. Rows updated after refreshStartPoint are
   * applied first, then rows recorded as deleted after that point are removed. This instance's
   * cacheData is changed in place.
   */
  static void refresh(String dbId, Timestamp refreshStartPoint)
  {
    WbsHierCacheData cacheData = getCacheData(dbId);
    SystemFacadeFactory.getSystemFacade().traceMsg(
        "WbsHierarchy: Refreshing WBS Hierarchy: ", 4);
    applyUpdatedWbs(dbId, cacheData, refreshStartPoint);
    removeDeletedWbs(dbId, cacheData, refreshStartPoint);
  }


  /**
   * Routes one changed row to the store that matches its kind. An EPS node goes only to the
   * general map. A project root node goes to the project-node map and, if loaded, to its project's
   * hierarchy. Any other node goes only to its project's hierarchy, and only if that hierarchy is
   * loaded.
   */
  private static void putWbsData(String wbsId, String projId,
      WbsHierCacheData cacheData, WbsData wbsData, boolean isEPSOrProjNode,
      boolean isProjectNode)
  {
    if (isEPSOrProjNode)
    {
      cacheData.putWbsData(wbsId, wbsData);
      cacheData.setWbsProjectId(wbsId, projId);
    } else
    {
      if (isProjectNode)
      {
        cacheData.putProjectWbsData(wbsId, wbsData);
        cacheData.setWbsProjectId(wbsId, projId);
      }

      // An unloaded project is skipped, because loadHierarchy reads its rows from the database
      // when the project is next requested.
      Map<String, WbsData> wbsHier = cacheData.getHierarchy(projId);
      if (wbsHier != null)
      {
        wbsHier.put(wbsId, wbsData);
        cacheData.setWbsProjectId(wbsId, projId);
      }
    }
  }

  /**
   * Undoes putWbsData for one id. An id found in the general map is treated as an EPS node and
   * removed from it together with its project mapping. Otherwise the id is removed from the
   * project-node map, and from the hierarchy named by its project mapping. An id with neither a
   * general entry nor a mapping is left untouched.
   */
  private static void removeWbsData(String wbsId, WbsHierCacheData cacheData)
  {
    if (cacheData.getWbsData(wbsId) != null)
    {
      cacheData.removeWbsData(wbsId);
      cacheData.removeWbsProjectId(wbsId);
    } else
    {
      if (cacheData.getProjectWbsData(wbsId) != null)
      {
        cacheData.removeProjectWbsData(wbsId);
      }

      String projId = cacheData.getWbsProjectId(wbsId);
      if (projId != null)
      {
        Map<String, WbsData> wbsHier = cacheData.getHierarchy(projId);
        if (wbsHier != null)
        {
          wbsHier.remove(wbsId);
        }
        cacheData.removeWbsProjectId(wbsId);
      }
    }
  }

  /**
   * Reads the ids of PROJWBS rows that REFRDEL records as deleted after refreshStartPoint, and
   * removes each one from the cache. A failure part-way leaves some of those ids removed and
   * others still cached, which the logged error reports as possible corruption.
   */
  private static void removeDeletedWbs(String dbId, WbsHierCacheData cacheData,
      Timestamp refreshStartPoint)
  {
    long startTime = System.currentTimeMillis();
    long qTime = startTime - 1;
    int numRecords = 0;
    LDBEngine ldbEngine = null;
    try
    {
      ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory
          .createPTransaction(new PRequest(dbId, null,
              ObjectId.USESSION_OVERRIDE_ID), false, false));

      ldbEngine.leaseConnection(true);
      PrmRowSet rowSet = null;

      // The date comparison is written in the format DBDateFormatter gives for this engine's
      // database type. refreshStartPoint is bound to it as a DATE parameter.
      rowSet = ldbEngine.executeSelect("select pk1 from refrdel where table_name = 'PROJWBS'"
          + " and delete_date > "
          + DBDateFormatter.getDBDateFormat(ldbEngine.getDBType()), Types.DATE,
          refreshStartPoint);
      qTime = System.currentTimeMillis();
      numRecords = rowSet.size();
      int pkIndex = rowSet.findColumn("pk1");

      rowSet.beforeFirst();
      while (rowSet.next())
      {
        // pk1 is used as the wbs id exactly as read, without trimming.
        String wbsId = rowSet.getString(pkIndex);
        removeWbsData(wbsId, cacheData);
      }
    } catch (Exception exc)
    {
      LogFactory
          .getLogger(ServerWbsHierCache.class)
          .error(
              "Possible corruption of in memory wbs hierarchy cache detected", exc);
    } finally
    {
      try
      {
        if (ldbEngine != null)
        {
          ldbEngine.releaseConnection();
        }
      } catch (PhoenixException exc1)
      {
      }
    }
    long endTime = System.currentTimeMillis();

    SystemFacadeFactory.getSystemFacade().traceMsg(
        "WbsHierarchy Deleted Records: Time to query REFRDEL about Projwbs: "
            + (qTime - startTime) + "ms", 4);
    SystemFacadeFactory.getSystemFacade().traceMsg(
        "WbsHierarchy Deleted Records: Time to load REFRDEL: " + (endTime - startTime)
            + "ms", 4);
    SystemFacadeFactory.getSystemFacade().traceMsg(
        "WbsHierarchy Potential Deleted Records: NumRecords: " + numRecords,
        4);
  }
  /**
   * Preloads every EPS node, meaning rows with proj_node_flag 'Y' whose project_flag is not 'Y'.
   * Each node enters the general map under its trimmed id, and its project mapping is set under
   * the id as read.
   */
  private static void loadEpsNodes(String dbId, WbsHierCacheData wbsHier)
  {
    long startTime = System.currentTimeMillis();
    long qTime = startTime - 1;
    int numRecords = 0;
    LDBEngine ldbEngine = null;
    try
    {
      ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory
          .createPTransaction(new PRequest(dbId, null,
              ObjectId.USESSION_OVERRIDE_ID), false, false));

      ldbEngine.leaseConnection(true);
      PrmRowSet rowSet = null;

      rowSet = ldbEngine.executeSelect("select wbs_id, "
          + "parent_wbs_id, wbs_short_name, obs_id, msp_managed_flag, "
          + "projwbs.proj_id, project.orig_proj_id, projwbs.status_code "
          + "from projwbs, project " + "where projwbs.proj_id = project.proj_id and "
          + "proj_node_flag='Y' and project_flag<>'Y'");

      // reset the query timer.
      qTime = System.currentTimeMillis();
      numRecords = rowSet.size();

      int wbsIdIndex = rowSet.findColumn("wbs_id");
      int obsIdIndex = rowSet.findColumn("obs_id");
      int parentWbsIdIndex = rowSet.findColumn("parent_wbs_id");
      int origProjIdIndex = rowSet.findColumn("orig_proj_id");
      int wbsShortNameIndex = rowSet.findColumn("wbs_short_name");
      int recentProjIdIndex = rowSet.findColumn("proj_id");
      int mspFlagIndex = rowSet.findColumn("msp_managed_flag");
      int statusCodeIndex = rowSet.findColumn("status_code");

      rowSet.beforeFirst();
      while (rowSet.next())
      {
        String pkId = rowSet.getString(wbsIdIndex);
        String obsIdStr = rowSet.getString(obsIdIndex);
        String wbsParentIdStr = rowSet.getString(parentWbsIdIndex);
        String origProjId = rowSet.getString(origProjIdIndex);
        String wbsShortName = rowSet.getString(wbsShortNameIndex);
        String recentProjId = rowSet.getString(recentProjIdIndex);
        String mspFlag = rowSet.getString(mspFlagIndex);
        String statusCode = rowSet.getString(statusCodeIndex);
        WbsData wbsData = new WbsData();
        wbsData.obsId = obsIdStr;
        wbsData.parentWbsId = wbsParentIdStr;
        wbsData.projectOriginalId = origProjId;
        wbsData.shortName = wbsShortName;
        // All the following entries represent Projects or EPS only.
        wbsData.isProjectOrEps = true;
        wbsData.isProjectMSPManaged = mspFlag.equals("Y") ? true : false;
        wbsData.statusCode = statusCode;
        wbsHier.putWbsData(pkId.trim(), wbsData);
        wbsHier.setWbsProjectId(pkId, recentProjId);
      }
    } catch (Exception exc)
    {
      LogFactory.getLogger(ServerWbsHierCache.class).warn(exc.getMessage(), exc);
    } finally
    {
      try
      {
        if (ldbEngine != null)
        {
          ldbEngine.releaseConnection();
        }
      } catch (PhoenixException exc1)
      {
      }
    }
    long endTime = System.currentTimeMillis();
    // Add some logging to mark the load time for this table.
    SystemFacadeFactory.getSystemFacade().traceMsg(
        "WbsHierarchy: Time to query Wbs Hier: " + (qTime - startTime) + "ms",
        4);
    SystemFacadeFactory.getSystemFacade().traceMsg(
        "WbsHierarchy: Time to load Wbs Hier: " + (endTime - startTime) + "ms",
        4);
    SystemFacadeFactory.getSystemFacade().traceMsg(
        "WbsHierarchy: NumRecords: " + numRecords, 4);

  }
  /**
   * Preloads every project root node (proj_node_flag 'Y', project_flag 'Y') into the project-node
   * map under its trimmed id. The project mapping is set under the id as read.
   */
  private static void loadProjectNodes(String dbId, WbsHierCacheData wbsHier)
  {
    long startTime = System.currentTimeMillis();
    long qTime = startTime - 1;
    int numRecords = 0;
    LDBEngine ldbEngine = null;
    try
    {
      ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory
          .createPTransaction(new PRequest(dbId, null,
              ObjectId.USESSION_OVERRIDE_ID), false, false));

      ldbEngine.leaseConnection(true);
      PrmRowSet rowSet = null;

      rowSet = ldbEngine.executeSelect("select wbs_id, "
          + "parent_wbs_id, wbs_short_name, obs_id, msp_managed_flag, "
          + "projwbs.proj_id, project.ORIG_PROJ_ID, projwbs.status_code from PROJWBS, PROJECT "
          + "where projwbs.proj_id = project.proj_id and "
          + "proj_node_flag='Y' and project_flag='Y'");

      // reset the query timer.
      qTime = System.currentTimeMillis();
      numRecords = rowSet.size();

      int wbsIdIndex = rowSet.findColumn("WBS_ID");
      int obsIdIndex = rowSet.findColumn("OBS_ID");
      int parentWbsIdIndex = rowSet.findColumn("PARENT_WBS_ID");
      int origProjIdIndex = rowSet.findColumn("ORIG_PROJ_ID");
      int wbsShortNameIndex = rowSet.findColumn("WBS_SHORT_NAME");
      int recentProjIdIndex = rowSet.findColumn("PROJ_ID");
      int mspFlagIndex = rowSet.findColumn("MSP_MANAGED_FLAG");
      int statusCodeIndex = rowSet.findColumn("STATUS_CODE");
      rowSet.beforeFirst();
      while (rowSet.next())
      {
        String pkId = rowSet.getString(wbsIdIndex);
        String obsIdStr = rowSet.getString(obsIdIndex);
        String wbsParentIdStr = rowSet.getString(parentWbsIdIndex);
        String origProjId = rowSet.getString(origProjIdIndex);
        String wbsShortName = rowSet.getString(wbsShortNameIndex);
        String recentProjId = rowSet.getString(recentProjIdIndex);
        String mspFlag = rowSet.getString(mspFlagIndex);
        String statusCode = rowSet.getString(statusCodeIndex);
        WbsData wbsData = new WbsData();
        wbsData.obsId = obsIdStr;
        wbsData.parentWbsId = wbsParentIdStr;
        wbsData.projectOriginalId = origProjId;
        wbsData.shortName = wbsShortName;
        // All the following entries represent Projects or EPS only.
        wbsData.isProjectOrEps = true;
        wbsData.isProjectMSPManaged = mspFlag.equals("Y") ? true : false;
        wbsData.statusCode = statusCode;
        wbsHier.putProjectWbsData(pkId.trim(), wbsData);
        wbsHier.setWbsProjectId(pkId, recentProjId);
      }
    } catch (Exception exc)
    {
      LogFactory.getLogger(ServerWbsHierCache.class).warn(exc.getMessage(), exc);
    } finally
    {
      try
      {
        if (ldbEngine != null)
        {
          ldbEngine.releaseConnection();
        }
      } catch (PhoenixException exc1)
      {
      }
    }
    long endTime = System.currentTimeMillis();
    // Add some logging to mark the load time for this table.
    SystemFacadeFactory.getSystemFacade().traceMsg(
        "WbsHierarchy: Time to query Wbs Hier: " + (qTime - startTime) + "ms",
        4);
    SystemFacadeFactory.getSystemFacade().traceMsg(
        "WbsHierarchy: Time to load Wbs Hier: " + (endTime - startTime) + "ms",
        4);
    SystemFacadeFactory.getSystemFacade().traceMsg(
        "WbsHierarchy: NumRecords: " + numRecords, 4);

  }

  /**
   * Re-reads every PROJWBS row updated after refreshStartPoint and hands each one to putWbsData.
   * An update therefore replaces the cached WbsData object rather than changing it.
   */
  private static void applyUpdatedWbs(String dbId, WbsHierCacheData cacheData,
      Timestamp refreshStartPoint)
  {
    long startTime = System.currentTimeMillis();
    long qTime = startTime - 1;
    int numRecords = 0;
    LDBEngine ldbEngine = null;
    try
    {
      ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory
          .createPTransaction(new PRequest(dbId, null,
              ObjectId.USESSION_OVERRIDE_ID), false, false));

      ldbEngine.leaseConnection(true);
      PrmRowSet rowSet = null;

      rowSet = ldbEngine.executeSelect("select wbs_id, "
          + "parent_wbs_id, wbs_short_name, obs_id, msp_managed_flag, "
          + "projwbs.proj_id, proj_node_flag, project_flag, project.orig_proj_id, projwbs.status_code"
          + " from projwbs, project where projwbs.proj_id = project.proj_id "
          + " and projwbs.update_date > "
          + DBDateFormatter.getDBDateFormat(ldbEngine.getDBType()), Types.DATE,
          refreshStartPoint);
      qTime = System.currentTimeMillis();
      numRecords = rowSet.size();

      int wbsIdIndex = rowSet.findColumn("wbs_id");
      int obsIdIndex = rowSet.findColumn("obs_id");
      int parentWbsIdIndex = rowSet.findColumn("parent_wbs_id");
      int origProjIdIndex = rowSet.findColumn("orig_proj_id");
      int wbsShortNameIndex = rowSet.findColumn("wbs_short_name");
      int recentProjIdIndex = rowSet.findColumn("proj_id");
      int mspFlagIndex = rowSet.findColumn("msp_managed_flag");
      int projNodeFlagIndex = rowSet.findColumn("proj_node_flag");
      int projectFlagIndex = rowSet.findColumn("project_flag");
      int statusCodeIndex = rowSet.findColumn("status_code");

      rowSet.beforeFirst();
      while (rowSet.next())
      {
        // The id is trimmed before routing, so updates replace entries stored under the trimmed
        // keys that the loaders use.
        String pkId = rowSet.getString(wbsIdIndex).trim();
        String obsIdStr = rowSet.getString(obsIdIndex);
        String wbsParentIdStr = rowSet.getString(parentWbsIdIndex);
        String origProjId = rowSet.getString(origProjIdIndex);
        String wbsShortName = rowSet.getString(wbsShortNameIndex);
        String recentProjId = rowSet.getString(recentProjIdIndex);
        String mspFlag = rowSet.getString(mspFlagIndex);
        String isProjNode = rowSet.getString(projNodeFlagIndex);
        String isProject = rowSet.getString(projectFlagIndex);
        String statusCode = rowSet.getString(statusCodeIndex);

        WbsData wbsData = new WbsData();

        wbsData.obsId = obsIdStr;
        wbsData.parentWbsId = wbsParentIdStr;
        wbsData.projectOriginalId = origProjId;
        wbsData.shortName = wbsShortName;
        wbsData.isProjectOrEps = isProjNode.equals("Y");
        wbsData.isProjectMSPManaged = mspFlag.equals("Y") ? true : false;
        wbsData.statusCode = statusCode;

        boolean isProjectNode = isProjNode.equals("Y");

        // Example: flags Y/N mark an EPS node and go to the general map. Flags Y/Y mark a project
        // root, which goes to the project-node map and to its loaded hierarchy. A proj_node_flag
        // of N goes only to an already loaded hierarchy.
        if (isProjectNode && (!isProject.equals("Y")))
        {
          putWbsData(pkId, recentProjId, cacheData, wbsData, true, isProjectNode);
        } else
        {
          putWbsData(pkId, recentProjId, cacheData, wbsData, false, isProjectNode);
        }
      }
    } catch (Exception exc)
    {
      LogFactory.getLogger(ServerWbsHierCache.class).warn(exc.getMessage(), exc);
    } finally
    {
      try
      {
        if (ldbEngine != null)
        {
          ldbEngine.releaseConnection();
        }
      } catch (PhoenixException exc1)
      {
      }
    }

    long endTime = System.currentTimeMillis();
    // Add some logging to mark the load time for this table.
    SystemFacadeFactory.getSystemFacade().traceMsg(
        "WbsHierarchy: Time to query Wbs Hier: " + (qTime - startTime) + "ms",
        4);
    SystemFacadeFactory.getSystemFacade().traceMsg(
        "WbsHierarchy: Time to load Wbs Hier: " + (endTime - startTime) + "ms",
        4);
    SystemFacadeFactory.getSystemFacade().traceMsg(
        "WbsHierarchy: NumRecords: " + numRecords, 4);
  }

  /**
   * Delegates to cacheData.audit. What counts as loaded is decided by WbsHierCacheData.
   */
  public boolean isLoaded()
  {
    return cacheData.audit();
  }

  /**
   * Only hands the limit to cacheData, which decides how it is enforced.
   */
  public void setCacheSize(int maxNumberLoaded)
  {
    cacheData.setCacheLimit(maxNumberLoaded);
  }

  /**
   * Registered on the projwbs table by getInstance. Each reported change either refreshes the
   * current cache incrementally or replaces it with a newly loaded one.
   */
  static class WbsHierTimestampListener implements TimestampListener
  {
    /**
     * @see com.pelsavia.infr.srvcs.TimestampListener#timestampChanged(java.lang.String,
     *      java.lang.String, java.lang.Integer, int, java.sql.Timestamp)
     */
    @Override
    public void timestampChanged(String dbid, String tablename, Integer recordIdInt,
        int eventId, Timestamp timestamp)
    {
      // Stays false when the data source is not an OptimalRefreshDataSource or when looking it up
      // throws, so both of those cases fall back to a full reset.
      boolean withOptimalRefresh = false;
      OptimalRefreshDataSource optimalRefreshDS = null;

      try
      {
        DataSource ds = SystemFacadeFactory.getSystemFacade().getDataSource(dbid);
        if (ds instanceof OptimalRefreshDataSource)
        {
          optimalRefreshDS = (OptimalRefreshDataSource) ds;
          withOptimalRefresh = optimalRefreshDS.getOptimalRefresh();

        }
      } catch (Exception exc)
      {
        LogFactory.getLogger(WbsHierTimestampListener.class).error(
            "Error in WbsHierTimestampListener.timestampchanged", exc);
      }

      if (withOptimalRefresh)
      {
        // The event's timestamp becomes the lower bound of both the update query and the delete
        // query. The table name, record id and event id are not used.
        refresh(dbid, timestamp);
      } else
      {
        // Without optimal refresh the whole cache is rebuilt.
        ServerWbsHierCache.resetCache(dbid);
      }

    }
  }


  /** Database Id. */
  private final String dbId;

  /**
   * Its own lock guards the check-then-put steps in loadHierarchy and loadProjects. Hashtable's
   * built-in synchronization covers the single get and remove calls made outside those blocks.
   * Each value map also serves as the monitor that waiters block on and loaders notify.
   */
  private final Hashtable<String, Map<String, WbsData>> loadingProjects;
}
