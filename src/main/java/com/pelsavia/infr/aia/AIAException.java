/*
 * Checked failure type raised when a sync message can't be built, sent or configured, optionally
 * wrapping the underlying cause.
 */
package com.pelsavia.infr.aia;

import com.pelsavia.PhoenixException;

public class AIAException extends PhoenixException
{
    
    public AIAException(final String strMessage)
    {
        super(strMessage);
    }
    
    public AIAException(final String strMessage, final Throwable thE)
    {
        super(strMessage, thE);
    }
}
