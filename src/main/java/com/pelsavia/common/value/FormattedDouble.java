/*
 * Holds a plain double as a PrmNumber, with a 1.0E12 upper-bound constant, and compares only
 * against other FormattedDouble instances.
 */
package com.pelsavia.common.value;

/**
 * FormattedDouble value object.
 *
 */

public class FormattedDouble extends PrmNumber
{

    private static final long serialVersionUID = -4938963080905317240L;

    public FormattedDouble( double value )
    {
        super( value );
    }

    public FormattedDouble( Number number )
    {
        super( number );
    }

    /**
     * Arguments that are not FormattedDouble, null included, compare as -1.
     */
    public int compareTo( PrmNumber obj )
    {
        if ( obj instanceof FormattedDouble )
        {
            return super.compareTo(obj);
        }
        else
        {
            return -1;
        }
    }

    public static final FormattedDouble MAX_FORMATTED_DOUBLE = new FormattedDouble(1.0E12d);
}
