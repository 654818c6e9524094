/*
 * Runs a PerformanceMonitor on a free UDP port, with its receive loop on a background thread.
 * TestUDP packets are sent until the frame lists a server. The test then checks that the server
 * has ten counters, each with its own colour, and that saving the settings writes a non-empty
 * file. The frame must be set on the monitor before the socket is set up and receiving starts.
 */
package com.pelsavia.perfmon;

import static org.junit.Assert.*;

import java.awt.Color;
import java.io.File;
import java.net.DatagramSocket;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import org.junit.Test;

public class PerformanceMonitorTest {
    @Test
    public void monitorRegistersASenderWithItsCounters() throws Exception {
        // The socket is bound to port 0 only to learn a free port number, then closed so the
        // monitor can bind that port itself.
        DatagramSocket probe = new DatagramSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        ResourceBundle bundle = ResourceBundle.getBundle("com.pelsavia.perfmon.PerfBundle");
        final PerformanceMonitor monitor = new PerformanceMonitor(port, 2048, bundle);
        PerfFrame frame = new PerfFrame(monitor, bundle);
        monitor.setPerfFrame(frame);
        assertTrue(monitor.setupSocket());
        // receive blocks, so it runs on its own daemon thread; that thread does not keep the JVM
        // alive after the test.
        Thread receiver = new Thread(new Runnable() { public void run() { monitor.receive(); } });
        receiver.setDaemon(true);
        receiver.start();
        TestUDP sender = new TestUDP("127.0.0.1", port);
        // UDP can lose packets, and a packet may arrive before the receiver is ready, so one is
        // sent up to 50 times until a server appears.
        for (int i = 0; i < 50 && frame.getServers().isEmpty(); i++)
            sender.send(1, "7", 100);
        assertEquals(1, frame.getServers().size());
        ServerData server = frame.getServers().get(0);
        assertEquals(10, server.getCounterCount());
        assertEquals("Counter3", server.getCounterName(3));
        Set<Color> colours = new HashSet<Color>();
        for (int i = 0; i < server.getCounterCount(); i++) {
            assertNotNull(server.getColor(i));
            // HashSet.add returns false for a colour already present, so two counters sharing a
            // colour fail here.
            assertTrue("each counter has its own colour", colours.add(server.getColor(i)));
        }
        // A temporary file takes the place of the settings file, and deleteOnExit removes it when
        // the JVM ends.
        frame.settingsFile = File.createTempFile("perfmon", ".prfs");
        frame.settingsFile.deleteOnExit();
        frame.saveSettings(false);
        assertTrue(frame.settingsFile.length() > 0);
        frame.dispose();
    }
}
