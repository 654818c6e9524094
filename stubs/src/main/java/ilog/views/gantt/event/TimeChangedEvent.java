// Stand-in for ILOG JViews (not served by any registry): TimeChangedEvent.
package ilog.views.gantt.event;

public class TimeChangedEvent extends java.util.EventObject {
}
