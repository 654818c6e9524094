package com.pelsavia.common.value;

import java.sql.Date;

/**
 * A date that starts a period (a start field of an activity, assignment and the like).
 */
public class BeginDate extends Date
{
    private static final long serialVersionUID = -6183400952911513370L;

    public BeginDate( long time )
    {
        super( time );
    }

    public BeginDate( java.util.Date date )
    {
        // Only the millisecond time is kept; a null date throws NullPointerException.
        super( date.getTime() );
    }

    /** @return the same instant as an EndDate. */
    public EndDate toEndDate()
    {
        return new EndDate( getTime() );
    }
}
