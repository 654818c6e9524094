/*
 * Pairs a Date with its display text; toString returns that text, so Swing lists and combos show
 * the label while getDate gives the value.
 */
package com.pelsavia.pvapplets.common.doublepicklist;

import java.util.Date;

public class DateString
{
    public DateString(Date date, String dateDisplay)
    {
    	this.m_date = date;
    	this.m_dateDisplay  = dateDisplay;
    }
    
    public String toString() {
    	return m_dateDisplay;
    }	
    	
    public Date getDate() {
    		return m_date;
    }

    public Date m_date;
    public String m_dateDisplay;
}
