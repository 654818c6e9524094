/*
 * Holds one working interval as start and finish minutes after midnight. It compares by value, so
 * a Set of spans keeps only one copy of each distinct interval.
 */
package com.pelsavia.pr.parsers;

public class TimeSpan {
	private static final Integer MINUTES_PER_DAY = Integer.valueOf(60 * 24);
	private Integer start;
	private Integer finish;
	
	/**
	 * A finish of 0 is stored as 1440, the end of the day. A span of 22:00 to 00:00 therefore
	 * becomes 1320 to 1440, and its length and latest finish come out right.
	 */
	public TimeSpan(Integer start, Integer finish)
	{
		this.start = start;
		if ( Integer.valueOf(0).equals(finish) )
		{
			this.finish = MINUTES_PER_DAY;
		}
		else
		{
			this.finish = finish;
		}
	}
	
	public Integer getStartTime ()
	{
		return this.start;
	}
	
	public Integer getFinishTime ()
	{
		return this.finish;
	}
	
	@Override
	public int hashCode() 
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((finish == null) ? 0 : finish.hashCode());
		result = prime * result + ((start == null) ? 0 : start.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) 
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TimeSpan other = (TimeSpan) obj;
		if (finish == null) 
		{
			if (other.finish != null)
				return false;
		} 
		else if (!finish.equals(other.finish))
			return false;
		if (start == null) 
		{
			if (other.start != null)
				return false;
		} 
		else if (!start.equals(other.start))
			return false;
		return true;
	}
}
