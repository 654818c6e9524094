// Stand-in for ILOG JViews (not served by any registry): the interactor that links two activity graphics with a new constraint.
package ilog.views.gantt.graphic.interactor;

import ilog.views.*;
import ilog.views.gantt.graphic.IlvActivityGraphic;

public class IlvMakeConstraintInteractor extends IlvManagerViewInteractor {
    protected boolean acceptOrigin(IlvPoint p, IlvGraphic obj) { return obj instanceof IlvActivityGraphic; }
    protected boolean acceptDestination(IlvPoint p, IlvGraphic obj) { return obj instanceof IlvActivityGraphic; }
}
