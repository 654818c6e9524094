package com.pelsavia.pr.services;

import java.util.List;

/**
 * Service for retrieving and saving resource properties.
 */
public interface ResourcePropertyService extends Service {

  /**
   * Load a list of resource properties for the resources in the
   * specified list.
   * 
   * @param resourceIds the resource ids
   * @return list of resource properties
   */
  public List loadResourceProperties(List resourceIds);

  /**
   * Save the updates done on the properties for the specified resources.
   * 
   *  @param resourcesProps the resource properties
   */
  public void saveResourceProperties(List resourcesProps);

}
