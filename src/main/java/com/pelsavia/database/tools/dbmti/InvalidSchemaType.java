/*
 * Reports a schema type that is not valid where it is used, keeping its text for the localized and
 * English messages.
 */
package com.pelsavia.database.tools.dbmti;

import com.pelsavia.database.tools.dbmt.DBMTException;

/**
 * A schema type not valid where it is used.
 */
public class InvalidSchemaType extends DBMTException
{
    private static final long serialVersionUID = 1L;
    private final String m_type;

    public InvalidSchemaType(Object type)
    {
        // String.valueOf turns a null type into the text "null" rather than failing.
        m_type = String.valueOf(type);
    }

    @Override
    protected String getMessageKey()
    {
        return "dbmt.error.invalidschematype";
    }

    @Override
    protected String[] getMessageParams()
    {
        return new String[]{m_type};
    }

    @Override
    protected String getEnglishMessage()
    {
        return "Invalid schema type: " + m_type;
    }
}
