package com.pelsavia.to.treetable.data;

/** Signals that a spread would put work on non-work time. */
public class NonWorktimeSpreadException extends Exception
{
    private static final long serialVersionUID = 1L;

    /**
     * This is a checked exception, so callers must catch or declare it.
     */
    public NonWorktimeSpreadException(String sError)
    {
        super(sError);
    }
}
