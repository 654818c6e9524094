/*
 * Abstract base for named schedule items. It holds an options object, an index array, start and
 * end positions, a count, and modified and locked flags, and exposes them read-only through
 * ScheduleItem. Subclasses fill the protected fields. setLog accepts its argument and discards it.
 */
package com.pelsavia.scheduler.model;

/**
 * Base class for named scheduling nodes with options and index data.
 * 
 */

public abstract class ScheduleNode implements com.pelsavia.scheduler.inf.ScheduleItem
{

	protected com.pelsavia.scheduler.inf.ScheduleOptions options;
	
	protected String name;


	protected int[] indices;
	

    protected boolean modified = false;

    protected int startIndex;
    protected int endIndex;
    
    protected int count;
    

	protected boolean locked = false;


	public boolean isModified()
    {
        return modified;
    }

	

	@Override
	public String getName()
	{
		return name;
	}

	
	@Override
	public int getStartIndex()
	{
		return startIndex;
	}

	
	@Override
	public com.pelsavia.scheduler.inf.ScheduleOptions getOptions()
	{
		return options;
	}
	
	
	@Override
	public int[] getIndices()
	{
		return indices;
	}
	
	
	@Override
	public boolean isLocked()
	{
		return locked;
	}

	
    @Override
    public void setLog(String log)
	{

	}

}
