// Stand-in for ILOG JViews (not served by any registry): IlvConstraintType.
package ilog.views.gantt;

public class IlvConstraintType {
}
