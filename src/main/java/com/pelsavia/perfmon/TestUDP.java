/*
 * Sends synthetic counter packets over UDP in the layout PerformanceMonitor reads: server id and
 * type as modified UTF-8, a long packet number, an int counter count, that many int values, then
 * one name per counter. Each iteration sends ten counters and then sleeps. Counter 0 stays 0, and
 * every other counter climbs by one and wraps to zero, giving saw-tooth traces.
 */
package com.pelsavia.perfmon;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class TestUDP {
    private InetAddress address;
    private int port;
    private DatagramSocket socket;

    private long packetCounter = 0;
    private String serverType;

    private ByteArrayOutputStream buffer;
    private DataOutputStream out;
    private String[] counterNames;
    /**
     * Fixed at ten counters; this length also sizes counterNames and sets the count written into
     * each packet.
     */
    private int counterValues[] = new int[10];

    public TestUDP(String strHost, int iPort) throws UnknownHostException, SocketException {
        buffer = new ByteArrayOutputStream();
        out = new DataOutputStream(buffer);
        port = iPort;

        address = InetAddress.getByName(strHost);
        System.out.println("Host address: " + address.getHostAddress() + "  Host name: " + address.getHostName() + "  Port: " + iPort); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        socket = new DatagramSocket();

        serverType = "BDE"; //$NON-NLS-1$
        counterNames = new String[counterValues.length];

        // Initialize the values
        for (int i = 0; i < counterValues.length; i++) {
            // Placeholder names, replaced on send's first iteration before any are written.
            counterNames[i] = " "; //$NON-NLS-1$
            if (i == 0) {
                counterValues[i] = 0;
            }
            else {
                // Counter i starts at 9i, e.g. counter 3 starts at 27, so the saw-tooth waves are
                // out of step.
                counterValues[i] = i * 9;
            }
        }
    }

    public static void main(String[] args) {
        String strHost = "localhost"; //$NON-NLS-1$
        int iPort = 6990;
        String strServerId = "100"; //$NON-NLS-1$
        long lSleepDuration = 1000;
        int iIterations = 7200;

        // Arguments are positional: host, port, server id, sleep in milliseconds, iterations. Each
        // is read only if all before it are given. A non-numeric value throws before the try below
        // and ends main.
        if (args.length > 0) {
            strHost = args[0];
            if (args.length > 1) {
                iPort = Integer.valueOf(args[1]);
                if (args.length > 2) {
                    strServerId = args[2];
                    if (args.length > 3) {
                        lSleepDuration = Long.valueOf(args[3]);
                        if (args.length > 4) {
                            iIterations = Integer.valueOf(args[4]);
                        }
                    }
                }
            }
        }

        try {
            TestUDP tst = new TestUDP(strHost, iPort);
            tst.send(iIterations, strServerId, lSleepDuration);
        }
        catch (Exception e) {
            System.out.println(e);
        }
    }

    public void send(int iIterations, String strServerId, long lSleepDuration) {
        final boolean bPrintOutput = true;

        try {
            int iValue = 0;
            for (int j = 0; j < iIterations; j++) {
                // Clears the shared buffer so each datagram holds only this iteration's fields;
                // the data stream writes straight into it.
                buffer.reset();
                out.writeUTF(strServerId);
                out.writeUTF(serverType);

                if (bPrintOutput) {
                    System.out.print("Packet:"); //$NON-NLS-1$
                }

                if (bPrintOutput) {
                    // Pads the packet number to a six-character column, e.g. 42 prints as four
                    // spaces then 42.
                    if (packetCounter < 10) {
                        System.out.print("     "); //$NON-NLS-1$
                    }
                    else if (packetCounter < 100) {
                        System.out.print("    "); //$NON-NLS-1$
                    }
                    else if (packetCounter < 1000) {
                        System.out.print("   "); //$NON-NLS-1$
                    }
                    else if (packetCounter < 10000) {
                        System.out.print("  "); //$NON-NLS-1$
                    }
                    else {
                        System.out.print(" "); //$NON-NLS-1$
                    }
                    System.out.print(packetCounter);
                }

                // Post-increment numbers the first packet 0. The count carries over between send
                // calls on the same instance.
                out.writeLong(packetCounter++);

                // send counter values
                out.writeInt(counterValues.length);

                for (int i = 0; i < counterValues.length; i++) {
                    iValue = counterValues[i];

                    out.writeInt(iValue);

                    if (bPrintOutput) {
                        if (i == 0) {
                            System.out.print("   Counters:  "); //$NON-NLS-1$
                        }
                        else {
                            System.out.print(" "); //$NON-NLS-1$
                            if (iValue < 10) {
                                System.out.print("   "); //$NON-NLS-1$
                            }
                            else if (iValue < 100) {
                                System.out.print("  "); //$NON-NLS-1$
                            }
                            else if (iValue < 1000) {
                                System.out.print(" "); //$NON-NLS-1$
                            }
                        }

                        System.out.print(iValue);
                    }

                    // The value already written is the old one; the next packet gets it plus one,
                    // wrapping to 0 above 15i + 7. E.g. counter 1 sends 9 to 22, then 0 to 22
                    // repeatedly; counter 3 sends 27 to 52, then restarts at 0.
                    if (i != 0) {
                        iValue++;
                        if (iValue > (i * 15) + 7) {
                            iValue = 0;
                        }
                        counterValues[i] = iValue;
                    }
                }

                if (bPrintOutput) {
                    System.out.println();
                }

                for (int i = 0; i < counterValues.length; i++) {
                    // Real names are set on the first iteration and reused afterwards. They go out
                    // in every packet, but PerformanceMonitor reads them only for a new server or
                    // a changed counter count.
                    if (j == 0) {
                        counterNames[i] = "Counter" + Integer.toString(i); //$NON-NLS-1$
                    }

                    out.writeUTF(counterNames[i]);
                }

                byte[] ba = buffer.toByteArray();

                // Sends exactly the bytes written in this iteration to the target host and port.
                socket.send(new DatagramPacket(ba, ba.length, address, port));

                try {
                    // An interrupt is ignored, and the loop goes on to the next packet.
                    Thread.sleep(lSleepDuration);
                }
                catch (InterruptedException ie) {
                }
            }
        }
        catch (Exception e) {
            // Any write or send failure ends the whole run after the exception is printed.
            System.out.println(e);
        }
    }
}
