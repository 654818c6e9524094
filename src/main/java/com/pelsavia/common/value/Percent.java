/*
 * Holds a percentage as a PrmNumber fraction and compares only against other Percent instances,
 * treating anything else as -1.
 */
package com.pelsavia.common.value;

public class Percent extends PrmNumber
{
    private static final long serialVersionUID = -4877856512897400620L;
    
    public static final Percent ZERO_PERCENT    = new Percent( 0.0D );
    public static final Percent MAX_PERCENT     = new Percent( 1.0E8D);
    /**
     * One hundred percent is stored as 1.0, so 25% would be held as 0.25.
     */
    public static final Percent HUNDRED_PERCENT = new Percent( 1.0D );

    public Percent( double value )
    {
        super( value );
    }

    public Percent( Number number )
    {
        super( number );
    }

    public int compareTo( PrmNumber obj )
    {
        if ( obj instanceof Percent )
        {
            return super.compareTo( obj );
        }

        return -1;
    }
}
