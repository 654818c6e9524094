/*
 * Builds and tracks the performance counters for one connection pool of one database. The
 * constructor creates twelve counters, each named by a localized message formatted with the pool
 * and database ids, and adds every one to the given PerformanceMgr. A static map, filled by
 * registerMonitor and read by getMonitor, lets code in the package find a pool's monitor by those
 * ids. Getters return the counters so callers can update them, and resetAllCounters clears only
 * some of them.
 */
package com.pelsavia.infr.db;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.infr.perf.AverageCounter;
import com.pelsavia.infr.perf.DeltaCounter;
import com.pelsavia.infr.perf.NormalCounter;
import com.pelsavia.infr.perf.NormalCounterImpl;
import com.pelsavia.infr.perf.PerformanceMgr;
import com.pelsavia.infr.perf.SampleCounter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The SQLPerfMonitor is responsible for monitoring and measuring usage statistics
 * of data sources connected to a database in use by the engine.
 */
public class SQLPerfMonitor
{
   /**
    * Shared by all instances and keyed by buildMonitorKey, so registering the same database and
    * pool pair again replaces the earlier monitor.
    */
   static private Map<String, SQLPerfMonitor> monitors = new HashMap<String, SQLPerfMonitor>();

   private NormalCounter allocatedCounter;
   private NormalCounter waitingForLeaseCounter;
   private NormalCounter connectionsInUseCounter;
   private SampleCounter averageLeaseWaitTime;
   private SampleCounter averageLeaseTime;
   /**
    * Subclasses can reach the protected counters directly as well as through the getters.
    */
   protected NormalCounter sqlQueriesCounter;
   protected NormalCounter connectionsLeasedCounter;
   protected NormalCounter connectionsRecycledCounter;
   protected NormalCounter connectionsRevokedCounter;
   protected SampleCounter averageSqlTime;
   private NormalCounter leaseRequestDeniedCounter;
   private NormalCounter leaseRequestSucceededCounter;

   /**
    * The ids only name the counters here; the monitor does not put itself in the static map, so
    * callers must call registerMonitor separately.
    */
   public SQLPerfMonitor(String dbId, String poolId, PerformanceMgr pm)
   {
      // create simple counters
      StringLocalizer localizer = StringLocalizerFactory.getStringLocalizer(Locale.getDefault());

      allocatedCounter = new NormalCounterImpl(localizer.getFormattedLocalString("perfcounter.connectionsallocated", new Object[]{poolId, dbId}));
      waitingForLeaseCounter = new NormalCounterImpl(localizer.getFormattedLocalString("perfcounter.waitingforlease", new Object[]{poolId, dbId}));
      connectionsInUseCounter = new NormalCounterImpl(localizer.getFormattedLocalString("perfcounter.connectionsinuse", new Object[]{poolId, dbId}));

      // The lease-wait, lease and SQL time figures use AverageCounter, the query, lease and
      // recycle counts use DeltaCounter, and the other six use NormalCounterImpl.
      averageLeaseWaitTime = new AverageCounter(localizer.getFormattedLocalString("perfcounter.averageleasewaittime", new Object[]{poolId, dbId}));
      averageLeaseTime = new AverageCounter(localizer.getFormattedLocalString("perfcounter.averageleasetime", new Object[]{poolId, dbId}));
      sqlQueriesCounter = new DeltaCounter(localizer.getFormattedLocalString("perfcounter.sqlqueries", new Object[]{poolId, dbId}));
      connectionsLeasedCounter = new DeltaCounter(localizer.getFormattedLocalString("perfcounter.connectionsleased", new Object[]{poolId, dbId}));
      connectionsRecycledCounter = new DeltaCounter(localizer.getFormattedLocalString("perfcounter.connectionsrecycled", new Object[]{poolId, dbId}));
      averageSqlTime = new AverageCounter(localizer.getFormattedLocalString("perfcounter.averagesqltime", new Object[]{poolId, dbId}));
      connectionsRevokedCounter = new NormalCounterImpl(localizer.getFormattedLocalString("perfcounter.connectionsrevoked", new Object[]{poolId, dbId}));
      leaseRequestDeniedCounter = new NormalCounterImpl(localizer.getFormattedLocalString("perfcounter.connectionrequestsdenied", new Object[]{poolId, dbId}));
      leaseRequestSucceededCounter = new NormalCounterImpl(localizer.getFormattedLocalString("perfcounter.connectionrequestssucceeded", new Object[]{poolId, dbId}));

      // add them to the performance monitor to make them available to others
      pm.addCounter(allocatedCounter);
      pm.addCounter(waitingForLeaseCounter);
      pm.addCounter(connectionsInUseCounter);
      pm.addCounter(averageLeaseWaitTime);
      pm.addCounter(averageLeaseTime);
      pm.addCounter(sqlQueriesCounter);
      pm.addCounter(connectionsLeasedCounter);
      pm.addCounter(connectionsRecycledCounter);
      pm.addCounter(averageSqlTime);
      pm.addCounter(connectionsRevokedCounter);
      pm.addCounter(leaseRequestDeniedCounter);
      pm.addCounter(leaseRequestSucceededCounter);
   }

   /**
    * Returns null when nothing was registered for the pair, because the same dbId and poolId must
    * rebuild the same key.
    */
   static SQLPerfMonitor getMonitor(String dbId, String poolId)
   {
      return monitors.get(buildMonitorKey(dbId, poolId));
   }

   static void registerMonitor(String dbId, String poolId, SQLPerfMonitor perfMon)
   {
      monitors.put(buildMonitorKey(dbId, poolId), perfMon);
   }

   /**
    * Database ORCL and pool PMT give the key PMT[ORCL]. A null poolId makes the StringBuilder
    * constructor throw NullPointerException, and a null dbId is appended as the text null.
    */
   private static String buildMonitorKey(String dbId, String poolId)
   {
      return new StringBuilder(poolId).append('[').append(dbId).append(']').toString();
   }

   /**
    * The getters return the same objects that were added to the PerformanceMgr, so updates made
    * through them show up there.
    */
   NormalCounter getAllocatedCounter()
   {
      return allocatedCounter;
   }

   NormalCounter getWaitingForLeaseCounter()
   {
      return waitingForLeaseCounter;
   }

   SampleCounter getAverageLeaseWaitTime()
   {
      return averageLeaseWaitTime;
   }

   SampleCounter getAverageLeaseTime()
   {
      return averageLeaseTime;
   }

   SampleCounter getAverageSqlTime()
   {
      return averageSqlTime;
   }

   NormalCounter getSqlQueriesCounter()
   {
      return sqlQueriesCounter;
   }

   NormalCounter getConnectionsLeasedCounter()
   {
      return connectionsLeasedCounter;
   }

   NormalCounter getConnectionsRecycledCounter()
   {
      return connectionsRecycledCounter;
   }

   NormalCounter getConnectionsInUseCounter()
   {
      return connectionsInUseCounter;
   }

   NormalCounter getConnectionsRevokedCounter()
   {
      return connectionsRevokedCounter;
   }

   /**
    * Resets eight counters; allocatedCounter and the three AverageCounter figures keep their
    * values.
    */
   public void resetAllCounters()
   {
      waitingForLeaseCounter.resetCounter();
      connectionsInUseCounter.resetCounter();
      sqlQueriesCounter.resetCounter();
      connectionsLeasedCounter.resetCounter();
      connectionsRecycledCounter.resetCounter();
      connectionsRevokedCounter.resetCounter();
      leaseRequestDeniedCounter.resetCounter();
      leaseRequestSucceededCounter.resetCounter();
   }

   /**
    * These two getters are public, unlike the others, so code outside the package can also use the
    * lease request counts.
    */
   public NormalCounter getLeaseRequestDeniedCounter()
   {
      return leaseRequestDeniedCounter;
   }

   public NormalCounter getLeaseRequestSucceededCounter()
   {
      return leaseRequestSucceededCounter;
   }
}
