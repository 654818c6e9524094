/*
 * Picks the indicator for a numeric UDF value by testing the expressions in iteration order and
 * stopping at the first match. Each test compares the value with the expression's resolved bounds
 * according to its operator name.
 */
package com.pelsavia.common.indicators;

import java.util.Collection;

import static com.pelsavia.common.indicators.ExpressionOperatorConstants.*;

/**
 * Compares a value with indicator expressions whose bounds are already resolved
 * (UDFIndicatorExpression min/max values); the first expression that holds gives the indicator.
 */
public class IndicatorExpressionComparator
{
    private IndicatorExpressionComparator() { }

    public static IndicatorInfo getIndicatorInfo(Double value, Collection expressions)
    {
        // A null value or null collection gives the empty result with icon 0.
        if (value != null && expressions != null)
            for (Object o : expressions)
            {
                // Every element is cast, so the collection may hold only UDFIndicatorExpression
                // objects.
                UDFIndicatorExpression e = (UDFIndicatorExpression) o;
                if (matches(value.doubleValue(), e))
                    return new IndicatorInfo(e.getIndicatorId(), e.getIndicatorColor(), e.getIndicatorExpression());
            }
        return new IndicatorInfo();
    }

    /** An expression with a missing bound never holds. */
    public static boolean matches(double v, UDFIndicatorExpression e)
    {
        String op = e.getIndicatorOperator();
        Double min = e.getIndicatorMinValue(), max = e.getIndicatorMaxValue();
        // Every operator needs the lower bound; comparisons with one bound ignore max.
        if (op == null || min == null) return false;
        int c = Double.compare(v, min.doubleValue());
        if (EQUAL_TO.equals(op)) return c == 0;
        if (NOT_EQUAL_TO.equals(op)) return c != 0;
        if (GREATER_THAN.equals(op)) return c > 0;
        if (LESS_THAN.equals(op)) return c < 0;
        if (GREATER_THAN_EQUAL_TO.equals(op)) return c >= 0;
        if (LESS_THAN_EQUAL_TO.equals(op)) return c <= 0;
        // Only the range operators reach here, and they also need the upper bound.
        if (max == null) return false;
        // Both ends are inclusive, so with min 1 and max 5 the value 5 is between and 6 is not
        // between.
        boolean in = c >= 0 && v <= max.doubleValue();
        if (BETWEEN.equals(op)) return in;
        if (NOT_BETWEEN.equals(op)) return !in;
        // An unknown operator never matches.
        return false;
    }
}
