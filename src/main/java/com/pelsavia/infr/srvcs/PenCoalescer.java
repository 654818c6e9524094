/*
 * Keeps the registered pens keyed by service name and a due-time priority queue of pending
 * batches, and flushes each batch once its due time arrives. addPen starts an entry's first batch;
 * batches pushed through enqueue wait in the queue, and flushDue, run by the shared FlushJob, pops
 * every due batch, starts a fresh batch for its entry, flushes the popped one and reschedules the
 * job for the next head. Pen size and lifetime limits come from settings and are refreshed when
 * those settings change.
 */
package com.pelsavia.infr.srvcs;

import com.pelsavia.common.PriorityQueue;
import com.pelsavia.common.strcon.StringCodes;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.ChangeListener;
import com.pelsavia.infr.admin.SettingsManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** 
  * Maintains a mapping (set of pens) from service names (unique identifiers
  * for coalescing services) to their Pens (request queues).
  */
class PenCoalescer implements ChangeListener, StringCodes
{
  private Map<String, ServiceEntry> pens;
  private FlushJob flushJob;
  private int maxPenSize;
  private int maxPenLifetime;
  /**
   * Holds PendingBatch objects; its own lock guards every access, separately from the pens map,
   * which CoalesceService guards by locking this object.
   */
  private PriorityQueue flushQueue;

  private static final int DEFAULT_MAX_PEN_SIZE = 30;
  private static final int DEFAULT_MAX_PEN_LIFETIME = 100;

  PenCoalescer(CoalesceService c)
  {
    flushJob = new FlushJob(this);
    pens = new HashMap<String, ServiceEntry>();
    flushQueue = new PriorityQueue();

    SettingsManager cfgMgr = SysServicesFactory.getSysServices().getCfgMgr();
    
    maxPenLifetime = cfgMgr.getIntSetting("Coalesce.MaxPenLifetime", 
                                          DEFAULT_MAX_PEN_LIFETIME);
    maxPenSize = cfgMgr.getIntSetting("Coalesce.MaxPenSize", 
                                      DEFAULT_MAX_PEN_SIZE);
    
    AdminMgr adminMgr = AdminMgr.getAdminMgr();
    adminMgr.addSettingListener("Coalesce.MaxPenLifetime",
                                this);
    adminMgr.addSettingListener("Coalesce.MaxPenSize",
                                this);
  }

  void addPen(String serviceName, RequestCoalescer coalescer)
  {
    ServiceEntry entry = new ServiceEntry(this,serviceName, coalescer);
    // The entry gets its first batch, using the current limits, before it is put into the map.
    entry.startBatch(maxPenLifetime, maxPenSize);
    pens.put(serviceName, entry);
  }

  void removePen(String serviceName)
  {
    pens.remove(serviceName);
  }

  ServiceEntry getPen(String serviceName)
  {
    return pens.get(serviceName);
  }

  void flushDue(boolean flushAll)
  {
    while (true)
    {
      PendingBatch batch;
      synchronized (flushQueue)
      {
        if (flushQueue.size() == 0)
          return;
    
        // Milliseconds until the earliest batch is due; for example, a batch due at now+40 gives
        // 40, so the job is scheduled 40 ms out and nothing is flushed yet.
        int delay = (int) (((PendingBatch)flushQueue.peek()).getDueTime() -
                           System.currentTimeMillis());
        if (delay > 0)
        {
          flushJob.schedule(delay);
          return;
        }
        batch = (PendingBatch) flushQueue.pop();
      }
  
      ServiceEntry entry = batch.getEntry();
      try
      {
        // The entry's next batch is started with the limits current at this moment, before the
        // popped batch is flushed.
        entry.startBatch(maxPenLifetime,maxPenSize);
        batch.flush(entry.getName());
      }
      catch (RuntimeException e)
      {
        // A failing batch is logged and does not stop the remaining due batches from being
        // flushed.
        SysServicesFactory.getSysServices().error(e, 110);
      }
    }
  }

  void enqueue(PendingBatch batch)
  {
    synchronized (flushQueue)
    {
      flushQueue.push(batch);
      // Only a push into an empty queue schedules the job, with maxPenLifetime as the delay; later
      // pushes rely on flushDue rescheduling from the head.
      if (flushQueue.size() == 1)
        flushJob.schedule(maxPenLifetime);
    }
  }

  /**
    *  Update coalesce setting. 
    * 
    * @param settingName  name of the setting that changed.
    */
  public void updated(String settingName, int updateType)
  {
    SettingsManager cfgMgr = SysServicesFactory.getSysServices().getCfgMgr();
    // Re-reads the value from the settings manager. The change only affects batches started
    // afterwards.
    if (settingName.equals("Coalesce.MaxPenLifetime"))
    {
      maxPenLifetime = cfgMgr.getIntSetting("Coalesce.MaxPenLifetime", 
                                            DEFAULT_MAX_PEN_LIFETIME);      
    }
    else if (settingName.equals("Coalesce.MaxPenSize"))
    {
      maxPenSize = cfgMgr.getIntSetting("Coalesce.MaxPenSize", 
                                        DEFAULT_MAX_PEN_SIZE);      
    }
    
  }

  /**
   * Indexed, client-scoped updates are ignored; only the two-argument form refreshes the limits.
   */
  public void updated(String settingName, int updateType, int singleIndex, 
      Collection<String> clientCodes)
  {
    // empty 
  }
}
