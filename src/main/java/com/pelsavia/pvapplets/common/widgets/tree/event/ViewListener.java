package com.pelsavia.pvapplets.common.widgets.tree.event;

import java.util.EventListener;

/**
 * Implement this listener to be notified when a view has been changed.
 * 
 */
public interface ViewListener extends EventListener
{
  /**
   * Called with the event that names the newly selected view.
   */
  public void viewChanged(ViewEvent evt);
}
