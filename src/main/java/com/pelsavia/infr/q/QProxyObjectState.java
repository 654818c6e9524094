package com.pelsavia.infr.q;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.infr.perf.NormalCounter;
import com.pelsavia.infr.perf.NormalCounterImpl;
import com.pelsavia.infr.perf.PerformanceMgr;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A simple object for quickly storing and retrieving
 * stateful QProxy objects.
 */
public class QProxyObjectState
{
  /**
   * ConcurrentHashMap rejects null ids and null objects, so add and get throw on null.
   */
  private final Map<String, Object> objects = new ConcurrentHashMap<String, Object>();
  private final NormalCounter counter;

  QProxyObjectState(PerformanceMgr pm)
  {
    final StringLocalizer localizer = StringLocalizerFactory.getStringLocalizer(Locale.getDefault());
    this.counter = new NormalCounterImpl(localizer.getLocalString("perfcounter.statefulobjects"));
    // The counter is registered with the performance manager so it reports the number of stored
    // objects.
    pm.addCounter(counter);
  }

  /**
   * @param id String
   * @param qpo the stateful object to store
   */
  public void add(String id, Object qpo)
  {
    this.objects.put(id, qpo);
    // Replacing an existing id still increments, so the counter can exceed the number of entries.
    this.counter.incrementCounter();
  }

  /**
   * @param id String
   *
   * @return the stored object, or null
   */
  public Object getObject(String id)
  {
    return this.objects.get(id);
  }

  /**
   * @param id String
   */
  public void removeObject(String id)
  {
    // Decrements even when the id is absent, so removing an unknown id drives the counter below
    // the real entry count.
    this.counter.decrementCounter();
    this.objects.remove(id);
  }

  /** The same as removeObject: the proxy no longer needs the object. */
  public void releaseObject(String id)
  {
    removeObject(id);
  }
}
