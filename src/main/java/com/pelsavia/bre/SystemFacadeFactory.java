/*
 * Static holder of the server's SystemFacade, set and cleared by SystemFacadeImpl; getSystemFacade
 * returns null before init and after destroy. The sub system facade methods pass straight to
 * SubSystemFacadeFactory.
 */
package com.pelsavia.bre;

/**
 * Holds the SystemFacade of this server and reaches the per-database facades, which
 * SubSystemFacadeFactory registers.
 */
public final class SystemFacadeFactory {

  /**
   * Volatile so that a facade set on one thread is seen by all others.
   */
  private static volatile SystemFacade systemFacade;

  private SystemFacadeFactory() {
    super();
  }

  public static void setSystemFacade(SystemFacade sf) {
    systemFacade = sf;
  }

  public static SystemFacade getSystemFacade() {
    return systemFacade;
  }

  public static void addSubSystemFacade(String id, SubSystemFacade ssf) {
    SubSystemFacadeFactory.addSubSystemFacade(id, ssf);
  }

  public static void removeSubSystemFacade(String id) {
    SubSystemFacadeFactory.removeSubSystemFacade(id);
  }

  public static SubSystemFacade getSubSystemFacade(String id) {
    return SubSystemFacadeFactory.getSubSystemFacade(id);
  }
}
