package com.pelsavia.database.tools.dbmt.cmd;

/**
 * An application runner could not be initialized.
 */
public class InitializationException extends Exception
{
    /**
     * Declares no message or cause; the type alone reports the failure.
     */
    private static final long serialVersionUID = 1L;
}
