package com.pelsavia.infr.perf;

import com.pelsavia.PhoenixException;

/**
 * 
 * Provides counter name and value.
 *
 */
public interface PerformanceCounter
{
	/**
	 * 
	 * @return localized name of the counter
	 * @throws PhoenixException
	 */
	public String getName() throws PhoenixException;
	
	/**
	 * 
	 * @return integral counter value
	 * @throws PhoenixException
	 */
	public int getCounter() throws PhoenixException;
}
