package com.pelsavia.to.treetable.data;

/** Signals that a project or portfolio row is not part of the given portfolio. */
public class ProjectNotInPortfolioException extends Exception
{
    private static final long serialVersionUID = 1L;

    /**
     * This is a checked exception, and the message is the only detail it carries.
     */
    public ProjectNotInPortfolioException(String sError)
    {
        super(sError);
    }
}
