// Stand-in for ILOG JViews (not served by any registry): RowCollapsedEvent.
package ilog.views.gantt.event;

public class RowCollapsedEvent extends java.util.EventObject {
}
