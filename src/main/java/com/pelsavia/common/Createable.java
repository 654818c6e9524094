package com.pelsavia.common;

/**
 * Makes and disposes of the objects an InUsePool hands out.
 */
public interface Createable
{
    Object create() throws Exception;

    /**
     * Both methods may throw any Exception, so callers must handle checked failures.
     */
    void destroy(Object object) throws Exception;
}
