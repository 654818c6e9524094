// Stand-in for ILOG JViews (not served by any registry): IlvDefaultMilestoneCalendarRenderer.
package ilog.views.gantt.swing.calendarview;

public class IlvDefaultMilestoneCalendarRenderer {
}
