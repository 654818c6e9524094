package com.pelsavia.perfmon;

import static org.junit.Assert.*;

import java.net.DatagramSocket;
import java.util.ResourceBundle;

import org.junit.Test;

public class PerformanceMonitorTest {
    @Test
    public void monitorRegistersASenderWithItsCounters() throws Exception {
        DatagramSocket probe = new DatagramSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        ResourceBundle bundle = ResourceBundle.getBundle("com.pelsavia.perfmon.PerfBundle");
        final PerformanceMonitor monitor = new PerformanceMonitor(port, 2048, bundle);
        PerfFrame frame = new PerfFrame(monitor, bundle);
        monitor.setPerfFrame(frame);
        assertTrue(monitor.setupSocket());
        Thread receiver = new Thread(new Runnable() { public void run() { monitor.receive(); } });
        receiver.setDaemon(true);
        receiver.start();
        TestUDP sender = new TestUDP("127.0.0.1", port);
        for (int i = 0; i < 50 && frame.getServers().isEmpty(); i++)
            sender.send(1, "7", 100);
        assertEquals(1, frame.getServers().size());
        ServerData server = frame.getServers().get(0);
        assertEquals(10, server.getCounterCount());
        assertEquals("Counter3", server.getCounterName(3));
        frame.dispose();
    }
}
