// Stand-in for ILOG JViews (not served by any registry): IlvDefaultConstraintGraphicFactory.
package ilog.views.gantt.graphic;

public class IlvDefaultConstraintGraphicFactory {
}
