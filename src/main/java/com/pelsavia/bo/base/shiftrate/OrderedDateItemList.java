/*
 * Keeps DateValue items in a list sorted by ascending date, with at most one item per date, and
 * reads or changes their values by index or by date. Every lookup and insertion by date goes
 * through findOrInsertIndex, a binary search whose mode decides whether a missing date yields -1,
 * the index of the next later item, or a new zero-valued item inserted where it keeps the order.
 * The list stays sorted only because items enter that way. findIndex builds on the search to find
 * the first item dated strictly after a given date.
 */
package com.pelsavia.bo.base.shiftrate;

import com.pelsavia.infr.SysServicesFactory;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * <p>Title: OrderedDateItemList</p>
 * <p>Description: It's a sorted (in ascending order) vector of
 * "DateValue" items. The order of the items
 * is based on the date vs date. </p>
 *
 */

public class OrderedDateItemList implements Serializable
{
	static final long serialVersionUID = 9160494170879936070L;

	/**
	 * Modes for findOrInsertIndex: MATCH_ONLY accepts exact dates only, MATCH_NEAREST falls back
	 * to the next later item, and MATCH_INSERT adds a missing date.
	 */
	public static final int MATCH_ONLY = 0;
	public static final int MATCH_NEAREST = 1;
	public static final int MATCH_INSERT = 2;

	protected List<DateValue> items = null;

	public OrderedDateItemList()
	{
		items = new Vector ();
	}

    public void clear()
    {
          items.clear();
    }

	public int size()
	{
		return items.size();
	}

	public Date getFirstDate()
	{
		if(items.size() > 0)
		{
			return items.get(0).getDate();
		}
		return null;
	}

	public Date getLastDate()
	{
		int size = items.size();
		if(size > 0)
		{
			return items.get(size - 1).getDate();
		}
		return null;
	}

	public Date getDateAt(int index)

	{
		if(index >= 0 && index < items.size())
		{
			return items.get(index).getDate();
		}
		return null;
	}

	public double getValueAt(int index)
	{
		if(index >= 0 && index < items.size())
		{
			return items.get(index).getValue();
		}
		return 0;
	}

	public void setValueAt(int index, double value)
	{
		// An index out of range is only logged through the debug service; nothing is changed or
		// thrown.
		if(index >= 0 && index < items.size())
		{
			items.get(index).setValue(value);
		}
		else
		{
            SysServicesFactory.getSysServices().debug("OrderedDateItemList.setValue: Debug (Error): Index is out of range!");
		}
	}

	// Sets the values for a given set of Data items, to a constant value
	public void setAllValues(double value)
	{
		for (DateValue di : (List<DateValue>) (List) items)
			di.setValue(value);
	}

	// Sets any negative cost/quantity values for Date items, to zero
	public void clampNegativeValues()
	{
		for (DateValue di : (List<DateValue>) (List) items)
			if (di.getValue() < 0) di.setValue(0);
	}

	public double getMinValue()
	{
		// The running minimum starts at 0, so the result is never above 0: values 3 and 5 give 0,
		// and an empty list gives 0. getMaxValue likewise never returns less than 0.
		double minValue = 0d;
		for (DateValue di : (List<DateValue>) (List) items)
		{
			double value = di.getValue();
			if (value < minValue) minValue = value;
		}
		return minValue;
	}

	public double getMaxValue()
	{
		double maxValue = 0d;
		for (DateValue di : (List<DateValue>) (List) items)
		{
			double value = di.getValue();
			if (value > maxValue) maxValue = value;
		}
		return maxValue;
	}

	// return the instance's index into which the value should fall, based on the date
    public int findIndex(Date date)
    {
    	// Returns the index of the first item dated strictly after date, or -1 when date is null
    	// or not before the last date. With Jan 1, Feb 1 and Mar 1: Jan 15 gives 1 straight from
    	// the nearest search, Feb 1 matches index 1 and is bumped to 2, and Mar 1 gives -1.
    	int ret = -1;
    	Date lastDate = getLastDate();
    	if(date != null && lastDate != null && date.compareTo(lastDate) < 0)
    	{
   			ret = findOrInsertIndex(date, MATCH_NEAREST);
   			if(ret >= 0 && ret < items.size())
   			{
   			    Date prevDate = getDateAt(ret);
   			    if(date.compareTo(prevDate) >= 0)
   			    {
   			    	if(ret < items.size() - 1)
   			    		ret ++;
   			    }
   			}
    	}
    	return ret;
    }

    public double getValue (Date date)
    {
    	return getValueForMode (date, MATCH_ONLY);
    }

    public double getValueForMode (Date date, int mode)
    {
    	double value = 0;
        int index = findOrInsertIndex(date, mode);
        if(index >=0)
        {
        	value = items.get(index).getValue();
        }
        return value;
    }

    public void setValue (Date date, double value)
    {
        // Requires a non-null date; MATCH_INSERT then always returns a valid index, adding a
        // zero-valued item for a new date that is overwritten right away.
        int index = findOrInsertIndex(date, MATCH_INSERT);
        items.get(index).setValue(value);
    }

    public DateValue getItem(int index)
    {
    	return items.get(index);
    }

    public void addValueWithFlag(Date date, double value, boolean flag)
    {
        // A new date starts at 0, so the first call stores value; later calls for the same date
        // sum into it, and the latest flag replaces the earlier one.
        int index = findOrInsertIndex(date, MATCH_INSERT );
        items.get(index).setValue(items.get(index).getValue()+value);
        items.get(index).setFlag(flag);
    }


    public void setFlag(Date date, boolean flag)
    {
        int index = findOrInsertIndex(date, MATCH_INSERT );
        items.get(index).setFlag(flag);
    }

    public void addValue (Date date, double value)
    {
        int index = findOrInsertIndex(date, MATCH_INSERT );
        items.get(index).setValue( items.get(index).getValue()+value);
    }

    // find or insert a date into the list, returns its index
    public int findOrInsertIndex(Date date, int mode)

    {
        if(date == null)
          return -1;

        int lo = 0;
        int hi = items.size() - 1;
        int mid = 0;
        // An empty list or a date after the last one skips the search; insertion appends and
        // returns the old size as the new index.
        if(hi < 0 || date.compareTo(getDateAt(hi)) > 0)
        {
            // insert at the end
            if(MATCH_INSERT == mode)
            {
                DateValue dvi = new DateValue(date,0.0d);
                ((List) items).add(dvi);
                return hi+1;
            }
            else
                // no match
                return -1;
        }
        int comp = 0;
        while (hi >= lo)
        {
            mid = (lo + hi) >> 1;
            comp = date.compareTo(getDateAt(mid));
            if (comp > 0)
                lo = mid + 1;
            else if (comp < 0)
                hi = mid - 1;
            else
                return mid;
        }
        // When the loop ends without a match, lo is hi + 1 and is the index of the first later
        // item. With Jan 1, Feb 1, Mar 1 and Jan 15: mid 1 sets hi to 0, mid 0 sets lo to 1, so
        // MATCH_NEAREST returns 1 and MATCH_INSERT puts the new item at 1.
        if(MATCH_ONLY == mode)
            return -1;
        else if(MATCH_NEAREST == mode)
        {
            return Math.max(lo, hi);
        }
        else
        {
            DateValue dvi = new DateValue(date,0.0d);
            ((List) items).add(lo, dvi);
            return lo;
        }
    }

    public String toString()
    {
    	StringBuilder strBuilder = new StringBuilder(64);
    	if(items.size() > 0)
    	{
    		DateValue dItem = null;
    		strBuilder.append("DateItem count: " + items.size() + "\n");
    		for (int i=0; i < items.size(); i++)
    		{
    			dItem = items.get(i);
    			strBuilder.append("DateItem[ " + i + "]: ");
    			strBuilder.append("Date = " + dItem.getDate());
    			strBuilder.append(" Value = " + dItem.getValue() + "\n");
    		}
    	}

    	return strBuilder.toString();
    }
}
