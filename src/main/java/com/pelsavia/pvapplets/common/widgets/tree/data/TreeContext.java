package com.pelsavia.pvapplets.common.widgets.tree.data;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.tree.TreeConfigLoader;
import com.pelsavia.guisupport.tree.TreeDataLoader;

/**
 * Provides context information to MVC components used in a Tree Browser
 * interface.
 * 
 */
public interface TreeContext
{
  /**
   * Returns the string localizer to use when obtaining localized messages for
   * the Tree Browser.
   * 
   * @return instance of <code>StringLocalizer</code>
   */
  public StringLocalizer getLocalizer();
  
  /**
   * Returns the tree configuration loader to use in populating the runtime view
   * configuration.
   * 
   * @return instance of <code>TreeConfigLoader</code>
   */
  public TreeConfigLoader getTreeConfigLoader();
 
  /**
   * Returns the tree data loader used in loading and searching tree node
   * data.
   * 
   * @see TreeDataLoader#loadChildren(TreeViewConfig, TreeNodeTO)
   * @see TreeDataLoader#search(TreeViewConfig, String, String, boolean, boolean)
   * 
   * @return instance of <code>TreeDataLoader</code>
   */
  public TreeDataLoader getTreeDataLoader();
}
