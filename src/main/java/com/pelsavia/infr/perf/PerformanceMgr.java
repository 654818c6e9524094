package com.pelsavia.infr.perf;

import java.util.List;

/**
 * 
 * Interface for the performance manager.
 * Manages several counters and reports the collected
 * output to the configured host and port
 *
 */
public interface PerformanceMgr
{
	/**
	 * 
	 * @param pc Add the performance counter to the stats manager
	 */
	void addCounter(PerformanceCounter pc);	

	/**
	 * 
	 * @param pc Removes the counter from the stats manager
	 */
	void removeCounter(PerformanceCounter pc);
	
	/**
	 * 
	 * Schedules information reporting from
	 * performance manager counter list to the
	 * performance monitor over a configured host and port
	 */
	void startScheduling();	
	
	/**
	 * 
	 * Stops scheduling information
	 */
	void stopScheduling();
	
	/**
	 * 
	 * @return Gets the list latest performance counter information
	 */
	List<PerformanceCounter> getCounters();	
}
