package com.pelsavia.infr;

/**
 * Holds the SysServiceable of the running process.
 */
public final class SysServicesFactory
{
    private static volatile SysServiceable sysServices;

    private SysServicesFactory()
    {
    }

    public static void setSysServices(SysServiceable services)
    {
        sysServices = services;
    }

    public static SysServiceable getSysServices()
    {
        return sysServices;
    }
}
