package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;

import java.util.Collection;

/**
 * An Exception indicating the presence of looping tasks.
 * 
 */

public class LoopingTasksException extends PhoenixException
{
    /**
     * Collection of the looping tasks
     */
    Collection<TaskLogic>  loopingTasks  = null;

    /**
     * Loop type.
     */
    private String          loopType     = null;
    
    /**
     * Constructor
     * 
     * @param s
     *            Text to attach to the exception
     */
    public LoopingTasksException(String s)
    {
        super(s);
    }

    /**
     * Constructor
     * 
     * @param s
     *            Text to attach to the exception
     * @param e
     *            Exception to chain
     */
    public LoopingTasksException(String s, Throwable e)
    {
        super(s, e);
    }
    
    /**
     * Constructor.
     * 
     * @param s
     *            Text to attach to the exception
     * @param loopingTasks
     *            The looping tasks
     * @param loopType
     *            Loop type
     */
    public LoopingTasksException(String s, Collection<TaskLogic> loopingTasks, String loopType)
    {
        // The looping tasks and loop type are stored as passed; the other constructors leave both
        // null.
        this(s);
        this.loopingTasks = loopingTasks;
        this.loopType = loopType;
    }
    
    /**
     * Get a collection of the looping tasks.
     * 
     * @return A collection containing the looping tasks; can be null if no looping tasks were recorded
     */
    public Collection<TaskLogic> getLoopingTasks()
    {
        return loopingTasks;
    }

}
