// Stand-in for ILOG JViews (not served by any registry): an activity of a Gantt data model.
package ilog.views.gantt;

import ilog.views.gantt.event.ActivityEvent;
import ilog.views.util.collections.IlvUnaryPredicate;
import java.util.Date;

public interface IlvActivity extends IlvHierarchyNode {
    void setID(String id);
    void setName(String name);
    Date getStartTime();
    void setStartTime(Date start);
    Date getEndTime();
    void setEndTime(Date end);
    IlvTimeInterval getTimeInterval();
    void setTimeInterval(IlvTimeInterval interval);
    void setTimeInterval(Date start, Date end);
    IlvUnaryPredicate<ActivityEvent> getChildEventFilter();
    void processChildEvent(ActivityEvent event);
    void setGanttModelImpl(IlvGanttModel model);
}
