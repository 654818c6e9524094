/*
 * Holds the shared state behind the WBS hierarchy cache. Entries for individual WBS nodes and for
 * projects live in two unbounded concurrent maps. Each project's full hierarchy map lives in a
 * bounded policy cache, whose policy code and size limit come from system settings read in the
 * constructor. A separate map records which project each WBS belongs to, including the case where
 * it is known to have none.
 */
package com.pelsavia.bo.datacaches;

import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.cache.Cache;
import com.pelsavia.common.cache.PolicyBasedCache;
import com.pelsavia.common.cache.PolicyEnforcer;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Contains all data required to implement the WbsHierarchyCache.
 */
public class WbsHierCacheData implements Serializable
{
  
  /**
   * Inner class used to define all the required data to describe a WBS entry.
   */
  public static class WbsData implements Serializable {
    public String parentWbsId;
    public String shortName;
    public String projectOriginalId;
    public String obsId;
    public String statusCode;
    public boolean isProjectOrEps;
    public boolean isProjectMSPManaged;
  }
  
  /**
   * ConcurrentHashMap rejects null keys and values, so callers must pass non-null ids and data.
   */
  private final Map<String, WbsData> allWbsData = new ConcurrentHashMap<String, WbsData>();
  private final Map<String, WbsData> projectWbsData = new ConcurrentHashMap<String, WbsData>();
  /**
   * Only this cache is size-limited; entries are evicted according to the policy enforcer chosen
   * in the constructor.
   */
  private final Cache<String, Map<String, WbsData>> hierarchyCache;  
  /**
   * An empty string records a WBS known to have no project, because ConcurrentHashMap cannot hold
   * null.
   */
  private final Map<String, String> wbsProjectIds;
  
  public WbsHierCacheData() 
  {
    String policyCode = SystemFacadeFactory.getSystemFacade().getStringSetting(
    "Services.ProjectHierarchyCache.CachePolicy",
    "PRR");
    
    int cacheLimit = SystemFacadeFactory.getSystemFacade().getIntSetting(
        "Services.ProjectHierarchyCache.CacheLimit",
        5000);
    
    // A missing policy code is only logged; the value is still passed unchanged to the policy
    // factory below.
    if (policyCode == null || policyCode.length() == 0)
    {
      LogMgrRegistry.getLogger2(WbsHierCacheData.class).error("Unable to obtain policy enforcer defaulting to PRR");
    }
    else 
    {
      LogMgrRegistry.getLogger2(WbsHierCacheData.class).debug("Project hierarchy cache is using the policy "
        + policyCode + " with cache limit of " + cacheLimit);
    }
    
    PolicyEnforcer policyEnforcer = PolicyFactory.getPolicyEnforcer(policyCode, cacheLimit);
    
    // A null enforcer is only logged, and the cache is still built with it.
    if (policyEnforcer == null)
    {
      LogMgrRegistry.getLogger2(WbsHierCacheData.class).error("Cache policy enforcer is null");
    }
    
    hierarchyCache = new PolicyBasedCache<String, Map<String, WbsData>>(policyEnforcer);
    wbsProjectIds = new ConcurrentHashMap<String, String>();
  }
  
  /**
   * Logs the cache's state before and after its own audit, so any change made by the audit can be
   * compared.
   */
  public boolean audit()
  {
    LogMgrRegistry.getLogger2(WbsHierCacheData.class).
    info("Cache Representation prior audit : " + hierarchyCache.toString());
    
    boolean auditPassed = hierarchyCache.audit();
    
    LogMgrRegistry.getLogger2(WbsHierCacheData.class).
    info("Cache Representation after audit : " + hierarchyCache.toString());

    return auditPassed;
  }

  public Map<String, WbsData> getHierarchy(String projId)
  {
    return hierarchyCache.get(projId);
  }
  
  public Map<String, WbsData> removeHierarchy(String projId)
  {
    return hierarchyCache.remove(projId);
  }
  
  public void putHierarchy(String projId, Map<String, WbsData> hierarchy)
  {
    hierarchyCache.put(projId, hierarchy);
  }

  public WbsData getWbsData(String wbsId)
  {
    return allWbsData.get(wbsId);
  }

  public void putWbsData(String wbsId, WbsData data)
  {
    allWbsData.put(wbsId, data);
  }
  
  public WbsData removeWbsData(String wbsId)
  {
    return allWbsData.remove(wbsId);
  }

  public WbsData getProjectWbsData(String wbsId)
  {
    return projectWbsData.get(wbsId);
  }

  public void putProjectWbsData(String wbsId, WbsData data)
  {
    projectWbsData.put(wbsId, data);
  }

  public WbsData removeProjectWbsData(String wbsId)
  {
    return projectWbsData.remove(wbsId);
  }
  
  public void setCacheLimit(int max)
  {
    hierarchyCache.setLimit(max);
  }
  
  /**
   * True even for a WBS stored with no project, which lets callers tell "known, no project" from
   * "not yet loaded".
   */
  protected boolean hasProjectId( String wbsId )
  {
    if ( wbsId == null )
      throw new NullPointerException();

    return wbsProjectIds.containsKey( wbsId );
  }
  
  public void setWbsProjectId( String wbsId, String projId )
  {
    if ( wbsId == null )
      throw new NullPointerException();

    // A null project is stored as "" so that the WBS still counts as known.
    if ( projId == null )
      wbsProjectIds.put( wbsId, "" );
    else
      wbsProjectIds.put( wbsId, projId );
  }

  public String getWbsProjectId( String wbsId )
  {
    if ( wbsId == null )
      throw new NullPointerException();

    String projId = wbsProjectIds.get( wbsId );
    // Both a missing entry and the empty string give null, so hasProjectId is the only way to tell
    // the two apart.
    if ( projId != null && projId.length() > 0)
      return projId;

    return null;
  }

  public void removeWbsProjectId(String wbsId)
  {
    if (wbsId == null)
      throw new NullPointerException();

    wbsProjectIds.remove( wbsId );
  }
}
