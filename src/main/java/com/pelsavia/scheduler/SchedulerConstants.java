/*
 * Numeric constants that classes such as TaskResourceScheduler share by implementing this
 * interface.
 */
package com.pelsavia.scheduler;

public interface SchedulerConstants {
	
	Double ZERO_DOUBLE = 0.0;
	/**
	 * Evaluates to 1000.0.
	 */
	double THOUSAND = Math.pow(10, 3);
	Integer ZERO_INT = 0;
    public static final Integer  PROFILE_CURVE_ID = Integer.valueOf(9);
}
