package com.pelsavia.database.tools.dbmt;

/**
 * The command line given to the tool is not valid.
 */
public class InvalidDBMTCommandLine extends DBMTException
{
    private static final long serialVersionUID = 1L;

    @Override
    protected String getMessageKey()
    {
        return "dbmt.error.invalidcommandline";
    }

    @Override
    protected String[] getMessageParams()
    {
        // Empty array, not null, since the message has no values to fill in.
        return new String[0];
    }

    @Override
    protected String getEnglishMessage()
    {
        return "Invalid command line";
    }
}
