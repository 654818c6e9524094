package com.pelsavia.tracer.common;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * Listens to the socket for tracer messages and sends those messages
 * to the internal TraceReceiver
 */

public class PrmTraceSocketServer implements Runnable
{

	// Buffer size for incoming datagram packets,
	public final int BUFFER_INITIAL_SIZE = 4 * 1024;

	/**
	 * Only grows, never shrinks; starts at BUFFER_INITIAL_SIZE and tracks the socket receive
	 * buffer size.
	 */
	private int bufferSize;

	// Thread containing TracerSocketServer
	private Thread serverThread;

	// Toggle to shut down the server.
	private boolean running = true;

	// Handler of trace messages
	TraceReceiver receiver;

	// The socket which listens for incoming packets
	DatagramSocket socket;

	// The port to bind to
	int port;

	/**
	 * Constructor of this Object
	 *
	 * @param messageListener    The Object to pass incoming trace messages to.
	 * @param iport              The port to listen to for messages.
	 */
	public PrmTraceSocketServer(TraceReceiver messageListener, int iport)
	{
		super();
		receiver = messageListener;
		port = iport;
	}

	/**
	 * Start the listening thread and start the main listening loop
	 *
	 * Start() calls run(), which calls receiveMessages().
	 * receiveMessages handles trace messages as they come in.
	 *
	 */
	public synchronized void startSocketServer()
	{
		running = true;
		serverThread =
			new Thread(this, "PrmTracer Socket Server Thread");
		serverThread.start();
	}

	public void join() throws InterruptedException
	{
		serverThread.join();
	}

	/**
	 * Shuts down the listening loop in receiveMessages.
	 */
	public synchronized void stopSocketServer()
	{
		running = false;
		try
		{
			if (serverThread != null && serverThread.isAlive())
			{
				if (socket != null)
				{
					// Closing the socket makes the blocked receive throw, which is how the loop is
					// woken to see running is false.
					socket.close();
				}

				// Waits for the loop to exit; calling this from the server thread itself would
				// block forever.
				serverThread.join();
			}
		} catch (InterruptedException iex)
		{
			System.out.println(iex.getMessage());
		}
	}

	/**
	 * traceMsg( msg, channel ) sends msg to the receiver.
	 *
	 */
	public void traceMsg(String msg, int channel)
	{
		receiver.traceMsg(msg, channel);
	}

	public void traceMsg(String msg)
	{
		// Expected message format:
		// "channel space actual_msg"

		try
		{
			// With no space, index is -1 and substring throws; the message is then logged and
			// dropped, not delivered.
			int index = msg.indexOf(" ");
			String channel = msg.substring(0, index);
			msg = msg.substring(index + 1);
			// A non-numeric channel prefix also ends up in the catch block; e.g. "3 hello"
			// delivers "hello" on channel 3.
			traceMsg(msg, Integer.parseInt(channel));
		} catch (Exception e)
		{
			System.out.println("TracerSocketServer err: " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Handled by a Thread
	 */
	public void run()
	{
		receiveMessages();
	}

	/**
	 * Receive messages until the socket is closed.
	 *
	 */
	private void receiveMessages()
	{
		// Listen to port
		System.out.println(
			"Initializing Tracer Socket Server listening to port "
				+ port
				+ ".");
		try
		{
			socket = new DatagramSocket(port);
		} catch (SocketException se)
		{
			System.out.println(
				"Error creating DatagramSocket: " + se.toString());
			se.printStackTrace();
			// If the port cannot be bound the thread ends at once and join returns.
			return;
		}

		// preallocate a single buffer for reading datagram packet data into
		bufferSize = BUFFER_INITIAL_SIZE;
		byte[] buf = new byte[bufferSize];

		// Listen for messages
		while (running)
		{
			try
			{
				// ensure buffer is large enough for datagram packet
				int bufferSizeNeeded = socket.getReceiveBufferSize();
				// Sizing the buffer to the receive buffer keeps large datagrams from being cut
				// short, which would break readUTF.
				if (bufferSizeNeeded > bufferSize) {
					bufferSize = bufferSizeNeeded;
					buf = new byte[bufferSize];
				}

				// Create a DatagramPacket to read messages into
				// Note that the last argument is the maximum bytes to read from 
				// the socket!!! So the buf may be larger than needed here.
				DatagramPacket dp = new DatagramPacket(buf, bufferSize);

				// Fill dp with data from socket
				//  Blocks till DatagramPacket is received
				socket.receive(dp);
				
				// The DataInputStream is a little confusing and arcane, but keep in mind 
				// that the byte[] contained in the DatagramPacket is really a
				// "DataOutputStream() -> writeUTF() " byte[] created by the client
				// The data read from the stream will be freshly allocated so buf 
				// for the next packet remains intact.
				DataInputStream dis = new DataInputStream( 
					new ByteArrayInputStream( dp.getData() ) );

				// The first two bytes give the UTF length; bytes beyond that, left over from older
				// packets in the reused buffer, are ignored.
				String msg = dis.readUTF();
				traceMsg(msg);
			} catch (Exception e)
			{
				// Only print error if an error occurred when running, otherwise
				// these messages get printed when the server is stopped
				if (running)
				{
					// Errors in one packet are logged and the loop continues with the next packet.
					System.out.println("TracerSocketServer error: " + e.toString());
					e.printStackTrace();
				}
			}
		}
		// Close Socket
		socket.close();
	}
}
