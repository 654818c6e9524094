// Stand-in for ILOG JViews (not served by any registry): IlvDefaultActivityCalendarRenderer.
package ilog.views.gantt.swing.calendarview;

public class IlvDefaultActivityCalendarRenderer {
}
