// Stand-in for ILOG JViews (not served by any registry): ActivityEvent.
package ilog.views.gantt.event;

public class ActivityEvent extends java.util.EventObject {
}
