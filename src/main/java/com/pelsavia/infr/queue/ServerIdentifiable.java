/*
 * Supplies the server ID that a job takes from its first parameter.
 */
package com.pelsavia.infr.queue;

public interface ServerIdentifiable
{
    public String getServerId();
}
