package com.pelsavia.bo.datacaches;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

/**
 * This tracks derived keys so that removing a key can also evict the dataByKey entries built from
 * it.
 */
public abstract class AbstractDependencyCache extends AbstractDataCache
{
  /** A map to hold dependency info for cache elements. This allows us to
    * remove not only the element itself but any derivative information from
    * the cache.
    */
  Hashtable<String, Set<String>> dependents = new Hashtable<String, Set<String>>();
  /**
   * Constructor
   */
  public AbstractDependencyCache(String name)
  {
    super(name);
  }

  protected void removeDependents(String key)
  {
    // The dependents set is removed along with its entries, so the links must be re-added after a
    // reload.
    Set<String> keyDependents = dependents.remove(key);

    if(null != keyDependents)
    {
      for(String dependent : keyDependents)
      {
        this.dataByKey.remove(dependent);
      }
    }
  }

  /** Routine to add a dependent to the dependency cache.
   */
  protected void addDependent(String key, String dependent)
  {
    Set<String> keyDependents;
    // The set is looked up, created and added to under the map's lock, which Hashtable's remove
    // also takes, so concurrent adds and removals for the same key are synchronized.
    synchronized(dependents)
    {
      keyDependents = dependents.get(key);
      if(null == keyDependents)
      {
        keyDependents = new HashSet<String>();
        dependents.put(key, keyDependents);
      }
      keyDependents.add(dependent);
    }
  }

}
