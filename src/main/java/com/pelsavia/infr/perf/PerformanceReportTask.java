/*
 * Timer task that turns a snapshot of the manager's counters into one UDP datagram for the monitor
 * host and port. The constructor gets the server ID, resolves the host and opens a socket,
 * throwing PhoenixException on failure. Each packet holds, in order, the server ID, the product
 * code, a sequence number, the counter count, every value and then every name.
 */
package com.pelsavia.infr.perf;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.q.VMIDGenerator;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.TimerTask;

public class PerformanceReportTask extends TimerTask
{

    private final PerformanceMgrImpl   performanceMgr;

    private String                  serverId;

    private final String            productCode;

    /**
     * Starts at 0 and advances once per run, even when a later step fails.
     */
    private long                    sequenceNumber;

    private final ByteArrayOutputStream buffer;

    private final DataOutputStream  dataOut;

    private DatagramSocket          socket;

    private InetAddress             address;

    private final int               port;


    public PerformanceReportTask(PerformanceMgrImpl perfMgr, int port, String host) throws PhoenixException
    {
        performanceMgr = perfMgr;


        try
        {
            serverId = VMIDGenerator.getServerID();
        }
        catch (NumberFormatException e)
        {
            LogMgrRegistry.getLogger2(PerformanceReportTask.class).warn(
                    "Server was unable to obtain a server ID.", e);
            throw new PhoenixException("Server was unable to obtain a server ID.", e);
        }
        this.productCode = "BRE";
        this.buffer = new ByteArrayOutputStream();
        this.dataOut = new DataOutputStream(this.buffer);


        this.port = port;


        try
        {
            address = InetAddress.getByName(host);
            // The socket binds any free local port; the destination travels with each packet.
            socket = new DatagramSocket();
        }
        catch (UnknownHostException e)
        {
            LogMgrRegistry.getLogger2(PerformanceReportTask.class).warn(
                    "Performance.MonitorHost setting is invalid in configuration.", e);
            throw new PhoenixException("Performance.MonitorHost setting is invalid in configuration.", e);
        }
        catch (SocketException e)
        {
            LogMgrRegistry.getLogger2(PerformanceReportTask.class).error(
                    "Unable to create DatagramSocket. "
                        + "Check Performance.MonitorPort and "
                        + "Performance.MonitorHost settings in configuration", e);
            throw new PhoenixException(
                    "Unable to create DatagramSocket. "
                        + "Check Performance.MonitorPort and "
                        + "Performance.MonitorHost settings in configuration", e);
        }
    }

    @Override
    public void run()
    {

        try
        {
            // The buffer is reused, so it is cleared so that each packet carries only this run's
            // bytes.
            this.buffer.reset();

            this.dataOut.writeUTF(serverId);
            this.dataOut.writeUTF(productCode);
            this.dataOut.writeLong(sequenceNumber++);

            // One copy supplies both loops, so the n-th value and the n-th name belong to the same
            // counter.
            List<PerformanceCounter> counters = performanceMgr.getCounters();
            int size = counters.size();
            this.dataOut.writeInt(size);
            for (PerformanceCounter counter : counters)
            {
                // Reads can reset counters, as DeltaCounter and AverageCounter do, so each packet
                // covers the time since the last run.
                this.dataOut.writeInt(counter.getCounter());
            }

            for (PerformanceCounter counter : counters)
            {
                this.dataOut.writeUTF(counter.getName());
            }

            this.dataOut.flush();

            byte[] bytes = this.buffer.toByteArray();

            socket.send(new DatagramPacket(bytes, bytes.length, address, port));
        }
        catch (Exception e)
        {
            // Catching everything drops only this packet and keeps the Timer thread alive.
            LogMgrRegistry.getLogger2(PerformanceReportTask.class).error("", e);
        }
    }
}
