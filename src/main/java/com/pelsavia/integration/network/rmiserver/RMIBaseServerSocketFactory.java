package com.pelsavia.integration.network.rmiserver;

import java.io.IOException;
import java.io.Serializable;
import java.net.ServerSocket;
import java.rmi.server.RMIServerSocketFactory;

/**
 * <code>RMIBaseServerSocketFactory</code> is the base server socket factory class used to create server sockets.
 * Use this class to create socket connections that have no compression and no secure socket layer (SSL).
 */
public class RMIBaseServerSocketFactory implements RMIServerSocketFactory, Serializable
{   
    // The local port on which the server socket is listening
    protected int localPort = 0;

    /**
     * Creates a <code>ServerSocket</code> that listens for connections on a specified port.
     *
     * @param port The port number on which to listen for connections
     * @return The server socket that listens for connections on the specified port
     * @throws IOException If an error occurs while creating the server socket
     */
    public ServerSocket createServerSocket(int port) throws IOException
    {
       // A port of 0 asks the system for any free port, so the real port is read back from the
       // socket rather than taken from the argument.
       ServerSocket ss = new ServerSocket(port);
       // remember the local port to which this socket is bound
       localPort = ss.getLocalPort();
       return ss;
    }

    /**
     * Sets the local port on which the server socket is listening.
     *
     * @param port The port on which the server socket is listening
     */
    public void setLocalPort(int port)
    {
       // Only the recorded value changes; no socket is rebound, and the next createServerSocket
       // call overwrites it.
       localPort = port;
    }

    /**
     * Gets the local port on which the server socket is listening.
     *
     * @return The port on which the server socket is listening
     */
    public int getLocalPort()
    {
       // Returns 0 until a socket is created or a port is set.
       return localPort;
    }

}
