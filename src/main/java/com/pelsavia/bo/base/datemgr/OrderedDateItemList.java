package com.pelsavia.bo.base.datemgr;

import com.pelsavia.infr.log.LogFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * OrderedDateItemList is a list of DateItem.
 *
 * @see DateItem
 */
public class OrderedDateItemList implements java.io.Serializable, Cloneable
{
  public OrderedDateItemList()
  {
    items = new Vector<DateItem>();
  }

  public Object clone()
  {
    try
    {
      OrderedDateItemList copy = (OrderedDateItemList) super.clone();
      // The copy gets its own vector and clones of each item, so changing a value in the copy
      // never changes the original.
      copy.items = new Vector<DateItem>(items.size());
      for (int i = 0; i < items.size(); i++)
      {
        DateItem dateItem = (DateItem) (items.get(i).clone());
        copy.items.add(dateItem);
      }
      return copy;
    }
    catch (CloneNotSupportedException cnse)
    {
      //Should never happen (we implement Cloneable)
      throw new java.lang.Error(cnse.getMessage(), cnse);
    }
  }

  /**
     * Empties the list.
     */
  public void clear()
  {
    items.clear();
  }

  /**
     * Returns the number of items.
     * @return The number of items
     */
  public int getCount()
  {
    return items.size();
  }

  /**
     * Has anything in the list
     * @return If the list is empty
     */
  public boolean isEmpty()
  {
    return items.isEmpty();
  }

  /**
     * Gets the minumum date of the list.
     * @return Date
     */
  public java.util.Date getMinDate()
  {
    // Items are kept in ascending date order, so the first item holds the earliest date; null when
    // the list is empty.
    if (items.size() > 0)
    {
      DateItem item = items.get(0);
      return item.getDate();
    }
    else
    {
      return null;
    }
  }

  /**
     * Gets the maximum date of the list.
     * @return Date
     */
  public java.util.Date getMaxDate()
  {
    int size = items.size();
    if (size > 0)
    {
      // The last item holds the latest date because the list is kept sorted.
      DateItem item = items.get(size - 1);
      return item.getDate();
    }
    else
    {
      return null;
    }
  }

  /**
     * Gets the date of the item at specified index.
     * @param iIndex Spcified index
     * @return Date
     */
  public java.util.Date getDate(int iIndex)
  {
    if (iIndex >= 0 && iIndex < items.size())
    {
      DateItem item = items.get(iIndex);
      return item.getDate();
    }
    else
    {
      return null;
    }
  }

  /**
     * Gets the value of the item at specified index.
     * @param iIndex Spcified index
     * @return Value
     */
  public double getValue(int iIndex)
  {
    if (iIndex >= 0 && iIndex < items.size())
    {
      DateItem item = items.get(iIndex);
      return item.getValue();
    }
    else
    {
      // An index out of range yields 0.0 rather than an exception, so callers cannot tell a
      // missing item from a zero value.
      return 0.0;
    }
  }

  /**
     * Sets the value at specified index.
     * @param iIndex Spcified index
     * @param value Value
     */
  public void setValue(int iIndex, double value)
  {
    if (iIndex >= 0 && iIndex < items.size())
    {
      items.get(iIndex).setValue(value);
    }
    else
    {
      // An index out of range is only logged at debug level and the list is left unchanged.
      LogFactory.getLogger(OrderedDateItemList.class).debug(
          "OrderedDateItemList.setValue: Debug (Error): Index is out of range!");
    }

  }

  /**
     * Sets all value to the same.
     * @param value Value
     */
  public void setValueForAll(double value)
  {
    Iterator<DateItem> it = items.iterator();

    while (it.hasNext())
    {
      DateItem item = it.next();
      item.setValue(value);
    }
  }

  public void setValuesNotNegative()
  {
    Iterator<DateItem> it = items.iterator();

    while (it.hasNext())
    {
      DateItem item = it.next();
      double d = item.getValue();
      if (d < 0.0)
      {
        item.setValue(0.0);
      }
    }
  }

  /**
     * Gets the minimum value of all values in the list.
     * @return The minimum value.
     */
  public double getMin()
  {
    // The search starts from the first value; an empty list gives 0.0.
    double min = items.isEmpty() ? 0.0 : items.get(0).getValue();
    double value;

    Iterator<DateItem> it = items.iterator();
    while (it.hasNext())
    {
      DateItem thisItem = it.next();
      value = thisItem.getValue();
      if (value < min)
      {
        min = value;
      }
    }
    return min;
  }

  /**
     * Gets the maximum value of all values in the list.
     * @return The maximum value.
     */
  public double getMax()
  {
    // The search starts from the first value; an empty list gives 0.0.
    double max = items.isEmpty() ? 0.0 : items.get(0).getValue();
    double value;

    Iterator<DateItem> it = items.iterator();
    while (it.hasNext())
    {
      DateItem thisItem = it.next();
      value = thisItem.getValue();
      if (value > max)
      {
        max = value;
      }
    }
    return max;
  }

  /**
     * Get the index of the date item with the smallest date in this list that is greater than the specified date.
     * @param date Specified date
     * @return The index, -1 if there is no such item or the specified date is null.
     */
  public int getNextDateItem(java.util.Date date)
  {
    int iIndex = -1;

    java.util.Date maxDate = getMaxDate();
    // A date on or after the last date has no later item, so the search is skipped.
    if (date == null || maxDate == null || date.compareTo(maxDate) >= 0)
    {
      return -1;
    }

    iIndex = findDateItem(date, 2);

    if (iIndex >= 0 && iIndex < items.size())
    {
      // An exact match found by the search is not strictly later, so the next index is taken
      // instead; for dates [1, 5, 9] and date 5, the result is index 2.
      if (date.compareTo(getDate(iIndex)) >= 0)
      {
        if (iIndex < items.size() - 1)
          iIndex = iIndex + 1;
      }
    }

    return iIndex;
  }

  /**
     * Gets the value with the date.
     * @param date Date
     * @return The value
     */
  public double getValueByDate(java.util.Date date)
  {
    return getValueByDate(date, 0);
  }

  /**
     * Gets the value with the date.
     * @param date Date
     * @param mode Search mode that decides which item will be returned:
     <ul>
     <li><b> 0 (default) </b>Exact match</li>
     <li><b> 1 </b>The greatest date that is on or before the specified date</li>
     <li><b> 2 </b>The smallest date that is after the specified date.</li>
     <li><b> 3 (append) </b>Any other value will append the date to the list with value 0.0</li>
     </ul>
     * @return The value
     */
  public double getValueByDate(java.util.Date date, int mode)
  {
    double dRet = 0.0;
    int index;

    index = findDateItem(date, mode);
    if (index >= 0)
    {
      DateItem item = items.get(index);
      dRet = item.getValue();
    }
    return dRet;

  }

  /**
     * Sets the value with the date. If the date existed, change its value; otherwise, add a new dateItem.
     * @param date Date
     * @param value Value
     */
  public void setValueByDate(java.util.Date date, double value)
  {
    // Mode 3 inserts a zero item when the date is absent, so the index is always valid here.
    int index = findDateItem(date, 3);

    DateItem item = items.get(index);
    item.setValue(value);

  }

  /**
     * Gets a dateItem with specified index.
     * @param index The index
     * @return The dateItem at the index.
     */
  public DateItem getDateItem(int index)
  {
    return items.get(index);
  }

  /**
     * Adds an <b>additional</b> value to the value with the date. If the date existed, change its value; otherwise, add a new dateItem.
     * @param date Date
     * @param value Value
     */
  public void addValueToDate(java.util.Date date, double value, boolean bIsNull)
  {
    // Mode 3 inserts a zero item when the date is absent, so the value is added to 0.0 for a new
    // date.
    int index = findDateItem(date, 3);

    DateItem item = items.get(index);
    item.setValue(item.getValue() + value);
    item.setIsNull(bIsNull);

  }

  public void setIsNullByDate(java.util.Date date, boolean bIsNull)
  {
    int index = findDateItem(date, 3);

    DateItem item = items.get(index);
    item.setIsNull(bIsNull);
  }

  /**
     * Adds an <b>additional</b> value to the value with the date. If the date existed, change its value; otherwise, add a new dateItem.
     * @param date Date
     * @param value Value
     */
  public void addValueToDate(java.util.Date date, double value)
  {
    int index = findDateItem(date, 3);

    DateItem item = items.get(index);
    item.setValue(item.getValue() + value);

  }

  /**
     * Removes all date items except the ones from iBegin to iEnd.
     * @param iBegin Begin
     * @param iEnd End
     */
  public void trimToSubset(int iBegin, int iEnd)
  {
    List<DateItem> dateItems = new ArrayList<DateItem>();

    if (iBegin <= iEnd)
    {
      // subList takes an exclusive end, hence iEnd + 1; an index out of range throws.
      dateItems.addAll(items.subList(iBegin, iEnd + 1));
    }

    // The vector is replaced by an ArrayList, so later use of the list goes through the List
    // interface only.
    items = dateItems;

  }

  /**
     * Removes the date items outside the range that contains data.
     * @param bufferSize bufferSize
     */
  public void trimToContent(int bufferSize)
  {
    // Both bounds come from DateMgrUtil; when first is past last the list ends up empty.
    int first = DateMgrUtil.findStartBucket(this, bufferSize);
    int last = DateMgrUtil.findEndBucket(this, bufferSize);

    List<DateItem> dateItems = new ArrayList<DateItem>();

    if (first <= last)
    {
      dateItems.addAll(items.subList(first, last + 1));
    }

    items = dateItems;
  }

  /**
     * Find the index which the entry matches the specified date.
     * @param inputDate The date
     * @param mode Search mode that decides which item will be returned:
     <ul>
     <li><b> 0 </b>Exact match</li>
     <li><b> 1 </b>The greatest date that is on or before the specified date</li>
     <li><b> 2 </b>The smallest date that is after the specified date.</li>
     <li><b> 3 </b>If not found, return a new created dateItem of this date.</li>
     </ul>
     * @return The index; -1 if not found
     */
  public int findDateItem(java.util.Date inputDate, int mode)
  {
    if (inputDate == null)
    {
      return -  1;
    }

    int iHi;
    int iMid;
    int iLow;
    long lMid;
    long lDate;

    // The search works on a copy, so an item inserted by mode 3 never shares the caller's Date
    // object.
    java.util.Date date = new java.util.Date(inputDate.getTime());

    iLow = 0;
    iHi = items.size() - 1;
    iMid = 0;
    lDate = date.getTime();
    // A date after the last one, or an empty list, can only be appended; this keeps the list
    // sorted without a search.
    if (iHi < 0 || lDate > getDate(iHi).getTime())
    {
      if (3 == mode)
      {
        DateItem item = new DateItem(date, 0.0d);
        items.add(item);
        return iHi + 1;
      }
      else
      {
        return (1 == mode) ? iHi : -1;
      }
    }

    while (iHi >= iLow)
    {
      // use bit shift to do a divide by 2
      iMid = (iLow + iHi) >> 1;
      lMid = getDate(iMid).getTime();

      if (lDate > lMid)
      {
        iLow = iMid + 1;
        continue;
      }

      if (lDate < lMid)
      {
        iHi = iMid - 1;
        continue;
      }
      //found one!
      return iMid;
    }

    if (0 == mode)
    { //exact match
      return -1;
    }

    if (1 == mode)
    {
      //Greatest date that is on or before the specified date
      return Math.min(iLow, iHi);
    }

    if (2 == mode)
    {
      // Smallest date that is after the specified date
      return Math.max(iLow, iHi);
    }

    // create and add new DateItem
    DateItem item = new DateItem(date, 0.0d);
    // Inserting at iLow keeps ascending order; for dates [1, 5, 9] and date 7, iLow is 2.
    items.add(iLow, item);
    return iLow;
  }

  protected List<DateItem> items = null;

  public String toString()
  {
    StringBuilder sb = new StringBuilder(64);
    if (items.size() > 0)
    {
      sb.append("DateItem count: ").append(items.size()).append("\n");
      DateItem item;
      for (int index = 0; index < items.size(); index++)
      {
        item = items.get(index);
        sb.append("DateItem[ ").append(index).append("]: ");
        sb.append("Date = ").append(item.getDate());
        sb.append(" Value = ").append(item.getValue()).append("\n");
      }
    }

    return sb.toString();
  }

  public void setDates(java.util.List<Date> dates, boolean overwrite)
  {
    if (dates != null)
    {
      if (overwrite)
      {
        clear();
      }

      for (final Date date : dates)
      {
        // Without overwrite, dates already present are skipped and new dates are inserted in
        // order.
        if (overwrite)
        {
          items.add(new DateItem(date, 0.0d));
        }
        else
        {
          findDateItem(date, 3);
        }
      }
    }
  }

  static final long serialVersionUID = 9160494170879936070L;
}
