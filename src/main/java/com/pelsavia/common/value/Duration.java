/*
 * Holds a duration as a PrmNumber rounded at construction to the nearest sixtieth of a unit, with
 * zero and maximum constants; compares only with other Duration instances.
 */
package com.pelsavia.common.value;

public class Duration extends PrmNumber
{
    private static final long serialVersionUID = 5807711186992156661L;
    
    public static final Duration ZERO_DURATION = new Duration( 0.0D );
    public static final Duration MAX_DURATION = new Duration( 1.0E11D );
    public static final int MINUTES_IN_HOUR = 60;

    public Duration( double value )
    {
        super( value );
        roundToMinute();
    }

    public Duration( Number number )
    {
        super( number );
        roundToMinute();
    }
    
    private void roundToMinute()
    {
        // For example, 1.51 times 60 is 90.6, which rounds to 91, and 91 divided by 60 gives about
        // 1.5167.
        m_value = (  Math.round ( m_value * MINUTES_IN_HOUR)/ (double)MINUTES_IN_HOUR );
    }

    public int compareTo( PrmNumber obj )
    {
        if ( obj instanceof Duration )
        {
            return super.compareTo( obj );
        }
        else
        {
            return -1;
        }
    }
}
