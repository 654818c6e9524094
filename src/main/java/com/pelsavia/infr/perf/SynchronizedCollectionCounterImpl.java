/*
 * Performance counter with a name fixed at construction, whose value is the current element count
 * of a collection owned by the caller. The collection and lock are held by reference, so later
 * changes made through the caller's references show up in the count.
 */
package com.pelsavia.infr.perf;

import java.util.Collection;

//
//  Reports the size of a collection of strings, read while holding
//  the given synchronizing object.
//

public class SynchronizedCollectionCounterImpl
    implements PerformanceCounter
{
    /*=======================================================================
    ** Constructors
    **=====================================================================*/
    public SynchronizedCollectionCounterImpl(String p_name, Collection<String> p_container, Object p_synchronizingObject) {
        name = p_name;
        container = p_container;
        lock = p_synchronizingObject;
    }

    /*=======================================================================
    ** PerformanceCounter Methods
    **=====================================================================*/
    public String getName()
    {
        return name;
    }

    public int getCounter()
    {
        // The count is read under the caller's lock, so it agrees only with changes made by code
        // that synchronizes on the same object. A null lock makes this line throw
        // NullPointerException.
        synchronized (lock) {
            return container.size();
        }        
    }

    /*=======================================================================
    ** Members
    **=====================================================================*/
    String name;
    Collection<String> container;
    Object lock;
}
