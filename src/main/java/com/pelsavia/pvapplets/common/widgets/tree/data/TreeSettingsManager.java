package com.pelsavia.pvapplets.common.widgets.tree.data;

import com.pelsavia.guisupport.tree.TreeConfigLoader;
import com.pelsavia.guisupport.tree.TreeException;
import com.pelsavia.guisupport.tree.TreeViewConfig;
import com.pelsavia.guisupport.tree.ViewConfigNotFoundException;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles the loading of view settings and manages the storage of loaded content.
 * 
 */
public class TreeSettingsManager
{
  /**
   * The placeholder marks a view the loader could not find, so a repeated request throws again
   * without asking the loader a second time.
   */
  private static final Object s_viewConfigNotFoundPlaceholder = new Object();
  private Map<String, Object> m_viewSettingsMap;
  private TreeConfigLoader   m_loader;
  
  /**
   * Constructor.
   * 
   * @param loader implementation of {@link TreeConfigLoader} to be used in the 
   * loading of view configuration information.
   */
  public TreeSettingsManager(TreeConfigLoader loader)
  {
    m_loader = loader;
    m_viewSettingsMap = new HashMap<String, Object>();
  }
  
  /**
   * Retrieves the specified view settings by calling the configuration loader's
   * {@link TreeConfigLoader#loadView(String)} method.
   * 
   * @param viewName the name of the view whose settings are being retrieved.
   * 
   * @return instance of {@link TreeViewConfig}.
   * 
   * @throws TreeException when a problem occurs when loading the view.
   */
  protected TreeViewConfig retrieveViewSettings(String viewName) throws TreeException
  {
    return m_loader.loadView(viewName);
  }
  
  /**
   * Returns the view settings for the specified view name.  If the view is loaded
   * for the first time and is found, it is loaded by making a call to the 
   * configuration loader's (specified in the constructor) 
   * {@link #retrieveViewSettings(String)} method and is stored in the view
   * settings map for future use.
   * 
   * @param viewName the name of the view whose settings are being requested.
   * 
   * @return instance of {@link TreeViewConfig}.
   * 
   * @throws TreeException when a problem occurs during a retrieve operation.
   * @throws ViewConfigNotFoundException when the requested view is not found.
   */
  public TreeViewConfig getViewConfig(String viewName) throws TreeException
  {
    // First try to get the settings from the cache.
    Object mapEntryObject = m_viewSettingsMap.get(viewName);
    // Compared by identity, as only this one instance is ever stored to mean "not found".
    if (mapEntryObject == s_viewConfigNotFoundPlaceholder)
    {
      throw new ViewConfigNotFoundException(viewName);
    }
    TreeViewConfig viewConfig = (TreeViewConfig)mapEntryObject;
    // A null here means the view has not been looked up yet, since a miss is cached as the
    // placeholder rather than as null.
    if (viewConfig == null)
    {
      viewConfig = retrieveViewSettings(viewName);
      if (viewConfig == null)
      {
        // The miss is cached before throwing, so later calls for the same name fail without
        // reloading.
        m_viewSettingsMap.put(viewName, s_viewConfigNotFoundPlaceholder);
        
        throw new ViewConfigNotFoundException(viewName);
      }
      else
      {
        // Loaded settings are kept for the life of this manager and are never refreshed.
        m_viewSettingsMap.put(viewName, viewConfig);
      }
    }
    return viewConfig;
  }
}
