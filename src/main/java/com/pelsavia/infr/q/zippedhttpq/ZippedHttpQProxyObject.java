/*
 * Ships this object over HTTP and collects the server's reply through two calls that must come in
 * order. initQ stores the endpoint URL in a static field shared by every instance. enqueue then
 * serializes this object into a single best-compression zip entry as the request body, keeping the
 * open connection or the exception in transient fields. dequeue reads the zipped reply,
 * deserializes it through a package filter and copies its result and exception onto this object.
 */
package com.pelsavia.infr.q.zippedhttpq;

import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.q.AbstractQProxyObject;
import com.pelsavia.infr.q.QProxyObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Queue implementation that sends itself, serialized and zipped, to an
 * HTTP endpoint and reads the processed object back from the response.
 */
public final class ZippedHttpQProxyObject extends AbstractQProxyObject
{
    /**
     * Static and set by initQ, so every instance posts to the last URL given, and the URL is not
     * serialized with the object.
     */
    private static URL serviceUrl;
    
    //------------------------------------------------------------------------
    private transient HttpURLConnection connection;
    /**
     * Transient, so the connection and any send failure are not written into the request body
     * along with this object.
     */
    private transient Exception failure;
    
    //------------------------------------------------------------------------
    @Override
    public void enqueue()
    {
        ObjectOutputStream oos = null;

        // Clears a failure left by an earlier enqueue so dequeue does not report it again.
        failure = null;
        try
        {
            connection = (HttpURLConnection) serviceUrl.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setRequestProperty("Compressed", "true");
            ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(connection.getOutputStream()));
            zos.setLevel(Deflater.BEST_COMPRESSION);
            // dequeue does not check this name on the reply; it just reads the first entry.
            zos.putNextEntry(new ZipEntry("Object"));
            oos = new ObjectOutputStream(zos);
            oos.writeObject(this);
            oos.flush();
            connection.connect();
            //
            // Retrieving the connection response code - OR
            // Retrieving the connection response message - OR
            // Retrieving the connection input stream
            // Will all cause the output stream to be sent over the wire.
            // So we just return without performing any operation.
            //
        }
        catch (Exception e)
        {
            failure = e;
            if (connection != null)
            {
                connection.disconnect();
            }
            connection = null;
        }
        finally
        {
            IOCloserUtils.close(oos);
        }
    }

    //------------------------------------------------------------------------
    @Override
    public void dequeue()
    {
        // Failures are recorded as result and exception rather than thrown. Calling dequeue
        // without an earlier enqueue leaves connection null, so getInputStream below throws a
        // NullPointerException, which the catch records.
        if (failure != null)
        {
            setResult(null);
            setException(failure);
        }
        else
        {
            ObjectInputStream ois = null;

            try
            {
                ZipInputStream zis = new ZipInputStream(new BufferedInputStream(connection.getInputStream()));
                zis.getNextEntry();
                ois = new ObjectInputStream(zis);
                // Only classes in the java and com.pelsavia packages and their subpackages may be
                // deserialized; any other class in the reply is rejected and ends up in the catch
                // below.
                ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;com.pelsavia.**;!*"));
                // A reply holding another type fails this cast and is recorded like any other read
                // error.
                ZippedHttpQProxyObject qpo = (ZippedHttpQProxyObject) ois.readObject();
                setResult(qpo.getResult());
                setException(qpo.getException());
            }
            catch (Exception e)
            {
                setResult(null);
                setException(e);
            }
            finally
            {
                IOCloserUtils.close(ois);
                if (connection != null)
                {
                    connection.disconnect();
                }
            }
        }
    }    

    //------------------------------------------------------------------------
    @Override
    public void qpush(QProxyObject qpo)
    {
        // Intentionally empty
    }

    //------------------------------------------------------------------------
    @Override
    public boolean start()
    {
        return false;
    }

    //------------------------------------------------------------------------
    @Override
    public boolean stop()
    {
        return false;
    }

    //------------------------------------------------------------------------
    @Override
    public void initQ(Object params)
    {
        // A params value that is not a URL throws ClassCastException here.
        serviceUrl = (URL)params;
    }
}
