// Stand-in for ILOG JViews (not served by any registry): RowExpandedEvent.
package ilog.views.gantt.event;

public class RowExpandedEvent extends java.util.EventObject {
}
