package com.pelsavia.infr.db;

/**
 * This interface provide a very abstract way to start subSystem of the Framework. (MM, PM, ...)
 *
 */
public interface SubSystemInitializer
{
    /**
     * The name argument picks which subsystem to start.
     */
    public void init(String name);
}
