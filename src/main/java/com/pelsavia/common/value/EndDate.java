package com.pelsavia.common.value;

import java.sql.Date;

/**
 * A date that ends a period (a finish field of an activity, assignment and the like).
 */
public class EndDate extends Date
{
    private static final long serialVersionUID = 4201793865716427739L;

    public EndDate( long time )
    {
        super( time );
    }

    public EndDate( java.util.Date date )
    {
        super( date.getTime() );
    }

    /** @return the same instant as a BeginDate. */
    public BeginDate toBeginDate()
    {
        return new BeginDate( getTime() );
    }
}
