package com.pelsavia.bo.base.datemgr;

import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.value.SpreadBucketType;

import java.util.Collection;
import java.util.Date;

public interface DateMgr extends OrderedDateItem, Cloneable
{
  public static final String  UNIT_TYPE_MATERIAL = "1";
  public static final String  UNIT_TYPE_MIXED    = "2";
  /**
   * Selects getRangeAvg in getDateRangeValue, while AGGR_MODE_SUM selects getRangeSum; in
   * AbstractDateMgr any other mode yields 0.0.
   */
  public static final int     AGGR_MODE_AVERAGE  = 1;  // for getDateRangeValue()
  public static final int     AGGR_MODE_SUM      = 2;  // for getDateRangeValue()
  public static final String  UNIT_TYPE_TIME     = "0";

  public Object clone ();

  public void setId (String id);

  public String getId ();

  public void setName (String name);

  public String getName ();

  public void setCustomString (String customString);

  public String getCustomString ();

  public int getWeekStart ();

  public void reset ();

  public DateMgr scale (double factor);

  public double getCumValueByDate (Date date);

  public DateMgr subtractDateMgr (DateMgr mgr);

  public void setUnitType (String unitType);

  public String getUnitType ();

  public void setUnitAbbrev (String unitAbbrev);

  public String getUnitAbbrev ();

  public Date getBucketStart (Date date, SpreadBucketType iBucketType);

  public Date getBucketEnd (Date date, SpreadBucketType iBucketType);

  public Date getPrevBucketStart (Date dFrom, SpreadBucketType iBucketType);

  public Date getNextNumBucketStart (Date dFrom, SpreadBucketType iBucketType,
          int iNumBuckets);

  public Date getNextBucketStart (Date dFrom, SpreadBucketType iBucketType);

  public Date getNextBucketStartDate (Date dFrom, SpreadBucketType iBucketType);

  public double getDateRangeValue (int aggrMode, Date startDate,
          Date finishDate);

  public void setLastFPendDate (Date pendDate);

  public Date getLastFPendDate ();

  public double getRangeSum (Date startDate, Date finishDate);

  public void addDateMgr (DateMgr mgr);

  /**
   * With subtract true, the other series' values are taken away. subtractDateMgr does this on a
   * clone, so the receiver stays unchanged.
   */
  public void addDateMgr (DateMgr mgr, boolean subtract);

  public void addDateMgrList (Collection<DateMgr> mgrs);

  public double getSum ();

  public void setFormatter (Formatter formatter);

  public Formatter getFormatter ();
  
  /**
   * Consumes the amount from the last items backward and removes each item it uses up. For
   * example, values 5 and 3 minus 4 remove the 3 and leave 4.
   */
  public void subtractValuesFromEnd (double value);
  
  /**
   * Removes the items dated after date and adds their total to date.
   */
  public void packValuesToDate (Date date);
}
