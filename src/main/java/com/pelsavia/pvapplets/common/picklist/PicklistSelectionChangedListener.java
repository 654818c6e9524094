package com.pelsavia.pvapplets.common.picklist;

/**
 * Listener for the event indicating that the selection has changed in a
 * picklist tree.
 */
public interface PicklistSelectionChangedListener
{
  /**
   * Called when the selection in the tree has changed.
   * @param event The event details.
   */
  public void selectionChanged(PicklistSelectionChangedEvent event);
}
