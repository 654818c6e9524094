/*
 * Adds step-function lookups to the date-ordered rate list: a time reads the value and null-rate
 * flag of the latest item dated at or before it. The list also carries the name of the cost column
 * the rates came from. Equality and hash code depend on the items only.
 */
package com.pelsavia.bo.base.shiftrate;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * Title: SPRateItemList
 * </p>
 * <p>
 * Description: The rate items of a shift period, each holding
 * the rate date, the rate value and whether the rate is null.
 * </p>
 */

public class SPRateItemList extends OrderedDateItemList implements Serializable
{
	static final long serialVersionUID = -4748855753749565251L;

	private String costColumn = null;

	public String getCostColumn() {
		return this.costColumn;
	}
	public void setCostColumn(String costColumn) {
		this.costColumn = costColumn;
	}

    public double getValue (Date date)
    {
    	double value = 0d;
    	if(date != null)
    	{
    		value = getValueAtTime(date.getTime());
    	}
        return value;
    }

    /**
     * Items at time 100 with value 5 and at 200 with value 7: times 50 and 150 give 5, while 200
     * and 250 give 7. A time before the first item still gets the first value, and an empty list
     * gives 0.
     */
    public double getValueAtTime(long time)
    {
    	double value = 0d;
    	int size = items.size();
    	if(size > 0)
    	{
    		value = items.get(0).getValue();
    		if (size > 1)
    		{
      			for(int i = 1; i < size; i ++)
                {
     				DateValue di = items.get(i);
      				if(di.getTime() > time)
                    {
                       return value;
                    }
                    value = di.getValue();
      			}
      			return value;
    		}
    	}
        return value;
    }

    public boolean getFlag(Date date)
    {
        boolean flag = false;
        if(date != null)
        {
            flag = getFlagAtTime(date.getTime());
        }

        return flag;
    }

    /**
     * Walks the items the same way as getValueAtTime, so the flag follows the same step rule; an
     * empty list or a null date gives false.
     */
    public boolean getFlagAtTime(long time)
    {
        boolean flag = false;
        int size = items.size();
        if(size > 0)
        {
            flag = items.get(0).isFlag();
            if (items.size() > 1)
            {
                for(int i = 1; i < size; i ++)
                {
                    DateValue di = items.get(i);
                    if(di.getTime() > time)
                    {
                        return flag;
                    }
                    flag = di.isFlag();
                }
                return flag;
            }
        }
        return flag;
    }

	public boolean equals(Object obj)
	{
		boolean equal = false;
		if (obj instanceof SPRateItemList)
		{
			equal = ((SPRateItemList)obj).items.equals(items);
		}
		return equal;
	}

	public int hashCode()
	{
		return this.items.hashCode();
	}

}
