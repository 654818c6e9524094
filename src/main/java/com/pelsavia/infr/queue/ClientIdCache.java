/*
 * Lazily creates two client identifiers, each from its own java.rmi.dgc.VMID, and keeps them in
 * static fields for reuse.
 */
package com.pelsavia.infr.queue;

import java.rmi.dgc.VMID;

public class ClientIdCache
{
    private static String jvmClientId = null;
    private static String sessionClientId = null;

    public static String getJvmClientId()
    {
        // Only the first call builds the VMID; later calls return the cached string.
        if (jvmClientId == null)
        {
            jvmClientId = new VMID().toString();
        }
        return jvmClientId;        
    }

    public static String getSessionClientId()
    {
        if (sessionClientId == null)
        {
            sessionClientId = new VMID().toString();
        }
        return sessionClientId;        
    }    
}
