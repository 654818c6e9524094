// Stand-in for ILOG JViews (not served by any registry): VisibleTimeChangedEvent.
package ilog.views.gantt.event;

public class VisibleTimeChangedEvent extends java.util.EventObject {
}
