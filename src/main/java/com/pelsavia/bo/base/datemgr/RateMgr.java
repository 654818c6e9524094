package com.pelsavia.bo.base.datemgr;

import java.util.Date;

/**
 * RateMgr is an ordered list of values by date, where each value applies from its date
 * until the date of the next item.
 *
 * @see DateItem
 * @see OrderedDateItemList
 */
public class RateMgr extends OrderedDateItemList implements java.io.Serializable
{
  /**
     * This method gets the name of the RateMgr.
     * @return name of the RateMgr
     *
     */
public String getName()
 {
 return name;
 }

/**
    * This method sets the name of the RateMgr.
    * @param name of the RateMgr
    *
*/
 public void setName(String name)
 {
 this.name = name;
 }

  /**
     * This method gets the value of this RateMgr on the given date. (overriding its parent). If date is null, 0.0 is returned.
     * @param date : the date of the query
     * @return the value
     */
  public double getValueByDate(Date date)
  {
    if (date == null)
    {
      return 0.0;
    }
    // A null date returns 0.0 rather than throwing.
    return getValueByDate(date.getTime());
  }

  /**
   * This method gets the value of this RateMgr on the given date.
   * @param lDate: the long value of the date of the query.
   * @return the value
  */
public double getValueByDate(long lDate)
{
  int i;
  int count;
  long v;
  double result = 0.0;
  DateItem item;

  count = items.size();
  if (count > 0)
  {
    // The first value applies even to dates before the first item's date.
    item = items.get(0);
    result = item.getValue();
    if (count > 1)
    {
      for (i = 1; i < count; i++)
      {
        item = items.get(i);
        v = item.getDateInLong();
        // Items are scanned in order; the last item dated on or before lDate wins. For items at 10
        // and 20 with lDate 15, the value from 10 is used.
        if (v > lDate)
        {
          break;
        }
        else
        {
          result = item.getValue();
        }
      }
    }
  }

  return result;
}

  /**
     * This method gets whether the date of the value is null with the date.
     * @param date : the date of the query
     * @return true if the date is null
     */
  
  public boolean getIsNullByDate(Date date)
  {
    if (date != null)
    {
      return getIsNullByDate(date.getTime());
    }
    else {
        return false;
    }
  }

  /**
   * This method gets whether the date of the value is null with the date.
   * @param lDate: the long value of the date of the query.
   * @return true if the date is null
   */
   public boolean getIsNullByDate(long lDate)
  {
    int i;
    int count;
    long v;
    boolean bResult = false;
    DateItem item;

    count = items.size();
    if (count > 0)
    {
      item = items.get(0);
      bResult = item.getIsNull();
      if (items.size() > 1)
      {
        for (i = 1; i < count; i++)
        {
          item = items.get(i);
          v = item.getDateInLong();
          // The same rule as for values: the flag of the last item dated on or before lDate is
          // returned.
          if (v > lDate)
          {
            break;
          }
          else
          {
            bResult = item.getIsNull();
          }
        }
      }
    }

    return bResult;
  }

  /** Determine if this RateMgr is equal to another
 @param other The other object to compare.
 @return true if the objects are equal. */
  public boolean equals(Object other)
  {
    boolean result = false;

    if (other instanceof RateMgr)
    {
      RateMgr rmother = (RateMgr) other;
      // Equality depends only on the items; the name is ignored, matching hashCode.
      result = rmother.items.equals(items);
    }
    return result;
  }

  /** Gets the hash code of this RateMgr for use in hashed data structures.
     @return the hash code of this RateMgr*/
  public int hashCode()
  {
    return items.hashCode();
  }

  private String name = null;

/**
 * java.io.Serializable version identifier.
 */
 static final long serialVersionUID = -4748855753749565251L;
}
