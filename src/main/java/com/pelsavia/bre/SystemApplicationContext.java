/*
 * Acts as the root context that collects child contexts and, on JVM shutdown, closes those
 * children before itself. addChildApplicationContext accepts children only while this context is
 * active. registerShutdownHook installs at most one hook, and close removes it first. A plain
 * close does not close the children.
 */
package com.pelsavia.bre;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.AbstractApplicationContext;

/**
 * <p>
 * Extension of {@link BREApplicationContext} that acts as the base
 * application context for registered child application contexts.
 * </p>
 */
class SystemApplicationContext extends BREApplicationContext
{
    private final Queue<AbstractApplicationContext> childContexts = 
            new ConcurrentLinkedQueue<AbstractApplicationContext>();
    private Thread shutdownHook = null;
    
    public SystemApplicationContext(String paths, Class<?> contextClass,
            ApplicationContext parent)
    {
        super(paths, contextClass, parent);
    }
    
    public void registerShutdownHook()
    {
        if (shutdownHook == null)
        {
            shutdownHook = new ShutdownHook();
            Runtime.getRuntime().addShutdownHook(shutdownHook);
        }
    }
    
    public void addChildApplicationContext(AbstractApplicationContext ac)
    {
        if (!super.isActive())
        {
            throw new IllegalStateException(
                    "Base application context is not active");
        }
        childContexts.add(ac);
    }
    
    @Override
    public void close()
    {
        if (shutdownHook != null)
        {
            // Removal prevents the hook from closing the children again at JVM exit.
            Runtime.getRuntime().removeShutdownHook(shutdownHook);
            shutdownHook = null;
        }
        super.close();
    }
    
    // closes the child application contexts
    // before closing the root application context
    class ShutdownHook extends Thread
    {
        @Override
        public void run()
        {
            for(AbstractApplicationContext ac : childContexts)
            {
                ac.close();
            }
            // Uses doClose, not close, because close would try to remove this hook while the JVM
            // is shutting down, which Runtime rejects with IllegalStateException.
            doClose();
        }
    }

}
