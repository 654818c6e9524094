package com.pelsavia.infr.threadpool;

import java.text.NumberFormat;
import java.util.TimeZone;

/**
 * <p>
 * Resolve time zone.
 * </p>
 */
public class TimeZoneResolver {

  /**
   * When resolve is true and the default zone uses DST, returns a fixed GMT offset zone; otherwise
   * returns the default zone.
   */
  TimeZone resolveTimeZone(boolean resolve) {
    // Retrieve default time zone
    TimeZone tz = TimeZone.getDefault();

    // Check if we have DST
    if (tz.useDaylightTime() && resolve) {
      // Get the default
      tz = TimeZone.getDefault();

      // Get the raw offset, without DST
      int tzOffset = tz.getRawOffset();

      // Resolve the hour difference
      int hoursOffset = (tzOffset / 3600000);
      // For example, a raw offset of -12600000 gives hoursOffset -3 and a remainder of 30 minutes,
      // producing "GMT-03:30".
      tzOffset -= (hoursOffset * 60 * 60 * 1000);

      // And resolve the minute difference
      int minuteOffset = Math.abs(tzOffset / 60000);

      // Use formatter
      NumberFormat nf = NumberFormat.getIntegerInstance();
      nf.setMinimumIntegerDigits(2);

      // Set our offset to be this value; custom GMT ids need an explicit sign
      tz = TimeZone.getTimeZone("GMT" + (hoursOffset >= 0 ? "+" : "") + nf.format(hoursOffset) + ":" + nf.format(minuteOffset));
    }
    return tz;
  }
}
