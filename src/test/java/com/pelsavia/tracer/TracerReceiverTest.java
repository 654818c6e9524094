/*
 * Checks that a trace server listening on a UDP port hands each received datagram to a
 * command-line receiver. The receiver writes the message to the given stream behind a bracketed
 * two-digit date and time.
 */
package com.pelsavia.tracer;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Test;

import com.pelsavia.tracer.cmdlineclient.CommandLineTracerReceiverImpl;
import com.pelsavia.tracer.common.PrmTraceSocketServer;

public class TracerReceiverTest {
    @Test
    public void receivedTraceMessagesArePrintedWithATimestamp() throws Exception {
        // Binding to port 0 lets the system pick a free port. The socket is closed so the server
        // can bind that port.
        DatagramSocket probe = new DatagramSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrmTraceSocketServer server = new PrmTraceSocketServer(new CommandLineTracerReceiverImpl(out), port);
        server.startSocketServer();
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        // writeUTF prefixes the text with its two-byte length. The expected output keeps only the
        // words after the leading number.
        new DataOutputStream(packet).writeUTF("3 hello tracer");
        DatagramSocket sender = new DatagramSocket();
        // UDP gives no delivery guarantee, and the server may not be listening yet. So the packet
        // is resent every 100 ms, up to 50 times (about 5 seconds), until the receiver has written
        // something.
        for (int i = 0; i < 50 && out.size() == 0; i++) {
            sender.send(new DatagramPacket(packet.toByteArray(), packet.size(), InetAddress.getLoopbackAddress(), port));
            Thread.sleep(100);
        }
        server.stopSocketServer();
        sender.close();
        // (?s) lets the trailing .* span lines. \R requires a line break right after the message.
        assertTrue(out.toString(), out.toString().matches("(?s)\\[\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d\\] hello tracer\\R.*"));
    }
}
