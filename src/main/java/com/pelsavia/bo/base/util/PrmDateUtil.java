/*
 * Compares two non-null dates by whole minutes since the epoch, ignoring seconds and milliseconds,
 * and reports their order as -1, 0 or 1.
 */
package com.pelsavia.bo.base.util;

import com.pelsavia.PhoenixException;

import java.util.Date;

public class PrmDateUtil
  {
    public PrmDateUtil()
      {
      }

    // Compares two dates at minute precision
    public static int compareTwoDates(Date date1, Date date2) throws PhoenixException
      {
        int val = 0;
        if (date1 == null || date2 == null)
          {
            throw new PhoenixException("Cannot compare with null date values");
          }
        // Integer division truncates, so 10:15:05 and 10:15:59 fall in the same minute and compare
        // equal.
        long time1 = date1.getTime() / 60000L;
        long time2 = date2.getTime() / 60000L;
        if (time1 == time2)
          {
            val = 0;
          }
        else if (time1 < time2)
          {
            val = -1;
          }
        else
          {
            val = 1;
          }
        return val;
      }
  }
