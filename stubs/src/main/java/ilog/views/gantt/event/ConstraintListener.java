// Stand-in for ILOG JViews (not served by any registry): ConstraintListener.
package ilog.views.gantt.event;

public interface ConstraintListener extends java.util.EventListener {
}
