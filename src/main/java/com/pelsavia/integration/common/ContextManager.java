/*
 * Holds one process-wide counter that callers raise and lower through a single lazily created
 * instance. The count never drops below zero, and every read or change of it is synchronized on
 * that instance.
 */
package com.pelsavia.integration.common;

/**
 * Singleton keeping a reference count.
 */
public class ContextManager
{ 
    ////////////////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////////////////
    
    private ContextManager()
    {
    }
    
    public static ContextManager getInstance()
    {
        synchronized(ContextManager.class)
        {
            // The null check runs while holding the class lock, so two threads calling at the same
            // time cannot each create an instance and end up with separate counts.
            if (CONTEXT_MANAGER_INSTANCE == null)
            {
                CONTEXT_MANAGER_INSTANCE = new ContextManager();
            }
        }
        
        return CONTEXT_MANAGER_INSTANCE;
    }

    ////////////////////////////////////////////////////////////////////////////
    // Public API
    ////////////////////////////////////////////////////////////////////////////

    public synchronized void incrementRefCount()
    {
        m_count++;
    }
    
    public synchronized void decrementRefCount()
    {
        // A decrement at zero is ignored: two increments followed by three decrements leave the
        // count at 0, not -1.
        if (m_count > 0)
        {
            m_count--;
        }
    }
    
    public synchronized int getRefCount()
    {
        return m_count;
    }
    
    ////////////////////////////////////////////////////////////////////////////
    // Fields
    ////////////////////////////////////////////////////////////////////////////
    private static ContextManager CONTEXT_MANAGER_INSTANCE = null;
    private int m_count = 0;

} // end ContextManager class
