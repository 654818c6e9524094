package com.pelsavia.pvapplets.common.widgets.tree.event;

import com.pelsavia.to.tree.TreeNodeTO;

/**
 * Transport class that holds data associated with the selection of a tree
 * node.
 * 
 */
public class TreeNodeSelectionEvent
{
  /**
   * Stays null when built with the no-argument constructor until the setter is called.
   */
  private TreeNodeTO m_selectedNode;

  /**
   * Constructor.
   */
  public TreeNodeSelectionEvent()
  {
  }

  /**
   * Constructor.
   * 
   * @param selectedNode the selected tree node.
   */
  public TreeNodeSelectionEvent(TreeNodeTO selectedNode)
  {
    m_selectedNode = selectedNode;
  }

  /**
   * Returns the selected tree node for this event.
   * 
   * @return instance of {@link TreeNodeTO}.
   */
  public final TreeNodeTO getSelectedNode()
  {
    return m_selectedNode;
  }

  /**
   * Sets the selected tree node for this event.
   * 
   * @param selectedNode the {@link TreeNodeTO} being selected.
   */
  public final void setSelectedNode(TreeNodeTO selectedNode)
  {
    this.m_selectedNode = selectedNode;
  }
}
