/*
 * Sends move button clicks to the tree: each direction shifts the tree's current selection path
 * through JTreeControl.shiftNode, and any exception is printed and swallowed so a failed move does
 * not stop the UI.
 */
package com.pelsavia.pvapplets.common.widgets.tree;

import com.pelsavia.pvapplets.common.tree.JTreeControl;
import com.pelsavia.pvapplets.common.widgets.tree.event.MoveListener;

/**
 * Handles move button events.
 */
public class MoveHandler implements MoveListener
{
  private JTreeControl m_tree;
  
  public MoveHandler(JTreeControl tree)
  {
    m_tree = tree;
  }
  
  public void moveClicked(int direction)
  {
    try
    {
      m_tree.shiftNode(direction, m_tree.getSelectionPath());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
