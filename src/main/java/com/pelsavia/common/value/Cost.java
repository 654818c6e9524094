/*
 * Wraps a double as a cost on top of PrmNumber, with shared zero and ±1.0E16 bound constants, and
 * compares only against other Cost instances.
 */
package com.pelsavia.common.value;

public class Cost extends PrmNumber
{
    private static final long serialVersionUID = 6290627209454678223L;
    
    public static final Cost ZERO_COST = new Cost( 0.0D );
    public static final Cost MAX_COST = new Cost( 1.0E16D );
    public static final Cost MIN_COST = new Cost( -1.0E16D );
    
    public Cost( double value )
    {
        super( value );
    }

    public Cost( Number number )
    {
        super( number );
    }

    /**
     * Any PrmNumber that is not a Cost, null included, compares as -1.
     */
    public int compareTo( PrmNumber obj )
    {
        if (obj instanceof Cost )
        {
            return super.compareTo( obj );
        }

        return -1;
    }
    
    public double getValue()
    {
        return m_value;
    }
}
