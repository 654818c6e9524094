/*
 * Collects timing figures per object and method into a shared map. When enabled, it sends the
 * whole map as one UDP datagram to port 1718 on the local host, serialized with Java object
 * serialization. addMeasurement throttles sends to at most one per notify interval, while a daemon
 * thread listens on port 1719 for "clear" and "refresh" commands. getPM reads the enabled setting
 * before constructing the instance, because the constructor opens sockets only when that flag is
 * already set. Map access is synchronized on the instance.
 */
package com.pelsavia.bo.base.util;

import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

// Manages the performance measurements and reports them to a local client

public final class PerfManager
  {
    /**
     * Shared instance and flag, written only inside getPM while holding lock; enabled stays false
     * unless the setting reads true.
     */
    static PerfManager instance = null;
    static boolean enabled = false;
    static Object lock = new Object();

    // Sends messages to the UI client about the performance data
    DatagramSocket sendSocket;

    // Listens on this socket for instructions from the client.
    DatagramSocket receiveSocket;

    // Contains the measurement detail.
    Map<String, PerfData> measurements = new HashMap<>();

    // Wait time between notifications
    long notifyIntervalMillis = 5000;

    // Time at which to notify the client again.
    long nextNotifyTime;

    /**
     * Loops forever reading datagrams of up to 1024 bytes. "clear" empties the figures and sends
     * the now empty map, "refresh" resends the current map, and any other text is ignored.
     * Failures are logged without ending the loop.
     */
    class CommandListener extends Thread
      {
        public void run()
          {
            byte buffer[] = new byte[1024];
            for (; ; )
              {
                try
                  {
                    DatagramPacket dp = new DatagramPacket(buffer, buffer.length);
                    receiveSocket.receive(dp);
                    String str = new String(buffer, 0, dp.getLength());
                    if (str.equalsIgnoreCase("clear"))
                      {
                        // Locks the manager so the map swap cannot interleave with addMeasurement
                        // or a send in progress.
                        synchronized (PerfManager.this)
                          {
                            measurements = new HashMap<>();
                            notifyClient();
                          }
                      }
                    else if (str.equalsIgnoreCase("refresh"))
                      {
                        notifyClient();
                      }
                  }
                catch (Exception e)
                  {
                    LogMgrRegistry.getLogger2(CommandListener.class).error("Failure notifying perf manager client", e);
                  }
              }
          }
      }


    /**
     * Do not call this directly, use getPM
     */
    public PerfManager()
      {
        if (!enabled)
          {
            return;
          }
        try
          {
            sendSocket = new DatagramSocket();
            receiveSocket = new DatagramSocket(1719);
            CommandListener receiver = new CommandListener();
            receiver.setDaemon(true);
            receiver.setPriority(Thread.MIN_PRIORITY);
            receiver.start();
          }
        catch (Exception e)
          {
            LogMgrRegistry.getLogger2(PerfManager.class).error("Failure starting the PerfManager", e);
          }
        // Starting the deadline at the current time means the first measurement recorded
        // afterwards triggers an immediate send.
        nextNotifyTime = System.currentTimeMillis();
      }


    public synchronized void addMeasurement(String obj, String meth, long timeMillis)
      {
        if (!enabled)
          {
            return;
          }
        // Example: ("Order", "save", 12) accumulates under the key "Order:save".
        String key = obj + ":" + meth;
        PerfData md = measurements.get(key);
        if (md == null)
          {
            md = new PerfData();
            measurements.put(key, md);
          }
        md.addMeasurement(timeMillis);

        // With a deadline of 9000 and a measurement at 10000, a send happens and the deadline
        // becomes 15000; measurements before then only accumulate.
        if (nextNotifyTime < System.currentTimeMillis())
          {
            nextNotifyTime = System.currentTimeMillis() + notifyIntervalMillis;
            notifyClient();
          }
      }


    public synchronized void notifyClient()
      {
        try
          {
            long time = System.currentTimeMillis();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(measurements);
            out.flush();
            byte[] bytes = bos.toByteArray();
            DatagramPacket dp = new DatagramPacket(bytes, bytes.length, InetAddress.getLocalHost(), 1718);
            sendSocket.send(dp);
            // Records the time this send took; when called from addMeasurement the deadline has
            // already been moved forward, so this nested call does not send again.
            addMeasurement("PerfManager", "notifyClient", System.currentTimeMillis() - time);
          }
        catch (Exception e)
          {
            LogMgrRegistry.getLogger2(PerfManager.class).error("Failure notify perf manager client", e);
          }
      }

    public static PerfManager getPM()
      {
        synchronized (lock)
          {
            if (instance == null)
              {
                try
                  {
                    enabled = SystemFacadeFactory.getSystemFacade().getBooleanSetting("ReqMgrPerf.Enabled", false);
                  }
                catch (Exception e)
                  {
                    LogMgrRegistry.getLogger2(PerfManager.class).error("Failure getting perf manager enabled setting", e);
                  }
                instance = new PerfManager();
              }
          }
        return instance;
      }


  }
