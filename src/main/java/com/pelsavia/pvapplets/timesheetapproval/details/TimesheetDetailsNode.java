package com.pelsavia.pvapplets.timesheetapproval.details;

import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNode;

import java.util.Collection;

/**
 * Row in the timesheet details tree with hours kept per period bucket.
 */
public interface TimesheetDetailsNode
  extends BOTreeTableNode
{
  /**
   * Gets the work time units for the given period bucket index  
   * 
   * @param index the bucket index
   * @return the hour count for the given period bucket index
   */
  public Double getHourCount(int index);
  
  /**
   * @return all work time units in this object
   */
  public Collection<Double> getAllHours();
   
  /**
   * Gets the overtime units for the given period bucket index  
   * 
   * @param index the bucket index
   * @return the overtime units for the given period bucket index
   */
  public Double getOTHourCount(int index);
  
  /**
   * @return all overtime units in the time period
   */
  public Collection<Double> getAllOTHours();
  
  /**
   * Status string used for grouping and sorting; may be null for group nodes.
   */
  public String getStatus();
}
