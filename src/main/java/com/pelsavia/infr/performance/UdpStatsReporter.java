package com.pelsavia.infr.performance;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.strcon.StringCodes;
import com.pelsavia.infr.SysServiceable;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.queue.ClientIdUtil;
import com.pelsavia.infr.threadpool.Task;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * Sends performance stats via UDP to the host and port given by the
 * "Performance.MonitorHost" and "Performance.MonitorPort" settings.
 * This class is scheduled by PerformanceMonitor.
 */
public class UdpStatsReporter implements Task, StringCodes {

   // the monitor publishing the stats
   private PerformanceMonitor monitor;

   // frequency of sending the metrics
   private int intervalMs;

   // the unique id of this host sending the metrics
   private String hostId;

   // logical source id of the component reporting the metrics
   private String sourceId;

   // incrementing sequence id
   private long sequence;

   // used to package outgoing packets
   private ByteArrayOutputStream buffer;

   // writes to the buffer
   private DataOutputStream out;

   // the socket the packets are sent from
   private DatagramSocket socket;

   // the listener host, from settings
   private InetAddress address;

   // the listener port, from settings
   private int port;
   
   // if set, scheduler job will not be rescheduled on next run
   private volatile boolean stopped = false;

   /**
    * Create new UDP reporter for the listener given by the settings
    * @param intervalMs
    * @throws PhoenixException 
    */
   public UdpStatsReporter(PerformanceMonitor monitor,
                           int intervalMs) throws PhoenixException {
      // The interval is only stored here; the monitor schedules the first run.
      this.monitor = monitor;
      this.intervalMs = intervalMs;

      SysServiceable sysServices = SysServicesFactory.getSysServices();

      // build up the ids which let us identify the statistics:
      // the host id and the logical source id
      try {
         // Fails when the client id cannot be parsed as a number; this is reported as error 67.
         this.hostId = ClientIdUtil.getSessionClientId();
      }
      catch (NumberFormatException e) {
         sysServices.warn(sysServices.getLocalString(67), e);
         throw new PhoenixException(67, e);
      }

      // A fixed source id that is sent in every packet header.
      this.sourceId = "BRE";

      this.buffer = new ByteArrayOutputStream();
      this.out = new DataOutputStream(buffer);

      // resolve the listener and open the socket
      try {
         SettingsManager cfg = sysServices.getCfgMgr();
         
         int port = cfg.getIntSetting("Performance.MonitorPort");
         String host = cfg.getStringSetting("Performance.MonitorHost");
         this.port = port;
         address = InetAddress.getByName(host);
         // Binds to any free local port; the destination is given on each packet.
         socket = new DatagramSocket();
      }
      catch (UnknownHostException e) {
         sysServices.warn(sysServices.getLocalString(64), e);
         throw new PhoenixException(64, e);
      }
      catch (SocketException e) {
         sysServices.error(sysServices.getLocalString(65), e);
         throw new PhoenixException(65, e);
      }
   }

   /**
    * Stop and remove the job from the scheduler.  Will complete any current work.
    */
   public void stop() {
      // Only clears the reschedule flag, so a run already under way still completes.
      stopped = true;
   }
   
   /**
    * Set the reporting interval
    * @param intervalMs
    */
   public void setIntervalMs(int intervalMs) {
      this.intervalMs = intervalMs;
   }

   /**
    * Write the stats to the listener
    */
   public void execute() {

      try {
         // clear existing header
         this.buffer.reset();

         // write the header:
         out.writeUTF(this.hostId);
         out.writeUTF(this.sourceId);
         // Each packet carries its own sequence number, so the listener can spot dropped or
         // reordered datagrams.
         out.writeLong(this.sequence++);

         // number counters to write
         int cnt;

         Metric[] ctrs;

         // The copy is taken under the monitor's lock so counters can change while values are
         // being written.
         synchronized (monitor.counters) {
            ctrs = monitor.counters.toArray(new Metric[monitor.counters.size()]);
         }

         // The packet layout is: header, count, all values, then all names in the same order.
         cnt = ctrs.length;

         // write number of counters:
         out.writeInt(cnt);

         // write each counter:
         for (Metric ctr : ctrs) {
            // Reading a resetting or averaging metric clears it, so each value covers one
            // interval.
            out.writeInt(ctr.getValue());
         }

         // write name of each counter
         for (Metric ctr : ctrs) {
            out.writeUTF(ctr.getName());
         }

         // flush buffered stream to producing byteArray
         out.flush();

         // send it to the listener
         byte[] bytes = this.buffer.toByteArray();
         DatagramPacket dp = new DatagramPacket(bytes, bytes.length, address, port);
         // Without an explicit size check, a packet that is too large for a datagram will fail to
         // send.
         socket.send(dp);

      }
      catch (Exception e) {
         // Errors are only logged; the job is still rescheduled unless it has been stopped.
         SysServicesFactory.getSysServices().error("", e);
      }
   }

   public boolean reschedule() {
      // Keeps running until stop() is called.
      return !stopped;
   }

   public long delay() {
      // Read on each run, so setIntervalMs changes the next delay.
      return intervalMs;
   }
}
