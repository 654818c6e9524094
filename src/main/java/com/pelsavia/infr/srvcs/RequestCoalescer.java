package com.pelsavia.infr.srvcs;

import java.util.Set;

/**
 * Interface that defines callback functions used by the PenCoalescer service.
 */
public interface RequestCoalescer
{
  /**
   * Invoked by the service when a batch of pending requests is flushed. The
   * key set passed in is controlled by the service and is cleared
   * afterwards, so do not retain a reference to it.
   * @param     svcname Coalescer service name
   * @param     keys    The keys of the individual pending requests of the
   *                    batch.
   * @return    The coalesced result, which is later passed to customize().
   */
  public Object coalesce(String svcname, Set<Object> keys);

  /**
   * Invoked by the service for each pending request of a flushed batch. This
   * method has to create a customized result from the coalesced result that
   * is specific to the individual request associated with this key. An
   * exception thrown by this method is handed back to the original request.
   * @param     svcname The coalescable service name
   * @param     coalescedResult Result previously returned by coalesce().
   * @param     key     Key of an individual request whose result has to be
   *                    customized.
   * @return    The customized result. This result is handed back to the
   *            original request.
   */
  public Object customize(String svcname, Object coalescedResult, Object key);
}
