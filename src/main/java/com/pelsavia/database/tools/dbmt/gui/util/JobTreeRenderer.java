/*
 * Draws each job tree cell as a panel with a status icon on the left and the node's text beside
 * it. The status comes from the map handed over by the tree model and is read under that map's
 * lock. Icons are loaded from classpath images once per status and cached in a static map shared
 * by all renderers. One Renderer panel is kept per node object, so a node reuses the same panel
 * each time it is painted.
 */
package com.pelsavia.database.tools.dbmt.gui.util;

import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.tools.dbmti.actions.CommitPageDataDef;
import com.pelsavia.database.tools.dbmti.actions.TreeNode;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

public class JobTreeRenderer
  implements TreeCellRenderer
{
  private static final String IMAGE_NAME_BASE = "JobTreeBackground";
  /**
   * Filled lazily and guarded by the static synchronized getJobIconBackground, so each status
   * image is loaded at most once across all renderers.
   */
  private static Map<CommitPageDataDef.JobStatus, ImageIcon> s_backgroundMap = new HashMap();
  private final Map<TreeNode<Job>, CommitPageDataDef.JobStatus> m_jobStatusMap;
  /**
   * Keyed by the node object with its own equality; entries are never removed, so one panel exists
   * per distinct node painted.
   */
  private Map<Object, Renderer> m_panelMap = new HashMap();
  
  public JobTreeRenderer(Map<TreeNode<Job>, CommitPageDataDef.JobStatus> map)
  {
    this.m_jobStatusMap = map;
  }
  
  /**
   * Text comes from toString; the selected, expanded, leaf, row and focus arguments do not affect
   * the result.
   */
  public Component getTreeCellRendererComponent(JTree tree, Object object, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
  {
    Object jobNodePresent = null;
    
    Renderer ret = getRenderer(object);
    ret.setText(object.toString());
    jobNodePresent = null;
    // A node with no status entry, such as the sentinel root, gives a null status and is
    // drawn without an icon.
    ret.setIcon(getJobIcon(getStatus(object)));
    return ret.getPanel();
  }
  
  /**
   * Returns the cached panel for this node, creating and caching one on first use.
   */
  private Renderer getRenderer(Object jobNode)
  {
    Object ret = null;
    synchronized (this.m_panelMap)
    {
      ret = (Renderer)this.m_panelMap.get(jobNode);
    }
    if (ret != null) {
      return (Renderer)ret;
    }
    ret = new Renderer();
    synchronized (this.m_panelMap)
    {
      this.m_panelMap.put(jobNode, (Renderer)ret);
    }
    return (Renderer)ret;
  }
  
  private Icon getJobIcon(CommitPageDataDef.JobStatus status)
  {
    return status == null ? null : getJobIconBackground(status);
  }
  
  /**
   * Example: FINISHED loads JobTreeBackground_FINISHED.png from the
   * com/pelsavia/database/tools/dbmt/gui resource folder through the system class loader.
   */
  private static synchronized ImageIcon getJobIconBackground(CommitPageDataDef.JobStatus status)
  {
    ImageIcon ii = (ImageIcon)s_backgroundMap.get(status);
    if (ii == null)
    {
      String imageName = "JobTreeBackground" + "_" + status.toString() + ".png";
      ii = new ImageIcon(ClassLoader.getSystemResource("com/pelsavia/database/tools/dbmt/gui/" + imageName));
      s_backgroundMap.put(status, ii);
    }
    return ii;
  }
  
  private CommitPageDataDef.JobStatus getStatus(Object jobNode)
  {
    // Locks the same map object the model locks when it writes statuses.
    synchronized (this.m_jobStatusMap)
    {
      return (CommitPageDataDef.JobStatus)this.m_jobStatusMap.get(jobNode);
    }
  }
  
  private class Renderer
  {
    private final JPanel m_panel = new JPanel();
    private final JLabel m_iconLabel = new JLabel();
    private final JLabel m_textLabel = new JLabel();
    
    public Renderer()
    {
      this.m_panel.setLayout(new BorderLayout());
      // The 10-pixel left gap separates the text from the icon placed West of it.
      this.m_textLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
      this.m_panel.add(this.m_iconLabel, "West");
      this.m_panel.add(this.m_textLabel, "Center");
    }
    
    public void setIcon(Icon icon)
    {
      this.m_iconLabel.setIcon(icon);
    }
    
    public void setText(String text)
    {
      this.m_textLabel.setText(text);
    }
    
    public JPanel getPanel()
    {
      return this.m_panel;
    }
  }
}
