/*
 * Returns the JVM default time zone. When that zone observes daylight saving and the flag is set,
 * it returns instead a fixed GMT offset zone built from the raw offset, so no daylight shift
 * applies.
 */
package com.pelsavia.pr.infr;

import java.text.NumberFormat;
import java.util.TimeZone;

public class TimeZoneResolver
{
    static TimeZone resolveTimeZone(final boolean enableDaylightSavings) {
        final TimeZone tz = TimeZone.getDefault();
        if (tz.useDaylightTime() && enableDaylightSavings) {
            final TimeZone localMachineTimeZone = TimeZone.getDefault();
            final int offset = localMachineTimeZone.getRawOffset();
            final int hours = offset / 3600000;
            // Integer division truncates toward zero. For -12600000 ms, hours is -3 and min is
            // abs(-1800000/60000) = 30, giving GMT-03:30; for 19800000 ms the result is GMT+05:30.
            final int min = Math.abs((offset - hours * 60 * 60 * 1000) / 60000);
            final NumberFormat formatter = NumberFormat.getIntegerInstance();
            formatter.setMinimumIntegerDigits(2);
            // custom GMT time zone ids need an explicit sign
            final String sign = offset < 0 ? "-" : "+";
            final String fixedOffTimeZoneStr = "GMT" + sign + formatter.format(Math.abs(hours)) + ":" + formatter.format(min);
            return TimeZone.getTimeZone(fixedOffTimeZoneStr);
        }
        return tz;
    }
}
