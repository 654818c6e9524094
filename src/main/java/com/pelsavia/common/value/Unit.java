/*
 * A PrmNumber for unit quantities, with shared zero and maximum constants.
 */
package com.pelsavia.common.value;

public class Unit extends PrmNumber
{
    private static final long serialVersionUID = -2374905611739246511L;

    public static final Unit ZERO_UNIT = new Unit( 0.0D );
    public static final Unit MAX_UNIT = new Unit( 1.0E11D );

    public Unit( double value )
    {
        super( value );
    }

    public Unit( Number number )
    {
        super( number );
    }

    /**
     * Orders only against other Unit values; any other PrmNumber makes this compare as less (-1),
     * whatever its value.
     */
    public int compareTo( PrmNumber obj )
    {
        if ( obj instanceof Unit )
        {
            return super.compareTo( obj );
        }

        return -1;
    }
}
