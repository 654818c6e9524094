// Stand-in for ILOG JViews (not served by any registry): tells that the row selection of a chart changed.
package ilog.views.gantt.event;

public class SelectionEvent extends java.util.EventObject {
    private final boolean adjusting;
    public SelectionEvent(Object source, boolean adjusting) { super(source); this.adjusting = adjusting; }
    public boolean isAdjusting() { return adjusting; }
}
