// Stand-in for ILOG JViews (not served by any registry): RowHeightChangedEvent.
package ilog.views.gantt.event;

public class RowHeightChangedEvent extends java.util.EventObject {
}
