// Stand-in for ILOG JViews (not served by any registry): RowMovedEvent.
package ilog.views.gantt.event;

public class RowMovedEvent extends java.util.EventObject {
}
