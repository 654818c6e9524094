// Stand-in for ILOG JViews (not served by any registry): where a popup menu was opened: the view and the graphic under the mouse.
package ilog.views.swing;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;

public class IlvPopupMenuContext {
    private final IlvManagerView view;
    private final IlvGraphic graphic;
    public IlvPopupMenuContext(IlvManagerView view, IlvGraphic graphic) { this.view = view; this.graphic = graphic; }
    public IlvManagerView getManagerView() { return view; }
    public IlvGraphic getGraphic() { return graphic; }
}
