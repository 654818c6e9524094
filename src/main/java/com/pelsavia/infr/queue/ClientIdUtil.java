/*
 * Forwards client identifier requests to ClientIdCache; job IDs built in AbstractQProxyObject end
 * with the JVM client ID.
 */
package com.pelsavia.infr.queue;

public class ClientIdUtil
{
    public static String getJvmClientId()
    {
        return ClientIdCache.getJvmClientId();
    }

    public static String getSessionClientId()
    {
        return ClientIdCache.getSessionClientId();
    }

    public static void doNothing()
    {
    }
}
