// Stand-in for ILOG JViews (not served by any registry): GanttModelPropertyEvent.
package ilog.views.gantt.event;

public class GanttModelPropertyEvent extends java.util.EventObject {
}
