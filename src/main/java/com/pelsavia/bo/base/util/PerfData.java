/*
 * Accumulates the count, min, max, sum, integer average and last value of long measurements.
 */
package com.pelsavia.bo.base.util;

import java.io.Serializable;

/**
 * Performance measurements kept by PerfManager.
 */
public class PerfData implements Serializable
{
	static final long serialVersionUID = 1060647181647867816L;
	
	public int count = 0;
	public long min = 0;
	public long max = 0;
	public long sum = 0;
	public long avg;
	public long last;
	
	PerfData()
	{}
	
	public void addMeasurement(long measurement)
	{
		last = measurement;
		// The first measurement seeds min and max, so their initial zeros never enter the range.
		if (count == 0)
		{
			sum = measurement;
			avg = measurement;
			max = measurement;
			min = measurement;
			count++;
		}
		else
		{
			count++;
			if (min > measurement)
				min = measurement;
			if (max < measurement)
				max = measurement;
			sum += measurement;
			// Integer division: measurements 3 and 4 give sum 7, count 2, avg 3.
			avg = sum/count;				
		}	
	}
}
