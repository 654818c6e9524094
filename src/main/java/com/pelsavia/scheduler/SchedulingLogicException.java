package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;

import java.util.Collection;

/**
 * Scheduling failure that can carry the activities involved; SchedulerTask adds them to the
 * context on failure.
 */
public class SchedulingLogicException extends PhoenixException
{
    private static final long serialVersionUID = 6047148976117585765L;
    /**
     * Null unless one of the constructors that takes a collection is used; callers must handle
     * null.
     */
    Collection<TaskLogic> tasks = null;
    /**
     * Extra detail text, kept separately from the message.
     */
    private String detail = null;

    public SchedulingLogicException(String s)
    {
        super(s);
    }

    public SchedulingLogicException(String s, Throwable throwable)
    {
        super(s, throwable);
    }

    public SchedulingLogicException(String s, Collection<TaskLogic> collection, String s1)
    {
        this(s);
        tasks = collection;
        detail = s1;
    }

    public SchedulingLogicException(String s, Throwable throwable, Collection<TaskLogic> collection, String s1)
    {
        this(s, throwable);
        tasks = collection;
        detail = s1;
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
