/*
 * Maps null wrappers to the sentinel -99 and back. For example, integerToInt(null) gives -99 and
 * intToInteger(-99) gives null, so a genuine -99 also reads back as null.
 */
package com.pelsavia.pr.utils;

import java.math.BigDecimal;

/**
 * Converts between nullable numeric wrappers and primitives, using -99 to stand for null.
 */
public class NumericNullConversions {

	public static int integerToInt(Integer integer) {
		return (integer == null) ? -99
				: integer.intValue();
	}

	public static Integer intToInteger(int i) {
		return (i == -99) ? null
				: i;
	}

	public static double bigDoubleTodouble(Double bigDouble) {
		return (bigDouble == null) ? -99.0
				: bigDouble.doubleValue();
	}

	/**
	 * Exact equality is used here, so -99.5 is kept as a value.
	 */
	public static Double doubleToDouble(double d) {
		return (d == -99.0) ? null
				: d;
	}

	public static double bigDecimalTodouble(BigDecimal bigDecimal) {
		return (bigDecimal == null) ? -99.0
				: bigDecimal.doubleValue();
	}
}
