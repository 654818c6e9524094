/*
 * Holds one day's work-time total together with its WorkTimeMap, writes and reads both fields by
 * hand for serialization, and compares instances by value using those same two fields.
 */
package com.pelsavia.infr.calendar;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CalendarDelta implements Serializable
{
	private static final long serialVersionUID = 8075173212490064775L;

	public int m_DayWorkTime;
	public WorkTimeMap m_DayWorkMap;
	
    /**
     * The int goes out before the map, and readObject reads them back in that order; changing one
     * without the other breaks reading of saved streams.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
    	out.writeInt(m_DayWorkTime);
    	out.writeObject(m_DayWorkMap);
    }
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
    	m_DayWorkTime = in.readInt();
    	m_DayWorkMap = (WorkTimeMap)in.readObject();
	}

	public int hashCode() 
	{
		final int PRIME = 31;
		int result = 1;
		// A null map adds 0, which matches equals, where two null maps count as equal.
		result = PRIME * result + ((m_DayWorkMap == null) ? 0 : m_DayWorkMap.hashCode());
		result = PRIME * result + m_DayWorkTime;
		return result;
	}

	public boolean equals(Object obj) 
	{
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		final CalendarDelta other = (CalendarDelta) obj;
		if (m_DayWorkMap == null) {
			if (other.m_DayWorkMap != null)	return false;
		} else if (!m_DayWorkMap.equals(other.m_DayWorkMap)) return false;
		if (m_DayWorkTime != other.m_DayWorkTime) return false;
		return true;
	}    
}
