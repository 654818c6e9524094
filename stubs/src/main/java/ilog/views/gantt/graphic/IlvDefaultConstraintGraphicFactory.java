// Stand-in for ILOG JViews (not served by any registry): makes constraint graphics.
package ilog.views.gantt.graphic;

import ilog.views.gantt.IlvConstraint;

public class IlvDefaultConstraintGraphicFactory {
    public IlvConstraintGraphic createConstraintGraphic(IlvActivityGraphic from, IlvActivityGraphic to, IlvConstraint constraint) { return new IlvConstraintGraphic(from, to, constraint); }
}
