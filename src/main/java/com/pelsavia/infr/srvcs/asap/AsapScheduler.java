/*
 * Single-method contract that takes an admin job GUID and returns a boolean.
 */
package com.pelsavia.infr.srvcs.asap;

public interface AsapScheduler
{
    public boolean asapSchedule(String infrAdminJobGUID);
}
