package com.pelsavia.infr.queue;

import java.io.Serializable;

/* Serializable singleton marker object.
 */

public class AsyncQ implements Serializable
{
    /**
     * Kept fixed so serialized ASYNC markers stay readable after this class is recompiled.
     */
    static final long serialVersionUID = 8809428963506057704L;
    
    /**
     * Singleton private constructor
     */
    private AsyncQ()
    {
    }

    /** 
     * The one shared AsyncQ instance
     */
    public static final AsyncQ ASYNC = new AsyncQ();
}
