/*
 * Sends trace text as UDP datagrams to the host and port held in TracerSettings, putting the
 * numeric message type in front of each message. The constructor loads the settings, resolves the
 * address and opens the socket. When background mode is on, it also starts a daemon thread running
 * run(). In that mode send() queues each message and wakes the thread; otherwise it writes the
 * datagram on the caller's thread. Send errors are swallowed.
 */
package com.pelsavia.tracer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.LinkedList;
import java.util.List;

public class TraceSender implements Runnable
{
    /**
     * Shared by every write and reset at its start, which is why writeMessage is synchronized.
     */
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private DatagramSocket        socket;
    private InetAddress           address;
    private Thread                senderThread;
    private List<String>          pendingMessages = new LinkedList<String>();

    public TraceSender()
    {
        try
        {
            // The settings must be loaded before the server name and port are read below.
            TracerSettings.ensureLoaded();
                        
            
            address = InetAddress.getByName( TracerSettings.serverName );
            socket = new DatagramSocket();
            
            if(TracerSettings.useBackgroundThread)
                startSenderThread();
        }
        catch (Exception ignore)
        {
            System.out.println(ignore.getMessage());
        }
    }

    /**
     * For example, type 3 with message "start" is sent as "3 start".
     */
    public void send( String message, int type )
    {
        /*
         * We'll keep this private message types
         * here.  The recipient will use this to
         * decide how to process the message.
         */
        String msg = Integer.toString(type) + " " + message;
        
        
        if(TracerSettings.useBackgroundThread)
        {
            // Use background thread, just queue the message
            synchronized(pendingMessages)
            {
                pendingMessages.add(msg);
                // Wakes the thread blocked in run() on this same queue monitor.
                pendingMessages.notify();
            }
        }
        else
        {
            // Sucessful or not, we forget about it and
            // go along our merry way.
            writeMessage(msg);
        }
    }

    private void startSenderThread()
    {
        // A thread is created only when none exists or the previous one has ended.
        if (senderThread == null || !senderThread.isAlive())
        {
            senderThread = new Thread(this, "PrmTraceSendMsgThread");
            senderThread.setName("prmtrace");
            senderThread.setDaemon(true);
            senderThread.start();
        }
    }

    private synchronized void writeMessage( String msg )
    {
        try
        {
            buffer.reset();
            DataOutputStream dataStream = new DataOutputStream( buffer );
            // writeUTF writes a two-byte length and then the modified UTF-8 bytes, so the datagram
            // carries that prefix. Text encoding to more than 65535 bytes throws here, and the
            // catch drops the message.
            dataStream.writeUTF(msg);
            dataStream.flush();
            byte[] data = buffer.toByteArray();
            dataStream.close();

            DatagramPacket packet = new DatagramPacket(data, data.length, address, TracerSettings.socketPort );
            socket.send(packet);
        }
        catch (Exception ignore)
        {
        }
    }

    public void run()
    {
        try
        {
            // An interrupt during wait() throws InterruptedException, which ends the loop through
            // the catch.
            while(!Thread.interrupted())
            {
                synchronized(pendingMessages)
                {
                    // wait until a new message is queued
                    while (pendingMessages.size() == 0)
                            pendingMessages.wait();

                    // Messages leave in the order they were queued. Because the queue lock is held
                    // during the write, send() callers wait until the datagram is out.
                    writeMessage(pendingMessages.remove(0));
                }
            }
        }
        catch (InterruptedException ignore)
        {
            // Kill Thread
        }
    }
}
