package com.pelsavia.pvapplets.common.widgets.tree.event;

/**
 * Implement this listener to be notified when a tree node is selected.
 * 
 */
public interface TreeNodeSelectionListener 
{
  /**
   * Implement this method to handle any node selection.
   * 
   * @param evt the {@link TreeNodeSelectionEvent} describing the event.
   */
  public void nodeSelected(TreeNodeSelectionEvent evt);
}
