package com.pelsavia.infr.perf;

/**
 * 
 * A counter with basic operations on integers like 
 * reset, increment, decrement
 */
public interface NormalCounter extends PerformanceCounter 
{	

	/**
	 * Sets the counter back to 0.
	 */
	void resetCounter();

	/**
	 * Adds 1 to the counter value
	 */
	void incrementCounter();
	
	/**
	 * Decrements the counter value by 1
	 */
	void decrementCounter();
	
	/**
	 * Adds amount to the counter
	 * @param amount
	 */
	void incrementCounter(int amount);
	
	/**
	 * Decrements the counter value by amount
	 * @param amount
	 */
	void decrementCounter(int amount);
}
