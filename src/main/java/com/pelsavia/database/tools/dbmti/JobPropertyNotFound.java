/*
 * Reports a job property that has not been set, keeping its key as text for the localized and
 * English messages.
 */
package com.pelsavia.database.tools.dbmti;

import com.pelsavia.database.tools.dbmt.DBMTException;

/**
 * A job property the job needs has not been set.
 */
public class JobPropertyNotFound extends DBMTException
{
    private static final long serialVersionUID = 1L;
    private final String m_key;

    public JobPropertyNotFound(Object key)
    {
        // Stored as text when the exception is built; a null key becomes "null".
        m_key = String.valueOf(key);
    }

    @Override
    protected String getMessageKey()
    {
        return "dbmt.error.jobpropertynotfound";
    }

    @Override
    protected String[] getMessageParams()
    {
        return new String[]{m_key};
    }

    @Override
    protected String getEnglishMessage()
    {
        return "Job property not found: " + m_key;
    }
}
