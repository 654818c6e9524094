// Stand-in for ILOG JViews (not served by any registry): listens to divider moves.
package ilog.views.gantt.event;

public interface ChartDividerListener extends java.util.EventListener {
    void chartDividerLocationChanged(ChartDividerEvent event);
}
