package com.pelsavia.integration.collab;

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
  
  // name of the collaboration adapter
  private String name;
  // collaboration settings
  private Map settings;
  
  /***************************************************************************
   * Returns the name of the collaboration adapter.                          *
   *                                                                         *
   * @return name of the collaboration adapter                               *
   ***************************************************************************/
  protected final String getName2()
  {
    // Returns the adapter name, which nothing in this class assigns.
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
