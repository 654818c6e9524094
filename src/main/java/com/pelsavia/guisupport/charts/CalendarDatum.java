/*
 * Wraps a chart datum around a Calendar date so points can be sorted, compared and labelled by
 * date. Equality, hashing and ordering all use the date alone, ignoring the x and y values.
 * getLabel picks its text from a fixed label first, then a DateFormat, then the raw date.
 */
package com.pelsavia.guisupport.charts;

import com.ve.kavachart.chart.Datum;
import com.ve.kavachart.chart.Globals;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Calendar;

/**
 * Datum that carries a <code>Calendar</code> date; equality and
 * ordering are based on that date.
 */
public class CalendarDatum
    extends Datum
    implements Serializable, Cloneable, Comparable<CalendarDatum>
{
    public CalendarDatum(Calendar date)
    {
        // Starts at x and y of zero with fresh Globals, so only the date is meaningful until the
        // datum is positioned.
        this(0, 0, new Globals(), date);
    }

    public CalendarDatum(
        double x,
        double y,
        Globals g,
        Calendar date)
    {
        super(x, y, g);
        m_Date = date;
    }

    public CalendarDatum(
        double x,
        double y,
        Globals g,
        Calendar date,
        DateFormat df)
    {
        this(x, y, g, date);
        // Also pushes the formatted date into the base label, so Datum code that reads its own
        // label sees the same text that getLabel would produce.
        super.setLabel(df.format(date.getTime()));
        m_Date = date;
        m_DateFormat = df;
    }

    public CalendarDatum(
        double x,
        double y,
        Globals g,
        Calendar date,
        String label)
    {
        this(x, y, g, date);
        super.setLabel(label);
        m_Date = date;
        m_Label = label;
    }

    @Override
    public Object clone()
    {
        // The Calendar and DateFormat are set by reference, so the clone shares them with this
        // datum; changing one Calendar moves both.
        CalendarDatum datum = (CalendarDatum)super.clone();
        datum.setDate(m_Date);
        datum.setDateFormat(m_DateFormat);
        datum.setLabel(m_Label);
        return datum;
    }

    public void setDateFormat(DateFormat dateFormat)
    {
        m_DateFormat = dateFormat;
    }

    public void setDate(Calendar date)
    {
        m_Date = date;
    }

    public Calendar getDate()
    {
        return m_Date;
    }

    @Override
    public String getLabel()
    {
        // An explicitly given label takes precedence
        if(m_Label != null)
        {
            return m_Label;
        }
        else if(m_DateFormat != null)
        {
            return m_DateFormat.format(m_Date.getTime());
        }
        else
        {
            return m_Date.getTime().toString();
        }
    }

    public int compareTo(CalendarDatum o)
    {
        // Orders by instant, earlier dates first; this can return 0 for calendars that equals
        // treats as different, since Calendar.equals also compares time zone and other settings.
        return m_Date.compareTo(o.getDate());
    }

    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        // With a null date the hash is 31, matching the null-date case in equals.
        result = PRIME * result + ((m_Date == null) ? 0 : m_Date.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }

        if(obj == null)
        {
            return false;
        }

        if(getClass() != obj.getClass())
        {
            return false;
        }

        final CalendarDatum other = (CalendarDatum)obj;
        if(m_Date == null)
        {
            if(other.getDate() != null)
            {
                return false;
            }
        }
        else if(!m_Date.equals(other.getDate()))
        {
            return false;
        }

        return true;
    }

    @Override
    public String toString()
    {
        return getLabel();
    }


    public DateFormat getDateFormat()
    {
        return m_DateFormat;
    }

    private Calendar m_Date;
    private DateFormat m_DateFormat;

    /*
     * Fixed label given at construction; overrides the date format
     */
    private String m_Label;

    private static final long serialVersionUID = -6951514119031229896L;

}
