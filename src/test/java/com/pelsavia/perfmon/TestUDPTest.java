/*
 * Receives on a loopback socket the two packets that TestUDP.send(2, "100", 0) sends, and reads
 * each field of each packet in order.
 */
package com.pelsavia.perfmon;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Test;

public class TestUDPTest {
    @Test
    public void sendsCounterPacketsToTheMonitorPort() throws Exception {
        DatagramSocket monitor = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        // The timeout makes a missing packet fail the test after 5 seconds instead of blocking it
        // forever.
        monitor.setSoTimeout(5000);
        new TestUDP("127.0.0.1", monitor.getLocalPort()).send(2, "100", 0);
        DatagramPacket p = new DatagramPacket(new byte[2048], 2048);
        // id is the expected sequence number of the packet. The last int grows with it: 9 for the
        // first packet and 10 for the second.
        for (long id = 0; id < 2; id++) {
            monitor.receive(p);
            // The stream is limited to getLength() bytes, so only the bytes received into the
            // shared buffer are read.
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(p.getData(), 0, p.getLength()));
            // The first string is the one passed to send.
            assertEquals("100", in.readUTF());
            assertEquals("BDE", in.readUTF());
            assertEquals(id, in.readLong());
            assertEquals(10, in.readInt());
            assertEquals(0, in.readInt());
            assertEquals(9 + id, in.readInt());
        }
        monitor.close();
    }
}
