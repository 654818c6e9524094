/*
 * Creates NullQProxyObject instances, with the in-process flag either defaulted by the superclass
 * or given by the caller.
 */
package com.pelsavia.infr.q;

import com.pelsavia.infr.q.nullq.NullQProxyObject;

/**
 * Factory creating NullQProxyObject instances.
 */
public class NullQProxyObjectFactory extends QProxyObjectFactory
{
    public NullQProxyObjectFactory ()
    {
        super(NullQProxyObject.class.getName());
    }
    
    /**
     * Lets the caller choose the in-process flag, which the no-argument constructor leaves false.
     */
    public NullQProxyObjectFactory (boolean inProcess)
    {
        super(NullQProxyObject.class.getName(), inProcess);
    }
}
