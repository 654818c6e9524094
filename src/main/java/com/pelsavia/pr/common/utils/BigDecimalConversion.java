package com.pelsavia.pr.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Numbers of the timesheet client as stored quantities: at most two decimal places, like its input. */
public class BigDecimalConversion implements java.io.Serializable {
    public static final int DECIMAL_POINTS = 2;

    /**
     * Null passes through. A scale of two or less is kept, so 1.5 stays 1.5. Larger scales round
     * half up, so 1.005 becomes 1.01.
     */
    public static BigDecimal bigDecimalLimitDecimalPoints(BigDecimal value) {
        return value == null || value.scale() <= DECIMAL_POINTS ? value : value.setScale(DECIMAL_POINTS, RoundingMode.HALF_UP);
    }

    public static BigDecimal numberToBigDecimal(double value) {
        return bigDecimalLimitDecimalPoints(BigDecimal.valueOf(value));
    }
}
