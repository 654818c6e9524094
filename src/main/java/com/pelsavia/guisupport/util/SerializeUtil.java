package com.pelsavia.guisupport.util;

import com.pelsavia.common.util.IOCloserUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.net.URL;
import java.util.zip.GZIPInputStream;

/**
 * Reads an object the server sends as a gzip-compressed Java serialization stream. Only JDK and
 * product classes are accepted.
 */
public class SerializeUtil
{
    /**
     * Patterns are tried left to right and the first match decides. java.** and com.pelsavia.**
     * include subpackages, and the final !* rejects every other class.
     */
    private static final ObjectInputFilter FILTER = ObjectInputFilter.Config.createFilter("java.**;com.pelsavia.**;!*");

    public static <T> T deserializeFromUrl(Class<T> type, String url) throws IOException, ClassNotFoundException
    {
        ObjectInputStream in = null;
        try
        {
            in = new ObjectInputStream(new BufferedInputStream(new GZIPInputStream(new URL(url).openStream())));
            // Set before readObject, because classes are checked while the stream is read.
            in.setObjectInputFilter(FILTER);
            // An object of another type throws ClassCastException.
            return type.cast(in.readObject());
        }
        finally
        {
            // Runs also when opening or reading throws. in is still null if a constructor threw.
            IOCloserUtils.close(in);
        }
    }
}
