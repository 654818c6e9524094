/*
 * Collects integer samples and reports their integer mean since the last read. Each getCounter
 * divides the total by the count and then clears both.
 */
package com.pelsavia.infr.perf;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AverageCounter implements SampleCounter
{

	private String name;
	private ReadWriteLock lock;
	private int total;
	private int count;
	
	public AverageCounter(String name)
	{
		this.name = name;
		lock = new ReentrantReadWriteLock();
		total = 0;
		count = 0;
	}

	@Override
	public void addSample(int sample)
	{
		lock.writeLock().lock();
		try
		{
			total += sample;
			count++;
		}
		finally
		{
			lock.writeLock().unlock();
		}
	}

	@Override
	public int getCounter()
	{
		int val;
		lock.readLock().lock();
		try
		{
			// With no samples the reading is 0, which avoids dividing by zero; samples 3, 4 and 6
			// give 13/3 = 4.
			if (count > 0)
				val = total/count;
			else
				val = 0;
			
			total = 0;
			count = 0;
		}
		finally
		{
			lock.readLock().unlock();
		}
		
		return val;
	}

	@Override
	public String getName()
	{
		return name;
	}
}
