/*
 * Command-line error used when no command is given; it supplies its own message key and English
 * text, and passes null, an empty argument array and -1 to its parent.
 */
package com.pelsavia.database.tools.dbmt.cmd;

/**
 * The command line names no command.
 */
public class CommandNotSpecified extends InvalidCommandLineArgument
{
    private static final long serialVersionUID = 1L;

    public CommandNotSpecified()
    {
        super(null, new String[0], -1);
    }

    @Override
    protected String getMessageKey()
    {
        return "dbmt.error.commandnotspecified";
    }

    @Override
    protected String getEnglishMessage()
    {
        return "No command specified";
    }
}
