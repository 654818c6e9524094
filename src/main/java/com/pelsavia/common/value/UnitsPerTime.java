package com.pelsavia.common.value;

/**
 * Units per unit of time as a ratio: 1.0 is full time (8 hours a day of an 8-hour day).
 */
public class UnitsPerTime extends PrmNumber
{
    private static final long serialVersionUID = 3356214108853474610L;

    public static final UnitsPerTime ZERO_UNITSPERTIME = new UnitsPerTime( 0.0D );
    public static final UnitsPerTime ONE_UNITSPERTIME = new UnitsPerTime( 1.0D );
    /**
     * A value of 0.5 means half time: 4 hours a day of an 8-hour day.
     */
    public static final UnitsPerTime MAX_UNITSPERTIME = new UnitsPerTime( 1.0E8D );

    public UnitsPerTime( double value )
    {
        super( value );
    }

    public UnitsPerTime( Number number )
    {
        super( number );
    }

    public double getValue()
    {
        return m_value;
    }

    public int compareTo( PrmNumber obj )
    {
        // Another PrmNumber kind always compares as greater, so mixed kinds never read as equal.
        if ( obj instanceof UnitsPerTime )
        {
            return super.compareTo( obj );
        }

        return -1;
    }
}
