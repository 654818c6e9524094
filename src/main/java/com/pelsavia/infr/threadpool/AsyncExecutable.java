package com.pelsavia.infr.threadpool;

/**
 * Interface for an asynchronously executed job.
 */
public interface AsyncExecutable extends Executable
{
    /**
     * @return Object Returns the result of the operation
     */
    public Object getResult();

    /**
     * @return Integer Returns the user id
     */
    public Integer getUserId();

    /**
     * @return String Returns user's name
     */
    public String getUserName();

    /**
     * @return String Returns database identifier
     * @exception Exception This code encountered an exception
     */
    public String getDBID() throws Exception;

    /**
     * Return the maximum duration to persist this job's result.
     * @return Result persistance duration
     */
    public Integer getPersistDuration();
}
