package com.pelsavia.pvapplets.timesheetapproval.details;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.ResourceHour;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.enm.TimesheetStatus;

import java.util.Set;

/**
 * Helper class for doing timesheet work time calculations
 */
public class ResourceHourRollupHelper
{
  /**
   * Takes a set of ResourceHours and determines the total work
   * time and overtime durations from them
   * 
   * @param resourceHours  ResourceHour rows	
   * @return a double array with two entries; the first entry
   *         is the total work time and the second entry is the
   *         total overtime duration.
   * @throws PhoenixException
   */
  public static double[] rollupResourceHours(Set<ResourceHour> resourceHours,
                                             TimesheetStatus status) throws PhoenixException
  {
    double totalHours = 0;
    double otTotalHours = 0;

    // Pending counts are the default; only an APPROVED timesheet reads the final hour and overtime
    // counts.
    String hourCountField = ResourceHourDef.FLD_PendingHourCount;
    String otHourCountField = ResourceHourDef.FLD_PendingOverTimeHourCount;

    if (status == TimesheetStatus.APPROVED)
    {
      hourCountField = ResourceHourDef.FLD_HourCount;
      otHourCountField = ResourceHourDef.FLD_OverTimeHourCount;        
    }

    // An empty set yields {0, 0}.
    for (ResourceHour rhour: resourceHours)
    {
      totalHours += getHours(rhour, hourCountField);
      otTotalHours += getHours(rhour, otHourCountField);
    }
      
    return new double[] {totalHours, otTotalHours};
  }
  
  /**
   * Rolls up the ResourceHour data so that the returned String value
   * looks like <TotalHours>/<TotalOverTimeHours> if overtime is
   * non-zero or simply <TotalHours> if overtime is zero.
   * 
   * @param resourceHours  ResourceHour rows	
   * @return the rolled-up work time summary
   * @throws PhoenixException
   */
  public static String rollupResourceHoursForDisplay(Set<ResourceHour> resourceHours, TimesheetStatus status)
    throws PhoenixException
  {
    return getDisplayText(rollupResourceHours(resourceHours, status));
  }
  
  private static double getHours(ResourceHour rhour,
                                 String hourField) throws PhoenixException
  {
    Double hours = (Double) rhour.getRawValue(hourField);
    
    // A missing value counts as zero, so rows without hours do not break the sum.
    return hours != null ? hours.doubleValue() : 0;
  }
  
  /**
   * Returns the display text for the given hours.
   * @param hours [0] is hours, [1] is overtime
   */
  public static String getDisplayText(double[] hours)
  {
    String value = Double.toString(round(hours[0]));
    
    // Overtime is shown only when non-zero, e.g. {7.5, 0} gives "7.5" while {8, 1.255} gives
    // "8.0/1.26".
    if (hours[1] != 0)
    {
      return value + "/" + round(hours[1]);
    }
    else
    {
      return value;
    }
  }
  
  /**
   * Rounds to the second decimal place
   */
  private static double round(double val)
  {
    // Example: 1.234 becomes 123.4, rounds to 123, then divides back to 1.23.
    return (double)Math.round(val * 100) / 100;
  }
}
