// Stand-in for ILOG JViews (not served by any registry): the popup context of a constraint graphic.
package ilog.views.gantt.swing;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.gantt.IlvConstraint;
import ilog.views.swing.IlvPopupMenuContext;

public class IlvPopupMenuConstraintContext extends IlvPopupMenuContext {
    private final IlvConstraint constraint;
    public IlvPopupMenuConstraintContext(IlvManagerView view, IlvGraphic graphic, IlvConstraint constraint) { super(view, graphic); this.constraint = constraint; }
    public IlvConstraint getConstraint() { return constraint; }
}
