/*
 * Tests a bin curve's usage figures in percent. It checks the default curve's single-bin and
 * cumulative values, lookups by fraction of duration, clamping outside 0 to 1, and reversed
 * ranges. It also checks a curve loaded from stored property data, and that a zero-length date
 * range gives full usage for three curve kinds.
 */
package com.pelsavia.bo.rules;

import static org.junit.Assert.*;

import com.pelsavia.infr.blobutils.BlobPropertyList;

import java.util.Date;
import java.util.Properties;

import org.junit.Test;

public class BinCurveTest {
    @Test
    public void defaultCurveGivesCumulativeUsageByBinAndByPercentOfDuration() {
        BinCurve c = new BinCurve();
        c.loadDefaults();
        assertEquals(13.0, c.getCumBinValue2(5), 0);
        // Bin 5 holds 5 of the 13 accumulated up to and including it.
        assertEquals(5.0, c.getBinValue2(5), 0);
        // Bin 5 ends at a quarter of the duration, so each bin spans 0.05.
        assertEquals(0.25, c.getBinPctDuration(5), 1e-12);
        // 0.37 lies between 0.35 and 0.40, so it falls in bin 7.
        assertEquals(7, c.getBinIndexByPctDuration2(0.37));
        assertEquals(27.8, c.getCumBinValueByPctDuration2(0.37), 1e-9);
        assertEquals(48.0, c.getCumBinValueByPctDurationRange2(0.5, 0.9), 1e-9);
        // A reversed range gives zero rather than a negative amount.
        assertEquals(0.0, c.getCumBinValueByPctDurationRange2(0.9, 0.5), 0);
        // Fractions below 0 clamp to no usage, and those above 1 clamp to full usage, 100.
        assertEquals(0.0, c.getCumBinValueByPctDuration2(-0.1), 0);
        assertEquals(100.0, c.getCumBinValueByPctDuration2(1.5), 0);
    }

    @Test
    public void storedCurveDataIsSummedIntoCumulativeBins() throws Exception {
        // curve data as the resource curve update rule stores it: front-loaded, all usage in the first half
        Properties props = new Properties();
        // Bin 0 holds 0 and bins 1 to 10 hold 10 each, so usage reaches 100 by bin 10 and stays
        // there.
        for (int i = 0; i <= BinCurve.MAX_BIN; i++)
            props.setProperty("/CurveData/" + i + "/PctUsage", i == 0 || i > 10 ? "0" : "10");
        BlobPropertyList blob = new BlobPropertyList();
        blob.setProperties(props);
        BinCurve c = new BinCurve();
        // The blob's string form is what the loader reads as XML.
        c.loadFromXml(blob.toString());
        assertEquals(50.0, c.getCumBinValue2(5), 0);
        assertEquals(10.0, c.getBinValue2(5), 0);
        assertEquals(100.0, c.getCumBinValue2(10), 0);
        assertEquals(0.0, c.getBinValue2(15), 0);
        // 0.185 lies seven tenths of the way through bin 4, which spans 0.15 to 0.20, so 30 from
        // bins 1 to 3 plus 7 of bin 4's 10 gives 37.
        assertEquals(37.0, c.getCumBinValueByPctDuration2(0.185), 1e-9);
    }

    @Test
    public void zeroLengthCurveGivesFullUsageInPercent() throws Exception {
        Date d = new Date(1000000L);
        // All four dates are equal, so the range has zero length, and the expected result is full
        // usage, 100.
        assertEquals(100.0, new BinCurve().getCumBinValueByDateRange(null, d, d, d, d), 0);
    }

    @Test
    public void zeroLengthGlobalCurveGivesFullUsageInPercent() throws Exception {
        Date d = new Date(1000000L);
        assertEquals(100.0, new GlobalCurve().getCumBinValueByDateRange(null, d, d, d, d), 0);
    }

    @Test
    public void zeroLengthManualCurveGivesFullUsageInPercent() throws Exception {
        Date d = new Date(1000000L);
        assertEquals(100.0, new ManualCurve().getCumBinValueByDateRange(null, d, d, d, d), 0);
    }
}
