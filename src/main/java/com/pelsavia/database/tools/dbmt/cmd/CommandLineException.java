package com.pelsavia.database.tools.dbmt.cmd;

/**
 * Defines an Exception which is thrown for issues related to the command line functionality.
 */
public class CommandLineException extends Exception
{

    private static final long serialVersionUID = -3694834289553180356L;

    /**
     * Thrown while building command-line objects from their definitions.
     */
    public CommandLineException(String msg)
    {
        super(msg);
    }
}
