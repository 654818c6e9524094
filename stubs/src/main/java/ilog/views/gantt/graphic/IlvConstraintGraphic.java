// Stand-in for ILOG JViews (not served by any registry): IlvConstraintGraphic.
package ilog.views.gantt.graphic;

public class IlvConstraintGraphic extends ilog.views.IlvGraphic {
}
