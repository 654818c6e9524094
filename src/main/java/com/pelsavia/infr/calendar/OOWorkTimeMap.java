/*
 * Holds a day's work time as a byte array of pairs, each an inclusive start and end period index
 * (minute / RESOLUTION). setMinutes appends a pair after the last one or inserts it before the
 * first pair starting at or after its end. The query methods scan pairs forward or backward and
 * take the first match, so they rely on pairs staying in ascending order. getWorkTime caches its
 * sum until setMinutes invalidates it, and getTimeMap is not supported.
 */
package com.pelsavia.infr.calendar;

import java.io.Serializable;

/**
 * Work time map stored as a list of on/off half-hour period pairs.
 */
public class OOWorkTimeMap implements WorkTimeMap, Serializable {
	static final long serialVersionUID = -4123604792809314371L;
	/**
	 * Number of used bytes in m_OnOffs, two per interval and so always even; the array itself may
	 * be longer.
	 */
	private int  m_Length;
	private byte[] m_OnOffs;
	private int  m_WorkTime;
	/**
	 * False until getWorkTime fills m_WorkTime; setMinutes resets it on every change.
	 */
	private boolean m_WorkTimeValid;

	public static final int INCREMENT = 2;

    public OOWorkTimeMap() {
    	m_OnOffs = new byte[INCREMENT];
    	m_Length = 0;
    	m_WorkTimeValid = false;
    }
    
	@Override
	public void setMinutes(int minuteStart, int minuteEnd) {
		minuteStart /= RESOLUTION;
		minuteEnd /= RESOLUTION;
		// Appending is taken when the map is empty or the new start lies after the last stored
		// end; otherwise the pair is inserted in order.
		if(m_Length != 0 && m_OnOffs[m_Length - 1] >= minuteStart) {

			// Skip an interval that is already present
			for(int idx = 0; idx < m_Length; idx += 2) {
				// An exact duplicate pair is ignored; overlapping but unequal pairs are not
				// merged.
				if(m_OnOffs[idx] == minuteStart && m_OnOffs[idx + 1] == minuteEnd) {
					return;
				}
			}

			int i = 0;
			// Finds the first pair whose start is at or after the new end; the new pair goes in
			// front of it.
			while(i < m_Length) {
				if(m_OnOffs[i] >= minuteEnd) 
					break;
				i += 2;
			}

			if(m_Length < INCREMENT + m_OnOffs.length) {
				byte[]newOnOffs = new byte[m_Length + INCREMENT];
				System.arraycopy(m_OnOffs, 0, newOnOffs, 0, m_Length);
				m_OnOffs = newOnOffs;
			}
				
			
			// Shift the rest up to make room
			System.arraycopy(m_OnOffs, i, m_OnOffs, i + 2, m_Length - i);
			// Period indexes are stored as bytes, so they are cast down here.
			m_OnOffs[i++] = (byte )minuteStart;
			m_OnOffs[i] = (byte )minuteEnd;

			m_Length += 2;
		} else {
			// When the array is full it grows by four slots, room for two more pairs.
			if(m_Length >= m_OnOffs.length) {
				byte[]newOnOffs = new byte[m_Length + INCREMENT * 2];
				System.arraycopy(m_OnOffs, 0, newOnOffs, 0, m_Length);
				m_OnOffs = newOnOffs;
			}
			m_OnOffs[m_Length++] = (byte )minuteStart;
			m_OnOffs[m_Length++] = (byte )minuteEnd;
		}
		
		m_WorkTimeValid = false;
	}

	@Override
	public long getTimeMap() {
		throw new java.lang.UnsupportedOperationException("Unimplemented: getTimeMap");
	}

	@Override
	public int getWorkTime() {
		if(!m_WorkTimeValid) {
			m_WorkTime = 0;
			for(int i = 0; i < m_Length; i += 2) {
				int start = m_OnOffs[i];
				int end = m_OnOffs[i + 1];
				// Pairs are inclusive, so (2, 4) adds three periods, 3 * RESOLUTION minutes.
				m_WorkTime += (end-start+1) * RESOLUTION;
			}
			
			m_WorkTimeValid = true;
		}
		
		return m_WorkTime;
	}

	@Override
	public int lastMinuteOn(int start) { 
		if(m_Length == 0) return -1;  // No Minutes in here
		
		int m = start/RESOLUTION;
		// Scans from the last pair back: a minute after a pair's end gets that pair's last minute,
		// a minute inside a pair gets itself.
		for(int i = m_Length - 2; i >= 0; i -= 2) {
			if(m > m_OnOffs[i + 1]) {
				if((m_OnOffs[i + 1] * RESOLUTION) - 1 == MAX_MINUTE_INDEX) return -1;
				return ((m_OnOffs[i + 1] + 1 ) * RESOLUTION) - 1;
			} else if(m >= m_OnOffs[i]) {
				return start;
			}
		}
		
		return -1;
	}
	
	@Override
	public int lastMinuteOff(int start) {
		// An empty map has no on periods, so every minute is off and start is returned.
		if(m_Length == 0) return start;  // All Minutes in here
		
		int m = start/RESOLUTION;
		for(int i = m_Length - 2; i >= 0; i -= 2) {
			if(m > m_OnOffs[i + 1]) {
				return start;
			} else if(m >= m_OnOffs[i]) {
				// A pair starting at period 0 has no off time before it, hence -1; otherwise the
				// minute just before the pair begins.
				if(m_OnOffs[i] == 0) return -1;
				return (m_OnOffs[i] * RESOLUTION) - 1;
			}
		}
		
		return start;
	}

	@Override
	public final int nextMinuteOn( int start ) {
		if(m_Length == 0) return -1;  // No Minutes in here
		
		int m = start/RESOLUTION;
		for(int i = 0; i < m_Length; i += 2) {
			// The first pair starting after the minute's period yields that pair's first minute; a
			// minute inside a pair yields itself.
			if(m < m_OnOffs[i]) {
				return m_OnOffs[i] * RESOLUTION;
			} else if(m <= m_OnOffs[i + 1]) {
				return start;
			}
		}
		
		return -1;
	}

	@Override
	public final int nextMinuteOff( int start ) {
		if(m_Length == 0) return start;  // All Minutes in here

		int m = start/RESOLUTION;
		for(int i = 0; i < m_Length; i += 2) {
			if(m < m_OnOffs[i]) {
				return start;
			} else if(m <= m_OnOffs[i + 1]) {
				// Returns the first minute after the pair, or -1 when the pair runs to
				// MAX_MINUTE_INDEX and no off time remains.
				return ((m_OnOffs[i + 1] + 1) * RESOLUTION) - 1 == MAX_MINUTE_INDEX ? -1 : (m_OnOffs[i + 1] + 1) * RESOLUTION ;
			}
		}
		
		return start;
	}

	@Override
	public final boolean isMinuteOn( int minute ) {
		int m = minute/RESOLUTION;
		for(int i = 0; i < m_Length; i += 2) {
			if((m >= m_OnOffs[i]) && (m <= m_OnOffs[i + 1])) {
				return true;				
			}
		}
		
		return false;
	}
}
