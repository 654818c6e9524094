package com.pelsavia.integration.common.rmi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * A socket whose streams are compressed; each flush sends all data written so far.
 */
public class RMICompressionSocket extends Socket implements RMICompressionConstants
{
    private InputStream in;
    private OutputStream out;

    /** An unconnected socket, for a server socket to accept into. */
    public RMICompressionSocket()
    {
    }

    public RMICompressionSocket(String host, int port) throws IOException
    {
        super(host, port);
    }

    @Override
    public synchronized InputStream getInputStream() throws IOException
    {
        // Created once and cached, because the inflater holds stream state. Every caller must read
        // through the same wrapper.
        if (in == null)
            in = new InflaterInputStream(super.getInputStream(), new Inflater(), COMPRESSION_BUFFER_SIZE);
        return in;
    }

    @Override
    public synchronized OutputStream getOutputStream() throws IOException
    {
        // Sync flush makes each flush push out all data deflated so far. Without it, a request
        // could stay in the deflater while the caller waits for a reply.
        if (out == null)
            out = new DeflaterOutputStream(super.getOutputStream(), new Deflater(), COMPRESSION_BUFFER_SIZE, true);
        return out;
    }
}
