// Stand-in for ILOG JViews (not served by any registry): RowsInsertedEvent.
package ilog.views.gantt.event;

public class RowsInsertedEvent extends java.util.EventObject {
}
