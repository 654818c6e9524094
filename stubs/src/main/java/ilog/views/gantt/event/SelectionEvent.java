// Stand-in for ILOG JViews (not served by any registry): SelectionEvent.
package ilog.views.gantt.event;

public class SelectionEvent extends java.util.EventObject {
}
