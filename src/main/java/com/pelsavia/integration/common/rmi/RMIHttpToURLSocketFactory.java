package com.pelsavia.integration.common.rmi;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.server.RMISocketFactory;

/**
 * Socket factory of RMIInstanceFactory: plain sockets, or RMI tunnelled through the given HTTP URL.
 * Tunnelling needs the JDK's RMI-over-HTTP transport, which Java 9 removed, so with an HTTP URL set
 * a connection fails with an IOException that says so.
 */
public class RMIHttpToURLSocketFactory extends RMISocketFactory
{
    /**
     * Volatile, so a URL set by another thread applies to the next connection.
     */
    private volatile String httpUrl;

    public RMIHttpToURLSocketFactory(String httpUrl)
    {
        this.httpUrl = httpUrl;
    }

    public void setHttpUrl(String httpUrl)
    {
        this.httpUrl = httpUrl;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException
    {
        // Reads the field once, so the null check and the message see the same URL even if
        // setHttpUrl runs in between.
        String url = httpUrl;
        if (url != null)
        {
            throw new IOException("RMI over HTTP (" + url + ") is not supported by this Java runtime; use a direct RMI URL.");
        }
        return new Socket(host, port);
    }

    /**
     * Server sockets ignore the HTTP URL.
     */
    @Override
    public ServerSocket createServerSocket(int port) throws IOException
    {
        return new ServerSocket(port);
    }
}
