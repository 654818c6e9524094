package com.pelsavia.pvapplets.common.pmapp.view.columnTypes;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.support.Formatter;

import java.util.Date;

/**
 * This class is intended to encapsulate a Date.  It
 * manages a Date object and its associated date strings.
 */
public class PVDateType
{
    public PVDateType(Formatter formatter, Date initialValue)
    {
        m_formatter = formatter;
        // Both cached strings are built here, so the getters never format on demand.
        setValue(initialValue);
    }

    /*
     * return the date in the user's display format
     */
    public String getValueAsFormattedDateString()
    {
        return m_dateString;
    }

    /*
     * return the date in the internal format
     */
    public String getValueAsInternalString()
    {
        return m_pvInternalString;
    }
    
    public void setValue(Date date)
    {
        m_date = date;
        // If formatting throws, the trace is printed and the old strings stay, so the strings may
        // no longer match m_date.
        try {
            // User strings
            m_dateString = m_formatter.dateToString(date);
            // Internal strings
            m_pvInternalString = Formatter.dateToInternalFormattedString(date);
        }
        catch(PhoenixException e) {
            e.printStackTrace();
        }
    }

    public String toString()
    {
        return m_dateString;
    }

    public Date getDate()
    {
        return m_date;
    }

    public void setNullable(boolean canNull)
    {
        m_nullable = canNull;
    }

    public boolean isNullable()
    {
        return m_nullable;
    }
    
    private Formatter m_formatter;
    private String m_pvInternalString;
    private String m_dateString;
    private Date m_date;
    private boolean m_nullable=false;
}
