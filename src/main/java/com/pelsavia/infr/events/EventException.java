/*
 * Carries the message and underlying cause of a failed event publication through PhoenixException.
 */
package com.pelsavia.infr.events;

import com.pelsavia.PhoenixException;

/**
 * An event could not be published.
 */
public class EventException extends PhoenixException
{
    private static final long serialVersionUID = -3021795735519361164L;

    public EventException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
