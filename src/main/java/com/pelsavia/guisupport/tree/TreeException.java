package com.pelsavia.guisupport.tree;

/**
 * A tree view's configuration or data could not be loaded.
 */
public class TreeException extends Exception
{
    private static final long serialVersionUID = 1L;

    public TreeException(String message)
    {
        super(message);
    }

    /**
     * Keeps the underlying cause so the original failure stays in the stack trace.
     */
    public TreeException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
