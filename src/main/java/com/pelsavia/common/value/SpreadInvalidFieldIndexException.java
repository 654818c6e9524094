/*
 * A SpreadException subtype that carries only a message, so handlers of spread errors catch it
 * too.
 */
package com.pelsavia.common.value;

import com.pelsavia.common.value.spread.SpreadException;

/**
 * A spread field index outside 0 .. field count - 1.
 */
public class SpreadInvalidFieldIndexException extends SpreadException
{
    private static final long serialVersionUID = -8126907563216385045L;

    public SpreadInvalidFieldIndexException(String strMessage)
    {
        super(strMessage);
    }
}
