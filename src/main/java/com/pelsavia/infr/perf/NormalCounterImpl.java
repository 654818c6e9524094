/*
 * Keeps a named integer counter that is changed by reset, increment and decrement and read by
 * getCounter. Every change holds the write lock and a read holds the read lock; lock and value are
 * protected so that subclasses share them.
 */
package com.pelsavia.infr.perf;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 
 * This class implements the normal counter. Synchronization
 * is achieved through a read write lock
 *
 */
public class NormalCounterImpl implements NormalCounter
{
	private String name;
	protected ReadWriteLock lock;
	protected int value;
	
	public NormalCounterImpl(String name)
	{
		this.name = name;
		lock = new ReentrantReadWriteLock();
		value = 0;
	}
	
	@Override
	public void resetCounter()
	{
		lock.writeLock().lock();
		try
		{
			value = 0;
		}
		finally
		{
			lock.writeLock().unlock();
		}
	}

	@Override
	public void incrementCounter()
	{
		lock.writeLock().lock();
		try
		{
			value++;
		}
		finally
		{
			lock.writeLock().unlock();
		}
	}

	@Override
	public void decrementCounter()
	{
		lock.writeLock().lock();
		try
		{
			value--;
		}
		finally
		{
			lock.writeLock().unlock();
		}
	}

	@Override
	public void decrementCounter(int count)
	{
		lock.writeLock().lock();
		try
		{
			// A negative count raises the value, and the value may go below zero.
			value = value - count;
		}
		finally
		{
			lock.writeLock().unlock();
		}		
	}

	@Override
	public void incrementCounter(int count)
	{
		lock.writeLock().lock();
		try
		{
			value += count;
		}
		finally
		{
			lock.writeLock().unlock();
		}		
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public int getCounter()
	{
		int val;
		lock.readLock().lock();
		try
		{
			// The value is copied while the lock is held and returned after the lock is released.
			val = value;
		}
		finally
		{
			lock.readLock().unlock();
		}
		
		return val;
	}
}
