package com.pelsavia.integration.common.rmi;

import java.io.IOException;
import java.net.Socket;

/**
 * Client socket factory of the compressed RMI service.
 */
public class RMICompressionClientSocketFactory extends RMIBaseClientSocketFactory
{
    /**
     * The peer must inflate and deflate as well, because every byte on this socket is compressed.
     */
    @Override
    protected Socket createRealSocket(String host, int port) throws IOException
    {
        return new RMICompressionSocket(host, port);
    }
}
