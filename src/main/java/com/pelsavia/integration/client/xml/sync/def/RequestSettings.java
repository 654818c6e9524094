/*
 * Records, per request, which object types should have unreferenced objects deleted, limited to an
 * allowed set.
 */
package com.pelsavia.integration.client.xml.sync.def;

import java.util.HashSet;
import java.util.Set;

public class RequestSettings
{
  
  /**
   * Shared across all instances; only WBS and Activity are accepted.
   */
  private static Set<String> deleteUnreferencedTypes = new HashSet<String>();
  
  static
  {
    deleteUnreferencedTypes.add("WBS");
    deleteUnreferencedTypes.add("Activity");
  }
  
  private Set<String> deleteUnreferencedObjects;
  
  public RequestSettings()
  {
    deleteUnreferencedObjects = new HashSet<String>();
  }

  public void addDeleteUnreferenced(String objectName)
  {
    // Other names are ignored silently, so adding "Project" leaves the set unchanged.
    if (deleteUnreferencedTypes.contains(objectName))
    {
      deleteUnreferencedObjects.add(objectName);
    }
  }
  
  public boolean isDeleteUnreferenced(String objectName)
  {
    return deleteUnreferencedObjects.contains(objectName);
  }
  
  public Set<String> getDeleteUnreferenced()
  {
    return deleteUnreferencedObjects;
  }

}
