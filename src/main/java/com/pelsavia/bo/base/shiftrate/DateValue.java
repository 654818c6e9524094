package com.pelsavia.bo.base.shiftrate;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>Title: DateValue</p>
 * <p>Description: A DateValue associates a date with a value. It is
 * used to store a rate data item.</p>
 *
 */

public class DateValue implements Serializable
{
	static final long serialVersionUID = -9049044982564204132L;

	private long time;
    private double value;
    private boolean flag; // means the rate is null, so a default value has been assigned

    public DateValue(Date date, double value)
    {
        // date must be non-null; only the millisecond time is kept, so later changes to the Date
        // do not reach this item.
        this.time = date.getTime();
        this.value = value;
        this.flag = false;
    }

    public DateValue(long time, double value)
    {
        this.time = time;
        this.value = value;
        this.flag = false;
    }

   public DateValue (DateValue copy)
   {
       this.time = copy.time;
       this.value = copy.value;
       this.flag = copy.flag;
   }

    public Date getDate()
    {
        return new Date(time);
    }

    public void setDate(Date date)
    {
        time = date.getTime();
    }

    public long getTime()
    {
        return time;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    public double getValue()
    {
        return value;
    }

    public void setValue(double value)
    {
        this.value = value;
    }

    public void setFlag(boolean flag)
    {
        this.flag = flag;
    }

    public boolean isFlag()
    {
        return flag;
    }

    public boolean equals (Object obj)
    {
    	boolean equal = false;
    	if( obj instanceof DateValue )
    	{
    		DateValue di = (DateValue)obj;
    		// Doubles are compared with ==, so NaN values never make two items equal.
    		equal = ( (di.time == this.time) && (di.value == this.value) && (di.flag == this.flag) );
    	}
    	return equal;
    }

    public int hashCode ()
    {
    	// all items flagged as null rates share the hash code 0
    	if (flag)
    	{
    		return 0;
    	}
    	// The long time is cut to its low 32 bits; equal items still get the same hash because
    	// they share time and flag.
    	return (int)time;
    }

}
