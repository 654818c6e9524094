// Stand-in for ILOG JViews (not served by any registry): listens to constraint changes.
package ilog.views.gantt.event;

public interface ConstraintListener extends java.util.EventListener {
    void constraintChanged(ConstraintEvent event);
}
