package com.pelsavia.infr.q;

import java.rmi.dgc.VMID;

public class VMIDGenerator
{
    /**
     * This method returns the VM ID for the
     * current RQ client, created on first use.
     *
     * @return String The unique CFW client ID.
     */
    public static String getClientID()
    {
        // The lazy check is unsynchronized, so concurrent first calls may each create a VMID and
        // return different ids once.
        if (clientId == null)
        {
            clientId = new VMID().toString();
        }
        return clientId;
    }

    /**
     * This method returns the VM ID for the current
     * server, created on first use.
     *
     * @return String The unique CFW server ID
     */
    public static String getServerID()
    {
        if (serverId == null)
        {
            serverId = new VMID().toString();
        }

        return serverId;
    }

    /**
     * Client and server ids are generated independently, so in one VM they differ from each other.
     */
    private static String clientId = null;
    private static String serverId = null;

}
