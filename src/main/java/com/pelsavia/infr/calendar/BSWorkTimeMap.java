/*
 * Keeps a day's work time as one bit per period of RESOLUTION minutes, where a set bit means the
 * period is on. Every minute argument is divided by RESOLUTION to pick its bit, so a minute
 * answers for its whole period. Setters turn bits on or off one at a time or over inclusive
 * ranges. Forward queries use BitSet searches and backward queries step down bit by bit. equals
 * compares period by period with any WorkTimeMap, and custom serialization writes only the BitSet.
 */
package com.pelsavia.infr.calendar;

import java.io.Serializable;
import java.util.BitSet;

/**
 * Uses a BitSet to store the map.
 */
public class BSWorkTimeMap implements WorkTimeMap, Serializable
{
	private static final long serialVersionUID = 4367579729828962733L;
	/**
	 * Only sizes the BitSet's initial capacity and bounds nextMinuteOff; setting a bit past it
	 * still grows the BitSet.
	 */
	private static final int MAP_SIZE = (24 * 60) / RESOLUTION; // Minutes in a day divided by number of minutes in a period.
	private BitSet map = new BitSet(MAP_SIZE);
    
    
    
    @Override
	public String toString()
    {
        return map.toString();
    }
    
    public final void clearMinute(int  minute)
    {
        map.clear(minute/RESOLUTION);
    }
    public final void setMinute(int  minute)
    {
        map.set(minute/RESOLUTION);
    }
    @Override
	public final void setMinutes(int  minuteStart, int  minuteEnd)
    {
        // Both ends are inclusive, so the period holding minuteEnd is set too; setMinutes(0,
        // RESOLUTION) turns on two periods.
        int s = minuteStart/RESOLUTION;
        int e = minuteEnd/RESOLUTION;
        
        for (int t = s; t <= e; t++)
            map.set(t);
    }
    public final void clearMinutes(int  minuteStart, int  minuteEnd)
    {
        int s = minuteStart/RESOLUTION;
        int e = minuteEnd/RESOLUTION;
        
        for (int t = s; t <= e; t++)
            map.set(t, false);
    }
    
    @Override
	public final boolean isMinuteOn(int minute)
    {
        return map.get(minute/RESOLUTION);
    }

	@Override
	public final int nextMinuteOn(int start) {
		int initial = start/RESOLUTION;
		// nextSetBit returns -1 when no on period remains at or after the start's period.
		int next = map.nextSetBit(initial);

		if (next == -1) return -1;
		// If the start's own period is on, the caller's exact minute is returned, not the start of
		// its period.
		if (initial == next) return start;
		
		return next * RESOLUTION;
	}


	@Override
	public final int nextMinuteOff(int start) {
		int initial = start/RESOLUTION;
		int next = map.nextClearBit(initial);
		
		// A clear bit at or beyond MAP_SIZE lies outside the day, so it counts as no off period
		// left.
		if (next == -1 || next >= MAP_SIZE) return -1;
		if (initial == next) return start;

		return next * RESOLUTION;
	}

	@Override
	public final int lastMinuteOn(int start) {
		int m = start/RESOLUTION;

		if (map.get(m)) return start;
		
		// Otherwise walk back period by period and return the last minute of the nearest earlier
		// on period; if period 3 is on, that is (3 + 1) * RESOLUTION - 1.
		m--;
		if (m < 0) return -1;

		while (m >= 0) {
			if (map.get(m)) return ((m + 1) * RESOLUTION) - 1;
			m--;
		}
		
		return -1;
	}
	
	@Override
	public final int lastMinuteOff(int start) {
		int m = start/RESOLUTION;

		if (!map.get(m)) return start;
		
		m--;
		if (m < 0) return -1;

		while (m >= 0) {
			if (!map.get(m)) return ((m + 1) * RESOLUTION) - 1;
			m--;
		}
		
		return -1;
	}

	@Override
	public boolean equals(Object obj) 
	{
		// Null fails the instanceof test and yields false.
		if ( !(obj instanceof WorkTimeMap ) )
			return false;

		if ( this == obj )
			return true;

		WorkTimeMap anotherMap = (WorkTimeMap)obj;

		// One minute per period is probed, so any WorkTimeMap with the same on periods compares
		// equal whatever its class.
		for ( int i = 0 ; i<=MAX_MINUTE_INDEX ; i+=RESOLUTION )
		{
			if ( this.isMinuteOn( i ) != anotherMap.isMinuteOn( i ) )
				return false;
		}

		return true;

	}

	@Override
	public int hashCode() 
	{
		return map.hashCode();
	}

	/**
	 * Get Time map as a 64-bit integer where each 1-bit represents an interval
	 */
	@Override
	public long getTimeMap()
	{
		long lTimeMap = 0;
		// Walks from the highest index down and shifts left before each add, so BitSet index i
		// lands on bit i of the long and indexes above 63 are shifted out.
		for ( int i=(24*60-1) ; i>=0 ; i-- )
		{
			lTimeMap <<= 1;
			if ( map.get( i ) )
				lTimeMap += 1;
		}

		return lTimeMap;
	}

	/**
	 * Initialize Time map from a 64-bit integer where each 1-bit represents an interval
	 */
	public void setTimeMap( long lTimeMap )
	{
		// lIndex starts at bit 0 and moves up one bit per index; once shifted past bit 63 it is
		// zero, so those indexes are cleared.
		long lIndex = 1;
		for ( int i=0 ; i<=(24*60-1) ; i++ )
		{
			if ( ( lIndex & lTimeMap ) != 0 )
				map.set( i );
			else
				map.clear( i );
			    
			lIndex <<= 1;
		}
	}

	/**
	 * Get total work time in minutes
	 */
	@Override
	public int getWorkTime()
	{
		int iTotalWorkTime = 0;

		// Counts the set bits at indexes 0 through 48 and turns the count into minutes.
		for ( int i=0  ; i<=48 ; i++ )
		{
			if ( map.get( i ) )
				iTotalWorkTime += 1;
		}

		return iTotalWorkTime * RESOLUTION;
	}

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		out.writeObject(map);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		// Field initializers do not run on deserialization, so map must be assigned here or it
		// stays null.
		map = (BitSet)in.readObject();
	}
}
