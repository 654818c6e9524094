package com.pelsavia.infr.q;

/**
 * The context of a process that holds the business rule engine itself: proxy calls go through
 * the null queue, which runs them in this process; with inProcess the proxies call the server
 * objects directly.
 */
public class ServiceFactoryImpl extends QProxyContext
{
    public ServiceFactoryImpl()
    {
        // Leaves the in-process choice to the no-argument NullQProxyObjectFactory constructor.
        super(new NullQProxyObjectFactory());
    }

    public ServiceFactoryImpl(boolean inProcess)
    {
        super(new NullQProxyObjectFactory(inProcess));
    }
}
