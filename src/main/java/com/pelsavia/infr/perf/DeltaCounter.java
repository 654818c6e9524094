/*
 * NormalCounterImpl whose read returns the value gathered since the last read, then zeroes it.
 */
package com.pelsavia.infr.perf;

public class DeltaCounter extends NormalCounterImpl
{
	public DeltaCounter(String name)
	{
		super(name);
	}

	@Override
	public int getCounter()
	{
		int val;
		lock.readLock().lock();
		try
		{
			val = value;
			value = 0;
		}
		finally
		{
			lock.readLock().unlock();
		}
		
		return val;	
	}
}
