/*
 * Holds a named service's coalescer and its current batch; startBatch replaces the batch with a
 * new one.
 */
package com.pelsavia.infr.srvcs;

/**
 * Entry for a named service of a PenCoalescer.
 */
class ServiceEntry
{
  PenCoalescer owner;
  String name;
  RequestCoalescer coalescer;
  PendingBatch currentBatch;

  ServiceEntry(PenCoalescer owner, String name, RequestCoalescer coalescer)
  {
    this.owner = owner;
    this.name = name;
    this.coalescer = coalescer;
  }

  String getName()
  {
    return name;
  }

  /**
   * The key is ignored; every caller gets the same current batch, possibly null.
   */
  synchronized PendingBatch getBatch(Object key)
  {
    return currentBatch;
  }

  synchronized void startBatch(int delayMillis, int allowance)
  {
    currentBatch = new PendingBatch(owner, this, coalescer, delayMillis, allowance);
  }
}
