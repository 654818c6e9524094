// Stand-in for ILOG JViews (not served by any registry): a selection that shows no handles.
package ilog.views.graphic.composite.internal;

import ilog.views.IlvGraphic;
import ilog.views.IlvSelection;

public class IlvInvisibleSelection extends IlvSelection {
    public IlvInvisibleSelection(IlvGraphic g) { super(g); setVisible(false); }
}
