package com.pelsavia.integration.client.xml.importer;

/**
 * It takes care of notifying import events to
 * the registered listeners.
 */
public interface ImportEventsProvider
{
 
  /**
   * Registers an ImportPhaseListener instance.
   * @param listener the listener to register
   */
  public void registerListener(ImportPhaseListener listener);
  
  /**
   * Removes a registered listener.
   * @param listener the listener to remove.
   */
  public void unregisterListener(ImportPhaseListener listener);
}
