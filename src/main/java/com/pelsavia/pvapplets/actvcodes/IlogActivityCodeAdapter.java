package com.pelsavia.pvapplets.actvcodes;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvTimeInterval;
import ilog.views.gantt.event.ActivityEvent;
import ilog.views.util.collections.IlvCollections;
import ilog.views.util.collections.IlvUnaryPredicate;

import java.util.Date;

/**
 * Extends Activity Code Tree Node implements ILOG IlvActivity class. 
 * Needed for reuse ILOG Design Layer on the Activity Codes Definition page.
 */
public class IlogActivityCodeAdapter extends ActvCodesTreeNode implements IlvActivity
{
  private static final long serialVersionUID = 7287661137092886411L;

  /**
   * Constructor that extends ActvCodesTreeNode by user object.
   * @param userObject ActvCodesNode
   */
  protected IlogActivityCodeAdapter(ActvCodesNode userObject)
  {
    super(userObject);
  }

  /**
   * Returns a predicate that rejects all child events.
   * @return IlvUnaryPredicate<ActivityEvent>
   */
  public IlvUnaryPredicate<ActivityEvent> getChildEventFilter()
  {
    // Always false, so no child event is passed on.
    return IlvCollections.falseUnaryPredicate();
  }

  /**
   * The node carries no time data: all time getters return null.
   */
  public Date getEndTime()
  {
    return null;  
  }
  
  /**
   * Return Activity Code Id.
   * @return String
   */
  public String getID()
  {
    // Id and name are read from the wrapped node on every call.
    return getActvCodesNode().getId();
  }

  /**
   * Return Activity Code Node.
   * @return ActvCodesNode
   */
  private ActvCodesNode getActvCodesNode()
  {
    // The cast holds while the user object is the ActvCodesNode given to the constructor.
    return (ActvCodesNode)getUserObject();
  }
  
  /**
   * Return Activity Code Name.
   * @return String
   */
  public String getName()
  {
    return getActvCodesNode().getName();
  }

  public Date getStartTime()
  {
    return null;  
  }

  public IlvTimeInterval getTimeInterval()
  {
    return null;   
  }

  /**
   *Empty method
   * @param event ActivityEvent
   */
  public void processChildEvent(ActivityEvent event)
  {
   
  }

  /**
   * Setters ignore their input; times, id and name cannot be changed through IlvActivity.
   */
  public void setEndTime(Date endTime)
  {
   
  }

  /**
   * Empty method
   * @param ganttModel IlvGanttModel
   */
  public void setGanttModelImpl(IlvGanttModel ganttModel)
  {
    
  }

  /**
   * Empty method
   * @param id String
   */
  public void setID(String id)
  {
    
  }

  /**
   * Empty method
   * @param name String
   */
  public void setName(String name)
  {
 
  }

  public void setStartTime(Date startTime)
  {
    
  }

  /**
   * Empty method
   * @param timeInterval IlvTimeInterval
   */
  public void setTimeInterval(IlvTimeInterval timeInterval)
  {
 
  }

  public void setTimeInterval(Date startTime, Date endTime)
  {
   
  }

}
