// Stand-in for ILOG JViews (not served by any registry): listens to row selection changes.
package ilog.views.gantt.event;

public interface SelectionListener extends java.util.EventListener {
    void selectionChanged(SelectionEvent event);
}
