package com.pelsavia.pvapplets.rsrcplanning;

/** Holds the running resource planning application; the application registers itself on construction. */
public final class RsrcPlanApplicationFactory
{
    /**
     * Null until an application is constructed; each new construction replaces the previous
     * instance.
     */
    private static RsrcPlanApplication s_instance;

    private RsrcPlanApplicationFactory() { }

    public static RsrcPlanApplication getInstance()
    {
        return s_instance;
    }

    public static void setInstance(RsrcPlanApplication application)
    {
        s_instance = application;
    }
}
