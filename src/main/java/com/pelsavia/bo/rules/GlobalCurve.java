/*
 * Holds a usage curve as 21 cumulative percentage points, one at every 5% of elapsed duration, and
 * answers how much of the total falls within a share of the duration or within a date range.
 * getGlobalCurve loads the stored curve text for an id and hands it to parseCurveData, which fills
 * binValues with running totals. getCumBinValueByPctDuration interpolates linearly between
 * neighbouring points. getCumBinValueByDateRange turns dates into duration fractions with the
 * calendar and subtracts two such lookups. An instance whose curve data was empty keeps every
 * point at zero.
 */
package com.pelsavia.bo.rules;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ResourceCurveDef;
import com.pelsavia.bo.schema.server.ResourceCurve;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.blobutils.BlobNode;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.Serializable;
import java.util.Date;

public class GlobalCurve implements CumulativeCurve, Serializable
{

  /**
   * Number of equal duration slices; binValues holds one more entry because it stores the slice
   * boundaries, from 0% through 100%.
   */
  public static final int TOTAL_BINS = 20;
  /**
   * Share of the duration covered by one slice, 5.0 with 20 slices; it is used both to pick a
   * slice and to scale the remainder inside it.
   */
  public static final double DUR_PCT_PER_BIN = (100.0 / TOTAL_BINS);


  private ObjectId curveId = null;
  /**
   * Entry i is the cumulative usage at i * 5% of the duration, as filled by parseCurveData; it
   * stays all zeros until then.
   */
  private final double[] binValues = new double[TOTAL_BINS + 1];


  //
  // Creates a curve for the given id
  //
  public static GlobalCurve getGlobalCurve(PTransaction trans, int rawId)
    throws PhoenixException
  {
    ObjectId      id = new ObjectId(rawId);
    // Requests only the CurveData field of the stored curve with this id, within the caller's
    // transaction.
    ResourceCurve curve = ServerDAOFactory.getInstance().getDAO(ResourceCurve.class).load(trans, ResourceCurveDef.FLD_CurveData, id);
    GlobalCurve   ret = new GlobalCurve();

    ret.setCurveId(id);
    ret.parseCurveData(curve.getCurveData());  // build the bins for the curve

    return ret;
  }




  public ObjectId getCurveId()
  {
    return this.curveId;
  }

  public void setCurveId(ObjectId curveId)
  {
    this.curveId = curveId;
  }





  @Override
  public double getCumBinValueByPctDuration(double dPctDuration)
  {
    double      result = 0.0;

    // Takes a fraction from 0 to 1, not a percentage; at or below zero the result stays 0.0, and
    // the strict upper bound keeps iIndex at 19 or less so iIndex + 1 stays in range.
    if(dPctDuration > 0.0d && dPctDuration < 1.0d)
    {
      int    iIndex = (int)((dPctDuration*100.0)/DUR_PCT_PER_BIN);
      double dReminder = ((dPctDuration*100.0) % DUR_PCT_PER_BIN);
 
      // Example: 0.37 gives 37.0 / 5.0, so index 7 with remainder 2.0; the result is binValues[7]
      // plus 2/5 of the step up to binValues[8].
      result = binValues[iIndex] + ((binValues[iIndex + 1] - binValues[iIndex])*dReminder)/DUR_PCT_PER_BIN;
    }
    else if(dPctDuration >= 1.0d)
    {
      result = 100.0;
    }

    return result;
  }


  @Override
  public double getCumBinValueByDateRange(CalendarFacade cal,
                                          Date  start,
                                          Date  finish,
                                          Date  curveStart,
                                          Date  curveFinish)
    throws PhoenixException
  {
    if (start.after(finish))
    {
      LogMgrRegistry.getLogger2(GlobalCurve.class).debug("Curve.getCumBinValueByDateRange: ERROR: start > finish");
      return 0.0;
    }

    if (curveStart.after(curveFinish))
    {
      LogMgrRegistry.getLogger2(GlobalCurve.class).debug("Curve.getCumBinValueByDateRange: ERROR: curveStart > curveFinish");
      return 0.0;
    }

    // Clamps the range to the curve only when the two overlap; a range lying wholly before
    // curveStart or after curveFinish keeps its own dates.
    if (start.before(curveStart) && !finish.before(curveStart))
    {
      start = curveStart;
    }

    if (finish.after(curveFinish) && !start.after(curveFinish))
    {
      finish = curveFinish;
    }

    // A zero-length curve would divide by a zero total, so this returns 100.0 when the range starts
    // on that instant and 0.0 otherwise, using the same percentage scale as the interpolated path.
    if (curveStart.equals(curveFinish))
    {
      return start.equals(curveStart) ? 100.0 : 0.0;
    }

    // Both ends are measured by CalendarUtil against cal from curveStart; e.g. on a curve 10
    // duration units long, a range from unit 2 to unit 5 asks for the value at 0.5 minus the value
    // at 0.2.
    double total = CalendarUtil.getDuration(cal, curveStart, curveFinish).doubleValue();
    double startPctPlanProgress = CalendarUtil.getDuration(cal, curveStart, start).doubleValue() / total;
    double endPctPlanProgress = CalendarUtil.getDuration(cal, curveStart, finish).doubleValue() / total;

    return this.getCumBinValueByPctDuration(endPctPlanProgress) -
      this.getCumBinValueByPctDuration(startPctPlanProgress);
  }




  /**
   * dump the curve bins to a string
   */
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();

    // One line per stored point, 21 lines in all.
    for (int i = 0; i <= TOTAL_BINS; i++)
    {
      sb.append("Curve[ ").append(i).append("]: ")
        .append(" Value = ").append(binValues[i])
        .append("\n");
    }
    return sb.toString();
  }

  

  public void parseCurveData(String curveData)
    throws PhoenixException
  {
    if (curveData == null || curveData.length() == 0)
      return;

    BlobPropertyList propertyList = new BlobPropertyList(curveData, false);

    // Curve data may sit under a CurveData node or directly at the root; the root is tried only
    // when CurveData is absent.
    BlobNode dataNode = propertyList.findNode("/CurveData");
    if (dataNode == null)
      dataNode = propertyList.findNode("/");

    if (dataNode != null)
    {
      double  dValue = 0.0d;

      // Each child named 0 to 20 carries its own PctUsage; adding them up as the loop goes makes
      // binValues cumulative, so parts that sum to 100 end at 100.
      for (int i = 0; i <= TOTAL_BINS; i++)
      {
        BlobNode  binNode = dataNode.getChild(String.valueOf(i)); 
        String    sValue = binNode.getAttribute("PctUsage");
        
        dValue += Double.parseDouble(sValue);
        binValues[i] = dValue;
      }
    }
  }




}
