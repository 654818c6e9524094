package com.pelsavia.bo.rules;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.calendar.CalendarFacade;

import java.util.Date;

/**
 * Maps elapsed duration to cumulative resource usage, as a percentage of the total.
 */
public interface CumulativeCurve
{
  /**
   * Returns the "Cumulative Bin Value" as a percentage for a usage curve. This
   * is based on the percentage of the duration which has elapsed.
   * This should return a value in the range of 0-100d
   *
   * @param percentDuration The duration specified as a percentage
   * @return  the "Cumulative Bin Value" as a percentage (0 - 100.0)
   */
  public double getCumBinValueByPctDuration(double percentDuration);

  /**
   * Returns the usage between start and finish as the difference of cumulative percentages,
   * measured against the curve's own start and finish on the given calendar.
   */
  public double getCumBinValueByDateRange(CalendarFacade cal, Date start,
                                          Date finish, Date curveStart,
                                          Date curveFinish)
                                          throws PhoenixException;
}
