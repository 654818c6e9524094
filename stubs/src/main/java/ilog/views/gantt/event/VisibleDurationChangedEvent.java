// Stand-in for ILOG JViews (not served by any registry): VisibleDurationChangedEvent.
package ilog.views.gantt.event;

public class VisibleDurationChangedEvent extends java.util.EventObject {
}
