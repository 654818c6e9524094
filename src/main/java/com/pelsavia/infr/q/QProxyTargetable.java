package com.pelsavia.infr.q;

/**
 * A call parameter that names the server the call must run on.
 */
public interface QProxyTargetable
{
    String getTargetServerID();
}
