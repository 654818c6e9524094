package com.pelsavia.common.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
* Marks a type or method as a documentation entry.
*/
@Target({ElementType.TYPE,ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface Documentation {

	/**
	 * If present, an explanatory description of the documentation entry.
	 */
	public String value() default "";

	/**
	 * Documentation section.
	 */
	public String part() default "";

	/**
	 * One of {@link #V5X} ...
	 */
	public String version() default V5X;

	/**
	 * One of {@link #MYPV} ...
	 */
	public String type() default MYPV;

	// Default for version(); annotation element defaults must be compile-time constants, so these
	// values are declared as static final Strings.
	public static final String V5X = "5x";

	public static final String MYPV = "MY_PV";

	// Retention is CLASS, so these values are not readable through reflection at run time.
	public static final String INTG = "INTG";

}
