/*
 * Holds one point of a date-indexed series: an instant kept as epoch milliseconds, a double value,
 * and a separate null flag so a point can exist without a meaningful value. Items are mutable, and
 * clone and the copy constructor give independent copies because every field is primitive.
 */
package com.pelsavia.bo.base.datemgr;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;

public class DateItem implements Serializable, Cloneable
{
  static final long serialVersionUID = -9049044982564204132L;
  private long      date;                        // Represents a Date. Note: this
                                                 // is NOT the time, but rather,
                                                 // its value represents the
                                                 // number of milliseconds since
                                                 // January 1, 1970, 00:00:00
                                                 // GMT
  private double    value;                       // Data value for this date
  private boolean   isNull;                      // True if the value is null

  /**
   * Throws NullPointerException when dtDate is null, and the new item starts as non-null.
   */
  public DateItem (Date dtDate, double dValue)
  {
    this.date = dtDate.getTime();
    this.value = dValue;
    this.isNull = false;
  }

  public DateItem (long lDate, double dValue)
  {
    this.date = lDate;
    this.value = dValue;
    this.isNull = false;
  }

  public DateItem (DateItem other)
  {
    this.date = other.date;
    this.value = other.value;
    this.isNull = other.isNull;
  }

  /**
   * The catch cannot trigger while the class implements Cloneable.
   */
  public Object clone ()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException cnse)
    {
      throw new Error(cnse.getMessage(), cnse);
    }
  }
  
  public String toString ()
  {
    return "DateItem[" 
            + DateFormat.getInstance().format(new Date(this.date))
            + " "
            + (isNull?"NULL":String.valueOf(this.value)) 
            + "]";
  }

  /**
   * Builds a new Date on each call, so changing the returned object leaves the item unchanged.
   */
  public Date getDate ()
  {
    return new Date (date);
  }

  public void setDate (Date dtDate)
  {
    this.date = dtDate.getTime();
  }

  public long getDateInLong ()
  {
    return date;
  }

  public void setDateInLong (long lDate)
  {
    this.date = lDate;
  }

  public double getValue ()
  {
    return value;
  }

  /**
   * Leaves the null flag as it is.
   */
  public void setValue (double dValue)
  {
    this.value = dValue;
  }

  public void setIsNull (boolean bValue)
  {
    this.isNull = bValue;
  }

  public boolean getIsNull ()
  {
    return isNull;
  }

  public boolean equals (Object other)
  {
    boolean result = false;
    if (other instanceof DateItem)
    {
      DateItem otherItem = (DateItem) other;
      // Doubles are compared with ==, so two NaN values never match while 0.0 and -0.0 do.
      result = (otherItem.date == this.date) &&
               (otherItem.value == this.value) &&
               (otherItem.isNull == this.isNull);
    }

    return result;
  }
  
  public int hashCode()
  {
    // Null items hash to 0 and others to the low 32 bits of the date. Equal items share both date
    // and flag, so their hashes agree.
    if (isNull)
      return 0;
    else
      return (int) date;
  }
}
