package com.pelsavia.pvapplets.common.widgets.treetable.ilog;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvTimeInterval;
import ilog.views.gantt.event.ActivityEvent;
import ilog.views.util.collections.IlvCollections;
import ilog.views.util.collections.IlvUnaryPredicate;

import java.util.Date;

/**
 * A wrapper node that exposes a tree node as an ILOG activity
 * 
 * 
 * @param <N>
 *        The type to wrap in this node
 */
public abstract class IlogTreeTableNode<N> implements IlvActivity
{
  /**
   * The node that is being wrapped
   */
  private N m_node;

  /**
   * Gets the managed node contained in this wrapper node
   * 
   * @return The node being wrapped by the wrapper node
   */
  public N getNode()
  {
    // This may be null until setNode has been called.
    return m_node;
  }

  /**
   * Sets the node to be managed by the wrapper
   * 
   * @param node
   *        The node to use
   */
  public void setNode(N node)
  {
    this.m_node = node;
  }

  public IlvUnaryPredicate<ActivityEvent> getChildEventFilter()
  {
    // Child activity events are never processed, which is why processChildEvent is empty.
    return IlvCollections.falseUnaryPredicate();
  }

  public Date getEndTime()
  {
    // The start and end times are just the current time, because these nodes carry no schedule.
    // The time setters below ignore their input.
    return new Date();
  }

  public Date getStartTime()
  {
    return new Date();
  }

  public IlvTimeInterval getTimeInterval()
  {
    return null;
  }

  public void processChildEvent(ActivityEvent event)
  {

  }

  public void setEndTime(Date endTime)
  {

  }

  public void setGanttModelImpl(IlvGanttModel model)
  {
  }

  public void setID(String id)
  {

  }

  public void setName(String name)
  {

  }

  public void setStartTime(Date startTime)
  {

  }

  public void setTimeInterval(IlvTimeInterval interval)
  {

  }

  public void setTimeInterval(Date startTime, Date endTime)
  {

  }

  @Override
  public String toString()
  {
    // Returns the subclass's name, so the tree label follows getName.
    return getName();
  }
}
