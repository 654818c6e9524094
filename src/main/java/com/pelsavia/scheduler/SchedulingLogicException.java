/*
 * Exception for scheduling failures that can carry, besides the message and cause, the tasks
 * involved and a detail string; SchedulerTask reads getTasks from it and adds those tasks back to
 * the context when a scheduling run fails.
 */
package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;

import java.util.Collection;

public class SchedulingLogicException extends PhoenixException
{
    private static final long serialVersionUID = 6047148976117585765L;
    /**
     * Null unless one of the constructors that takes a tasks is used; callers must handle
     * null.
     */
    Collection<TaskLogic> tasks = null;
    /**
     * Null unless a constructor taking a detail is used, so getDetail can return null.
     */
    private String detail = null;

    public SchedulingLogicException(String message)
    {
        super(message);
    }

    public SchedulingLogicException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public SchedulingLogicException(String message, Collection<TaskLogic> tasks, String detail)
    {
        // Chaining to the one-argument constructor passes the message to the superclass before the
        // extra fields are set.
        this(message);
        this.tasks = tasks;
        this.detail = detail;
    }

    public SchedulingLogicException(String message, Throwable cause, Collection<TaskLogic> tasks, String detail)
    {
        this(message, cause);
        this.tasks = tasks;
        this.detail = detail;
    }

    public Collection<TaskLogic> getTasks()
    {
        return tasks;
    }

    public String getDetail()
    {
        return detail;
    }
}
