package com.pelsavia.integration.client.xml.importer;

/**
 * It takes care of notifying import events to
 * the registered listeners.
 */
public interface ImportEventsProvider
{
 
  /**
   * Registers an ImportEventsListener instance.
   * @param listener the listener to register
   */
  public void registerListener(ImportEventsListener listener);
  
  /**
   * Removes a registered listener.
   * @param listener the listener to remove.
   */
  public void unregisterListener(ImportEventsListener listener);
}
