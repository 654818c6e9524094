/*
 * Caps reads of a wrapped stream at a stated length, and remaining counts the bytes still allowed.
 * On serialization the sender writes that length and then copies that many bytes. The receiver
 * reads them into memory and serves them as the new source.
 */
package com.pelsavia.integration.common.rmi;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * An input stream of a stated length that can be passed to a remote call: when serialized it
 * carries the bytes of the wrapped stream, read then, up to that length.
 */
public class RMIInputStream extends InputStream implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Marked transient so the wrapped stream is not serialized itself; writeObject sends its bytes
     * instead.
     */
    private transient InputStream source;
    private long remaining;

    public RMIInputStream(InputStream source, long length)
    {
        this.source = source;
        this.remaining = length;
    }

    @Override
    public int read() throws IOException
    {
        if (remaining <= 0)
            return -1;
        int b = source.read();
        if (b >= 0)
            remaining--;
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException
    {
        if (remaining <= 0)
            return -1;
        // Example: with remaining 5 and len 10, at most 5 bytes are read, and the next call
        // returns -1 even if source has more.
        int n = source.read(b, off, (int) Math.min(len, remaining));
        if (n > 0)
            remaining -= n;
        return n;
    }

    @Override
    public void close() throws IOException
    {
        source.close();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // The length goes first so that readObject can size its buffer. Serializing drains source
        // and leaves remaining at 0 on this side. A source that ends early throws EOFException.
        out.writeLong(remaining);
        byte[] buf = new byte[8192];
        while (remaining > 0)
        {
            int n = source.read(buf, 0, (int) Math.min(buf.length, remaining));
            if (n < 0)
                throw new EOFException("Stream ended before its stated length.");
            out.write(buf, 0, n);
            remaining -= n;
        }
    }

    private void readObject(ObjectInputStream in) throws IOException
    {
        byte[] data = new byte[(int) in.readLong()];
        in.readFully(data);
        source = new ByteArrayInputStream(data);
        remaining = data.length;
    }
}
