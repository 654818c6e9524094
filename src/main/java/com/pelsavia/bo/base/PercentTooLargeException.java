/*
 * A PhoenixException subtype whose only constructor passes a caller-supplied message straight to
 * its superclass.
 */
package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;

public class PercentTooLargeException extends PhoenixException
{
    static final long serialVersionUID = 3950027265621996975L;

    public PercentTooLargeException( String message )
    {
        super( message );
    }
}
