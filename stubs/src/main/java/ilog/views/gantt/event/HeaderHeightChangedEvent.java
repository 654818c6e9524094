// Stand-in for ILOG JViews (not served by any registry): tells that the header height of a chart changed.
package ilog.views.gantt.event;

public class HeaderHeightChangedEvent extends java.util.EventObject {
    public HeaderHeightChangedEvent(Object source) { super(source); }
}
