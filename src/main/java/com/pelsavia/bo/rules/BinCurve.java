package com.pelsavia.bo.rules;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.SysServiceable;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.blobutils.BlobNode;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>This class represents a 20 bin time-cost distribution usage curve</p>
 * <p/>
 * <p>Defines the usage values in the bins as cumulative totals</p>
 * <p/>
 * <p>A default distribution is provided, but it can also be loaded from stored curve data</p>
 */
public class BinCurve implements Serializable {
    /**
     * Serialization version
     */
    static final long serialVersionUID = 1669237751793804476L;
    /**
     * highest bin index; bins run 0..MAX_BIN
     */
    public static final int MAX_BIN = 20;
    /**
     * width of each bin in percent = 100/MAX_BIN = 5 for MAX_BIN = 20
     */
    public static final double BIN_WIDTH = 100 / (double) MAX_BIN;
    /**
     * object ID of this curve, if its defined in the database
     */
    private ObjectId curveId = null;
    /**
     * cumulative usage values for bins 0..MAX_BIN
     */
    private double bins[] = new double[MAX_BIN + 1];

    /**
     * Returns the Object ID of this Curve record.
     *
     * @return The Object ID of the Curve. Can be <code>null</code>.
     */
    public ObjectId getCurveId() {
        return curveId;
    }

    /**
     * Sets the Object ID of this Curve record.
     *
     * @param curveId The Object ID of the Curve record.
     */
    public void setCurveId(ObjectId curveId) {
        this.curveId = curveId;
    }

    /**
     * Get the bin's percent duration based on bin index.  Interval of 0..1.0
     *
     * @param bin The index of the bin [0-20].
     * @return The percent duration corresponding to the bin index.  If bin is out of range then
     *         0 or 1.0 is returned.
     * @see #getBinIndexByPctDuration2
     */
    public double getBinPctDuration(int bin) {
        double pct = 0.0;
        // Bin n sits at n*5% of the duration, e.g. bin 5 gives 0.25; bins below 1 give 0 and above
        // 20 give 1.0.
        if (bin > 0 && bin <= MAX_BIN) {
            pct = (bin * BIN_WIDTH / 100.0);
        } else if (bin > MAX_BIN) {
            pct = 1.0;
        }
        return pct;
    }

    /**
     * Get the bin's index based on percent duration.
     *
     * @param pct The percent duration along time-line with a range of 0..1.0
     * @return The index of the bin.
     * @see #getBinPctDuration
     */
    public int getBinIndexByPctDuration2(double pct) {
        // Truncates toward zero, so 0.37 gives bin 7 and 1.0 gives 20; no range clamp is applied.
        return (int) (pct * 100.0 / BIN_WIDTH);
    }

    /**
     * Get the usage for the given bin.
     *
     * @param bin The bin to get the usage for [0-20].
     * @return The usage.
     */
    public double getBinValue2(int bin) {
        double value = 0;
        if (0 == bin) {
            value = bins[0];
        } else if (bin > 0 && bin <= MAX_BIN) {
            // Bins hold running totals, so one bin's own usage is the difference from the previous
            // one; with defaults bin 5 gives 13-8 = 5.
            value = bins[bin] - bins[bin - 1];
        }
        return value;
    }

    /**
     * Get the cumulative total usage for the given bin.
     *
     * @param bin The index of the bin to get the cumulative total of [0-20].
     * @return If bin < 0 then 0 is returned.  If bin <= MAX_BIN, bins[bin] is returned.
     *         Bin values > MAX_BIN return a value of 100.0
     */
    public double getCumBinValue2(int bin) {
        double value = 0.0;
        if (bin >= 0 && bin <= MAX_BIN) {
            value = bins[bin];
        } else if (bin > MAX_BIN) {
            value = 100.0;
        }
        return value;
    }

    /**
     * Sets a bin value to a value.  It is possible to create a curve where the
     * bins[] values do not monotonically increase.  This could result in negative
     * values.
     *
     * @param bin   The index of the bin to set (0-20).
     * @param value The value to be set.
     */
    public void setBinValue(int bin, double value) {
        // Out-of-range indexes are ignored silently.
        if (bin >= 0 && bin <= MAX_BIN) {
            bins[bin] = value;
        }
    }

    /**
     * Get the cumulative total usage for the provided percent duration.  This is the
     * percentage between the left (0.0) and right (1.0) of the span.
     *
     * @param pct The percent duration to get the cumulative total usage for.
     * @return The cumulative total usage.
     */
    public double getCumBinValueByPctDuration2(double pct) {
        double value = 0.0;
        // Values at or below 0 give 0 and at or above 1.0 give 100, so pct is clamped to the
        // curve.
        if (pct > 0.0 && pct < 1.0) {
            // interpolate linearly inside the bin that contains pct
            int binIdx = (int) (pct * 100.0 / BIN_WIDTH);
            value = bins[binIdx] + (bins[binIdx + 1] - bins[binIdx]) * ((pct * 100.0) % BIN_WIDTH) / BIN_WIDTH;
        } else if (pct >= 1.0) {
            value = 100.0;
        }
        return value;
    }

    /**
     * Get the cumulative total between two locations along the curve.  The distance between the
     * locations are defined as a percentage value, and the values indicate the location along the
     * span between the left and right extremes.
     *
     * @param startPctDuration The percent duration to get the cumulative total usage for as the left extreme.
     * @param endPctDuration   The percent duration to get the cumulative total usage for as the right extreme.
     * @return The cumulative total usage.
     */
    public double getCumBinValueByPctDurationRange2(double startPctDuration, double endPctDuration) {
        double result = 0.0;
        // An empty or reversed range yields 0, never a negative amount.
        if (startPctDuration < endPctDuration) {
            result = getCumBinValueByPctDuration2(endPctDuration) - getCumBinValueByPctDuration2(startPctDuration);
        }
        return result;
    }

    /**
     * Get the cumulative total between two dates along the curve.  The distance between the dates
     * are defined as a percentage value, and the values indicate the location along the span
     * between the curve start and finish dates.
     *
     * @param calendarFacade The calendar facade to use for date manipulations and calculations.
     * @param start          The start date to get the cumulative total usage for.  This value cannot be after finish.
     * @param finish         The finish date to get the cumulative total usage for.  This value cannot be before start.
     * @param curveStart     The start date of the curve.
     * @param curveFinish    The finish date of the curve.
     * @return The cumulative total usage.
     */
    public double getCumBinValueByDateRange(CalendarFacade calendarFacade,
                                            Date start, Date finish,
                                            Date curveStart, Date curveFinish) throws PhoenixException {
        if (start.after(finish)) {
            SysServicesFactory.getSysServices().debug("Curve.getCumBinValueByDateRange: ERROR: start > finish");
            return 0.0;
        }
        if (curveStart.after(curveFinish)) {
            SysServicesFactory.getSysServices().debug("Curve.getCumBinValueByDateRange: ERROR: curveStart > curveFinish");
            return 0.0;
        }
        // Set start and finish dates to be within curveStart and curveFinish.
        if (start.before(curveStart) && !finish.before(curveStart)) {
            start = curveStart;
        }
        if (finish.after(curveFinish) && !start.after(curveFinish)) {
            finish = curveFinish;
        }
        // A zero-length curve has no duration to divide by; it returns the full 100.0 when the
        // range starts on it, in the same percent units as other paths.
        if (curveStart.equals(curveFinish)) {
            if (start.equals(curveStart)) {
                return 100.0;
            }
            return 0.0;
        }
        double curveDuration         = CalendarUtil.getDuration(calendarFacade, curveStart, curveFinish).doubleValue();
        double startDuration         = CalendarUtil.getDuration(calendarFacade, curveStart, start).doubleValue();
        double finishDuration        = CalendarUtil.getDuration(calendarFacade, curveStart, finish).doubleValue();
        // Positions are working-time fractions from the calendar, so non-work time does not
        // advance along the curve.
        double startPctDuration      = startDuration / curveDuration;
        double endPctDuration        = finishDuration / curveDuration;
        return getCumBinValueByPctDuration2(endPctDuration) - getCumBinValueByPctDuration2(startPctDuration);
    }

    /**
     * Returns a description of this Curve object.
     *
     * @return The textual description of this object.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        for (int binIdx = 0; binIdx <= MAX_BIN; binIdx++) {
            buffer.append("Curve[ ")
                    .append(binIdx)
                    .append("]: ")
                    .append(" Value = ")
                    .append(bins[binIdx])
                    .append("\n");
        }
        return buffer.toString();
    }

    /**
     * Initializes this Curve object with the specified curve data.
     *
     * @param xml The data representing the Curve.
     * @throws PhoenixException Exception encountered when parsing the <code>xml</code> parameter.
     */
    public void loadFromXml(String xml) throws PhoenixException {
        // Null or empty data leaves the existing bins unchanged.
        if (xml != null && xml.length() != 0) {
            BlobPropertyList bpl = new BlobPropertyList(xml, false);
            double total = 0.0;
            BlobNode node = bpl.findNode("/CurveData");
            if (node == null) {
                // Falls back to the root when the data has no CurveData wrapper.
                node = bpl.findNode("/");
            }
            // accumulate the per-bin usage into cumulative totals
            if (node != null) {
                for (int i = 0; i <= MAX_BIN; i++) {
                    // Every bin 0..20 must be present with a numeric PctUsage; a missing child or
                    // bad number throws.
                    total += Double.parseDouble(node.getChild(String.valueOf(i)).getAttribute("PctUsage"));
                    bins[i] = total;
                }
            }
        }
    }

    /**
     * Initializes this Curve with default contents.
     */
    public void loadDefaults() {
        // Default curve is symmetric around 50 at the midpoint and ends at 100, giving an S-shaped
        // cumulative usage.
        setBinValue(0, 0.0);
        setBinValue(1, 1.0);
        setBinValue(2, 2.0);
        setBinValue(3, 5.0);
        setBinValue(4, 8.0);
        setBinValue(5, 13.0);
        setBinValue(6, 18.0);
        setBinValue(7, 25.0);
        setBinValue(8, 32.0);
        setBinValue(9, 41.0);
        setBinValue(10, 50.0);
        setBinValue(11, 59.0);
        setBinValue(12, 68.0);
        setBinValue(13, 75.0);
        setBinValue(14, 82.0);
        setBinValue(15, 87.0);
        setBinValue(16, 92.0);
        setBinValue(17, 95.0);
        setBinValue(18, 98.0);
        setBinValue(19, 99.0);
        setBinValue(20, 100.0);
    }

    // Test function
    public static void main(String[] args) {
        BinCurve curve = new BinCurve();
        curve.loadDefaults();
        SysServiceable sysServices = SysServicesFactory.getSysServices();
        sysServices.debug("----------------------------------------");
        sysServices.debug(curve.toString());

        sysServices.debug("----------------------------------------");
        sysServices.debug("BinPctDuration(-1): " + curve.getBinPctDuration(-1));
        sysServices.debug("BinPctDuration( 0): " + curve.getBinPctDuration(0));
        sysServices.debug("BinPctDuration( 1): " + curve.getBinPctDuration(1));
        sysServices.debug("BinPctDuration( 5): " + curve.getBinPctDuration(5));
        sysServices.debug("BinPctDuration(20): " + curve.getBinPctDuration(20));
        sysServices.debug("BinPctDuration(22): " + curve.getBinPctDuration(22));

        sysServices.debug("----------------------------------------");
        sysServices.debug("getBinIndexByPctDuration(-1): " + curve.getBinIndexByPctDuration2(-1.0));
        sysServices.debug("getBinIndexByPctDuration( 0): " + curve.getBinIndexByPctDuration2(0.0));
        sysServices.debug("getBinIndexByPctDuration( 1): " + curve.getBinIndexByPctDuration2(1.0));
        // These calls pass percent values on a 0..1 scale, so 20 and 100 index far past the bins.
        sysServices.debug("getBinIndexByPctDuration( 20): " + curve.getBinIndexByPctDuration2(20.0));
        sysServices.debug("getBinIndexByPctDuration(100): " + curve.getBinIndexByPctDuration2(100.0));
        sysServices.debug("getBinIndexByPctDuration(150): " + curve.getBinIndexByPctDuration2(150.0));

        sysServices.debug("----------------------------------------");
        sysServices.debug("getBinValue(-1): " + curve.getBinValue2(-1));
        sysServices.debug("getBinValue( 0): " + curve.getBinValue2(0));
        sysServices.debug("getBinValue( 1): " + curve.getBinValue2(1));
        sysServices.debug("getBinValue( 5): " + curve.getBinValue2(5));
        sysServices.debug("getBinValue(20): " + curve.getBinValue2(20));
        sysServices.debug("getBinValue(22): " + curve.getBinValue2(22));

        sysServices.debug("----------------------------------------");
        sysServices.debug("getCumBinValue(-1): " + curve.getCumBinValue2(-1));
        sysServices.debug("getCumBinValue( 0): " + curve.getCumBinValue2(0));
        sysServices.debug("getCumBinValue( 1): " + curve.getCumBinValue2(1));
        sysServices.debug("getCumBinValue( 5): " + curve.getCumBinValue2(5));
        sysServices.debug("getCumBinValue(20): " + curve.getCumBinValue2(20));
        sysServices.debug("getCumBinValue(22): " + curve.getCumBinValue2(22));

        sysServices.debug("----------------------------------------");
        sysServices.debug("getCumBinValueByPctDuration(-1): " + curve.getCumBinValueByPctDuration2(-1.0));
        sysServices.debug("getCumBinValueByPctDuration( 0): " + curve.getCumBinValueByPctDuration2(0.0));
        sysServices.debug("getCumBinValueByPctDuration( 1): " + curve.getCumBinValueByPctDuration2(1.0));
        sysServices.debug("getCumBinValueByPctDuration( 20): " + curve.getCumBinValueByPctDuration2(20.0));
        sysServices.debug("getCumBinValueByPctDuration(100): " + curve.getCumBinValueByPctDuration2(100.0));
        sysServices.debug("getCumBinValueByPctDuration(150): " + curve.getCumBinValueByPctDuration2(150.0));

        sysServices.debug("----------------------------------------");
        sysServices.debug("getCumBinValueByPctDurationRange(-20, -10): " + curve.getCumBinValueByPctDurationRange2(-20.0, -10.0));
        sysServices.debug("getCumBinValueByPctDurationRange(-10, 0): " + curve.getCumBinValueByPctDurationRange2(-10.0, 0.0));
        sysServices.debug("getCumBinValueByPctDurationRange( 10, 10): " + curve.getCumBinValueByPctDurationRange2(10.0, 10.0));
        sysServices.debug("getCumBinValueByPctDurationRange( 50, 90): " + curve.getCumBinValueByPctDurationRange2(50.0, 90.0));
        sysServices.debug("getCumBinValueByPctDurationRange(90, 100): " + curve.getCumBinValueByPctDurationRange2(90.0, 100.0));
        sysServices.debug("getCumBinValueByPctDurationRange(100, 150): " + curve.getCumBinValueByPctDurationRange2(100.0, 150.0));

        sysServices.debug("----------------------------------------");
    }
}
