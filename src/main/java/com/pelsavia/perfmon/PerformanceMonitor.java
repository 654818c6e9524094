package com.pelsavia.perfmon;

import com.pelsavia.PhoenixException;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Listens for UDP counter packets, keeps one ServerData per sender key and hands new or resized
 * servers to the PerfFrame.
 */
public class PerformanceMonitor {

    /*****************************************************************************
     * Listener data members
     *****************************************************************************
     */
    // Storage for incoming data - this information is used by PerfFrame
    // for painting graphs and drawing counter name, min, max etc. values
    private final Map<String, ServerData> serversByKey = new HashMap<String, ServerData>();
    /**
     * Used only as a set of addresses seen; a second server from a known address switches the CSV
     * export to labels.
     */
    private final Map<String, Object> knownAddresses = new HashMap<String, Object>();

    private DatagramSocket socket;
    private PerfFrame perfFrame;
    private final ResourceBundle bundle;

    private int port;

    private final int bufferSize;
    private boolean allowMultipleServers = true;
    private boolean printOutput = false;

    /*****************************************************************************
     * Method Definitions
     *****************************************************************************
     */

    /**
     * Main method to run PerformanceMonitor on the console
     * 
     * @param args
     *            [0] UDP port to listen on [1] UDP receive buffer size
     */
    public static void main(String[] args) {
        ResourceBundle m_Bundle = null;

        // A port of -1 is kept when no argument is given and passed on as is.
        int iPort = -1;
        int iBufferSize = 2048;
        PerfFrame pf = null;

        try {
            // Load the Resource Bundle
            m_Bundle = ResourceBundle.getBundle("com.pelsavia.perfmon.PerfBundle"); //$NON-NLS-1$

            // Set the port number the server will listen for Performance
            // Monitoring messages on
            if (args.length >= 1) {
                // A non-numeric argument throws NumberFormatException, which the catch below
                // reports before exiting.
                iPort = Integer.valueOf(args[0]);
                // Ports below 1024 and above 65535 are rejected; the message is printed here, so
                // the catch skips the stack trace for PhoenixException.
                if (iPort < 1024 || iPort > 65535) {
                    String str = m_Bundle.getString("ERR_PORT_RANGE"); //$NON-NLS-1$
                    System.out.println(str);
                    throw new PhoenixException(str);
                }
            }

            // Set the buffer size
            if (args.length == 2) {
                // The buffer size is read only when exactly two arguments are given; a third
                // argument leaves the default 2048.
                iBufferSize = Integer.valueOf(args[1]).intValue();
            }

            PerformanceMonitor pm = new PerformanceMonitor(iPort, iBufferSize, m_Bundle);
            pf = new PerfFrame(pm, m_Bundle);
            // The frame must be set before monitoring starts, because receive dereferences
            // perfFrame for every new server.
            pm.setPerfFrame(pf);
            pf.startMonitoring();
        }
        catch (Exception ex) {
            if (!(ex instanceof PhoenixException)) {
                if (m_Bundle != null) {
                    System.out.println(m_Bundle.getString("EXC_TERMINATION")); //$NON-NLS-1$
                }
                ex.printStackTrace();
            }

            // close the frame if it is open
            if (pf != null) {
                pf.dispose();
            }
            // Every failure ends the process with status 0, including the port range error.
            System.exit(0);
        }
    }

    public PerformanceMonitor(int iPort, int iBufferSize, ResourceBundle bundle) {
        this.bundle = bundle;
        bufferSize = iBufferSize;
        port = iPort;
    }

    /**
     * Set a reference to the PerfFrame which will chart the counters received
     * by this monitor.
     * 
     * @param pf
     *            the perfFrame to which to pass counter changes for plotting
     */
    public void setPerfFrame(PerfFrame pf) {
        perfFrame = pf;
    }

    /***************************************************************************
     * Turn on and off whether multiple servers per IP address are told apart.
     * If false then all servers reporting from the same IP address are treated
     * as one server.
     * 
     * @param isAllowMultipleServersPerIP
     *            the new setting
     */
    public void setAllowMultipleServersPerIP(boolean isAllowMultipleServersPerIP) {
        allowMultipleServers = isAllowMultipleServersPerIP;
    }

    /***************************************************************************
     * Returns whether multiple servers are allowed to connect from the same IP
     * address (true means they are, false means they are not)
     * 
     * @return true if multiple servers per IP address are allowed
     */
    public boolean isMultipleServersPerIPAllowed() {
        return allowMultipleServers;
    }

    /***************************************************************************
     * Sets whether to print incoming counter packets to Standard out,
     * 
     * @param bPrintOutput
     *            true if incoming counts are to be printed, false if not
     */
    public void setPrintOutput(boolean bPrintOutput) {
        printOutput = bPrintOutput;
    }

    /***************************************************************************
     * returns true if the output is being logged, false if not.
     * 
     * @return true if output is being logged.
     */
    public boolean getPrintOutput() {
        return printOutput;
    }

    public boolean isLive() {
        return socket != null;
    }

    /***************************************************************************
     * Return the port that the performance monitor is listening on, or
     * otherwise expecting to listen on
     * 
     * @return the port to listen on
     */
    public int getPort() {
        return port;
    }

    /***************************************************************************
     * Sets the port that the performance monitor will listen on
     * 
     * @param iPort
     *            the port to listen on
     */
    public void setPort(int iPort) {
        port = iPort;
    }

    /**
     * Initializes the DatagramSocket
     * 
     * @return Return true if DatagramSocket created successfully and false
     *         otherwise
     */
    public boolean setupSocket() {
        // Prints the port and buffer size before binding so a failed bind can be matched to its
        // settings.
        System.out.println(MessageFormat.format(bundle.getString("MSG_PORT_AND_BUFFER"), new Object[] //$NON-NLS-1$
        { Integer.toString(port), Integer.toString(bufferSize) }));

        try {
            // Start up DatagramSocket
            socket = new DatagramSocket(port);
        }
        catch (SocketException se) {
            se.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * The guts of the Listener.
     */
    public void receive() {
        StringBuffer sb = new StringBuffer();
        StringBuffer sbOutput = new StringBuffer();

        ServerData sd = null;

        try {
            // The 5 second timeout makes receive throw InterruptedIOException, which is ignored,
            // so the loop wakes periodically.
            socket.setSoTimeout(5000);
        }
        catch (SocketException se) {
            se.printStackTrace();
            return;
        }

        // Packets longer than bufferSize are truncated by DatagramSocket, which makes later reads
        // fail or read garbage.
        byte[] buf = new byte[bufferSize];
        DatagramPacket dp = new DatagramPacket(buf, bufferSize);

        while (true) {
            try {
                sbOutput.delete(0, sbOutput.length());
                sb.delete(0, sb.length());

                socket.receive(dp);
                // Restores the packet length after each receive, which shrinks it to the datagram
                // size, so the next datagram can fill the whole buffer.
                dp.setLength(bufferSize);
                String strAddress = dp.getAddress().getHostAddress();

                // Reads the whole buffer, so bytes left from an earlier, longer packet may follow
                // the current one.
                DataInputStream dis = new DataInputStream(new ByteArrayInputStream(dp.getData()));

                // Read in the basic server data
                final String strServerId = dis.readUTF(); // Server Id
                final String strServerType = dis.readUTF(); // Server Type
                final long lPacketID = dis.readLong(); // Packet Id

                sbOutput.append(bundle.getString("STDOUT_PACKET") + lPacketID); //$NON-NLS-1$

                // Read in the counter information
                int iNumCounters = dis.readInt();
                // Each counter needs 4 bytes, so a count above the remaining bytes divided by 4 or
                // a negative count marks a malformed packet; for example 100 bytes left allows at
                // most 25 counters.
                if (iNumCounters < 0 || iNumCounters > dis.available() / 4) {
                    // The counter count does not fit the packet, so skip it
                    dis.close();
                    continue;
                }
                final int[] counters = new int[iNumCounters];

                sbOutput.append('\t' + bundle.getString("STDOUT_COUNTERS")); //$NON-NLS-1$

                int i;
                for (i = 0; i < iNumCounters; i++) {
                    // Tabulate the data
                    if (i != 0) {
                        sbOutput.append('\t');
                    }

                    counters[i] = dis.readInt();
                    sbOutput.append(counters[i]);
                }

                if (printOutput) {
                    System.out.println(sbOutput.toString());
                }

                String strLookup;
                // With multiple servers allowed the key is address.serverId, for example
                // 10.0.0.5.100; otherwise every server at one address shares one entry.
                if (allowMultipleServers) {
                    StringBuffer sb2 = new StringBuffer(strAddress);
                    sb2.append('.');
                    sb2.append(strServerId);
                    strLookup = sb2.toString();
                }
                else {
                    strLookup = strAddress;
                }

                // Check to see if we know this server yet
                sd = serversByKey.get(strLookup);

                if (sd == null) {
                    // This is a new server so there's a little extra work to
                    // set up the server's data
                    if (printOutput) {
                        System.out.println(MessageFormat.format(bundle.getString("MSG_NEW_SERVER"), new String[] { strAddress, strServerType })); //$NON-NLS-1$        
                    }

                    // Construct the ServerData. Counter names will be read in
                    // later
                    sd = new ServerData(strAddress, strServerId, strServerType, iNumCounters, perfFrame.getNumCycles());

                    // Set up Counter Names
                    try {
                        // Names follow the values in the packet; a failed read leaves later names
                        // null but still registers the server.
                        for (i = 0; i < iNumCounters; i++) {
                            sd.setCounterName(i, dis.readUTF());
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    serversByKey.put(strLookup, sd);

                    // Connect the server data and the perFrame
                    perfFrame.addServer(sd);

                    // The stored Object is a placeholder; only the presence of the key matters.
                    if (knownAddresses.get(strAddress) == null) {
                        knownAddresses.put(strAddress, new Object());
                    }
                    else {
                        perfFrame.setCsvUseLabels(true);
                    }

                    // Now set up the scale factors according to the first
                    // batch
                    // of data
                    sd.adjustScale(counters, 0, iNumCounters);
                }
                else if (sd.getCounterCount() != iNumCounters) {
                    // The numbers of counters has changed since the last
                    // packet -
                    // copy the original counter names over and leave the
                    // scale factors
                    // unchanged.
                    int minCounters = Math.min(sd.getCounterCount(), iNumCounters);

                    // The server is removed before resizing and re-added after, so the frame is
                    // never attached to it while its arrays change.
                    perfFrame.removeServer(sd);

                    sd.resizeCounters(iNumCounters);

                    // re-read in the counter names
                    try {
                        for (i = 0; i < minCounters; i++) {
                            // Names of existing counters are skipped to advance the stream to the
                            // names of added counters.
                            dis.readUTF();
                        }
                        for (i = minCounters; i < iNumCounters; i++) {
                            sd.setCounterName(i, dis.readUTF());
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    sd.adjustScale(counters, minCounters, iNumCounters);

                    perfFrame.addServer(sd);
                }

                // Store the latest counter values of the server
                dis.close();

                // Stores values only; they enter the history when recordPacket is called.
                sd.updateCounters(counters, iNumCounters);
            }
            catch (InterruptedIOException iioe) {
                // No message
            }
            catch (IOException ioe) {
                ioe.printStackTrace();
                if (socket.isClosed()) {
                    return;
                }
            }
        }
    }
}
