// Stand-in for ILOG JViews (not served by any registry): IlvConstraintFactory.
package ilog.views.gantt;

public interface IlvConstraintFactory {
}
