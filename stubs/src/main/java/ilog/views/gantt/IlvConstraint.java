// Stand-in for ILOG JViews (not served by any registry): IlvConstraint.
package ilog.views.gantt;

public interface IlvConstraint {
}
