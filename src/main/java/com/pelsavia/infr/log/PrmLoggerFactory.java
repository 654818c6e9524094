package com.pelsavia.infr.log;

/**
 * The logger of a class, under the name the bo rules call: the same as LogMgrRegistry.getLogger.
 */
public final class PrmLoggerFactory
{
    /**
     * Private, so the class is used only through the static getLogger.
     */
    private PrmLoggerFactory()
    {
    }

    public static PrimLogger getLogger(Class<?> clazz)
    {
        return LogMgrRegistry.getLogger2(clazz);
    }
}
