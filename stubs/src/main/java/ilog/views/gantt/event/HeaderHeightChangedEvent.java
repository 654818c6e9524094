// Stand-in for ILOG JViews (not served by any registry): HeaderHeightChangedEvent.
package ilog.views.gantt.event;

public class HeaderHeightChangedEvent extends java.util.EventObject {
}
