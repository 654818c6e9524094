/*
 * Creates RMI client sockets; createSocket delegates to createRealSocket, so a subclass can return
 * another Socket type.
 */
package com.pelsavia.integration.common.rmi;

import java.io.IOException;
import java.io.Serializable;
import java.net.Socket;
import java.rmi.server.RMIClientSocketFactory;

/**
 * Client socket factory of the plain RMI service; subclasses choose the socket type through
 * createRealSocket.
 */
public class RMIBaseClientSocketFactory implements RMIClientSocketFactory, Serializable
{
    public Socket createSocket(String host, int port) throws IOException
    {
        return createRealSocket(host, port);
    }

    protected Socket createRealSocket(String host, int port) throws IOException
    {
        return new Socket(host, port);
    }

    @Override
    public boolean equals(Object o)
    {
        // Equality and hash code depend only on the runtime class, so two factories of one class
        // are equal and a subclass never equals its base.
        return o != null && o.getClass() == getClass();
    }

    @Override
    public int hashCode()
    {
        return getClass().hashCode();
    }
}
