package com.pelsavia.pvapplets.common.widgets.tree.event;

import java.util.EventListener;

/**
 * Implement this listener to be notified when move up/down is clicked by the user.
 * 
 */
public interface MoveListener extends EventListener 
{
  /**
   * Implement this method to handle move up/down click.
   * 
   * @param direction a value indicating the direction in which to move a node.
   */
  public void moveClicked(int direction);
}
