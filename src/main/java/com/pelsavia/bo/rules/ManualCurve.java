/*
 * Models a usage curve as a list of (units, duration) segments laid end to end, with units spread
 * evenly inside each segment. parseCurveData turns text such as "10:2;30:3" into buckets with
 * running start offsets and totals. getCumBinValueByPctDuration finds the bucket holding a share
 * of total duration by binary search and interpolates inside it. getCumBinValueByDateRange maps
 * dates to shares and subtracts two lookups. With no usable buckets the curve is a straight line,
 * and toString writes the buckets back in the form parseCurveData reads.
 */
package com.pelsavia.bo.rules;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class ManualCurve implements CumulativeCurve, Serializable
{
  /**
   * Sums over all kept buckets, grown by parseCurveData; totalDuration scales a share of duration
   * into a position along the buckets, and totalUnits scales units back to a percentage.
   */
  private double totalDuration = 0.0;
  private double totalUnits = 0.0;

  private List<Bucket> buckets = null;




  /**
   * One segment; startUnits and startDuration are the totals of all earlier buckets, so buckets
   * are contiguous and ordered by startDuration, which findBucketIndex relies on.
   */
  private static class Bucket
  {
    double startUnits;
    double startDuration;
    double units;
    double duration;

    private Bucket(double startUnits,
                   double startDuration,
                   double units,
                   double duration)
    {
      this.startUnits = startUnits;
      this.startDuration = startDuration;
      this.units = units;
      this.duration = duration;
    }
  }




  @Override
  public double getCumBinValueByPctDuration(double dPctDuration)
  {
    if(dPctDuration <= 0.0d)
    {
      return 0.0;
    }

    if(dPctDuration >= 1.0d)
    {
      return 100.0;
    }

    // Falls back to a linear curve when no data was parsed or every segment was dropped; e.g. 0.25
    // gives 25.0.
    if (this.buckets == null || this.totalDuration <= 0.0d ||
      this.buckets.isEmpty())
    {
      // No valid buckets
      return (dPctDuration * 100.0d);
    }

    final double dtrn = this.totalDuration * dPctDuration;
    final int i = this.findBucketIndex(dtrn, 0, this.buckets.size() - 1);
    final Bucket bucket = this.buckets.get(i);

    // Example with "10:2;30:3": totals are 40 units over 5; 0.6 gives dtrn 3.0, which lands in
    // bucket 1 (starting at 10 units and 2 duration), so units = 10 + (1/3) * 30 = 20 and the
    // result is 50.0.
    final double units =
      bucket.startUnits + ((dtrn - bucket.startDuration) / bucket.duration) * bucket.units;

    return ((units / this.totalUnits) * 100.0d);
  }

  /**
   * Binary search over lo to hi inclusive; once the range narrows to one index, or is empty
   * because hi fell below lo, lo is returned without checking that it contains dtrn. Both bucket
   * ends are inclusive, so a value on a shared boundary goes to whichever bucket the search tests
   * first.
   */
  private int findBucketIndex(final double dtrn, final int lo, final int hi)
  {
    int i = -1;

    if (lo >= hi)
    {
      i = lo;
    }
    else
    {
      // mid bin
      final int mid = (lo + hi) / 2;
      final Bucket bucket = this.buckets.get(mid);

      if (DoubleType.GE(dtrn, bucket.startDuration) &&
        DoubleType.LE(dtrn, bucket.startDuration + bucket.duration))
      {
        i = mid;
      }
      else if (DoubleType.LT(dtrn, bucket.startDuration))
      {
        i = this.findBucketIndex(dtrn, lo, mid - 1);
      }
      else
      {
        i = this.findBucketIndex(dtrn, mid + 1, hi);
      }
    }

    return i;
  }

  @Override
  public double getCumBinValueByDateRange(CalendarFacade cal,
                                          Date start, //plan start
                                          Date finish,//plan finish
                                          Date curveStart,  //data start
                                          Date curveFinish)//data finish
    throws PhoenixException
  {
    if (start.after(finish))
    {
      LogMgrRegistry.getLogger2(ManualCurve.class).debug("Curve.getCumBinValueByDateRange: ERROR: start > finish");
      return 0.0;
    }

    if (curveStart.after(curveFinish))
    {
      LogMgrRegistry.getLogger2(ManualCurve.class).debug("Curve.getCumBinValueByDateRange: ERROR: curveStart > curveFinish");
      return 0.0;
    }
    
    // As in the bin-based curve, only a range that overlaps the data dates is clamped to them.
    if (start.before(curveStart) && !finish.before(curveStart))
    {
      start = curveStart;
    }

    if (finish.after(curveFinish) && !start.after(curveFinish))
    {
      finish = curveFinish;
    }

    // A zero-length curve would divide by a zero total, so this returns 100.0 or 0.0 directly, on
    // the same 0-100 scale as the percentage path.
    if (curveStart.equals(curveFinish))
    {
      return start.equals(curveStart) ? 100.0 : 0.0;
    }

    // Shares are measured from curveStart, so a plan range maps into the curve by its calendar
    // offset from the data start.
    double total = CalendarUtil.getDuration(cal, curveStart, curveFinish).doubleValue();
    double startPctPlanProgress = CalendarUtil.getDuration(cal, curveStart, start).doubleValue() / total;
    double endPctPlanProgress = CalendarUtil.getDuration(cal, curveStart, finish).doubleValue() / total;

    return this.getCumBinValueByPctDuration(endPctPlanProgress) -
      this.getCumBinValueByPctDuration(startPctPlanProgress);
  }




  public void parseCurveData(String bucketData)
  {
    if (bucketData == null || bucketData.length() == 0)
    {
      return;
    }

    // Both ':' and ';' split tokens, so values are read strictly in pairs by position; a final
    // unpaired token is ignored.
    StringTokenizer st = new StringTokenizer(bucketData, ":;");
    this.buckets = new ArrayList<Bucket>();

    while (st.hasMoreTokens())
    {
      String sUnits = st.nextToken();
      if (st.hasMoreTokens())
      {
        String sDrtn = st.nextToken();
        if (sUnits != null && sDrtn != null)
        {
          // A number that fails to parse is taken as 0 rather than stopping the parse.
          double units = 0;
          double drtn = 0;
          try
          {
            units = Double.parseDouble(sUnits);
          }
          catch (Throwable e)
          {
          }
          
          try
          {
            drtn = Double.parseDouble(sDrtn);
          }
          catch (Throwable e)
          {
          }

          // Segments without a positive duration are dropped along with their units, which keeps
          // every bucket's duration non-zero for the division in the interpolation.
          if(DoubleType.GT(drtn, 0.0))
          {
            // Captures the running totals before this segment is added, giving its start offsets.
            Bucket bucket = new Bucket(this.totalUnits, this.totalDuration, units, drtn);
            this.buckets.add(bucket);

            this.totalUnits += units;
            this.totalDuration += drtn;
          }
        }
      }
    }
  }


  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();

    // Writes units:duration pairs joined by ';'; an unparsed or empty curve gives an empty string.
    if (this.buckets != null && this.buckets.size() > 0)
    {
      for (Bucket b : this.buckets)
      {
        if (sb.length() > 0)
        {
          sb.append(';');
        }
        sb.append(b.units);
        sb.append(':');
        sb.append(b.duration);
      }
    }

    return sb.toString();
  }

}
