package com.pelsavia.bo.datacaches;

import com.pelsavia.bo.common.PRequest;
import com.pelsavia.common.value.ObjectId;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Set;

/**
 * Stand-in security cache for when caches are deprecated. Lookups return
 * nothing, while <code>getInstance</code>, <code>shutdown</code> and
 * <code>fetchSecurityMap</code> throw a RuntimeException.
 */
public class UnavailableCache extends AbstractWbsSecurityCache
{
  /**
   * Never assigned in this class, so getInstance always throws.
   */
  private static UnavailableCache instance = null;
  private static Object instanceLock = new Object();

  /**
   * Creates the cache for the database id "0".
   *
   * @param cacheIndexData passed to the super class
   * @param clearOnIOError passed to the super class
   */
  private UnavailableCache(CacheIndexData cacheIndexData, boolean clearOnIOError)
  {
    // Bound to database id "0" regardless of any real database.
    super("0",cacheIndexData,clearOnIOError);
  }

  @Override
  protected AbstractWbsHierCache getWbsHierCache(String dbId)
  {
    // Hierarchy lookups are delegated to the deprecated hierarchy cache rather than failing.
    return DeprecatedHierarchyCache.getInstance();
  }

  @Override
  protected String getProjectIdFor(String wbsId)
  {
    // Every lookup hook answers "nothing known", so the base class finds no project, principals,
    // nodes or root resources.
    return null;
  }

  @Override
  protected Set<String> loadPrincipals(String wbsId)
  {
    return null;
  }

  @Override
  protected Collection<String> fetchVisibleNodes(PRequest user, String wbsId)
  {
    return null;
  }

  @Override
  protected Collection<String> fetchRootResources(PRequest user, String wbsId)
  {
    return null;
  }

  @Override
  protected boolean hasRootResources(String wbsId)
  {
    return false;
  }

  /**
   * Not supported; always throws.
   *
   * @param user ignored
   * @param whichSecurityMap ignored
   * @throws RuntimeException always
   */
  @Override
  protected Hashtable fetchSecurityMap(PRequest user, String whichSecurityMap)
  {
    throw new RuntimeException("Method deprecated");
  }

  //============ PUBLIC API ============

  /**
   * Returns the instance of this class.
   *
   * @return the instance of the this class
   * @throws RuntimeException if no instance exists
   */
  public static UnavailableCache getInstance()
  {
    synchronized ( instanceLock )
    {
      if ( instance == null )
        throw new RuntimeException("Method deprecated");

      return instance;
    }
  }

  public static void shutdown()
  {
    throw new RuntimeException("Method deprecated");
  }

  /**
   * Access is always denied because the data can't be loaded.
   */
  @Override
  public boolean checkAccessObject(PRequest user, String whichSecurityMap, String dbId, ObjectId objId)
  {
    // the information simply can't be loaded
    return false;
  }

}
