package com.pelsavia.pvapplets.common.tree;

/**
 * Signals that a maximum tree nodes limit has been reached.
 */
public class TreeNodesLimitException 
    extends Exception
{
    /**
     * Thrown without detail when the node limit is reached; the message form lets callers add
     * context.
     */
    public TreeNodesLimitException()
    {
        super();
    }

    public TreeNodesLimitException(String message)
    {
        super(message);
    }
}
