// Stand-in for ILOG JViews (not served by any registry): tells that the divider between table and sheet moved.
package ilog.views.gantt.event;

public class ChartDividerEvent extends java.util.EventObject {
    private final int location;
    public ChartDividerEvent(Object source, int location) { super(source); this.location = location; }
    public int getDividerLocation() { return location; }
}
