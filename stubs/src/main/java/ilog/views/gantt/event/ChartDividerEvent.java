// Stand-in for ILOG JViews (not served by any registry): ChartDividerEvent.
package ilog.views.gantt.event;

public class ChartDividerEvent extends java.util.EventObject {
}
