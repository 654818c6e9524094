/*
 * Runs a command-line tracer that receives trace messages through a PrmTraceSocketServer and
 * prints each one with a timestamp, either to standard output or to the file named in the second
 * argument. main checks the arguments, wraps the chosen stream in a receiver, starts the server,
 * and blocks until the server thread ends.
 */
package com.pelsavia.tracer.cmdlineclient;

import com.pelsavia.tracer.common.PrmTraceSocketServer;
import com.pelsavia.tracer.common.TraceReceiver;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommandLineTracerReceiverImpl implements TraceReceiver
{
	private PrintStream printStream;

	private DateFormat dateFormat = new SimpleDateFormat("[MM/dd HH:mm:ss] ");

	/**
	 * Creates a CommandLineTracerReceiverImpl objects to accept trace messages from
	 * a TraceSocketServer.  The trace messages are then written to out.
	 * @param out The OutputStream the trace messages should be written to.
	 */
	public CommandLineTracerReceiverImpl(OutputStream out)
	{
		// Autoflush makes each println push its line through the buffer, so messages appear at
		// once.
		printStream = new PrintStream(new BufferedOutputStream(out), true);
	}

	public void traceMsg(String msg, int channel)
	{
		Date d = new Date();
		// The timestamp marks when the message is printed, not when it was sent.
		printStream.println(dateFormat.format(d) + msg);
	}

	public static void showUsage()
	{
		System.out.println("***** Invalid arguments *****");
		System.out.println(
			" java -classpath prm-tracer.jar com.pelsavia.tracer.cmdlineclient.PrmTracer port {fileName}");
		System.out.println("    port - tracer listener port");
		System.out.println("    fileName - name of trace file");
	}

	public static void main(String[] args)
	{
		OutputStream os = null;
		try
		{
			if (args.length < 1 || args.length > 2)
			{
				showUsage();
				return;
			}
			// A non-numeric port throws here, and the catch below then prints the usage text.
			int port = Integer.parseInt(args[0]);
			if (args.length == 2)
			{
				os = new FileOutputStream(args[1]);
			} else
			{
				os = System.out;
			}
			CommandLineTracerReceiverImpl t = new CommandLineTracerReceiverImpl(os);

			final PrmTraceSocketServer ss = new PrmTraceSocketServer(t, port);
			Runtime rt = Runtime.getRuntime();
			// The hook closes the server socket on JVM shutdown, which ends the receiving thread.
			rt.addShutdownHook(new Thread() {
				public void run()
				{
					ss.stopSocketServer();
				}
			});
			ss.startSocketServer();
			ss.join();
		} catch (Exception e)
		{
			e.printStackTrace();
			showUsage();
		} finally
		{
			try
			{
				if (os != null)
				{
					// With no file argument, this also closes System.out.
					os.close();
				}
			} catch (IOException ioe)
			{
				// ignore
			}
		}
	}
}
