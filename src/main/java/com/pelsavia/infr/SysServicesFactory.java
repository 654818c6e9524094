package com.pelsavia.infr;

/**
 * Holds the SysServiceable of the running process; until its host registers one, a stand-alone one.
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
        SysServiceable services = sysServices;
        // Read once into a local, so the null check and the return see the same value even if
        // setSysServices runs concurrently.
        return services != null ? services : StandAloneSysServices.INSTANCE;
    }
}
