package com.pelsavia.infr.perf;

/**
 * 
 * A counter that operates on samples
 *
 */
public interface SampleCounter extends PerformanceCounter
{
	/**
	 * Adds one observation that the implementing counter folds into its reported value.
	 */
	void addSample(int sample);
}
