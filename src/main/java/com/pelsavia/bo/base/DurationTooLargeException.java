package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;

/**
 * Exception thrown when a duration value greater than the maximum
 * permitted value was attempted to be set for an activity
 *
 */
public class DurationTooLargeException extends PhoenixException{

    /**
     * serial version UID
     */
    static final long serialVersionUID = 3188570292555069250L;

    /**
     * Standard exception with just a message.
     *
     * @param message the message
     */
    public DurationTooLargeException(String message) {
        // There is no cause constructor and no context field. Only the message is carried.
        super(message);

    }
}
