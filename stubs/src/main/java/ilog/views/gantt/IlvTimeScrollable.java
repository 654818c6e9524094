// Stand-in for ILOG JViews (not served by any registry): something scrolled along time: a visible time window between optional bounds.
package ilog.views.gantt;

import ilog.views.gantt.event.TimeScrollListener;
import java.util.Date;

public interface IlvTimeScrollable {
    Date getVisibleTime();
    void setVisibleTime(Date time);
    IlvDuration getVisibleDuration();
    void setVisibleDuration(IlvDuration duration);
    Date getMinVisibleTime();
    void setMinVisibleTime(Date time);
    Date getMaxVisibleTime();
    void setMaxVisibleTime(Date time);
    void addTimeScrollListener(TimeScrollListener l);
    void removeTimeScrollListener(TimeScrollListener l);
}
