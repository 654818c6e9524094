/*
 * Holds the localizer, configuration loader and data loader that tree components reach through
 * TreeContext; each setter stores its value in a plain field that the matching getter returns as
 * is. A getter returns null until its setter has run, so all three setters should be called before
 * the context is handed out.
 */
package com.pelsavia.pvapplets.common.widgets.tree.data;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.tree.TreeConfigLoader;
import com.pelsavia.guisupport.tree.TreeDataLoader;

/**
 * The default implementation of the TreeContext
 */
public class TreeContextImpl implements TreeContext
{
  private StringLocalizer m_localizer;
  private TreeConfigLoader m_treeConfigLoader;
  private TreeDataLoader    m_treeDataLoader;
 
  /**
   * @see com.pelsavia.pvapplets.common.widgets.tree.data.TreeContext#getLocalizer()
   */
  public StringLocalizer getLocalizer()
  {
    return m_localizer;
  }
  
  /**
   * Unlike the two loader accessors, the localizer's getter and setter are not final, so a
   * subclass can override only these.
   */
  public void setLocalizer(StringLocalizer localizer)
  {
    m_localizer = localizer;
  }
  
  /**
   * @see com.pelsavia.pvapplets.common.widgets.tree.data.TreeContext#getTreeConfigLoader()
   */
  public final TreeConfigLoader getTreeConfigLoader()
  {
    return m_treeConfigLoader;
  }
  
  public final void setTreeConfigLoader(TreeConfigLoader treeConfigLoader)
  {
    m_treeConfigLoader = treeConfigLoader;
  }
  
  /**
   * @see com.pelsavia.pvapplets.common.widgets.tree.data.TreeContext#getTreeDataLoader()
   */
  public final TreeDataLoader getTreeDataLoader()
  {
    return m_treeDataLoader;
  }

  public final void setTreeDataLoader(TreeDataLoader treeDataLoader)
  {
    m_treeDataLoader = treeDataLoader;
  }

}
