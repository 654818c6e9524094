package com.pelsavia.infr.q;

/**
 * Holds the RemoteQManager of this process; null when none runs (or it was terminated).
 */
public final class RemoteQManagerFactory
{
    /**
     * Volatile, so a manager set on one thread is seen by getRemoteQManager on any other.
     */
    private static volatile RemoteQManager remoteQManager;

    private RemoteQManagerFactory()
    {
    }

    public static RemoteQManager getRemoteQManager()
    {
        return remoteQManager;
    }

    public static void setRemoteQManager(RemoteQManager manager)
    {
        remoteQManager = manager;
    }
}
