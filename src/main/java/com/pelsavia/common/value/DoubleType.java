package com.pelsavia.common.value;

/**
 * Utility class for double comparisons. This class is primarily used to facilitate comparing two doubles or longs or BigDecimals
 * in a rounded / tolerant fashion.
 */
public class DoubleType
{
    /**
     * Precision of numbers to be considered equal.
     */
    public static final double DOUBLE_TYPE_TOLERANCE = 1E-4;

    /**
     * Private constructor - this is a utility class and cannot be instantiated.
     */
    private DoubleType()
    {
    }

    /**
     * Equals comparison.
     * @param  d1 double to compare against
     * @param  d2 double to compare against
     * @return true if d1 and d2 are considered equal, false otherwise
     */
    public static boolean EQ( double d1, double d2 )
    {
        // The tolerance is absolute, not relative: 1.00000 and 1.00009 are equal, while at
        // magnitudes like 1.0E16 doubles lie more than 1E-4 apart, so only identical values match.
        // NaN never satisfies this test.
        return Math.abs( d1 - d2 ) <= DOUBLE_TYPE_TOLERANCE;
    }

    /**
     * Not equals comparison.
     * @param  d1 double to compare against
     * @param  d2 double to compare against
     * @return true if d1 and d2 are considered not equal, false otherwise
     */
    public static boolean NE( double d1, double d2 )
    {
        return !EQ( d1, d2 );
    }

    /**
     * Greater than comparison.
     * @param  d1 double to compare against
     * @param  d2 double to compare against
     * @return true if d1 is greater than d2, false otherwise
     */
    public static boolean GT( double d1, double d2 )
    {
        // d1 must exceed d2 by more than the tolerance: GT(1.0002, 1.0) is true, GT(1.00005, 1.0)
        // is false.
        return ( (d1 - d2) > DOUBLE_TYPE_TOLERANCE );
    }

    /**
     * Less than comparison.
     * @param  d1 double to compare against
     * @param  d2 double to compare against
     * @return true if d1 is less than d2, false otherwise
     */
    public static boolean LT( double d1, double d2 )
    {
        // Swapping the arguments reuses the same tolerance band for the lower side.
        return DoubleType.GT( d2, d1 );
    }

    /**
     * Greater than or equals comparison.
     * @param  d1 double to compare against
     * @param  d2 double to compare against
     * @return true if d1 is greater than or equals d2, false otherwise
     */
    public static boolean GE( double d1, double d2 )
    {
        // Also true within the tolerance below d2: GE(0.99995, 1.0) is true.
        return (DoubleType.GT( d1, d2 ) || (DoubleType.EQ( d1, d2 )));
    }

    /**
     * Less than or equals comparison.
     * @param  d1 double to compare against
     * @param  d2 double to compare against
     * @return true if d1 is less than or equals d2, false otherwise
     */
    public static boolean LE( double d1, double d2 )
    {
        // True when d1 is below d2 or within the tolerance above it: LE(1.00005, 1.0) is true.
        return (DoubleType.LT( d1, d2 ) || (DoubleType.EQ( d1, d2 )));
    }

    /**
     * Compare method similar to Comparable interface compareTo().
     * @param d1 double to compare against
     * @param d2 double to compare against
     * @return 1 if d1 is greater than d2;0 if the two double are close enough to be equal; -1 if d1 is less than d2 
     */
    public static int CMP( double d1, double d2 )
    {
        // Differences within the tolerance count as equal: CMP(2.0, 2.00005) is 0. This equality
        // is not transitive: 0 equals 0.00008 and 0.00008 equals 0.00016, yet 0 is less than
        // 0.00016. A NaN operand fails both tests and yields 0.
        double diff = ( d1 - d2 );

        if ( diff > DOUBLE_TYPE_TOLERANCE )
        {
            return 1;
        }
        else
            if ( diff < -DOUBLE_TYPE_TOLERANCE )
            {
                return -1;
            }
            else
            {
                return 0;
            }
    }

    // These methods are overloads of the previous to allow you to use various combinations of Number and double.
    //--------------------------------------------------------------------------------------------------------------------------
    //--------------------------------------------------------------------------------------------------------------------------
    //--------------------------------------------------------------------------------------------------------------------------

    public static boolean EQ( Number d1, Number d2 )
    {
        // Both Numbers must be non-null, since doubleValue() is called on each. Long values beyond
        // 2^53 may lose precision in the conversion.
        return DoubleType.EQ( d1.doubleValue(), d2.doubleValue() );
    }

    public static boolean NE( Number d1, Number d2 )
    {
        return  DoubleType.NE( d1.doubleValue(), d2.doubleValue() );
    }

    public static boolean GT( Number d1, Number d2 )
    {
        return  DoubleType.GT( d1.doubleValue(), d2.doubleValue() );
    }

    public static boolean LT( Number d1, Number d2 )
    {
        return  DoubleType.LT( d1.doubleValue(), d2.doubleValue() );
    }

    public static boolean GE( Number d1, Number d2 )
    {
        return  DoubleType.GE( d1.doubleValue(), d2.doubleValue() );
    }

    public static boolean LE( Number d1, Number d2 )
    {
        return  DoubleType.LE( d1.doubleValue(), d2.doubleValue() );
    }

    public static int CMP( Number d1, Number d2 )
    {
        return  DoubleType.CMP( d1.doubleValue(), d2.doubleValue() );
    }

    //--------------------------------------------------------------------------------------------------------------------------
    //--------------------------------------------------------------------------------------------------------------------------

    public static boolean EQ( Number d1, double d2 )
    {
        // d1 must be non-null.
        return DoubleType.EQ( d1.doubleValue(), d2 );
    }

    public static boolean NE( Number d1, double d2 )
    {
        return  DoubleType.NE( d1.doubleValue(), d2 );
    }

    public static boolean GT( Number d1, double d2)
    {
        return  DoubleType.GT( d1.doubleValue(), d2 );
    }

    public static boolean LT( Number d1, double d2 )
    {
        return  DoubleType.LT( d1.doubleValue(), d2 );
    }

    public static boolean GE( Number d1, double d2 )
    {
        return  DoubleType.GE( d1.doubleValue(), d2 );
    }

    public static boolean LE( Number d1, double d2 )
    {
        return  DoubleType.LE( d1.doubleValue(), d2 );
    }

    public static int CMP( Number d1, double d2 )
    {
        return  DoubleType.CMP( d1.doubleValue(), d2 );
    }

    //--------------------------------------------------------------------------------------------------------------------------
    //--------------------------------------------------------------------------------------------------------------------------

    public static boolean EQ( double d1, Number d2 )
    {
        // d2 must be non-null.
        return DoubleType.EQ( d1, d2.doubleValue() );
    }

    public static boolean NE( double d1, Number d2 )
    {
        return  DoubleType.NE( d1, d2.doubleValue() );
    }

    public static boolean GT( double d1, Number d2 )
    {
        return  DoubleType.GT( d1, d2.doubleValue() );
    }

    public static boolean LT( double d1, Number d2 )
    {
        return  DoubleType.LT( d1, d2.doubleValue() );
    }

    public static boolean GE( double d1, Number d2 )
    {
        return  DoubleType.GE( d1, d2.doubleValue() );
    }

    public static boolean LE( double d1, Number d2 )
    {
        return  DoubleType.LE( d1, d2.doubleValue() );
    }

    public static int CMP( double d1, Number d2 )
    {
        return  DoubleType.CMP( d1, d2.doubleValue() );
    }

}
