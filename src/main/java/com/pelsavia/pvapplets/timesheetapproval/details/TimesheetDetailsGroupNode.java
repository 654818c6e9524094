package com.pelsavia.pvapplets.timesheetapproval.details;

import com.pelsavia.pvapplets.common.widgets.treetable.BOGroupTreeTableNodeImpl;

import java.awt.Color;
import java.util.Collection;
import java.util.HashSet;

/**
 * Group header row in the timesheet details tree that meets the detail-node contract without
 * carrying time data. Per-bucket hour and overtime lookups return null, the all-hours methods
 * return a new empty set on each call, and the status is null. Both constructors pass the grouping
 * field, value and display text to the parent, and one also passes a background colour.
 */
public class TimesheetDetailsGroupNode extends BOGroupTreeTableNodeImpl implements TimesheetDetailsNode
{
  public TimesheetDetailsGroupNode(String groupFieldName, Object groupFieldValue, String groupDisplayFieldValue)
  {
    super(groupFieldName, groupFieldValue, groupDisplayFieldValue);
  }

  public TimesheetDetailsGroupNode(String groupFieldName, Object groupFieldValue, String groupDisplayFieldValue,
          Color backgroundColor)
  {
    super(groupFieldName, groupFieldValue, groupDisplayFieldValue, backgroundColor);
  }

  public Double getHourCount(int bucketIndex)
  {
    return null;
  }
  
  public Collection<Double> getAllHours()
  {
    return new HashSet<Double>();
  }
  
  public Double getOTHourCount(int bucketIndex)
  {
    return null;
  }
  
  public Collection<Double> getAllOTHours()
  {
    return new HashSet<Double>();
  }
  
  @Override
  public String getStatus()
  {
    return null;
  }
}
