package com.pelsavia.integration.collab;

import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.network.ICollabManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the base class for integration with collaboration systems.
 */
public abstract class CollabManager 
{
  /***************************************************************************
   * Setting name to denote strict versioning.                               *
   ***************************************************************************/
  public static final String COLLABORATION_STRICT_VERSIONING =
    "COLLABORATION_STRICT_VERSIONING";
  
  /***************************************************************************
   * Setting name to indicate that the collaboration server functionality is *
   * enabled.                                                                *
   ***************************************************************************/
  public static final String COLLABORATION_SERVER_ENABLED =
    "COLLABORATION_SERVER_ENABLED";
  
  // session id passed to every mediator call
  private String name;
  // collaboration settings
  private Map settings;
  
  protected CollabManager(Session session, String sessionId, ICollabManager mediator)
  {
    this.name = sessionId;
    try
    {
      this.settings = mediator.getSystemSettings(sessionId);
    }
    catch (Exception e)
    {
      // Without the server's settings every optional feature, such as strict versioning, is off.
      this.settings = new HashMap();
    }
  }

  /***************************************************************************
   * Returns the session id the mediator calls are made with.              *
   *                                                                         *
   * @return the session id                                                  *
   ***************************************************************************/
  protected final String getSessionId()
  {
    return name;
  }
  
  /***************************************************************************
   * Helper method to check if strict versioning is enabled or not.          *
   *                                                                         *
   * @return true if strict versioning is enabled; false otherwise.          *
   ***************************************************************************/
  protected boolean isStrictVersioningOn() 
  {
    // Boolean.valueOf treats a missing setting (null) and any text other than "true", ignoring
    // case, as false.
    String s = (String)settings.get(COLLABORATION_STRICT_VERSIONING);
    return Boolean.valueOf(s).booleanValue();
  }
}
