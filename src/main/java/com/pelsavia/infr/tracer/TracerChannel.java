package com.pelsavia.infr.tracer;

public class TracerChannel
{
    // Constants to identify:  Server SQL, Bootstrap SQL, JSP, and JAVA tracing
    public static final int CHAN_SQL        = 1;
    /**
     * These channel values are sent as the numeric prefix of each datagram.
     */
    public static final int CHAN_BOSQL      = 2;
    public static final int CHAN_JSP        = 3;
    public static final int CHAN_JAVA       = 4;
    
}
