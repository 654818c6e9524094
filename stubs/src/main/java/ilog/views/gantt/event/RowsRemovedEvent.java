// Stand-in for ILOG JViews (not served by any registry): RowsRemovedEvent.
package ilog.views.gantt.event;

public class RowsRemovedEvent extends java.util.EventObject {
}
