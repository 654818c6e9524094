/*
 * Collects requests for one coalescing service, grouped by key, until the owner flushes them. The
 * first add into an empty batch sets the due time and enqueues the batch with its owner. Flush
 * makes one coalesce call over all keys, answers every waiting proxy, then empties the batch so a
 * later add enqueues it again.
 */
package com.pelsavia.infr.srvcs;

import com.pelsavia.common.PriorityQueueItem;
import com.pelsavia.common.strcon.StringCodes;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.queue.QProxyObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Implements a pending batch
 */
class PendingBatch implements PriorityQueueItem, StringCodes
{
  private PenCoalescer owner;
  private ServiceEntry entry;
  private RequestCoalescer coalescer;
  /**
   * Sorted map, so keys must be mutually comparable; each key holds its waiting proxies in arrival
   * order.
   */
  private Map<Object,List<QProxyObject>> pendingRequests;
  private long dueTime;
  private long delayMillis;

  PendingBatch(PenCoalescer owner, ServiceEntry entry,
	       RequestCoalescer coalescer, int delayMillis, int allowance)
  {
    dueTime = 0;
    pendingRequests = new TreeMap<Object,List<QProxyObject>>();
    this.owner = owner;
    this.entry = entry;
    this.coalescer = coalescer;
    this.delayMillis = delayMillis;
  }

  void add(Object key, QProxyObject proxy)
  {
    boolean wasEmpty = false;

    synchronized (this)
    {
      List<QProxyObject> proxies = pendingRequests.get(key);
      if (proxies == null)
      {
	// Only a new key in an empty map counts; a repeated key or a second key never re-enqueues the
	// batch.
	wasEmpty = pendingRequests.isEmpty();
	proxies = new ArrayList<QProxyObject>();
	pendingRequests.put(key, proxies);
      }
      proxies.add(proxy);
    }

    if (wasEmpty)
    {
      dueTime = System.currentTimeMillis()+delayMillis;
      owner.enqueue(this);
    }
  }

  long getDueTime()
  {
    return dueTime;
  }

  void flush(String svcname)
  {
    Set<Object> keys = pendingRequests.keySet();

    // One coalesce call covers every distinct key, however many proxies share it.
    Object coalesced = coalescer.coalesce(svcname, keys);

    Iterator<Object> iter = keys.iterator();

    while (iter.hasNext())
    {
      Object nextKey = iter.next();
      List<QProxyObject> proxies = pendingRequests.get(nextKey);

      for (int i=0; i<proxies.size(); i++)
      {
	Exception exc = null;
	Object customized = null;

	try
	{
	  // Runs once per proxy, so a key with three waiting proxies is customized three times from
	  // the same coalesced result.
	  customized = coalescer.customize(svcname, coalesced, nextKey);
	}
	catch (Exception e)
	{
	  // On failure the proxy receives a null result together with the exception.
	  exc = e;
	  SysServicesFactory.getSysServices().error(e, 110);
        }
	QProxyObject proxy = proxies.get(i);

	proxy.setResult(customized);
	proxy.setException(exc);

	proxy.qpush(proxy);
      }
    }

    pendingRequests.clear();
  }

  ServiceEntry getEntry()
  {
    return entry;
  }

  public int compare(PriorityQueueItem item)
  {
    // Positive when this batch is due earlier, so the earliest batch is at the head of the queue.
    return Long.compare(((PendingBatch) item).dueTime, dueTime);
  }
}
