package com.pelsavia.bo.base.datemgr;

import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.infr.log.LogFactory;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;

/**
 * Base for time-phased value lists: an ordered list of DateItems plus identity, unit and
 * week-start metadata.
 */
public abstract class AbstractDateMgr extends OrderedDateItemList implements
        DateMgr, Cloneable
{
  private static final long serialVersionUID = 357130568082220186L;
  protected String          id               = null;
  protected String          name             = null;
  protected String          customString     = null;
  protected String          unitType         = null;
  protected Formatter       formatter;
  protected String          unitAbbrev       = null;
  /**
   * Uses java.util.Calendar day numbering, where 1 is Sunday.
   */
  protected int             weekStart        = 1;           // 1 = Sunday, 2 = Monday, 6 = Friday, etc.
  protected Date            lastFPendDate;
  
  public AbstractDateMgr (int weekStart, String id, String name,
          String customString, String unitType, String unitAbbrev)
  {
    super();

    this.weekStart = weekStart;
    this.id = id;
    this.name = name;
    this.customString = customString;
    this.unitType = unitType;
    this.unitAbbrev = unitAbbrev;
  }

  public Object clone ()
  {
    return super.clone();
  }

  /**
   * returns true if: id, name, custom string, unit type, unit abbreviation,
   * week start and item list are the same
   */
  public boolean equals (Object otherDateMgr)
  {
    boolean result = false;
    if (otherDateMgr instanceof AbstractDateMgr)
    {
      AbstractDateMgr newDateMgr = (AbstractDateMgr) otherDateMgr;
      result = Objects.equals(id, newDateMgr.id);
      result &= Objects.equals(name, newDateMgr.name);
      result &= Objects.equals(customString, newDateMgr.customString);
      result &= Objects.equals(unitAbbrev, newDateMgr.unitAbbrev);
      result &= Objects.equals(unitType, newDateMgr.unitType);
      result &= (newDateMgr.weekStart == weekStart);
      // Compares the item lists as well, while hashCode uses only id and name. Equal managers
      // therefore still share a hash code.
      result &= Objects.equals(items, newDateMgr.items);
    }

    return result;
  }
  
  public int hashCode()
  {
    // A null name contributes -1 rather than 0, so a null id with a null name hashes to 0 ^ -1 =
    // -1.
    return (id==null?0:id.hashCode()) ^
           (name==null?-1:name.hashCode());
  }

  public DateMgr scale (double factor)
  {
    // Works on a clone, so this manager is left unchanged. If scaling fails partway, the partly
    // scaled clone is still returned.
    AbstractDateMgr mgr = (AbstractDateMgr) clone();

    try
    {
      // For example, a factor of 0.5 turns item values 8 and 4 into 4 and 2.
      for (DateItem item : mgr.items)
      {
        item.setValue(item.getValue() * factor);
      }
    }
    catch (Exception e)
    {
      LogFactory.getLogger(AbstractDateMgr.class).error(
              "Failed scaling datemgr by " + factor, e);
    }

    return mgr;
  }

  /**
   * Compute and get the sum of all values from all DateItems
   */
  public double getSum ()
  {
    double result = 0.0;
    int count = this.items.size();
    for (int index = 0; index < count; index++)
    {
      result += getValue(index);
    }

    return result;
  }
  
  /**
   * getCumValueByDate() Calculate the sum of all values of the i list before
   * the specified date. This method will return 0.0 if the list is empty.
   */
  public double getCumValueByDate (Date date)
  {
    // On an empty list, getDate(0) below would fail, so return early.
    if (items.isEmpty())
    {
      return 0.0;
    }

    double result = 0.0;
    int index = 0;

    // Sums only items strictly before the date. With items on days 1, 2 and 3 and date = day 3,
    // the result is v1 + v2.
    while (getDate(index).getTime() < date.getTime())
    {
      try
      {
        result += getValue(index);
        index++;
        if (!(index < getCount())) break;
      }
      catch (Exception e)
      {
        /**
         * Reset the sum in the event of an exception.
         */
        result = 0.0;
      }
    }
    
    return result;
  }

  /**
   * Adds a collection of objects that implement the DateMgr interface all to
   * this object
   * 
   * @param list collection of DateMgr objects to be added
   * @see com.pelsavia.bo.base.datemgr.DateMgr#addDateMgr(DateMgr)
   * @see java.util.Collection
   */
  public void addDateMgrList (Collection<DateMgr> list)
  {
    if (list == null)
      return;

    for (DateMgr thisMgr : list)
    {
      addDateMgr(thisMgr, false);
    }
  }

  public void reset ()
  {
    this.clear();
    this.id = null;
    // The name becomes an empty string while the other fields become null.
    this.name = "";
    this.customString = null;
    this.unitType = null;
    this.unitAbbrev = null;
  }

  public String getId()
  {
    return id;
  }

  public void setId(String id)
  {
    this.id = id;
  }
  
  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getCustomString()
  {
    return customString;
  }

  public void setCustomString(String customString)
  {
    this.customString = customString;
  }

  public String getUnitType()
  {
    return unitType;
  }

  public void setUnitType(String unitType)
  {
    this.unitType = unitType;
  }

  public String getUnitAbbrev()
  {
    return unitAbbrev;
  }

  public void setUnitAbbrev(String sUnitAbbrev)
  {
    unitAbbrev = sUnitAbbrev;
  }

  public void addDateMgr (DateMgr mgr)
  {
    addDateMgr(mgr, false);
  }

  public DateMgr subtractDateMgr (DateMgr mgr)
  {
    if (mgr == null)
      return null;

    // Subtraction is done by adding mgr in subtract mode to a clone, so this manager stays
    // unchanged.
    DateMgr result = (DateMgr) this.clone();
    result.addDateMgr(mgr, true);

    return result;
  }

  public int getWeekStart ()
  {
    return weekStart;
  }
  
  public Date getLastFPendDate ()
  {
    return lastFPendDate;
  }
  
  public void setLastFPendDate (Date pendDate)
  {
    lastFPendDate = pendDate;
  }
  
  /**
   * getRangeSum() Calculate the sum of all values from all DateItems in a
   * specified date range
   * 
   * @param startDate which defines the start of the date range
   * @param finishDate which defines the end of the date range
   */
  public double getRangeSum (Date startDate, Date finishDate)
  {
    if (startDate == null)
    {
      return 0.0;
    }

    CalendarPool calendarPool = CalendarPool.getCalendarPool();
    // The pooled Calendar must be pushed back on every exit path. That happens on the early return
    // and in the finally block.
    Calendar gc = calendarPool.pop();
    gc.setTime(startDate);
    // Truncates the start to midnight, so items earlier on the start day are counted.
    gc.set(Calendar.HOUR_OF_DAY, 00);
    gc.set(Calendar.MINUTE, 00);
    gc.set(Calendar.SECOND, 00);
    gc.set(Calendar.MILLISECOND, 00);
    startDate = gc.getTime();
    
    double result = 0.0;
    // Mode 2 finds the first item at or after the start. A result of -1 means no such item exists.
    int index = findDateItem(startDate, 2); // 2 = find after

    if (index == -1)
    {
      calendarPool.push(gc);
      return 0.0;
    }

    if (finishDate == null)
    {
      /**
       * One millisecond after the last item, so that the last item is
       * included.
       */
      finishDate = new Date(getDate(
              getCount() - 1).getTime() + 1);
    }

    try
    {
      // The finish date is exclusive: an item exactly on finishDate is not added.
      while (getDate(index).getTime() < finishDate.getTime())
      {
        result += getValue(index);
        index++;
        if (!(index < getCount())) break;
      }
    }
    catch (Exception e)
    {
      /**
       * Return 0.0 in the event of an exception.
       */
      result = 0.0;
    }
    finally
    {
      calendarPool.push(gc);
    }
    
    return result;
  }

  /**
   * Calculate the average of the values from all DateItems in a specified
   * date range
   * 
   * @param startDate which defines the start of the date range
   * @param finishDate which defines the end of the date range
   */
  public double getRangeAvg (Date startDate, Date finishDate)
  {
    double result = 0.0;
    int iCount = 0;

    // Unlike getRangeSum, the start is not truncated to midnight here.
    int index = findDateItem(startDate, 2); // 2 = find after
    if (index == -1)
    {
      return 0.0;
    }

    if (finishDate == null)
    {
      /**
       * One millisecond after the last item, so that the last item is
       * included.
       */
      finishDate = new Date(getDate(
              getCount() - 1).getTime() + 1);
    }

    while (getDate(index).getTime() < finishDate.getTime())
    {
      try
      {
        result += getValue(index);
        iCount++;
        index++;
        if (!(index < getCount())) break;
      }
      catch (Exception e)
      {
        /**
         * Reset the sum in the event of an exception.
         */
        result = 0.0;
      }
    }

    // If no item is before finishDate, iCount is 0 and the average is 0.0.
    return iCount == 0 ? 0.0 : result / iCount;
  }

  /**
   * Executes either getRangeSum or getRangeAvg based on the aggregation mode.
   */
  public double getDateRangeValue (int aggrMode, Date startDate,
          Date finishDate)
  {
    // An aggregation mode other than AVERAGE or SUM yields 0.0.
    double result = 0.0;

    if (aggrMode == AGGR_MODE_AVERAGE)
    {
      result = getRangeAvg(startDate, finishDate);
    }
    else if (aggrMode == AGGR_MODE_SUM)
    {
      result = getRangeSum(startDate, finishDate);
    }

    return result;
  }

  /**
   * Returns the start of the next bucket as the end of the bucket.
   * 
   * @see DateMgr#getBucketEnd
   */
  public Date getBucketEnd (Date date, SpreadBucketType iBucketType)
  {
    return this.getNextBucketStart(date, iBucketType);
  }
  
  public Formatter getFormatter()
  {
    return formatter;
  }

  public void setFormatter(Formatter formatter)
  {
    this.formatter = formatter;
  }

  public void subtractValuesFromEnd (double value)
  {
    if (items == null || items.isEmpty()) return;

    // Consumes value from the newest item backwards. For example, items 5, 3 with value 4 removes
    // the 3, leaving 1, then sets the 5 to 4.
    for (int iIndex = items.size() - 1; iIndex >= 0; iIndex--)
    {
      DateItem thisItem = items.get(iIndex);
      double itemValue = thisItem.getValue();
      // An item is only reduced, not removed, when value and item share a sign and value is
      // smaller in magnitude. Otherwise the whole item is consumed.
      if (  (DoubleType.GE(value, 0.0) &&
             DoubleType.GE(itemValue, 0.0) && 
             DoubleType.LT(value, itemValue)) ||
            (DoubleType.LE(value, 0.0) &&
             DoubleType.LE(itemValue, 0.0) && 
             DoubleType.GT(value, itemValue)) )
      {
        thisItem.setValue(itemValue - value);
        break;
      }
      else
      {
        value = value - itemValue;
        items.remove(iIndex);
      }
    }
  }

  public void packValuesToDate (Date date)
  {
    if (date == null || items == null || items.isEmpty()) return;

    double dValue = 0.0D;
    // Scans from the end and stops at the first item on or before date. Items after date are
    // folded into one value at date.
    for (int iIndex = items.size() - 1; iIndex >= 0; iIndex--)
    {
      DateItem thisItem = items.get(iIndex);
      if (thisItem.getDate().after(date))
      {
        dValue += thisItem.getValue();
        items.remove(iIndex);
      }
      else
      {
        break;
      }
    }

    // Nothing is added when the folded items sum to zero.
    if (DoubleType.NE(dValue, 0.0D))
    {
      addValueToDate(date, dValue);
    }
  }
  
}
