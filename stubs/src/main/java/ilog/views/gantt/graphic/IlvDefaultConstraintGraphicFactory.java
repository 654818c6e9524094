// Stand-in for ILOG JViews (not served by any registry): makes constraint graphics.
package ilog.views.gantt.graphic;

import ilog.views.gantt.IlvConstraint;
import java.awt.Color;

public class IlvDefaultConstraintGraphicFactory {
    private Color constraintColor;
    /** The colour given to every graphic this factory makes; null leaves each graphic's own. */
    public void setConstraintColor(Color c) { constraintColor = c; }
    public IlvConstraintGraphic createConstraintGraphic(IlvActivityGraphic from, IlvActivityGraphic to, IlvConstraint constraint) { return new IlvConstraintGraphic(from, to, constraint); }

    IlvConstraintGraphic make(IlvActivityGraphic from, IlvActivityGraphic to, IlvConstraint constraint) {
        IlvConstraintGraphic g = createConstraintGraphic(from, to, constraint);
        if (g != null && constraintColor != null) g.setForeground(constraintColor);
        return g;
    }
}
