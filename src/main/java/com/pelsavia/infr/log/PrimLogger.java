package com.pelsavia.infr.log;

/**
 * The logger handed out by LogMgrRegistry and LogFactory: the Logger2 levels plus trace.
 */
public interface PrimLogger extends Logger2
{
    /**
     * Only here, so code holding a plain Logger2 cannot log at trace.
     */
    void trace(Object msg);

    void trace(Object msg, Throwable th);
}
