/*
 * Serializable holder of a server ID. When it is the first parameter, AbstractQProxyObject copies
 * its ID into serverId before queuing a constructor or static method.
 */
package com.pelsavia.infr.queue;

import java.io.Serializable;

public class ServerIdHolder implements ServerIdentifiable,Serializable
{
    static final long serialVersionUID = -8942553717959175312L;
    private String serverId;

    public ServerIdHolder()
    {
    }
    
    public ServerIdHolder(String serverId)
    {
        this.serverId = serverId;
    }
    
    public String getServerId()
    {
        return this.serverId;
    }
    
    public void setServerId(String serverId)
    {
        this.serverId = serverId;
    }
        
}
