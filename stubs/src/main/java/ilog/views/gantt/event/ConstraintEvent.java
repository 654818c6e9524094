// Stand-in for ILOG JViews (not served by any registry): ConstraintEvent.
package ilog.views.gantt.event;

public class ConstraintEvent extends java.util.EventObject {
}
