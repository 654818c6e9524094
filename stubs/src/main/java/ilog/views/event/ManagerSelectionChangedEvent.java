// Stand-in for ILOG JViews (not served by any registry): tells that a graphic was selected or deselected in a manager.
package ilog.views.event;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;

public class ManagerSelectionChangedEvent extends java.util.EventObject {
    private final IlvGraphic graphic;
    public ManagerSelectionChangedEvent(IlvManager source, IlvGraphic graphic) { super(source); this.graphic = graphic; }
    public IlvGraphic getGraphic() { return graphic; }
    public IlvManager getManager() { return (IlvManager) getSource(); }
}
