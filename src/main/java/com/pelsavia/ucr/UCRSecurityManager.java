package com.pelsavia.ucr;

/** Gives the repository the access data to store with a piece of content. */
public interface UCRSecurityManager
{
    /**
     * The type of the returned object is left to each implementation.
     */
    Object getSecurityData(UCRContent content);
}
