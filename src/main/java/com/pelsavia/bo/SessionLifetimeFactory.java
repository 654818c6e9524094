package com.pelsavia.bo;

/**
 * Factory for the object which manages session lifetime.
 * @exclude
 */
public class SessionLifetimeFactory
{

  /**
   * The default implementation returned by getSessionLifetime until setClass installs another one.
   */
  static SessionLifetime sessionLifetime = new DBSessionLifetime ();

  private SessionLifetimeFactory ()
  {
  }

  /**
   * Set the class fetched by the getter.
   */
  public static void setClass (SessionLifetime klass)
  {
    // Every later call to getSessionLifetime in the process returns this new instance.
    sessionLifetime = klass;
  }

  /**
   * Returns the current session lifetime manager.
   */
  public static SessionLifetime getSessionLifetime ()
  {
    return sessionLifetime;
  }
}
