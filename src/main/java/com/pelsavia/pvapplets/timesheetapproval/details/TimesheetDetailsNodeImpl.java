package com.pelsavia.pvapplets.timesheetapproval.details;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.ResourceHour;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ResourceHourStatus;
import com.pelsavia.enm.TimesheetStatus;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNodeImpl;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TimesheetDetailsNodeImpl
  extends BOTreeTableNodeImpl
  implements TimesheetDetailsNode
{
  /**
   * Map from a status to a sort key, so statuses sort in workflow order rather than
   * alphabetically.
   */
  private static final Map<String,String> m_resourceHourComparableOrderMap = 
    new HashMap<String,String>();

  private static final Map<String,String> m_activityStatusComparableOrderMap = 
    new HashMap<String,String>();

  /**
   * Keyed by bucket index; a bucket with no recorded hours has no entry.
   */
  private Map<Integer,Double> m_hours = new HashMap<Integer,Double>();
  private Map<Integer,Double> m_overtimeHours = new HashMap<Integer,Double>();
  private String m_status;
  private Projwbs m_wbs;
  private TimesheetStatus m_timesheetStatus;
  
  static
  {
    m_activityStatusComparableOrderMap.put(ActivityStatus.NOT_STARTED.toString(), "A");
    m_activityStatusComparableOrderMap.put(ActivityStatus.IN_PROGRESS.toString(), "B");
    m_activityStatusComparableOrderMap.put(ActivityStatus.COMPLETED.toString(), "C");

    m_resourceHourComparableOrderMap.put(ResourceHourStatus.ACTIVE.toString(), "A");
    // Reactive sorts with active, and the RM variants sort with their base status; no status uses
    // "B".
    m_resourceHourComparableOrderMap.put(ResourceHourStatus.REACTIVE.toString(), "A");
    m_resourceHourComparableOrderMap.put(ResourceHourStatus.SUBMITTED.toString(), "C");
    m_resourceHourComparableOrderMap.put(ResourceHourStatus.SUBMITTEDRM.toString(), "C");
    m_resourceHourComparableOrderMap.put(ResourceHourStatus.RESUBMITTED.toString(), "D");
    m_resourceHourComparableOrderMap.put(ResourceHourStatus.RESUBMITTEDRM.toString(), "D");
    m_resourceHourComparableOrderMap.put(ResourceHourStatus.PM_APPROVED.toString(), "E");
    m_resourceHourComparableOrderMap.put(ResourceHourStatus.RM_APPROVED.toString(), "F");
    m_resourceHourComparableOrderMap.put(ResourceHourStatus.APPROVED.toString(), "G");
    m_resourceHourComparableOrderMap.put(ResourceHourStatus.REJECTED.toString(), "H");
  }

  /**
   * @return the hour count for this node for the given period 
   * bucket index, or null if none has been set
   */
  public Double getHourCount(int bucketIndex)
  {
    return m_hours.get(bucketIndex);
  }
  
  /**
   * @return the OT Hour count for this node for the given period 
   * bucket index, or null if none has been set
   */
  public Double getOTHourCount(int bucketIndex)
  {
    return m_overtimeHours.get(bucketIndex);
  }
  
  /**
   * @param hours a rollup of all hours worked in a given period, for
   * this node
   * @param periodBuckets the buckets of dates representing the
   * different time periods granularities that comprise the whole value
   * @param status the value of the status of the object to display hours for
   */
  public void setWorkTime(Set<ResourceHour> hours,
                          List<Date> periodBuckets,
                          TimesheetStatus status)
    throws PhoenixException
  {
    m_timesheetStatus = status;

    // With null or empty hours, only the timesheet status is stored and the maps stay empty.
    if (hours != null && !hours.isEmpty())
    {
      String hourCountField = ResourceHourDef.FLD_PendingHourCount;
      String otHourCountField = ResourceHourDef.FLD_PendingOverTimeHourCount;

      if (status == TimesheetStatus.APPROVED)
      {
        hourCountField = ResourceHourDef.FLD_HourCount;
        otHourCountField = ResourceHourDef.FLD_OverTimeHourCount;        
      }

      // The status of an arbitrary row from the set is taken as the node's status; rows with
      // differing statuses are not reconciled.
      setStatus(hours.iterator().next().getRawString(ResourceHourDef.FLD_ResourceHourStatus));

      for (ResourceHour hour : hours)
      {
        int index = getBucketIndex(periodBuckets, hour); 
        
        // Rows with no work date (index -1) are skipped.
        if (index >= 0)
        {
          // Sums into the bucket; a null count in the row leaves the bucket untouched.
          addToMap(m_hours, index, getHourCount(index), 
                   (Double) hour.getRawValue(hourCountField));
          
          addToMap(m_overtimeHours, index, getOTHourCount(index), 
                   (Double) hour.getRawValue(otHourCountField));
        }
      }      
    }
  }
  
  /**
   * Adds new count to existing count in the given map for the given key, or creates
   * a map entry if none exists.
   * @param hours the hour map to manipulate
   * @param index the bucket index
   * @param currentHourCount the currently-tracked Hour count
   * @param newHourCount the new count to add to the total.  If null, this method has no effect.
   */
  private void addToMap(Map<Integer, Double> hours, int index, Double currentHourCount,
                        Double newHourCount)
  {
    if (newHourCount != null)
    {
      double currentHours = (currentHourCount == null) ? 0 : currentHourCount.doubleValue();
      
      hours.put(index, currentHours + newHourCount);
    }
  }
  
  /**
   * @return Gets the collection of all work time for the time period
   */
  public Collection<Double> getAllHours()
  {
    return m_hours.values();
  }
  
  /**
   * Buckets must be start dates in ascending order. Example: starts [Mon, Tue] and a Monday date
   * gives 0; a date on or after Tuesday gives 1; a date before Monday gives -1.
   */
  private int getBucketIndex(List<Date> periodBuckets, ResourceHour hour)
    throws PhoenixException
  {
    Date workDate = (Date)hour.getRawValue(ResourceHourDef.FLD_WorkDate);
        
    if (workDate != null)
    {
      for (int i = 0; i < periodBuckets.size(); i++)
      {
        if (workDate.before(periodBuckets.get(i)))
        {
          return i - 1;
        }
      }

      return periodBuckets.size() - 1;
    }
    else
    {
      return -1;
    }
  }

  /**
   * @return Gets the collection of all overtime hours for the time period
   */
  public Collection<Double> getAllOTHours()
  {
    return m_overtimeHours.values();
  }
  
  
  public Comparable<?> getComparableValue(String fieldName)
  {
    if (ResourceHourDef.FLD_ResourceHourStatus.equals(fieldName))
    {
      // Returns null for any status not in the order map.
      return m_resourceHourComparableOrderMap.get(getStatus());
    }
    else if (ProjwbsDef.FLD_ShortName.equals(fieldName) ||
             ProjwbsDef.FLD_Name.equals(fieldName))
    {
      return getValueFromWBS(fieldName);
    }
    else if (ActivityDef.FLD_ActivityStatus.equals(fieldName))
    {
      try
      {
        // If there is no Activity (Overhead), then default status is 'Z' so it appears last
        BusinessObject bo = getBusinessObject();
        
        // Overhead rows have no activity status field; "Z" makes them sort after every real
        // status.
        if (!bo.fieldExists(fieldName))
        {
          return "Z";
        }
        
        return m_activityStatusComparableOrderMap.get(
                  getBusinessObject().getRawValue(fieldName).toString());
      }
      catch (PhoenixException e)
      {
        e.printStackTrace();
      }
    }
    else if (AssignmentDef.FLD_PricePerTime.equals(fieldName))
    {
      // Sorting by price per time uses the price per unit value instead.
      return super.getComparableValue(AssignmentDef.FLD_PricePerUnit);
    }
    
    return super.getComparableValue(fieldName);
  }

  public Object getValue(String fieldName)
  {
    if (ProjwbsDef.FLD_ShortName.equals(fieldName) ||
        ProjwbsDef.FLD_Name.equals(fieldName))
    {
      return getValueFromWBS(fieldName);
    }
    else if (ResourceHourDef.FLD_ResourceHourStatus.equals(fieldName))
    {
      String rHourStatus = getStatus();
      
      // RM variants display as their base status, matching the grouping.
      if (ResourceHourStatus.SUBMITTEDRM.toString().equals(rHourStatus))
      {
        return getEnumValue(fieldName, ResourceHourStatus.SUBMITTED.toString());
      }
      else if (ResourceHourStatus.RESUBMITTEDRM.toString().equals(rHourStatus))
      {
        return getEnumValue(fieldName, ResourceHourStatus.RESUBMITTED.toString());
      }
      else
      {
        return getEnumValue(fieldName, getStatus());
      }
    }
    else
    {
      return super.getValue(fieldName);
    }
  }
  
  private String getValueFromWBS(String fieldName)
  {
    if (m_wbs != null)
    {
      try
      {
        return m_wbs.getRawString(fieldName);
      }
      catch (PhoenixException e)
      {
        // Let fall through
      }
    }
    
    return null;
  }

  public String getStatus()
  {
    // With no row status set, falls back to the timesheet status; fails if neither was set.
    if (m_status == null)
    {
      return m_timesheetStatus.toString();
    }
    else
    {
      return m_status;
    }
  }

  public void setStatus(String reStatus)
  {
    m_status = reStatus;
  }

  public void setWbs(Projwbs wbs)
  {
    m_wbs = wbs;
  }
}
