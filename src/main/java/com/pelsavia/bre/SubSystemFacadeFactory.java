/*
 * Keeps a static registry of facades keyed by string id, backed by a ConcurrentHashMap so threads
 * can add, remove and look up without locking.
 */
package com.pelsavia.bre;

import java.util.concurrent.ConcurrentHashMap;

public final class SubSystemFacadeFactory {

  private static ConcurrentHashMap<String,SubSystemFacade> facades = new ConcurrentHashMap<String,SubSystemFacade>();
  
  private SubSystemFacadeFactory() {
    super();
  }

  /**
   * Replaces any facade already stored under the same id.
   */
  public static void addSubSystemFacade(String id, SubSystemFacade ssf) {
	  facades.put(id, ssf);
  }
  public static void removeSubSystemFacade(String id) {
    facades.remove(id);
  }
  
  /**
   * Returns null when no facade is stored under the id.
   */
  public static SubSystemFacade getSubSystemFacade(String id) {
	  return facades.get(id);
  }
}
