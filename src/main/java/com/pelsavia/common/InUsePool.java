package com.pelsavia.common;

import java.util.ArrayList;
import java.util.List;

/**
 * InUsePool is a small library class which provides a simple implementation for a pool
 * of objects that are not shared while in use. Use of the
 * pool ensures that objects aren't newly created and destroyed while still in use.
 * An initial capacity of the pool isn't specified but the consumer can specify a maximum idle
 * capacity. When an object is freed and the total count exceeds the max idle count,
 * it is removed from the pool and destroyed.
 */
public class InUsePool
{   

    // ================================================================================
    //
    // PRIVATE PROPERTIES
    //
    // ================================================================================
    
    private List<Object> objects = new ArrayList<Object>();
    private Createable factory;
    
    /**
     * Invariant: objects[0, inUseCount) are handed out and objects[inUseCount, totalCount) are
     * idle. totalCount always equals objects.size().
     */
    private int totalCount = 0;
    private int inUseCount = 0;
    private int maxIdle;
    
    // ================================================================================
    //
    // CONSTRUCTORS
    //
    // ================================================================================
    
    /**
     * @param factory The factory to use to create the objects
     */
    public InUsePool(Createable factory)
    {
        // With Integer.MAX_VALUE, totalCount never exceeds maxIdle. So free never destroys
        // anything and freeAll destroys nothing.
        this(factory, Integer.MAX_VALUE);
    }    
    
    /**
     * @param factory The factory to use to create the objects
     * @param maxIdle The maximum idle count before objects are deleted
     */
    public InUsePool(Createable factory, int maxIdle)
    {        
        this.factory = factory;
        this.maxIdle = maxIdle;
    }
    
    // ================================================================================
    //
    // PUBLIC METHODS
    //
    // ================================================================================
   
 	/**
 	 * @return Object The next free object in the pool
 	 * @throws Exception if a new object cannot be created
 	 */
    public synchronized Object get() throws Exception
    {
    	// A new object is created only when no idle one is left. It is appended at index
    	// inUseCount, so the return below hands it out.
    	if(totalCount == 0 || totalCount == inUseCount)
        {
            Object object = factory.create();
            objects.add(object);
            ++totalCount;
        }
        
        return objects.get(inUseCount++);
    }
    
    
    /**
     * @param object The object being freed
     * @throws Exception if the object cannot be destroyed
     */
    public synchronized void free(Object object) throws Exception
    {
        // Found by equals(). The object must be one returned by get() and not yet freed.
        int currentIndex = objects.indexOf(object);

        --inUseCount;
                       
        // Over the idle limit, the freed object leaves the pool. The last in-use object moves into
        // its slot and that slot is dropped, so in-use objects stay first.
        if(totalCount > maxIdle)
        {
            --totalCount;
            objects.set(currentIndex, objects.get(inUseCount));
            objects.remove(inUseCount);    
            factory.destroy(object);
        }
        else if(currentIndex < inUseCount)
        {
        	// swap the objects to keep in-use objects at the start of the array
        	
            objects.set(currentIndex, objects.get(inUseCount));
            objects.set(inUseCount, object);      
        }       
    }

    /**
     * Call at shutdown only! Usually through the object the factory is created for.
     * This signals any objects in the pool beyond the max idle count to be destroyed.
     * @throws Exception if the objects cannot be destroyed successfully
     */
	public synchronized void freeAll() throws Exception
	{
		// Every object counts as idle afterwards, whether or not callers still hold it. Only
		// indexes maxIdle and above are destroyed; e.g. with maxIdle 2 and 5 objects, indexes 4, 3
		// and 2 go.
		inUseCount = 0;
		
		for(int i = totalCount - 1; i >= maxIdle; --i)
		{
			Object obj = objects.get(i);
			factory.destroy(obj);
			objects.remove(i);
			--totalCount;
		}
	}
}
