package com.pelsavia.infr.q;

/**
 * How the client-side proxies of server objects reach them: the factory of their proxy objects,
 * and whether the server objects live in this process (then proxies call them directly, through
 * the object state of the RemoteQManager).
 */
public abstract class QProxyContext
{
    private static QProxyContext instance;

    protected QProxyObjectFactory factory;

    protected QProxyContext(QProxyObjectFactory factory)
    {
        this.factory = factory;
    }

    /**
     * @return the context set for this process; when none is set but a QProxyObjectFactory is,
     * a context over that factory.
     */
    public static synchronized QProxyContext getInstance()
    {
        // QProxyContext is abstract, so the lazy default is an anonymous subclass. It is made only
        // once a factory is registered; until then this returns null.
        if (instance == null && QProxyObjectFactory.getFactory() != null)
        {
            instance = new QProxyContext(QProxyObjectFactory.getFactory()) {};
        }
        return instance;
    }

    public static QProxyContext getContext()
    {
        return getInstance();
    }

    /**
     * Replaces any context, including the lazy default. Setting null lets the next getInstance
     * build a fresh default from the current factory.
     */
    public static synchronized void setInstance(QProxyContext context)
    {
        instance = context;
    }

    /** Makes serviceFactory the context of this process. */
    public static void setServiceFactory(QProxyContext serviceFactory)
    {
        setInstance(serviceFactory);
    }

    /** Loads the proxy object class of the factory. */
    public void initialize() throws ClassNotFoundException
    {
        factory.init();
    }

    public boolean isInProcess()
    {
        return factory.isInProcess();
    }

    /** The same as isInProcess. */
    public boolean isLocal()
    {
        return isInProcess();
    }

    public QProxyObject createProxyObject()
    {
        return factory.createQProxyObject();
    }

    /** The same as createProxyObject. */
    public QProxyObject newProxyObject()
    {
        return createProxyObject();
    }
}
