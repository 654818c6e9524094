// Stand-in for ILOG JViews (not served by any registry): ChartDividerListener.
package ilog.views.gantt.event;

public interface ChartDividerListener extends java.util.EventListener {
}
