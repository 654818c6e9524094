package com.pelsavia.common.value;

/**
 * Number value of a user-defined field of the float type.
 */
public class UDFFloat extends PrmNumber
{
    private static final long serialVersionUID = 1L;

    public UDFFloat( double value )
    {
        super( value );
    }

    public int compareTo( PrmNumber obj )
    {
        // Only two UDFFloats compare by value; any other PrmNumber kind always reads as greater.
        return obj instanceof UDFFloat ? super.compareTo(obj) : -1;
    }

    public static final UDFFloat MAX_UDF_FLOAT = new UDFFloat(FormattedDouble.MAX_FORMATTED_DOUBLE.doubleValue());
}
