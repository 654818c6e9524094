/*
 * Sends trace messages as UDP datagrams to one host and port. It sends either directly on the
 * calling thread or by queueing each message for a daemon thread that takes and sends them in
 * arrival order. traceMsg adds the channel number, then calls sendPacket itself or enqueues for
 * run. The reusable byte buffer is used by both paths, so sendPacket is synchronized to keep one
 * packet's bytes from mixing with another's.
 */
package com.pelsavia.infr.tracer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.LinkedBlockingQueue;

public class TraceSenderImpl implements TraceSender, Runnable
{

    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    private DatagramSocket socket;
    private InetAddress address;
    private final LinkedBlockingQueue<String> pending = new LinkedBlockingQueue<String>();
    
    private Thread      sendThread;
    private boolean     useSendThread;

    // Port to send the socket datagrams to
    private int port;

    // Constructor for the client trace connection
    public TraceSenderImpl(String name, int port, boolean useBackGrndSendThread) 
    {
        // Any exception from the host lookup or socket creation is caught and only its message
        // printed, so the constructor itself does not throw.
        try 
        {
            this.address                         = InetAddress.getByName(name);
            this.port                            = port;
            this.useSendThread                   = useBackGrndSendThread;
            
            this.socket = new DatagramSocket();
            
            if (useBackGrndSendThread == true) {
                startSendThread();
            }
        } 
        catch (Exception e) 
        {
            System.out.println(e.getMessage());
        }
    }

    public void traceMsg(String msg, int channel) {
        // For example, channel 4 with message "hi" gives "4 hi".
        String traceMsg = Integer.toString(channel) + " " + msg;
        
        if (!this.useSendThread) {
            this.sendPacket(traceMsg);
        } else {
            try {
                // The queue has no capacity bound, so put does not wait for room; if the caller is
                // interrupted, the message is dropped.
                this.pending.put(traceMsg);
            }
            catch (InterruptedException ex) { }
        }
    }

    private void startSendThread() {
        
        // If the send thread does not exist, start it.
        if ((this.sendThread == null) || (!this.sendThread.isAlive())) 
        {
            this.sendThread = new Thread(this, "PrmTraceSendMsgThread");
            this.sendThread.setName("prmtrace");
            // A daemon thread does not keep the JVM running once other threads end.
            this.sendThread.setDaemon(true);
            this.sendThread.start();
        }
    }

    synchronized private void sendPacket(String msg) {
        try {
            this.buffer.reset();

            // Construct a new datagram packet containing msg and send it to the
            // host at the specified port number.
            DataOutputStream dos = new DataOutputStream(this.buffer);
            // writeUTF puts a two-byte length before the encoded text; any failure in building or
            // sending the packet, including a string too long for that length, is swallowed
            // silently.
            dos.writeUTF(msg);
            dos.flush();
            
            byte[] ba = this.buffer.toByteArray();
            dos.close();
            this.socket.send(new DatagramPacket(ba, ba.length, this.address, this.port));
        } 
        catch (Exception e) { }
    }

    // Thread run method.
    public void run() {

        while(!Thread.interrupted()) {
            try {
                String msg = this.pending.take();
                this.sendPacket(msg);
            } 
            catch (InterruptedException ie) {
                break;
            }
        }
    }
}
