/*
 * Holds the registered metrics and controls a single UdpStatsReporter that sends them out on a
 * schedule. The constructor registers a free-memory metric and listens for four Performance
 * settings. Turning Performance.Enabled on or off starts or stops the reporter. A host or port
 * change replaces a running reporter, because a reporter reads the host and port only when it is
 * created. An interval change is pushed into the running reporter. The reporter reads the counters
 * list under the list's own monitor, so every add and remove here synchronizes on the list too.
 */
package com.pelsavia.infr.performance;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.strcon.StringCodes;
import com.pelsavia.infr.SysServiceable;
import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.ChangeListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.perf.PerformanceCounter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PerformanceMonitor implements MonitorControl, ChangeListener, StringCodes {
   
   private SysServiceable sysServices;
   
   /**
    * A null reporter means reporting is not scheduled; startScheduling and stopScheduling change
    * this field only while synchronized on this.
    */
   private UdpStatsReporter reporter = null;

   /**
    * The reporter copies this list to an array while holding the list's monitor, so any change to
    * the list must also hold that monitor.
    */
   protected List<PerformanceCounter> counters = new ArrayList<PerformanceCounter>();
   
   /**
    * The reporter is not started here; it starts only when the Performance.Enabled setting is
    * reported as updated and is true.
    */
   public PerformanceMonitor(SysServiceable sysServices) {
      this.sysServices = sysServices;
      
      // Default metrics
      addCounter(new FreeMemoryMetric());
      
      AdminMgr adminMgr = AdminMgr.getAdminMgr();
      adminMgr.addSettingListener("Performance.Enabled", this);
      adminMgr.addSettingListener("Performance.MonitorHost", this);
      adminMgr.addSettingListener("Performance.MonitorPort", this);
      adminMgr.addSettingListener("Performance.UpdateInterval", this);
   }
         
   public void addCounter(Metric metric) {
      synchronized (counters) {
         // the list is read back as Metric instances by the reporter
         ((List) counters).add(metric);
      }
   }
   
   public void removeCounter(Metric metric) {
      synchronized (counters) {
         counters.remove(metric);
      }
   }
      
   public void startScheduling() {
      int interval = 0;
      
      SettingsManager cfg = sysServices.getCfgMgr();
      // The interval is read again on every start, so a restart picks up the current setting.
      interval = cfg.getIntSetting("Performance.UpdateInterval");
      
      try {
         synchronized (this) {
            // The null check means repeated calls never schedule a second reporter.
            if (reporter == null) {
               reporter = new UdpStatsReporter(this, interval);
               sysServices.scheduleJob(reporter, interval);
            }
         }
      }
      catch (PhoenixException e) {
         // If the reporter constructor throws, the field stays null, so a later call tries again.
         sysServices.error("TBD" + e);
      }
   }

   public void stopScheduling() {
      synchronized (this) {
         if (reporter != null) {
            // stop only sets a flag: a run already in progress finishes, and the job is then not
            // rescheduled.
            reporter.stop();
         }
         
         // Clearing the field lets the next startScheduling build a new reporter with fresh
         // settings.
         reporter =  null;
      }
   }

   /**
    * Updates to list-valued settings are ignored.
    */
   public void updated(String aSetting, int updateType, int singleIndex,
         Collection<String> values) {
   }

   public void updated(String aSetting, int updateType) {
      SettingsManager cfg = sysServices.getCfgMgr();
      
      if (aSetting.equals("Performance.Enabled")) {
         // enable performance monitoring
         if (cfg.getBooleanSetting("Performance.Enabled")) {
            startScheduling();
         }
         else {
            stopScheduling();
         }
      }
      else if (aSetting.equals("Performance.MonitorHost")) {
         // destination host changed
        synchronized (this) {
           // The reporter is restarted only if it was running, so a host change never turns
           // reporting on. The nested calls lock this again, which Java's reentrant monitors
           // allow.
           boolean scheduling = reporter != null;
           if (scheduling) stopScheduling();
           if (scheduling) startScheduling();
        }
      }
      else if (aSetting.equals("Performance.MonitorPort")) {
         // destination port changed, restart the reporter
         synchronized (this) {
            boolean scheduling = reporter != null;
            if (scheduling) stopScheduling();
            if (scheduling) startScheduling();
         }
      }
      else if (aSetting.equals("Performance.UpdateInterval")) {
         // update interval changed
         synchronized (this) {
            if (reporter != null) {
               // The running reporter is kept, and from now on its delay() returns the new
               // interval.
               reporter.setIntervalMs(cfg.getIntSetting("Performance.UpdateInterval"));
            }
         }
      }
   }
}
