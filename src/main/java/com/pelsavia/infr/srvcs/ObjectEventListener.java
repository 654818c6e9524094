package com.pelsavia.infr.srvcs;

import com.pelsavia.common.value.ObjectId;

/**
 * Listener for object-based events.
 */
public interface ObjectEventListener
{
  /**
   * Processes an object-based event.
   *
   * @param objectID Identifies the object the event is for.
   * @param event The event description.
   */
  public void objectChanged(ObjectId objectID, String event);
}
