package com.pelsavia.pvapplets.common.widgets.tree.event;

import java.util.EventListener;

/**
 * Implement this listener to be notified when a search is to be made on the node
 * data.
 * 
 */
public interface SearchListener extends EventListener
{
 /**
  * Implement this method to handle searching actions.
  * 
  * @param evt encapsulates the information needed to search the tree nodes.
  */
  public void search(SearchEvent evt);
}
