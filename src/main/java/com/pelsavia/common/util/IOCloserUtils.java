package com.pelsavia.common.util;

import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.Closeable;

/**
 * Closes streams, readers and writers in finally blocks: a null is skipped, a failure is logged
 * and swallowed so it never masks an earlier exception.
 */
public class IOCloserUtils
{
    public static void close(Closeable c)
    {
        try
        {
            if (c != null)
            {
                c.close();
            }
        }
        catch (Exception e)
        {
            // c cannot be null here, since close is only called after the null check.
            LogMgrRegistry.getLogger2(IOCloserUtils.class).warn("Exception attempting to close " + c.getClass().getName(), e);
        }
    }
}
