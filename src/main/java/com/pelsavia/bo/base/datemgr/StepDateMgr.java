package com.pelsavia.bo.base.datemgr;

import java.util.Date;

/**
 * A RateMgr read as a step function: each value, and its null (inactive) flag, holds from its date
 * until the date of the next item.
 */
public class StepDateMgr extends RateMgr
{
  public void addValueNullable(Date date, double value, boolean isNull)
  {
    addValueToDate(date, value, isNull);
  }

  /** Index of the first item dated after the date, -1 if none. */
  public int nextIndex(Date date)
  {
    return getNextDateItem(date);
  }

  public Date dateAt(int index)
  {
    return getDate(index);
  }

  /**
   * valueAt and getRate are the same lookup, and flagAt and isInactive are likewise the same.
   */
  public double valueAt(Date date)
  {
    return getValueByDate(date);
  }

  public boolean flagAt(Date date)
  {
    return getIsNullByDate(date);
  }

  public double getRate(Date date)
  {
    return getValueByDate(date);
  }

  public boolean isInactive(Date date)
  {
    return getIsNullByDate(date);
  }
}
