package com.pelsavia.scheduler.bucket;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.CurveHelper;
import com.pelsavia.bo.spread.BucketProfile;
import com.pelsavia.bo.spread.SpreadDateMgrCalculator;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.spread.SpreadBucketDates;
import com.pelsavia.infr.calendar.CalendarFacade;

import java.util.Date;

/**
 * An assignment's curve profile laid in daily buckets over start to end and holding qty units,
 * so the scheduler can move its end and read back the scaled profile, units and end date.
 */
public class BucketLogic extends BucketProfile
{
    private static final SpreadBucketType DAY = SpreadBucketType.SBT_DAY;

    public BucketLogic(CalendarFacade cal, String profile, Date start, Date end, Double qty) throws PhoenixException
    {
        // A null qty is spread as 0.0 units, so a missing quantity still yields a profile over
        // start to end.
        this(cal, new SpreadBucketDates(1), profile, start, end, qty == null ? 0.0 : qty.doubleValue());
    }

    private BucketLogic(CalendarFacade cal, SpreadBucketDates dates, String profile, Date start, Date end, double qty)
        throws PhoenixException
    {
        // The same SpreadBucketDates instance reaches both the calculator and the superclass, so
        // both work on one set of bucket dates.
        super(cal, dates, start, start, end, DAY, DAY,
              new SpreadDateMgrCalculator(cal, null, null, null, dates, DAY)
                  .calculateDateMgrFromCurveProfile(start, end, CurveHelper.getManualCurve(profile), qty, 1),
              null);
    }
}
