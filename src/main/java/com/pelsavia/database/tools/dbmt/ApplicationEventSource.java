package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.tools.dbmti.ApplicationListener;

/**
 * Interface that specifies an object that commits application events from
 * whatever source and manages the listeners.
 */
public interface ApplicationEventSource
{
  /**
   * Add a listener that will be commited to when an application event is
   * genereated by the source.
   * 
   * @param listener listener to receive the event.
   */
  public void
    addApplicationListener(
      ApplicationListener listener);
  
  /**
   * Remove a prior added application listener.
   * 
   * @param listener listener to remove.
   */
  public void
    removeApplicationListener(
      ApplicationListener listener);
}
